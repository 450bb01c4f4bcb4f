/*
 * Times a session on the exam-rules page and checks that it is logged and reported. The session's
 * start is moved back by reflection before the page finishes: eight seconds produce no upload,
 * while 75 seconds produce one row for the logged-in user. The report screen then shows that row
 * under the module the row names.
 */
package com.talmetor.jky.ui.exam.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.exam.activity.ExaminationRulesActivity;
import com.talmetor.jky.ui.exam.activity.TrainingDurationDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** Study-time logging: a session over ten seconds is uploaded and shows in the time report. */
public class TimingUtilsTest extends ExamTestBase {

    @Test
    public void aSessionOnTheRulesPageIsLoggedAndReportedUnderItsModule() throws Exception {
        loginSeedUser();
        SharePreferencesUtils.putString(CustomeString.VEHICLE_TYPE, "car");
        // KM is a static field set to subject 1, the subject the report below is opened for.
        TimingUtils.KM = "1";
        Intent rules = new Intent().putExtra("subject_rule", "subjectone_rule");
        ActivityController<ExaminationRulesActivity> page = Robolectric.buildActivity(ExaminationRulesActivity.class, rules).setup();
        // The start is set back between setup and finish, so the finish measures eight seconds.
        sessionStartedSecondsAgo(8);
        page.get().finish(); // eight seconds are not logged
        idle();
        // Eight seconds produce no upload.
        assertEquals(0, state().rows("theoryPractices").size());

        page = Robolectric.buildActivity(ExaminationRulesActivity.class, rules).setup();
        sessionStartedSecondsAgo(75);
        page.get().finish();
        // The upload arrives after the finish, so the test waits for the row.
        waitFor(() -> state().rows("theoryPractices").size() == 1);
        JsonObject session = state().rows("theoryPractices").get(0);
        assertEquals("13800000001", session.get("userId").getAsString());
        // The logged time is the 75 seconds the start was set back.
        assertEquals("75", session.get("practiceTime").getAsString());

        // The row's module names the report views to read.
        String item = session.get("theoryItem").getAsString();
        Activity report = Robolectric.buildActivity(TrainingDurationDetailsActivity.class,
                new Intent().putExtra("subject", "1").putExtra("CX_Type", "car")).setup().get();
        // 75 seconds show as 0 hours, 1 minute, 15 seconds.
        waitFor(() -> "0小时1分15秒".equals(((TextView) view(report, "tv_time_" + item)).getText().toString()));
        // One logged session is counted as once.
        assertEquals("1次", ((TextView) view(report, "tv_number_" + item)).getText().toString());
    }

    /** The app times sessions with the wall clock, which the test does not move: the start is set back instead. */
    private static void sessionStartedSecondsAgo(int seconds) throws Exception {
        // startTime is private, so reflection reaches it.
        Field start = TimingUtils.class.getDeclaredField("startTime");
        start.setAccessible(true);
        // The field is static, so no instance is passed; the long multiply keeps the milliseconds
        // from overflowing int.
        start.setLong(null, System.currentTimeMillis() - seconds * 1000L);
    }
}

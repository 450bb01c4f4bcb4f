/*
 * Checks the offline queue of practice uploads. showResult stores a TiKuRecord as a practice
 * screen would and opens PracticeResultActivity. With no active network, the record stays in
 * DBController's upload list and nothing reaches practiceRecords. Once the network is back, the
 * next result sends both records: the new one first and the queued one second, with its start time
 * in the upload's date-time format. The upload list is empty afterwards.
 */
package com.talmetor.jky.ui.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The practice result's upload: offline it is queued, and the next upload sends the queue with it. */
public class PracticeResultActivityTest extends ExamTestBase {

    @Test
    public void aResultSavedOfflineIsSentWithTheNextOne() {
        loginSeedUser();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected NetworkInfo is kept so that it can be restored after the offline step.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        showResult("1001");
        assertEquals(1, DBController.getInstance().getAllTiKuRecordUpload().size());
        assertTrue(state().rows("practiceRecords").isEmpty());

        shadowOf(network).setActiveNetworkInfo(connected);
        showResult("1002");
        waitFor(() -> state().rows("practiceRecords").size() == 2);
        List<JsonObject> sent = state().rows("practiceRecords");
        assertEquals("1002", sent.get(0).getAsJsonArray("practicedQuestionIds").get(0).getAsString());
        assertEquals("1001", sent.get(1).getAsJsonArray("practicedQuestionIds").get(0).getAsString());
        // the queued one keeps its times in the upload's date format
        assertTrue(sent.get(1).get("startTime").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertTrue(DBController.getInstance().getAllTiKuRecordUpload().isEmpty());
    }

    /** Saves a practice record as a practice screen does and opens its result. */
    private static void showResult(String questionId) {
        TiKuRecord record = new TiKuRecord();
        record.setUsername("13800000001");
        record.setSubject("1");
        record.setPracticeType(TiKuRecord.QUESTION_BANK);
        record.setQuestionType("car");
        record.setQuestionNum(1);
        record.setPracticeTime("30");
        record.setPracticedQuestionIds(Arrays.asList(questionId));
        record.setCorrectQuestionIds(Arrays.asList(questionId));
        // The start lies 30000 ms before the end, the same 30 given as the practice time.
        record.setStartTime(System.currentTimeMillis() - 30000 + "");
        record.setEndTime(System.currentTimeMillis() + "");
        DBController.getInstance().insertTiKuRecord(record);
        // sleep() moves the clock on by at least 2 ms, so the two records inserted in one test get
        // different time keys.
        sleep();
        // practiceNum 1 and totalNum 14 match the one-question record and the 14-question bank.
        Intent result = practice(PracticeResultActivity.class, "1", "car").putExtra("practiceNum", 1).putExtra("totalNum", 14);
        Robolectric.buildActivity(PracticeResultActivity.class, result).setup();
        idle();
    }
}

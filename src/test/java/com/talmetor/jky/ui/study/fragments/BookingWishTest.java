/*
 * Drives the student's booking wishes from picking to saving to reading back, then books a lesson
 * that fits a wish. Every test logs the student in through the @Before method, so the preferences
 * key STUDENT_HOPE + "1" and the studentHopes row with studentId 11 both belong to that login. The
 * time and weekday screens write to the server state, which the wish fragment reads when the copy
 * kept on the device is empty. The booking test takes the intent the wish list sends to the coach
 * page, starts that page with it, and counts the new record.
 */
package com.talmetor.jky.ui.study.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.study.StudyTestBase;
import com.talmetor.jky.ui.study.activity.CourseCoachInfoActivity;
import com.talmetor.jky.ui.study.activity.SchoolTimeActivity;
import com.talmetor.jky.ui.study.activity.SchoolTimeChoiceActivity;
import com.talmetor.jky.ui.study.activity.WeekNewActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking wishes and booking a lesson that fits them: the times and weekdays chosen are
 * saved for the student, the lessons offered match the wish, and one is booked from the coach's page.
 */
public class BookingWishTest extends StudyTestBase {

    @Before
    public void login() {
        loginStudent();
    }

    @Test
    public void theTimesAndWeekdaysChosenAreSavedForTheStudentAndShowAgain() {
        SchoolTimeActivity times = start(SchoolTimeActivity.class, intent(SchoolTimeActivity.class));
        RecyclerView slots = view(times, "recyclerView_school_time");
        // The slots at positions 0 and 2 are saved as "1,3", so the saved times are the one-based
        // slot numbers joined by commas.
        item(slots, 0).performClick(); // 08:00-09:00
        item(slots, 2).performClick(); // 14:00-15:00
        click(times, "tv_time_sure");
        assertEquals("1,3", StubState.text(state().find("studentHopes", "studentId", "11"), "times"));

        WeekNewActivity week = start(WeekNewActivity.class, intent(WeekNewActivity.class));
        RecyclerView days = view(week, "recyclerView_week");
        item(days, 0).performClick(); // 周一
        item(days, 2).performClick(); // 周三
        // Confirming the weekdays saves dates as "1,3," with a trailing comma, while the times
        // saved by the first screen stay "1,3".
        click(week, "tv_week_sure");
        JsonObject saved = state().find("studentHopes", "studentId", "11");
        assertEquals("1,3,", StubState.text(saved, "dates"));
        assertEquals("1,3", StubState.text(saved, "times"));

        // the wish kept on this device is gone (another phone, a new login): the server's shows
        SharePreferencesUtils.putString(CustomeString.STUDENT_HOPE + "1", "");
        AboutClassFragment wishes = host(new AboutClassFragment());
        // Each saved time number is shown followed by a newline, so the times 1 and 3 give
        // "1\n3\n".
        assertEquals("1\n3\n", ((TextView) wishes.getView().findViewById(com.talmetor.jky.R.id.tv_time)).getText().toString());
    }

    @Test
    public void confirmingWithNoTimePickedKeepsTheStoredWish() {
        // A stored wish holding a time while no slot is ticked on the screen; confirming must
        // leave the stored string unchanged.
        String hope = "{\"times\":\"09:00-10:00\"}";
        SharePreferencesUtils.putString(CustomeString.STUDENT_HOPE + "1", hope);
        SchoolTimeChoiceActivity choice = start(SchoolTimeChoiceActivity.class, intent(SchoolTimeChoiceActivity.class));
        click(choice, "tv_right_titlebar");
        assertEquals(hope, SharePreferencesUtils.getString(CustomeString.STUDENT_HOPE + "1"));
        // The screen also stays open after this confirm.
        assertFalse(choice.isFinishing());
    }

    @Test
    public void aLessonMatchingTheWishIsBookedFromTheCoachsPage() {
        // The wish names coach 22 and subject course2 with empty dates and times; the fragment
        // reads it when created, so it is stored before host.
        SharePreferencesUtils.putString(CustomeString.STUDENT_HOPE + "1",
                "{\"studentId\":\"11\",\"dates\":\"\",\"times\":\"\",\"coachs\":\"22\",\"subjects\":\"course2\"}");
        AboutClassFragment wishes = host(new AboutClassFragment());
        RecyclerView lessons = wishes.getView().findViewById(com.talmetor.jky.R.id.rv_about_class);
        assertTrue(lessons.getAdapter().getItemCount() > 0);
        View first = item(lessons, 0);
        assertTrue(texts(first).toString(), texts(first).contains("陈丽(粤A1022学)"));
        first.performClick();
        // getNextStartedActivity takes the intent the click sent, so it is captured here and used
        // below to start the coach page.
        Intent coachPage = shadowOf(wishes.getActivity()).getNextStartedActivity();
        assertEquals(CourseCoachInfoActivity.class.getName(), coachPage.getComponent().getClassName());

        // Counting the coach's records before booking lets the check below find the new record at
        // index before, whatever the seed already holds.
        int before = records("coachId", "22").size();
        // the training stage (course codes) and subject names, as logging in stores them from the profile
        JsonObject info = state().user(SEED_USER_ID).getAsJsonObject("info");
        // Both keys are filled from the seeded user's profile before the coach page starts,
        // because the page's subject label is checked right after start.
        SharePreferencesUtils.putString(CustomeString.TRAINING_STAGE, StubState.text(info, "trainingStage"));
        SharePreferencesUtils.putString(CustomeString.SUBJECT, StubState.text(info, "subject"));
        CourseCoachInfoActivity book = start(CourseCoachInfoActivity.class, coachPage);
        assertEquals("科目二", ((TextView) view(book, "tv_subject_two")).getText().toString());
        click(book, "tv_sure");
        List<JsonObject> after = records("coachId", "22");
        assertEquals(before + 1, after.size());
        assertEquals("科目二", StubState.text(after.get(before), "courseSubjectName"));
        assertEquals("预约成功，\n请按时练车", ((TextView) view(book, "tv_add_course_result")).getText().toString());
    }

    @Test
    public void theCoachesOfTheFirstDayLeadToTheCoachPage() {
        AboutCoachListFragment day = host(new AboutCoachListFragment());
        RecyclerView coaches = day.getView().findViewById(com.talmetor.jky.R.id.rv_about_coach);
        // The first day lists three coaches.
        assertEquals(3, coaches.getAdapter().getItemCount());
        item(coaches, 0).performClick();
        Intent coachPage = shadowOf(day.getActivity()).getNextStartedActivity();
        // The coach intent carries the first day's date under trainDate, the same value day(0)
        // gives.
        assertEquals(day(0), coachPage.getStringExtra("trainDate"));

        com.talmetor.jky.ui.study.activity.AboutCoachClassActivity coach =
                start(com.talmetor.jky.ui.study.activity.AboutCoachClassActivity.class, coachPage);
        // The coach name is read after the coach tab is picked.
        click(coach, "rbn_coach");
        assertEquals("王建国", ((TextView) view(coach, "tv_coach_name")).getText().toString());
    }
}

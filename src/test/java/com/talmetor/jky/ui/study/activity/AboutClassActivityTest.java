/*
 * Covers booking a lesson in three ways: from the coach list through one coach's week, from the
 * calendar of all coaches, and from a coach group's list. Each booking is checked against the
 * stub's course records for student 11. In the slot grids, adapter position = day × 4 + slot, four
 * slots per day. A seven-day grid therefore has 28 cells, and cell 4 is tomorrow's first slot. The
 * last two tests cover a booking window shorter than a week and the date arithmetic across a
 * year's end.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Booking lessons: the coach list, one coach's week and the calendar of all coaches; the
 * booking takes the slot, shows on the result page and in the records.
 */
public class AboutClassActivityTest extends StudyTestBase {

    @Before
    public void login() {
        // Logs in the school-1001 student before each test, so every screen here uses that
        // student's ids.
        loginStudent();
    }

    private static AboutClassActivity open() {
        // The activity is told which subject to book, here subject two.
        return start(AboutClassActivity.class, intent(AboutClassActivity.class).putExtra("courseSubject", "course2"));
    }

    @Test
    public void aCoachSlotBookedShowsOnTheResultPageAndIsTakenAfterwards() {
        AboutClassActivity list = open();
        RecyclerView coaches = view(list, "rv_coach_group");
        // Three coaches are listed; position 1 must be coach 22, as the extra checked below shows.
        assertEquals(3, coaches.getAdapter().getItemCount());
        item(coaches, 1).performClick();
        Intent coachWeek = started(list, CoachModeAboutClassActivity.class);
        assertEquals("22", coachWeek.getStringExtra("coachId"));

        CoachModeAboutClassActivity week = start(CoachModeAboutClassActivity.class, coachWeek);
        RecyclerView grid = view(week, "rv_content");
        item(grid, 4).performClick(); // column 1 = tomorrow, row 0 = 08:00-09:00
        // Submitting asks for confirmation in a dialog; the booking is sent only after its confirm
        // button is clicked.
        click(week, "tv_submit");
        clickInDialog("确定");

        // The helper filters student 11's course records by field, so this finds the lessons
        // booked for tomorrow.
        List<JsonObject> booked = records("trainDate", day(1));
        assertEquals(1, booked.size());
        assertEquals("22", StubState.text(booked.get(0), "coachId"));
        assertEquals("08:00-09:00", StubState.text(booked.get(0), "trainInformation"));
        // Status 1 marks a booked lesson, the same value that accepting an arranged lesson sets in
        // the training records test.
        assertEquals("1", StubState.text(booked.get(0), "courseStatus"));

        AboutClassResultActivity result = start(AboutClassResultActivity.class, started(week, AboutClassResultActivity.class));
        assertEquals("1", ((TextView) view(result, "tv_success_num")).getText().toString());
        assertEquals("0", ((TextView) view(result, "tv_fail_num")).getText().toString());

        // Reopening the same coach's week must show the slot just booked as taken, in the same
        // cell 4.
        CoachModeAboutClassActivity again = start(CoachModeAboutClassActivity.class, coachWeek);
        TextView cell = item((RecyclerView) view(again, "rv_content"), 4).findViewById(com.talmetor.jky.R.id.tv_content);
        assertEquals("已预约", cell.getText().toString());
    }

    @Test
    public void theCalendarBooksTheChosenTimeWithACoachThatIsFree() {
        AboutClassActivity calendar = open();
        click(calendar, "tv_calendar_mode");
        RecyclerView grid = view(calendar, "rv_content");
        // Cell 5 is tomorrow's second slot (1 × 4 + 1).
        item(grid, 4 + 1).performClick(); // tomorrow 09:00-10:00
        click(calendar, "tv_submit");
        RecyclerView options = (RecyclerView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.talmetor.jky.R.id.my_rv);
        // After the time is chosen, a dialog offers the coaches free at that slot; all three are
        // free here.
        assertEquals(3, options.getAdapter().getItemCount());
        item(options, 0).performClick();
        clickInDialog("确定");

        List<JsonObject> booked = records("trainDate", day(1));
        assertEquals(1, booked.size());
        assertEquals("09:00-10:00", StubState.text(booked.get(0), "trainInformation"));
        started(calendar, AboutClassResultActivity.class);
    }

    @Test
    public void theCoachGroupListsItsCoaches() {
        CoachGroupListActivity group = start(CoachGroupListActivity.class, intent(CoachGroupListActivity.class)
                .putExtra("groupId", "5").putExtra("coachGroupName", "A组").putExtra("courseSubject", "course2"));
        RecyclerView coaches = view(group, "rv_my");
        assertEquals(2, coaches.getAdapter().getItemCount());
        item(coaches, 0).performClick();
        assertEquals("21", started(group, CoachModeAboutClassActivity.class).getStringExtra("coachId"));
    }

    @Test
    public void aShortWindowIsPaddedToAWeekWhoseExtraDaysCannotBeChosen() {
        // The stub's booking window is cut to 3 days, while the calendar still shows a whole week.
        state().set("courseBookingDays", new com.google.gson.JsonPrimitive(3));
        AboutClassActivity calendar = open();
        click(calendar, "tv_calendar_mode");
        RecyclerView grid = view(calendar, "rv_content");
        // Seven days of four slots each, so the short window is padded rather than shortened.
        assertEquals(7 * 4, grid.getAdapter().getItemCount());
        // Cell 20 is day 5, slot 0 (5 × 4 + 0), past the three-day window, so the click must not
        // select it.
        item(grid, 5 * 4).performClick(); // a padded day
        click(calendar, "tv_submit");
        // With nothing selected, submit only shows a toast.
        assertEquals("请选中课程", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDateAfterTheLastIsCountedAcrossTheYearsEnd() {
        // 30 Dec plus 3 days gives 2 Jan of the next year. A date not in yyyy-MM-dd form yields an
        // empty string instead of throwing.
        assertEquals("2025-01-02", AboutClassActivity.getFetureDate(3, "2024-12-30"));
        assertEquals("", AboutClassActivity.getFetureDate(1, "30/12/2024"));
    }
}

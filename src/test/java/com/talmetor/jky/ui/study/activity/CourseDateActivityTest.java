/*
 * Opens the lessons of today for the seed student and cancels the only booked one. The test then
 * checks that the record's status became 2 in the stub state and that the list dropped the row
 * without being reopened.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;

import com.talmetor.jky.R;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The lessons of a date: a booked one can be cancelled there.
 */
public class CourseDateActivityTest extends StudyTestBase {

    @Test
    public void aBookedLessonOfTheDateIsCancelled() {
        loginStudent();
        // The date is passed as yyyy-MM-dd text, today's here, so seed record 505 falls on it.
        CourseDateActivity date = start(CourseDateActivity.class, intent(CourseDateActivity.class).putExtra("trainingDate", day(0)));
        RecyclerView lessons = view(date, "rv_course_date");
        assertEquals(1, lessons.getAdapter().getItemCount());
        item(lessons, 0).findViewById(R.id.iv_cancel_course).performClick();
        idle();
        // Status 2 marks a cancelled lesson, the same value the training records test expects
        // after cancelling.
        assertEquals("2", StubState.text(records("id", "505").get(0), "courseStatus"));
        // The adapter is updated in place, so the same list object now holds no rows.
        assertEquals(0, lessons.getAdapter().getItemCount());
    }
}

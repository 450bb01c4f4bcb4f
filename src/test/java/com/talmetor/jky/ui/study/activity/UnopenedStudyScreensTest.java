/*
 * Starts study screens that are reached only by an explicit intent, and hosts older study pages,
 * checking that each one shows. The first test logs a student in before starting the activities.
 * It then opens the coach timetable, checks the sizes of its header and cell grid, and checks how
 * a tap on a day reaches that day's cells. The second test hosts each fragment through the base
 * class's host helper and needs no login.
 */
package com.talmetor.jky.ui.study.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.beans.ExcelHeadBean;
import com.talmetor.jky.beans.TimeSlotsExcelBean;
import com.talmetor.jky.ui.study.StudyTestBase;
import com.talmetor.jky.ui.study.excel.CoachExcelActivity;
import com.talmetor.jky.ui.study.fragments.AccuracyFragment;
import com.talmetor.jky.ui.study.fragments.AllFragment;
import com.talmetor.jky.ui.study.fragments.LastDayFragment;
import com.talmetor.jky.ui.study.fragments.StudyPracticeFragment;
import com.talmetor.jky.ui.study.fragments.StudyTheoryFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Screens of the study area that nothing in the app opens: each starts by
 * intent, or as a page, and shows its content.
 */
public class UnopenedStudyScreensTest extends StudyTestBase {

    @Test
    public void theScreensStartByIntent() {
        loginStudent();
        // Each class is started with an intent naming itself; a screen that finishes during start
        // would report isFinishing true and fail with its simple name as the message.
        Class<?>[] screens = {TestActivity.class, TrackPlaybackActivity.class, TrackCategoryActivity.class,
                SchoolTimeActivity.class, SchoolTimeChoiceActivity.class, SubjectActivity.class};
        for (Class<?> screen : screens) {
            // The cast is needed because start takes a Class of Activity while the array holds
            // wildcard classes, so the warning is silenced for this one statement.
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<Activity>) screen, intent(screen));
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
        CoachExcelActivity timetable = start(CoachExcelActivity.class, intent(CoachExcelActivity.class));
        // The header holds 15 days and the grid 300 cells, which is 15 × 20, so each day has 20
        // cells.
        assertEquals(15, ((RecyclerView) view(timetable, "rv_head")).getAdapter().getItemCount());
        assertEquals(300, ((RecyclerView) view(timetable, "rv_content")).getAdapter().getItemCount());
        // a tapped day is checked in the header and in its column of cells
        RecyclerView days = view(timetable, "rv_head");
        // The holder is only found for a position the list has laid out, so this relies on start
        // having laid the list out; clicking its item view goes through the adapter's own click
        // handling.
        days.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(((ExcelHeadBean) ((BaseQuickAdapter) days.getAdapter()).getItem(3)).isCheck());
        BaseQuickAdapter cells = (BaseQuickAdapter) ((RecyclerView) view(timetable, "rv_content")).getAdapter();
        // Cell 60 is the first cell of the fourth day when the cells run 20 per day: 3 × 20 = 60,
        // so the tap reached the day's column as well as its header.
        assertTrue(((TimeSlotsExcelBean) cells.getItem(60)).isCheck());
    }

    @Test
    public void theOldStudyPagesShow() {
        Fragment[] pages = {new StudyTheoryFragment(), new StudyPracticeFragment(), new AccuracyFragment(),
                new AllFragment(), new LastDayFragment()};
        for (Fragment page : pages) {
            // A non-null view means the hosted fragment built its layout; the simple name tells
            // which page failed.
            assertNotNull(page.getClass().getSimpleName(), host(page).getView());
        }
    }
}

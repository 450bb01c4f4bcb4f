/*
 * Walks the training records pager for the seed student. The tabs hold, in order: lessons to
 * confirm, booked, completed, cancelled, missed and to rate. Each tab's list is found by making
 * its page current and looking up its fragment. Cancelling a booked lesson and accepting an
 * arranged one are checked both in the stub's records and in the lists they move between.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The training records: lessons to confirm, booked, completed, cancelled, missed and to rate;
 * cancelling a booked lesson moves it to the cancelled tab, accepting an arranged one books it.
 */
public class TrainingRecordsActivityTest extends StudyTestBase {

    @Before
    public void login() {
        // The seed student owns records 505 and 506, which these tests change.
        loginStudent();
    }

    private static TrainingRecordsActivity open(int tab) {
        // The pushIndex extra selects the tab shown on opening.
        return start(TrainingRecordsActivity.class, intent(TrainingRecordsActivity.class).putExtra("pushIndex", tab));
    }

    /** The page of that tab, after making it current. */
    private static View page(TrainingRecordsActivity activity, int tab) {
        // Making the tab current and idling lets the pager create that page before it is looked
        // up.
        ViewPager pager = view(activity, "vp_training_records");
        pager.setCurrentItem(tab);
        idle();
        // The tag android:switcher:pagerId:position is the one FragmentPagerAdapter gives its
        // pages, so this finds the fragment only for such an adapter.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        return page.getView();
    }

    private static RecyclerView list(TrainingRecordsActivity activity, int tab) {
        // Every tab's page uses the same list id, so the page decides which list is returned.
        return page(activity, tab).findViewById(R.id.recyclerView_training);
    }

    @Test
    public void aCancelledLessonLeavesTheBookedTabForTheCancelledOne() {
        TrainingRecordsActivity records = open(1);
        RecyclerView booked = list(records, 1);
        assertEquals(1, booked.getAdapter().getItemCount());
        // The lesson's texts include the coach name of record 505.
        assertTrue(texts(item(booked, 0)).contains("王建国"));

        View cancel = item(booked, 0).findViewById(R.id.tv_course_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility()); // the school allows cancelling (APPQXKC)
        cancel.performClick();
        clickInDialog("确定");
        // Record 505 becomes cancelled (status 2) in the stub state.
        assertEquals("2", StubState.text(records("id", "505").get(0), "courseStatus"));
        // The booked list drops the row in place, without reopening.
        assertEquals(0, booked.getAdapter().getItemCount());

        RecyclerView cancelled = list(records, 3);
        // The cancelled tab now holds the seed's cancelled lesson plus 505.
        assertEquals(2, cancelled.getAdapter().getItemCount());
        // the label tells the order shown: the lesson just cancelled (today) stands above the older one
        assertEquals("按日期降序", ((TextView) page(records, 3).findViewById(R.id.tv_sort)).getText().toString());
        // Dates show without the year; substring(5) drops yyyy- to leave MM-dd.
        assertTrue(texts(item(cancelled, 1)).contains(day(0).substring(5)));
        // Adapter position 1 holds today's lesson yet is drawn above position 0, so on screen the
        // order runs opposite to the adapter.
        assertTrue(item(cancelled, 1).getTop() < item(cancelled, 0).getTop());
    }

    @Test
    public void acceptingAnArrangedLessonBooksIt() {
        TrainingRecordsActivity records = open(0);
        RecyclerView waiting = list(records, 0);
        assertEquals(1, waiting.getAdapter().getItemCount());
        // Ticking the row's checkbox selects the arranged lesson 506 for the accept-all button.
        item(waiting, 0).findViewById(R.id.ll_checkbox).performClick();
        // performClick returns true only if the button has a click listener.
        assertTrue(page(records, 0).findViewById(R.id.tv_accept_all).performClick());
        idle();
        assertEquals("1", StubState.text(records("id", "506").get(0), "courseStatus"));
        // The accepted lesson leaves this tab's data.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) waiting.getAdapter()).getData().size());
    }

    @Test
    public void theRateTabListsOnlyCompletedLessonsNotYetRated() {
        RecyclerView toRate = list(open(5), 5);
        // Only one completed lesson is still unrated: the one with coach 陈丽.
        assertEquals(1, toRate.getAdapter().getItemCount());
        assertTrue(texts(item(toRate, 0)).contains("陈丽"));
    }
}

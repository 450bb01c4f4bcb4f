/*
 * Builds a two-by-two free-booking panel and checks how taps set each lesson's choice flag under
 * the day's limits. adapter(limit, enable, used) fills two time rows with two coaches' lessons,
 * all begun and in CHECK_IN state, passes the three limits to setCourseLimit, and attaches the
 * panel to a new activity. tap clicks a lesson through the parent of its label and then lets the
 * main looper run. The cases show a second tap in the same row moving the choice, and, with limit
 * 2 and used 1, only one pick holding whether enable is 1 or 2.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.course;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The free-booking panel's choice rules: one lesson per time row, and no more lessons chosen
 * than the day still allows.
 */
public class ScrollablePanelAdapterTest extends StudyTestBase {

    /**
     * Set by each call to adapter, so tap finds labels in the panel built last.
     */
    private ScrollablePanel panel;

    private ScrollablePanelAdapter adapter(int limit, int enable, int used) {
        List<RoomInfo> rooms = new ArrayList<>();
        List<DateInfo> coaches = new ArrayList<>();
        List<List<OrderInfo>> orders = new ArrayList<>();
        for (int r = 0; r < 2; r++) {
            RoomInfo room = new RoomInfo();
            // Row labels are "8:0" and "9:0".
            room.setRoomType((8 + r) + ":0");
            rooms.add(room);
            List<OrderInfo> row = new ArrayList<>();
            for (int c = 0; c < 2; c++) {
                OrderInfo order = new OrderInfo();
                // Names run NO.00, NO.01, NO.10, NO.11, row digit then coach digit, which is how
                // the tests address the cells.
                order.setGuestName("NO." + r + c);
                order.setBegin(true);
                order.setStatus(OrderInfo.Status.CHECK_IN);
                row.add(order);
            }
            orders.add(row);
        }
        for (int c = 0; c < 2; c++) {
            DateInfo coach = new DateInfo();
            coach.setDate("教练" + c);
            coaches.add(coach);
        }
        // A plain FragmentActivity is set up to hold the panel, so its cells can be created and
        // clicked.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScrollablePanelAdapter adapter = new ScrollablePanelAdapter(activity, rooms, coaches, orders);
        adapter.setCourseLimit(limit, enable, used);
        panel = new ScrollablePanel(activity);
        activity.setContentView(panel);
        panel.setPanelAdapter(adapter);
        // The panel builds its cells from the adapter here, so the labels exist before tap looks
        // for them.
        panel.notifyDataSetChanged();
        return adapter;
    }

    private void tap(String guest) {
        ((View) withText(panel, guest).getParent()).performClick();
        idle();
    }

    @Test
    public void choosingAnotherCoachInTheSameRowReplacesTheChoice() {
        // With limits 4, 4 and 0 no cap is reached, so only the one-choice-per-row rule acts.
        ScrollablePanelAdapter adapter = adapter(4, 4, 0);
        tap("NO.00");
        tap("NO.01");
        assertFalse(adapter.getOrdersList().get(0).get(0).isChoice());
        assertTrue(adapter.getOrdersList().get(0).get(1).isChoice());
        // A pick in the second row stays beside the first row's pick, because the rule holds per
        // row.
        tap("NO.10");
        assertTrue(adapter.getOrdersList().get(1).get(0).isChoice());
    }

    @Test
    public void theDaysRemainingLessonsCapTheChoice() {
        // Limit 2 with 1 used allows one pick, so NO.10 in the second row is refused once NO.00 is
        // chosen.
        ScrollablePanelAdapter adapter = adapter(2, 1, 1);
        tap("NO.00");
        tap("NO.10");
        assertTrue(adapter.getOrdersList().get(0).get(0).isChoice());
        assertFalse(adapter.getOrdersList().get(1).get(0).isChoice());
    }

    @Test
    public void aPackageLargerThanTheDaysRemainderIsCappedByTheDay() {
        // Same as above but with enable 2: the second row is still refused.
        ScrollablePanelAdapter adapter = adapter(2, 2, 1);
        tap("NO.00");
        tap("NO.10");
        assertTrue(adapter.getOrdersList().get(0).get(0).isChoice());
        assertFalse(adapter.getOrdersList().get(1).get(0).isChoice());
    }
}

/*
 * Walks the legacy practice flow of school 0001 for the student logged in before each test, whose
 * bookings are legacyBookings rows with customerUid 4. bookings filters those rows by status, and
 * tapDay picks a day on the month calendar. list opens a tab of the booked-lessons screen, and
 * rows counts its lessons across groups. Where a test needs it, it edits the server state first,
 * then drives the screens and dialogs and checks both the stored rows and what the screens list.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talmetor.jky.R;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.study.StudyTestBase;
import com.talmetor.jky.ui.study.oldstudy.calendar.component.MonthView;
import com.talmetor.jky.ui.study.oldstudy.calendar.views.GridCalendarView;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The legacy practice flow of school 0001: lessons the school arranged, lessons booked
 * yourself, the booked / completed / cancelled lists and the rating.
 */
public class LegacyBookingTest extends StudyTestBase {

    @Before
    public void login() {
        loginLegacyStudent();
    }

    /**
     * Returns the student's bookings whose status text equals the given one, in the order findAll
     * gives them; a status no row has gives an empty list.
     */
    private static List<JsonObject> bookings(String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : state().findAll("legacyBookings", "customerUid", "4")) {
            if (status.equals(StubState.text(b, "status"))) {
                found.add(b);
            }
        }
        return found;
    }

    /** Taps a day (offset from today) on the month calendar. */
    private static void tapDay(GridCalendarView calendar, int offset) {
        // The date is computed from today, so an offset past the month's end lands in the next
        // month.
        LocalDate day = LocalDate.now().plusDays(offset);
        // The calendar's last child is taken as the month view; setMonth takes a zero-based month,
        // hence getMonthValue() - 1, so March is passed as 2.
        MonthView month = (MonthView) calendar.getChildAt(calendar.getChildCount() - 1);
        month.setMonth(day.getYear(), day.getMonthValue() - 1);
        month.onClickDay(day.getDayOfMonth());
        // settle lets the day's loading finish before the caller reads the lists.
        settle();
    }

    /** The expandable list of page tab of the booked lessons screen, all groups open. */
    private static ExpandableListView list(AboutCourseActivity activity, int tab) {
        ViewPager pager = view(activity, "aboutcourse_vp");
        pager.setCurrentItem(tab);
        settle();
        // A FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position,
        // so the tab's page is found by that tag once setCurrentItem has created it.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        ExpandableListView list = page.getView().findViewById(R.id.bookingclass_lv);
        // Every group is expanded so each child can be shown in the list.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            list.expandGroup(g);
        }
        return list;
    }

    private static int rows(ExpandableListView list) {
        int n = 0;
        // Sums the child counts of all groups; a list with no groups gives 0.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            n += list.getExpandableListAdapter().getChildrenCount(g);
        }
        return n;
    }

    @Test
    public void arrangedLessonsAcceptedShowAsBookedAndACancelledOneMovesToCancelled() {
        SystemBookingCourseActivity arranged = start(SystemBookingCourseActivity.class, intent(SystemBookingCourseActivity.class));
        settle();
        tapDay(view(arranged, "gridMonthView"), 2);
        ListView lessons = view(arranged, "systemcourse_lv");
        // Two days ahead holds two arranged lessons.
        assertEquals(2, lessons.getAdapter().getCount());
        // Selecting all and submitting, then confirming the dialog, confirms both lessons, so two
        // CONFIRMED bookings exist.
        click(arranged, "allchoiceclass_ll");
        click(arranged, "submitchoiceclass_ll");
        clickInDialog("确定");
        settle();
        assertEquals(2, bookings("CONFIRMED").size());
        // The second confirmation leads to the booked-lessons screen, whose intent is taken next.
        clickInDialog("确定");

        AboutCourseActivity booked = start(AboutCourseActivity.class, started(arranged, AboutCourseActivity.class));
        settle();
        ExpandableListView confirmed = list(booked, 0);
        assertEquals(2, rows(confirmed));
        View first = confirmed.getExpandableListAdapter().getChildView(0, 0, false, null, confirmed);
        assertTrue(first.findViewById(R.id.cancelbooking_tv).performClick());
        clickInDialog("确定");
        settle();
        assertEquals(1, bookings("CONFIRMED").size());
        // One cancel leaves one confirmed booking and raises the cancelled ones to two, so the
        // seed already holds one cancelled booking.
        assertEquals(2, bookings("CANCELED").size());

        AboutCourseActivity again = start(AboutCourseActivity.class, intent(AboutCourseActivity.class));
        settle();
        // A freshly started screen reloads both tabs: tab 0 lists the one still confirmed, and tab
        // 2 lists the two cancelled.
        assertEquals(1, rows(list(again, 0)));
        assertEquals(2, rows(list(again, 2)));
    }

    @Test
    public void aLessonBookedYourselfTakesItsSlot() {
        // Every CONFIRMING row is removed before the screen loads, so the counts below see only
        // the booking made here.
        state().delete("legacyBookings", "status", "CONFIRMING");
        FreeBookingCourseActivity free = start(FreeBookingCourseActivity.class, intent(FreeBookingCourseActivity.class));
        settle();
        click(free, "bookingcoursetime_rl");
        // the day's counts and its panel load side by side; the panel takes the counts held when
        // it is built, so the day is chosen again once both have arrived
        tapDay(view(free, "gridMonthView"), 1);
        tapDay(view(free, "gridMonthView"), 1);
        assertEquals(day(1), ((android.widget.TextView) view(free, "bookingcoursetime_tv")).getText().toString());

        View panel = view(free, "scrollable_panel");
        View firstFree = withText(panel, "NO.00");
        ((View) firstFree.getParent()).performClick();
        click(free, "rl_aboutcalss_yk");
        clickInDialog("确定");
        settle();

        List<JsonObject> mine = bookings("CONFIRMED");
        assertEquals(1, mine.size());
        // The one confirmed booking is dated tomorrow, the day picked on the calendar.
        assertEquals(day(1), StubState.text(mine.get(0), "date"));
        Intent results = started(free, CourseReasonsnewActivity.class);
        // The results screen gets a serializable list under courseRslist with one entry for the
        // one booking.
        assertEquals(1, ((List<?>) results.getSerializableExtra("courseRslist")).size());
    }

    @Test
    public void aCompletedLessonIsRatedFromTheCompletedList() {
        AboutCourseActivity lists = start(AboutCourseActivity.class, intent(AboutCourseActivity.class));
        settle();
        // Tab 1 is the completed list, and its single row's cancelbooking_tv opens the rating.
        ExpandableListView completed = list(lists, 1);
        assertEquals(1, rows(completed));
        View row = completed.getExpandableListAdapter().getChildView(0, 0, false, null, completed);
        assertTrue(row.findViewById(R.id.cancelbooking_tv).performClick());
        // The rating screen is started for a result, so its intent comes from the for-result
        // record, not from getNextStartedActivity.
        Intent rate = org.robolectric.Shadows.shadowOf(lists).getNextStartedActivityForResult().intent;

        Evaluatenew1Activity evaluate = start(Evaluatenew1Activity.class, rate);
        settle();
        android.widget.LinearLayout items = view(evaluate, "evaluateaddview_ll");
        // The rating screen adds two rating items to evaluateaddview_ll.
        assertEquals(2, items.getChildCount());
        ((android.widget.EditText) view(evaluate, "evaluatecontent_tv")).setText("教练很耐心");
        click(evaluate, "about_us");
        settle();

        assertEquals(1, state().rows("legacyTickets").size());
        assertEquals("true", StubState.text(bookings("COMPLETED").get(0), "isEvaluated"));
        // After saving, the screen sets result code 203 for its caller, along with one stored
        // ticket and the completed booking flagged as evaluated.
        assertEquals(203, org.robolectric.Shadows.shadowOf(evaluate).getResultCode());
    }

    @Test
    public void bookingWaitsForSubjectOneToBePassed() {
        // Subject one's progress is set to LEARNING before the page is hosted.
        state().find("legacyProgress", "code", "jqrjl_course1").addProperty("status", "LEARNING");
        AboutClassOldFragment practice = host(new AboutClassOldFragment());
        assertTrue(practice.getView().findViewById(R.id.freebookingcourse_ll).performClick());
        settle();
        assertTrue(withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "科目一通过后才可以选择教练") != null);
        // With subject one not passed, a dialog shows the message and no screen is started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(practice.getActivity()).getNextStartedActivity());
    }

    @Test
    public void subjectOnePassedWithNoLaterProgressYetStillLetsTheStudentBook() {
        // Only the subject one progress row remains, and the arranged-lessons entry still opens
        // its screen.
        state().delete("legacyProgress", "code", "jqrjl_course2");
        state().delete("legacyProgress", "code", "jqrjl_course3");
        AboutClassOldFragment practice = host(new AboutClassOldFragment());
        assertTrue(practice.getView().findViewById(R.id.systembookingcourse_ll).performClick());
        settle();
        started(practice.getActivity(), SystemBookingCourseActivity.class);
    }
}

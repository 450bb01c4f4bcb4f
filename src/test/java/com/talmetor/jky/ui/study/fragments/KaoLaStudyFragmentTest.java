/*
 * Exercises the question-bank tab of the home screen. Its pager stays on page 0 and starts the
 * login screen for a user who is not logged in, moves to page 1 for the subject 2 dashboard, and
 * moves to page 4 for the legacy practice page of school 0001. Permissions are granted before each
 * test so start-up needs no prompt. After each test the teardown waits until the thread named
 * HomeActivity2Thread is parked. The helpers home, page, text and onPageTwo all find the pager by
 * its view id, and onPageTwo searches the adapter's second fragment instead of the activity.
 */
package com.talmetor.jky.ui.study.fragments;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.HomeActivity2;
import com.talmetor.jky.ui.my.activity.GraduationAssessmentActivity;
import com.talmetor.jky.ui.study.StudyTestBase;
import com.talmetor.jky.ui.study.activity.CoachModeAboutClassActivity;
import com.talmetor.jky.ui.study.adapter.StudyViewPagerAdapter;
import com.talmetor.jky.ui.study.oldstudy.SystemBookingCourseActivity;
import com.talmetor.jky.view.NoScrollAnimViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question-bank tab of the home screen with the subject 2 dashboard (and its entry to
 * the graduation assessment) and the legacy practice page of school 0001: subjects 2 and 3
 * need a login and a school.
 */
public class KaoLaStudyFragmentTest extends StudyTestBase {

    @Before
    public void grantPermissions() {
        // Granting these on the application's shadow lets the screens' permission checks pass with
        // no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** HomeActivity2's start-up sync runs on its own thread: let it finish within the test. */
    @After
    public void waitForTheStartUpSync() {
        // Returns true once every thread named HomeActivity2Thread is waiting or timed-waiting, or
        // when none exists; a running or blocked one keeps waitFor polling.
        waitFor(() -> {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if ("HomeActivity2Thread".equals(t.getName())
                        && t.getState() != Thread.State.WAITING && t.getState() != Thread.State.TIMED_WAITING) {
                    return false;
                }
            }
            return true;
        });
    }

    private static HomeActivity2 home() {
        HomeActivity2 home = start(HomeActivity2.class, intent(HomeActivity2.class));
        NoScrollAnimViewPager pager = view(home, "viewPager_study");
        // The pager adapter is set some time after start, so every helper that reads it depends on
        // this wait.
        waitFor(() -> pager.getAdapter() != null);
        return home;
    }

    private static int page(HomeActivity2 home) {
        return ((NoScrollAnimViewPager) view(home, "viewPager_study")).getCurrentItem();
    }

    private static String text(HomeActivity2 home, String id) {
        return ((TextView) view(home, id)).getText().toString();
    }

    /** A view of the subject 2 page. */
    private static <V extends View> V onPageTwo(HomeActivity2 home, String id) {
        NoScrollAnimViewPager pager = view(home, "viewPager_study");
        // getItem(1) returns the adapter's fragment at index 1, the subject 2 page, and its own
        // view is searched.
        View page = ((StudyViewPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // The id is resolved by name at run time; getIdentifier gives 0 for a name it does not
        // know.
        return page.findViewById(home.getResources().getIdentifier(id, "id", home.getPackageName()));
    }

    private static String textOnPageTwo(HomeActivity2 home, String id) {
        return ((TextView) onPageTwo(home, id)).getText().toString();
    }

    @Test
    public void subjectTwoAsksALoggedOutUserToLogIn() {
        // The vehicle type bus makes the tab label read 客车, as asserted below.
        SharePreferencesUtils.putString(CustomeString.TK_VEHICLE_TYPE, "bus");
        HomeActivity2 home = home();
        assertEquals(0, page(home));
        assertEquals("客车", text(home, "tv_change_ti_ku"));
        click(home, "tv_subject_two");
        started(home, LoginActivity.class);
        // The page is still 0, so the tap only led to the login screen.
        assertEquals(0, page(home));
    }

    @Test
    public void subjectTwoShowsTheDashboardOfTheLoggedInStudent() {
        loginStudent();
        HomeActivity2 home = home();
        // the start-up sync stores the profile (its school uses centre control) before the page loads
        waitFor(() -> !SharePreferencesUtils.getString(CustomeString.SCHOOL_NAME).isEmpty());
        click(home, "tv_subject_two");
        assertEquals(1, page(home));
        // The dashboard fills in from network replies, so the coach name is polled instead of read
        // at once.
        waitFor(() -> "王建国".equals(textOnPageTwo(home, "tv_exclusive_coach_name")));
        assertEquals("4", textOnPageTwo(home, "tv_current_hour"));
        // The hours show in two views: the current count "4" and the total "/20".
        assertEquals("/20", textOnPageTwo(home, "tv_all_hour"));
        RecyclerView today = onPageTwo(home, "today_course_rv");
        waitFor(() -> today.getAdapter() != null);
        assertTrue(texts(item(today, 0)).contains("培训教练：王建国"));

        assertTrue(onPageTwo(home, "tv_exclusive_coach_about").performClick());
        // started gives the intent of the screen that was opened, here carrying the exclusive
        // coach's id 21.
        assertEquals("21", started(home, CoachModeAboutClassActivity.class).getStringExtra("coachId"));
        idle();
        // After idle the training-back entry must be shown before it is tapped.
        assertTrue(onPageTwo(home, "tv_train_back").isShown());
        assertTrue(onPageTwo(home, "tv_train_back").performClick());
        started(home, GraduationAssessmentActivity.class);
    }

    @Test
    public void schoolZeroZeroZeroOneGetsTheLegacyPracticePage() {
        loginLegacyStudent();
        HomeActivity2 home = home();
        // For school 0001 the subject 2 label covers both practical subjects, and the subject 3
        // tab is hidden.
        assertEquals("实操(科二,三)", text(home, "tv_subject_two"));
        assertEquals(View.GONE, view(home, "tv_subject_three").getVisibility());
        click(home, "tv_subject_two");
        // Page 4 is the legacy practice page, not the dashboard at page 1.
        assertEquals(4, page(home));

        click(home, "systembookingcourse_ll");
        // The booking screen is started only after a reply arrives, so the test waits until an
        // intent is queued before taking it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        started(home, SystemBookingCourseActivity.class);
    }

    @Test
    public void theLegacyPracticeTabStaysAfterLoggingInFromSubjectThree() {
        // A controller is kept so the activity can be paused and resumed after logging in, which
        // start alone would not allow.
        ActivityController<HomeActivity2> controller = Robolectric.buildActivity(HomeActivity2.class, intent(HomeActivity2.class)).setup();
        settle();
        HomeActivity2 home = controller.get();
        NoScrollAnimViewPager pager = view(home, "viewPager_study");
        waitFor(() -> pager.getAdapter() != null);
        click(home, "tv_subject_three");
        started(home, LoginActivity.class);
        // The login is stored while the home screen stays open, as when returning from the login
        // screen.
        loginLegacyStudent();
        // The first pause and resume picks up the new login and lands on page 4; the second checks
        // that the tab label holds after another resume.
        controller.pause().resume();
        assertEquals(4, page(home));
        controller.pause().resume();
        assertEquals(View.VISIBLE, view(home, "tv_subject_two").getVisibility());
        assertEquals("实操(科二,三)", text(home, "tv_subject_two"));
    }
}

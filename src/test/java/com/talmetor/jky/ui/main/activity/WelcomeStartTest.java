/*
 * Runs WelcomeActivity as the launcher does and follows the branch chosen by the stored
 * firstInstall flag: the three-page guide when the flag is untouched, or the advertisement with
 * its countdown and skip when it is false. Both branches end in HomeActivity2, which is rebuilt
 * from the started intent to find which fragment is not hidden. Each test advances the main looper
 * 1600 ms so the splash's delayed work runs before the next started screen is read; pressing back
 * first must leave no screen started.
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.study.fragments.KaoLaStudyFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start from its launcher: the first run shows the three guide pages, a later run the
 * advertisement countdown; both end on HomeActivity2 with the study tab showing.
 */
public class WelcomeStartTest extends AppTestBase {

    /**
     * Location and storage permissions are granted before each test so permission checks during
     * start do not change the path taken.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Activity launch() {
        // The intent carries the launcher's action and category, matching how the app is started
        // from the home screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next started
     * screen, or null when none is left.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The home screen is rebuilt from the intent it was started with, so extras chosen by the
     * previous screen take effect.
     */
    private static void assertStudyTabShows(Intent home) {
        HomeActivity2 activity = Robolectric.buildActivity(HomeActivity2.class, home).setup().get();
        idle();
        Fragment shown = null;
        // The last fragment not hidden wins; if every fragment is hidden, shown stays null and the
        // instanceof check fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                shown = f;
            }
        }
        assertTrue(shown instanceof KaoLaStudyFragment);
    }

    @Test
    public void aFirstRunGoesThroughTheThreeGuidePagesToHome() {
        Activity welcome = launch();
        // 1600 ms of looper time lets the splash's posted work run and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        WelcomeViewPagerActivity guide = Robolectric.buildActivity(WelcomeViewPagerActivity.class,
                next(welcome, WelcomeViewPagerActivity.class)).setup().get();
        ViewPager pager = view(guide, "viewpager_news");
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle();
        // FragmentPagerAdapter tags its pages "android:switcher:" plus pager id plus position, so
        // position 2 is the third guide page.
        Fragment last = guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":2");
        View go = last.getView().findViewById(com.talmetor.jky.R.id.imageView_guidego);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();

        assertStudyTabShows(next(guide, HomeActivity2.class));
    }

    @Test
    public void aLaterRunCountsTheAdvertisementDownAndSkipGoesHome() {
        // A false firstInstall skips the guide and selects the advertisement branch.
        SharePreferencesUtils.putBoolean("firstInstall", false);
        Activity welcome = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // The advertisement panel appears after more work than the fixed idle covers, so the test
        // waits for it.
        waitFor(() -> view(welcome, "rl_show_ad").getVisibility() == View.VISIBLE);
        assertTrue(((android.widget.TextView) view(welcome, "tv_time")).getText().toString().endsWith("s"));

        click(welcome, "ad_skip_tv");

        assertStudyTabShows(next(welcome, HomeActivity2.class));
    }

    @Test
    public void backDuringTheSplashLeavesTheApp() {
        Activity welcome = launch();
        // Back is pressed before the 1600 ms run, so the splash's pending start must be cancelled
        // or skipped.
        welcome.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}

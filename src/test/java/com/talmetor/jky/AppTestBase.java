package com.talmetor.jky;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.interceptor.ServerUrlInterceptor;
import com.talmetor.jky.stubserver.StubServer;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.main.activity.HomeActivity2;
import com.talmetor.jky.utils.FastClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API stand-in server runs once per JVM on a free port and jky.server.url
 * points the app at it; each test starts from the seed state (Robolectric gives each test a fresh
 * application, preferences and files). Requests run at once on the calling thread (RxJava io is
 * trampolined); their callbacks are posted to the main looper: idle() runs them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Seed user of stubs/server/data/core.json and its login token. */
    protected static final String SEED_TOKEN = "seed-token-1";
    protected static final String SEED_USER_ID = "1";

    protected static StubServer server;

    @Before
    public void startStubServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        server.reset();
        System.setProperty(ServerUrlInterceptor.PROPERTY_SERVER_URL, server.url());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // ButterKnife 7 blocks every @OnClick until a post re-enables it; a post left over by an earlier
        // test's activity never runs, so switch clicks back on
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the last click time is static: a click of an earlier test must not count as this one's first
        ReflectionHelpers.setStaticField(FastClickUtils.class, "lastClickTime", 0L);
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The stand-in server's state (read it to check what the app sent, change it before a call). */
    protected static StubState state() {
        return server.state();
    }

    /** Stores the seed user's login the way the app keeps it after logging in. */
    protected static void loginSeedUser() {
        SharePreferencesUtils.putString(CustomeString.TOKEN, SEED_TOKEN);
        SharePreferencesUtils.putString(CustomeString.USER_ID, SEED_USER_ID);
        SharePreferencesUtils.putString(CustomeString.ID, "11");
        SharePreferencesUtils.putString(CustomeString.MOBILE, "13800000001");
        SharePreferencesUtils.putString(CustomeString.SCHOOL_ID, "1");
        SharePreferencesUtils.putString(CustomeString.SCHOOL_CODE, "1001");
    }

    /** Runs everything posted to the main looper (request callbacks, UI messages). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (work started on other threads), at most 5 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in 5 s", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The view of that id name (R.id.<name>) in the activity. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        assertNotNull("no view R.id." + idName, view);
        return (V) view;
    }

    /** Clicks the view of that id name and runs what the click posted. */
    protected static void click(Activity activity, String idName) {
        assertTrue("R.id." + idName + " did not handle the click", view(activity, idName).performClick());
        idle();
    }

    /** The tab the home (singleTask: the intent comes as a new intent) shows after that intent, by its text. */
    protected static String homeTabAfter(Intent intent) {
        ActivityController<HomeActivity2> home = Robolectric.buildActivity(HomeActivity2.class).setup();
        home.newIntent(intent);
        TabLayout tabs = view(home.get(), "bottom_tab_layout");
        View tab = tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView();
        return ((TextView) tab.findViewById(R.id.tab_content_text)).getText().toString();
    }

    /** Scrolls to the end of the list and drags upwards from its middle. */
    protected static void pullUp(View refresh) {
        android.view.ViewGroup layout = (android.view.ViewGroup) refresh;
        View content = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE && (content == null || layout.getChildAt(i).getHeight() > content.getHeight())) {
                content = layout.getChildAt(i);
            }
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(((RecyclerView) content).getAdapter().getItemCount() - 1);
        } else {
            content.scrollTo(0, 100000);
        }
        idle();
        long t = SystemClock.uptimeMillis();
        float y = content.getTop() + content.getHeight() / 2f;
        float[] ys = {y, y - 30, y - 400, y - 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 10, ys[i], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }
}

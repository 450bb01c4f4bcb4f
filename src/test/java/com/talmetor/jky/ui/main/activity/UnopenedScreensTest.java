package com.talmetor.jky.ui.main.activity;

import android.app.Activity;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.ui.login.activity.AuthenticationLoginActivity;
import com.talmetor.jky.ui.login.activity.LoginActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Screens nothing in the app opens run when the host starts them by intent.
 */
public class UnopenedScreensTest extends AppTestBase {

    @Test
    public void theScreensNothingOpensStartByIntent() {
        Class<?>[] screens = {ForceUpdateActivity.class, YingyongbaoUpdateActivity.class, HomeActivity.class,
                BluetoothOpenCarActivity.class, ReplaceCellphoneActivity.class,
                ReplaceCellphoneSecondActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            idle();
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }

        // the hidden login screen says it is not open yet and closes
        Activity hidden = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertTrue(hidden.isFinishing());

        // one-click sign-in: the carrier stand-in refuses, so the screen closes at once
        assertTrue(Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get().isFinishing());

        Activity ai = Robolectric.buildActivity(AIServiceActivity.class).setup().get();
        assertEquals("选择驾校", ((TextView) view(ai, "tv_title_titlebar")).getText().toString());
    }
}

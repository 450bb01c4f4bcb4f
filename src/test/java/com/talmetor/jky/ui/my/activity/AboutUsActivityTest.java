package com.talmetor.jky.ui.my.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.main.activity.HWebViewNullActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * About us opens the service agreement as a titled page and the complaint page with the user's
 * token, and starts a call to the service line once the phone permission is granted.
 */
public class AboutUsActivityTest extends AppTestBase {

    @Test
    public void pagesOpenAndTheCallStarts() {
        loginSeedUser();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        click(about, "rl_service");
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(HWebViewNullActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("服务协议", page.getStringExtra("titleStr"));

        // the screen drops taps less than a second apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(about, "rl_tu_cao");
        assertEquals("http://app.example/MBC/theoerticalQuestion/complaints.jsp?token=" + SEED_TOKEN + "&infoId=11",
                shadowOf(about).getNextStartedActivity().getStringExtra("webUrl"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, "rl_call_we");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_overseas).performClick();
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel: 000 - 00000000", call.getDataString());
    }
}

/*
 * Simulates connectivity changes and checks the network flags the application keeps. network()
 * sets the wifi and mobile states on the shadow ConnectivityManager, sends CONNECTIVITY_ACTION to
 * the receivers the manifest registers and idles so they run. assertFlags() then reads
 * BaseApplication's private isMobile, isWifi and isNetworkConn fields by reflection. The three
 * steps cover both networks up, mobile only and no network.
 */
package com.talmetor.jky.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.base.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A connectivity change reaches the receivers the manifest lists; the application's network
 * flags follow it (wifi wins over mobile) and the change is passed on as "netconnect".
 */
public class NetworkReceiversTest extends AppTestBase {

    @Test
    public void aConnectivityChangeSetsTheApplicationsFlags() {
        // With both networks up, wifi wins, so isMobile stays false while isWifi is true.
        network(true, true);
        assertFlags(false, true, true);

        network(false, true);
        assertFlags(true, false, true);

        network(false, false);
        assertFlags(false, false, false);

        // Every broadcast sent so far is scanned, so a single netconnect from any of the three
        // changes is enough to pass.
        boolean passedOn = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            passedOn |= "netconnect".equals(sent.getAction());
        }
        assertTrue(passedOn);
    }

    private static void network(boolean wifi, boolean mobile) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static NetworkInfo info(int type, boolean connected) {
        // One connected flag drives both the detailed and the coarse state, so each network is
        // either fully up or fully down.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    private static void assertFlags(boolean mobile, boolean wifi, boolean connected) {
        BaseApplication app = BaseApplication.getInstance();
        // The flags are private fields looked up by name, so renaming them in BaseApplication
        // breaks these lookups only when the test runs.
        assertEquals(mobile, ReflectionHelpers.getField(app, "isMobile"));
        assertEquals(wifi, ReflectionHelpers.getField(app, "isWifi"));
        assertEquals(connected, ReflectionHelpers.getField(app, "isNetworkConn"));
    }
}

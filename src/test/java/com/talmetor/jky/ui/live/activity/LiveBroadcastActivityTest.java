/*
 * Opens the live screen in four cases: a guest gets the shared room, a school user gets the
 * school's room once it is on air, and with no room on air the screen shows a toast and an empty
 * layout. The last case checks that the stream comes back after the network drops and returns.
 * rtmpUrl is private and is read through reflection to see which room was chosen.
 */
package com.talmetor.jky.ui.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.view.EmptyLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live screen plays the room the server has on air (the school's own room first for a
 * school user) through the player stand-in, or says that nothing is on.
 */
public class LiveBroadcastActivityTest extends AppTestBase {

    @Test
    public void theSharedRoomPlaysForAGuest() {
        Activity live = Robolectric.buildActivity(LiveBroadcastActivity.class).setup().get();
        // idle lets the room lookup and the player start finish before the checks.
        idle();

        assertEquals("直播中", this.<TextView>view(live, "tv_live_status").getText().toString());
        assertEquals(View.VISIBLE, view(live, "iv_full").getVisibility());
        // With no login the shared room's address is chosen.
        assertEquals("rtmp://live.example/app/room-common", ReflectionHelpers.getField(live, "rtmpUrl"));
    }

    @Test
    public void aSchoolUsersOwnRoomComesFirst() {
        loginSeedUser();
        // Flags the school 1 room as on air so that the school user's own room can be chosen.
        state().find("liveRooms", "schoolId", "1").addProperty("live", "1");
        Activity live = Robolectric.buildActivity(LiveBroadcastActivity.class).setup().get();
        idle();

        assertEquals("rtmp://live.example/app/room-school-1", ReflectionHelpers.getField(live, "rtmpUrl"));
        assertEquals("直播中", this.<TextView>view(live, "tv_live_status").getText().toString());
    }

    @Test
    public void withNothingOnAirTheScreenSaysSo() {
        // Every room is marked off air before the screen opens.
        for (JsonObject room : state().rows("liveRooms")) {
            room.addProperty("live", "0");
        }
        Activity live = Robolectric.buildActivity(LiveBroadcastActivity.class).setup().get();
        idle();

        assertTrue(ShadowToast.showedToast("稍等休息片刻~~还没开播呦！"));
        // The full-screen button is hidden when nothing is on air.
        assertEquals(View.GONE, view(live, "iv_full").getVisibility());
        ViewGroup root = view(live, "rl_root");
        // An EmptyLayout is put first in the root.
        assertTrue(root.getChildAt(0) instanceof EmptyLayout);
        assertEquals("", this.<TextView>view(live, "tv_live_status").getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theStreamRestartsWhenTheNetworkComesBack() {
        Activity live = Robolectric.buildActivity(LiveBroadcastActivity.class).setup().get();
        idle();
        TextView status = view(live, "tv_live_status");
        ConnectivityManager cm = (ConnectivityManager) live.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();

        // The network is dropped and the change is broadcast as the system would broadcast it.
        shadowOf(cm).setActiveNetworkInfo(null);
        live.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // Overwriting the status makes the last check depend on the reconnect rewriting it.
        status.setText("连接失败");

        // The earlier network is restored, and its broadcast should restart the stream.
        shadowOf(cm).setActiveNetworkInfo(wifi);
        live.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("直播中", status.getText().toString());
    }
}

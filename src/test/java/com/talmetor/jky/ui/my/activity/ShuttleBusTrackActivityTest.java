package com.talmetor.jky.ui.my.activity;

import android.Manifest;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.StubState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shuttle-bus screen lists the stations of the user's school and shows the one nearest to
 * where the user stands; a station followed there shows as followed when the screen opens again.
 */
public class ShuttleBusTrackActivityTest extends AppTestBase {

    private static String text(ShuttleBusTrackActivity track, String id) {
        return ((TextView) view(track, id)).getText().toString();
    }

    @Test
    public void theNearestStationIsShownAndFollowed() {
        loginSeedUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // standing at 中关村
        SharePreferencesUtils.putString("longitude", "116.3160");
        SharePreferencesUtils.putString("latitude", "39.9830");
        ShuttleBusTrackActivity track = Robolectric.buildActivity(ShuttleBusTrackActivity.class).setup().get();
        idle();
        assertEquals("共有3个站点服务", text(track, "tv_all_number"));
        assertEquals("最近站点：中关村站", text(track, "tv_recent_sites"));
        assertEquals("关注此路线", text(track, "tv_like"));

        click(track, "tv_like");
        assertEquals("中关村站", StubState.text(state().find("stationAttentions", "userId", SEED_USER_ID), "stationName"));
        ShuttleBusTrackActivity again = Robolectric.buildActivity(ShuttleBusTrackActivity.class).setup().get();
        idle();
        assertEquals("已关注此路线", text(again, "tv_like"));
    }
}

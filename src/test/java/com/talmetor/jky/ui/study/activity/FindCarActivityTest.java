/*
 * Grants location permissions, opens the car finder for the seed student and checks that the
 * school's car is the only marker on the map. Clicking the marker's info window starts the walking
 * route with the car's latitude. The route screen then reports the walking distance from the
 * stored position.
 */
package com.talmetor.jky.ui.study.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding the practice car: the school's car on the map, and the walk to it.
 */
public class FindCarActivityTest extends StudyTestBase {

    @Test
    public void theCarIsMarkedAndItsInfoWindowLeadsToTheWalk() {
        loginStudent();
        // Granted before the activity starts, so permission checks made during startup pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FindCarActivity find = start(FindCarActivity.class, intent(FindCarActivity.class));
        MapView map = view(find, "map_view");
        assertEquals(1, map.getMap().getMapScreenMarkers().size());
        // The marker's title is the car's plate text.
        assertEquals("粤A1021学", map.getMap().getMapScreenMarkers().get(0).getTitle());

        // The info window shows the plate and a navigation label on two lines within one TextView,
        // so the whole text is matched.
        View window = withText(map, "粤A1021学\n导航");
        assertNotNull(window);
        window.performClick();
        Intent walk = started(find, WalkRouteActivity.class);
        // The route receives the car's latitude as a double, compared within 1e-6.
        assertEquals(23.12911, walk.getDoubleExtra("endLat", 0), 1e-6);

        // The walk starts from the position stored in preferences, at the car's latitude and
        // longitude 113.26.
        SharePreferencesUtils.putString(find, "latitude", "23.12911");
        SharePreferencesUtils.putString(find, "longitude", "113.26");
        WalkRouteActivity route = start(WalkRouteActivity.class, walk);
        String distance = ((TextView) view(route, "tv_walk_distance")).getText().toString();
        // Only the hundreds digit is fixed, so the check accepts any distance from 400 to 499
        // metres.
        assertTrue(distance, distance.matches("距车辆约4\\d\\d米"));
    }
}

/*
 * Tests the red envelope popup and the car POI overlay on bare Robolectric activities. The popup
 * is shown, opened with an amount and closed with its close button; the overlay gets three cars,
 * one without a latitude, and should add markers only for the two it can place.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.beans.CarLoactionBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The red envelope shows the school, opens to the amount put in the wallet and closes;
 * the POI overlay puts one labelled marker per car whose position it can read.
 */
public class RedEnvelopesPopTest extends AppTestBase {

    @Test
    public void theEnvelopeOpensToTheAmountAndCloses() {
        // The school name the popup shows comes from this preference.
        SharePreferencesUtils.putString(CustomeString.SCHOOL_NAME, "示例驾校");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RedEnvelopesPop pop = new RedEnvelopesPop(activity);
        pop.showPopupWindow();
        assertEquals("示例驾校", pop.getTvSchoolName().getText().toString());

        pop.startOpenAnim();
        pop.stopOpenAnim("25");
        // The reads below come after 100 ms of main-looper time, so anything stopOpenAnim posts
        // with a delay of up to that much has run.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("25驾考币", pop.getTvNum().getText().toString());
        assertEquals(View.GONE, pop.getIvOpen().getVisibility());
        assertEquals("已存入驾考钱包", pop.getTvTip().getText().toString());

        pop.getIvClose().performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void theOverlayMarksEachCarItCanPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AMap map = new MapView(activity).getMap();
        ArrayList<CarLoactionBean> cars = new ArrayList<>();
        cars.add(car("京A·1001", "39.90", "116.40"));
        // The second car has an empty latitude and gets no marker.
        cars.add(car("京A·1002", "", "116.41"));
        cars.add(car("京A·1003", "39.92", "116.42"));
        ViewPoiOverlay overlay = new ViewPoiOverlay(activity, map, cars, null);

        overlay.addToMap();
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(2, markers.size());
        // markers.get(1) is the third car's marker, titled with its name and given an icon.
        assertEquals("京A·1003", markers.get(1).getTitle());
        assertNotNull(markers.get(1).getIcon());
    }

    private static CarLoactionBean car(String name, String lat, String lng) {
        CarLoactionBean car = new CarLoactionBean();
        car.setName(name);
        car.setLat(lat);
        car.setLng(lng);
        return car;
    }
}

/*
 * Starts, under Robolectric, the screens listed in the first test and checks each is still open
 * after setup, then checks that the two login screens finish at once and that the AI service
 * screen shows its expected title. The second test arranges location permission, Bluetooth LE
 * support, an enabled adapter, a named device and the GATT service the device offers before the
 * car screen is built. It then drives that screen through search, a discovery broadcast, a
 * connection, one write and one read. Helpers inherited from AppTestBase (idle, view, click) run
 * looper work and find views.
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.login.activity.AuthenticationLoginActivity;
import com.talmetor.jky.ui.login.activity.LoginActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens nothing in the app opens run when the host starts them by intent.
 */
public class UnopenedScreensTest extends AppTestBase {

    @Test
    public void theScreensNothingOpensStartByIntent() {
        // Each class is built with a plain intent and carried through create, start and resume by
        // setup(); only screens expected to stay open belong in this array.
        Class<?>[] screens = {ForceUpdateActivity.class, YingyongbaoUpdateActivity.class, HomeActivity.class,
                BluetoothOpenCarActivity.class, ReplaceCellphoneActivity.class,
                ReplaceCellphoneSecondActivity.class};
        for (Class<?> screen : screens) {
            // The array holds Class<?>, so the cast to Class<Activity> is needed for buildActivity
            // and is unchecked.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            // Pending main-looper work is run before the check, so a finish scheduled during
            // startup would be seen by isFinishing.
            idle();
            // The class's simple name is the failure message, so a failure names the screen that
            // closed.
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }

        // the hidden login screen says it is not open yet and closes
        Activity hidden = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        // The toast is read before isFinishing, which shows the screen both announced and closed
        // itself.
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertTrue(hidden.isFinishing());

        // one-click sign-in: the carrier stand-in refuses, so the screen closes at once
        assertTrue(Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get().isFinishing());

        // This screen is built separately because only its title text is checked, not whether it
        // stays open.
        Activity ai = Robolectric.buildActivity(AIServiceActivity.class).setup().get();
        // The expected text is the title bar's, found through the inherited view helper by name.
        assertEquals("选择驾校", ((TextView) view(ai, "tv_title_titlebar")).getText().toString());
    }

    @Test
    public void theTrainingCarIsFoundConnectedWrittenToAndRead() {
        // a phone with Bluetooth LE on, and a car in range whose characteristic ffe1 takes writes and reads
        Application app = RuntimeEnvironment.getApplication();
        // Coarse location is granted before the screen exists so a permission check at search time
        // does not stop the scan.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // getRemoteDevice returns the same shadowed device for this address, so the name and
        // interceptor set below apply to the one the screen later connects to.
        BluetoothDevice car = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:15:83:10:21:01");
        shadowOf(car).setName("教练车");
        // The service and characteristic UUIDs use the Bluetooth base UUID with the ffe0 and ffe1
        // short ids; the screen finds the characteristic by these.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        service.addCharacteristic(characteristic);
        // The interceptor runs when the app opens a GATT connection to the device and adds the
        // service, so service discovery on that connection finds ffe0.
        shadowOf(car).setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(service));

        Activity open = Robolectric.buildActivity(BluetoothOpenCarActivity.class).setup().get();
        click(open, "tv_search");
        // An ACTION_FOUND broadcast carrying the device stands in for a scan result; the screen's
        // receiver adds it to the list shown below.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        idle();
        RecyclerView found = view(open, "rv_bluetooth");
        assertEquals("教练车", ((TextView) found.getChildAt(0).findViewById(R.id.tv_bluetooth_name)).getText().toString());
        // Tapping the first row starts the connection; the shadow only reports it as connected
        // once simulateGattConnectionChange reports success.
        found.getChildAt(0).performClick();
        shadowOf(car).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
        assertEquals("已连接", ShadowToast.getTextOfLatestToast());

        click(open, "tv_send");
        // The same characteristic object was handed to the GATT, so its value shows what the send
        // button wrote.
        assertArrayEquals(new byte[]{0x11, 0x22}, characteristic.getValue());
        click(open, "tv_rend");
        // getBluetoothGatts().get(0) is the first connection the device made, which the read
        // button must have used.
        assertArrayEquals(new byte[]{0x11, 0x22}, shadowOf(shadowOf(car).getBluetoothGatts().get(0)).getLatestReadBytes());
    }
}

// Stand-in for the device's Bluetooth discovery and one training car's Bluetooth LE module in its range: a discovery finds the car, which accepts a GATT connection and offers a service (ffe0) whose characteristic (ffe1) keeps what is written to it and is read back.
package com.talmetor.jky.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

final class TrainingCar {

    /** How long a discovery runs, as on a phone. */
    private static final long DISCOVERY_MS = 12000;

    private final Context context;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice device;
    private final BluetoothGattService service;
    private boolean discovering;
    private long discoveryEnds;
    private byte[] written;
    private byte[] read;

    TrainingCar(Context context, String address, String name) {
        this.context = context;
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
        // a connection comes up a moment after the app asks for it, with the car's services to discover
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).getGattCallback()
                    .onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
        });
    }

    /** Runs with the device's time: a discovery that starts finds the car and finishes (or is cancelled) with its broadcast; what the car is sent and read is reported. */
    void step() {
        if (adapter.isDiscovering() && !discovering) {
            discoveryEnds = SystemClock.uptimeMillis() + DISCOVERY_MS;
            context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        } else if (adapter.isDiscovering() && SystemClock.uptimeMillis() >= discoveryEnds) {
            adapter.cancelDiscovery();
        }
        if (discovering && !adapter.isDiscovering()) {
            context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        }
        discovering = adapter.isDiscovering();
        for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
            if (shadowOf(gatt).getLatestWrittenBytes() != written) {
                written = shadowOf(gatt).getLatestWrittenBytes();
                AppStart.say(device.getName() + " received " + toHex(written));
            }
            if (shadowOf(gatt).getLatestReadBytes() != read) {
                read = shadowOf(gatt).getLatestReadBytes();
                AppStart.say(device.getName() + " was read: " + toHex(read));
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

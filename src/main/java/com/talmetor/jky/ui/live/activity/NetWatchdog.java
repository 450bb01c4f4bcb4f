/*
 * Tracks the device's connection through CONNECTIVITY_ACTION broadcasts and turns each change into
 * listener callbacks. startWatch records the current state and registers the receiver. Each
 * broadcast calls onNetChanged, which compares the new state with the stored one, takes at most
 * one branch and then stores the new state. stopWatch unregisters, and mWatching guards both
 * calls, so repeated calls do nothing.
 */
package com.talmetor.jky.ui.live.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络监听：直播界面用它得知 wifi 与移动网络之间的切换、断网和断网后重新连上
 */
public class NetWatchdog {

    private final Context mContext;
    private NetChangeListener mNetChangeListener;
    private NetConnectedListener mNetConnectedListener;
    private boolean mWatching;
    // 上一次看到的网络状态
    private boolean mConnected;
    private boolean mWifi;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetChanged();
        }
    };

    public NetWatchdog(Context context) {
        mContext = context;
    }

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        mNetChangeListener = netChangeListener;
    }

    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        mNetConnectedListener = netConnectedListener;
    }

    public void startWatch() {
        if (mWatching) {
            return;
        }
        NetworkInfo info = activeNetwork();
        // Taking this snapshot before registering means a broadcast that reports the unchanged
        // state fires no callback.
        mConnected = info != null && info.isConnected();
        mWifi = mConnected && info.getType() == ConnectivityManager.TYPE_WIFI;
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mWatching = true;
    }

    public void stopWatch() {
        if (!mWatching) {
            return;
        }
        // The mWatching guard keeps this from running on a receiver that is not registered, which
        // Android rejects with an exception.
        mContext.unregisterReceiver(mReceiver);
        mWatching = false;
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private void onNetChanged() {
        NetworkInfo info = activeNetwork();
        boolean connected = info != null && info.isConnected();
        boolean wifi = connected && info.getType() == ConnectivityManager.TYPE_WIFI;
        // A disconnect is reported only on a connected-to-disconnected step, once to each listener
        // that is set.
        if (!connected) {
            if (mConnected) {
                if (mNetChangeListener != null) {
                    mNetChangeListener.onNetDisconnected();
                }
                if (mNetConnectedListener != null) {
                    mNetConnectedListener.onNetUnConnected();
                }
            }
        } else if (!mConnected) {
            // 断网后重新连上
            if (mNetConnectedListener != null) {
                // A reconnect always passes true and reports no wifi or mobile change, even when
                // the new network differs in type from the old one.
                mNetConnectedListener.onReNetConnected(true);
            }
        } else if (mWifi && !wifi) {
            // Any connected non-wifi type counts as the mobile side; example: stored wifi, then a
            // broadcast showing a mobile connection, calls onWifiTo4G.
            if (mNetChangeListener != null) {
                mNetChangeListener.onWifiTo4G();
            }
        } else if (!mWifi && wifi) {
            if (mNetChangeListener != null) {
                mNetChangeListener.on4GToWifi();
            }
        }
        // Stored after every broadcast, including ones that fire nothing, so the next comparison
        // starts from this state.
        mConnected = connected;
        mWifi = wifi;
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }
}

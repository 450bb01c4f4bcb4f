/*
 * Copies the Wi-Fi and mobile connection state into the BaseApplication singleton's mobile, wifi
 * and networkConn flags on each broadcast. Connected Wi-Fi wins: it sets wifi and networkConn true
 * and mobile false, even when mobile is also connected. Mobile-only sets mobile and networkConn
 * true. Both down clears all three.
 */
package com.talmetor.jky.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talmetor.jky.base.BaseApplication;

/**
 * Description：网络状态广播接收器
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 设备没有对应网络类型时 getNetworkInfo 返回 null
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null state marks a network type the device lacks; the conditions below test for it
        // before comparing.
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;

        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;

        // This branch and the last one need both states known. On a device with no mobile
        // NetworkInfo and Wi-Fi down, no branch matches and the flags keep their previous values.
        if (wifiState != null && mobileState!=null && NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == mobileState) {
            BaseApplication.getInstance().setMobile(true);
            BaseApplication.getInstance().setWifi(false);
            BaseApplication.getInstance().setNetworkConn(true);
        }else if(wifiState != null && NetworkInfo.State.CONNECTED == wifiState){
            BaseApplication.getInstance().setMobile(false);
            BaseApplication.getInstance().setWifi(true);
            BaseApplication.getInstance().setNetworkConn(true);
        }else if (wifiState != null && mobileState!=null && NetworkInfo.State.CONNECTED != wifiState  && NetworkInfo.State.CONNECTED != mobileState) {
            BaseApplication.getInstance().setMobile(false);
            BaseApplication.getInstance().setWifi(false);
            BaseApplication.getInstance().setNetworkConn(false);
        }
    }
}

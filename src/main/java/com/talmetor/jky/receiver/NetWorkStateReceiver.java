/*
 * Reacts to network-change broadcasts in one of two ways, chosen by API level. Below Lollipop it
 * asks ConnectivityManager for the Wi-Fi and mobile NetworkInfo and shows a toast naming whichever
 * of the four connected/disconnected combinations holds. From Lollipop on it walks every Network
 * the manager reports. If at least one has NetworkInfo, it sends a broadcast with action
 * netconnect for other receivers to handle.
 */
package com.talmetor.jky.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

/**
 * Description：网络状态监听广播
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //获取连接管理器
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取wifi连接状态
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            //获取移动数网络连接状态
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo returns null on a device without that network type, so a missing type
            // counts as disconnected.
            boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
            boolean mobileConnected = mobileInfo != null && mobileInfo.isConnected();

            // The four branches cover every combination of the two flags, so exactly one toast is
            // shown per broadcast.
            if (wifiConnected && mobileConnected) {
                Toast.makeText(context, "WIFI已连接,移动数据已连接", Toast.LENGTH_SHORT).show();
            } else if (wifiConnected && !mobileConnected) {
                Toast.makeText(context, "WIFI已连接,移动数据已断开", Toast.LENGTH_SHORT).show();
            } else if (!wifiConnected && mobileConnected) {

                Toast.makeText(context, "WIFI已断开,移动数据已连接", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "WIFI已断开,移动数据已断开", Toast.LENGTH_SHORT).show();
            }
        } else {
        /*
        API level 21及以上时使用下面的方式进行网络监听
         */
            System.out.println("API level 大于23");

            //获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            //获取所有网络连接的信息
            Network[] networks = connMgr.getAllNetworks();
            //用于存放网络连接信息
            StringBuilder sb = new StringBuilder();
            //通过循环将网络信息逐个取出来
            for (int i = 0; i < networks.length; i++) {
                //获取ConnectivityManager对象对应的NetworkInfo对象
                NetworkInfo networkInfo = connMgr.getNetworkInfo(networks[i]);
                if (networkInfo != null) {
                    // Any appended entry makes sb non-empty. The text itself is used only in the
                    // length test below.
                    sb.append(networkInfo.getTypeName() + " connect is " + networkInfo.isConnected());
                }
            }
            if (sb.length() > 0){
                // Sent whether the networks are connected or not, and with no extras, so a
                // receiver of netconnect learns only that some network info exists.
                context.sendBroadcast(new Intent("netconnect"));
            }
        }
    }
}

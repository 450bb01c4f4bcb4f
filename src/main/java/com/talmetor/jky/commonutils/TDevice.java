/*
 * Device facts plus one action: the first non-loopback IPv4 address, the model name, ANDROID_ID,
 * the app version name, and launching the system installer for an APK file. Most lookups return an
 * empty string on failure instead of throwing.
 */
package com.talmetor.jky.commonutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseApplication;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 设备信息
 */
public class TDevice {

    /**
     * 本机第一个非回环的 IPv4 地址，取不到时返回空字符串
     */
    public static String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when no interfaces are found, hence the check.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // Takes the first match in the OS enumeration order, so with several
                    // interfaces up the result may come from any of them; IPv6 addresses are
                    // skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String phoneModel() {
        return Build.MODEL;
    }

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getUdid() {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return "";
        }
        // ANDROID_ID is tied to the device and, from Android 8.0, also to the app signing key and
        // user; a factory reset changes it.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName() {
        Context context = BaseApplication.getAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed, so this branch only covers the checked
            // exception.
            return "";
        }
    }

    /**
     * 调起系统安装界面安装 apk
     */
    public static void installAPK(Context context, File file) {
        // A null or missing file does nothing, without notice.
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, CustomeString.FILE_CONTENT_FILE_PROVIDER, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // This MIME type sends the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}

/*
 * Holds one installed app's display name, package name, version name, integer version code and
 * icon, all filled through setters. The icon is a loaded Drawable, so a list of these keeps every
 * icon in memory.
 */
package com.talmetor.jky.bean;

import android.graphics.drawable.Drawable;

/**
 * 手机上已安装应用的信息
 */
public class AppInfo {
    private String appName;
    private String packageName;
    private String versionName;
    private int versionCode;
    private Drawable appIcon;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }
}

/*
 * A download-progress dialog for app updates, adding nothing to DownloadCircleDialog beyond its
 * type.
 */
package com.talmetor.jky.view;

import android.app.Activity;

/**
 * 新版本下载进度框：即下载进度框（百分比），返回键由调用方的 OnKeyListener 处理
 */
public class AppUpdateProgressDialog extends DownloadCircleDialog {

    public AppUpdateProgressDialog(Activity activity) {
        super(activity);
    }
}

/*
 * Starts a download service with a URL and title, then binds to it only long enough to register a
 * progress callback and tell it to start.
 */
package com.talmetor.jky.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talmetor.jky.interfaces.ICallbackResult;
import com.talmetor.jky.service.DownloadService;

public class UIHelper {

    /**
     * startService runs before bindService so the service keeps running after onServiceConnected
     * unbinds; a service that was only bound would stop once its last client unbinds. The callback
     * passed in ignores every result.
     */
    public static void openDownLoadService(Context mContext, String downloadUrl, String title) {
        //下载服务的回调  比如 下载进度
        ICallbackResult callback = new ICallbackResult() {

            @Override
            public void OnBackResult(Object var) {
            }
        };
        // 建立连接关系
        ServiceConnection connetion = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast assumes the service's binder is a DownloadBinder; any other binder type
                // throws ClassCastException here.
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                //注册回调接口来接收下载进度的变化
                binder.addCallback(callback);
                //开始下载
                binder.start();
                // 已启动的服务在解绑后继续运行
                mContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        //绑定服务（创建并启动）
        Intent intent = new Intent(mContext, DownloadService.class);
        // The same Intent carries these extras to both the start and the bind call.
        intent.putExtra("download_url", downloadUrl);
        intent.putExtra("title", title);

        mContext.startService(intent);
        mContext.bindService(intent, connetion, Context.BIND_AUTO_CREATE);

    }


}

/*
 * Bound service that downloads one package from a URL taken from the start or bind intent, relays
 * progress to registered callbacks, then installs the file and stops. Clients bind, add callbacks
 * through DownloadBinder, then call start. DownloadUtils listener events are posted to the main
 * looper, so the listener's reads of the callback list and writes of the downloading flag run on
 * the main thread.
 */
package com.talmetor.jky.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.talmetor.jky.beans.MyProgressInfoBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TDevice;
import com.talmetor.jky.interfaces.ICallbackResult;
import com.talmetor.jky.utils.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载服务：下载 download_url 指向的新版本安装包，进度（MyProgressInfoBean）交给绑定者注册的回调，
 * 下载完成后调起安装，完成或失败后停止服务
 */
public class DownloadService extends Service {

    private final DownloadBinder binder = new DownloadBinder();
    private final List<ICallbackResult> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String downloadUrl;
    private boolean downloading;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The later intent wins: a URL given on start is replaced by one given on bind, and an
        // existing URL is kept when an intent carries none.
        if (intent != null && intent.hasExtra("download_url")) {
            downloadUrl = intent.getStringExtra("download_url");
        }
        // The system does not recreate the service if it is killed, so an interrupted download is
        // not resumed automatically.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && intent.hasExtra("download_url")) {
            downloadUrl = intent.getStringExtra("download_url");
        }
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Clearing the callbacks on unbind stops progress from reaching a client that has gone; a
        // download already running carries on without reporting progress.
        callbacks.clear();
        return super.onUnbind(intent);
    }

    public class DownloadBinder extends Binder {

        public void addCallback(ICallbackResult callback) {
            callbacks.add(callback);
        }

        public void start() {
            // Blocks a second concurrent download if start is called again before the first ends;
            // the flag is reset only in the success and failure paths.
            if (downloading) {
                return;
            }
            downloading = true;
            DownloadUtils.getInstance().download(downloadUrl, new DownloadUtils.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(final String path) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloading = false;
                            // Installation of the downloaded file is requested before the service
                            // stops itself.
                            TDevice.installAPK(DownloadService.this, new File(path));
                            stopSelf();
                        }
                    });
                }

                @Override
                public void onDownloading(final MyProgressInfoBean progress) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (ICallbackResult callback : callbacks) {
                                callback.OnBackResult(progress);
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloading = false;
                            SuperToast.showShortMessage("下载失败");
                            stopSelf();
                        }
                    });
                }
            });
        }
    }
}

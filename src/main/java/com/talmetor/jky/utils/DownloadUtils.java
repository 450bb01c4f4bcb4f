/*
 * Downloads a URL to a file with the app's shared OkHttp client and reports progress, success or
 * failure to an OnDownloadListener. download and downLoadToPhoto only pick the target file and
 * pass it to downloadTo, which enqueues the request. The response body is then streamed to disk in
 * 8 KB chunks inside the client's callback. One lazily created instance is shared through
 * getInstance.
 */
package com.talmetor.jky.utils;

import android.os.Environment;
import android.os.SystemClock;

import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.beans.MyProgressInfoBean;
import com.talmetor.jky.http.Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（新版本 APK、风采视频保存到相册），回调在下载线程上
 */
public class DownloadUtils {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DownloadUtils instance;

    public static DownloadUtils getInstance() {
        if (instance == null) {
            synchronized (DownloadUtils.class) {
                if (instance == null) {
                    instance = new DownloadUtils();
                }
            }
        }
        return instance;
    }

    private DownloadUtils() {
    }

    /**
     * 下载新版本安装包到 {@link CustomeString#DOWNLOAD_PATH}/{@link CustomeString#DOWNLOAD_NAME}
     */
    public void download(String url, OnDownloadListener listener) {
        downloadTo(url, new File(CustomeString.DOWNLOAD_PATH, CustomeString.DOWNLOAD_NAME), listener);
    }

    /**
     * 下载文件到相册目录（DCIM），文件名取地址的最后一段
     */
    public void downLoadToPhoto(String url, OnDownloadListener listener) {
        // Takes the text after the last slash and drops any query: .../a/clip.mp4?t=1 gives
        // clip.mp4; an empty result becomes the current time in milliseconds plus .mp4.
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.length() == 0) {
            name = System.currentTimeMillis() + ".mp4";
        }
        // A file of the same name already in DCIM is overwritten, since FileOutputStream truncates
        // it.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        downloadTo(url, new File(dir, name), listener);
    }

    private void downloadTo(String url, final File target, final OnDownloadListener listener) {
        Request request;
        try {
            // Building the request throws for a null or malformed URL; catching it reports failure
            // at once, on the caller's thread.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            listener.onDownloadFailed();
            return;
        }
        Api.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure, and the response is closed
                // before reporting it.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File dir = target.getParentFile();
                if (dir != null && !dir.exists()) {
                    // The mkdirs result is not checked; if the directory still cannot be made,
                    // opening the stream throws and the IOException path reports failure.
                    dir.mkdirs();
                }
                // contentLength is -1 when the server gives no length, and then every in-progress
                // percent is 0.
                long total = body.contentLength();
                long done = 0;
                long start = SystemClock.elapsedRealtime();
                int lastPercent = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        // Progress is reported only when the percent changes, at most about 101
                        // times: after 250 of 1000 bytes, percent is 25.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onDownloading(progress(percent, done, start, false));
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    // The partial file is deleted before failure is reported.
                    target.delete();
                    listener.onDownloadFailed();
                    return;
                } finally {
                    // Closes the response on every exit from the try, including the early return
                    // on error.
                    response.close();
                }
                // A final 100% event with finish set is always sent, even if the loop already
                // reported 100, followed by success with the absolute path.
                listener.onDownloading(progress(100, done, start, true));
                listener.onDownloadSuccess(target.getAbsolutePath());
            }
        });
    }

    private MyProgressInfoBean progress(int percent, long done, long start, boolean finish) {
        MyProgressInfoBean bean = new MyProgressInfoBean();
        bean.setPercent(percent);
        // Speed averages over the whole transfer so far: 2,000,000 bytes in 4000 ms gives 500,000;
        // zero elapsed time gives 0 instead of dividing by zero.
        long millis = SystemClock.elapsedRealtime() - start;
        // 平均速度：字节/秒
        bean.setSpeed(millis > 0 ? done * 1000 / millis : 0);
        bean.setFinish(finish);
        return bean;
    }

    public interface OnDownloadListener {
        /**
         * 下载成功，path 为文件路径
         */
        void onDownloadSuccess(String path);

        /**
         * 下载进度
         */
        void onDownloading(MyProgressInfoBean progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}

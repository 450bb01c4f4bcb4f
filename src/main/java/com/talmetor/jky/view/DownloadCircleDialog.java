/*
 * Shows a non-cancelable dialog with a percentage and a message. setProgress and setMsg store the
 * value and post refresh to the main looper, so they can be called from any thread. refresh copies
 * the stored values into the views.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.talmetor.jky.R;

/**
 * 下载进度框（百分比 + 提示文字）。进度可在任意线程设置，显示在主线程
 */
public class DownloadCircleDialog extends Dialog {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView tvPercent;
    private TextView tvMsg;
    private int progress;
    private String msg;

    public DownloadCircleDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_circle);
        tvPercent = findViewById(R.id.tv_download_percent);
        tvMsg = findViewById(R.id.tv_download_msg);
        // Values set before the views existed were stored while refresh skipped them; this call
        // shows them.
        refresh();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        mHandler.post(this::refresh);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        mHandler.post(this::refresh);
    }

    private void refresh() {
        if (tvPercent != null) {
            // The value is shown as given, so 42 becomes "42%".
            tvPercent.setText(progress + "%");
        }
        // A null message leaves the current text unchanged.
        if (tvMsg != null && msg != null) {
            tvMsg.setText(msg);
        }
    }
}

package com.talmetor.jky.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talmetor.jky.R;

/**
 * 新版本下载进度框（横向进度条）
 */
public class AppUpdateProgressDialog extends Dialog {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressBar pbProgress;
    private TextView tvProgress;
    private int progress;

    public AppUpdateProgressDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update_progress);
        pbProgress = findViewById(R.id.pb_update_progress);
        tvProgress = findViewById(R.id.tv_update_progress);
        refresh();
    }

    /**
     * 设置进度 0-100，可在任意线程调用
     */
    public void setProgress(int progress) {
        this.progress = progress;
        mHandler.post(this::refresh);
    }

    private void refresh() {
        if (pbProgress != null) {
            pbProgress.setProgress(progress);
        }
        if (tvProgress != null) {
            tvProgress.setText(progress + "%");
        }
    }
}

/*
 * Shows this app's app-store listing page inside a WebView, with a progress bar that tracks
 * loading. onCreate loads the fixed page first. It then installs a key listener that turns the
 * back key into WebView history navigation through a Handler message. When there is no history,
 * the back key falls through to normal back handling. The WebView is destroyed along with the
 * activity.
 */
package com.talmetor.jky.ui.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;

/**
 * @desc   :应用宝更新页面
 */
public class YingyongbaoUpdateActivity extends BaseActivity {
    @Bind(R.id.hwebview_wb)
    WebView mHwebview_wb;
    private String weburl;
    @Bind(R.id.progressBar)
    ProgressBar pb;

    private String titleStr;
    @Override
    protected int getLayoutId() {
        return R.layout.yingyongbaoupdate_activity;
    }



    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        initData();
        initView();

    }
    private void initData() {
        weburl="http://a.app.qq.com/o/simple.jsp?pkgname=com.talmetor.jky";
        //获得WebView的配置工具
        WebSettings webseting = mHwebview_wb.getSettings();
        // JavaScript is enabled before loadUrl, so the first page load already runs with it.
        webseting.setJavaScriptEnabled(true);

        mHwebview_wb.loadUrl(weburl);

        mHwebview_wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                // Example: a report of 30 makes the bar visible at 30, and 100 hides it; a later
                // load shows it again on its first report below 100.
                if(newProgress == 100){
                    pb.setVisibility(View.INVISIBLE);
                }else{
                    if(View.INVISIBLE == pb.getVisibility()){
                        pb.setVisibility(View.VISIBLE);
                    }
                    pb.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only one handled; the back-key listener sends it.
            switch (msg.what) {
                case 1:
                    webViewGoBack();
                    break;
            }
        }
    };

    private void initView() {
        mHwebview_wb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and the up event of a back press are consumed while history
                // exists, so neither closes the activity, but only the down event steps back,
                // giving one step per press. Without history, the key passes on and closes the
                // page as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK && mHwebview_wb.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handler.sendEmptyMessage(1);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void webViewGoBack() {
        mHwebview_wb.goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mHwebview_wb !=null){
            mHwebview_wb.destroy();
        }
    }


}

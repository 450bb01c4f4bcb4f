/*
 * Web page viewer whose URL and title come from the intent extras. The page loads with JavaScript
 * and DOM storage enabled, and a progress bar tracks the loading. The WebViewClient gives an empty
 * response to every request for which ADFilterTool.hasNotAd returns false, and it cancels loading
 * on any SSL error. The WebChromeClient hides the bar at 100 and shows it below that. The back key
 * first walks the WebView's history and leaves the screen only when no history remains.
 */
package com.talmetor.jky.ui.main.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.utils.ADFilterTool;
import com.talmetor.jky.utils.TitleBar;

public class HWebViewNullActivity extends BaseActivity {
    @Bind(R.id.hwebview_wb)
    WebView mHwebview_wb;

    @Bind(R.id.progressBar)
    ProgressBar pb;

    private String weburl;

    private String titleStr;

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both helpers use mHwebview_wb, so it must already be bound when they run; this class
        // itself does not call ButterKnife.bind.
        super.onCreate(savedInstanceState);

        initData();
        initView();
    }

    private void initData() {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        TitleBar titleBar = new TitleBar(this);
        // Without extras, weburl stays null and the title is never set. An empty or missing
        // titleStr sets a blank title.
        if (bundle != null) {
            weburl = bundle.getString("weburl");
            titleStr = bundle.getString("titleStr");
            if (StringUtils.isEmpty(titleStr)) {
                titleBar.setTitleText("");
            } else {
                titleBar.setTitleText(titleStr);
            }
        }
        WebSettings settings = mHwebview_wb.getSettings();
        //如果访问的页面中要与Javascript交互，则WebView必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        //解决Android 5.0以上版本 在https页面中不显示http图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //开启DOM storage
        settings.setDomStorageEnabled(true);
        //设置WebView可以加载的url
        mHwebview_wb.loadUrl(weburl);
        //设置WebViewClient类对象可以控制WebView加载url事件监听
        mHwebview_wb.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (ADFilterTool.hasNotAd(url)) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    // A response with a null MIME type, encoding and stream gives the page no
                    // content for that resource, so the request is blocked.
                    return new WebResourceResponse(null, null, null);
                }
            }

            /**
             * 证书校验失败时不继续加载
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        //WebChromeClient类对象辅助WebView处理Javascript对话框，网站图标，网站title，加载进度，控制重定向窗口打开等
        mHwebview_wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pb != null) {
                    // At 100 the bar is hidden. Any lower value makes the bar visible again if it
                    // was hidden and sets its progress; for example, 40 shows the bar at 40.
                    if (newProgress == 100) {
                        pb.setVisibility(View.INVISIBLE);
                    } else {
                        if (View.INVISIBLE == pb.getVisibility()) {
                            pb.setVisibility(View.VISIBLE);
                        }
                        pb.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void initView() {
        mHwebview_wb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                // While history remains, the back key is consumed and the WebView goes back a
                // page. Returning false otherwise lets the activity handle back itself.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mHwebview_wb.canGoBack()) {
                        // 在UI主线程中执行返回
                        HWebViewNullActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                webViewGoBack();
                            }
                        });
                        return true;
                    } else {
                        //交由默认处理
                        return false;
                    }
                }
                return false;
            }
        });

    }

    private void webViewGoBack() {
        //webView返回键
        mHwebview_wb.goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's resources. The null check skips the call if the field was
        // never bound.
        if (mHwebview_wb != null) {
            mHwebview_wb.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hwebviewnull_activity;
    }
}

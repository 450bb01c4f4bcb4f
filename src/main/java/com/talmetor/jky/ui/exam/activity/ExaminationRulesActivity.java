/*
 * Shows the exam rules page in a WebView, choosing the page address from the subject_rule extra
 * for subject one or four. Requests that ADFilterTool does not clear get an empty response, and
 * pages with certificate errors are not loaded. A progress bar follows loading until it reaches
 * 100. While the WebView has history, the back key becomes a message to the handler, which goes
 * back a page instead of leaving. TimingUtils starts timing in onResume and stops in finish.
 */
package com.talmetor.jky.ui.exam.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.ui.exam.utils.TimingUtils;
import com.talmetor.jky.utils.ADFilterTool;
import com.talmetor.jky.utils.TitleBar;

/**
 * 考试规则帮助界面
 */

public class ExaminationRulesActivity extends BaseActivity {
    @Bind(R.id.webview_subjectrule)
    WebView mWebview_subjectrule;
    @Bind(R.id.progressBarNormal)
    ProgressBar progressBarNormal;

    /**
     * Stays empty when there is no extra or when the extra matches neither rule, so an empty
     * address is loaded.
     */
    private String subejctrule = "";

    /**
     * Message 1 is the only one handled; it steps the WebView back one page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webViewGoBack();
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData loads the page and sets the clients; initView then adds the title and the
        // back-key handling.
        initData();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.examinationrules_activity;
    }

    /**
     * 界面初始化
     */
    private void initView() {

        new TitleBar(this).setTitleText("考试规则");

        mWebview_subjectrule.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the back press; without history, false lets the normal
                // back handling run.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview_subjectrule.canGoBack()) {
                    handler.sendEmptyMessage(1);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 数据初始化
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if ("subjectone_rule".equals(bundle.getString("subject_rule"))) {
                subejctrule = "https://static.driving-rules.example/resource/pages/documents/document_k1ks.html?v=1";
            }
            if ("subjectfour_rule".equals(bundle.getString("subject_rule"))) {
                subejctrule = "https://static.driving-rules.example/resource/pages/documents/document_k4ks.html?v=1";
            }

        }
        mWebview_subjectrule.loadUrl(subejctrule);

        mWebview_subjectrule.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // 拦截广告地址
                if (ADFilterTool.hasNotAd(url)) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    // An empty response with no MIME type, encoding or data replaces the blocked
                    // request, so nothing is fetched for it.
                    return new WebResourceResponse(null, null, null);

                }
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时拒绝加载
                handler.cancel();
            }
        });

        mWebview_subjectrule.getSettings().setJavaScriptEnabled(true);
        mWebview_subjectrule.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The null check covers callbacks that arrive after ButterKnife.unbind in
                // onDestroy has cleared the field.
                if (progressBarNormal != null) {
                    progressBarNormal.setProgress(newProgress);
                    // The bar is hidden once loading completes and is not shown again for later
                    // pages.
                    if (newProgress == 100) {
                        progressBarNormal.setVisibility(View.GONE);
                    }

                }
            }
        });

    }


    /**
     * 网页后退
     */
    private void webViewGoBack() {
        mWebview_subjectrule.goBack();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TimingUtils.startTiming("7", this);
    }

    /**
     * Stops the timing started in onResume before the activity closes.
     */
    public void finish() {
        TimingUtils.stopTiming();
        super.finish();
    }
}

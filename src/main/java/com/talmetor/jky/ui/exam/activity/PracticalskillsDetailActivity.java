/*
 * Shows one practical-skill document in a WebView, choosing the page and title from the
 * "practicalskillname" extra sent by PracticalskillsActivity. onCreate calls initData, which
 * resolves the URL and title, starts the load, and sets up request filtering, SSL handling,
 * settings and progress. initView then routes the back key to WebView history through a Handler.
 * TimingUtils timing starts on every resume and stops when the activity finishes.
 */
package com.talmetor.jky.ui.exam.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.talmetor.jky.ui.exam.utils.TimingUtils;
import com.talmetor.jky.utils.ADFilterTool;
import com.talmetor.jky.utils.TitleBar;

public class PracticalskillsDetailActivity extends BaseActivity {

    /**
     * This stays empty if the intent has no extras; otherwise it holds the received key, which is
     * null if the extra is missing.
     */
    private String practicalskillname = "";
    /**
     * This is set only when the key is one of skill1 to skill8; otherwise it stays null.
     */
    private String skillurl;
    private WebSettings settings;
    @Bind(R.id.webview_subjectskill)
    WebView mWebview_subjectskill;
    ProgressBar pb;

    @Override
    protected int getLayoutId() {
        return R.layout.practicalskillsdetail_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        // getExtras returns null when the launching intent carried no extras. In that case the
        // whole lookup is skipped and no title is set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            practicalskillname = bundle.getString("practicalskillname");
            // Putting the constant first in equals keeps a null practicalskillname from throwing.
            // Each branch sets both the URL and a new TitleBar text; for example, skill3 selects
            // the third document page and its title.
            if ("skill1".equals(practicalskillname)){
                skillurl = "https://static.docs.example/resource/pages/documents/document_ks01.html?v=1";
                TitleBar mtitlebar = new TitleBar(this);
                mtitlebar.setTitleText("开车十大注意事项");
            }else if ("skill2".equals(practicalskillname)){
                skillurl = "https://static.docs.example/resource/pages/documents/document_ks02.html?v=1";
                TitleBar mtitlebar = new TitleBar(this);
                mtitlebar.setTitleText("车辆基本操作");
            }else if ("skill3".equals(practicalskillname)){
                skillurl = "https://static.docs.example/resource/pages/documents/document_ks03.html?v=1";
                TitleBar mtitlebar = new TitleBar(this);
                mtitlebar.setTitleText("完美刹车的八大技巧");
            }else if ("skill4".equals(practicalskillname)){
                skillurl = "https://static.docs.example/resource/pages/documents/document_ks04.html?v=1";
                TitleBar mtitlebar = new TitleBar(this);
                mtitlebar.setTitleText("行车出现故障如何处理");
            }else if ("skill5".equals(practicalskillname)){
                skillurl = "https://static.docs.example/resource/pages/documents/document_ks05.html?v=1";
                TitleBar mtitlebar = new TitleBar(this);
                mtitlebar.setTitleText("特殊路况行车要领");
            }else if ("skill6".equals(practicalskillname)){
                skillurl = "https://static.docs.example/resource/pages/documents/document_ks06.html?v=1";
                TitleBar mtitlebar = new TitleBar(this);
                mtitlebar.setTitleText("如何正确停车");
            }else if ("skill7".equals(practicalskillname)){
                skillurl = "https://static.docs.example/resource/pages/documents/document_ks07.html?v=1";
                TitleBar mtitlebar = new TitleBar(this);
                mtitlebar.setTitleText("发生事故如何处理");
            }else if ("skill8".equals(practicalskillname)){
                skillurl = "https://static.docs.example/resource/pages/documents/document_ks08.html?v=1";
                TitleBar mtitlebar = new TitleBar(this);
                mtitlebar.setTitleText("新手上路最容易犯的错");
            }
        }

        pb = new ProgressBar(this);
        // super.onCreate must already have bound mWebview_subjectskill by this point, or this call
        // would throw a NullPointerException.
        mWebview_subjectskill.loadUrl(skillurl);
        mWebview_subjectskill.setWebViewClient(new WebViewClient() {
            // Runs for each resource request. When ADFilterTool.hasNotAd rejects the URL, an empty
            // WebResourceResponse with a null MIME type, encoding and data is returned in place of
            // normal loading.
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                //过滤广告请求
                if (ADFilterTool.hasNotAd(url)) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    return new WebResourceResponse(null, null, null);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling drops the load on any certificate error instead of proceeding.
                handler.cancel();// 证书错误时中止加载
            }
        });
        settings = mWebview_subjectskill.getSettings();
        //启用JS脚本  
        settings.setJavaScriptEnabled(true);
        //设置是否允许JavaScript脚本自动在新窗口打开
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //打开Dom storage功能
        settings.setDomStorageEnabled(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //5.0以上混合内容只加载图片等被动内容，不加载脚本
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDefaultTextEncodingName("UTF-8");
        mWebview_subjectskill.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100; at 100 the bar is hidden, and nothing here shows it
                // again.
                pb.setProgress(newProgress);
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void finish() {
        // Stops the timing that onResume started, then delegates to the base finish.
        TimingUtils.stopTiming();
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timing restarts each time the activity comes to the foreground and is paired with
        // stopTiming in finish.
        TimingUtils.startTiming("6",PracticalskillsDetailActivity.this);
    }

    private void initView() {
        mWebview_subjectskill.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed only when the WebView has history. Returning false
                // otherwise leaves the key to the activity's default back handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview_subjectskill.canGoBack()) {
                    // The goBack is posted to the handler as message 1 rather than run inline.
                    handler.sendEmptyMessage(1);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The Handler is built during activity construction, so it uses that thread's Looper, and
     * handleMessage runs there. Only what == 1 triggers anything.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webViewGoBack();
            }
        }
    };

    private void webViewGoBack() {
        mWebview_subjectskill.goBack();
    }
}

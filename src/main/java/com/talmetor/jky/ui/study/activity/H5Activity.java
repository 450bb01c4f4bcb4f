/*
 * Shows a web page or an HTML fragment in a WebView under a title bar with a progress bar. The
 * static starters pack webUrl, title, webData or subject into a Bundle. onCreate binds the views,
 * and initData reads the values back, configures WebSettings, loads either the wrapped webData or
 * the URL, and installs the clients. The WebViewClient blanks requests that ADFilterTool flags,
 * cancels loads on SSL errors and fills the title from the first finished page when none was
 * passed, while the WebChromeClient drives the progress bar. onStop, onResume and onDestroy
 * forward the lifecycle to the WebView.
 */
package com.talmetor.jky.ui.study.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.utils.ADFilterTool;

public class H5Activity extends BaseActivity {

     @Bind(R.id.iv_title_back)
    ImageView ivTitleBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_h5_title)
    TextView tvTitle;
    @Bind(R.id.ll_title)
    RelativeLayout llTitle;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    private WebSettings settings;

    @Bind(R.id.webview_my)
    WebView myWebview;
    /**
     * Holds the requested address and is overwritten by shouldOverrideUrlLoading with each link
     * the page follows.
     */
    private String webUrl;
    /**
     * Title from the caller; when it is empty, onPageFinished fills it from the loaded page.
     */
    private String title;
    private String oldWebUrl;
    private String webData;
    private int subject;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initData, which writes to tvTitle and myWebview.
        ButterKnife.bind(this);
        initData();
    }

    public static void startH5Activity(Activity mContext, String webUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        UiUtil.openActivity(mContext, H5Activity.class, bundle);
    }

    public static void startH5Activity(Activity mContext, String webUrl, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        bundle.putString("title", title);
        UiUtil.openActivity(mContext, H5Activity.class, bundle);
    }

    /**
     * webData is raw HTML; when it is non-empty, initData shows it and ignores any webUrl.
     */
    public static void startH5WebDataActivity(Activity mContext, String webData, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("webData", webData);
        bundle.putString("title", title);
        UiUtil.openActivity(mContext, H5Activity.class, bundle);
    }

    /**
     * Each starter only fills a Bundle, and its keys must match the ones initData reads back.
     */
    public static void startH5Activity(Activity mContext, String webUrl, int subject) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        bundle.putInt("subject", subject);
        UiUtil.openActivity(mContext, H5Activity.class, bundle);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            webUrl = getIntent().getStringExtra("webUrl");
            // subject becomes 1 when the caller sends none.
            subject = getIntent().getIntExtra("subject", 1);
            title = getIntent().getStringExtra("title");
            webData = getIntent().getStringExtra("webData");
            if (webUrl != null) {
                // Splitting on '?' keeps the part before the first question mark, so
                // "page.jsp?a=1" gives "page.jsp", and a URL without '?' is kept whole.
                String[] values = webUrl.split("\\?");
                oldWebUrl = values[0];
            } else {
                // A missing URL becomes "", so the loading branch below falls back to the default
                // address.
                webUrl = "";
                oldWebUrl = "";
            }
            // Only a non-empty caller title is shown now; otherwise the header waits for
            // onPageFinished.
            if (!StringUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }

        settings = myWebview.getSettings();
        // 设置WebView可以使用JavaScript等
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // Mixed content mode exists only from Lollipop, hence the version check; compatibility
            // mode lets an HTTPS page load some HTTP resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDefaultTextEncodingName("UTF-8");
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(webData)) {
            // The injected script runs on window load and stretches every img to full width with
            // automatic height. getHtmlData then wraps the script and webData in a page with a
            // device-width viewport.
            myWebview.loadData(
                    getHtmlData("<script type='text/javascript'> \n" +
                            "window.onload = function()\n" +
                            "{var $img = document.getElementsByTagName('img');" +
                            "for(var p in  $img){" +
                            "$img[p].style.width = '100%'; $img[p].style.height ='auto'}" +
                            "}" +
                            "</script>" + webData), "text/html; charset=UTF-8", "UTF-8");
        } else {
            if (com.talmetor.jky.commonutils.StringUtils.isEmpty(webUrl)) {
                // An empty webUrl opens the fixed default site instead.
                myWebview.loadUrl("http://www.driving-school.example");
            } else {
                myWebview.loadUrl(webUrl);
            }
        }

        myWebview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
                // Requests that ADFilterTool rejects get a response with no MIME type, encoding or
                // data, so the WebView does not fetch them.
                if (ADFilterTool.hasNotAd(url)) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    return new WebResourceResponse(null, null, null);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完了之后取标题
                if (tvTitle != null && StringUtils.isEmpty(title)) {
                    title = view.getTitle();
                    String[] values = "http://exam.driving-school.example/MBC/theoerticalQuestion/index.jsp?".split("\\?");
                    if (title.contains(values[0].substring("http://".length()))) {
                        H5Activity.this.finish();
                    } else {
                        tvTitle.setText(view.getTitle());
                        myWebview.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so pages with certificate problems are not
                // shown.
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself; webUrl only records it.
                webUrl = url;
                return false;
            }
        });
        myWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // mProgressBar may already be null after unbinding, hence the check.
                if (null != mProgressBar) {
                    // At 100 the bar hides; any lower value, such as 40 after a new navigation,
                    // shows it again and sets that progress.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        if (View.GONE == mProgressBar.getVisibility()) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(webView, newProgress);
            }
        });
    }


    @OnClick({R.id.ll_back, R.id.ll_title, R.id.ll_finsh})
    public void onViewClicked(View view) {
        // ll_title is routed here too but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.ll_finsh:
            case R.id.ll_back:
                finish();
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onResume below, so the WebView is paused while the activity is stopped and
        // resumed when it returns to the front.
        if (myWebview != null) {
            myWebview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myWebview != null) {
            myWebview.onResume();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myWebview != null) {
            // destroy releases the WebView, which cannot be used after this call.
            myWebview.destroy();
        }
    }

    /**
     * Wraps body HTML in a full document whose styles cap images and videos at the screen width.
     */
    private String getHtmlData(String bodyHTML) {
        String startHead = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}" +
                "</style><style>video{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String endHead = "</body></html>";
        String head = "";    // 如果需要设置head，可以在这里设置
        String html = head + startHead + bodyHTML + endHead;
        return html;
    }

}

/*
 * Hosts a WebView that loads a mock-exam page, built from stored user, school, vehicle and ID-card
 * values plus a subject number. Loading is lazy: onViewCreated and setUserVisibleHint each set a
 * flag and call lazyLoad, and initData runs only when both flags are true. initData finds the
 * views, reads the subject and calls loadWebUrl. Links tapped in the page open in H5Activity
 * instead of loading here. goBack and reloadUrl let the host step back through history or switch
 * subject.
 */
package com.talmetor.jky.ui.main.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.ui.study.activity.H5Activity;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.getUidUtils;
import com.yanzhenjie.permission.Permission;

/*************************************
 *
 *模拟考试h5
 *
 *************************************/
@Deprecated
public class H5StudyFragment extends BaseFragment {
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private RelativeLayout rlTitle;
    private LinearLayout llBack;
    private TextView tvTitle;
    private String weburl;
    private String loadUrl;
    private int subject = 1;
    private String token;
    /**
     * isUIVisible and isCreateView together gate lazyLoad; both must be true for initData to run.
     */
    private boolean isUIVisible = false;
    private boolean isCreateView = false;
    private boolean isLoadNewUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.h5_study_fragment;
    }

    @Override
    protected void initPresenter() {


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreateView = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
            // Hiding clears isCreateView, so showing the fragment again does not reload until
            // onViewCreated runs once more. For example, create, show, hide, show loads the page
            // once.
            isCreateView = false;
        }

    }

    private void lazyLoad() {
        if (isCreateView && isUIVisible) {
            initData();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        // mRootView is inherited; without it there are no views to find.
        if (mRootView == null) {
            return;
        }
        mWebView = (WebView) mRootView.findViewById(R.id.hwebview_wb);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progressBar);
        llBack = (LinearLayout) mRootView.findViewById(R.id.back_ll);
        rlTitle = (RelativeLayout) mRootView.findViewById(R.id.title_ll);
        tvTitle = (TextView) mRootView.findViewById(R.id.tv_title_h5_study);
        // The WebView stays hidden until onProgressChanged reports 100, so a half-loaded page is
        // not shown.
        mWebView.setVisibility(View.GONE);
        llBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mWebView != null) {
                    mWebView.goBack();
                }
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The arguments override the field. reloadUrl writes its subject into them first, so
            // this read keeps that value.
            subject = arguments.getInt("subject");
        }
        loadWebUrl(subject);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The start page hides the title bar; any other page shows the bar with that
                // page's own title.
                if (url.contains("index.jsp")) {
                    rlTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setText(view.getTitle());
                    rlTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                H5Activity.startH5Activity(getActivity(), url, subject);
                // Returning true stops the WebView from loading the link itself, since H5Activity
                // has been started with it.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Records the requested URL for goBack. super then passes the URL string to
                    // the override above, so the link still goes to H5Activity.
                    loadUrl = request.getUrl().toString();
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mWebView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });


    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebUrl(final int subject) {
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        String uid = "";
        // With no token stored, the uid is the temporary device ID. Otherwise it is the mobile
        // number, or the user name if the mobile number is empty.
        if (StringUtils.isEmpty(token)) {
            uid = SharePreferencesUtils.getString(CustomeString.TEMPORARY_UID);
            if (StringUtils.isEmpty(uid)) {
                // With no device ID stored, storage permission is requested. The callback saves
                // the device ID and calls loadWebUrl again, which loads the page a second time.
                PermissionUtils.getPremissions(getActivity(), Permission.Group.STORAGE, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        SharePreferencesUtils.putString(CustomeString.TEMPORARY_UID, getUidUtils.readDeviceID(getActivity()));
                        loadWebUrl(subject);
                    }
                });
                // Read at once, before the permission callback may have stored anything, so this
                // load uses whatever the preference holds at that moment.
                uid = SharePreferencesUtils.getString(CustomeString.TEMPORARY_UID);

            }

        } else {
            if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.MOBILE))) {
                uid = SharePreferencesUtils.getString(CustomeString.MOBILE);
            } else {

                uid = SharePreferencesUtils.getString(CustomeString.USER_NAME);
            }
        }
        String studyType = "car";//显示学车时车型
        String schoolCode = null;//学校code
        String idCardNo = null;//身份证号码
        String vehicleType = SharePreferencesUtils.getString(CustomeString.VEHICLE_TYPE);

        if (!StringUtils.isEmpty(vehicleType)) {
            studyType = vehicleType;
        } else {
            studyType = "car";
        }
        schoolCode = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);

        idCardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
        // Query parameters are uid, schoolId (000 when there is no school code), type, subject and
        // idNumber. For example, subject 1 with no stored school or vehicle gives schoolId=000,
        // type=car and subject=1.
        weburl = "https://exam.example/MBC/theoerticalQuestion/index.jsp?uid=" + uid + "&schoolId=" + (StringUtils.isEmpty(schoolCode) ? "000" : schoolCode) + "&type=" + studyType + "&subject=" + subject + "&idNumber=" + idCardNo;
        WebSettings webSettings = mWebView.getSettings();
        //启用javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (mWebView != null) {
            mWebView.loadUrl(weburl);
        }
    }

    //判断是否可以返回上一层
    public boolean goBack() {
        // Returns true when the WebView did not step back: either it has no history, or the last
        // link recorded by the request-based override equals the start page address. Otherwise it
        // goes back one page and returns false.
        if (mWebView != null && mWebView.canGoBack()) {
            if ("https://exam.example/MBC/theoerticalQuestion/index.jsp?".equals(loadUrl)) {
                return true;
            } else {
                mWebView.goBack();
                return false;
            }
        } else {
            return true;
        }


    }

    public void reloadUrl(int subject) {
        this.subject = subject;
        // The subject is also stored in the arguments because initData reads it back from them and
        // would otherwise restore the old value.
        if (getArguments() != null) {
            getArguments().putInt("subject", subject);
        }
        initData();
    }

}

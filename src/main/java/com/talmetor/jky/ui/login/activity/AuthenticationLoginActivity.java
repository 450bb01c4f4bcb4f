/*
 * Runs a one-tap phone number login through the JVerification SDK and reports the outcome to the
 * activity that started this one. onCreate builds the views and calls loginAuth, which checks that
 * the SDK can verify, installs the custom authorization page from getPortraitConfig and opens it.
 * A 6000 result hands the returned content to the presenter, and its returnAuthLogin answer sets
 * result 1021 with a LoginBean. Any other code except 6002 goes to toFailedActivigy. The shared
 * resultCode field records which path closed the page, so the page-close event knows whether to
 * write the default 1023 result before finishing.
 */
package com.talmetor.jky.ui.login.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.BarUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.login.contract.AuthLoginContract;
import com.talmetor.jky.ui.login.presenter.AuthLoginPresenter;
import com.talmetor.jky.utils.DisplayUtil;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.ScreenAdapterUtil;

import java.text.DecimalFormat;

public class AuthenticationLoginActivity extends BaseActivity<AuthLoginPresenter> implements View.OnClickListener,AuthLoginContract {
    private static final String TAG = "MainActivity";
    private Button btn_login;
    private CheckBox isDialogModeCB;
    private boolean isShowingNav;
    private TextView tvLog;
    private Button btnGetToken;
    private Button btnPreLogin;
    private AlertDialog alertDialog;
    /**
     * Vertical offset of the privacy text, in dp, computed in getPortraitConfig from the scaled
     * screen height.
     */
    private int privacyOffsetY;
    private static final String LOGIN_CODE = "login_code";
    private static final String LOGIN_CONTENT = "login_content";
    private static final String LOGIN_OPERATOR = "login_operator";
    /**
     * Sentinel returned by getInt when a bundle holds no login code, so initLoginResult can tell
     * "no result yet" apart from any real code.
     */
    private static final int LOGIN_CODE_UNSET = -1562;
    /**
     * Static, so the last SDK result outlives this instance and is shown again by onResume of a
     * later instance. It starts as an empty Bundle, which yields LOGIN_CODE_UNSET and shows
     * nothing.
     */
    private static Bundle stateBundle = new Bundle();
    private static final int CENTER_ID = 1000;
    /**
     * Passed to loginAuth as the SDK's auto-finish flag; with false, the page is closed here
     * through dismissLoginAuthActivity.
     */
    private boolean autoFinish = false;
    /**
     * 1023 is the default and the close-button value; 1022 marks "other login" or failure; 1021
     * marks a completed login. The page-close event writes a result only while this is still 1023.
     */
    private int resultCode = 1023;
    @Override
    public void initPresenter() {
        mPresenter.setVM( this );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run after super.onCreate so the layout is inflated before findViewById, and it ends
        // by starting the SDK login.
        initView();
    }

    private void initView() {
        tvLog = findViewById(R.id.tv_log);
        tvLog.setOnClickListener(this);
        btnGetToken = findViewById(R.id.btn_get_token);
        btnGetToken.setOnClickListener(this);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        btnPreLogin = findViewById(R.id.btn_pre_login);
        btnPreLogin.setOnClickListener(this);
        isDialogModeCB = findViewById(R.id.cb_dialog_mode);
        findViewById(R.id.cb_auto_finish).setOnClickListener(this);
        findViewById(R.id.btn_del_pre_login_cache).setOnClickListener(this);
        // The listener fires only when insets are dispatched, so isShowingNav keeps its false
        // start value until then and reflects only the latest report.
        isNavigationBarExist(this, new OnNavigationStateListener() {
            @Override
            public void onNavigationState(boolean show,int height) {
                isShowingNav = show;
            }
        });
        loginAuth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (stateBundle != null) {
            // Replays the most recent SDK result into tvLog each time the activity comes to the
            // front.
            initLoginResult(stateBundle);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent( intent );
        if (intent.getExtras() != null) {
            initLoginResult(intent.getExtras());
        }
    }

    private void initLoginResult(Bundle bundle) {
        int code = bundle.getInt(LOGIN_CODE, LOGIN_CODE_UNSET);
        // Only a bundle that actually carries a login code updates the log text.
        if (code != LOGIN_CODE_UNSET) {
            String content = bundle.getString(LOGIN_CONTENT);
            String operator = bundle.getString(LOGIN_OPERATOR);
            // tvLog is null until initView has run.
            if (tvLog != null) {
                tvLog.setText("[" + code + "]message=" + content + ", operator=" + operator);
            }
        }
    }

    private void loginAuth() {
        // If the SDK reports that verification can't be used, the activity closes without setting
        // a result or showing the page.
        boolean auth = JVerificationInterface.checkVerifyEnable(this);
        if (!auth) {
            finish();
            return;
        }
        // The UI config has to be installed before loginAuth so the page opens with the custom
        // layout.
        setUIConfig();
        JVerificationInterface.loginAuth(this, autoFinish, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                Log.d(TAG, "[" + code + "]message=" + content + ", operator=" + operator);
                Bundle bundle = new Bundle();
                bundle.putInt(LOGIN_CODE, code);
                bundle.putString(LOGIN_CONTENT, content);
                bundle.putString(LOGIN_OPERATOR, operator);
                // Every callback result is stored in the static bundle, whatever its code, so
                // onResume can show it later.
                stateBundle = bundle;
                if (code == 6000) {
                    // The content string from a 6000 result is the only input the presenter gets
                    // for the server login.
                    mPresenter.authUserLogin(content);
                } else if (code == 6002) {

                } else {
                    // Any code other than 6000 and 6002 closes both the SDK page and this
                    // activity.
                    toFailedActivigy(code,content);
                }
            }
        }, new AuthPageEventListener() {

            @Override
            public void onEvent(int cmd, String msg) {
                if (cmd == 1) {
                    // Posting to tvLog queues the work on the main thread, where setResult and
                    // finish are called.
                    tvLog.post(new Runnable() {
                        @Override
                        public void run() {
                            // When returnAuthLogin has already run, resultCode is 1021 and its
                            // result stays in place; with 1022 no result is written here.
                            if(resultCode == 1023){
                                Intent intent =  new Intent();
                                setResult(resultCode,intent);
                            }
                            finish();
                        }
                    });
                }
                Log.d(TAG, "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    private void setUIConfig() {
        //自定义UI配置
        JVerifyUIConfig portraitConfig = getPortraitConfig();
        JVerificationInterface.setCustomUIWithConfig(portraitConfig);
    }

    private JVerifyUIConfig getPortraitConfig() {
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        int height = DisplayUtil.getScreenHeightH(this);
        int navBarHeight = BarUtils.getNavBarHeight();
        int statBarHeight = BarUtils.getStatusBarHeight();
        // Layout is computed in dp against a 667 dp reference height, so every offset scales with
        // the screen.
        int uiHeight = px2dp(this, height);
        if (uiHeight < 667) { //高度至少按667计算
            uiHeight = 667;
        }

        // Each offset is the reference value scaled by uiHeight/667 and rounded by DecimalFormat's
        // default half-even mode. At 800 dp: number 223, slogan 270, login button 360, other-login
        // view 432.
        int numberTop = Integer.parseInt(new DecimalFormat("0").format(uiHeight * 186d / 667));
        int sloganTop = Integer.parseInt(new DecimalFormat("0").format(uiHeight * 225d / 667));
        int loginbtnTop = Integer.parseInt(new DecimalFormat("0").format(uiHeight * 300d / 667));
        int headViewTop = Integer.parseInt(new DecimalFormat("0").format(uiHeight * 360d / 667));
        // Space left below the other-login view, less 100 scaled dp and less the nav bar when
        // shown. At 667 dp with no nav bar: 667 - 360 - 100 = 207; at 800 dp: 800 - 432 - 120 =
        // 248.
        privacyOffsetY = uiHeight - headViewTop
                - Integer.parseInt(new DecimalFormat("0").format(uiHeight * 100d / 667))
                - (isShowingNav ? px2dp(this, navBarHeight) : 0);
        TextView mTvOtherLogin = new TextView(this);
        mTvOtherLogin.setText("其他方式登录");
        mTvOtherLogin.setTextColor(ResourceUtils.getColor(R.color.color_333333));
        mTvOtherLogin.setGravity(Gravity.CENTER);
        mTvOtherLogin.setBackground(ResourceUtils.getDrawable(R.drawable.shape_auth_other_login_bg));//带边框的样式
        RelativeLayout.LayoutParams mTvOtherLoginParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTvOtherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        final ImageView loadingView = new ImageView(getApplicationContext());
        loadingView.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(loadingLayoutParams);

        Animation loadingAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.umcsdk_anim_loading);

        // The other-login view is placed headViewTop dp from the top, pushed down by the status
        // bar height on notched screens.
        mTvOtherLoginParams.setMargins(0, dp2Pix(this, headViewTop)
                + (ScreenAdapterUtil.hasNotchScreen(this) ? statBarHeight : 0), 0, 0);
        mTvOtherLogin.setLayoutParams(mTvOtherLoginParams);

        //自定义关闭按钮;
        ImageView btnClose = new ImageView(this);
        btnClose.setImageResource(R.mipmap.track_close);
        btnClose.setPadding(dp2Pix(this, 20), dp2Pix(this, 20)
                , dp2Pix(this, 30), dp2Pix(this, 20));

        RelativeLayout.LayoutParams service_parems = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        service_parems.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        service_parems.topMargin = dp2Pix(this, 12);
        btnClose.setLayoutParams(service_parems);
        uiConfigBuilder
                .setStatusBarHidden(true)
                .setAuthBGImgPath("main_bg") //页面背景
                .setNavHidden(true)
                .setLogoHidden(true)
                .setNumberColor(ResourceUtils.getColor(R.color.color_333333))
                .setNumberSize(29)
                .setSloganTextColor(ResourceUtils.getColor(R.color.color_999999))
                .setSloganTextSize(12)
                .setLogBtnText("本机号码一键登录") //登录按钮文字
                .setLogBtnWidth(252) //宽度
                .setLogBtnHeight(46)
                .setLogBtnTextColor(ResourceUtils.getColor(R.color.color_ffffff))
                .setLogBtnImgPath("shape_auth_login_bg")

                .setAppPrivacyOne("隐私权政策", "http://203.0.113.10:83/privates/ysys.html?1122")
                .setAppPrivacyTwo("服务协议", "http://203.0.113.10:83/privates/ysfw.html")
                .setAppPrivacyColor(ResourceUtils.getColor(R.color.color_999999), ResourceUtils.getColor(R.color.color_4367C7))
                .setPrivacyState(true)
                .setPrivacyTextSize(10)
                .setPrivacyCheckboxSize(12)
                .setUncheckedImgPath("icon_auth_login_uncheck")
                .setCheckedImgPath("icon_auth_login_check")
                .setPrivacyNavColor(ResourceUtils.getColor(R.color.color_47b579))
                .setPrivacyStatusBarColorWithNav(true)//授权页隐私页设置沉浸式通栏
                .setNumFieldOffsetY(numberTop)
                .setSloganOffsetY(sloganTop)
                .setLogBtnOffsetY(loginbtnTop)
                .setPrivacyOffsetY(privacyOffsetY)
                .setLoadingView(loadingView, loadingAnim)
                .enableHintToast(true, SuperToast.getToast("请勾选同意《驾考学院服务协议》及《隐私政策》后再登录", Toast.LENGTH_SHORT, SuperToast.POSITION_CENTER));

        // Choosing another login method marks resultCode 1022 before dismissing the page, so the
        // close event won't write the 1023 result.
        uiConfigBuilder.addCustomView(mTvOtherLogin, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                resultCode = 1022;
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        // The close button restores 1023, so the close event writes that code with an empty Intent
        // before finishing.
        uiConfigBuilder.addCustomView(btnClose, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                resultCode = 1023;
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        return uiConfigBuilder.build();
    }

    public void showLoadingDialog() {
        // Any earlier dialog is dismissed first, so alertDialog refers to at most one showing
        // dialog.
        dismissLoadingDialog();

        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back and search keys are consumed so the loading dialog can't be closed while a
                // request runs; other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        alertDialog.show();
        // The content view is set after show because AlertDialog builds its window content while
        // it is first shown, which would replace an earlier layout.
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoadingDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

    }

    private int dp2Pix(Context context, float dpValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adds 0.5 before truncating to round to the nearest pixel: 20 dp at density 2.75
            // gives 55.5, which becomes 55. If reading the density throws, the dp value is
            // returned unchanged.
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds the same way in reverse: 2340 px at density 3.0 gives 780.5, which becomes 780
        // dp.
        return (int) (pxValue / scale + 0.5f);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        dismissLoadingDialog();
    }

    /**
     * Works only on API 20 and above. The bottom inset is compared with BarUtils' nav bar height:
     * equal means the bar is shown. Insets larger than that height are not reported.
     */
    public static void isNavigationBarExist(Activity activity, final OnNavigationStateListener onNavigationStateListener) {

        if (activity == null) return;
        // The expected bar height is read once and captured for every later insets callback.
        final int height = BarUtils.getNavBarHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    int bottomInset = 0;
                    boolean isNavigationBarExist = false;
                    if (insets != null) {
                        bottomInset = insets.getSystemWindowInsetBottom();
                        isNavigationBarExist = bottomInset == height ? true : false;
                    }
                    if (onNavigationStateListener != null && bottomInset <= height) {
                        onNavigationStateListener.onNavigationState(isNavigationBarExist, bottomInset);
                    }
                    return insets;
                }
            });
        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    @Override
    public void returnAuthLogin(LoginBean loginBean) {
        // Set before the page is dismissed, so the page-close event sees 1021 and keeps this
        // result instead of writing 1023.
        resultCode = 1021;
        Intent intent =  new Intent();
        Bundle bundle =  new Bundle();
        bundle.putParcelable("loginBean",loginBean);
        intent.putExtras(bundle);
        setResult(1021,intent);
        dismissLoadingDialog();
        JVerificationInterface.dismissLoginAuthActivity();
    }
    /**
     * Marks 1022 and closes both the SDK page and this activity; code and content only reach it as
     * arguments.
     */
    private void toFailedActivigy(int code, String content){
        resultCode = 1022;
        JVerificationInterface.dismissLoginAuthActivity();
        finish();
    }
}

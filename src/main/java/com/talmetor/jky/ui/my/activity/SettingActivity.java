/*
 * Runs the settings screen: it shows the cache size, refreshes the unread-notification badge,
 * clears the cache, opens help and password screens and logs the user out. onCreate builds the
 * title bar and a light status bar first. initData then reads the stored token, fills in the cache
 * size and asks SettingPresenter for notification types, whose answer comes back through
 * returnNotificationTypeList. A non-empty stored token is the logged-in test for both logout and
 * password change. Logout sends the request through the presenter and at once wipes the stored
 * account values, posts two login events, opens HomeActivity2 and finishes, without waiting for
 * returnLogOut.
 */
package com.talmetor.jky.ui.my.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.BarUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.EventBusLoginBean;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.framents.CommunityFragment;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.HomeActivity2;
import com.talmetor.jky.ui.my.contract.SettingContract;
import com.talmetor.jky.ui.my.presenter.SettingPresenter;
import com.talmetor.jky.utils.CleanMessageUtil;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.TitleBarQuestions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract {
    //退出登录
    @Bind(R.id.tv_exit_login)
    TextView tvExitLogin;
    /**
     * Shows the total cache size on start and "0M" after a successful clear.
     */
    @Bind(R.id.tv_clear_cache)
    TextView tvClearCache;
    @Bind(R.id.rl_help)
    RelativeLayout rlHelp;

    @Bind(R.id.rl_reset_password)
    RelativeLayout rlResetPassword;

    @Bind(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;

    /**
     * Built in initView, which onCreate runs before initData sends the request whose answer
     * updates this bar's badge.
     */
    private TitleBarQuestions mTitleBar;

    /**
     * Read once in initData for the notification request; the click handlers read the token from
     * preferences again, so a later login or logout is seen there.
     */
    private String token;
    /**
     * Created anew on each cache-clear click.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    /**
     * Registers this activity with the presenter so that the return callbacks below receive its
     * results.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化视图
        initView();
        //初始化数据
        initData();
    }

    private void initView() {
        mTitleBar = new TitleBarQuestions(this)
                .setTitleText("设置")
                .setShowPush();

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
    }

    private void initData() {
        // Any exception from reading the token, measuring the cache or calling the presenter is
        // printed and the remaining steps are skipped, so the screen still opens.
        try {
            //从本地取出token
            token = SharePreferencesUtils.getString(CustomeString.TOKEN);
            String total = CleanMessageUtil.getTotalCacheSize(mActivity);
            tvClearCache.setText(total);
            mPresenter.getNotificationTypeList(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_clear_cache, R.id.rl_help, R.id.rl_reset_password, R.id.tv_exit_login})
    public void onViewClicked(View view) {
        // One handler serves all four bound views; the view id decides the action.
        switch (view.getId()) {
            case R.id.tv_exit_login:
                // An empty stored token means nobody is logged in, so a toast replaces the confirm
                // dialog.
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    showDialog();
                } else {
                    SuperToast.showShortMessage("您还没有登录！");
                }

                break;
            case R.id.rl_clear_cache:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在清理缓存...");
                progressDialog.show();
                // Clearing runs inside this call on the UI thread, after the dialog is shown; the
                // label is reset to "0M" only when it returns true.
                boolean clearAllCache = CleanMessageUtil.clearAllCache(mActivity);
                if (clearAllCache) {
                    progressDialog.dismiss();
                    tvClearCache.setText("0M");
                }
                break;
            case R.id.rl_help:
                UiUtil.openActivity(this, AboutUsActivity.class);
                break;
            case R.id.rl_reset_password:
                // Without a token the user is sent to log in rather than to the password form.
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(this, ModifyPasswordActivity.class);
                } else {
                    UiUtil.openActivity(this, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Builds the logout confirmation; only the positive button does anything beyond dismissing the
     * dialog.
     */
    private void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        builder.setMessage("确定要退出吗?");

        builder.setTitle("提示");

        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //取消别名
                JPushInterface.deleteAlias(SettingActivity.this, 201);
                dialog.dismiss();
                // Id and token are read from preferences here because loginOutSuccess below blanks
                // them.
                String userId = SharePreferencesUtils.getString(CustomeString.ID);
                String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                // logOut is started but loginOutSuccess runs straight after, so the local logout
                // happens whatever the server answers; returnLogOut does nothing.
                mPresenter.logOut(userId, token);
                loginOutSuccess();
            }
        });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String errorMsg) {

    }

    @Override
    public void returnLogOut(NullBean nullBean) {

    }

    @Override
    public void returnUpdataUserInfoStatus(NullBean nullBean) {

    }

    @Override
    public void returnUserInfo(LoginBean modifyUserInfoBean) {

    }

    @Override
    public void returnNotificationTypeList(List<NotificationType> bean) {
        // A null list leaves the stored count and the badge unchanged; an empty one sets both to
        // 0. Example: unread counts 2, 0 and 5 sum to 7, which is stored under "unReadNum" and
        // shown on the title bar.
        if (bean != null) {
            int unReadNum = 0;
            for (int i = 0; i < bean.size(); i++) {
                unReadNum += bean.get(i).getUnreadNum();
            }

            SharePreferencesUtils.putInt("unReadNum", unReadNum);
            mTitleBar.updataPush(unReadNum);
        }
    }

    @Override
    public void returnUpLoadImageStatus(String upLoadHeadImage) {

    }


    /**
     * Every account value is blanked before the events are posted and HomeActivity2 opens, so
     * anything reacting to them reads empty values. Each key is set to an empty string, which the
     * token checks above treat as logged out, while "ZTGG" is set to "1" and the cached
     * "user_info" entry is removed.
     */
    private void loginOutSuccess() {
        SharePreferencesUtils.putString(this, CustomeString.CUSTOMER_UID, "");
        SharePreferencesUtils.putString(this, CustomeString.TOKEN, "");
        SharePreferencesUtils.putString(this, CustomeString.USER_IMAGE, "");
        SharePreferencesUtils.putString(this, CustomeString.SCHOOL_CODE, "");
        SharePreferencesUtils.putString(this, CustomeString.ID, "");
        SharePreferencesUtils.putString(this, CustomeString.USER_ID, "");
        SharePreferencesUtils.putString(this, CustomeString.USER_NAME, "");
        SharePreferencesUtils.putString(this, CustomeString.MOBILE, "");
        SharePreferencesUtils.putString(this, CustomeString.STUDENT_ID, "");
        SharePreferencesUtils.putString(this, CustomeString.SCHOOL_NAME, "");
        SharePreferencesUtils.putString(this, CustomeString.SCHOOL_ID, "");
        SharePreferencesUtils.putString(this, CustomeString.VEHICLE_TYPE, "");
        SharePreferencesUtils.putString(this, CustomeString.LICENSE_TYPE, "");
        SharePreferencesUtils.putString(this, CustomeString.BINDING_TYPE, "");
        SharePreferencesUtils.putString(this, CustomeString.TRAINING_STAGE, "");
        SharePreferencesUtils.putString(this, CustomeString.SUBJECT, "");
        SharePreferencesUtils.putString(this, CustomeString.PRODUCT_ID, "");
        SharePreferencesUtils.putString(this, CustomeString.CARD_NO, "");
        SharePreferencesUtils.putString(this, CustomeString.CREATE_TIME, "");
        SharePreferencesUtils.putString(this, CustomeString.IS_USED_CENTER_CONTROL, "");
        SharePreferencesUtils.putString(this, CustomeString.ROBOT_CODE, "");
        SharePreferencesUtils.putString(this, CustomeString.NICK_NAME, "");
        SharePreferencesUtils.putString(this, CustomeString.REAL_NAME, "");
        SharePreferencesUtils.putString(this, CustomeString.USER_AGE, "");
        SharePreferencesUtils.putString(this, CustomeString.USER_CONSTELLATION, "");
        SharePreferencesUtils.putString(this, CustomeString.USER_DOMICILE, "");
        SharePreferencesUtils.putString(this, "ZTGG", "1");
        ACache.get(this).remove("user_info");
        // Two EventBusLoginBean events go out, code 2 then code 1, both carrying
        // CustomeString.TAB_ONE.
        EventBus.getDefault().post(new EventBusLoginBean(2, CustomeString.TAB_ONE));
        EventBus.getDefault().post(new EventBusLoginBean(1, CustomeString.TAB_ONE));
        SuperToast.showShortMessage("退出成功");
        UiUtil.openActivity(this, HomeActivity2.class);

        CommunityFragment.isFirst = true;
        // finish removes the settings screen, so going back from HomeActivity2 does not return to
        // it.
        finish();
    }

}

/*
 * Shows the about-and-help screen, with the app version, policy and feedback pages, a phone call
 * behind a permission request, and the title bar's unread badge. onCreate fills in the version and
 * asks the presenter for notification types, then builds the title bar. The presenter answers
 * through returnNotificationTypeList, which sums the unread counts into preferences and the badge.
 * Clicks arrive in onClick, which branches by view id into web screens or the call dialog.
 */
package com.talmetor.jky.ui.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.TDevice;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.activity.HWebViewNullActivity;
import com.talmetor.jky.ui.main.contract.MessageListActivityContract;
import com.talmetor.jky.ui.main.presenter.MessageListActivityPresenter;
import com.talmetor.jky.ui.study.activity.H5Activity;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.BottomDialog;

import java.util.List;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity<MessageListActivityPresenter> implements MessageListActivityContract {

    @Bind(R.id.tv_version_name)
    TextView mTvVersionName;

    @Bind(R.id.rl_company_web)
    RelativeLayout rlCompanyWeb;

    @Bind(R.id.rl_call_we)
    RelativeLayout rlCallWe;
    private TitleBarQuestions mTitleBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initData writes to mTvVersionName right after this, so the views must already be bound
        // when super.onCreate returns.
        super.onCreate(savedInstanceState);
        initData();
        // mTitleBar is created here, after the notification request in initData;
        // returnNotificationTypeList writes its badge through this field.
        initView();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    @OnClick({ R.id.rl_tu_cao, R.id.rl_rights_of_privacy, R.id.rl_service, R.id.rl_company_web, R.id.rl_call_we})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_company_web:
                break;
            case R.id.rl_call_we:
                // callPhone runs only from the permission callback, so the call dialog appears
                // only when PermissionUtils reaches that callback for CALL_PHONE.
                PermissionUtils.getPremission(this, android.Manifest.permission.CALL_PHONE, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        callPhone();
                    }
                });
                break;

            case R.id.rl_rights_of_privacy://隐私政策
                // A rapid repeat tap returns early, so only one web screen opens; the page and the
                // title are handed over under the keys weburl and titleStr.
                if (FastClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("weburl", "http://203.0.113.10:83/privates/ysys.html?1122");
                bundle.putString("titleStr", "隐私权政策");
                UiUtil.openActivity(this, HWebViewNullActivity.class, bundle);
                break;
            case R.id.rl_service://服务协议
                if (FastClickUtils.isFastClick()) return;
                Bundle bundle1 = new Bundle();
                bundle1.putString("weburl", "http://203.0.113.10:83/privates/ysfw.html");
                bundle1.putString("titleStr", "服务协议");
                UiUtil.openActivity(this, HWebViewNullActivity.class, bundle1);
                break;
            case R.id.rl_tu_cao://爆料吐槽
                if (FastClickUtils.isFastClick()) return;
                // The saved token and user ID are appended to the query string exactly as
                // getString returns them from preferences.
                String url_tucao = "http://app.example/MBC/theoerticalQuestion/complaints.jsp?token=" + SharePreferencesUtils.getString(CustomeString.TOKEN) + "&infoId=" + SharePreferencesUtils.getString(CustomeString.ID);
                H5Activity.startH5Activity(AboutUsActivity.this, url_tucao);
                break;
        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int what, String errorMessage) {
    }

    private void initData() {
        String versionName = TDevice.getVersionName();
        // The version gets a "V " prefix, so a version name of 2.1 shows as V 2.1.
        mTvVersionName.setText("V " + versionName);
        //获取未读信息数量
        mPresenter.getNotificationTypeList(SharePreferencesUtils.getString(CustomeString.TOKEN));
    }


    private void initView() {
        mTitleBar = new TitleBarQuestions(this).setTitleText("帮助与反馈").setShowPush();
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Builds a dialog from the dialog_showpicture layout; a tap on its image or outside the dialog
     * closes it.
     */
    private void showPicture() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_showpicture, null);
        ImageView qrImage = view.findViewById(R.id.erweima_icon);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void callPhone() {
        // Only the third listener method acts; the first two do nothing for this dialog.
        BottomDialog mAddressDialog = new BottomDialog(this, 1);
        mAddressDialog.setListener(new BottomDialog.OnClickListener() {
            @Override
            public void tvIdcardCilckListener() {
            }

            @Override
            public void tvPassportCilckListener() {
            }

            @Override
            public void tvOverseasCilckListener() {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel: 000 - 00000000");
                intent.setData(data);
                // The dialer intent starts only when CALL_PHONE is granted at the moment of the
                // tap; otherwise the tap does nothing.
                if (ActivityCompat.checkSelfPermission(AboutUsActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }
        });
        mAddressDialog.show();
    }

    @Override
    public void returnNotificationTypeList(List<NotificationType> data) {
        // A null list leaves the stored count and the badge untouched, while an empty list stores
        // and shows 0.
        if (data != null) {
            int unReadTotal = 0;
            for (int i = 0; i < data.size(); i++) {
                // Counts are summed over every type. For example, unread numbers 2, 0 and 5 give
                // 7, which is saved under unReadNum and shown on the title bar.
                unReadTotal = unReadTotal + data.get(i).getUnreadNum();
            }
            SharePreferencesUtils.putInt("unReadNum", unReadTotal);
            mTitleBar.updataPush(unReadTotal);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aboutus_activity;
    }
}

/*
 * Shows the signed-in student's registration details, or a prompt to register when no school id is
 * stored. onCreate styles the status and title bars and hides the training-progress row for one
 * school code. It then asks the presenter for notification types, and either fills the labels from
 * the cached user JSON through setUserInfo or opens showNoticeDialog. The presenter answers
 * through returnNotificationTypeList, which writes the unread total onto the title bar, so
 * mTitleBar must exist before that request is sent.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.activity.SignUpSchoolActivity;
import com.talmetor.jky.ui.main.contract.MessageListActivityContract;
import com.talmetor.jky.ui.main.presenter.MessageListActivityPresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.google.gson.Gson;

import java.util.List;

/**
 * 报名信息界面
 */
public class RegistrationInfoActivity extends BaseActivity<MessageListActivityPresenter> implements MessageListActivityContract {

    @Bind(R.id.tv_name)//姓名
            TextView tvName;
    @Bind(R.id.tv_card_id)//身份证号码
            TextView tvCardId;
    @Bind(R.id.tv_cell_phone)//手机号
            TextView tvCellPhone;
    @Bind(R.id.tv_baoming_riqi)//报名日期
            TextView tvBaomingRiqi;
    @Bind(R.id.tv_car_type)//车型
            TextView tvCarType;
    @Bind(R.id.tv_baoming_laiyuan)//来源渠道
            TextView tvBaomingLaiyuan;
    @Bind(R.id.tv_training_progress)//培训进度
            TextView tvTrainingProgress;
    @Bind(R.id.tv_bao_ming_jia_xiao)//驾校
            TextView tvBaoMingJiaXiao;
    @Bind(R.id.ll_training_progress)
    LinearLayout llTrainingProgress;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    // 此驾校编号不显示培训进度
    private String liAnSchoolId = "0001";
    /**
     * Built in onCreate before the notification request, because returnNotificationTypeList writes
     * the unread badge into it.
     */
    private TitleBarQuestions mTitleBar;
    /**
     * Assigned when showNoticeDialog builds the dialog; both button handlers dismiss the dialog
     * through this field.
     */
    private CustomDialog customDialog;// 弹出框

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registrationinfo_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        mTitleBar = new TitleBarQuestions(this)
                .setTitleText("报名信息")
                .setShowPush();
        // The empty default means a missing school code cannot match liAnSchoolId, so the progress
        // row stays visible.
        String string = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE,"");
        if (liAnSchoolId.equals(string)) {
            llTrainingProgress.setVisibility(View.GONE);
        }

        // 获取通知类型列表
        mPresenter.getNotificationTypeList(SharePreferencesUtils.getString(CustomeString.TOKEN));


        // An empty stored school id is taken as not yet registered, so the details are hidden and
        // the sign-up prompt is shown instead of the details.
        if (StringUtils.isEmpty(SharePreferencesUtils.getString(this, CustomeString.SCHOOL_ID))) {
            showNoticeDialog();
        } else {
            setUserInfo();
        }

    }


    private String[] cxs = new String[]{"car", "truck", "bus"};


    /**
     * 赋值用户信息并显示
     */
    private void setUserInfo() {
        //得到当前的用户
        String userInfo = ACache.get(this).getAsString("user_info");
        //为空则不显示
        if (!StringUtils.isEmpty(userInfo)) {
            LoginBean loginBean = new Gson().fromJson(userInfo, LoginBean.class);
            tvName.setText(loginBean.getInfo().getRealname());// 姓名
            tvCardId.setText(loginBean.getInfo().getCardNo());// 身份证号
            tvCellPhone.setText(loginBean.getInfo().getMobile());// 手机号
            String applyDate = loginBean.getInfo().getApplyDate();// 报名日期
            // Keeps only the date part of a timestamp, so a value shaped like yyyy-MM-ddTHH:mm:ss
            // is cut to yyyy-MM-dd; a value without "T" is shown as stored.
            if (applyDate.contains("T")) {
                applyDate = applyDate.split("T")[0];
            }
            tvBaomingRiqi.setText(applyDate);// 报名日期
            tvCarType.setText(loginBean.getInfo().getProName());// 车型
            tvBaomingLaiyuan.setText(loginBean.getInfo().getSource());// 来源
            tvTrainingProgress.setText(loginBean.getInfo().getSubject());// 培训进度
            tvBaoMingJiaXiao.setText(loginBean.getSchool().getName());// 驾校
        }
    }

    @Override
    public void returnNotificationTypeList(List<NotificationType> notificationTypeList) {
        // 消息获取后显示在这
        if (notificationTypeList != null) {
            // Sums the unread counts over all notification types; for example, types with 2, 0 and
            // 3 unread give 5.
            int unReadNum = 0;

            for (int i = 0; i < notificationTypeList.size(); i++) {
                unReadNum += notificationTypeList.get(i).getUnreadNum();
            }
            // The sum is saved in preferences as well as shown, so it stays available after this
            // screen finishes.
            SharePreferencesUtils.putInt("unReadNum", unReadNum);
            mTitleBar.updataPush(unReadNum);
        }
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }

    /**
     * 未报名时弹出提示框
     */
    private void showNoticeDialog() {
        // The details container is hidden first, so no blank labels sit behind the dialog.
        llContent.setVisibility(View.GONE);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("您当前还未报名，快快去报名吧");
        builder.setTitle("提示");
        // Opens the school sign-up screen, then dismisses the dialog and finishes this screen, so
        // going back does not return to an empty registration page.
        builder.setPositiveButton("这就去", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiUtil.openActivity(RegistrationInfoActivity.this, SignUpSchoolActivity.class);
                customDialog.dismiss();
                finish();
            }
        });
        // Declining also closes this screen, since there are no details to show.
        builder.setNegativeButton("再等等", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
                finish();
            }
        });
        // The built dialog is kept in customDialog because both click listeners dismiss it through
        // that field rather than through the DialogInterface they receive.
        customDialog = builder.create();
        customDialog.show();
    }
}

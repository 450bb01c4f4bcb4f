/*
 * Shows the outcome of a batch of class bookings passed in the launching Intent. onCreate reads a
 * MultipleAppBean under "result" and a tip message under "msg". It counts how many entries
 * succeeded and how many failed, and groups the failed lessons by training date into one sentence.
 * setStatus then colours the two action buttons by the status field, and initView sets up the
 * status bar. The buttons either open the training records screen or close this one.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.MultipleAppBean;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.contract.AboutClassResultContract;
import com.talmetor.jky.ui.study.presenter.AboutClassResultPresenter;
import com.talmetor.jky.utils.ResourceUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约结果页
 */
public class AboutClassResultActivity extends BaseActivity<AboutClassResultPresenter> implements AboutClassResultContract {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_class_result;
    }

    /**
     * Hands this activity to the presenter as its view, so results the presenter reports come back
     * through the contract methods.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Bind(R.id.tv_about_status)
    TextView tvAboutStatus;
    @Bind(R.id.tv_status_tip)
    TextView tvStatusTip;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.tv_check_reasons)
    TextView tvCheckReasons;//查看原因
    @Bind(R.id.tv_go_on)
    TextView tvGoOn;//继续预约
    @Bind(R.id.tv_subscribe)
    TextView tvSubscribe;//预约内容
    @Bind(R.id.tv_success_title)
    TextView tvSuccessTitle;
    @Bind(R.id.tv_success_num)
    TextView tvSuccessNum;
    @Bind(R.id.tv_fail_title)
    TextView tvFailTitle;
    @Bind(R.id.tv_fail_num)
    TextView tvFailNum;
    @Bind(R.id.tv_surplus_title)
    TextView tvSurplusTitle;
    @Bind(R.id.tv_surplus_num)
    TextView tvSurplusNum;
    @Bind(R.id.tv_about_course_fail_des)
    TextView tvAboutCourseFailDes;//申请反馈
    @Bind(R.id.tv_tip)
    TextView tvTip;//顶部提示信息
    @Bind(R.id.tv_fail_des_title)
    TextView tvFailDesTitle;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * status picks the button colours in setStatus: 0 gives green, 1 gray, and any other value
     * orange.
     */
    private int status = 0;//0 代表预约成功 1代表失败  -1 代表未知
    private String msg;//顶部提示信息
    private String usedClassHour;//已经上课的课时
    private String surplusClassHourassHour;//剩余的课时

    private String coachName;
    private int successNum;//成功次数
    private int failNum;//失败次数

    /**
     * The bean is read only when the Intent, its extras and the "result" Parcelable are all
     * present. Otherwise the counters keep their defaults, but setStatus and initView still run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                MultipleAppBean multipleAppBean = extras.getParcelable("result");
                msg = extras.getString("msg");
                if (multipleAppBean != null) {
                    status = 0;
                    usedClassHour = multipleAppBean.getUsedClassHour();
                    surplusClassHourassHour = multipleAppBean.getSurplusClassHour();
                    List<MultipleAppBean.ListBean> listBeans = multipleAppBean.getList();
                    int size = listBeans.size();
                    // The total shown is the list size, so it always equals successNum + failNum.
                    tvSubscribe.setText(size + "");
                    successNum = 0;
                    failNum = 0;
                    // LinkedHashMap keeps dates in the order their first failure appears, so the
                    // summary lists dates in list order rather than hash order.
                    Map<String, String> failClassMap = new LinkedHashMap<>();
                    for (int i = 0; i < size; i++) {
                        MultipleAppBean.ListBean listBean = listBeans.get(i);
                        String sucStatus = listBean.getStatus();//"Failed","Success"
                        // The status compare ignores case. Any value other than "Success",
                        // including null, counts as a failure.
                        if ("Success".equalsIgnoreCase(sucStatus)) {
                            successNum++;//Success
                        } else {
                            failNum++;//Failed
                            MultipleAppBean.ListBean.ReturnValueBean returnValue = listBean.getReturnValue();
                            // coachName is overwritten on each failure, so the summary names the
                            // coach of the last failed entry.
                            coachName = returnValue.getCoachName();
                            String trainDate = returnValue.getTrainDate();
                            String trainInformation = returnValue.getTrainInformation();//第7 8 9 10节课
                            // Lessons on an already seen date are joined with "、". For example,
                            // failures (D, "第7 8节") then (D, "第9 10节") leave D mapped to "第7 8节、第9
                            // 10节".
                            if (failClassMap.containsKey(trainDate)) {
                                String trainInformation1 = failClassMap.get(trainDate);
                                failClassMap.put(trainDate, trainInformation1 + "、" + trainInformation);
                            } else {
                                failClassMap.put(trainDate, trainInformation);
                            }
                        }
                    }
                    tvSurplusNum.setText(surplusClassHourassHour + "");
                    // Concatenating "" passes a String, so setText shows the number; setText(int)
                    // would instead treat the count as a string resource ID.
                    tvSuccessNum.setText(successNum + "");
                    tvFailNum.setText(failNum + "");
                    // StringUtils.isEmpty treats both null and "" as empty, so a missing "msg"
                    // extra hides the tip.
                    if (StringUtils.isEmpty(msg)) {
                        tvTip.setVisibility(View.GONE);
                    } else {
                        tvTip.setVisibility(View.VISIBLE);
                        tvTip.setText("温馨提示：" + msg + "");
                    }
                    tvFailDesTitle.setVisibility(failNum > 0 ? View.VISIBLE : View.GONE);
                    tvAboutCourseFailDes.setVisibility(failNum > 0 ? View.VISIBLE : View.GONE);
                    if (failNum > 0) {
                        StringBuilder sb = new StringBuilder();
                        //遍历map中的键
                        for (String key : failClassMap.keySet()) {
                            sb.append(key).append("的").append(failClassMap.get(key)).append(",");
                        }
                        String failInfo = sb.toString();
                        int length = failInfo.length();
                        // Cutting the last character drops that trailing comma. For example, one
                        // date D with lessons L and failNum 1 gives coachName +
                        // "教练的D的L共1节课，预约失败。".
                        if (length > 0) {
                            tvAboutCourseFailDes.setText(coachName + "教练的" + failInfo.substring(0, length - 1) + "共" + failNum + "节课，预约失败。");
                        }
                    }

                }
            }
        }
        setStatus();
        initView();
    }

    /**
     * Builds two sets of drawables. The first set passes a 1dp width and a colour as the last two
     * arguments, and the second set passes zeros there. The go-on button gets the second style
     * with white text, and the check-reasons button gets the first style with text in the matching
     * colour. This must run after status is settled in onCreate.
     */
    private void setStatus() {
        GradientDrawable booksdrawable_green = ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, 20, ConvertUtils.dp2px(1), R.color.color_47b579);
        GradientDrawable booksdrawable_gray = ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, 20, ConvertUtils.dp2px(1), R.color.color_9C9C9C);
        GradientDrawable booksdrawable_orange = ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, 20, ConvertUtils.dp2px(1), R.color.color_F69757);
        GradientDrawable booksdrawable_green1 = ResourceUtils.getDiyGradientDrawable(R.color.color_47b579, 20, 0, 0);
        GradientDrawable booksdrawable_gray1 = ResourceUtils.getDiyGradientDrawable(R.color.color_9C9C9C, 20, 0, 0);
        GradientDrawable booksdrawable_orange1 = ResourceUtils.getDiyGradientDrawable(R.color.color_F69757, 20, 0, 0);
        final int green = ResourceUtils.getColor(R.color.color_47b579);
        final int color_ffffff = ResourceUtils.getColor(R.color.color_ffffff);
        final int gray = ResourceUtils.getColor(R.color.color_9C9C9C);
        final int orange = ResourceUtils.getColor(R.color.color_F69757);
        tvGoOn.setBackground(status == 0 ? booksdrawable_green1 : status == 1 ? booksdrawable_gray1 : booksdrawable_orange1);
        tvGoOn.setTextColor(color_ffffff);
        tvCheckReasons.setBackground(status == 0 ? booksdrawable_green : status == 1 ? booksdrawable_gray : booksdrawable_orange);
        tvCheckReasons.setTextColor(status == 0 ? green : status == 1 ? gray : orange);

    }

    private void initView() {
        // Makes the status bar transparent and switches it to light mode, so its icons stay
        // readable over the light screen.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT, true);
        BarUtils.setStatusBarLightMode(this, true);
    }


    @Override
    @OnClick({R.id.tv_check_reasons, R.id.tv_go_on, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_reasons:
                UiUtil.openActivity(this, TrainingRecordsActivity.class);
                break;
            // Both "continue booking" and back just finish this screen, returning to whichever
            // screen launched it.
            case R.id.tv_go_on:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

}

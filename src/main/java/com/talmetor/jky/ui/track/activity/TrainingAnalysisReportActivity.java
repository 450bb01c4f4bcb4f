/*
 * Shows a training analysis report: per-item practice rows in a RecyclerView, an overall success
 * rate, and a tip line that alternates between two messages. onCreate styles the views, starts
 * UnityService and, when a card number is stored, asks the presenter for two data sets whose
 * results arrive through returnPracticeAnalysisBean and returnLatestPracticeReport. The tip swap
 * is driven by startAnm, which onResume enables and onPause cancels through the shared canStartAnm
 * flag. Both the back icon and the back key leave through goBack to HomeActivity2, and onDestroy
 * stops the service that onCreate started.
 */
package com.talmetor.jky.ui.track.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;
import com.talmetor.jky.beans.trackbean.ParcticeAnalysisDateCenterBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.activity.HomeActivity2;
import com.talmetor.jky.ui.track.adapter.ReportAdapter;
import com.talmetor.jky.ui.track.contract.TrainingAnalysisReportContract;
import com.talmetor.jky.ui.track.presenter.TrainingAnalysisReportPresenter;
import com.talmetor.jky.view.EmptyLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class TrainingAnalysisReportActivity extends BaseActivity<TrainingAnalysisReportPresenter> implements TrainingAnalysisReportContract {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.tv_fail)
    TextView tvFail;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    private ReportAdapter reportAdapter;
    @Bind(R.id.tv_success_rate)
    TextView tvSuccessRate;
    @Bind(R.id.card_view_tip)
    CardView cardViewTip;
    @Bind(R.id.my_scroll)
    ScrollView myScroll;
    /**
     * True only between onResume and onPause; both startAnm and the posted runnable check it, so
     * no new fade is scheduled while the screen is paused.
     */
    private boolean canStartAnm;
    /**
     * Created once and reused, so removeCallbacks in startAnm and onPause can cancel the pending
     * post by identity.
     */
    private Runnable runnable;
    private String tip1;
    private SpannableStringBuilder tipSpannable;
    private String customerId;
    /**
     * Row to scroll to once the list arrives, taken from the launching intent; it defaults to 0.
     */
    private int reportItemPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        startUnityService();
        // The four radii are top-left, top-right, bottom-right and bottom-left, so {40, 40, 0, 0}
        // rounds only the title's top corners.
        tvTitle.setBackground(getDrawable(new float[]{40, 40, 0, 0}, Color.WHITE));

        int color = ResourcesCompat.getColor(getResources(), R.color.color_FAD961, null);
        int color2 = ResourcesCompat.getColor(getResources(), R.color.color_47b579, null);
        int color3 = ResourcesCompat.getColor(getResources(), R.color.color_FE595B, null);

        // Each label gets a small square drawable at its left side; the tip's radius of 100 on a
        // 5dp square turns its shape into a round dot.
        setTvBg(tvSuccess, getDrawable(new float[]{5, 5, 5, 5}, color2), 10);
        setTvBg(tvFail, getDrawable(new float[]{5, 5, 5, 5}, color), 10);
        setTvBg(tvTip, getDrawable(new float[]{100, 100, 100, 100}, color3), 5);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        if (getIntent() != null) reportItemPosition = getIntent().getIntExtra("reportItemPosition", 0);
        customerId = SharePreferencesUtils.getString(CustomeString.CARD_NO);
        // With no stored card number neither request is made, so the list and the rate keep their
        // initial contents.
        if (!StringUtils.isEmpty(customerId)) {
            mPresenter.getPracticeAnalysis(customerId);
            mPresenter.getLatestPracticeReport(customerId);
        }
        // Same color resource as color3; it marks the last four characters of the second tip
        // message.
        int color1 = ResourcesCompat.getColor(getResources(), R.color.color_FE595B, null);
        tip1 = "老司机的驾能指数水平为五星，要争取达到五星哦！";
        tipSpannable = new SpannableStringBuilder("训练分析报告数据真实，通过率仅供参考");
        tipSpannable.setSpan(new ForegroundColorSpan(color1), "训练分析报告数据真实，通过率仅供参考".length() - 4, "训练分析报告数据真实，通过率仅供参考".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The plain tip is shown first, so the first swap in startAnm changes it to tipSpannable.
        tvTip.setText(tip1);
    }

    /**
     * Each cycle waits 4000 ms, then fades tvTip from alpha 1 to 0 over 1000 ms; when the value
     * reaches 0 it swaps the text, restores full alpha and calls startAnm again, giving a change
     * about every five seconds.
     */
    private void startAnm() {
        if (tvTip == null || !canStartAnm) return;
        if (runnable == null) runnable = new Runnable() {
            @Override
            public void run() {
                if (!canStartAnm) return;
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedValue = (float) animation.getAnimatedValue();
                        if (tvTip == null) return;
                        if (animatedValue <= 0) {
                            // Compares plain strings, because tipSpannable is styled and the
                            // TextView's stored text is not the same object.
                            tvTip.setText(tvTip.getText().toString().equals(tipSpannable.toString()) ? tip1 : tipSpannable);
                            tvTip.setAlpha(1);
                            startAnm();
                        } else {
                            tvTip.setAlpha(animatedValue);
                        }
                    }
                });
                valueAnimator.start();
            }
        };
        // Dropping any pending post first keeps a single cycle queued when onResume and the end of
        // a fade both call startAnm.
        tvTip.removeCallbacks(runnable);
        tvTip.postDelayed(runnable, 4000);
    }

    private void setTvBg(TextView t, GradientDrawable shapeDrawable, int dp) {
        // setCompoundDrawables draws nothing unless bounds are set; dp2px turns, for example, 10
        // into the pixel size for the device density.
        shapeDrawable.setBounds(0, 0, ConvertUtils.dp2px(dp), ConvertUtils.dp2px(dp));
        t.setCompoundDrawables(shapeDrawable, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        canStartAnm = false;
        // If startAnm never ran there is nothing posted to remove.
        if (tvTip == null || runnable == null) return;
        tvTip.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        canStartAnm = true;
        startAnm();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_analysis_report;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void returnPracticeAnalysisBean(List<ParcticeAnalysisDateCenterBean> bean) {
        // The list is ignored if the views are already cleared.
        if (rvContent == null) return;
        // Each response builds a new adapter; the no-data EmptyLayout is shown when the list is empty.
        reportAdapter = new ReportAdapter(bean);
        EmptyLayout mEmptyLayout = new EmptyLayout(this);
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        reportAdapter.setEmptyView(mEmptyLayout);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(reportAdapter);
        // Restores the row whose position was passed in the launching intent.
        rvContent.scrollToPosition(reportItemPosition);
        reportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_track_back:
                        ParcticeAnalysisDateCenterBean item = reportAdapter.getItem(position);
                        // A row with no item stops here without launching anything.
                        if (item == null) return;
                        String itemCode = item.getItemCode();
                        Intent intent = new Intent(TrainingAnalysisReportActivity.this, TrackCategoryErrorActivity.class);
                        intent.putExtra("itemCode", itemCode);
                        intent.putExtra("isMain", false);
                        intent.putExtra("reportItemPosition", position);
                        startActivity(intent);
                        break;
                    case R.id.iv_more:
                        reportAdapter.setCheck(position);
                        break;
                }
            }
        });
    }

    @Override
    public void returnLatestPracticeReport(List<AanalysisDateCenterBean> aanalysisDateCenterBean) {
        // Counts are summed over every entry before any division, so the rate is weighted by each
        // entry's total rather than averaged per entry.
        int size = aanalysisDateCenterBean.size();
        double tSuccess = 0;
        double tTotal = 0;
        for (int i = 0; i < size; i++) {
            AanalysisDateCenterBean b = aanalysisDateCenterBean.get(i);
            tSuccess += b.getSuccessCount();
            tTotal += b.getTotalCount();
        }
        if (tvSuccessRate == null) return;
        // A zero total, including an empty list, shows "0%" instead of dividing by zero.
        if (tTotal == 0) {
            tvSuccessRate.setText("0%");
        } else {
            // For example 3 successes of 8 gives 37.5, kept as 37.50 and shown as "37.50%"; 1 of 3
            // gives 33.333…, rounded half up to 33.33.
            double decimal = BigDecimal.valueOf(tSuccess / tTotal * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//小数
            // One integer digit is always shown, so 0.5 formats as "0.50" and 0 as "0.00"; the separator
            // follows the default locale.
            String pattern = "0.00";
            String format = new DecimalFormat(pattern).format(decimal);
            tvSuccessRate.setText(format + "%");

        }
    }

    /**
     * @param radius four corner radii, each used for both axes of its corner
     * @param color  fill color
     */
    private GradientDrawable getDrawable(float[] radius, int color) {
        // GradientDrawable wants an x and a y radius for each corner, so each of the four values
        // is written twice.
        float[] floats = {radius[0], radius[0], radius[1], radius[1], radius[2], radius[2], radius[3], radius[3]};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadii(floats);
        return gradientDrawable;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopUnityService();
    }

    /**
     * Errors leave the screen as it is.
     */
    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    /**
     * The service runs for the activity's whole life: started here from onCreate and stopped from
     * onDestroy.
     */
    private void startUnityService() {
        Intent intent = new Intent(this, UnityService.class);
        startService(intent);
    }

    private void stopUnityService() {
        Intent intent = new Intent(this, UnityService.class);
        stopService(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is not called for the back key, so the press goes only to goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always opens HomeActivity2 and finishes this screen, instead of returning to whatever screen
     * launched it.
     */
    private void goBack() {
        Intent intent = new Intent(this, HomeActivity2.class);
        startActivity(intent);
        finish();
    }
}

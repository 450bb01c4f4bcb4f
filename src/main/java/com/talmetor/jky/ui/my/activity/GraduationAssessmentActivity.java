/*
 * Displays a driving-skills assessment: a total score, five item rows with icons and titles, a
 * radar chart of the five item scores and a pager with one fragment per item. onCreate draws a
 * placeholder chart, asks the presenter for the score by the stored card number and paints the
 * icons. The presenter answers through retrunAssessmentBean, which fills in the text, the chart
 * and the pager. The shared index field ties row clicks, pager swipes and icon highlighting
 * together, and every change to it is followed by changeTvState.
 */
package com.talmetor.jky.ui.my.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.beans.AssessmentBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.adapter.GraduationAssessmentViewPagerAdapter;
import com.talmetor.jky.ui.my.contract.GraduationAssessmentContract;
import com.talmetor.jky.ui.my.fragment.GraduationAssessmentFragment;
import com.talmetor.jky.ui.my.presenter.GraduationAssessmentPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GraduationAssessmentActivity extends BaseActivity<GraduationAssessmentPresenter> implements GraduationAssessmentContract {
    @Bind(R.id.iv_title_back_titlebar)
    ImageView ivTitleBackTitlebar;
    @Bind(R.id.iv_red_dot_titlebar)
    ImageView ivRedDotTitlebar;
    @Bind(R.id.rl_titleback)
    RelativeLayout rlTitleback;
    @Bind(R.id.tv_title_titlebar)
    TextView tvTitleTitlebar;
    @Bind(R.id.tv_location_titlebar)
    TextView tvLocationTitlebar;
    @Bind(R.id.iv_right_titlebar)
    ImageView ivRightTitlebar;
    @Bind(R.id.tv_right_titlebar)
    TextView tvRightTitlebar;
    @Bind(R.id.root_title_view)
    RelativeLayout rootTitleView;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_score_title)
    TextView tvScoreTitle;
    @Bind(R.id.tv_score_title_image)
    TextView tvScoreTitleImage;
    @Bind(R.id.iv_item_one)
    ImageView ivItemOne;
    @Bind(R.id.tv_item_one)
    TextView tvItemOne;
    @Bind(R.id.ll_item_one)
    LinearLayout llItemOne;
    @Bind(R.id.iv_item_two)
    ImageView ivItemTwo;
    @Bind(R.id.tv_item_two)
    TextView tvItemTwo;
    @Bind(R.id.ll_item_two)
    LinearLayout llItemTwo;
    @Bind(R.id.iv_item_three)
    ImageView ivItemThree;
    @Bind(R.id.tv_item_three)
    TextView tvItemThree;
    @Bind(R.id.ll_item_three)
    LinearLayout llItemThree;
    @Bind(R.id.iv_item_four)
    ImageView ivItemFour;
    @Bind(R.id.tv_item_four)
    TextView tvItemFour;
    @Bind(R.id.ll_item_four)
    LinearLayout llItemFour;
    @Bind(R.id.iv_item_five)
    ImageView ivItemFive;
    @Bind(R.id.tv_item_five)
    TextView tvItemFive;
    @Bind(R.id.ll_item_five)
    LinearLayout llItemFive;
    @Bind(R.id.my_view_pager)
    ViewPager myViewPager;
    @Bind(R.id.chart)
    RadarChart chart;
    /**
     * Position of the selected item, 0 to 4. Row clicks and pager page changes write it, and
     * changeTvState reads it to pick the highlighted icon and the pager page.
     */
    private int index = 0;
    /**
     * Item data from the last response. It starts empty, changeTvState replaces it with five blank
     * entries, and the response then replaces it with its own list, which can be null.
     */
    private List<AssessmentBean.ListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_graduation_assessment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title text and transparent status and title bars are set before the first data
        // request, so the screen looks final while the score loads.
        TitleBar titleBar = new TitleBar(GraduationAssessmentActivity.this).setTitleText("基础驾能结业测评");
        BarUtils.setStatusBarColor(GraduationAssessmentActivity.this,Color.TRANSPARENT);
        titleBar.setTitleBarBackGround(Color.TRANSPARENT);
        // The card number saved in shared preferences is the only request parameter; what happens
        // when it is absent is up to the presenter.
        String cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
        // The chart is configured before the request is issued, so whatever the response later
        // writes through setData lands on a chart whose axes and styling are already set.
        initChat();
        mPresenter.getAssessmentScore(cardNo);
        // Runs with index 0 and an empty list, so changeTvState fills in five blank entries and
        // highlights the first row.
        changeTvState();
    }

    /**
     * Styles the radar chart once: white web lines, no description, no rotation by touch, a fixed
     * 0–100 radial axis without labels, and blank corner labels.
     */
    private void initChat() {
        chart.getDescription().setEnabled(false);

        chart.setWebLineWidth(2f);  //几边形的线宽
        chart.setWebColor(Color.WHITE);  //几边形的线颜色
        chart.setWebLineWidthInner(1f);  //内部的从中心到顶点的线宽
        chart.setWebColorInner(Color.WHITE);  //内部的从中心到顶点的线颜色
        chart.setWebAlpha(100);  //透明度

        chart.setNoDataText("拼命加载中~请耐心等待");

        // 设置图例不启用
        Legend l = chart.getLegend();
        l.setEnabled(false);

        chart.setRotationEnabled(false);  //是否让可以通过触摸旋转，默认true

        // Draws a full pentagon at 100 on every axis until real scores arrive. The five values
        // give the chart's five corners, matching the five item rows.
        setData(new float[]{100, 100, 100, 100, 100});

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        // The formatter returns an empty string for every position, so no corner labels are drawn;
        // the item names appear in the rows instead.
        xAxis.setValueFormatter(new MyXAxisValueFormatter());
        xAxis.setTextColor(Color.WHITE);

        YAxis yAxis = chart.getYAxis();
        // With the axis fixed to 0–100 and exactly five labels, the rings fall at 0, 25, 50, 75
        // and 100. Scores are drawn on this scale whatever the data's own maximum.
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setDrawLabels(false);

        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(5f);
        legend.setTextColor(Color.WHITE);

    }

    /**
     * Replaces the chart's whole data with one filled data set built from score, one entry per
     * element in order, then redraws. The array length sets the number of corners, and both
     * callers pass five values.
     */
    private void setData(float[] score) {
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        int length = score.length;
        for (int i = 0; i < length; i++) {
            entries1.add(new RadarEntry(score[i]));
        }
        RadarDataSet dataSet1 = new RadarDataSet(entries1, "Last Week");
        int colorId = R.color.color_B9FF3F;
        int fillColor4 = ResourcesCompat.getColor(getResources(), colorId, null);
        dataSet1.setColor(fillColor4);
        dataSet1.setFillColor(fillColor4);
        dataSet1.setDrawFilled(true);  //是否填充颜色
        dataSet1.setFillAlpha(180);  //透明度
        dataSet1.setLineWidth(2f);
        dataSet1.setDrawHighlightCircleEnabled(true);
        dataSet1.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(dataSet1);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Supplies the chart's corner labels, returning an empty string for every value and axis.
     */
    class MyXAxisValueFormatter implements IAxisValueFormatter {
        private final String[] mActivities = new String[]{"Burger", "Steak", "Salad", "Pasta", "Pizza"};

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return "";
        }
    }

    /**
     * One handler serves all five rows: it maps the clicked row's id to its position, then redraws
     * the selection. An id outside the switch leaves index unchanged.
     */
    @OnClick({R.id.ll_item_one, R.id.ll_item_two, R.id.ll_item_three, R.id.ll_item_four, R.id.ll_item_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_item_one:
                index = 0;
                break;
            case R.id.ll_item_two:
                index = 1;
                break;
            case R.id.ll_item_three:
                index = 2;
                break;
            case R.id.ll_item_four:
                index = 3;
                break;
            case R.id.ll_item_five:
                index = 4;
                break;
        }
        changeTvState();
    }

    /**
     * On each call, rebuilds the selected and unselected icon lists and loads one image per row:
     * the row at index gets its selected image, the others their normal one, and the pager then
     * moves to index. Position i in the drawable lists, the image views and list all refer to the
     * same item, so their orders must match.
     */
    private void changeTvState() {
        ArrayList<Drawable> lightIcons = new ArrayList<>();
        Drawable light0 = ResourcesCompat.getDrawable(getResources(), R.mipmap.qibutingchexuanzhong, null);
        Drawable light1 = ResourcesCompat.getDrawable(getResources(), R.mipmap.sudukongzhixuanzhong, null);
        Drawable light2 = ResourcesCompat.getDrawable(getResources(), R.mipmap.fangxiangganzhixuanzhong, null);
        Drawable light3 = ResourcesCompat.getDrawable(getResources(), R.mipmap.fanyingnenglixuanzhong, null);
        Drawable light4 = ResourcesCompat.getDrawable(getResources(), R.mipmap.shicaodabiaoxuanzhong, null);
        lightIcons.add(light0);
        lightIcons.add(light1);
        lightIcons.add(light2);
        lightIcons.add(light3);
        lightIcons.add(light4);
        ArrayList<Drawable> grayIcon = new ArrayList<>();
        Drawable gray0 = ResourcesCompat.getDrawable(getResources(), R.mipmap.qibutingche, null);
        Drawable gray1 = ResourcesCompat.getDrawable(getResources(), R.mipmap.sudukongzhi, null);
        Drawable gray2 = ResourcesCompat.getDrawable(getResources(), R.mipmap.fangxiangganzhi, null);
        Drawable gray3 = ResourcesCompat.getDrawable(getResources(), R.mipmap.fanyingnengli, null);
        Drawable gray4 = ResourcesCompat.getDrawable(getResources(), R.mipmap.shicaodabiao, null);
        grayIcon.add(gray0);
        grayIcon.add(gray1);
        grayIcon.add(gray2);
        grayIcon.add(gray3);
        grayIcon.add(gray4);
        ArrayList<ImageView> ivs = new ArrayList<>();
        ivs.add(ivItemOne);
        ivs.add(ivItemTwo);
        ivs.add(ivItemThree);
        ivs.add(ivItemFour);
        ivs.add(ivItemFive);
        // Before data arrives, or when the response had no list, five empty beans stand in. The
        // loop below then still visits all five image views, which show the local icons.
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            list.add(new AssessmentBean.ListBean());
            list.add(new AssessmentBean.ListBean());
            list.add(new AssessmentBean.ListBean());
            list.add(new AssessmentBean.ListBean());
            list.add(new AssessmentBean.ListBean());
        }
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // The local drawables serve as placeholder and error images, so each row shows its
                // bundled icon until the bean's image loads, and keeps it if the load fails.
                // dontAnimate avoids a fade when the image is swapped.
                if (i == index) {
                    RequestOptions options = new RequestOptions()
                            .error(lightIcons.get(i))
                            .placeholder(lightIcons.get(i))
                            .dontAnimate();
                    Glide.with(BaseApplication.getAppContext())
                            .asDrawable()
                            .load(list.get(i).getSelected())
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(ivs.get(i));
                } else {
                    RequestOptions options = new RequestOptions()
                            .error(grayIcon.get(i))
                            .placeholder(grayIcon.get(i))
                            .dontAnimate();
                    Glide.with(BaseApplication.getAppContext())
                            .asDrawable()
                            .load(list.get(i).getNor())
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(ivs.get(i));
                }
            }
            // Keeps the pager in step with a row click. When the call comes from a page change, it
            // asks for the page already shown.
            myViewPager.setCurrentItem(index);
        }
    }

    /**
     * Presenter callback with the loaded assessment. A null bean only shows a short message and
     * leaves the screen as it was.
     */
    @Override
    public void retrunAssessmentBean(AssessmentBean assessmentBean) {
        if (assessmentBean == null) {
            SuperToast.showShortMessage("暂无数据");
            return;
        }
        ArrayList<TextView> tvs = new ArrayList<>();
        tvs.add(tvItemOne);
        tvs.add(tvItemTwo);
        tvs.add(tvItemThree);
        tvs.add(tvItemFour);
        tvs.add(tvItemFive);
        list = assessmentBean.getList();
        String score = assessmentBean.getScore();
        if (StringUtils.isEmpty(score)) {
            score = "0";
        }
        // An empty score counts as "0". The score is rounded half up to one decimal, so "92.34" is
        // shown as 92.3 and "0" as 0.0. A non-numeric string makes parseDouble throw.
        BigDecimal b = new BigDecimal(Double.parseDouble(score));
        double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvScore.setText(f1 + "");
        tvScoreTitle.setText(assessmentBean.getTitle());
        // Five slots for the chart; slots without a matching list entry stay 0. A list of three
        // items therefore draws zeros on the last two corners.
        float[] floats = new float[5];
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AssessmentBean.ListBean listBean = list.get(i);
                String listScore = listBean.getScore();
                if (StringUtils.isEmpty(listScore)) {
                    listScore = "0";
                }
                // Item scores are truncated to whole numbers before charting, so "78.9" is plotted
                // as 78.
                floats[i] = (int) Double.parseDouble(listScore);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", listBean);
                bundle.putInt("index", i);
                GraduationAssessmentFragment graduationAssessmentFragment = new GraduationAssessmentFragment();
                graduationAssessmentFragment.setArguments(bundle);
                fragments.add(graduationAssessmentFragment);
                tvs.get(i).setText(listBean.getTitle());
            }
            // The chart is redrawn only when the list has items; otherwise the placeholder
            // pentagon from initChat stays.
            setData(floats);
        }
        // The adapter gets one fragment per item in list order, so page i and row i show the same
        // item; with no items, the pager is empty.
        GraduationAssessmentViewPagerAdapter graduationAssessmentViewPagerAdapter = new GraduationAssessmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        myViewPager.setAdapter(graduationAssessmentViewPagerAdapter);
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe updates index and repaints the icons, keeping the rows and the pager on
                // the same item.
                index = i;
                changeTvState();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Repaints the icons now that list holds the response's image sources, keeping the
        // currently selected index.
        changeTvState();
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String errorMsg) {

    }
}

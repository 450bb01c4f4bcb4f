/*
 * Renders one review card per AanalysisDateCenterBean, showing the date, item name, school
 * ranking, study record, two links and a ring chart of the pass rate. convert parses the
 * percentage string, picks the slice color from three ranges and configures the chart through
 * setChartSetting. It then builds one or two slices and passes them to setpieChartData, which
 * applies the setDataSet styling, sets the data and redraws. The stored Activity is the context
 * for starting the error-record and video screens.
 */
package com.talmetor.jky.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.ui.study.activity.TeachingVideoListNewActivity;
import com.talmetor.jky.ui.track.activity.TrackCategoryErrorActivity;
import com.talmetor.jky.utils.ResourceUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class ClassFuPanAdapter extends BaseQuickAdapter<AanalysisDateCenterBean,BaseViewHolder> {
    /**
     * Host activity used to launch screens from the card links. It is held for the adapter's
     * lifetime.
     */
    private Activity mActivity;

    public ClassFuPanAdapter(@Nullable List<AanalysisDateCenterBean> data,Activity mActivity) {
        super(R.layout.item_class_subject_two_fu_pan, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AanalysisDateCenterBean item) {
        //设置文字相关
        helper.setText(R.id.tv_class_fu_pan_time,item.getDate());
        helper.setText(R.id.tv_class_fu_pan_title, item.getItemName());
        helper.setText(R.id.tv_class_fu_pan_pai_ming,"本次训练驾校排名"+item.getRanking()+"位");
        String errorRecord = item.getErrorRecord();
        // An error record that StringUtils.isEmpty treats as empty is replaced by a fixed prompt,
        // so text always follows the prefix.
        helper.setText(R.id.tv_class_study_record,"学习记录："+(StringUtils.isEmpty(errorRecord) ? "还没有学习记录哦" : errorRecord));
        final TextView tv_class_lchf = helper.getView(R.id.tv_class_lchf);
        tv_class_lchf.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                //查看错题记录详情
                String code = item.getItemCode();
                // Each bind sets a new listener that captures that bind's bean, so a recycled row
                // opens the error screen with the item code of the bean it currently shows.
                Intent intent = new Intent(mActivity, TrackCategoryErrorActivity.class);
                intent.putExtra("itemCode", code);
                mActivity.startActivity(intent);
            }
        });
        final TextView tv_class_spxx = helper.getView(R.id.tv_class_spxx);
        tv_class_spxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video list opens only when a login token is stored in shared preferences.
                // Otherwise a short toast asks the user to log in.
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(mActivity, TeachingVideoListNewActivity.class);
                } else {
                    SuperToast.showShortMessage("请登录之后再查看视频");
                }
            }
        });
        //设置饼状图
        String passingRate = item.getPassingRate();
        // The percent sign is stripped before parsing, so "75%" becomes 75. An empty remainder
        // counts as 0, and any other remainder must be a whole number for Integer.parseInt.
        String replace = passingRate.replaceAll("%", "");
        int nowPasing = StringUtils.isEmpty(replace)?0:Integer.parseInt(replace);
        List<PieEntry> yVals = new ArrayList<>();
        ArrayList<Integer> colos = new ArrayList<>(); //设置饼块的颜色
        PieChart chart = helper.getView(R.id.chart_fu_pan);
        // The first color belongs to the rate slice: one color below 50 (0 included), another from
        // 50 to 89, and a third from 90 up. For example, 75 takes the middle branch.
        if (nowPasing >= 50 && nowPasing < 90){
            colos.add(ResourceUtils.getColor(R.color.color_FF946A));//首先给上自己的颜色
        }else if (nowPasing >=90){
            colos.add(ResourceUtils.getColor(R.color.color_3CCCAC));//首先给上自己的颜色
        }else{
            colos.add(ResourceUtils.getColor(R.color.color_F35656));
        }
        // The center text shows the original passingRate string, percent sign included. Its color
        // is the same for every row, whatever the rate.
        setChartSetting(chart,passingRate,ResourceUtils.getColor(R.color._47b579));
        //设置进度数据
        yVals.add(new PieEntry(nowPasing == 0 ? 100 : nowPasing, "", ""));
        //剩下的假如有数据的话
        if (nowPasing > 0 && nowPasing < 100) {
            // Only a rate strictly between 0 and 100 gets a second slice of 100 minus the rate in
            // a neutral color, so 75 gives slices of 75 and 25. At 0 the single slice is entered
            // as 100, so the whole ring takes the below-50 color.
            yVals.add(new PieEntry(100 - nowPasing, "", "")); // 剩余的
            //剩余部分的颜色
            colos.add(ResourceUtils.getColor(R.color.color_E2E7ED));
        }
        // The data set label never appears because setChartSetting disables the legend.
        PieDataSet set = new PieDataSet(yVals, "绿色");
        setpieChartData(chart,set,colos);
    }

    /**
     * @Title: setChartSetting
     * @Description: 图表基本设置
     */
    private void setChartSetting(PieChart pieChart, String title, int color) {
        //设置百分比
        pieChart.setUsePercentValues(true);
        //隐藏描述（最下面）
        pieChart.getDescription().setEnabled(false);
        //设置图表额外偏移
        pieChart.setExtraOffsets(0, 0, 0, 0);
        //拖动减速摩擦系数
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        //中心文本
        pieChart.setCenterText(title);
        pieChart.setCenterTextColor(color);
        pieChart.setCenterTextSize(9);
        //设置中间文本（始终绘制）
        pieChart.setDrawCenterText(true);
        //设置图表是否显示饼块内部的小孔（使小圆绘制）
        pieChart.setDrawHoleEnabled(true);
        //设置小孔的颜色
        pieChart.setHoleColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_ffffff, null));
        //设置小孔周围的透明环的颜色
        pieChart.setTransparentCircleColor(android.graphics.Color.BLACK);
        // The hole radius of 80 percent leaves a thin ring for the slices. The transparent
        // circle's alpha has no visible effect because its radius is set to 0.
        pieChart.setTransparentCircleAlpha(225);
        //设置小孔的大小
        pieChart.setHoleRadius(80f);
        //设置透明环的大小
        pieChart.setTransparentCircleRadius(0f);
        //以度为单位设置饼块的起始角度
        pieChart.setRotationAngle(-90);
        //启用或禁用饼块的触摸旋转
        pieChart.setRotationEnabled(false);
        //取消点击高亮
        pieChart.setHighlightPerTapEnabled(false);
        //动画
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        //选中监听
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // The selection callbacks are empty, and tap highlighting is disabled anyway.
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        //隐藏图例
        Legend l = pieChart.getLegend();
        // Entry labels are enabled below, but every PieEntry is built with an empty label, so no
        // label text shows.
        l.setEnabled(false);
        //是否显示饼块标签
        pieChart.setDrawEntryLabels(true);
    }

    /**
     * @Title: setpieChartData
     * @Description: 粘合数据到图表并显示
     */
    private void setpieChartData(PieChart pieChart, PieDataSet pieDataSet, ArrayList<Integer> colote) {
        //a. 设置饼块相关
        this.setDataSet(pieDataSet, colote);
        //b.以 PieDataSet 创建 PieData
        PieData data = new PieData(pieDataSet);
        //c.设置图表数据
        pieChart.setData(data);
        //d.取消高亮突出显示
        pieChart.highlightValues(null);
        //e.刷新
        pieChart.invalidate();
    }

    /**
     * @Title: setDataSet
     * @Description: 设置饼块相关
     */
    private void setDataSet(PieDataSet pieDataSet, ArrayList<Integer> colote) {
        // 图表是否显示比例的图标
        pieDataSet.setDrawIcons(false);
        // 图表是否显示比例文本（饼块上的数字）
        pieDataSet.setDrawValues(true);
        // 设置各饼状图块的间隙
        pieDataSet.setSliceSpace(0f);
        //图标的偏移量
        pieDataSet.setIconsOffset(new MPPointF(0, 40));
        //选定块在被选中时变化的距离
        pieDataSet.setSelectionShift(5f);
        //值显示在饼块外部
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        /**
         *  设置饼状颜色
         */
        pieDataSet.setColors(colote);
        /**
         *  设置饼状标识文本相关
         */
        //定义对饼状图表各数据块相应标注的格式化
        pieDataSet.setValueFormatter(new IValueFormatter() {

            // Prints the entry's attached data instead of the percentage. convert attaches an
            // empty string to every entry, so no value text appears.
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                //显示条目附带的数据
                return (String) entry.getData();
            }
        });

        //设置绘制YEntry(Value) 样式
        pieDataSet.setValueTextColors(colote); //设置绘制YEntry(Value)的颜色
        // Value text colors reuse the slice color list in order. The transparent line hides the
        // connector to outside-slice values, so its length setting below has no visible effect.
        pieDataSet.setValueLineColor(android.graphics.Color.TRANSPARENT); //去除线
        pieDataSet.setValueTextSize(10f);  //设置值文字的字号大小
        pieDataSet.setValueLinePart1Length(0.1f);    //设置线长

    }
}

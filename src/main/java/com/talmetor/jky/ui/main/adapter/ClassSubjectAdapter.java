/*
 * Binds each learning-subject row of a RecyclerView, choosing one of three layouts by item type
 * and then filling a collapsible header and a body that depends on the type. convert is the only
 * entry point. It wires the header toggle. For exam subjects it then builds an average-score ring
 * chart and shortcut buttons. For type 1 it nests a video grid and a review list. For type 2 it
 * shows either the review list or an image that opens a web page. Expansion state lives in each
 * bean's openStage flag, which the header click flips and the next bind reads back. Outside
 * callers push new review data or exam scores through setFuPanDate and notifyQuestion, which
 * update the beans and ask for a rebind.
 */
package com.talmetor.jky.ui.main.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.beans.main.QueryLearningBean;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.ui.ModuleGuideActivity;
import com.talmetor.jky.ui.exam.HistoryRecoreUtils;
import com.talmetor.jky.ui.exam.activity.HistoryScoreActivity;
import com.talmetor.jky.ui.exam.activity.KaoLaSuiJiTiKuActivity;
import com.talmetor.jky.ui.exam.activity.SimulationExamActivity;
import com.talmetor.jky.ui.exam.activity.WenMangErrorActivity;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.study.activity.H5Activity;
import com.talmetor.jky.ui.study.activity.TeachingVideoPlayNewActivity;
import com.talmetor.jky.utils.CustomDialog;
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
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ClassSubjectAdapter extends BaseMultiItemQuickAdapter<QueryLearningBean, BaseViewHolder> {
    /**
     * Host activity, used as the context for the screens, dialog and database lookups launched
     * from a row.
     */
    private Activity mActivity;

    public ClassSubjectAdapter(Activity activity, List<QueryLearningBean> data) {
        super(data);
        mActivity = activity;
        // Types 0 and 3 share one layout, so convert handles them in the same branch; types 0 to 3
        // are the only ones given a layout here.
        addItemType(0, R.layout.include_class_subject_one_four);
        addItemType(1, R.layout.include_class_subject_two);
        addItemType(2, R.layout.include_class_subject_three);
        addItemType(3, R.layout.include_class_subject_one_four);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryLearningBean item) {
        LinearLayout ll_class_subject = helper.getView(R.id.ll_class_subject);
        LinearLayout ll_subject_bottom = helper.getView(R.id.ll_subject_bottom);
        TextView tv_class_subject_name = helper.getView(R.id.tv_class_subject_name);
        TextView tv_class_line = helper.getView(R.id.tv_class_line);
        TextView tv_wei_wan_cheng = helper.getView(R.id.tv_wei_wan_cheng);
        ImageView iv_class_menu = helper.getView(R.id.iv_class_menu);
        // The position is captured at bind time, so a later toggle click refreshes the row index
        // that was bound here.
        setllClassSubjectListener(ll_class_subject, item, helper.getAdapterPosition());
        //设置科目名称
        tv_class_subject_name.setText(item.getName());
        tv_wei_wan_cheng.setText(item.getSubjectStage());
        switch (item.getItemType()) {
            case 0:
            case 3:
                // This stays false unless the first child has contentApp 1 or 4, so other rows of
                // these types are drawn collapsed whatever their openStage says.
                boolean isOpen = false;
                if (item.getChildCount() > 0) {
                    TextView tv_class_lei_ji_zuo_ti = helper.getView(R.id.tv_class_lei_ji_zuo_ti);
                    QueryLearningBean.ChildListBean childListBean = item.getChildList().get(0);
                    //显示累计做题数
                    if (childListBean.getContentApp() == 1) {
                        tv_class_lei_ji_zuo_ti.setText("已累计做题" + getPracticeTotalNum("1") + "道");
                        //设置菜单点击监听
                        setMenuClickLinsener(helper, "1", item);
                        isOpen = item.isOpenStage();
                        iv_class_menu.setVisibility(View.VISIBLE);
                    } else if (childListBean.getContentApp() == 4) {
                        tv_class_lei_ji_zuo_ti.setText("已累计做题" + getPracticeTotalNum("4") + "道");
                        //设置菜单点击监听
                        setMenuClickLinsener(helper, "4", item);
                        isOpen = item.isOpenStage();
                        iv_class_menu.setVisibility(View.VISIBLE);
                    } else {
                        iv_class_menu.setVisibility(View.GONE);
                    }
                }
                //设置科目背景
                setTvSubjectBg(ll_class_subject, tv_class_line, ll_subject_bottom, tv_wei_wan_cheng, iv_class_menu, isOpen);
                break;
            case 1:
                //设置科目背景
                setTvSubjectBg(ll_class_subject, tv_class_line, ll_subject_bottom, tv_wei_wan_cheng, iv_class_menu, item.isOpenStage());
                // 设置精讲视频布局
                setVideoRv(helper, item);
                //设置复盘布局
                setFuPanRv(helper, item);
                break;
            case 2:
                //设置科目背景
                setTvSubjectBg(ll_class_subject, tv_class_line, ll_subject_bottom, tv_wei_wan_cheng, iv_class_menu, item.isOpenStage());
                List<QueryLearningBean.ChildListBean> childList = item.getChildList();
                // Only the first child decides what the body shows.
                if (childList.size() > 0) {
                    QueryLearningBean.ChildListBean childListBean = childList.get(0);
                    TextView tv_class_subject_three_title = helper.getView(R.id.tv_class_subject_three_title);
                    ImageView iv_class_three_play = helper.getView(R.id.iv_class_three_play);
                    ImageView iv_class_subject_three_pic = helper.getView(R.id.iv_class_subject_three_pic);
                    // A first child of type 30 turns the body into the review list. Any other type
                    // shows the child's image, and tapping the bottom area opens the child's
                    // content text in a web page. Both branches hide the title and the play icon.
                    if (childListBean.getType() == 30) {
                        tv_class_subject_three_title.setVisibility(View.GONE);
                        iv_class_three_play.setVisibility(View.GONE);
                        setFuPanRv(helper, item);
                    } else {
                        tv_class_subject_three_title.setVisibility(View.GONE);
                        iv_class_three_play.setVisibility(View.GONE);
                        //加载图片
                        ImageLoaderUtils.loadTransformImage(childListBean.getImgUrl(), R.mipmap.icon_class_default_subject_three, iv_class_subject_three_pic, 20);
                        //添加点击监听
                        ll_subject_bottom.setOnClickListener(v -> {
                            H5Activity.startH5WebDataActivity(mActivity, childListBean.getContentText(), childListBean.getName());
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置菜单点击监听
     *
     * @param helper
     * @param subjectNum
     * @param item
     */
    private void setMenuClickLinsener(BaseViewHolder helper, String subjectNum, QueryLearningBean item) {
        // Picks the score source for the ring chart. With no saved token it reads local simulation
        // records; otherwise it uses the count and score the server placed on the item. Either way
        // the result goes to setQuestionData.
        if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            String vehicle = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
            String cxType = StringUtils.isEmpty(vehicle) ? "car" : vehicle;
            String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
            List<TiKuRecord> TiKuRecords = DBController.getInstance(mContext).searchTiKuRecordsByUserNameAndPracticeType(mobile, subjectNum, "simulation", cxType);
            // Only the first three records the query returns are used; an empty list gives count
            // 0, which setQuestionData shows as a score of 0.
            int counts = Math.min(TiKuRecords.size(), 3);
            int totalScore = 0;
            for (int i = 0; i < counts; i++) {
                String score = TiKuRecords.get(i).getScore();
                // Empty scores add nothing but still count toward the divisor, so records 80,
                // empty and 90 average 170/3 = 56.67, shown as 57. A non-numeric score makes
                // parseInt throw.
                if (!StringUtils.isEmpty(score)) {
                    totalScore += Integer.parseInt(score);
                }
            }
            setQuestionData(counts, totalScore, helper, subjectNum);
        } else {
            setQuestionData(item.getSimulationCount(), item.getSimulationFraction(), helper, subjectNum);
        }
    }

    /**
     * 设置数据
     *
     * @param count
     * @param totalScore
     * @param helper
     * @param subjectNum
     */
    private void setQuestionData(int count, int totalScore, BaseViewHolder helper, String subjectNum) {
        float averagetScore = 0;
        String roundResult = "0";
        // Rounds the mean half up to a whole number; for example, total 265 over 3 records is
        // 88.33, giving 88. The DecimalFormat step turns it into the centre text and the chart
        // value. With count 0, both stay at zero.
        if (count != 0) {
            averagetScore = BigDecimal.valueOf((double) totalScore / (double) count).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
            roundResult = new DecimalFormat("#").format(averagetScore);
            averagetScore = Float.parseFloat(roundResult);
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        PieChart ring_left = (PieChart) helper.getView(R.id.chart);
        // Ring colour by average: 90 and above uses color_3CCCAC, 50 up to 89 uses color_FF946A,
        // and anything lower, including 0, uses color_F35656.
        if (averagetScore >= 50 && averagetScore < 90) {
            colors.add(ResourceUtils.getColor(R.color.color_FF946A));
        } else if (averagetScore >= 90) {
            colors.add(ResourceUtils.getColor(R.color.color_3CCCAC));
        } else {
            colors.add(ResourceUtils.getColor(R.color.color_F35656));
        }
        // The label names subject one only when subjectNum parses to 1, and subject four for any
        // other number.
        helper.setText(R.id.tv_class_success_rote, "您" + (Integer.parseInt(subjectNum) == 1 ? "科目一" : "科目四") + "最近考试平均分为" + roundResult + "分\r\n快来刷题练习吧！");
        setChartSetting(ring_left, roundResult, R.color._47b579);
        // 平均分为0时画满整圈
        entries.add(new PieEntry(averagetScore == 0 ? 100 : averagetScore, "", ""));
        // A partial score puts the remainder into a second slice in color_E2E7ED, so 88 gives
        // slices 88 and 12 that fill the ring together. A score of 100 or more keeps the single
        // slice.
        if (averagetScore > 0 && averagetScore < 100) {
            entries.add(new PieEntry(100 - averagetScore, "", ""));
            colors.add(ResourceUtils.getColor(R.color.color_E2E7ED));
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "绿色");
        setpieChartData(ring_left, pieDataSet, colors);
        ImageView iv_class_ai_tiku = helper.getView(R.id.iv_class_ai_tiku);
        ImageView iv_class_mnks = helper.getView(R.id.iv_class_mnks);
        ImageView iv_class_cuo_ti_ji = helper.getView(R.id.iv_class_cuo_ti_ji);
        ImageView iv_class_xxbg = helper.getView(R.id.iv_class_xxbg);
        // Each bind replaces these four click listeners, so they act on the subject of the row
        // that is currently bound.
        iv_class_ai_tiku.setOnClickListener(v -> {
            goActivity(KaoLaSuiJiTiKuActivity.class, subjectNum);
        });
        iv_class_mnks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(SimulationExamActivity.class, subjectNum);
            }
        });
        iv_class_cuo_ti_ji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vehicle = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
                String cxType = StringUtils.isEmpty(vehicle) ? "car" : vehicle;
                String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                // When no token is saved, the wrong-answer lookup uses the key noLogin instead of
                // the stored user id.
                String userId = !StringUtils.isEmpty(token) ? SharePreferencesUtils.getString(CustomeString.USER_ID) : "noLogin";
                List<WenMangTiKuError> wrongTiKuRecords = DBController.getInstance(mActivity).searchErrorByUserId(userId, subjectNum, cxType);
                if (wrongTiKuRecords.size() == 0) {
                    SuperToast.showShortMessage("厉害了，还没有错题！");
                    return;
                }
                // The guide screen opens instead of the error list until the
                // ERROR_QUESTION_GUIDE_SHOW flag is true; this code only reads the flag,
                // defaulting to false.
                Boolean errorGuideHasShown = SharePreferencesUtils.getBoolean(CustomeString.ERROR_QUESTION_GUIDE_SHOW, false);
                if (errorGuideHasShown) {
                    goActivity(WenMangErrorActivity.class, subjectNum);
                } else {
                    goActivity(ModuleGuideActivity.class, subjectNum);
                }
            }
        });
        iv_class_xxbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                // Without a token, the dialog offers login first but still lets the user open the
                // local history.
                if (StringUtils.isEmpty(token)) {
                    showNoLoginDialog(subjectNum);
                } else {
                    goActivity(HistoryScoreActivity.class, subjectNum);
                }

            }
        });
    }

    /**
     * 打开页面
     */
    private void goActivity(Class cla, String type) {
        // Every target screen gets the same three extras: the subject number, the vehicle type
        // (car when none is saved) and the fixed title AI题库, whichever screen is opened.
        String vehicle = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
        String cxType = StringUtils.isEmpty(vehicle) ? "car" : vehicle;
        Bundle bundle = new Bundle();
        bundle.putString("KM_Type", type);
        bundle.putString("CX_Type", cxType);
        bundle.putString("title", "AI题库");
        UiUtil.openActivity(mActivity, cla, bundle);
    }


    /**
     * 设置复盘数据
     *
     * @param helper
     * @param item
     */
    private void setFuPanRv(BaseViewHolder helper, QueryLearningBean item) {
        // A new layout manager and ClassFuPanAdapter are built on every bind, so the nested list
        // shows the bean's current childFuPanList. size() is called on it, so the bean must hold a
        // non-null list.
        List<AanalysisDateCenterBean> childFuPan = item.getChildFuPanList();
        TextView tv_fu_pan = helper.getView(R.id.tv_fu_pan);
        RecyclerView rv_class_fu_pan = helper.getView(R.id.rv_class_fu_pan);
        rv_class_fu_pan.setLayoutManager(new LinearLayoutManager(mContext));
        ClassFuPanAdapter fuPanAdapter = new ClassFuPanAdapter(childFuPan, mActivity);
        rv_class_fu_pan.setAdapter(fuPanAdapter);
        if (childFuPan.size() > 0) {
            tv_fu_pan.setVisibility(View.GONE);
        } else {
            // With no review data, the placeholder depends on whether IS_USED_CENTER_CONTROL is
            // the string 1. Any other value, including unset, adds the note that the school has no
            // robot coach.
            String isUsedCenterControl = SharePreferencesUtils.getString(CustomeString.IS_USED_CENTER_CONTROL);
            if ("1".equals(isUsedCenterControl)) {
                tv_fu_pan.setText("暂无数据");
            } else {
                tv_fu_pan.setText("暂无数据（您的驾校没有机器人教练）");
            }
            tv_fu_pan.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ececec, 200, 0, 0));
            tv_fu_pan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 精讲视频点击事件
     *
     * @param helper
     * @param item
     */
    private void setVideoRv(BaseViewHolder helper, QueryLearningBean item) {
        RecyclerView rv_class_video_view = helper.getView(R.id.rv_class_video);
        // Videos are laid out two per row. Tapping one serialises that child bean to JSON with
        // Gson and passes it, with type 1, to the video player.
        rv_class_video_view.setLayoutManager(new GridLayoutManager(mContext, 2));
        final List<QueryLearningBean.ChildListBean> childList = item.getChildList();
        ClassVideoAdapter videoAdapter = new ClassVideoAdapter(childList);
        rv_class_video_view.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // childList is the same list given to ClassVideoAdapter, so the tapped position
                // indexes it directly.
                QueryLearningBean.ChildListBean newDate = childList.get(position);
                Gson gson = new Gson();
                String stuInfoStr = gson.toJson(newDate);
                Bundle bundle = new Bundle();
                bundle.putString("queryLearningBean", stuInfoStr);
                bundle.putInt("type", 1);
                UiUtil.openActivity(mActivity, TeachingVideoPlayNewActivity.class, bundle);
            }
        });
    }

    /**
     * 设置科目布局点击监听
     *
     * @param ll_class_subject
     * @param item
     * @param position
     */
    private void setllClassSubjectListener(LinearLayout ll_class_subject, QueryLearningBean item, int position) {
        ll_class_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expansion changes only here: the click flips openStage on the bean and rebinds
                // the row, and convert then reads the flag back into setTvSubjectBg.
                boolean openStage = item.isOpenStage();
                item.setOpenStage(!openStage);
                notifyItemChanged(position);
            }
        });
    }

    /**
     * 设置科目的背景
     *
     * @param ll_class_subject
     * @param tv_class_line
     * @param ll_subject_bottom
     * @param tv_wei_wan_cheng
     * @param iv_class_menu
     * @param isOpen
     */
    private void setTvSubjectBg(LinearLayout ll_class_subject, TextView tv_class_line, LinearLayout ll_subject_bottom, TextView tv_wei_wan_cheng, ImageView iv_class_menu, boolean isOpen) {
        // Expanded means no background, stage text INVISIBLE so it keeps its space, body shown, up
        // arrow, and the line's padding and bottom margin cleared. Collapsed means body GONE,
        // collapsed background, stage text visible, down arrow and a bottom margin of 10.
        if (isOpen) {
            ll_class_subject.setBackground(null);
            tv_wei_wan_cheng.setVisibility(View.INVISIBLE);
            ll_subject_bottom.setVisibility(View.VISIBLE);
            iv_class_menu.setImageResource(R.mipmap.icon_class_up);
            tv_class_line.setPadding(0, 0, 0, 0);
            setBottomMmargin(tv_class_line, 0);
        } else {
            ll_subject_bottom.setVisibility(View.GONE);
            ll_class_subject.setBackgroundResource(R.mipmap.bg_class_subject);
            tv_wei_wan_cheng.setVisibility(View.VISIBLE);
            iv_class_menu.setImageResource(R.mipmap.icon_class_down);
            setBottomMmargin(tv_class_line, 10);
        }
    }

    /**
     * 设置底线部分
     *
     * @param v
     * @param margin
     */
    private void setBottomMmargin(TextView v, int margin) {
        // The cast requires tv_class_line to sit inside a LinearLayout, or it throws
        // ClassCastException. The margin is in raw pixels because it is written straight into the
        // layout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
        params.bottomMargin = margin;
        v.setLayoutParams(params);
    }

    /**
     * Sets up the ring: percent values, no description or legend, an 80 percent white hole with
     * the rounded average as centre text, and a start angle of -90 so the first slice starts at
     * the top. Rotation and tap highlighting are off, and the Y animation runs for 1400 ms.
     */
    private void setChartSetting(PieChart mChart, String roundResult, int colors) {
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 0, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText(roundResult);
        mChart.setCenterTextColor(colors);
        mChart.setCenterTextSize(9);

        mChart.setDrawCenterText(true);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_ffffff, null));

        mChart.setTransparentCircleColor(Color.BLACK);
        mChart.setTransparentCircleAlpha(225);

        mChart.setHoleRadius(80f);
        mChart.setTransparentCircleRadius(0f);

        mChart.setRotationAngle(0 - 90);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });

        mChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        // entry label styling
        mChart.setDrawEntryLabels(true);
    }

    /**
     * Styles the data set before wrapping it, then clears any highlight and redraws, so a recycled
     * chart shows only the new entries.
     */
    private void setpieChartData(PieChart mChart, PieDataSet pieDataSet, ArrayList<Integer> colors) {
        setDataSet(pieDataSet, colors);
        PieData data = new PieData(pieDataSet);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    private void setDataSet(PieDataSet dataSet, ArrayList<Integer> colors) {
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(true);
        dataSet.setSliceSpace(0f);

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setColors(colors);

        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Each value label is the entry's data object, which setQuestionData sets to an
                // empty string, so no numbers are drawn beside the slices. The data must be a
                // String for this cast.
                return (String) entry.getData();
            }
        });
        // Value text uses the same colour list as the slices, index for index.
        dataSet.setValueTextColors(colors);
        dataSet.setValueLineColor(Color.TRANSPARENT);
        dataSet.setValueTextSize(10f);
        dataSet.setValueLinePart1Length(0.1f);
    }

    /**
     * 设置复盘信息
     *
     * @param date
     */
    public void setFuPanDate(List<AanalysisDateCenterBean> date) {
        // Every item with contentApp 2 receives the same list object, and a full refresh is
        // requested once for each matching item.
        List<QueryLearningBean> mData = getData();
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            QueryLearningBean queryLearningBean = mData.get(i);
            if (queryLearningBean.getContentApp() == 2) {
                queryLearningBean.setChildFuPanList(date);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 通知刷新数据
     *
     * @param totalCount
     * @param simulationFraction
     * @param subjectNum
     */
    public void notifyQuestion(int totalCount, int simulationFraction, String subjectNum) {
        List<QueryLearningBean> mData = getData();
        int size = mData.size();
        int i;
        for (i = 0; i < size; i++) {
            QueryLearningBean queryLearningBean = mData.get(i);
            int contentApp = queryLearningBean.getContentApp();
            // Matches rows whose contentApp equals the numeric subjectNum, stores the new
            // simulation count and score on each match and rebinds only that row.
            // setMenuClickLinsener reads these fields when a token is saved. A non-numeric
            // subjectNum makes parseInt throw.
            if (contentApp == Integer.parseInt(subjectNum)) {
                queryLearningBean.setSimulationCount(totalCount);
                queryLearningBean.setSimulationFraction(simulationFraction);
                notifyItemChanged(i);
            } else if (contentApp == Integer.parseInt(subjectNum)) {
                queryLearningBean.setSimulationCount(totalCount);
                queryLearningBean.setSimulationFraction(simulationFraction);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 获取做题总数
     *
     * @param km_type
     * @return
     */
    private String getPracticeTotalNum(String km_type) {
        String vehicle = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
        String cxType = StringUtils.isEmpty(vehicle) ? "car" : vehicle;
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        HistoryRecoreUtils historyRecoreUtils = new HistoryRecoreUtils(mContext, km_type, cxType, mobile);
        // The practice count text is split on a slash and the part before it is returned, so
        // 35/1200 gives 35; text without a slash yields 0.
        String[] split = historyRecoreUtils.getLocalGreenDaoRecords().getPracticeNum().split("/");
        if (split.length > 1) {
            return split[0];
        }
        return "0";
    }

    //设置弹框
    private void showNoLoginDialog(String subjectNum) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
        builder.setTitle("提示");
        CharSequence msg = "您还未登录，学习报告为本地记录，赶快登录吧。";
        builder.setMessage(msg);
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(mActivity, LoginActivity.class);
                // The login screen receives loginPosition 6 for subject 1 and 7 for any other
                // subject.
                int loginPosition = subjectNum.equals("1") ? 6 : 7;
                intent.putExtra("loginPosition", loginPosition);
                mActivity.startActivity(intent);
            }
        });
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The negative button still opens the history screen, which then shows the local
                // records.
                goActivity(HistoryScoreActivity.class, subjectNum);
            }
        });
        builder.create().show();
    }
}

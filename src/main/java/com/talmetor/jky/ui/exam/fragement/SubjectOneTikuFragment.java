/*
 * Drives a question-bank dashboard: practice progress and accuracy, the simulated-exam count and
 * average, a predicted pass rate on a gauge, and a pie chart plus list of the practice categories
 * with the most recorded errors. Each onResume calls localRecords, which reads ids and the vehicle
 * type from SharePreferencesUtils and records from DBController. With no stored user id it
 * computes the exam figures and the prediction locally; otherwise it queries through the
 * presenter, and the contract callback retrunRecord builds the same figures from a HistoryScore
 * list. Both paths end in setYuCeChart, and unless the vehicle type is "moto", setCuoTiChart
 * rebuilds the error section. Clicks reach onViewClicked, which opens activities with a Bundle
 * carrying KM and CX.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.LocalGreenDaoRecords;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.ModuleGuideActivity;
import com.talmetor.jky.ui.exam.HistoryRecoreUtils;
import com.talmetor.jky.ui.exam.activity.ExamErrorAndCollectionActivity;
import com.talmetor.jky.ui.exam.activity.KaoLaSpecialTiKuActivity;
import com.talmetor.jky.ui.exam.activity.KaoLaSuiJiTiKuActivity;
import com.talmetor.jky.ui.exam.activity.KaoLaTiKuActivity;
import com.talmetor.jky.ui.exam.activity.SimulationExamActivity;
import com.talmetor.jky.ui.exam.activity.TiKuFeiLeiActivity;
import com.talmetor.jky.ui.exam.activity.TrafficSignsActivity;
import com.talmetor.jky.ui.exam.activity.TrainingDurationDetailsActivity;
import com.talmetor.jky.ui.exam.activity.WenMangErrorActivity;
import com.talmetor.jky.ui.exam.adapter.ChartLegendAdapter;
import com.talmetor.jky.ui.exam.adapter.SpecialSubjectFragmentAdapter;
import com.talmetor.jky.ui.exam.bean.Chapter;
import com.talmetor.jky.ui.exam.bean.ContentBean;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.ui.exam.bean.SpecialPractice;
import com.talmetor.jky.ui.exam.contract.SubjectOneTikuFragmentContract;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.ErrorAnalysis;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;
import com.talmetor.jky.ui.exam.presenter.SubjectOneTikuFragmentPresenter;
import com.talmetor.jky.ui.exam.utils.TimingUtils;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.view.exam.DashboardViewOutside;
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
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectOneTikuFragment extends BaseFragment<SubjectOneTikuFragmentPresenter> implements SubjectOneTikuFragmentContract, CustomAdapt {
    @Bind(R.id.tv_exam_num)
    TextView tvExamNum;
    @Bind(R.id.tv_practice)
    TextView tvPractice;
    @Bind(R.id.tv_practice_rate)
    TextView tvPracticeRate;
    @Bind(R.id.tv_success_rote)
    TextView tvSuccessRote;
    @Bind(R.id.tv_mo_ni_kao_shi)
    TextView tvMoNiKaoShi;
    @Bind(R.id.tv_ping_jun_fen)
    TextView tvPingJunFen;
    @Bind(R.id.ll_MoNiKaoShi)
    LinearLayout llMoNiKaoShi;
    @Bind(R.id.tv_shun_xu_lian_xi)
    TextView tvShunXuLianXi;
    @Bind(R.id.ll_ShunXuLianXi)
    LinearLayout llShunXuLianXi;
    @Bind(R.id.ll_SuiJiLianXi)
    LinearLayout llSuiJiLianXi;
    @Bind(R.id.ll_zhuan_xiang_lian_xi)
    LinearLayout llZhuanXiangLianXi;
    @Bind(R.id.ll_cuo_ti_shou_cang)
    LinearLayout llCuoTiShouCang;
    @Bind(R.id.ll_tu_biao_ji_qiao)
    LinearLayout llTuBiaoJiQiao;
    @Bind(R.id.ll_li_lun_ji_shi)
    LinearLayout llLiLunJiShi;
    @Bind(R.id.chart_fen_xi)
    PieChart chartFenXi;
    @Bind(R.id.rv_legend)
    RecyclerView rvLegend;
    @Bind(R.id.tv_chart_des)
    TextView tvChartDes;
    @Bind(R.id.rv_special)
    RecyclerView rvSpecial;
    @Bind(R.id.ll_cuo_ti_fen_xi)
    LinearLayout llCuoTiFenXi;
    @Bind(R.id.ll_li_lun)
    LinearLayout llLiLun;
    @Bind(R.id.ll_error_fen_xi)
    LinearLayout llErrorFenXi;
    private SpecialSubjectFragmentAdapter specialSubjectFragmentAdapter;


    /**
     * Starts as the raw stored user id in localRecords, where an empty value selects the local
     * path. setCuoTiChart later overwrites it with "noLogin" or the stored id, and retrunRecord
     * tests it afterwards.
     */
    private String userId;
    @Bind(R.id.tv_zhuan_xiang_lian_xi)
    TextView tvZhuanXiangLianXi;
    @Bind(R.id.tv_qiang_hua_lian_xi)
    TextView tvQiangHuaLianXi;
    @Bind(R.id.tv_cuo_ti_gong_gu)
    TextView tvCuoTiGongGu;
    @Bind(R.id.tv_jin_du)
    TextView tvJinDu;
    @Bind(R.id.ll_jin_du_biao)
    LinearLayout llJinDuBiao;
    @Bind(R.id.dashboard_view)
    DashboardViewOutside dashboardView;
    /**
     * These two strings are the Bundle and Intent keys under which the subject and the vehicle
     * type are passed to every activity opened from this fragment.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    /**
     * KM is a subject number kept as text. setYuCeChart and retrunRecord parse it with
     * Integer.parseInt, so it must stay numeric. It is never reassigned in this class.
     */
    private String KM = "1";
    /**
     * CX is reloaded from preferences on every localRecords, falling back to "car" when the value
     * is missing or empty. It selects records, question totals and the error lists throughout.
     */
    private String CX = "car";
    /**
     * specialPracticeList is cleared and refilled only by setCuoTiChart. Both lists are handed as
     * parcelable extras to the category and training-detail screens, so a click passes whatever
     * the last refresh left in them.
     */
    ArrayList<SpecialPractice> specialPracticeList = new ArrayList<>();
    ArrayList<Chapter> chapterArrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.subjectone_tiku_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after super.onViewCreated because it styles a bound view.
        initView();
        isCreateView = true;
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration lasts from onCreate to onDestroy, which spans several view
        // lifecycles. Registration requires at least one @Subscribe method, and getEventBus
        // provides it.
        EventBus.getDefault().register(this);
    }

    /**
     * isUIVisible and isCreateView separately record pager visibility and view creation, because
     * setUserVisibleHint can arrive before or after onViewCreated.
     */
    private boolean isUIVisible = false;
    private boolean isCreateView = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isUIVisible = true;
            lazyLoad();
        } else {
            this.isUIVisible = false;
        }
    }

    private void initView() {
        // Builds a rounded, outlined drawable from colour resources and two sizes converted from
        // dp to pixels for the current density, and sets it as the background of the
        // error-consolidation button.
        tvCuoTiGongGu.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, ConvertUtils.dp2px(20), ConvertUtils.dp2px(1), R.color.color_00BC96));
    }

    private void lazyLoad() {
        if (!isCreateView || !isUIVisible) {

        }

    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter inherited from BaseFragment so results can come
        // back through the contract methods.
        mPresenter.setVM(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The figures are rebuilt on every resume, so practice done in an activity opened from
        // here shows when the user returns.
        initData();
    }

    public void initData() {
        localRecords();
    }

    /**
     * 首页本地记录
     */
    private void localRecords() {
        userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        String userName = SharePreferencesUtils.getString(CustomeString.MOBILE);
        // The getString default only covers a missing key. An empty stored value still passes
        // through, which the following check replaces with "car".
        CX = SharePreferencesUtils.getString(BaseApplication.getAppContext(), CustomeString.TK_VEHICLE_TYPE, "car");
        if (StringUtils.isEmpty(CX)) {
            CX = "car";
        }
        // The summary is keyed by subject, vehicle and the stored mobile number, not by userId, so
        // local figures stay tied to that number.
        LocalGreenDaoRecords localGreenDaoRecords = new HistoryRecoreUtils(getActivity(), KM, CX, userName).getLocalGreenDaoRecords();
        String practiceNum = localGreenDaoRecords.getPracticeNum();
        String examNum = localGreenDaoRecords.getExamNum();
        // Accuracy is stored per user, subject and vehicle under a key joined with underscores,
        // for example mobile + "_1_car".
        String rote = SharePreferencesUtils.getString(userName + "_" + KM + "_" + CX);
        // Only the text before the first '/' is highlighted. For "120/1300", length is 3 and
        // characters 0 to 3 turn white. Text without '/' gives length 0 and no coloured range.
        String[] split = practiceNum.split("/");
        int length = 0;
        if (split.length >= 2) {
            length = split[0].length();
        }
        setTvColor(tvPractice, practiceNum, 0, length);
        if (StringUtils.isEmpty(rote)) {
            tvPracticeRate.setText("正确率:0" + "%");
        } else {
            tvPracticeRate.setText("正确率:" + rote + "%");
        }
        // An empty userId selects the local computation. Otherwise a JSON query with this user,
        // subject, vehicle and the fixed practiceType goes through the presenter, and the exam
        // figures and prediction are filled in later by retrunRecord.
        if (StringUtils.isEmpty(userId)) {
            tvExamNum.setText("已完成" + examNum + "次模拟考试");
            List<TiKuRecord> tiKuRecords = DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(userName, KM, "simulation", CX);
            int size = tiKuRecords.size();
            int nianAvg = 0;
            if (size != 0) {
                int nianTotal = 0;
                for (int i = 0; i < size; i++) {
                    TiKuRecord tiKuRecord = tiKuRecords.get(i);
                    String score = tiKuRecord.getScore();
                    // Empty scores are skipped here, as in the average loop below.
                    if (!StringUtils.isEmpty(score) && Integer.parseInt(score) >= 90) {
                        nianTotal++;
                    }
                }
                // Computes the pass share, halved: records scoring 90 or more over all simulation
                // records. For example, 3 passes in 4 records gives 75 * 0.5 = 37.5, which rounds
                // half up to 38.
                nianAvg = Integer.parseInt(new DecimalFormat("#").format((BigDecimal.valueOf(nianTotal * 100.0 / size * 0.5).setScale(0, BigDecimal.ROUND_HALF_UP)).floatValue()));
            }
            // prediction = round((passShare + getSuccessRote()) * 0.5) + getIntegrity(), capped at
            // 100. For example, 38 and 20 average to 29, and a completion of 15 gives 44.
            int successRote = Math.min(convertRote(nianAvg, getSuccessRote(), 0.5) + getIntegrity(), 100);
            // Averages the first three records in list order. An empty score adds 0 but still
            // counts in the divisor: 92, 85 and 88 give 265 / 3 = 88.33, shown as 88.
            int length1 = Math.min(size, 3);
            int avgTotal = 0;
            for (int i = 0; i < length1; i++) {
                TiKuRecord tiKuRecord = tiKuRecords.get(i);
                String score = tiKuRecord.getScore();
                if (!StringUtils.isEmpty(score)) {
                    avgTotal += Integer.parseInt(score);
                }
            }
            int avg = 0;
            if (length1 != 0) {
                avg = BigDecimal.valueOf(avgTotal / (length1 * 1.0)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            }
            String returnScore1 = "平均成绩: " + avg;
            // Index 5 is the space after the colon of the six-character prefix, so the highlighted
            // range runs from there to the end and covers the number.
            setTvColor(tvPingJunFen, returnScore1, 5, returnScore1.length());
            setYuCeChart(successRote);
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userName", SharePreferencesUtils.getString(CustomeString.USER_ID));
            jsonObject.addProperty("subject", KM);
            jsonObject.addProperty("practiceType", "6");
            jsonObject.addProperty("questionType", CX);
            mPresenter.tianJuRecordQury(jsonObject.toString());
        }
        // "moto" hides the whole error-analysis block and skips setCuoTiChart. Any other vehicle
        // re-shows the block if it was hidden and rebuilds it.
        if (CX.equals("moto")) {
            llCuoTiFenXi.setVisibility(View.GONE);
        } else {
            if (llCuoTiFenXi.getVisibility() == View.GONE) {
                llCuoTiFenXi.setVisibility(View.VISIBLE);
            }
            setCuoTiChart();
        }
    }

    private void setTvColor(TextView tvObj, String returnScore, int startSize, int endSize) {
        // Colours characters from startSize up to, but not including, endSize. setSpan throws when
        // the range lies outside the text, so callers derive endSize from the same string.
        SpannableStringBuilder sp = new SpannableStringBuilder(returnScore);
        sp.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_white)), startSize, endSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvObj.setText(sp);
    }


    @OnClick({R.id.ll_MoNiKaoShi, R.id.ll_ShunXuLianXi, R.id.ll_SuiJiLianXi, R.id.ll_zhuan_xiang_lian_xi, R.id.ll_cuo_ti_shou_cang, R.id.ll_tu_biao_ji_qiao, R.id.ll_li_lun_ji_shi, R.id.tv_zhuan_xiang_lian_xi, R.id.tv_cuo_ti_gong_gu, R.id.tv_qiang_hua_lian_xi})
    public void onViewClicked(View view) {
        // Stores the current subject in the static TimingUtils.KM before any branch runs, so it is
        // set for every button here.
        TimingUtils.KM = KM;
        switch (view.getId()) {
            case R.id.iv_class_cuo_ti_ji:
            case R.id.tv_cuo_ti_gong_gu:
                // Without a stored token, errors are read under "noLogin". setCuoTiChart uses the
                // same rule, so this button and the error chart look at the same records.
                String userId = "noLogin";
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
                }
                List<WenMangTiKuError> wenMangTiKuErrorList = new ArrayList<>();
                wenMangTiKuErrorList.addAll(DBController.getInstance(getActivity()).searchErrorByUserId(userId, KM, CX));
                int size1 = wenMangTiKuErrorList.size();
                // With no errors a toast is shown and nothing opens. Otherwise the stored guide
                // flag, false when absent, selects the guide screen, and once it is set the error
                // activity opens directly.
                if (size1 == 0) {
                    SuperToast.showShortMessage("厉害了，还没有错题！");
                    return;
                } else {
                    boolean isShow = SharePreferencesUtils.getBoolean(CustomeString.ERROR_QUESTION_GUIDE_SHOW, false);//错题本引导
                    if (isShow) {
                        goActivity(WenMangErrorActivity.class);

                    } else {
                        goActivity(ModuleGuideActivity.class);
                    }
                }
                break;
            case R.id.ll_ShunXuLianXi:
                goActivity(KaoLaTiKuActivity.class);
                break;
            case R.id.ll_SuiJiLianXi:
                goActivity(KaoLaSuiJiTiKuActivity.class);
                break;
            // The strengthen-practice text opens the same random-practice activity as the
            // random-practice row.
            case R.id.tv_qiang_hua_lian_xi:
                goActivity(KaoLaSuiJiTiKuActivity.class);
                break;
            case R.id.ll_MoNiKaoShi:
                goActivity(SimulationExamActivity.class);
                break;
            case R.id.tv_zhuan_xiang_lian_xi:
                goZhuanXiang();
                break;
            case R.id.ll_zhuan_xiang_lian_xi:
                goZhuanXiang();
                break;
            case R.id.ll_tu_biao_ji_qiao:
                UiUtil.openActivity(getActivity(), TrafficSignsActivity.class);
                break;
            case R.id.ll_cuo_ti_shou_cang:
                Bundle bundle1 = new Bundle();
                bundle1.putString(flag_Select_KM_Type, KM);
                bundle1.putString(flag_Select_CX_Type, CX);
                bundle1.putString("typeTiku", "0");
                UiUtil.openActivity(getActivity(), ExamErrorAndCollectionActivity.class, bundle1);
                break;
            // Besides the usual keys, this screen receives the subject under "subject" and both
            // lists as parcelables.
            case R.id.ll_li_lun_ji_shi:
                Bundle bundle2 = new Bundle();
                bundle2.putString("subject", KM);
                bundle2.putString(flag_Select_KM_Type, KM);
                bundle2.putString(flag_Select_CX_Type, CX);
                bundle2.putParcelableArrayList("specialPracticeList", specialPracticeList);
                bundle2.putParcelableArrayList("chapterArrayList", chapterArrayList);
                UiUtil.openActivity(getActivity(), TrainingDurationDetailsActivity.class, bundle2);
                break;
        }
    }

    /**
     * Both category-practice views go through here, so the classification screen always gets the
     * subject, the vehicle and both lists.
     */
    private void goZhuanXiang() {
        Bundle bundle = new Bundle();
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        bundle.putParcelableArrayList("specialPracticeList", specialPracticeList);
        bundle.putParcelableArrayList("chapterArrayList", chapterArrayList);
        UiUtil.openActivity(getActivity(), TiKuFeiLeiActivity.class, bundle);
    }

    /**
     * Shared launcher for screens that need only the subject and the vehicle. Class is raw, so any
     * activity class is accepted.
     */
    private void goActivity(Class t) {
        Bundle bundle = new Bundle();
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        UiUtil.openActivity(getActivity(), t, bundle);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventBusBean bean) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens practice for one category. The fenleiAcacheStr extra joins a prefix, the subject, the
     * vehicle and the chapter id, such as "KLSPECIAL_1_car_" followed by the id, so each
     * combination gets a distinct value.
     */
    private void jumpZJTK(String chapterId, String title) {
        Intent intent = new Intent(getActivity(), KaoLaSpecialTiKuActivity.class);
        intent.putExtra("fenleiAcacheStr", "KLSPECIAL_" + KM + "_" + CX + "_" + chapterId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("title", title);
        intent.putExtra(flag_Select_KM_Type, KM);
        intent.putExtra(flag_Select_CX_Type, CX);
        startActivity(intent);
    }

    private void setCuoTiChart() {
        String id = "noLogin";
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            id = SharePreferencesUtils.getString(CustomeString.USER_ID);
        }
        // From here on, userId holds the error-lookup id, never the empty raw value.
        userId = id;
        String userName = SharePreferencesUtils.getString(CustomeString.MOBILE);
        HistoryRecoreUtils historyRecoreUtils = new HistoryRecoreUtils(getActivity(), KM, CX, userName);
        specialPracticeList.clear();
        specialPracticeList.addAll(historyRecoreUtils.returnSpecialPracticeList(userName));
        List<WenMangTiKuError> wenMangTiKuErrorList = DBController.getInstance().searchErrorByUserId(userId, KM, CX);
        int size1 = wenMangTiKuErrorList.size();
        List<ErrorAnalysis> errorAnalysisList = new ArrayList<>();
        // For each category, counts how many error labels equal its practiceType. Labels are
        // comma-separated, so one error can count toward several categories. The share is num /
        // totalErrors * 100, rounded: 3 of 12 errors gives 25.
        for (int i = 0; i < specialPracticeList.size(); i++) {
            ErrorAnalysis errorAnalysis = new ErrorAnalysis();
            SpecialPractice specialPractice = specialPracticeList.get(i);
            String practiceType = specialPractice.getPracticeType();
            String practiceName = specialPractice.getPracticeName();
            errorAnalysis.setPracticeName(practiceName);
            errorAnalysis.setPracticeType(practiceType);
            errorAnalysis.setMobile(userName);
            errorAnalysis.setCartype(CX);
            errorAnalysis.setSubject(KM);
            int num = 0;
            for (int j = 0; j < size1; j++) {
                String label_ = wenMangTiKuErrorList.get(j).getLabel_();
                String[] split = label_.split(",");
                for (int k = 0; k < split.length; k++) {
                    String s = split[k];
                    if (!StringUtils.isEmpty(s) && s.equals(practiceType)) {
                        num++;
                    }
                }
            }
            if (num == 0) {
                errorAnalysis.setPer("" + 0);
            } else {
                errorAnalysis.setPer(BigDecimal.valueOf(num / (size1 * 1.0) * 100).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "");
            }
            errorAnalysis.setErrorNum("" + num);
            errorAnalysisList.add(errorAnalysis);
        }
        rvSpecial.setLayoutManager(new LinearLayoutManager(getActivity()));
        specialSubjectFragmentAdapter = new SpecialSubjectFragmentAdapter(errorAnalysisList);
        rvSpecial.setAdapter(specialSubjectFragmentAdapter);
        // Tapping a row opens that category's practice, with its practiceType as the chapter id
        // and its name as the title.
        specialSubjectFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ErrorAnalysis item = specialSubjectFragmentAdapter.getItem(position);
                if (item != null) {
                    jumpZJTK(item.getPracticeType(), item.getPracticeName());
                }
            }
        });

        // The copy is sorted so the list above keeps category order while the slices take the
        // first entries in ErrorAnalysis's compareTo order.
        List<ErrorAnalysis> errorAnalysisList2 = new ArrayList<>(errorAnalysisList);
        Collections.sort(errorAnalysisList2);

        int size = errorAnalysisList2.size();
        int nonZeroCount = 0;
        for (int i = 0; i < size; i++) {
            int per = Integer.parseInt(errorAnalysisList2.get(i).getPer());
            if (per > 0) {
                nonZeroCount++;
            }
        }
        // Slices are capped at four, matching the four colours below, and limited to the number of
        // categories with a non-zero share.
        int sliceCount = Math.min(nonZeroCount, 4);
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        ArrayList<ContentBean> listData = new ArrayList<>();
        ArrayList<Integer> colorData = new ArrayList<>();
        colorData.add(R.color.color_09CAA3);
        colorData.add(R.color.color_15ECC0);
        colorData.add(R.color.color_2CFFD4);
        colorData.add(R.color.color_9FFFEB);
        String contentDes = "";//详情描述
        int color = 0;
        for (int i = 0; i < sliceCount; i++) {
            ContentBean contentBean = new ContentBean();
            String per = errorAnalysisList2.get(i).getPer();
            String practicename = errorAnalysisList2.get(i).getPracticeName();
            int percent = 0;
            if (!StringUtils.isEmpty(per)) {
                percent = Integer.parseInt(per);
            }
            color = colorData.get(i);
            colors.add(ResourceUtils.getColor(color));
            contentBean.setIntColor(color);
            // A zero share is drawn as 100 so the slice still has area. Both the slice value and
            // its label text become 100, while the legend entry keeps the real 0.
            int sliceValue = percent;
            if (sliceValue == 0) {
                sliceValue = 100;
            }
            // The label text rides along as the entry's data. The formatter in setDataSet prints
            // that text plus "%" instead of the percentage the chart computes.
            yVals1.add(new PieEntry(sliceValue, "", sliceValue + ""));
            contentBean.setPercentage(percent + "");
            contentBean.setTitle(practicename);
            listData.add(contentBean);
            // One slice names one category. From the second slice on, the text names the first
            // two, and later slices leave it unchanged.
            if (i == 0) {
                contentDes = "[" + practicename + "]" + "错误率较高，建议进行专项练习！";
            } else if (i == 1) {
                contentDes = "[" + errorAnalysisList2.get(0).getPracticeName() + "]" + "和" + "[" + practicename + "]" + "错误率较高，建议进行专项练习！";
            }
        }
        chartFenXi.setNoDataText("");
        // With no non-zero share, the empty-state background and text are shown. INVISIBLE hides
        // the chart and the legend but keeps their space in the layout.
        if (sliceCount == 0) {
        llErrorFenXi.setBackgroundResource(R.mipmap.bg_error_question_null);
        tvChartDes.setText("错题本上一道错题都没有\n继续加油吧");
        chartFenXi.setVisibility(View.INVISIBLE);
        rvLegend.setVisibility(View.INVISIBLE);
    } else {
        chartFenXi.setVisibility(View.VISIBLE);
        rvLegend.setVisibility(View.VISIBLE);
        // Resource 0 removes the empty-state background set by an earlier refresh.
        llErrorFenXi.setBackgroundResource(0);
        if (StringUtils.isEmpty(contentDes)) {
            yVals1.add(new PieEntry(100, "", "100"));
            colors.add(ResourceUtils.getColor(R.color.color_3CCCAC));
            tvChartDes.setVisibility(View.GONE);
        } else {
            tvChartDes.setVisibility(View.VISIBLE);
            tvChartDes.setText(contentDes);
        }
        ChartLegendAdapter adapter = new ChartLegendAdapter(listData);
        rvLegend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLegend.setAdapter(adapter);

        // Chart settings are applied before the data, so the new data is drawn with them and the Y
        // animation starts again on every refresh.
        setChartSetting(chartFenXi, "", R.color._47b579);
        PieDataSet dataSet1 = new PieDataSet(yVals1, "绿色");
        setpieChartData(chartFenXi, dataSet1, colors);
    }
    }

    private void setYuCeChart(int successRote) {
        // The same value feeds the text, the sentence and the gauge. 0 means no records, so a
        // prompt replaces the sentence and the error-consolidation button is hidden. KM "1" is
        // named subject one, and any other number subject four.
        tvJinDu.setText(successRote + "%");
        int km2 = Integer.parseInt(KM);
        String subJect = "科目一";
        if (km2 == 1) {
            subJect = "科目一";
        } else {
            subJect = "科目四";
        }
        String yuCeStr = successRote == 0 ? "还没有您的做题记录呢，快来做题练习吧～" : "您" + subJect + "预测考试通过率为" + successRote + "%";
        tvSuccessRote.setText(yuCeStr);
        tvCuoTiGongGu.setVisibility(successRote == 0 ? View.GONE : View.VISIBLE);
        dashboardView.setCompleteDegree(successRote);
    }

    private void setChartSetting(PieChart pieChart, String text, int colorId) {
        // Percent mode, no hole, a start at -90 degrees (the top), no rotation, no tap highlight
        // and no legend. Value text comes from the formatter set in setDataSet.
        pieChart.setUsePercentValues(true);//使用百分比值
        pieChart.getDescription().setEnabled(false);//不显示数据描述
        pieChart.setExtraOffsets(0, 0, 0, 0);
        //设置摩擦系数，数值越低速度减速越快，默认0.9，有效范围[0,1]
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        //中间显示文本
        pieChart.setCenterText(text);
        //中间文本颜色
        pieChart.setCenterTextColor(colorId);
        //中间文字大小
        pieChart.setCenterTextSize(9f);
        //不显示中间文字
        pieChart.setDrawCenterText(false);
        //不绘制中间圆孔
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff, null));
        //设置圆环颜色和透明度
        pieChart.setTransparentCircleColor(Color.BLACK);//透明圆填充颜色
        pieChart.setTransparentCircleAlpha(225);//透明度
        pieChart.setHoleRadius(80f);//中心圆所占百分比
        pieChart.setTransparentCircleRadius(0f);//透明圆所占百分比
        //设置第一个数据的起始角度
        pieChart.setRotationAngle(-90);
        //设置是否可以手动旋转
        pieChart.setRotationEnabled(false);
        //设置点击突出该区域
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.animateY(1400, Easing.EaseInOutQuad);    //Y轴动画
        //设置图形语义绑定监听
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        Legend l = pieChart.getLegend();
        //不显示图例
        l.setEnabled(false);
        pieChart.setDrawEntryLabels(true);//在每块饼图内展示每块饼图的文字说明
    }

    /**
     * highlightValues(null) clears any highlight left from earlier data before invalidate redraws
     * the chart.
     */
    private void setpieChartData(PieChart pieChart, PieDataSet mPieDataSet, ArrayList<Integer> colors) {
        setDataSet(mPieDataSet, colors);
        PieData pieData = new PieData(mPieDataSet);
        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void setDataSet(PieDataSet dataSet, ArrayList<Integer> colors) {
        dataSet.setDrawIcons(false);//不显示图片，可以自己根据工程需求修改
        dataSet.setDrawValues(true);//显示数值
        // 两图块之间的间距
        dataSet.setSliceSpace(0f);
        // 图标偏移量
        dataSet.setIconsOffset(new MPPointF(0, 40));
        // 选中的图块位移
        dataSet.setSelectionShift(5f);
        //设置数值在图块中的显示位置
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        dataSet.setColors(colors);
        // Ignores the numeric value and returns the text stored as the entry's data plus "%". A
        // zero share therefore appears as "100%".
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String label = (String) entry.getData();
                return label + "%";
            }
        });

        // Provides one value-text colour for each of the up to four slices. MPAndroidChart picks a
        // colour by entry index modulo the list size.
        ArrayList<Integer> dataSetColors = new ArrayList<>();
        dataSetColors.add(ResourceUtils.getColor(R.color.color_666666));
        dataSetColors.add(ResourceUtils.getColor(R.color.color_666666));
        dataSetColors.add(ResourceUtils.getColor(R.color.color_666666));
        dataSetColors.add(ResourceUtils.getColor(R.color.color_666666));
        //设置数值文字颜色
        dataSet.setValueTextColors(dataSetColors);
        //设置图线颜色
        dataSet.setValueLineColor(Color.BLACK);
        //设置显示字体大小
        dataSet.setValueTextSize(14f);
        //数据连接线距图形片内部边界的距离，为百分数
        dataSet.setValueLinePart1Length(0.1f);
    }


    @Override
    public void retrunRecord(List<HistoryScore> historyScoreList) {
        int size2 = historyScoreList.size();
        tvExamNum.setText("已完成模拟考试" + size2 + "次");
        HistoryScore historyScore;
        int finalRote4 = 0;
        if (size2 > 0) {
            int passTotal = 0;
            for (HistoryScore passScore : historyScoreList) {
                if (passScore.getScore() >= 90) {
                    passTotal++;
                }
            }
            // For example, 5 passes in 8 exams gives 62.5 * 0.5 = 31.25, which rounds to 31.
            int rote4 = Integer.parseInt(new DecimalFormat("#").format((BigDecimal.valueOf(passTotal * 100.0 / size2 * 0.5).setScale(0, BigDecimal.ROUND_HALF_UP)).floatValue()));
            int size1 = Math.min(size2, 3);
            int total = 0;
            for (int i = 0; i < size1; i++) {
                historyScore = historyScoreList.get(i);
                int score = historyScore.getScore();
                total += score;
            }
            int aver = 0;
            if (size1 != 0) {
                aver = BigDecimal.valueOf(total / (size1 * 1.0)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            }
            String returnScore = "平均成绩: " + aver;
            setTvColor(tvPingJunFen, returnScore, 5, returnScore.length());
            finalRote4 = rote4;
        } else {
            String returnScore = "平均成绩: " + 0;
            setTvColor(tvPingJunFen, returnScore, 5, returnScore.length());
        }
        for (int i = 0; i < size2; i++) {
            historyScore = historyScoreList.get(i);
            int score = historyScore.getScore();
        }
        // With an empty history finalRote4 stays 0, and the prediction comes from practice
        // accuracy and completion alone.
        int rote = convertRote(finalRote4, getSuccessRote(), 0.5);

        int integrity = getIntegrity();
        int finalRote = Math.min(rote + integrity, 100);
        // When userId is non-empty and the stored training stage number exceeds KM (stage 2 or
        // higher for subject 1), the prediction is forced to 100.
        if (!StringUtils.isEmpty(userId)) {
            int trainingStage = getIntTrainingStage();
            if (Integer.parseInt(KM) < trainingStage) {
                finalRote = 100;
            }
        }
        setYuCeChart(finalRote);

    }


    /**
     * Sums correct and practiced ids over every record of one practice type and turns them into a
     * percent that is then quartered and rounded. 300 correct of 400 gives 75 * 0.25 = 18.75, so
     * 19. Nothing practiced gives 0. Ids are not deduplicated here.
     */
    private int getAloneSuccessRote(String practiceType) {
        String userName = SharePreferencesUtils.getString(CustomeString.MOBILE);
        List<TiKuRecord> records = DBController.getInstance().searchTiKuRecords(userName, KM, practiceType, CX);
        int total = 0;
        int zhengQueTotal = 0;
        int correctRote = 0;
        int size = records.size();
        for (int i = 0; i < size; i++) {
            TiKuRecord record = records.get(i);
            List<String> practicedQuestionIds = record.getPracticedQuestionIds();
            total += practicedQuestionIds.size();
            List<String> correctQuestionIds = record.getCorrectQuestionIds();
            zhengQueTotal += correctQuestionIds.size();
        }
        if (total == 0) {
            correctRote = 0;
        } else {

            correctRote = Integer.parseInt(new DecimalFormat("#").format((BigDecimal.valueOf(zhengQueTotal * 100.0 / total * 0.25).setScale(0, BigDecimal.ROUND_HALF_UP)).floatValue()));

        }
        return correctRote;
    }

    /**
     * 拿到成绩预测（智能题库+题 （权重0.5） 精英题库（权重0.5）
     *
     * @return
     */
    private int getSuccessRote() {
        // Averages the two quartered rates with convertRote. For example, 19 and 15 give round(34
        // * 0.5) = 17.
        int aiSuccessRote = getAloneSuccessRote(TiKuRecord.AI_QUESTION_BANK);
        int tiKuSuccessRote = getAloneSuccessRote(TiKuRecord.QUESTION_BANK);
        int finalRote = convertRote(aiSuccessRote, tiKuSuccessRote, 0.5);
        return finalRote;
    }

    /**
     * Returns (rote1 + rote2) * coefficient rounded half up. For example, (38 + 19) * 0.5 = 28.5,
     * which becomes 29. After setScale(0) the value is already whole, so the DecimalFormat step
     * only drops the zero fraction.
     */
    private int convertRote(int rote1, int rote2, double coefficient) {
        int finalRote = 0;
        float round = (BigDecimal.valueOf((rote1 + rote2) * coefficient).setScale(0, BigDecimal.ROUND_HALF_UP)).floatValue();
        finalRote = Integer.parseInt(new DecimalFormat("#").format(round));
        return finalRote;
    }

    /**
     * 获取完整度
     *
     * @return
     */
    private int getIntegrity() {
        // Completion = distinct practiced ids in the AI bank plus those in the regular bank, over
        // all questions for this subject and vehicle, as a rounded percent. 180 + 120 of 1000
        // gives 30. An empty question total gives 0.
        int total1 = getCumulativeSize(TiKuRecord.AI_QUESTION_BANK);
        int total2 = getCumulativeSize(TiKuRecord.QUESTION_BANK);
        float wanZhenDuRote = 0.0f;
        int total3 = getTotalQuestionNum(KM, CX);
        if (total3 != 0) {
            wanZhenDuRote = (BigDecimal.valueOf((total1 + total2) * 100 / (double) total3).setScale(0, BigDecimal.ROUND_HALF_UP)).floatValue();
        }
        int finalrote = Integer.parseInt(new DecimalFormat("#").format(wanZhenDuRote));
        return finalrote;
    }

    /**
     * 不重复累计
     *
     * @param recordType
     * @return
     */
    private int getCumulativeSize(String recordType) {
        // Gathers practiced ids from every record of one type, skipping null lists, and returns
        // the size of the list getUniqueList builds from them.
        String userName = SharePreferencesUtils.getString(CustomeString.MOBILE);
        List<TiKuRecord> allList = DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(userName, KM, recordType, CX);
        List<TiKuRecord> totolRecordList = new ArrayList<>(allList);
        List<String> CorrectAllList = new ArrayList<>();
        List<String> practicedAllList = new ArrayList<>();
        List<String> incorrectAllList = new ArrayList<>();
        for (int i = 0; i < totolRecordList.size(); i++) {
            List<String> correctQuestionIds = totolRecordList.get(i).getCorrectQuestionIds();
            List<String> practicedQuestionIds = totolRecordList.get(i).getPracticedQuestionIds();
            List<String> incorrectQuestionIds = totolRecordList.get(i).getIncorrectQuestionIds();
            if (correctQuestionIds != null) {
                CorrectAllList.addAll(correctQuestionIds);
            }
            if (practicedQuestionIds != null) {
                practicedAllList.addAll(practicedQuestionIds);
            }
            if (incorrectQuestionIds != null) {
                incorrectAllList.addAll(incorrectQuestionIds);
            }

        }

        List<String> uniqueList = DBController.getInstance().getUniqueList(practicedAllList);
        return uniqueList.size();
    }

    private int getTotalQuestionNum(String km, String cx) {
        //查询本K 车型的题目总数
        return DBController.getInstance().searchKaoLaAll(km, cx).size();
    }

    /**
     * 根据培训阶段返回所处科目序号，默认为1
     * @return
     */
    private int getIntTrainingStage() {
        // Checks course2, course3 and course4 in that order, so the first match wins. A value
        // containing none of them yields stage 1.
        String trainingStage = SharePreferencesUtils.getString(CustomeString.TRAINING_STAGE);
        int stage = 1;
        if (trainingStage.contains("course2")) {
            stage = 2;
        } else if (trainingStage.contains("course3")) {
            stage = 3;
        } else if (trainingStage.contains("course4")) {
            stage = 4;
        }
        return stage;
    }

    @Override
    public float getSizeInDp() {
        // AutoSize scales this fragment's layout as if the screen were 375 dp wide, because
        // isBaseOnWidth returns true.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

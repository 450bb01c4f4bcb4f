/*
 * Shows the subject-four theory practice dashboard, with these parts: a predicted pass rate with
 * its dial, practice progress and correct rate, the mock-exam count and average, a pie chart of
 * the practice categories where saved mistakes cluster, and entry points to the practice screens.
 * Each onResume runs localRecords, which reads the user, mobile and vehicle type from
 * SharePreferencesUtils and the local question database. Without a user id it computes exam
 * statistics from local simulation records; otherwise it asks the presenter, whose answer arrives
 * in retrunRecord. Both paths combine pass rate, correct rate and coverage into one percentage
 * that setYuCeChart displays. Unless the vehicle type is "moto", setCuoTiChart then rebuilds the
 * category list and the pie. The KM, CX and userId fields are shared by all these steps and by the
 * navigation bundles.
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

public class SubjectFourTikuFragment extends BaseFragment<SubjectOneTikuFragmentPresenter> implements SubjectOneTikuFragmentContract, CustomAdapt {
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
     * Bundle and intent keys under which every navigation path passes the subject and the vehicle
     * type.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";

    private SpecialSubjectFragmentAdapter specialSubjectFragmentAdapter;
    private String userId;
    /**
     * Subject is fixed at "4" for this fragment. CX defaults to "car" and is reloaded from
     * preferences on each localRecords call.
     */
    private String KM="4";
    private String CX="car";

    /**
     * Filled by setCuoTiChart and handed as parcelable lists to the category screen and the
     * training-duration screen.
     */
    ArrayList<SpecialPractice> specialPracticeList =new ArrayList<>();
    ArrayList<Chapter> chapterArrayList =new ArrayList<>();
    /**
     * Set by setUserVisibleHint and onViewCreated; lazyLoad tests both of them together.
     */
    private boolean isUIVisible=false;
    private boolean isCreateView=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription spans the whole
        // fragment lifetime, including periods when its view is destroyed. EventBus refuses to
        // register a class with no @Subscribe method, and getEventBus supplies one.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the bound views, so it runs here, before isCreateView is set.
        initView();
        isCreateView=true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statistics are rebuilt on every resume, so results from practice screens opened from
        // here show up when the user comes back.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint can arrive before the view exists, which is why lazyLoad also checks
        // isCreateView.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            isUIVisible=true;
            lazyLoad();
        }else {
            isUIVisible=false;
        }
    }
    private void lazyLoad() {

        if (isCreateView&&isUIVisible){
        }
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view, so query results come back through
        // retrunRecord and showErrorTip.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subjectone_tiku_fragment;
    }

    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth, AutoSize scales this screen as if it were 375dp wide,
        // whatever the device width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    private void initView(){
        // The rounded background is built in code from the two color resources and the 20dp and
        // 1dp sizes, converted to pixels for the current screen.
        tvCuoTiGongGu.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff,ConvertUtils.dp2px(20),ConvertUtils.dp2px(1),R.color.color_00BC96));
    }

    private void initData(){
        localRecords();
    }
    private void localRecords(){
        // userId picks the branch that computes exam statistics below. An empty value means the
        // local database path; any other value means a presenter request.
        userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);

        // Falls back to "car" both when the key is absent and when it holds an empty string.
        CX = SharePreferencesUtils.getString(BaseApplication.getAppContext(),CustomeString.TK_VEHICLE_TYPE,"car");
        if (StringUtils.isEmpty(CX)) {
            CX = "car";
        }

        // The history helper supplies the practice progress text and the completed mock-exam count
        // for this subject, vehicle and mobile.
        LocalGreenDaoRecords localRecords = new HistoryRecoreUtils(getActivity(), KM, CX, mobile).getLocalGreenDaoRecords();
        String tkRecordNum = localRecords.getPracticeNum();
        String simulationExamNum = localRecords.getExamNum();

        // The correct rate comes from a preference keyed "<mobile>_4_<vehicle>". An empty value is
        // shown as 0%.
        String zhengQueRote = SharePreferencesUtils.getString(mobile+"_"+KM+"_"+CX);
        String[] split22 = tkRecordNum.split("/");

        // Only the part before the slash is highlighted. For "12/1000", split22[0] is "12", so
        // characters 0 to 1 are colored. Without a slash, highlightEnd stays 0 and the span covers
        // nothing.
        int highlightEnd = 0;
        if (split22.length >=2){
            highlightEnd = split22[0].length();
        }
        setTvColor(tvPractice, tkRecordNum, 0, highlightEnd);
        if (StringUtils.isEmpty(zhengQueRote)){
            tvPracticeRate.setText("正确率:0%");
        }else {
            tvPracticeRate.setText("正确率:"+zhengQueRote+"%");
        }

        if (StringUtils.isEmpty(userId)){
            tvExamNum.setText("已完成"+simulationExamNum+"次模拟考试");

            // Local path: simulation records for this mobile, subject and vehicle supply the pass
            // rate and the average.
            List<TiKuRecord> tiKuRecordsList = DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(mobile, KM, "simulation",CX);
            int size = tiKuRecordsList.size();
            int i =0;
            int successRote = 0;
            if(size != 0){
                String successNum = "";
                int s=0;
                for (i=0;i<size;i++){
                    TiKuRecord tiKuRecord = tiKuRecordsList.get(i);
                    String score = tiKuRecord.getScore();
                    // Empty scores are skipped, as in the average loop below.
                    if (!StringUtils.isEmpty(score) && Integer.parseInt(score)>=90){
                        s++;
                    }
                }
                // Pass rate is half the percentage of scores of 90 or more, rounded half up. For
                // example, 3 passes out of 4 records gives 75 × 0.5 = 37.5, which becomes 38.
                float f =BigDecimal.valueOf((double) s * 100 / size*0.5).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                // Formatting with pattern "#" and parsing back turns the already-rounded float
                // into an int.
                successNum = new DecimalFormat("#").format(f);
                successRote = Integer.parseInt(successNum);
            }
            // Prediction = round((passRate + getSuccessRote()) × 0.5) + integrity, capped at 100.
            // The pass rate is at most 50 and getSuccessRote at most 25, so the first term is at
            // most 38. For example, 38 and 20 give 29, plus an integrity of 10 gives 39.
            int completeDegree = Math.min(convertRote(successRote, getSuccessRote(), 0.5) + getIntegrity(), 100);
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(userId)) {
                int stage = getIntTrainingStage();
                int course;
                course = Integer.parseInt(KM);
                if (course < stage) {
                    completeDegree = 100;
                }
            }

            // The average uses at most the first three records, in the order the database returns
            // them. For example, 90, 85 and 96 sum to 271, and 271 / 3 = 90.33 rounds to 90. An
            // empty score adds 0 but still counts in the divisor.
            int size1 = Math.min(size, 3);
            int sum = 0;
            for (i=0;i<size1;i++){
                TiKuRecord tiKuRecord = tiKuRecordsList.get(i);
                String score = tiKuRecord.getScore();
                if (!StringUtils.isEmpty(score)){
                    sum += Integer.parseInt(score);
                }
            }

            int per = 0;
            // With no records, per stays 0 and no division takes place.
            if (size1!=0){
                per = BigDecimal.valueOf((double) sum / size1).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            }

            String s = "平均成绩: " + per;
            // Index 5 is the space after the colon, so the span colors that space and the number.
            setTvColor(tvPingJunFen, s, 5, s.length());

            setYuCeChart(completeDegree);

        }else {
            // Remote path: the presenter queries practice type "6" records for this user, subject
            // and vehicle. The result arrives in retrunRecord, which sets the exam count, the
            // average and the prediction.
            JsonObject params =new JsonObject();
            params.addProperty("userName",SharePreferencesUtils.getString(CustomeString.USER_ID));
            params.addProperty("subject",KM);
            params.addProperty("practiceType","6");
            params.addProperty("questionType",CX);
            mPresenter.tianJuRecordQury(params.toString());
        }

        // For "moto" the mistake-analysis block is hidden and not computed. Any other vehicle
        // shows it again and rebuilds the chart.
        if (CX.equals("moto")){
            llCuoTiFenXi.setVisibility(View.GONE);
        }else {
            if (llCuoTiFenXi.getVisibility()==View.GONE) {
                llCuoTiFenXi.setVisibility(View.VISIBLE);
            }
            setCuoTiChart();
        }
    }

    /**
     * Colors characters from start up to end - 1 in the highlight color. setSpan throws if end is
     * below start or beyond the string length.
     */
    private void setTvColor(TextView textView,String string,int start,int end){
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_FFF600));
        builder.setSpan(foregroundColorSpan,start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    @OnClick({R.id.ll_MoNiKaoShi, R.id.ll_ShunXuLianXi, R.id.ll_SuiJiLianXi, R.id.ll_zhuan_xiang_lian_xi, R.id.ll_cuo_ti_shou_cang, R.id.ll_tu_biao_ji_qiao, R.id.ll_li_lun_ji_shi,R.id.tv_zhuan_xiang_lian_xi,R.id.tv_qiang_hua_lian_xi,R.id.tv_cuo_ti_gong_gu})
    public void onViewClicked(View view) {
        // Written before each dispatch, so the static TimingUtils.KM holds "4" whichever entry is
        // tapped.
        TimingUtils.KM="4";
        switch (view.getId()) {
            case R.id.ll_MoNiKaoShi:
                goActivity(SimulationExamActivity.class);
                break;
            case R.id.ll_ShunXuLianXi:
                goActivity(KaoLaTiKuActivity.class);
                break;
            case R.id.ll_SuiJiLianXi:
                goActivity(KaoLaSuiJiTiKuActivity.class);
                break;
            // No break here: the row layout falls through to the text button's case, so both open
            // the category screen.
            case R.id.ll_zhuan_xiang_lian_xi:

            case R.id.tv_zhuan_xiang_lian_xi:
                goZhuanXiang();
                break;
            case R.id.tv_qiang_hua_lian_xi:

                // The strengthen button opens the same random-practice screen as llSuiJiLianXi.
                goActivity(KaoLaSuiJiTiKuActivity.class);
                break;
            case R.id.ll_cuo_ti_shou_cang:
                // Passes typeTiku "0" in addition to the subject and vehicle keys.
                Bundle bundle1 = new Bundle();
                bundle1.putString(flag_Select_KM_Type,KM);
                bundle1.putString(flag_Select_CX_Type,CX);
                bundle1.putString("typeTiku","0");
                UiUtil.openActivity(getActivity(), ExamErrorAndCollectionActivity.class,bundle1);
                break;
            case R.id.ll_tu_biao_ji_qiao:
                UiUtil.openActivity(getActivity(), TrafficSignsActivity.class);
                break;
            case R.id.ll_li_lun_ji_shi:
                // The subject is passed twice, under "subject" and under the KM_Type key, together
                // with the current category lists.
                Bundle bundle4 = new Bundle();
                bundle4.putString("subject",KM);
                bundle4.putString(flag_Select_KM_Type,KM);
                bundle4.putString(flag_Select_CX_Type,CX);
                bundle4.putParcelableArrayList("specialPracticeList",specialPracticeList);
                bundle4.putParcelableArrayList("chapterArrayList",chapterArrayList);
                UiUtil.openActivity(getActivity(), TrainingDurationDetailsActivity.class,bundle4);
                break;
            case R.id.iv_class_cuo_ti_ji:
            case R.id.tv_cuo_ti_gong_gu:
                String owner;
                // Mistakes are stored per owner: the user id when a token exists, otherwise
                // "noLogin". If there are no mistakes, a toast is shown and no screen opens.
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))){
                    owner = SharePreferencesUtils.getString(CustomeString.USER_ID);
                }else {
                    owner = "noLogin";
                }
                List<WenMangTiKuError> wenMangTiKuErrorsAll = new ArrayList<>();
                wenMangTiKuErrorsAll.addAll(DBController.getInstance(getActivity()).searchErrorByUserId(owner, KM, CX));
                if (wenMangTiKuErrorsAll.size() == 0) {
                    SuperToast.showShortMessage("厉害了，还没有错题！");
                    return;
                }
                // The guide screen opens instead until the guide flag is true; this class only
                // reads that flag.
                if (SharePreferencesUtils.getBoolean(CustomeString.ERROR_QUESTION_GUIDE_SHOW, false)) {
                    goActivity(WenMangErrorActivity.class);
                }else {
                    goActivity(ModuleGuideActivity.class);
                }
                break;
        }
    }
    private void goZhuanXiang(){
        // Sends the category lists as setCuoTiChart last filled them; before it has run, they are
        // empty.
        Bundle bundle5 = new Bundle();
        bundle5.putString(flag_Select_KM_Type,KM);
        bundle5.putString(flag_Select_CX_Type,CX);
        bundle5.putParcelableArrayList("specialPracticeList",specialPracticeList);
        bundle5.putParcelableArrayList("chapterArrayList",chapterArrayList);
        UiUtil.openActivity(getActivity(), TiKuFeiLeiActivity.class,bundle5);
    }

    private void goActivity(Class clazz) {
        // Opens clazz carrying only the subject and vehicle keys.
        Bundle bundle = new Bundle();
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        UiUtil.openActivity(getActivity(), clazz, bundle);
    }

    private void jumpZJTK(String fenlei, String fenleiTitle){
        Intent intent = new Intent(getActivity(), KaoLaSpecialTiKuActivity.class);
        // The cache key combines subject, vehicle and category id, for example "KLSPECIAL_4_car_3"
        // for category "3".
        String fenleiCacheStr = "KLSPECIAL_" + KM + "_" + CX + "_" + fenlei;
        intent.putExtra("fenleiAcacheStr", fenleiCacheStr);
        intent.putExtra("chapterId", fenlei);
        intent.putExtra("title", fenleiTitle);
        intent.putExtra(flag_Select_KM_Type, KM);
        intent.putExtra(flag_Select_CX_Type, CX);
        startActivity(intent);
    }

    private void setCuoTiChart() {
        // Overwrites the shared userId field with the mistake owner ("noLogin" without a token),
        // so later reads of userId, such as the one in retrunRecord, see this value.
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        } else {
            userId = "noLogin";
        }
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);

        List<SpecialPractice> allSpecialPracti = new HistoryRecoreUtils(getActivity(),KM,CX,mobile).returnSpecialPracticeList(mobile);
        // specialPracticeList is replaced in place, so the navigation bundles get the current
        // categories.
        specialPracticeList.clear();
        specialPracticeList.addAll(allSpecialPracti);
        List<WenMangTiKuError> wenMangTiKuErrorsAll = DBController.getInstance().searchErrorByUserId(userId, KM, CX);

        List<ErrorAnalysis> errorAnalysisList =new ArrayList<>();
        for (int i=0;i<allSpecialPracti.size();i++){
            ErrorAnalysis errorAnalysis =new ErrorAnalysis();
            SpecialPractice specialPractice = allSpecialPracti.get(i);
            String practiceType = specialPractice.getPracticeType();
            errorAnalysis.setPracticeName(specialPractice.getPracticeName());
            errorAnalysis.setPracticeType(practiceType);
            errorAnalysis.setMobile(mobile);
            errorAnalysis.setCartype(CX);
            errorAnalysis.setSubject(KM);
            int size = wenMangTiKuErrorsAll.size();
            int s =0;
            for (int j=0;j<size;j++){
                WenMangTiKuError wenMangTiKuError = wenMangTiKuErrorsAll.get(j);
                String label_ = wenMangTiKuError.getLabel_();
                // A mistake's label_ can list several categories separated by commas. One mistake
                // may therefore count toward several categories, and the percentages need not sum
                // to 100.
                String[] split = label_.split(",");
                for (int g=0;g<split.length;g++){
                    if (!StringUtils.isEmpty(split[g]) && split[g].equals(practiceType)){
                        s++;
                    }
                }
            }
            if (s==0){
                errorAnalysis.setPer("0");
            }else {
                // The share of all mistakes that carry this category, rounded half up. For
                // example, 5 of 20 mistakes gives 25. size is nonzero here, because s > 0 requires
                // at least one mistake.
                int f = BigDecimal.valueOf((double) s / size * 100).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                errorAnalysis.setPer(f +"");
            }
            errorAnalysis.setErrorNum(s+"");

            errorAnalysisList.add(errorAnalysis);
        }

        rvSpecial.setLayoutManager(new LinearLayoutManager(getActivity()));
        specialSubjectFragmentAdapter = new SpecialSubjectFragmentAdapter(errorAnalysisList);
        rvSpecial.setAdapter(specialSubjectFragmentAdapter);

        specialSubjectFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ErrorAnalysis item = specialSubjectFragmentAdapter.getItem(position);
                if (item!=null) {
                    jumpZJTK(item.getPracticeType(),item.getPracticeName());
                }
            }
        });

        // A copy is sorted, so the adapter list keeps the category order while the chart uses
        // ErrorAnalysis's own ordering.
        ArrayList<ErrorAnalysis> errorAnalyses = new ArrayList<>(errorAnalysisList);
        Collections.sort(errorAnalyses);

        String tvDes = "";

        int nonZeroCount = 0;
        for (int i =0;i<errorAnalyses.size();i++){
            int per =
                    Integer.parseInt(errorAnalyses.get(i).getPer());
            if (per > 0){
                nonZeroCount++;
            }
        }
        // At most four slices, matching the four entries of colorList. Zero counted categories
        // leads to the empty-state view below.
        int sliceCount = Math.min(nonZeroCount, 4);

        ArrayList<PieEntry> yValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        ArrayList<ContentBean> contentBeans = new ArrayList<>();

        ArrayList<Integer> colorList = new ArrayList<>();

        colorList.add(R.color.color_09CAA3);
        colorList.add(R.color.color_15ECC0);
        colorList.add(R.color.color_2CFFD4);
        colorList.add(R.color.color_9FFFEB);

        // Slices take the first sliceCount entries of the sorted copy. Each legend item keeps the
        // color resource id, while colors keeps the resolved color int for the chart.
        for (int i =0;i<sliceCount;i++){
            ContentBean contentBean = new ContentBean();
            String per = errorAnalyses.get(i).getPer();

            String practiceName = errorAnalyses.get(i).getPracticeName();
            int percent = 0;

            if (!StringUtils.isEmpty(per)) {
                percent = Integer.parseInt(per);
            }

            colors.add(ResourceUtils.getColor(colorList.get(i)));
            contentBean.setIntColor(colorList.get(i));

            // a zero percentage is drawn as a full slice
            float sliceValue;
            if (percent == 0){
                sliceValue = 100;
            }else {
                sliceValue=percent;
            }

            // The entry's data string is what the value formatter prints. The label therefore
            // shows 100 for a zero percentage and the stored percent otherwise, not the share that
            // setUsePercentValues computes.
            yValues.add(new PieEntry(sliceValue,  "",(percent == 0 ? 100 : percent) + ""));

            contentBean.setPercentage(percent + "");
            contentBean.setTitle(practiceName);
            contentBeans.add(contentBean);

            // The hint names the first category, and from the second slice on it names the first
            // two; later slices leave it unchanged.
            if (i==0) {
                tvDes = "[" + practiceName +"]错误率较高，建议进行专项练习！";
            }else if (i==1){
                tvDes = "["+errorAnalyses.get(0).getPracticeName()+"]和[" + practiceName +"]错误率较高，建议进行专项练习！";
            }
        }
        // An empty no-data text keeps the chart blank while it has no data.
        chartFenXi.setNoDataText("");
        if (sliceCount == 0) {
            // Empty state: a background image and an encouragement message replace the chart and
            // legend. These are made INVISIBLE, so the layout keeps their space.
            llErrorFenXi.setBackgroundResource(R.mipmap.bg_error_question_null);
            tvChartDes.setText("错题本上一道错题都没有\n继续加油吧");
            chartFenXi.setVisibility(View.INVISIBLE);
            rvLegend.setVisibility(View.INVISIBLE);
        }else {
            rvLegend.setVisibility(View.VISIBLE);
            llErrorFenXi.setBackgroundResource(0);
            chartFenXi.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(tvDes)){
                yValues.add(new PieEntry(100f,  "","100"));
                colors.add(ResourceUtils.getColor(R.color.color_3CCCAC));
                tvChartDes.setVisibility(View.GONE);
            }else {
                tvChartDes.setVisibility(View.VISIBLE);
                tvChartDes.setText(tvDes);
            }

            // Legend adapter, chart settings and data set are rebuilt on every call, because
            // setCuoTiChart runs on each resume.
            ChartLegendAdapter chartLegendAdapter =new ChartLegendAdapter(contentBeans);
            rvLegend.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvLegend.setAdapter(chartLegendAdapter);
            setChartSetting(chartFenXi,"",R.color._47b579);
            PieDataSet pieDataSet = new PieDataSet(yValues, "绿色");
            setpieChartData(chartFenXi, pieDataSet, colors);
        }

    }

    private void setYuCeChart(int percentage){

        // A percentage of 0 is treated as no practice record: a prompt replaces the prediction
        // text and the mistake-review button is hidden. The subject name depends on KM, so "4"
        // gives 科目四.
        tvJinDu.setText(percentage +"%");

        String s;
        if (Integer.parseInt(KM)==1){
            s ="科目一";
        }else {
            s ="科目四";
        }
        tvSuccessRote.setText(percentage == 0?"还没有您的做题记录呢，快来做题练习吧～":"您"+s+"预测考试通过率为"+percentage+"%");
        tvCuoTiGongGu.setVisibility((percentage != 0) ? View.VISIBLE : View.GONE);
        dashboardView.setCompleteDegree(percentage);

    }

    private void setChartSetting(PieChart chart,String count,int color) {
        //是否使用百分比
        chart.setUsePercentValues(true);
        //是否显示最下面的文字
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(0, 0, 0, 0);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setCenterText(count);
        chart.setCenterTextColor(color);
        chart.setCenterTextSize(9f);
        //是否绘制中间文本
        chart.setDrawCenterText(false);
        //是否绘制中间圆
        chart.setDrawHoleEnabled(false);
        chart.setHoleColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff, null));
        chart.setTransparentCircleColor(Color.BLACK);
        chart.setTransparentCircleAlpha(225);
        chart.setHoleRadius(80f);
        chart.setTransparentCircleRadius(0);
        // An angle of -90 starts the first slice at the top of the circle.
        chart.setRotationAngle(-90);

        //是否可以旋转
        chart.setRotationEnabled(false);
        //点击时是否高亮
        chart.setHighlightPerTapEnabled(false);

        // Replays the 1400 ms reveal animation each time the chart is set up.
        chart.animateY(1400, Easing.EaseInOutQuad);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        //是否显示图例
        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.setDrawEntryLabels(true);
    }

    /**
     * Styles the data set, wraps it in PieData, clears any highlight left from earlier data and
     * redraws.
     */
    private void setpieChartData(PieChart chart, PieDataSet pieDataSet, ArrayList<Integer> list) {
        setDataSet(pieDataSet, list);
        PieData pieData = new PieData(pieDataSet);
        chart.setData(pieData);
        chart.highlightValues(null);
        chart.invalidate();
    }
    //设置圆饼数据

    private void setDataSet(PieDataSet dataSet, ArrayList<Integer> list) {
        //设置图标是否显示
        dataSet.setDrawIcons(false);

        dataSet.setDrawValues(true);


        dataSet.setSliceSpace(0f);

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setColors(list);

        // Returns the entry's data string plus "%" and ignores value; every entry added in
        // setCuoTiChart carries a String there.
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String value1 = (String) entry.getData();
                return value1+"%";
            }
        });

        // Four gray text colors, one per possible slice. MPAndroidChart cycles this list by entry
        // index, so a fifth entry reuses the first color.
        ArrayList<Integer> list1 = new ArrayList<Integer>();
        list1.add(ResourceUtils.getColor(R.color.color_666666));
        list1.add(ResourceUtils.getColor(R.color.color_666666));
        list1.add(ResourceUtils.getColor(R.color.color_666666));
        list1.add(ResourceUtils.getColor(R.color.color_666666));

        dataSet.setValueTextColors(list1);
        dataSet.setValueLineColor(Color.BLACK);
        dataSet.setValueTextSize(14);
        dataSet.setValueLinePart1Length(0.1f);
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String message) {

    }

    @Override
    public void retrunRecord(List<HistoryScore> historyScores) {
        // Remote path result: the exam count and the average come from the returned scores, while
        // the rest of the prediction comes from local data.
        tvExamNum.setText("已完成模拟考试"+historyScores.size()+"次");

        int size = historyScores.size();
        int i =0;

        int successRote = 0;

        if(size != 0){
            String successNum = "";
            int s=0;
            for (i=0;i<size;i++){
                HistoryScore historyScore = historyScores.get(i);
                int score = historyScore.getScore();
                if (score>=90){
                    s++;
                }
            }
            // Same pass-rate formula as the local path: half the percentage of scores of 90 or
            // more, rounded half up.
            float f =BigDecimal.valueOf((double) s * 100 / size*0.5).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
            successNum = new DecimalFormat("#").format(f);
            successRote = Integer.parseInt(successNum);

            int sum = 0;
            // size is nonzero in this branch, so min is at least 1 and the division is defined.
            int min = Math.min(size,3);
            for (i =0;i<min;i++){
                sum += historyScores.get(i).getScore();
            }

            int per = BigDecimal.valueOf((double) sum / min).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();


            String s1 = "平均成绩: " + per;
            setTvColor(tvPingJunFen, s1, 5, s1.length());

        }else {
            String s = "平均成绩: " + 0;
            setTvColor(tvPingJunFen, s, 5, s.length());

        }

        // Same prediction as the local path in localRecords. userId here is whatever localRecords
        // or setCuoTiChart wrote last.
        int completeDegree = Math.min(convertRote(successRote, getSuccessRote(), 0.5)+getIntegrity(), 100);
        if (!StringUtils.isEmpty(userId)) {
            int stage = getIntTrainingStage();
            int course;
            course = Integer.parseInt(KM);
            if (course < stage) {
                completeDegree = 100;
            }
        }

        setYuCeChart(completeDegree);


    }

    /**
     * A quarter of the correct percentage over all records of one question bank, so each bank
     * contributes at most 25. For example, 80 correct out of 100 practiced gives 80 × 0.25 = 20.
     * With no practiced questions it returns 0.
     */
    private int getAloneSuccessRote(String questionBankType) {
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        int successRote = 0;
        List<TiKuRecord> tiKuRecordsList = DBController.getInstance().searchTiKuRecords(mobile, KM, questionBankType,CX);
        int tiKuRecordSize = tiKuRecordsList.size();
        int tikuRecordsSum = 0;//总量

        int correctNum = 0;//正确的数量

        for (int i =0;i<tiKuRecordSize;i++){
            TiKuRecord tiKuRecord = tiKuRecordsList.get(i);

                List<String> practicedQuestionIds = tiKuRecord.getPracticedQuestionIds();
                int judgmentNum = practicedQuestionIds.size();

                tikuRecordsSum += judgmentNum;

                List<String> correctQuestionIds = tiKuRecord.getCorrectQuestionIds();
                correctNum += correctQuestionIds.size();

        }
        float f =0;
        if (tikuRecordsSum != 0){
            f = BigDecimal.valueOf((double) correctNum * 100 / tikuRecordsSum*0.25).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        String s = new DecimalFormat("#").format(f);
        successRote = Integer.parseInt(s);
        return successRote;
    }

    private int getSuccessRote() {
        // Averages the two bank scores; for example, 20 and 16 give (20 + 16) × 0.5 = 18.
        int aiSuccessRote = getAloneSuccessRote(TiKuRecord.AI_QUESTION_BANK);
        int tiKuSuccessRote = getAloneSuccessRote(TiKuRecord.QUESTION_BANK);
        return convertRote(aiSuccessRote, tiKuSuccessRote, 0.5);
    }

    private int convertRote(int rote1, int rote2, double coefficient) {
        // Scales the sum of two rates by coefficient and rounds half up; for example, (37 + 18) ×
        // 0.5 = 27.5 gives 28.
        float f1 = BigDecimal.valueOf(((double) rote1 + (double) rote2) * coefficient).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        String s1 = new DecimalFormat("#").format(f1);
        return Integer.parseInt(s1);
    }

    private int getIntegrity() {
        // Coverage percentage: the distinct questions practiced in each bank, added together, over
        // the size of the full question bank for this subject and vehicle. For example, 300 + 200
        // out of 1000 gives 50. The banks are counted separately, so the result can exceed 100,
        // which the callers cap. An empty full bank gives 0.
        int aiCumulativeSize = getCumulativeSize(TiKuRecord.AI_QUESTION_BANK);
        int tiKuCumulativeSize = getCumulativeSize(TiKuRecord.QUESTION_BANK);
        int totalQuestionNum =getTotalQuestionNum(KM, CX);

        float f =0;
        if (totalQuestionNum != 0){
            f =  BigDecimal.valueOf((double) 100 * (aiCumulativeSize + tiKuCumulativeSize) / totalQuestionNum).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        }

        String s = new DecimalFormat("#").format(f);

        return Integer.parseInt(s);
    }
    private int getCumulativeSize(String questionBankType) {
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        // Counts distinct practiced question ids across every record of one bank through
        // DBController.getUniqueList; null id lists are skipped.
        List<TiKuRecord> tiKuRecords = DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(mobile, KM, questionBankType,CX);
        List<String> correctList = new ArrayList<>();
        List<String> doneList = new ArrayList<>();
        List<String> errorList = new ArrayList<>();
        for (int i = 0; i < tiKuRecords.size(); i++) {
            List<String> right = tiKuRecords.get(i).getCorrectQuestionIds();
            List<String> chooseNum = tiKuRecords.get(i).getPracticedQuestionIds();
            List<String> wrong = tiKuRecords.get(i).getIncorrectQuestionIds();
            if (right != null) {
                correctList.addAll(right);
            }

            if (chooseNum != null) {
                doneList.addAll(chooseNum);
            }

            if (wrong != null) {
                errorList.addAll(wrong);
            }
        }
        List<String> uniquePracticedIds = DBController.getInstance().getUniqueList(doneList);
        return uniquePracticedIds.size();

    }
    /**
     * 获取题库的总量
     */
    private int getTotalQuestionNum(String course, String cartype) {
        return DBController.getInstance().searchKaoLaAll(course, cartype).size();
    }
    private int getIntTrainingStage() {
        // Maps the stored training stage to a number by substring, checking course2, then course3,
        // then course4. A value containing none of them gives 1.
        String stageStr = SharePreferencesUtils.getString(CustomeString.TRAINING_STAGE);
        int stage = 1;
        if (stageStr.contains("course2")) {
            stage = 2;
        } else if (stageStr.contains("course3")) {
            stage = 3;
        } else if (stageStr.contains("course4")) {
            stage = 4;
        }
        return stage;
    }
    /**
     * Gives EventBus a subscriber method, so the registration in onCreate succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventBusBean eventBusBean) {
    }
}

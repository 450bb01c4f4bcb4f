/*
 * Runs a driving-license study screen: the user picks a subject KM ("1" to "4") from a popup, and
 * the screen changes its sections, loads data for that subject and moves a car along a progress
 * bar. Loading starts in lazyLoad once the view exists and the fragment is shown. Subjects 2 and 3
 * go through initData and presenter requests. Subjects 1 and 4 go through initQuestionData, which
 * scores local question-bank records or asks the presenter for exam history. The presenter's
 * callbacks fill adapters and call setMyProgress, and isPlay locks subject switching while the car
 * animation runs.
 */
package com.talmetor.jky.ui.main.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.AanalysisDateCenterListBean;
import com.talmetor.jky.beans.KaoLaBannerBean;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.beans.MomentsStyleListBean;
import com.talmetor.jky.beans.live.LiveRoomBean;
import com.talmetor.jky.beans.main.ClassModeIinfoBean;
import com.talmetor.jky.beans.main.ClassSubjectThreeIntroBean;
import com.talmetor.jky.beans.main.QueryLearningBean;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.live.activity.LiveBroadcastActivity;
import com.talmetor.jky.ui.community.ninegridlayout.ui.ImagePreviewActivity;
import com.talmetor.jky.ui.exam.HistoryRecoreUtils;
import com.talmetor.jky.ui.exam.activity.HistoryScoreActivity;
import com.talmetor.jky.ui.exam.activity.KaoLaSuiJiTiKuActivity;
import com.talmetor.jky.ui.exam.activity.KaoLaTiKuActivity;
import com.talmetor.jky.ui.exam.activity.PracticalskillsActivity;
import com.talmetor.jky.ui.exam.activity.SimulationExamActivity;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.ClassAnalysisDetailsActivity;
import com.talmetor.jky.ui.main.activity.MessageListActivity;
import com.talmetor.jky.ui.main.activity.MomentsStyleActivity;
import com.talmetor.jky.ui.main.adapter.ClassSubjectTrajectoryAdapter;
import com.talmetor.jky.ui.main.adapter.ClassSubjectVideoAdapter;
import com.talmetor.jky.ui.main.adapter.MomentsStyleGridAdapter;
import com.talmetor.jky.ui.main.contract.ClassFragmentContract;
import com.talmetor.jky.ui.main.presenter.ClassFragmentPresenter;
import com.talmetor.jky.ui.study.activity.H5Activity;
import com.talmetor.jky.ui.study.activity.TeachingVideoPlayNewActivity;
import com.talmetor.jky.ui.superpartner.activity.SuperPartnerActivity;
import com.talmetor.jky.ui.track.activity.TrackCategoryErrorActivity;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.view.DIYMediaPlayer;
import com.talmetor.jky.view.EmptyLayout;
import com.talmetor.jky.view.NoAlphaDefaultItemAnimator;
import com.talmetor.jky.view.ViewDragMode;
import com.talmetor.jky.view.pop.ClassSubjectCarTipPop;
import com.talmetor.jky.view.pop.ClassSubjectPop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ClassSubjectFragment extends BaseFragment<ClassFragmentPresenter> implements ClassFragmentContract {

    @Bind(R.id.rl_titleback)
    RelativeLayout rlTitleback;
    @Bind(R.id.iv_title_back)
    ImageView ivTitleBack;
    @Bind(R.id.ll_root_top)
    LinearLayout llRootTop;
    @Bind(R.id.iv_jiang_bei)
    ImageView ivJiangBei;
    @Bind(R.id.tv_progress_bottom)
    TextView tvProgressBottom;
    @Bind(R.id.tv_progress_top)
    TextView tvProgressTop;
    @Bind(R.id.iv_class_car)
    ImageView ivClassCar;
    @Bind(R.id.tv_jqrjl)
    TextView tvJqrjl;
    @Bind(R.id.iv_class_jqrjl)
    ImageView ivClassJqrjl;
    @Bind(R.id.tv_class_shun_xu)
    TextView tvShunXuNum;
    @Bind(R.id.ll_class_shun_xu)
    LinearLayout llClassShunXu;
    @Bind(R.id.tv_class_ai)
    TextView tvAiNum;
    @Bind(R.id.ll_class_ai)
    LinearLayout llClassAi;
    @Bind(R.id.tv_class_xue_xi_bao_gao)
    TextView tvXxbgNum;
    @Bind(R.id.ll_kao_shi_jie_xi_one)
    LinearLayout llKaoShiJieXiOne;
    @Bind(R.id.iv_class_ssjx)
    ImageView ivClassSsjx;
    @Bind(R.id.iv_class_xclc)
    ImageView ivClassXclc;
    @Bind(R.id.kao_la_banner)
    BGABanner kaoLaBanner;
    @Bind(R.id.tv_subject)
    TextView tvSubject;
    @Bind(R.id.scrollview_my)
    NestedScrollView myscrollview;
    @Bind(R.id.ll_vvid_video)
    LinearLayout llVVIDVideo;
    @Bind(R.id.rv_vvid_video)
    RecyclerView rvVVIDVideo;
    @Bind(R.id.ll_video)
    LinearLayout llVideo;
    @Bind(R.id.rv_video)
    RecyclerView rvVideo;
    @Bind(R.id.rv_trajectory)
    RecyclerView rvTrajectory;
    @Bind(R.id.ll_kao_shi_jie_xi_three)
    LinearLayout llKaoShiJieXiThree;
    @Bind(R.id.hs_exam)
    HorizontalScrollView hsExam;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.tv_jiang_bei_bottom)
    TextView tvJiangBeiBottom;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    @Bind(R.id.iv_live)
    ImageView ivLive;
    @Bind(R.id.iv_red_dot)
    ImageView ivRedDot;
    @Bind(R.id.ll_class_mo_ni)
    LinearLayout llClassMoNi;
    @Bind(R.id.tv_kao_shi_jie_xi_title)
    TextView tvKaoShiJieXiTitle;
    @Bind(R.id.tv_kao_qian_zhun_bei)
    TextView tvKaoQianZhunBei;
    @Bind(R.id.tv_da_ti_ji_jiao)
    TextView tvDaTiJiJiao;
    @Bind(R.id.tv_qiao_ji_kou_jue)
    TextView tvQiaoJiKouJue;
    @Bind(R.id.tv_ju_li_wen_ti)
    TextView tvJuLiWenTi;
    @Bind(R.id.tv_su_du_wen_ti)
    TextView tvSuDuWenTi;
    @Bind(R.id.tv_shi_jian_wen_ti)
    TextView tvShiJianWenTi;
    @Bind(R.id.tv_shi_yong_ji_qiao)
    TextView tvShiYongJiQiao;
    @Bind(R.id.ll_kao_shi_jie_xi_four)
    LinearLayout llKaoShiJieXiFour;
    @Bind(R.id.tv_an_quan_wen_ming_four)
    TextView tvAnQuanWenMingFour;
    @Bind(R.id.tv_kao_shi_ji_qiao_four)
    TextView tvKaoShiJiQiaoFour;
    @Bind(R.id.tv_shi_yong_ji_qiao_four)
    TextView tvShiYongJiQiaoFour;
    @Bind(R.id.iv_yin_dao)
    ImageView ivYinDao;
    @Bind(R.id.ll_class_xue_xi_bao_gao)
    LinearLayout llClassXueXiBaoGao;
    @Bind(R.id.tv_tip)
    ImageView tvTip;
    /**
     * Bundle keys used by goActivity to pass the subject and the vehicle type; the practice and
     * exam screens opened there receive KM and CX under these two keys.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    private ClassSubjectPop classSubjectPop;
    /**
     * Selected subject, always one of "1" to "4" as set by the popup; setMyProgress and showAnim
     * parse it with Integer.parseInt, so other values would throw there.
     */
    private String KM = "1";
    /**
     * Subject that was active when the popup last closed; the dismiss listener compares it with KM
     * to decide whether the screen must be rebuilt.
     */
    private String lastKM = "1";
    /**
     * Question-bank vehicle type read from preferences, falling back to "car"; "moto" selects a
     * different tip image in setTipBackGround.
     */
    private String CX = "car";



    @Override
    protected int getLayoutId() {
        // One layout holds the sections of all four subjects; subjectClick shows or hides them
        // instead of swapping layouts.
        return R.layout.fragment_class_subject_one;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading needs both flags. Whichever of onViewCreated and onHiddenChanged(false) comes
        // second triggers it, because isUIVisible starts false and is only set when the fragment
        // becomes unhidden.
        isCreateView = true;
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Every time the fragment is shown again, lazyLoad runs again, so initView and the
            // data loaders run on each show and not only once.
            isUIVisible = true;
            lazyLoad();
        } else {
            // Only the flag changes when hidden; running requests and views are left as they are.
            isUIVisible = false;
        }
    }

    private void lazyLoad() {
        // Guarding on both flags keeps the bound views from being touched before onViewCreated has
        // run.
        if (isCreateView && isUIVisible) {
            // The guide image covers the screen until the user taps it once; the tap in
            // onViewClicked stores "1" under the same key, so after that the live button and the
            // top area show instead.
            if (SharePreferencesUtils.getString("subject_yin_dao","0").equals("0")) {
                ivYinDao.setVisibility(View.VISIBLE);
                ivLive.setVisibility(View.GONE);
                llRootTop.setVisibility(View.GONE);
            }else {
                ivYinDao.setVisibility(View.GONE);
                ivLive.setVisibility(View.VISIBLE);
                llRootTop.setVisibility(View.VISIBLE);
            }
            // Token and school id are read again here because the user may have logged in or out
            // while the fragment was hidden.
            token = SharePreferencesUtils.getString(CustomeString.TOKEN);
            schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
            initView();
            // Subjects 2 and 3 show training videos and trajectory data from the server; subjects
            // 1 and 4 show question-bank progress built from local records.
            if (KM.equals("2") || KM.equals("3")) {
                initData();
            } else {
                initQuestionData();
            }

        }
    }

    @Override
    protected void initPresenter() {
        // Registers this fragment as the presenter's view so that its results come back through
        // the callbacks below.
        mPresenter.setVM(this);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    /**
     * Set once the view hierarchy exists; lazyLoad refuses to run before it.
     */
    private boolean isCreateView;
    /**
     * Tracks whether the fragment is currently shown, as reported by onHiddenChanged.
     */
    private boolean isUIVisible;

    private void initView() {
        // ViewDragMode lets the live button be dragged; its isDraging state is checked below so
        // that releasing a drag is not treated as a tap.
        ViewDragMode viewDragMode = new ViewDragMode(ivLive);
        ivLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!viewDragMode.isDraging()) {
                    // With no token the user is sent to login first, and isNeedGoLive makes
                    // onResume open the live screen once a token exists on return.
                    if (StringUtils.isEmpty(token)) {
                        isNeedGoLive = true;
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("loginPosition", 0);
                        startActivity(intent);
                    } else {
                        UiUtil.openActivity(getActivity(), LiveBroadcastActivity.class);
                    }
                }

            }
        });
        rlTitleback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the token fresh from preferences instead of the field, so the check
                // reflects the current login state at click time.
                if (com.talmetor.jky.commonutils.StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    // Opening the message list clears the red dot by passing a count of zero.
                    updataPush(0);
                    UiUtil.openActivity(getActivity(), MessageListActivity.class);
                }
            }
        });
        initJieXiView();
        // The vehicle type is re-read on each initView so a change made on another screen is
        // picked up; an empty stored value falls back to "car".
        CX = SharePreferencesUtils.getString(BaseApplication.getAppContext(), CustomeString.TK_VEHICLE_TYPE, "car");
        if (com.talmetor.jky.commonutils.StringUtils.isEmpty(CX)) {
            CX = "car";
        }
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        //轮播
        mPresenter.getBanner();
        // Both bars get rounded backgrounds of 7dp radius: the grey bottom bar is the full track
        // and the darker top bar is the filled part that setProTopWidth resizes.
        tvProgressBottom.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_BBBBBB, ConvertUtils.dp2px(7), 1, R.color.color_BBBBBB));
        tvProgressTop.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_848484, ConvertUtils.dp2px(7), 1, R.color.color_848484));
        ivClassCar.setBackgroundResource(R.mipmap.icon_car_one);
        // Starts with the subject-one car at 50dp; setMyProgress later picks the image and width
        // for the actual subject.
        setCarWidth(50);
    }


    private void initData() {
        // A missing license type defaults to "C1" so the video request always carries a license
        // class.
        String license_type = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
        String identity_card = SharePreferencesUtils.getString(CustomeString.CARD_NO);
        if (StringUtils.isEmpty(license_type)) {
            license_type = "C1";
        }
        // Runs for subjects 2 and 3; the videos arrive in returnLearnDrivingVideo.
        mPresenter.getLearnDrivingVideo(token, KM, license_type);
        // Only subject 2 has the moments grid and the trajectory list; subject 3 loads videos
        // alone and never calls setMyProgress here, because its progress bar is hidden.
        if (KM.equals("2")) {
            mPresenter.indexResourseList(identity_card);
            String isUsedCenterControl = SharePreferencesUtils.getString(CustomeString.IS_USED_CENTER_CONTROL);
            String cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
            // Students whose stored flag is "1" get real practice analysis from the server by card
            // number; without a card number the bar is set to zero.
            if ("1".equals(isUsedCenterControl)) {
                tvJqrjl.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(cardNo)) {
                    mPresenter.getPracticeRecentAnalysis(cardNo);
                } else {
                    setMyProgress(0);
                }
            } else {
                tvJqrjl.setVisibility(View.VISIBLE);
                // Other students see sample trajectory items parsed from the file
                // class_subject_gui_ji.json, and progress is computed from them the same way as
                // from server data.
                List<AanalysisDateCenterBean> aanalysisDateCenterBeans = new Gson().fromJson(DBController.fileToJsonString("class_subject_gui_ji.json"), AanalysisDateCenterListBean.class).getReturnValue();
                analysisDateCenterBeans.clear();
                analysisDateCenterBeans.addAll(aanalysisDateCenterBeans);
                setDateCenterAdapter();
            }
        }
    }

    /**
     * Session values copied from preferences; lazyLoad, initView and onResume refresh token and
     * schoolId, while userId is set only in initQuestionData.
     */
    private String token, schoolId, userId;

    private void initJieXiView() {
        // Each analysis chip gets the same light rounded background with a 13dp radius.
        tvKaoQianZhunBei.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FFF6ED, ConvertUtils.dp2px(13), 1, R.color.color_FFF6ED));
        tvDaTiJiJiao.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FFF6ED, ConvertUtils.dp2px(13), 1, R.color.color_FFF6ED));
        tvQiaoJiKouJue.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FFF6ED, ConvertUtils.dp2px(13), 1, R.color.color_FFF6ED));
        tvJuLiWenTi.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FFF6ED, ConvertUtils.dp2px(13), 1, R.color.color_FFF6ED));
        tvSuDuWenTi.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FFF6ED, ConvertUtils.dp2px(13), 1, R.color.color_FFF6ED));
        tvShiJianWenTi.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FFF6ED, ConvertUtils.dp2px(13), 1, R.color.color_FFF6ED));
        tvShiYongJiQiao.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FFF6ED, ConvertUtils.dp2px(13), 1, R.color.color_FFF6ED));
        tvAnQuanWenMingFour.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FFF6ED, ConvertUtils.dp2px(13), 1, R.color.color_FFF6ED));
        tvKaoShiJiQiaoFour.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FFF6ED, ConvertUtils.dp2px(13), 1, R.color.color_FFF6ED));
        tvShiYongJiQiaoFour.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FFF6ED, ConvertUtils.dp2px(13), 1, R.color.color_FFF6ED));
    }

    private void initQuestionData() {
        // An empty user id selects the local scoring path below; otherwise the history comes from
        // the presenter.
        userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        CX = SharePreferencesUtils.getString(BaseApplication.getAppContext(), CustomeString.TK_VEHICLE_TYPE, "car");
        if (com.talmetor.jky.commonutils.StringUtils.isEmpty(CX)) {
            CX = "car";
        }
        setTipBackGround();
        if (StringUtils.isEmpty(userId)) {

            // Local path: simulation-exam records stored for this phone number, subject and
            // vehicle type.
            List<TiKuRecord> list = DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(mobile, KM, "simulation", CX);
            int size = list.size();
            int sucssRate = 0;
            if (size != 0) {
                int count = 0;
                for (int i = 0; i < size; i++) {
                    // A score of 90 or more counts as a pass; the score is stored as text and
                    // parsed here.
                    if (Integer.parseInt(list.get(i).getScore()) >= 90) {
                        count++;
                    }
                }
                // Pass rate is halved: for 4 exams with 3 passes, 300 / 4 = 75, times 0.5 = 37.5,
                // which rounds half-up to 38.
                double d = 100 * count;
                double d1 = size;
                d = d / d1;
                d = d * 0.5;
                BigDecimal b = BigDecimal.valueOf(d);
                // Rounding with ROUND_HALF_UP before formatting with "#" makes the value a whole
                // number, so Integer.parseInt always gets digits.
                Float result = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                DecimalFormat decimalFormat = new DecimalFormat("#");
                sucssRate = Integer.parseInt(decimalFormat.format(result));
            }
            // Final progress adds question-bank coverage to a blend of exam and practice accuracy:
            // exam 38 with practice accuracy 18 gives (38 + 18) × 0.5 = 28, plus coverage 50 gives
            // 78.
            setMyProgress(convertRote(sucssRate, getSuccessRote(), 0.5) + getIntegrity());
        } else {
            // Logged-in path: the query names the user, subject, practice type "6" and vehicle
            // type, and the result comes back in retrunRecord, which applies the same formula.
            JsonObject map = new JsonObject();
            map.addProperty("userName", SharePreferencesUtils.getString(CustomeString.USER_ID));
            map.addProperty("subject", KM);
            map.addProperty("practiceType", "6");
            map.addProperty("questionType", CX);
            mPresenter.tianJuRecordQury(map.toString());
        }
        // The practice counter is read from local records for the current subject and vehicle on
        // both paths.
        HistoryRecoreUtils historyRecoreUtils = new HistoryRecoreUtils(getActivity(), KM, CX, mobile);
        String practiceNum = historyRecoreUtils.getLocalGreenDaoRecords().getPracticeNum();
        tvShunXuNum.setText(practiceNum);
    }

    /**
     * Set before opening screens whose activity changes progress; onResume clears it and reloads
     * once.
     */
    private boolean isNeedRefresh = false;
    /**
     * Set when the live button was tapped without a login; onResume opens the live screen once a
     * token is present.
     */
    private boolean isNeedGoLive = false;

    @Override
    public void onResume() {
        super.onResume();
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        // Set before opening practice, exam, report or video screens, so progress is recomputed on
        // return. The refresh runs the loader that matches the selected subject.
        if (isNeedRefresh) {
            // Clearing the flag first means a reload happens only once per return, and
            // isNeedGoLive is ignored on that resume because of the else.
            isNeedRefresh = false;
            if (KM.equals("2") || KM.equals("3")) {
                initData();
            } else {
                initQuestionData();
            }
        } else if (isNeedGoLive && !StringUtils.isEmpty(token)) {
            isNeedGoLive = false;
            UiUtil.openActivity(getActivity(), LiveBroadcastActivity.class);
        }
    }

    public void updataPush(int num) {
        // The red dot may not be bound yet or any longer when this is called, so a null view is
        // skipped.
        if (ivRedDot == null)
            return;
        if (num > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }

    }

    private void setBanner(List<KaoLaBannerBean> bannerBeans) {
        // The click delegate branches on the banner's jump type and is replaced on each call.
        kaoLaBanner.setDelegate(new BGABanner.Delegate<ImageView, KaoLaBannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable KaoLaBannerBean model, int position) {
                if (model == null)
                    return;

                // Jump type "1" opens the jump URL in the in-app web page with the banner title.
                if ("1".equals(model.getJumpType())) {
                    String jumpUrl = model.getJumpUrl();
                    H5Activity.startH5Activity(getActivity(), jumpUrl, model.getTitle());
                } else if ("2".equals(model.getJumpType())) {
                    String jumpPicUrl = model.getJumpPicUrl();
                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    ArrayList<String> images = new ArrayList<>();
                    images.add(jumpPicUrl);
                    intent.putStringArrayListExtra("imageList", images);
                    intent.putExtra("start_item_position", 0);
                    intent.putExtra("start_item_image_position", 0);
                    getActivity().startActivity(intent);
                } else if ("超级合伙人".equals(model.getTitle()) && "0".equals(model.getJumpType())) {
                    String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                    Intent intent = new Intent();
                    if (StringUtils.isEmpty(token)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("loginPosition", 10);
                        intent.setClass(getActivity(), LoginActivity.class);
                        intent.putExtras(bundle);
                    } else {
                        intent.setClass(getActivity(), SuperPartnerActivity.class);
                    }
                    startActivity(intent);
                }

            }
        });
        // Data is set before the adapter; null is passed for the tips list, so no captions are
        // shown.
        kaoLaBanner.setData(bannerBeans, null);
        kaoLaBanner.setAdapter(new BGABanner.Adapter<ImageView, KaoLaBannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable KaoLaBannerBean model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each page loads its banner URL with corners of 15, using
                // load_fail_banner_community as the fallback resource.
                if (model != null) {
                    ImageLoaderUtils.loadRoundedImage(model.getBannerUrl(), R.mipmap.load_fail_banner_community, itemView, 15);
                }
            }
        });
    }

    @Override
    public void retrunInfoByType(ClassModeIinfoBean data) {
        // The returned info content is shown as web data in the H5 screen, titled with its title.
        H5Activity.startH5WebDataActivity(getActivity(), data.getInfoContent(), data.getTitle());
    }


    @Override
    public void returnBanner(List<KaoLaBannerBean> bannerBeans) {
        // An empty or null list is replaced by one blank bean, so the banner always has one page.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            setBanner(bannerBeans);
        } else {
            List<KaoLaBannerBean> list = new ArrayList<>();
            list.add(new KaoLaBannerBean());
            setBanner(list);
        }
    }

    /**
     * Current trajectory items, shared by setDateCenterAdapter for the list and progress and by
     * getCarTipText for the tip.
     */
    private List<AanalysisDateCenterBean> analysisDateCenterBeans = new ArrayList<>();

    @Override
    public void returnDateCenterBean(List<AanalysisDateCenterBean> analysisDateCenterBean) {
        // The list is replaced in place rather than reassigned, since getCarTipText reads this
        // same field.
        analysisDateCenterBeans.clear();
        analysisDateCenterBeans.addAll(analysisDateCenterBean);
        setDateCenterAdapter();
    }

    private void setDateCenterAdapter() {
        // A new adapter is built on every update over the shared list.
        ClassSubjectTrajectoryAdapter classSubjectTrajectoryAdapter = new ClassSubjectTrajectoryAdapter(analysisDateCenterBeans);
        classSubjectTrajectoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AanalysisDateCenterBean item = classSubjectTrajectoryAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mActivity, TrackCategoryErrorActivity.class);
                    String school_id = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
                    String isUsedCenterControl = SharePreferencesUtils.getString(CustomeString.IS_USED_CENTER_CONTROL);
                    // Without a school id, or without the center-control flag "1", the detail
                    // screen also receives a fixed "keChengNoLogin" code.
                    if (StringUtils.isEmpty(school_id) || !"1".equals(isUsedCenterControl)) {
                        intent.putExtra("keChengNoLogin", "000000190001010000");
                    }
                    intent.putExtra("itemCode", item.getItemCode());
                    mActivity.startActivity(intent);
                }
            }
        });
        rvTrajectory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTrajectory.setAdapter(classSubjectTrajectoryAdapter);
        // 取各项通过率中的最低值作为进度
        int size = analysisDateCenterBeans.size();
        int pass = 0;
        for (int i = 0; i < size; i++) {
            String passingRate = analysisDateCenterBeans.get(i).getPassingRate();
            // Rates arrive as text like "85%". For "85%", "92%" and "70%" the first sets pass to
            // 85 and the third lowers it to 70; an empty list leaves it at 0.
            int parseInt = Integer.parseInt(passingRate.replace("%", ""));
            if (i == 0) {
                pass = parseInt;
            }
            if (parseInt < pass) {
                pass = parseInt;
            }
        }
        setMyProgress(pass);
    }


    @OnClick({R.id.ll_subject_pop, R.id.iv_class_jqrjl, R.id.iv_class_ssjx, R.id.iv_class_xclc, R.id.iv_yin_dao,
            R.id.ll_class_shun_xu, R.id.ll_class_ai, R.id.ll_class_mo_ni, R.id.ll_class_xue_xi_bao_gao, R.id.ll_vvid_video,
            R.id.ll_kao_shi_jie_xi_three, R.id.ll_progress, R.id.tv_kao_qian_zhun_bei, R.id.tv_da_ti_ji_jiao, R.id.tv_qiao_ji_kou_jue,
            R.id.tv_ju_li_wen_ti, R.id.tv_su_du_wen_ti, R.id.tv_shi_jian_wen_ti, R.id.tv_shi_yong_ji_qiao, R.id.tv_an_quan_wen_ming_four,
            R.id.tv_kao_shi_ji_qiao_four, R.id.tv_shi_yong_ji_qiao_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_progress:
                // Fast repeated taps are ignored so the tip popup and animation are not stacked.
                if (FastClickUtils.isFastClick())
                    return;
                showCarTip();
                break;
            case R.id.tv_kao_qian_zhun_bei:
                // The number tells the analysis screen which article to open.
                goDetailsActivity(0);
                break;
            case R.id.tv_da_ti_ji_jiao:
                goDetailsActivity(1);
                break;
            case R.id.tv_qiao_ji_kou_jue:
                goDetailsActivity(2);
                break;
            case R.id.tv_ju_li_wen_ti:
                goDetailsActivity(3);
                break;
            case R.id.tv_su_du_wen_ti:
                goDetailsActivity(4);
                break;
            case R.id.tv_shi_jian_wen_ti:
                goDetailsActivity(5);
                break;
            case R.id.tv_an_quan_wen_ming_four:
                goDetailsActivity(7);
                break;
            case R.id.tv_kao_shi_ji_qiao_four:
                goDetailsActivity(8);
                break;
            case R.id.tv_shi_yong_ji_qiao:
            case R.id.tv_shi_yong_ji_qiao_four:
                UiUtil.openActivity(getActivity(), PracticalskillsActivity.class);
                break;
            case R.id.ll_subject_pop:
                // Opens the subject popup; switching subjects takes effect when it closes.
                showPop();
                break;
            case R.id.ll_vvid_video:
                goMomentsStyleActivity();
                break;
            case R.id.iv_class_jqrjl:
                // The codes "10", "20" and "30" pick which school information the presenter
                // fetches; it comes back in retrunInfoByType.
                mPresenter.queryInfoByType(schoolId, "10");
                break;
            case R.id.iv_class_ssjx:
                mPresenter.queryInfoByType(schoolId, "20");
                break;
            case R.id.iv_class_xclc:
                mPresenter.queryInfoByType(schoolId, "30");
                break;
            case R.id.ll_class_shun_xu:
                // Practice screens change local records, so the flag makes onResume recompute
                // progress on return.
                isNeedRefresh = true;
                goActivity(KaoLaTiKuActivity.class);
                break;
            case R.id.ll_class_ai:
                isNeedRefresh = true;
                goActivity(KaoLaSuiJiTiKuActivity.class);
                break;
            case R.id.ll_class_mo_ni:
                isNeedRefresh = true;
                goActivity(SimulationExamActivity.class);
                break;
            case R.id.ll_kao_shi_jie_xi_three:
                // This request uses VEHICLE_TYPE rather than the LICENSE_TYPE used for videos; the
                // result opens in returnSubjectIntro.
                String license_type = SharePreferencesUtils.getString(CustomeString.VEHICLE_TYPE);
                mPresenter.subjectIntroQuery(token, KM, license_type);
                break;
            case R.id.ll_class_xue_xi_bao_gao:
                isNeedRefresh = true;
                if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    goActivity(HistoryScoreActivity.class);
                } else {
                    goActivity(HistoryScoreActivity.class);
                }
                break;
            case R.id.iv_yin_dao:
                // Stores "1" so lazyLoad skips the guide from now on, then shows the normal screen
                // at once.
                SharePreferencesUtils.putString("subject_yin_dao", "1");
                ivYinDao.setVisibility(View.GONE);
                ivLive.setVisibility(View.VISIBLE);
                llRootTop.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showNoLoginDialog() {
        // A dialog that offers login or local report viewing.
        CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("您还未登录，学习报告为本地记录，赶快登录吧。");
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(mActivity, LoginActivity.class);
                // Login gets loginPosition 6 for subject one and 7 for other subjects.
                intent.putExtra("loginPosition", "1".equals(KM) ? 6 : 7);
                mActivity.startActivity(intent);
            }
        });
        // Dismissing with this button opens the report screen without logging in.
        builder.setNegativeButton("知道了",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goActivity(HistoryScoreActivity.class);
                    }
                });
        builder.create().show();
    }

    private void showPop() {
        // Subject switching is blocked while the car animation runs, since the animation reads KM.
        if (isPlay)
            return;
        // The popup is created once and reused; its listeners are set again on every show.
        if (classSubjectPop == null) {
            classSubjectPop = new ClassSubjectPop(getActivity());
        }
        TextView tv_subject_one = (TextView) classSubjectPop.findViewById(R.id.tv_subject_one);
        TextView tv_subject_two = (TextView) classSubjectPop.findViewById(R.id.tv_subject_two);
        TextView tv_subject_three = (TextView) classSubjectPop.findViewById(R.id.tv_subject_three);
        TextView tv_subject_four = (TextView) classSubjectPop.findViewById(R.id.tv_subject_four);
        // Each choice only sets KM and the label, then closes the popup; the dismiss listener does
        // the reload.
        tv_subject_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KM = "1";
                tvSubject.setText("科目一");
                classSubjectPop.dismiss();

            }
        });
        tv_subject_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KM = "2";
                tvSubject.setText("科目二");
                classSubjectPop.dismiss();

            }
        });
        tv_subject_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KM = "3";
                tvSubject.setText("科目三");
                classSubjectPop.dismiss();
            }
        });
        tv_subject_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KM = "4";
                tvSubject.setText("科目四");
                classSubjectPop.dismiss();

            }
        });
        // Highlights the current subject without reloading anything.
        subjectClick(tv_subject_one, tv_subject_two, tv_subject_three, tv_subject_four, false);
        classSubjectPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only a real change of subject rebuilds sections and reloads data; closing on the
                // same subject just restores the arrow icon.
                if (!KM.equals(lastKM)) {
                    subjectClick(tv_subject_one, tv_subject_two, tv_subject_three, tv_subject_four, true);
                }
                Drawable drawable = ResourceUtils.getDrawable(R.mipmap.icon_class_xia_la);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvSubject.setCompoundDrawables(null, null, drawable, null);
                // lastKM is updated after the comparison so the next open compares against this
                // subject.
                lastKM = KM;
            }
        });
        // The popup anchors to the subject label, whose arrow switches to the collapse icon while
        // it is open.
        classSubjectPop.showPopupWindow(tvSubject);
        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.icon_class_shou_qi);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        tvSubject.setCompoundDrawables(null, null, drawable, null);
    }

    private void subjectClick(TextView tv_subject_one, TextView tv_subject_two, TextView tv_subject_three, TextView tv_subject_four, boolean isAnim) {
        // The chosen subject is shown in green and the rest in grey.
        tv_subject_one.setTextColor("1".equals(KM) ? ResourceUtils.getColor(R.color.color_24c17c) : ResourceUtils.getColor(R.color.color_919191));
        tv_subject_two.setTextColor("2".equals(KM) ? ResourceUtils.getColor(R.color.color_24c17c) : ResourceUtils.getColor(R.color.color_919191));
        tv_subject_three.setTextColor("3".equals(KM) ? ResourceUtils.getColor(R.color.color_24c17c) : ResourceUtils.getColor(R.color.color_919191));
        tv_subject_four.setTextColor("4".equals(KM) ? ResourceUtils.getColor(R.color.color_24c17c) : ResourceUtils.getColor(R.color.color_919191));
        // With isAnim true this rebuilds the screen for KM: subjects 1 and 4 show the exam strip
        // and tip, subject 2 shows videos, moments and trajectory, and subject 3 hides the
        // progress area.
        if (isAnim) {
            llKaoShiJieXiOne.setVisibility("1".equals(KM) ? View.VISIBLE : View.GONE);
            llKaoShiJieXiFour.setVisibility("4".equals(KM) ? View.VISIBLE : View.GONE);
            llKaoShiJieXiThree.setVisibility("3".equals(KM) ? View.VISIBLE : View.GONE);
            // The tip image is shown for subjects 1 and 4 only, and its background is chosen by
            // subject and vehicle.
            tvTip.setVisibility(("1".equals(KM) || "4".equals(KM)) ? View.VISIBLE : View.GONE);
            setTipBackGround();
            hsExam.setVisibility(("1".equals(KM) || "4".equals(KM)) ? View.VISIBLE : View.GONE);
            tvTopTitle.setVisibility("3".equals(KM) ? View.GONE : View.VISIBLE);
            tvJiangBeiBottom.setVisibility("3".equals(KM) ? View.GONE : View.VISIBLE);
            llProgress.setVisibility("3".equals(KM) ? View.GONE : View.VISIBLE);
            tvKaoShiJieXiTitle.setVisibility("2".equals(KM) ? View.GONE : View.VISIBLE);
            llVideo.setVisibility(("1".equals(KM) || "4".equals(KM)) ? View.GONE : View.VISIBLE);
            llVVIDVideo.setVisibility("2".equals(KM) ? View.VISIBLE : View.GONE);
            rvTrajectory.setVisibility("2".equals(KM) ? View.VISIBLE : View.GONE);
            tvJqrjl.setVisibility("2".equals(KM) ? View.VISIBLE : View.GONE);
            ivJiangBei.setBackgroundResource("4".equals(KM) ? R.mipmap.icon_class_jia_shi_zheng : R.mipmap.icon_class_jiang_bei);
            // Each branch then runs the loader for its subject; subject 3 sets no title texts
            // because its title and trophy label are hidden.
            switch (KM) {
                case "1":
                    tvTopTitle.setText("科一教室");
                    tvJiangBeiBottom.setText("科目一");
                    initQuestionData();
                    break;
                case "2":
                    tvTopTitle.setText("科二教室");
                    tvJiangBeiBottom.setText("科目二");
                    initData();
                    break;
                case "3":
                    initData();
                    break;
                case "4":
                    tvTopTitle.setText("科四教室");
                    tvJiangBeiBottom.setText("驾驶证");
                    initQuestionData();
                    break;
            }
        }
    }

    private void setTipBackGround() {
        // "moto" gets its own tip image for any subject; otherwise subject one and subject four
        // have separate images.
        if (CX.equals("moto")) {
            tvTip.setBackgroundResource(R.mipmap.bg_class_mo_tuo_tip_four);
        } else
            tvTip.setBackgroundResource("1".equals(KM) ? R.mipmap.bg_class_tip : R.mipmap.bg_class_tip_four);
    }


    /**
     * Car left margin at rest; showAnim reads it again before moving and restores the car to it
     * afterwards.
     */
    private int afterMarginStart;
    /**
     * Measured track width in pixels, set in setMyProgress; showAnim falls back to a fixed dp
     * length while it is still zero.
     */
    private int proBottomWidth;
    /**
     * Car width in pixels, 63dp for subject four and 50dp otherwise, set with proBottomWidth.
     */
    private int carWidth;

    private void setProTopWidth(int width) {
        // Width is in pixels; callers pass values already converted.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvProgressTop.getLayoutParams();
        layoutParams.width = width;
        tvProgressTop.setLayoutParams(layoutParams);
    }

    private void setCarWidth(int width) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivClassCar.getLayoutParams();
        // Unlike setProTopWidth, this takes dp and converts it.
        layoutParams.width = ConvertUtils.dp2px(width);
        ivClassCar.setLayoutParams(layoutParams);
    }

    private void setMyProgress(final int sucssRate) {
        // Subject 3 keeps whatever car image was set before, since its bar is hidden.
        if ("1".equals(KM)) {
            ivClassCar.setBackgroundResource(R.mipmap.icon_car_one);
            setCarWidth(50);
        } else if ("2".equals(KM)) {
            ivClassCar.setBackgroundResource(R.mipmap.icon_car_two);
            setCarWidth(50);
        } else if ("4".equals(KM)) {
            ivClassCar.setBackgroundResource(R.mipmap.icon_car_four);
            setCarWidth(63);
        }
        final int finalSuccessRate;
        // Without a login the given rate is used as it is; with a login the stored training stage
        // can override it.
        if (StringUtils.isEmpty(token)) {
            finalSuccessRate = sucssRate;
        } else {
            int trainingStageInt = getIntTrainingStage();
            //如果选择的科目小于已解锁的阶段，直接显示100%
            if (Integer.parseInt(KM) < trainingStageInt) {
                finalSuccessRate = 100;
                tvJiangBeiBottom.setText("已完成");
                tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_ff906d);
                ivJiangBei.setBackgroundResource(R.mipmap.icon_class_jiang_bei_jin);
            } else {
                finalSuccessRate = sucssRate;
                tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_d0d0d0);
                ivJiangBei.setBackgroundResource("4".equals(KM) ? R.mipmap.icon_class_jia_shi_zheng : R.mipmap.icon_class_jiang_bei);
            }
        }
        // Posting waits until layout has run, so the bottom bar has a real width to measure.
        tvProgressTop.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int width = tvProgressBottom.getWidth();
                    // A width of zero means layout has not produced one yet, so 300dp is used.
                    proBottomWidth = width == 0 ? ConvertUtils.dp2px(300) : width;
                    carWidth = "4".equals(KM) ? ConvertUtils.dp2px(63) : ConvertUtils.dp2px(50);
                    // For a 600px track at rate 72, the filled part is 432px; a 150px car then
                    // sits with a 282px left margin.
                    int finalWidth = (proBottomWidth * finalSuccessRate) / 100;
                    afterMarginStart = finalWidth - carWidth;
                    setProTopWidth(finalWidth);
                    // At low rates the filled part can be narrower than the car, so the margin is
                    // kept at zero or above.
                    setCarMarginWidth(Math.max(finalWidth - carWidth, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取已解锁的阶段
    private int getIntTrainingStage() {
        // Stage strings are checked for course2, course3 and course4 in that order, and the first
        // match wins; no match, including course1 or empty, gives 1.
        int trainingStageInt = 1;
        String trainingStage = SharePreferencesUtils.getString(CustomeString.TRAINING_STAGE);
        if (trainingStage.contains("course2")) {
            trainingStageInt = 2;
        } else if (trainingStage.contains("course3")) {
            trainingStageInt = 3;
        } else if (trainingStage.contains("course4")) {
            trainingStageInt = 4;
        }
        return trainingStageInt;
    }

    private void setCarMarginWidth(int marginStart) {
        // leftMargin is set directly; showAnim reads it back through getMarginStart.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivClassCar.getLayoutParams();
        layoutParams.leftMargin = marginStart;
        ivClassCar.setLayoutParams(layoutParams);
    }

    private void showCarTip() {
        // A new tip popup is built on every tap, filled with the text for the current subject and
        // login state.
        ClassSubjectCarTipPop classSubjectCarTipPop = new ClassSubjectCarTipPop(getActivity());
        TextView tv_content = (TextView) classSubjectCarTipPop.findViewById(R.id.tv_content);
        tv_content.setText(getCarTipText());
        classSubjectCarTipPop.setBackgroundColor(Color.TRANSPARENT);
        classSubjectCarTipPop.showPopupWindow(ivClassCar);
        // Outside taps and Back cannot close it, so the one-second timer below is the only way it
        // closes.
        classSubjectCarTipPop.setOutSideDismiss(false);
        classSubjectCarTipPop.setBackPressEnable(false);
        // After one second the tip closes and the car ride starts.
        ivClassCar.postDelayed(new Runnable() {
            @Override
            public void run() {
                classSubjectCarTipPop.dismiss();
                showAnim();
            }
        }, 1000);

    }

    /**
     * True from the start of the ride until the car is back; showAnim and showPop both check it.
     */
    private boolean isPlay = false;

    private void showAnim() {
        if (isPlay)
            return;
        // The starting point is taken from the current layout, overwriting the field that
        // setMyProgress computed.
        afterMarginStart = ((RelativeLayout.LayoutParams) ivClassCar.getLayoutParams()).getMarginStart();
        int afterProgressTopWidth = tvProgressTop.getWidth();
        // The ride ends where the car's right edge meets the end of the track; before measurement
        // it uses 240dp for subject four or 250dp otherwise.
        int maxScrollLength = proBottomWidth == 0 ? ConvertUtils.dp2px(KM.equals("4") ? 240 : 250) : proBottomWidth - carWidth;
        int distance = maxScrollLength - afterMarginStart;
        // The ride is skipped when it would be too short. Example: track 600px, car 150px, margin
        // 0 gives a distance of 450px, so the ride plays.
        if (distance < 10)
            return;
        isPlay = true;
        playMp3();
        // Over 2 seconds the value runs once from 0 to the distance, and both the filled bar and
        // the car margin move by it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, distance);
        valueAnimator.setDuration(2000);
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The filled part always reaches the car's right edge: margin plus travelled value
                // plus car width.
                setProTopWidth(afterMarginStart + value + carWidth);
                setCarMarginWidth(value + afterMarginStart);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // At the end of the ride the trophy or license image is shown as reached for a
                // moment.
                ivJiangBei.setBackgroundResource("4".equals(KM) ? R.mipmap.icon_class_jia_shi_zheng : R.mipmap.icon_class_jiang_bei_jin);
                tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_ff906d);
                //车回到出发点
                ivClassCar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!StringUtils.isEmpty(token)) {
                            int trainingStageInt = getIntTrainingStage();
                            //如果选择的科目小于已解锁的阶段，直接显示100%
                            if (Integer.parseInt(KM) < trainingStageInt) {
                                tvJiangBeiBottom.setText("已完成");
                                tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_ff906d);
                                ivJiangBei.setBackgroundResource(R.mipmap.icon_class_jiang_bei_jin);
                            } else {
                                tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_d0d0d0);
                                ivJiangBei.setBackgroundResource("4".equals(KM) ? R.mipmap.icon_class_jia_shi_zheng : R.mipmap.icon_class_jiang_bei);
                            }
                        } else {
                            tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_d0d0d0);
                            ivJiangBei.setBackgroundResource("4".equals(KM) ? R.mipmap.icon_class_jia_shi_zheng : R.mipmap.icon_class_jiang_bei);
                        }
                        // Width and margin go back to their values from before the ride, and only
                        // then is isPlay cleared.
                        setProTopWidth(afterProgressTopWidth);
                        setCarMarginWidth(afterMarginStart);
                        isPlay = false;
                    }
                }, 500);

            }
        });
        valueAnimator.start();
    }

    private void playMp3() {
        try {
            // Subject one plays the engine sound and every other subject plays engine_four.
            AssetFileDescriptor afd = getResources().openRawResourceFd("1".equals(KM) ? R.raw.engine : R.raw.engine_four);
            try {
                // A shared player is reused; reset clears any previous source before the new one
                // is set.
                MediaPlayer mediaPlayer = DIYMediaPlayer.DIYMEDIAPLAER.getMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // Preparation is asynchronous, and playback starts in the prepared callback.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                }
            } finally {
                // The descriptor is closed in every case, even when no player is available.
                afd.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void goDetailsActivity(int type) {
        // The index decides which analysis article the details screen shows.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        UiUtil.openActivity(getActivity(), ClassAnalysisDetailsActivity.class, bundle);
    }

    private void goActivity(Class activityClass) {
        Bundle bundle = new Bundle();
        // Passes the current subject and vehicle type under the key values held in the two flag
        // fields.
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        UiUtil.openActivity(getActivity(), activityClass, bundle);
    }

    @Override
    public void retrunRecord(List<HistoryScore> scores) {
        // Same formula as the local path in initQuestionData: scores 95, 80 and 92 give 2 passes,
        // 200 / 3 ≈ 66.7, halved to 33.3, rounded to 33.
        int sucssRate = 0;//通过率
        if (scores != null && scores.size() > 0) {
            int size = scores.size();
            int count = 0;
            for (int i = 0; i < size; i++) {
                if (scores.get(i).getScore() >= 90) {
                    count++;
                }
            }
            double d = 100 * count;
            double d1 = size;
            d = d / d1;
            d = d * 0.5;
            BigDecimal b = BigDecimal.valueOf(d);
            Float result = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
            DecimalFormat decimalFormat = new DecimalFormat("#");
            sucssRate = Integer.parseInt(decimalFormat.format(result));
        }
        // Server exam history is combined with local practice accuracy and local coverage, as in
        // the logged-out path.
        setMyProgress(convertRote(sucssRate, getSuccessRote(), 0.5) + getIntegrity());
    }

    @Override
    public void returnLearnDrivingVideo(List<LearnDrivingVideoVO> learnDrivingVideoVOS) {
        // No videos hides the whole video section; otherwise a two-column grid is built.
        if (learnDrivingVideoVOS.size() == 0) {
            llVideo.setVisibility(View.GONE);
        } else {
            llVideo.setVisibility(View.VISIBLE);
            rvVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            final ClassSubjectVideoAdapter classSubjectVideoAdapter = new ClassSubjectVideoAdapter(learnDrivingVideoVOS);
            EmptyLayout emptyLayout = new EmptyLayout(getActivity());
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            classSubjectVideoAdapter.setEmptyView(emptyLayout);
            classSubjectVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LearnDrivingVideoVO item = classSubjectVideoAdapter.getItem(position);
                    if (item != null) {
                        // Only entries with child videos open the player, keyed by parent id with
                        // type 1, and the return triggers a reload; empty entries show a toast.
                        if (item.getChildCount() > 0) {
                            isNeedRefresh = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("parentId", item.getId());
                            bundle.putInt("type", 1);
                            UiUtil.openActivity(getActivity(), TeachingVideoPlayNewActivity.class, bundle);
                        } else {
                            SuperToast.showShortMessage("暂无教学视频");
                        }
                    }
                }
            });
            rvVideo.setAdapter(classSubjectVideoAdapter);
        }
    }

    @Override
    public void retrunQueryLearning(List<QueryLearningBean> learningBeans) {

    }

    @Override
    public void returnSubjectIntro(List<ClassSubjectThreeIntroBean> classSubjectThreeIntroBeans) {
        // Only the first item is used: its content text is shown as web data and its remark is the
        // title.
        if (classSubjectThreeIntroBeans != null && classSubjectThreeIntroBeans.size() >= 1) {
            H5Activity.startH5WebDataActivity(mActivity, classSubjectThreeIntroBeans.get(0).getContentText(), classSubjectThreeIntroBeans.get(0).getRemark());
        }
    }

    @Override
    public void returnLiveRoom(List<LiveRoomBean> liveRoomBeans) {
        if (liveRoomBeans != null && liveRoomBeans.size() > 0) {
            // The room's private domain is saved under "school_do_main" before entering.
            SharePreferencesUtils.putString("school_do_main", liveRoomBeans.get(0).getPrivateSld());
            // Without a user id the student code is used directly with a fixed display name;
            // otherwise a room code is requested first and handled in returnLiveRoomCode.
            if (StringUtils.isEmpty(userId)) {
                goLive(liveRoomBeans.get(0).getStudentCode(), "驾考一号");
            } else {
                mPresenter.getRoomCode(liveRoomBeans.get(0).getRoomId(), token, userId);
            }
        } else {
            SuperToast.showLongMessage("稍等休息片刻~~还没开播呦！");
        }
    }

    @Override
    public void returnLiveRoomCode(LiveRoomBean liveRoomBean) {
        if (liveRoomBean != null) {
            String nick_name = SharePreferencesUtils.getString(CustomeString.NICK_NAME);
            String real_name = SharePreferencesUtils.getString(CustomeString.REAL_NAME);
            // The nickname is shown in the room, with the real name used when no nickname is
            // stored.
            goLive(liveRoomBean.getStudentCode(), StringUtils.isEmpty(nick_name) ? real_name : nick_name);
        } else {
            SuperToast.showLongMessage("稍等休息片刻~~还没开播呦！");
        }
    }

    @Override
    public void returnLiveSchoolConfig(LiveRoomBean schoolConfigBean) {
        // The school config result is not used itself; it only starts the room request, whose
        // answer arrives in returnLiveRoom.
        mPresenter.getRoom(token, userId);
    }

    @Override
    public void returnMomentsStyleListBeans(List<MomentsStyleListBean> momentsStyleListBeans) {
        // No items hides the moments section; otherwise a three-column grid is shown.
        if (momentsStyleListBeans.size() == 0) {
            llVVIDVideo.setVisibility(View.GONE);
        } else {
            llVVIDVideo.setVisibility(View.VISIBLE);
            GridLayoutManager gridlayoutmanager = new GridLayoutManager(getActivity(), 3);
            rvVVIDVideo.setLayoutManager(gridlayoutmanager);
            MomentsStyleGridAdapter momentsStyleGridAdapter = new MomentsStyleGridAdapter(momentsStyleListBeans);
            rvVVIDVideo.setAdapter(momentsStyleGridAdapter);
            rvVVIDVideo.setItemAnimator(new NoAlphaDefaultItemAnimator());
            // Old scroll listeners are removed first, so repeated results do not stack listeners
            // on the same list.
            rvVVIDVideo.clearOnScrollListeners();
            rvVVIDVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Image loading pauses while the grid scrolls and resumes once it stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止
                        Glide.with(getActivity()).resumeRequests();
                    } else {//滑动中
                        Glide.with(getActivity()).pauseRequests();
                    }
                }
            });
            // Any tile opens the full moments list instead of the tapped item.
            momentsStyleGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    goMomentsStyleActivity();
                }
            });
        }
    }

    private void goMomentsStyleActivity() {
        Bundle bundle = new Bundle();
        // Type 1 is passed to the moments screen, here and from the section header tap.
        bundle.putInt("type", 1);
        UiUtil.openActivity(getActivity(), MomentsStyleActivity.class, bundle);
    }

    private void goLive(String studentCode, String name) {
    }

    //单个题库的正确率，按25%折算
    private int getAloneSuccessRote(String tkType) {
        int correctNum = 0;
        int practicedNum = 0;
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        // Records are found with searchTiKuRecords by phone number, subject, bank type and vehicle
        // type.
        List<TiKuRecord> list = DBController.getInstance().searchTiKuRecords(mobile, KM, tkType, CX);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TiKuRecord record = list.get(i);
            List<String> practicedQuestionIds = record.getPracticedQuestionIds();
            practicedNum += practicedQuestionIds.size();
            List<String> correctQuestionIds = record.getCorrectQuestionIds();
            correctNum += correctQuestionIds.size();
        }
        int sucssRate;
        // With nothing practiced the rate is 0, so there is no division by zero.
        if (practicedNum == 0) {
            sucssRate = 0;
        } else {
            // 80 correct of 100 practiced gives 80 × 0.25 = 20, so a full-score bank adds at most
            // 25.
            double aDouble = correctNum * 100.0 / practicedNum * 0.25;
            BigDecimal b = BigDecimal.valueOf(aDouble);
            Float result = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
            DecimalFormat decimalFormat = new DecimalFormat("#");
            sucssRate = Integer.parseInt(decimalFormat.format(result));
        }
        return sucssRate;
    }

    //AI题库与顺序题库正确率的折算合计
    private int getSuccessRote() {
        // AI bank 20 and sequential bank 15 give (20 + 15) × 0.5 = 17.5, which rounds to 18.
        return convertRote(getAloneSuccessRote(TiKuRecord.AI_QUESTION_BANK), getAloneSuccessRote(TiKuRecord.QUESTION_BANK), 0.5);
    }

    private int convertRote(int rote1, int rote2, double convert) {
        // The sum is scaled, then rounded half-up; for example (25 + 18) × 0.5 = 21.5 becomes 22.
        double sucssRate = (rote1 + rote2) * convert;
        BigDecimal b = BigDecimal.valueOf(sucssRate);
        Float result = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        DecimalFormat decimalFormat = new DecimalFormat("#");
        return Integer.parseInt(decimalFormat.format(result));
    }

    //已练习题数占总题量的百分比
    private int getIntegrity() {
        // The practiced counts of the AI bank and the sequential bank are added, then compared to
        // the full question count for this subject and vehicle.
        int singleRecordNum1 = getCumulativeSize(TiKuRecord.AI_QUESTION_BANK);
        int singleRecordNum2 = getCumulativeSize(TiKuRecord.QUESTION_BANK);
        int totalQuestionNum = getTotalQuestionNum(KM, CX);
        float result;
        // 300 and 200 practiced out of 1000 give 50; an empty bank gives 0 instead of dividing by
        // zero.
        if (totalQuestionNum != 0) {
            double sucssRate = 100 * (singleRecordNum1 + singleRecordNum2);
            double aDouble = sucssRate / totalQuestionNum;
            BigDecimal b = BigDecimal.valueOf(aDouble);
            result = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            result = 0;
        }
        DecimalFormat decimalFormat = new DecimalFormat("#");
        return Integer.parseInt(decimalFormat.format(result));
    }


    private int getCumulativeSize(String tkType) {
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        // The query result is copied into a new list before it is walked.
        List<TiKuRecord> records = new ArrayList<>(DBController.getInstance().
                searchTiKuRecordsByUserNameAndPracticeType(mobile, KM, tkType, CX));
        ArrayList<String> CorrectList = new ArrayList<String>();
        ArrayList<String> PracticaList = new ArrayList<String>();
        ArrayList<String> IncorrectList = new ArrayList<String>();
        for (int i = 0; i < records.size(); i++) {
            List<String> correctQuestionIds = records.get(i).getCorrectQuestionIds();
            List<String> practicedQuestionIds = records.get(i).getPracticedQuestionIds();
            List<String> incorrectQuestionIds = records.get(i).getIncorrectQuestionIds();
            // Records may lack some id lists, so each one is null-checked before merging.
            if (correctQuestionIds != null)
                CorrectList.addAll(correctQuestionIds);
            if (practicedQuestionIds != null)
                PracticaList.addAll(practicedQuestionIds);
            if (incorrectQuestionIds != null)
                IncorrectList.addAll(incorrectQuestionIds);
        }
        // The merged practiced ids are passed through getUniqueList, and the size of its result is
        // the count.
        List<String> practicedList = DBController.getInstance().getUniqueList(PracticaList);
        return practicedList.size();
    }

    //获取总题量
    private int getTotalQuestionNum(String KM, String CX) {
        // The total is the number of all questions stored for this subject and vehicle type.
        return DBController.getInstance().searchKaoLaAll(KM, CX).size();
    }

    private String getCarTipText() {
        String tip;
        // Logged-in users get tips based on training stage; logged-out users get a login prompt
        // for subject 2 and a practice prompt otherwise.
        if (!StringUtils.isEmpty(token)) {
            String trainingStage = SharePreferencesUtils.getString(CustomeString.TRAINING_STAGE);
            // An empty stage is read as course1, so subject one then shows the start-practicing
            // tip.
            if (StringUtils.isEmpty(trainingStage)) {
                trainingStage = "course1";
            }
            switch (KM) {
                case "1":
                    if (trainingStage.contains("course1")) {
                        tip = "开始刷题练习吧！";
                    } else {
                        tip = "恭喜您，已通过科目一考试！";
                    }
                    break;
                case "2":
                    boolean isUsedCenterControl = "1".equals(SharePreferencesUtils.getString(CustomeString.IS_USED_CENTER_CONTROL));
                    if (isUsedCenterControl) {
                        // Success needs exactly five trajectory items, each with a rate of at
                        // least 90; one below 90 stops the check.
                        if (analysisDateCenterBeans != null && analysisDateCenterBeans.size() == 5) {
                            int size = analysisDateCenterBeans.size();
                            boolean isReach = true;
                            for (int i = 0; i < size; i++) {
                                String passingRate = analysisDateCenterBeans.get(i).getPassingRate();
                                int parseInt = Integer.parseInt(passingRate.replace("%", ""));
                                if (parseInt < 90) {
                                    isReach = false;
                                    break;
                                }
                            }
                            tip = isReach ? "恭喜您！所有考试科目的通过率都达标啦！" : "革命尚未成功，同志仍需努力！";
                        } else if (analysisDateCenterBeans != null && analysisDateCenterBeans.size() == 0) {
                            tip = "还没有您的练车记录，赶快去约课吧！";
                        } else {
                            tip = "革命尚未成功，同志仍需努力！";
                        }
                    } else {
                        // Students without the center-control flag are told that only robot-coach
                        // students have practice data.
                        tip = "只有机器人教练的学员才有练车数据分析哦~";
                    }
                    break;
                case "4":
                    tip = "一鼓作气冲啊！";
                    break;
                default:
                    // Subject 3 and any other value get this encouragement.
                    tip = "一鼓作气冲啊";
                    break;
            }
        } else {
            if ("2".equals(KM)) {
                tip = "您还未登录，赶快去登录吧！";
            } else {
                tip = "开始刷题练习吧！";
            }
        }
        return tip;
    }


}

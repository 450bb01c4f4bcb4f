/*
 * Runs a driving-exam study page whose content switches between four subjects held in KM ("1" to
 * "4"). Loading waits until the view exists and the fragment has been unhidden (lazyLoad).
 * Subjects 2 and 3 then ask the presenter for videos and trajectory pass rates (initData), while
 * the other subjects compute progress from local question-bank records or request exam history
 * (initQuestionData). Presenter callbacks feed results back, and most end in setMyProgress, which
 * sizes the bar and places the car image once layout is measured. Tapping the bar shows a tip,
 * then showAnim drives the car to the end and restores it, with isPlay blocking subject changes
 * meanwhile.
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
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.live.activity.LiveBroadcastActivity;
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

/**
 * 这是练车
 *
 */
public class SkillFragment extends BaseFragment<ClassFragmentPresenter> implements ClassFragmentContract {
    /**
     * The views below are injected by Butter Knife from the layout returned by getLayoutId; they
     * stay null until binding runs, which is why updataPush checks ivRedDot before touching it.
     */
    @Bind(R.id.tv_jqrjl)
    TextView tvJqrjl;
    @Bind(R.id.iv_class_jqrjl)
    ImageView ivClassJqrjl;
    @Bind(R.id.iv_class_ssjx)
    ImageView ivClassSsjx;
    @Bind(R.id.iv_class_xclc)
    ImageView ivClassXclc;

    /**
     * tvProgressTop is the filled part of the bar and gets its width in pixels from
     * setProTopWidth; tvProgressBottom is the full track, whose measured width setMyProgress
     * reads.
     */
    @Bind(R.id.tv_progress_top)
    TextView tvProgressTop;
    @Bind(R.id.tv_progress_bottom)
    TextView tvProgressBottom;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    /**
     * Both its width (setCarWidth) and its left margin (setCarMarginWidth) are changed at run time
     * to slide it along the bar.
     */
    @Bind(R.id.iv_class_car)
    ImageView ivClassCar;//车
    @Bind(R.id.rl_class_km1)
    RelativeLayout rlKm1;
    @Bind(R.id.rl_class_km2)
    RelativeLayout rlKm2;
    @Bind(R.id.rl_class_km3)
    RelativeLayout rlKm3;
    @Bind(R.id.rl_class_km4)
    RelativeLayout rlKm4;
    @Bind(R.id.tv_class_km1)
    TextView tvKm1;
    @Bind(R.id.tv_class_km2)
    TextView tvKm2;
    @Bind(R.id.tv_class_km3)
    TextView tvKm3;
    @Bind(R.id.tv_class_km4)
    TextView tvKm4;

    @Bind(R.id.ll_class_ai)
    RelativeLayout llClassAi;
    @Bind(R.id.ll_class_mo_ni)
    RelativeLayout llClassMoNi;
    @Bind(R.id.ll_class_shun_xu)
    RelativeLayout llClassShunXu;
    @Bind(R.id.ll_class_xue_xi_bao_gao)
    RelativeLayout llClassXueXiBaoGao;
    /**
     * Its image switches between the plain trophy, a gold trophy and a licence image depending on
     * KM and the training stage, in subjectClick, setMyProgress and showAnim.
     */
    @Bind(R.id.iv_jiang_bei)
    ImageView ivJiangBei;//奖杯
    @Bind(R.id.tv_jiang_bei_bottom)
    TextView tvJiangBeiBottom;
    @Bind(R.id.scrollview_my)
    NestedScrollView myscrollview;
    @Bind(R.id.rv_trajectory)
    RecyclerView rvTrajectory;
    @Bind(R.id.rv_vvid_video)
    RecyclerView rvVVIDVideo;
    @Bind(R.id.ll_vvid_video)
    LinearLayout llVVIDVideo;
    //视频
    @Bind(R.id.ll_video)
    LinearLayout llVideo;
    @Bind(R.id.rv_video)
    RecyclerView rvVideo;

    @Bind(R.id.iv_live)
    ImageView ivLive;
    @Bind(R.id.iv_yin_dao)
    ImageView ivYinDao;
    @Bind(R.id.ll_root_top)
    LinearLayout llRootTop;
    @Bind(R.id.iv_title_back)
    ImageView ivTitleBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;

    //科目选择
    @Bind(R.id.tv_subject)
    TextView tvSubject;
    @Bind(R.id.rl_titleback)
    RelativeLayout rlTitleback;
    @Bind(R.id.iv_red_dot)
    ImageView ivRedDot;
    /**
     * Shown only for subjects 1 and 4; its image is picked by setTipBackGround from CX and KM.
     */
    @Bind(R.id.tv_tip)
    ImageView tvTip;

    @Bind(R.id.tv_kao_shi_jie_xi_title)
    TextView tvKaoShiJieXiTitle;
    @Bind(R.id.ll_kao_shi_jie_xi_one)
    LinearLayout llKaoShiJieXiOne;
    @Bind(R.id.ll_kao_shi_jie_xi_three)
    LinearLayout llKaoShiJieXiThree;
    @Bind(R.id.ll_kao_shi_jie_xi_four)
    LinearLayout llKaoShiJieXiFour;

    //科目一页面
    //考前准备
    @Bind(R.id.tv_kao_qian_zhun_bei)
    TextView tvKaoQianZhunBei;
    //答题击交
    @Bind(R.id.tv_da_ti_ji_jiao)
    TextView tvDaTiJiJiao;
    //桥急口诀
    @Bind(R.id.tv_qiao_ji_kou_jue)
    TextView tvQiaoJiKouJue;
    //距离问题
    @Bind(R.id.tv_ju_li_wen_ti)
    TextView tvJuLiWenTi;
    //速度问题
    @Bind(R.id.tv_su_du_wen_ti)
    TextView tvSuDuWenTi;
    @Bind(R.id.tv_shi_jian_wen_ti)
    TextView tvShiJianWenTi;
    @Bind(R.id.tv_shi_yong_ji_qiao)
    TextView tvShiYongJiQiao;

    //科目四
    @Bind(R.id.tv_an_quan_wen_ming_four)
    TextView tvAnQuanWenMingFour;
    @Bind(R.id.tv_kao_shi_ji_qiao_four)
    TextView tvKaoShiJiQiaoFour;
    @Bind(R.id.tv_shi_yong_ji_qiao_four)
    TextView tvShiYongJiQiaoFour;


    /**
     * Created on the first showPop and then reused; its four click listeners and its dismiss
     * listener are attached again on every showPop.
     */
    private ClassSubjectPop classSubjectPop;



    /**
     * Bundle keys under which goActivity passes the current KM and CX to the launched activity.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";

    /**
     * KM is the subject currently shown; lastKM is the subject the page was last refreshed for, so
     * refreshes happen only when the two differ and lastKM is then set to KM.
     */
    private String KM = "1",lastKM = "1";
    /**
     * Re-read from preferences in initView and initQuestionData and reset to "car" when the stored
     * value is empty; it selects records, the question total and the tip image.
     */
    private String CX = "car";//车型  moto:摩托车

    /**
     * Re-read in lazyLoad, initView and onResume; an empty token is treated as logged out in
     * several branches, which then skip the training-stage check or route to login.
     */
    private String token;


    /**
     * Stays 0 until the runnable posted by setMyProgress measures the track; showAnim falls back
     * to a fixed dp width while it is 0.
     */
    private int proBottomWidth;//进度条底部宽度
    private int carWidth;
    /**
     * The car's resting left margin in pixels; it may be negative when the filled width is smaller
     * than the car, while the margin applied is clamped to 0.
     */
    private int afterMarginStart;//车子位于进度条头部宽度
    /**
     * True from the start of showAnim until 500 ms after the animation ends; showPop and showAnim
     * return early while it is set.
     */
    private boolean isPlay;//是否在动画中？
    private String userId;

    /**
     * Both flags must be true before lazyLoad does anything: isCreateView is set in onViewCreated
     * and isUIVisible only in onHiddenChanged, so loading waits for the fragment to be shown
     * through hide and show.
     */
    private boolean isUIVisible;
    private boolean isCreateView;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreateView = true;
        // Covers the order where the fragment was unhidden before its view existed, in which case
        // the onHiddenChanged call could not load yet.
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 隐藏的时候，hidden = true;显示的时候，hidden = false
        if (!hidden) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }

    }

    /**
     * School id passed to queryInfoByType; refreshed together with the token in lazyLoad, initView
     * and onResume.
     */
    private String schoolId;
    private void lazyLoad() {
        if (isCreateView && isUIVisible) {

            //显示引导
            if (SharePreferencesUtils.getString("subject_yin_dao", "0") .equals("0")) {
                ivYinDao.setVisibility(View.VISIBLE);
                ivLive.setVisibility(View.GONE);
                llRootTop.setVisibility(View.GONE);
            } else {
                ivYinDao.setVisibility(View.GONE);
                ivLive.setVisibility(View.GONE);
                llRootTop.setVisibility(View.VISIBLE);
            }
            token = SharePreferencesUtils.getString(CustomeString.TOKEN);
            schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);

            // initView runs before the data step, so CX, the token and the school id are already
            // refreshed when the subject branch below reads them.
            initView();

            // Only subjects 2 and 3 use the server video and trajectory path; every other value of
            // KM, including 1 and 4, computes question-bank progress.
            if (KM.equals("2") || KM.equals("3")) {
                //科目二
                initData();
            } else {
                initQuestionData();
            }

        }
    }

    @Override
    protected void initPresenter() {
        // Registers this fragment as the presenter's view, so every return and retrun callback
        // below is delivered here.
        mPresenter.setVM(this);
    }


    /**
     * One handler for all listed view ids; the subject strip rl_class_km1 to km4 is handled
     * separately in onClick.
     */
    @OnClick({R.id.ll_class_mo_ni, R.id.ll_class_ai, R.id.ll_class_shun_xu, R.id.ll_class_xue_xi_bao_gao,R.id.tv_kao_qian_zhun_bei, R.id.tv_da_ti_ji_jiao, R.id.tv_qiao_ji_kou_jue, R.id.tv_ju_li_wen_ti, R.id.tv_su_du_wen_ti, R.id.tv_shi_jian_wen_ti, R.id.tv_shi_yong_ji_qiao, R.id.tv_an_quan_wen_ming_four, R.id.tv_kao_shi_ji_qiao_four, R.id.tv_shi_yong_ji_qiao_four,R.id.iv_yin_dao,R.id.ll_vvid_video,R.id.ll_progress,R.id.ll_subject_pop,R.id.ll_kao_shi_jie_xi_three,R.id.iv_class_jqrjl,
            R.id.iv_class_ssjx,
            R.id.iv_class_xclc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_class_xclc:
                // The three images each ask for an info entry of a different type code for the
                // current school; the answer arrives in retrunInfoByType, which opens it in
                // H5Activity.
                mPresenter.queryInfoByType(schoolId, "30");
                break;
            case R.id.iv_class_ssjx:
                mPresenter.queryInfoByType(schoolId, "20");
                break;
            case R.id.iv_class_jqrjl:
                mPresenter.queryInfoByType(schoolId, "10");
                break;
            case R.id.tv_kao_qian_zhun_bei:
                // The index tells ClassAnalysisDetailsActivity which article to show; 0 to 5, 7
                // and 8 are used here, and both practical-skills entries open
                // PracticalskillsActivity instead.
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
            case R.id.tv_shi_yong_ji_qiao:
                UiUtil.openActivity(getActivity(), PracticalskillsActivity.class);
                break;
            case R.id.tv_an_quan_wen_ming_four:
                goDetailsActivity(7);
                break;
            case R.id.tv_kao_shi_ji_qiao_four:
                goDetailsActivity(8);
                break;
            case R.id.tv_shi_yong_ji_qiao_four:
                UiUtil.openActivity(getActivity(), PracticalskillsActivity.class);
                break;

            case R.id.ll_class_xue_xi_bao_gao:
                // Set before leaving so that onResume reloads progress when the user comes back
                // with possibly new records; the same flag is set for the other question-bank
                // entries below.
                isNeedRefresh = true;
                //判断是否登录
                if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    goActivity(HistoryScoreActivity.class);
                } else{
                    goActivity(HistoryScoreActivity.class);
                }
                break;
            case R.id.ll_class_ai:
                isNeedRefresh = true;
                //AI题库
                goActivity(KaoLaSuiJiTiKuActivity.class);
                break;

            case R.id.ll_class_mo_ni:
                isNeedRefresh = true;
                goActivity(SimulationExamActivity.class);
                break;
            case R.id.ll_class_shun_xu:
                isNeedRefresh = true;
                //题库闯关
                goActivity(KaoLaTiKuActivity.class);
                break;
            case R.id.ll_kao_shi_jie_xi_three:

                // The stored vehicle type is sent as the vehicle model argument of the intro
                // query.
                String vehicleType = SharePreferencesUtils. getString(CustomeString.VEHICLE_TYPE); //车型
                // The reply is handled by returnSubjectIntro, which opens only the first entry
                // returned.
                mPresenter.subjectIntroQuery(token, KM, vehicleType);
                break;

            case R.id.ll_vvid_video:
                goMomentsStyleActivity();
                break;
            case R.id.ll_progress:
                //不能快速操作
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                showCarTip();
                break;
            case R.id.ll_subject_pop:
                showPop();
                break;

            case R.id.iv_yin_dao:
                // Persisting the flag makes lazyLoad hide the guide on every later load.
                SharePreferencesUtils.putString("subject_yin_dao", "1");
                ivYinDao.setVisibility(View.GONE);
                ivLive.setVisibility(View.GONE);
                llRootTop.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Confirming opens login with position 6 when KM is "1" and 7 otherwise; dismissing still
     * opens the local history page.
     */
    private void showNoLoginDialog() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("您还未登录，学习报告为本地记录，赶快登录吧。");
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("loginPosition", (KM.equals("1") ? 6 : 7));
                mActivity.startActivity(intent);
            }
        });
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goActivity(HistoryScoreActivity.class);
            }
        });
        builder.create().show();
    }

    /**
     * Returns while the car is moving, because the animation end reads KM and a subject change
     * mid-run would mix two subjects' images.
     */
    private void showPop() {
        if (isPlay) {//车子在移动中
            return;
        }
        if (classSubjectPop == null) {
            classSubjectPop = new ClassSubjectPop(getActivity());
        }
        final TextView tvSubjectOne = (TextView) classSubjectPop.findViewById(R.id.tv_subject_one);
        final TextView tvSubjectTwo = (TextView) classSubjectPop.findViewById(R.id.tv_subject_two);
        final TextView tvSubjectThree = (TextView) classSubjectPop.findViewById(R.id.tv_subject_three);
        final TextView tvSubjectFour = (TextView) classSubjectPop.findViewById(R.id.tv_subject_four);
        tvSubjectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each label only records the chosen subject and closes the pop-up; the page
                // itself is refreshed by the dismiss listener below.
                KM = "1";
                tvSubject.setText("科目一");
                classSubjectPop.dismiss();
            }
        });
        tvSubjectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KM = "2";
                tvSubject.setText("科目二");
                classSubjectPop.dismiss();
            }
        });
        tvSubjectThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KM = "3";
                tvSubject.setText("科目三");
                classSubjectPop.dismiss();
            }
        });
        tvSubjectFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KM = "4";
                tvSubject.setText("科目四");
                classSubjectPop.dismiss();
            }
        });
        // Called with isFlush false, subjectClick changes nothing, so opening the pop-up leaves
        // the page as it is.
        subjectClick(tvSubjectOne, tvSubjectTwo, tvSubjectThree, tvSubjectFour,false);
        classSubjectPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Example: lastKM "1", the user taps the subject-two label, KM becomes "2", and
                // dismissing refreshes the page through initData; picking the already shown
                // subject skips the refresh.
                if (!KM.equals(lastKM)) {
                    subjectClick(tvSubjectOne, tvSubjectTwo, tvSubjectThree, tvSubjectFour,true);
                }
                // Puts back the collapsed arrow icon, replacing the expanded one set after
                // showPopupWindow.
                Drawable drawable2 = ResourceUtils.getDrawable(R.mipmap.icon_class_xia_la);
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getMinimumHeight());
                tvSubject.setCompoundDrawables(null, null, drawable2, null);
                // Updated after the refresh so the next dismiss compares against the subject now
                // on screen.
                lastKM = KM;
            }
        });
        classSubjectPop.showPopupWindow(tvSubject);

        // Bounds must be set before setCompoundDrawables, otherwise the drawable has no size and
        // is not drawn.
        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.icon_class_shou_qi);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        tvSubject.setCompoundDrawables(null, null, drawable, null);


    }


    /**科目切换后刷新页面*/
    private void subjectClick(TextView tvSubjectOne, TextView tvSubjectTwo, TextView tvSubjectThree,
                              TextView tvSubjectFour,boolean isFlush) {
        // Without isFlush the method does nothing, which lets showPop call it freely before the
        // choice is made.
        if (isFlush) {
            // Each section's visibility follows KM; for example KM "3" shows only the
            // subject-three analysis block and the video list, and hides the tip, title, trophy
            // label, progress bar, moments grid and trajectory list.
            llKaoShiJieXiOne.setVisibility(KM.equals("1") ? View.VISIBLE : View.GONE);
            llKaoShiJieXiFour.setVisibility(KM.equals("4") ? View.VISIBLE : View.GONE);
            llKaoShiJieXiThree.setVisibility(KM.equals("3") ? View.VISIBLE : View.GONE);
            tvTip.setVisibility((KM.equals("1") || KM.equals("4")) ? View.VISIBLE : View.GONE);
            setTipBackGround();
            tvTopTitle.setVisibility("3".equals(KM) ? View.GONE : View.VISIBLE);
            tvJiangBeiBottom.setVisibility("3".equals(KM) ? View.GONE : View.VISIBLE);
            llProgress.setVisibility("3".equals(KM) ? View.GONE : View.VISIBLE);
            tvKaoShiJieXiTitle.setVisibility("2".equals(KM) ? View.GONE : View.VISIBLE);
            llVideo.setVisibility((KM.equals("1") || KM.equals("4")) ? View.GONE : View.VISIBLE);
            llVVIDVideo.setVisibility("2".equals(KM) ? View.VISIBLE : View.GONE);
            rvTrajectory.setVisibility("2".equals(KM) ? View.VISIBLE : View.GONE);
            tvJqrjl.setVisibility("2".equals(KM) ?View.VISIBLE: View.GONE);

            // Subject 4 shows the licence image in place of the trophy; setMyProgress and showAnim
            // may replace it again afterwards.
            if (KM.equals("4")) {
                //驾驶证
                ivJiangBei.setBackgroundResource(R.mipmap.icon_class_jia_shi_zheng);
            } else {
                //奖杯
                ivJiangBei.setBackgroundResource(R.mipmap.icon_class_jiang_bei);
            }
            // Case "3" sets no text because the title, trophy label and progress bar were hidden
            // above; each case also starts the matching data load.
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


    /**
     * Called on every lazyLoad, so a new ViewDragMode is attached to the live button each time; a
     * tap is ignored while it is being dragged.
     */
    private void initView() {
        final ViewDragMode viewDragMode = new ViewDragMode(ivLive);//移动的view
        ivLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!viewDragMode.isDraging()) {
                    if (StringUtils.isEmpty(token)) {
                        // Remembered so onResume opens the live page once the user comes back
                        // logged in.
                        isNeedGoLive = true;
                        Intent intent = new Intent(getActivity() , LoginActivity.class);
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
                //点击消息列表
                if (com.talmetor.jky.commonutils.StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    // Clears the unread dot before opening the message list.
                    updataPush(0);
                    UiUtil.openActivity(getActivity(), MessageListActivity.class);
                }
            }
        });
        // Defaults to "car" both when the key is absent and when the stored value is empty.
        CX = SharePreferencesUtils. getString(BaseApplication.getAppContext(), CustomeString.TK_VEHICLE_TYPE, "car");
        if (com.talmetor.jky.commonutils.StringUtils.isEmpty(CX)) {
            CX = "car";
        }
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);

        // The result arrives in returnBanner.
        mPresenter.getBanner();

        //框
        tvProgressBottom.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_BBBBBB, ConvertUtils.dp2px(7), 1, R.color.color_BBBBBB));
        tvProgressTop.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_848484, ConvertUtils.dp2px(7), 1, R.color.color_848484));

        // Default car image and a 50 dp width until setMyProgress picks the ones for the current
        // subject.
        ivClassCar.setBackgroundResource(R.mipmap.icon_car_one);
        setCarWidth(50);

    }

    private void initData() {
        // An empty licence type falls back to "C1" before the video request; the card number
        // drives the subject-2 requests below.
        String licenseType = SharePreferencesUtils. getString(CustomeString.LICENSE_TYPE);
        String cardNo = SharePreferencesUtils. getString(CustomeString.CARD_NO);
        if (StringUtils.isEmpty(licenseType)) {
            licenseType = "C1";
        }
        // Video lists are requested for both subject 2 and subject 3 and arrive in
        // returnLearnDrivingVideo.
        mPresenter.getLearnDrivingVideo(token, KM, licenseType);
        if (KM.equals("2")) {
            // The presenter's reply to this resource request is handled in
            // returnMomentsStyleListBeans, which fills the moments grid.
            mPresenter.indexResourseList(cardNo);

            String isUseCenter = SharePreferencesUtils. getString(CustomeString.IS_USED_CENTER_CONTROL);
            String mCardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
            // With center control on, pass rates come from the server through
            // returnDateCenterBean; without a card number the bar is set to 0 instead.
            if ("1".equals(isUseCenter)){
                tvJqrjl.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(mCardNo)) {
                    mPresenter.getPracticeRecentAnalysis(mCardNo);
                } else {
                    setMyProgress(0);
                }
            } else {
                //行车轨迹
                tvJqrjl.setVisibility(View.VISIBLE);
                // Without center control, sample pass rates are read from a bundled JSON file and
                // shown through the same list and adapter as server data.
                String json = DBController.fileToJsonString("class_subject_gui_ji.json");
                Gson gson = new Gson();
                AanalysisDateCenterListBean modelBeans = gson.fromJson(json, AanalysisDateCenterListBean.class);
                final List<AanalysisDateCenterBean> returnValue = modelBeans.getReturnValue();
                // The list field is final and shared, so it is refilled in place rather than
                // replaced.
                analysisDateCenterBeans.clear();
                analysisDateCenterBeans.addAll(returnValue);
                setDateCenterAdapter();
            }
        }
    }
    private void initJieXiView() {
        // Gives each analysis entry the same filled rounded background with a 13 dp radius.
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
         // userId decides between the local and the server path below; it is also read later by
         // returnLiveRoom.
         userId = SharePreferencesUtils. getString(CustomeString.USER_ID);
         String newMobile = SharePreferencesUtils. getString(CustomeString.MOBILE);
        CX = SharePreferencesUtils. getString(BaseApplication.getAppContext(), CustomeString.TK_VEHICLE_TYPE, "car");
        if (com.talmetor.jky.commonutils.StringUtils.isEmpty(CX)) {
            CX = "car";
        }
        setTipBackGround();
        if (StringUtils.isEmpty(userId)) {
            // Logged-out path: only simulation records saved locally under this mobile number,
            // subject and vehicle type are counted.
            List<TiKuRecord> listAll = DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(newMobile, KM, "simulation", CX);
            int size = listAll.size();
            int passSize = 0;
            for (int i = 0; i < size; i++) {
                // Scores are stored as text here and parsed; a score of 90 or more counts as a
                // pass.
                int score = Integer.parseInt(listAll.get(i).getScore());
                if (score >= 90) {
                    passSize++;
                }
            }
            int successRote = 0;//完成比例
            if (size != 0) {//去整
                 // Pass share is weighted by 0.5 and rounded half up; example: 4 records with 3
                 // passes give 3*100/4.0*0.5 = 37.5, which rounds to 38.
                 float temp =  BigDecimal.valueOf(passSize * 100 / (double) size * 0.5).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                // The "#" pattern prints the already rounded float with no fraction digits, so
                // parseInt receives a whole number.
                DecimalFormat df = new DecimalFormat("#");
                final String format = df.format(temp);
                successRote = Integer.parseInt(format);
            }
            // Example: pass part 38 and getSuccessRote 18 give (38+18)*0.5 = 28; adding a
            // getIntegrity of 20 sets the bar to 48.
            int pro = convertRote(successRote, getSuccessRote(), 0.5);
            int progress =  pro + getIntegrity();
            setMyProgress(progress);
        } else {
            //登陆
            JsonObject objectGZ = new JsonObject();
            objectGZ.addProperty("userName", SharePreferencesUtils.getString(CustomeString.USER_ID));
            objectGZ.addProperty("subject", KM);//科目
            objectGZ.addProperty("practiceType", "6");
            objectGZ.addProperty("questionType", CX);
            mPresenter.tianJuRecordQury(objectGZ.toString());
        }
    }


    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {
    }

    private boolean isNeedGoLive;
    private boolean isNeedRefresh;
    /**
     * Refreshes the login state each time the fragment resumes, since login or history pages may
     * have changed it.
     */
    @Override
    public void onResume() {
        super.onResume();
        //重新更新状态 (可以知道是否登录)
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);

        // A pending refresh takes precedence; a pending live jump is then handled on a later
        // resume only.
        if (isNeedRefresh) {
            isNeedRefresh = false;
            if (KM.equals("2") || KM.equals("3")) {
                initData();
            } else {
                initQuestionData();
            }
        } else if (isNeedGoLive) {
            // The live flag is cleared only when a token exists, so leaving the login page without
            // logging in keeps the jump pending.
            if (!StringUtils.isEmpty(token)) {
                isNeedGoLive = false;
                UiUtil.openActivity(getActivity(), LiveBroadcastActivity.class);
            }
        }
    }

    @Override
    public void retrunRecord(List<HistoryScore> mListAll) {
            // A null or empty list leaves the pass part at 0, and the bar then reflects only the
            // accuracy and coverage parts.
            int successRote = 0;//完成比例
            if (mListAll != null && mListAll.size() > 0) {
                int size = mListAll.size();
                int passSize = 0;
                for (int i = 0; i < size; i++) {
                    // Unlike the local records, these scores are already integers; 90 or more
                    // counts as a pass.
                    int score = mListAll.get(i).getScore();
                    if (score >= 90) {
                        passSize++;
                    }
                }
                //去整
                float temp = BigDecimal.valueOf(passSize * 100 / (double) size * 0.5).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                DecimalFormat df = new DecimalFormat("#");
                final String format = df.format(temp);
                successRote = Integer.parseInt(format);
            }
            int pro = convertRote(successRote, getSuccessRote(), 0.5);
            int progress = pro + getIntegrity();
            setMyProgress(progress);
    }

    @Override
    public void returnLearnDrivingVideo(List<LearnDrivingVideoVO> returnValue) {
        // An empty list hides the whole video section instead of showing the empty view set below.
        if (returnValue.size() == 0) {
            llVideo.setVisibility(View.GONE);
        } else {
            llVideo.setVisibility(View.VISIBLE);
            // A new two-column grid and adapter are built on every callback, replacing the
            // previous ones.
            rvVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            final ClassSubjectVideoAdapter classSubjectVideoAdapter = new ClassSubjectVideoAdapter(returnValue);
            EmptyLayout emptyLayout = new EmptyLayout(getActivity());
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            classSubjectVideoAdapter.setEmptyView(emptyLayout);
            classSubjectVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LearnDrivingVideoVO item = classSubjectVideoAdapter.getItem(position);
                    if (item != null) {
                        // Only entries with children open the player, passing the entry id as
                        // parentId; others show a toast.
                        if (item.getChildCount() > 0) {
                            isNeedRefresh = true;
                            Bundle bundle = new Bundle() ;
                            bundle.putString("parentId",item.getId());
                            bundle.putInt("type",1);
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
    public void returnSubjectIntro(List<ClassSubjectThreeIntroBean> returnValue) {
        if (returnValue != null && returnValue.size() >= 1) {
            //跳转到h5
            H5Activity.startH5WebDataActivity(mActivity, returnValue.get(0).getContentText(), returnValue.get(0).getRemark());
        }
    }

    @Override
    public void retrunInfoByType(ClassModeIinfoBean returnValue) {
        //跳转到h5
        H5Activity.startH5WebDataActivity(getActivity(), returnValue.getInfoContent(), returnValue.getTitle());

    }

    @Override
    public void retrunQueryLearning(List<QueryLearningBean> returnValue) {
    }


    @Override
    public void returnLiveRoom(List<LiveRoomBean> returnValue) {
        // The first room's domain is stored for later use; logged-out users join directly with the
        // first room's student code, while logged-in users first request a room code, answered in
        // returnLiveRoomCode.
        if (returnValue != null && returnValue.size() > 0) {
            SharePreferencesUtils.putString("school_do_main", returnValue.get(0).getPrivateSld());
            if (StringUtils.isEmpty(userId)) {
                goLive(returnValue.get(0).getStudentCode(),"驾考学院一号");
            } else {
                mPresenter.getRoomCode(returnValue.get(0).getRoomId() , token, userId);
            }
        } else {
            SuperToast.showLongMessage("稍等休息片刻~~还没开播噢！");
        }
    }

    @Override
    public void returnLiveRoomCode(LiveRoomBean returnValue) {
        if (returnValue != null) {
            String name = SharePreferencesUtils. getString(CustomeString.NICK_NAME);
            String realName = SharePreferencesUtils.getString(CustomeString.REAL_NAME);
            // The nickname is used as the display name, falling back to the real name when the
            // nickname is empty.
            goLive(returnValue.getStudentCode(),StringUtils.isEmpty(name) ? realName : name);

        } else {
            SuperToast.showLongMessage("稍等休息片刻~~还没开播噢！");
        }
    }

    @Override
    public void returnLiveSchoolConfig(LiveRoomBean returnValue) {
        // After the school config arrives, the room list is requested, and returnLiveRoom
        // continues the flow.
        mPresenter.getRoom(token,userId);
    }

    private void goLive(String code,String name) {
    }

    @Override
    public void returnMomentsStyleListBeans(List<MomentsStyleListBean> returnValue) {
        //动态风格
         if (returnValue.size() == 0) {
            llVVIDVideo.setVisibility(View.GONE);
        } else {
            llVVIDVideo.setVisibility(View.VISIBLE);
             // Three-column grid; layout manager, adapter and item animator are rebuilt on each
             // callback.
             GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
             rvVVIDVideo.setLayoutManager(gridLayoutManager);

             MomentsStyleGridAdapter mMomentsStyleGridAdapter = new MomentsStyleGridAdapter(returnValue);
             rvVVIDVideo.setAdapter(mMomentsStyleGridAdapter);
             rvVVIDVideo.setItemAnimator(new NoAlphaDefaultItemAnimator());//防止滚动时闪烁
             // Cleared first so that repeated callbacks do not stack scroll listeners on the same
             // list.
             rvVVIDVideo.clearOnScrollListeners();
             rvVVIDVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                 //滚动时暂停图片加载，停止后恢复
                 @Override
                 public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                     super.onScrollStateChanged(recyclerView, newState);
                     if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                         Glide.with(getActivity()).resumeRequests();
                     } else {
                         Glide.with(getActivity()).pauseRequests();

                     }
                 }
             });
             mMomentsStyleGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                 @Override
                 public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                     // Any tile, like the section header, opens the moments page with type 1.
                     goMomentsStyleActivity();
                 }
             });
         }
    }

    private void goMomentsStyleActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        UiUtil.openActivity(getActivity(), MomentsStyleActivity.class, bundle);
    }

    @Override
    public void returnBanner(List<KaoLaBannerBean> returnValue) {
        // An empty or null result is replaced by one default banner bean, so setBanner always
        // receives at least one item.
        if (returnValue != null && returnValue.size() > 0) {
            setBanner(returnValue);
        } else {
            List<KaoLaBannerBean> newReturnValue = new ArrayList<>();
            newReturnValue.add(new KaoLaBannerBean());
            setBanner(newReturnValue);
        }
    }

    private void setBanner(List<KaoLaBannerBean> returnValue) {
        //广告位
    }


    /**
     * Shared by returnDateCenterBean, initData and getCarTipText; its contents are replaced in
     * place and never the list itself.
     */
    private final List<AanalysisDateCenterBean> analysisDateCenterBeans = new ArrayList<>();

    @Override
    public void returnDateCenterBean(List<AanalysisDateCenterBean> returnValue) {
        //行车轨迹
        analysisDateCenterBeans.clear();
        analysisDateCenterBeans.addAll(returnValue);
        setDateCenterAdapter();

    }

    /**
     * Rebuilds the trajectory list and sets the bar to the lowest pass rate among its entries.
     */
    private void setDateCenterAdapter() {
        final ClassSubjectTrajectoryAdapter classSubjectTrajectoryAdapter = new ClassSubjectTrajectoryAdapter(analysisDateCenterBeans);
        classSubjectTrajectoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //子项点击
                AanalysisDateCenterBean item = classSubjectTrajectoryAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mActivity, TrackCategoryErrorActivity.class);
                    String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID); //schoolId
                    String isUsedCenterControl = SharePreferencesUtils. getString(CustomeString.IS_USED_CENTER_CONTROL);
                    // The extra is added when no school id is stored or center control is off, so
                    // the error page can tell whose data to show.
                    if (StringUtils.isEmpty(schoolId) || !"1".equals(isUsedCenterControl)) {
                        intent.putExtra("keChengNoLogin", "000000000000000000");
                    }
                    intent.putExtra("itemCode", item.getItemCode());
                    mActivity.startActivity(intent);
                }
            }
        });
        rvTrajectory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTrajectory.setAdapter(classSubjectTrajectoryAdapter);
        //遍历找出最小值 通过率
        int size = analysisDateCenterBeans.size();
        int minPass = 0;
        for (int i = 0; i < size; i++) {
            // Rates arrive as text such as "85%"; the percent sign is removed before parsing, so a
            // rate with a fraction would fail to parse.
            int successSize = Integer.parseInt(analysisDateCenterBeans.get(i).getPassingRate().replace("%",""));
            // The first entry seeds the minimum; example: "85%", "92%", "78%" give 78, and an
            // empty list leaves 0.
            if (i == 0) {
                minPass = successSize;
            }
            if (successSize < minPass) {
                minPass = successSize;
            }
        }
        //设置进度条

        setMyProgress(minPass);

    }


    private void setTipBackGround() {
        // The motorcycle tip uses one image for every subject; otherwise subject 1 has its own
        // image and others share another.
        boolean isMoTuo = CX.equals("moto");
        if (isMoTuo) {
            tvTip.setBackgroundResource(R.mipmap.bg_class_mo_tuo_tip_four);
        } else {
            tvTip.setBackgroundResource(KM.equals("1") ? R.mipmap.bg_class_tip : R.mipmap.bg_class_tip_four);
        }
    }


    /**
     * Width in raw pixels, unlike setCarWidth which takes dp.
     */
    private void setProTopWidth(int width) {
        //设置top
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvProgressTop.getLayoutParams();
        params.width = width;
        tvProgressTop.setLayoutParams(params);
    }

    private void setCarWidth(int width) {
        //设置小车宽度
        RelativeLayout.LayoutParams carParams = (RelativeLayout.LayoutParams) ivClassCar.getLayoutParams();
        carParams.width = ConvertUtils.dp2px(width);
        ivClassCar.setLayoutParams(carParams);
    }

    @Override
    @OnClick({R.id.rl_class_km1, R.id.rl_class_km2, R.id.rl_class_km3, R.id.rl_class_km4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_class_km1:
                //练车
                tvKm1.setTextColor(Color.parseColor("#3270FE"));
                tvKm2.setTextColor(Color.parseColor("#999999"));
                tvKm3.setTextColor(Color.parseColor("#999999"));
                tvKm4.setTextColor(Color.parseColor("#999999"));

                SpannableString sp = new SpannableString("科目一");//对TextView里面的字体进行下划线
                // The underline spans all three characters of the selected label; the other labels
                // get plain text, which removes any earlier underline.
                sp.setSpan(new UnderlineSpan(), 0, 3, 0);
                tvKm1.setText(sp);

                tvKm2.setText("科目二");
                tvKm3.setText("科目三");
                tvKm4.setText("科目四");

                KM = "1";
                break;
            case R.id.rl_class_km2:
                SuperToast.showShortMessage("暂未开放");
                break;
            case R.id.rl_class_km3:
                SuperToast.showShortMessage("暂未开放");
                break;
            case R.id.rl_class_km4:
                //练车
                tvKm2.setTextColor(Color.parseColor("#999999"));
                tvKm3.setTextColor(Color.parseColor("#999999"));
                tvKm1.setTextColor(Color.parseColor("#999999"));
                tvKm4.setTextColor(Color.parseColor("#3270FE"));
                SpannableString sp4 = new SpannableString("科目四");//对TextView里面的字体进行下划线
                sp4.setSpan(new UnderlineSpan(), 0, 3, 0);
                tvKm1.setText("科目一");
                tvKm2.setText("科目二");
                tvKm3.setText("科目三");
                tvKm4.setText(sp4);
                KM = "4";
                break;
        }
        // Refreshes only on a real change and then records the shown subject in lastKM, the same
        // way the pop-up dismiss does.
        if (!KM.equals(lastKM)) {
            subjectClick(null, null, null, null,true);
        }
        Drawable drawable2 = ResourceUtils.getDrawable(R.mipmap.icon_class_xia_la);
        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getMinimumHeight());
        tvSubject.setCompoundDrawables(null, null, drawable2, null);
        lastKM = KM;

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_subject_one;
    }

    /**
     * Any positive count shows the unread dot and zero or less hides it; the null check covers
     * calls made before the views are bound.
     */
    public void updataPush(int status) {
        if (ivRedDot == null) {
            return;
        }
        if (status > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }


    /**
     * 修改车的移动
     */
    private void showAnim() {
        if (isPlay) {
            return;
        }
        //开始位置
        afterMarginStart = ((RelativeLayout.LayoutParams) ivClassCar.getLayoutParams()).getMarginStart();
        //实际进度条宽度
        int afterProgressTopWidth = tvProgressTop.getWidth();
        //进度条距离坐标 自身底部宽度
        int maxScrollLength = proBottomWidth == 0 ? ConvertUtils.dp2px(KM.equals("4") ? 240 : 250) : proBottomWidth - carWidth;
        //要移动的距离
        int distance = (maxScrollLength - afterMarginStart);
            //动画 从开始位置 走到 剩余间距距离
        if (distance < 10) {
            // Nothing runs when the car is less than 10 px from the end. With the example, the
            // distance is 468, so it animates.
            return;
        }

        // Set before the sound and animation start, so further taps in showPop and showAnim return
        // early.
        isPlay = true;
        playMp3();
        // The animated value runs from 0 to the remaining distance over 2000 ms and plays once.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, distance);
        valueAnimator.setDuration(2000);
        valueAnimator.setRepeatCount(0);//不重复
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int show = (int) animation.getAnimatedValue();
                //当从动画开始到结束，变化的avluse一直在改变，将这个值付给对应的属性即可
                //设置top
                setProTopWidth(afterMarginStart + show + carWidth);
                //设置小车位置
                setCarMarginWidth(show + afterMarginStart);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //结束调用
                ivJiangBei.setBackgroundResource(KM.equals("4") ? R.mipmap.icon_class_jia_shi_zheng : R.mipmap.icon_class_jiang_bei_jin);
                tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_ff906d);
                // After 500 ms the page returns to the state that matches the training stage, and
                // the car and fill go back to their resting values.
                ivClassCar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!StringUtils.isEmpty(token)) {
                            int trainingStage = getIntTrainingStage();
                            int subject = Integer.parseInt(KM);
                            // Example: a stage of "course3" gives 3, so subjects 1 and 2 keep the
                            // completed look while subjects 3 and 4 revert to grey.
                            if (subject < trainingStage) {
                                tvJiangBeiBottom.setText("已完成");
                                tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_ff906d);
                                ivJiangBei.setBackgroundResource(R.mipmap.icon_class_jiang_bei_jin);
                            } else {
                                tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_d0d0d0);
                                ivJiangBei.setBackgroundResource(KM.equals("4") ? R.mipmap.icon_class_jia_shi_zheng : R.mipmap.icon_class_jiang_bei);
                            }
                        } else {
                            tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_d0d0d0);
                            ivJiangBei.setBackgroundResource(KM.equals("4") ? R.mipmap.icon_class_jia_shi_zheng : R.mipmap.icon_class_jiang_bei);
                        }
                        setProTopWidth(afterProgressTopWidth);
                        setCarMarginWidth(afterMarginStart);


                        // Cleared last, so a new run or subject change cannot start before the
                        // restore has run.
                        isPlay = false;
                    }
                }, 500);

            }
        });
        valueAnimator.start();
    }



    private int getAloneSuccessRote(String practiceType) {
        String newMobile = SharePreferencesUtils. getString(CustomeString.MOBILE);
        // Sums practiced and correct question counts over every record of this practice type for
        // the mobile number, subject and vehicle type.
        List<TiKuRecord> listAll = DBController.getInstance().searchTiKuRecords(newMobile, KM, practiceType, CX);
        int totalCount = 0, aiCorrectCount = 0;
        for (int i = 0; i < listAll.size(); i++) {
            TiKuRecord tiKuRecord = listAll.get(i);
            totalCount += tiKuRecord.getPracticedQuestionIds().size();
            aiCorrectCount += tiKuRecord.getCorrectQuestionIds().size();
        }
        int bankSuccessRote = 0;
        if (totalCount != 0) {
            // Accuracy is weighted by 0.25 and rounded half up; example: 40 correct of 50
            // practiced gives 80 * 0.25 = 20, and no practiced questions gives 0.
            float answerPracticedRateFloat = BigDecimal.valueOf(aiCorrectCount * 100 / (double) totalCount * 0.25).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
            DecimalFormat df = new DecimalFormat("#");
            final String format = df.format(answerPracticedRateFloat);
            bankSuccessRote = Integer.parseInt(format);

        }
        return bankSuccessRote;
    }

    /**
     * 获取 正确率*0.5=总体正确率比例
     */
    private int getSuccessRote() {

       // Example: AI bank 20 and ordinary bank 15 give (20+15)*0.5 = 17.5, which rounds up to 18.
       int aiRote =  getAloneSuccessRote(TiKuRecord.AI_QUESTION_BANK);
       int bankRote =  getAloneSuccessRote(TiKuRecord.QUESTION_BANK);
        return convertRote(aiRote, bankRote,0.5);

    }

    /**
     * 合并计算
     * @param scale 比例
     */
    private int convertRote(int rote1, int rote2,double scale) {
        // Sums both rates, scales them and rounds half up to a whole number; example: (38+18)*0.5
        // = 28.
        float temp = BigDecimal.valueOf((rote1 + rote2) * scale).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        DecimalFormat df = new DecimalFormat("#");
        String format = df.format(temp);
        return Integer.parseInt(format);
    }

    /**
     * 获取完成比例
     */
    private int getIntegrity() {
        // Distinct practiced questions are counted per bank, so a question done in both banks
        // counts twice.
        int aiCount = getCumulativeSize(TiKuRecord.AI_QUESTION_BANK);
        int bankCount = getCumulativeSize(TiKuRecord.QUESTION_BANK);
        int totalCount = getTotalQuestionNum(KM, CX);
        float bankSuccessRote = 0;
        if (totalCount != 0) {
            // Example: 120 and 80 practiced out of 1000 bank questions give 20000/1000 = 20; a
            // total of 0 yields 0.
            bankSuccessRote = BigDecimal.valueOf(((aiCount + bankCount) * 100) / (double) totalCount).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        DecimalFormat df = new DecimalFormat("#");
        String format = df.format(bankSuccessRote);
        return Integer.parseInt(format);
    }

    /**
     * 累计做题数
     */
    private int getCumulativeSize(String practiceType) {
        String newMobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        // Records are copied into a new list before iterating; null id lists are skipped.
        List<TiKuRecord> mListAll = DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(newMobile, KM, practiceType, CX);
        List<TiKuRecord> resultList = new ArrayList<>(mListAll);
        List<String> correctQuestionIds = new ArrayList<>();
        List<String> practicedQuestionIds = new ArrayList<>();
        List<String> incorrectQuestionIds = new ArrayList<>();
        for (int i = 0; i < resultList.size(); i++) {
            List<String> temp = resultList.get(i).getCorrectQuestionIds();
            List<String> temp1 = resultList.get(i).getPracticedQuestionIds();
            List<String> temp2 = resultList.get(i).getIncorrectQuestionIds();
            if (temp != null) {
                correctQuestionIds.addAll(temp);
            }
            if (temp1 != null) {
                practicedQuestionIds.addAll(temp1);
            }
            if (temp2 != null) {
                incorrectQuestionIds.addAll(temp2);
            }
        }
        // The result is the number of distinct practiced question ids, as returned by
        // getUniqueList.
        return DBController.getInstance().getUniqueList(practicedQuestionIds).size();
    }

    private int getTotalQuestionNum(String subject, String vehicleType) {
        // Total for the subject and vehicle type is the size of the full bank list returned by
        // searchKaoLaAll.
        return  DBController.getInstance().searchKaoLaAll(subject, vehicleType).size();
    }


    /**
     * 设置小车左边距
     *
     * @param width
     */
    private void setCarMarginWidth(int width) {
        RelativeLayout.LayoutParams carParams = (RelativeLayout.LayoutParams) ivClassCar.getLayoutParams();
        // Left margin in pixels measured from the start of the track.
        carParams.leftMargin = width;
        ivClassCar.setLayoutParams(carParams);
    }


    private void playMp3() {
        try {
            // Subject 1 plays one engine sound and every other subject plays the second one.
            AssetFileDescriptor fd = getResources().openRawResourceFd(KM.equals("1") ? R.raw.engine : R.raw.engine_four);
            try {
                MediaPlayer mediaPlayer = DIYMediaPlayer.DIYMEDIAPLAER.getMediaPlayer();
                if (mediaPlayer != null) {
                    // The player is shared through DIYMediaPlayer, so it is reset before a new
                    // source is set.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    // Preparation is asynchronous, so playback starts in onPrepared rather than
                    // right after this call.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                }
            } finally {
                // The descriptor is closed in finally whether or not setup succeeded; an
                // IOException is only printed and the animation still runs.
                fd.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void goDetailsActivity(int type) {
        Bundle bundle = new Bundle();
        // The index selects which analysis article the details page shows.
        bundle.putInt("type", type);
        UiUtil.openActivity(getActivity(), ClassAnalysisDetailsActivity.class, bundle);
    }


    private void goActivity(Class clazz) {
        Bundle bundle = new Bundle();
        // The launched activity receives the current subject and vehicle type under these two
        // keys.
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        UiUtil.openActivity(getActivity(), clazz, bundle);
    }

    /**
     * 设置进度条
     * @param successRote
     */
    private void setMyProgress(int successRote) {
        // Picks the car image and width for the subject; subject 3 matches no branch and keeps the
        // previous ones, and subject 4's car is 63 dp wide, not 50.
        if ("1".equals(KM) ) {
            ivClassCar.setBackgroundResource(R.mipmap.icon_car_one);
            setCarWidth(50);
        } else if ("2".equals(KM) ) {
            ivClassCar.setBackgroundResource(R.mipmap.icon_car_two);
            setCarWidth(50);

        } else if ("4".equals(KM)) {
            ivClassCar.setBackgroundResource(R.mipmap.icon_car_four);
            setCarWidth(63);

        }
        if (!StringUtils.isEmpty(token)) {
            int trainingStage = getIntTrainingStage();
            // When logged in and the subject is below the training stage, the bar is forced to 100
            // and the completed look is applied whatever rate was passed in.
            if (Integer.parseInt(KM) < trainingStage) {
                //已完成
                successRote = 100;
                tvJiangBeiBottom.setText("已完成");
                tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_ff906d);
                ivJiangBei.setBackgroundResource(R.mipmap.icon_class_jiang_bei_jin);

            } else {
                tvJiangBeiBottom.setBackgroundResource(R.drawable.bg_7_d0d0d0);
                ivJiangBei.setBackgroundResource(KM.equals("4") ? R.mipmap.icon_class_jia_shi_zheng : R.mipmap.icon_class_jiang_bei);
            }

        }
        final int finalSuccessRote = successRote;
        // Posted so the track width is read after layout; a width of 0 falls back to 300 dp.
        tvProgressTop.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int width = tvProgressBottom.getWidth();// 获得其宽度之后进行适配
                    proBottomWidth = width == 0 ? ConvertUtils.dp2px(300) : width;
                    carWidth = ConvertUtils.dp2px(KM.equals("4") ? 63 : 50);
                    // Example: track 900 px, rate 78 and car 150 px give a fill of 702 and a car
                    // margin of 552; a rate of 10 gives a fill of 90 and a margin clamped to 0.
                    int progressBottomWidht = proBottomWidth * finalSuccessRote / 100;
                    //已移动宽度 top
                    afterMarginStart = progressBottomWidht - carWidth;
                    setProTopWidth(progressBottomWidht);
                    setCarMarginWidth(Math.max(progressBottomWidht - carWidth,0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private int getIntTrainingStage() {
        String trainingStage = SharePreferencesUtils.getString(CustomeString.TRAINING_STAGE);
        // Checked in the order course2, course3, course4, with 1 for anything else, including an
        // empty value.
        return trainingStage.contains("course2") ? 2 : trainingStage.contains("course3") ? 3 : trainingStage.contains("course4") ? 4 : 1; //训练阶段
    }

    private String getCarTipText() {
        if (!StringUtils.isEmpty(token)) {
            String trainingStage = SharePreferencesUtils.getString(CustomeString.TRAINING_STAGE); //训练阶段
            // A logged-in user with no stored stage is treated as being at the first stage.
            if (StringUtils.isEmpty(trainingStage)) {
                trainingStage = "course1";
            }
            switch (KM) {
                case "1":
                    return trainingStage.contains("course1") ? "开始刷题练习吧！" : "恭喜您，已通过科目一考试！";
                case "2":
                    boolean isUsedCenterControl = "1".equals(SharePreferencesUtils. getString(CustomeString.IS_USED_CENTER_CONTROL));
                    if (isUsedCenterControl) {//是否在使用平台系统
                        // Success needs exactly five entries all at 90 or more; an empty list gets
                        // its own message, and any other count or a rate below 90 gets the
                        // keep-going text.
                        if (analysisDateCenterBeans != null && analysisDateCenterBeans.size() == 5) {
                            int size = analysisDateCenterBeans.size();
                            for (int i = 0; i < size; i++) {
                                int successSize = Integer.parseInt(analysisDateCenterBeans.get(i).getPassingRate().replace("%",""));
                                if (successSize < 90) {
                                    //不对 重新学习的
                                    return "革命尚未成功，同志仍需努力！";
                                }
                            }
                            //都大于90就是成功
                            return  "恭喜您！所有考试科目的通过率都达标啦！";
                        } else if (analysisDateCenterBeans != null && analysisDateCenterBeans.size() == 0) {
                            return "还没有您的练车记录，赶快去约课吧！";
                        }
                        return "革命尚未成功，同志仍需努力！";
                    } else {
                        return "只有机器人教练的学员才有练车数据分析哦~";
                    }

                // Subject 3 has no case and falls through to the default text.
                case "4":
                    return "一鼓作气冲啊！";
                default:
                    return "一鼓作气冲啊";
            }
        }
        // 未登录
        if ("2".equals(KM)) {
            return "您还未登录，赶快去登录吧！";
        } else {
            return "开始刷题练习吧！";
        }
    }

    private void showCarTip() {
        // A new pop-up is built on every tap and anchored to the car; it cannot be closed by
        // tapping outside or pressing back.
        final ClassSubjectCarTipPop classSubjectCarTipPop1 = new ClassSubjectCarTipPop(getActivity());
        TextView viewById = (TextView) classSubjectCarTipPop1.findViewById(R.id.tv_content);
        viewById.setText(getCarTipText());
        classSubjectCarTipPop1.setBackgroundColor(Color.TRANSPARENT);
        classSubjectCarTipPop1.showPopupWindow(ivClassCar);
        classSubjectCarTipPop1.setOutSideDismiss(false);
        classSubjectCarTipPop1.setBackPressEnable(false);
        // After one second the tip is closed and the car animation starts, which returns early if
        // one is already running.
        ivClassCar.postDelayed(new Runnable() {
            @Override
            public void run() {
                classSubjectCarTipPop1.dismiss();
                showAnim();
            }
        }, 1000);
    }
}

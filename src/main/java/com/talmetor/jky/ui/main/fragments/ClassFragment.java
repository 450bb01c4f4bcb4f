/*
 * Runs the main class screen: login state, subject progress, a banner and the list of learning
 * subjects. Loading starts only after the view exists and the fragment has been shown by
 * onHiddenChanged(false), and onResume repeats it. setTvStatus reads the login and training stage
 * from shared preferences, sets jinDuUp and jinDuDown and then issues the presenter requests. The
 * presenter answers through the contract callbacks. retrunQueryLearning merges the new subject
 * list with the previous one by id, and then refreshes the exam history for subjects "1" and "4"
 * through updataQuestion. jinDuUp, dataList, fuPanList and isClean are shared by these paths, and
 * cleanDataList empties the lists so the next load starts fresh.
 */
package com.talmetor.jky.ui.main.fragments;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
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
import com.talmetor.jky.ui.community.ninegridlayout.ui.ImagePreviewActivity;
import com.talmetor.jky.ui.exam.activity.WenMangCollectionActivity;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.live.activity.LiveBroadcastActivity;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.CustomerServiceActivity;
import com.talmetor.jky.ui.main.activity.MessageListActivity;
import com.talmetor.jky.ui.main.activity.SignUpSchoolActivity;
import com.talmetor.jky.ui.main.adapter.ClassSubjectAdapter;
import com.talmetor.jky.ui.main.contract.ClassFragmentContract;
import com.talmetor.jky.ui.main.presenter.ClassFragmentPresenter;
import com.talmetor.jky.ui.study.activity.H5Activity;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.TianJuErrorRecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter comes from BaseFragment as mPresenter; initPresenter hands this fragment back to
 * it as the view side of ClassFragmentContract.
 */
public class ClassFragment extends BaseFragment<ClassFragmentPresenter> implements ClassFragmentContract {
    @Bind(R.id.iv_my_head)
    ImageView ivMyHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.iv_title_back)
    ImageView ivTitleBack;
    @Bind(R.id.rl_titleback)
    RelativeLayout rlTitleback;
    @Bind(R.id.ll_class_live)
    LinearLayout llClassLive;
    @Bind(R.id.ll_class_bao_ming)
    LinearLayout llClassBaoMing;
    @Bind(R.id.ll_class_zhi_shi_ku)
    LinearLayout llClassZhiShiKu;
    @Bind(R.id.ll_class_ke_fu)
    LinearLayout llClassKeFu;
    @Bind(R.id.iv_class_jqrjl)
    ImageView ivClassJqrjl;
    @Bind(R.id.iv_class_xclc)
    ImageView ivClassXclc;
    @Bind(R.id.iv_class_ssjx)
    ImageView ivClassSsjx;
    @Bind(R.id.tv_user_name_two)
    TextView tvUserNameTwo;
    @Bind(R.id.tv_class_no_jin_du)
    TextView tvClassNoJinDu;
    @Bind(R.id.tv_class_jin_du)
    TextView tvClassJinDu;
    @Bind(R.id.tv_jin_du_up)
    TextView tvJinDuUp;
    @Bind(R.id.tv_subject_jin_du)
    TextView tvSubjectJinSu;
    @Bind(R.id.tv_jin_du_down)
    TextView tvJiDuDown;
    @Bind(R.id.ll_class_jin_du)
    LinearLayout llClassJinDu;
    @Bind(R.id.ll_subject_jin_du)
    LinearLayout llSubjectJinDu;
    @Bind(R.id.iv_man_one)
    ImageView ivManOne;
    @Bind(R.id.iv_man_two)
    ImageView ivManTwo;
    @Bind(R.id.iv_man_three)
    ImageView ivManThree;
    @Bind(R.id.iv_man_four)
    ImageView ivManFour;
    @Bind(R.id.ll_class_jin_du_bottom)
    LinearLayout llClassJinDuBottom;
    @Bind(R.id.iv_red_dot)
    ImageView ivRedDot;
    @Bind(R.id.kao_la_banner)
    BGABanner kaoLaBanner;
    @Bind(R.id.rv_subject)
    RecyclerView rvSubject;
    @Bind(R.id.tv_class_car_type)
    TextView tvClassCarType;


    /**
     * isCreateView turns true once in onViewCreated; isUIVisible follows onHiddenChanged. Both
     * must be true before lazyLoad or onResume does any work.
     */
    private boolean isCreateView;
    private boolean isUIVisible;

    //进度
    private int jinDuUp = 1;
    private int wanChengJinDu = 0;
    /**
     * jinDuUp is the current stage from 1 to 4 and jinDuDown is set so that the two add up to 4.
     * Both are used as layout weights of the progress bar halves.
     */
    private int jinDuDown = 3;
    /**
     * These hold bundle keys, not values; the collection screen reads the subject and vehicle type
     * under these two keys.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    private String token;
    private String schoolId;
    private String credentialType;

    /**
     * Keeps the last subject list so a later response can take each bean's open state and stage
     * text from the old bean with the same id.
     */
    private List<QueryLearningBean> dataList = new ArrayList<>();
    private ClassSubjectAdapter classSubjectAdapter;
    /**
     * Replaced in returnDateCenterBean and attached to every subject whose contentApp is 2.
     */
    private List<AanalysisDateCenterBean> fuPanList = new ArrayList<>();
    /**
     * isClean is set by cleanDataList and reset on the first-load branch of retrunQueryLearning;
     * onResume reads it to choose between resetting counts and a full reload.
     */
    private boolean isClean = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view exists now, but lazyLoad still does nothing unless the fragment has already
        // been shown through onHiddenChanged(false).
        isCreateView = true;
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment is shown again it reloads, so login changes made elsewhere show
        // up; hiding it only clears the flag.
        if (!hidden) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    private void lazyLoad() {
        if (isCreateView && isUIVisible) {
            // Refreshes the cached login, school and vehicle values that initData and the click
            // handlers send to the presenter.
            token = SharePreferencesUtils.getString(CustomeString.TOKEN);
            schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
            credentialType = SharePreferencesUtils.getString(CustomeString.VEHICLE_TYPE);
            initView();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    protected void initPresenter() {
        // Gives the presenter its view so that its results come back to the contract methods of
        // this class.
        mPresenter.setVM(this);
    }

    private void initView() {
        // initView runs on every lazy load, so it sets a new LinearLayoutManager each time before
        // setTvStatus fills the screen.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        rvSubject.setLayoutManager(new LinearLayoutManager(getActivity()));
        setTvStatus();
    }

    private void setTvStatus() {
        // Login is judged by a non-empty stored token; this reads the preference again instead of
        // the token field.
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {//已登录
            String nickName = SharePreferencesUtils.getString(CustomeString.NICK_NAME);
            String realName = SharePreferencesUtils.getString(CustomeString.REAL_NAME);
            // Shows the nickname and falls back to the real name when the nickname is empty; the
            // greeting line adds the same suffix to either.
            tvUserName.setText(StringUtils.isEmpty(nickName) ? realName : nickName);
            tvUserNameTwo.setText(StringUtils.isEmpty(nickName) ? realName + "您好!" : nickName + "您好!");
            ImageLoaderUtils.loadImgCircle(getActivity(), SharePreferencesUtils.getString(CustomeString.USER_IMAGE), R.mipmap.default_head_img, ivMyHead);
            tvClassNoJinDu.setVisibility(View.GONE);
            llClassJinDu.setBackgroundResource(R.mipmap.bg_class_ll_jin_du);
            tvClassJinDu.setVisibility(View.VISIBLE);
            llSubjectJinDu.setVisibility(View.VISIBLE);
            String trainingStage = SharePreferencesUtils.getString(CustomeString.TRAINING_STAGE);

            // The checks run in order and the first match wins: a stage value holding both
            // "course1" and "course3" takes the course1 branch, giving jinDuUp 1 and jinDuDown 3.
            if (trainingStage.contains("course1")) {
                jinDuUp = 1;
                jinDuDown = 3;
                tvSubjectJinSu.setText("科目一");
                tvClassJinDu.setText("当前进度：科目一");
            } else if (trainingStage.contains("course2")) {
                jinDuUp = 2;
                jinDuDown = 2;
                tvSubjectJinSu.setText("科目二");
                tvClassJinDu.setText("当前进度：科目二");

            } else if (trainingStage.contains("course3")) {
                jinDuUp = 3;
                jinDuDown = 1;
                tvSubjectJinSu.setText("科目三");
                tvClassJinDu.setText("当前进度：科目三");

            } else if (trainingStage.contains("course4")) {
                jinDuUp = 4;
                jinDuDown = 0;
                tvSubjectJinSu.setText("科目四");
                tvClassJinDu.setText("当前进度：科目四");

            } else {
                // A stage value that matches none of the four course strings reaches the inner
                // check and ends at stage 4 with weights 4 and 0.
                if (trainingStage.contains("course2") && trainingStage.contains("course3")) {
                    jinDuUp = 2;
                    jinDuDown = 2;
                    tvSubjectJinSu.setText("科目二");
                    tvClassJinDu.setText("当前进度：科目二");
                } else {
                    jinDuUp = 4;
                    jinDuDown = 0;
                    tvSubjectJinSu.setText("科目四");
                    tvClassJinDu.setText("当前进度：科目四");
                }
            }
            // Both weights come from the chosen branch and add up to 4; for course3 the upper text
            // gets 3 and the lower gets 1.
            setTvWeight(tvJinDuUp, jinDuUp);
            setTvWeight(tvJiDuDown, jinDuDown);
            setManTv(jinDuUp);

            String licenseType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
            // An empty stored licence type is shown as "c1".
            licenseType = StringUtils.isEmpty(licenseType) ? "c1" : licenseType;
            tvClassCarType.setText(licenseType);//车驾类型
        } else {//未登录
            // Logged out resets the stage to 1 so that retrunQueryLearning opens the first
            // subject, but it leaves the bar weights as they were.
            jinDuUp = 1;
            jinDuDown = 3;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("登录可领取考试秘籍哦");
            int colorRes = ResourceUtils.getColor(R.color.color_47b579);
            // SPAN_EXCLUSIVE_EXCLUSIVE ranges are end-exclusive, so characters 0 to 1 and 5 to 8
            // of the prompt get the green colour.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(colorRes), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(colorRes), 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUserNameTwo.setText(spannableStringBuilder);
            tvUserName.setText("未登录");
            ImageLoaderUtils.loadImgCircle(getActivity(), "", R.mipmap.default_head_img, ivMyHead);

            GradientDrawable diyGradientDrawable = ResourceUtils.getDiyGradientDrawable(R.color.color_fff6f7f9, 20, 0, 0);
            tvClassNoJinDu.setBackground(diyGradientDrawable);
            tvClassNoJinDu.setVisibility(View.VISIBLE);
            // Removing the progress background and hiding the progress texts leaves only
            // tvClassNoJinDu visible in that area.
            llClassJinDu.setBackground(null);
            tvClassJinDu.setVisibility(View.GONE);
            llSubjectJinDu.setVisibility(View.GONE);
        }
        // Both branches end here, so every call to setTvStatus also sends the presenter requests
        // again.
        initData();
    }

    private void setManTv(int jinDuUp) {
        // Exactly one of the four figures turns green, the one whose position equals jinDuUp; any
        // other value leaves all four grey.
        ivManOne.setImageResource(jinDuUp == 1 ? R.mipmap.icon_class_green_man : R.mipmap.icon_class_gray_man);
        ivManTwo.setImageResource(jinDuUp == 2 ? R.mipmap.icon_class_green_man : R.mipmap.icon_class_gray_man);
        ivManThree.setImageResource(jinDuUp == 3 ? R.mipmap.icon_class_green_man : R.mipmap.icon_class_gray_man);
        ivManFour.setImageResource(jinDuUp == 4 ? R.mipmap.icon_class_green_man : R.mipmap.icon_class_gray_man);
    }

    private void setTvWeight(TextView view, int weight) {
        // The cast requires the view's parent to be a LinearLayout; any other parent makes this
        // throw a ClassCastException.
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) view.getLayoutParams());
        layoutParams.weight = weight;
        //send the layoutparams back to the view
        view.setLayoutParams(layoutParams);
    }

    private void initData() {
        // The practice analysis is requested only when a card number is stored; the learning list
        // and banner are always requested.
        String cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
        if (!StringUtils.isEmpty(cardNo)) {
            mPresenter.getPracticeRecentAnalysis(cardNo);
        }
        // Uses the token, schoolId and credentialType fields, which lazyLoad or onResume set just
        // before.
        mPresenter.queryLearning(token, schoolId, credentialType);
        mPresenter.getBanner();
    }

    //当前页面显示时候
    @Override
    public void onResume() {
        // onResume runs even while the fragment is hidden, so the flag checks below keep it from
        // loading until the fragment is both created and shown.
        super.onResume();

        // These are read again first because the login state may have changed while another screen
        // was open.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        credentialType = SharePreferencesUtils.getString(CustomeString.VEHICLE_TYPE);

        //判断当前登录与否
        if (!StringUtils.isEmpty(token) && isCreateView && isUIVisible) {// 已经登录了

            // Logged in: rebuilds the whole screen and sends all requests again.
            setTvStatus();

        } else if (isCreateView && isUIVisible) {//登录退出调用

            // Logged out with isClean false: only the stage and the exam counters are reset,
            // without a new request; updataQuestion sees no token and sets each counter to zero.
            if (!isClean) {//第一次进入时调用
                jinDuUp = 1;
                if (classSubjectAdapter != null) {
                    String vehicleType = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
                    vehicleType = com.talmetor.jky.commonutils.StringUtils.isEmpty(vehicleType) ? "car" : vehicleType;
                    //刷新科目一试题
                    updataQuestion("1", vehicleType);
                    //刷新科目四
                    updataQuestion("4", vehicleType);
                }
            } else {
                // Logged out after cleanDataList: runs the full logged-out setup, which also
                // reloads the subject list into the emptied dataList.
                setTvStatus();
            }
        }
    }

    /**
     * Updates the exam history count and score the adapter shows for one subject: zero when logged
     * out, otherwise from the stored simulation history.
     */
    private void updataQuestion(final String subject, final String carType) {
        if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {//退出登录
            if (classSubjectAdapter != null) {
                // Logged out: clears the subject's history to zero times and zero score without
                // any query.
                classSubjectAdapter.notifyQuestion(0, 0, subject);
            }
        } else {
            // The error records are uploaded before the history is queried, and the query runs
            // only if the upload reports success.
            TianJuErrorRecodeUtils.upLoad(new TianJuErrorRecodeUtils.OnErrorRecordCallBack() {
                @Override
                public void returnSuccess() {

                    //查询模拟历史
                    TianJuErrorRecodeUtils.querySimulation(subject, carType, new TianJuErrorRecodeUtils.OnQuerySimulationCallBack() {
                        @Override
                        public void returnSuccess(List<HistoryScore> historyScores) {
                            int times, score;
                            times = historyScores.size();
                            // At most the first three records count; for five records scored 90,
                            // 80, 70, 60 and 50, times becomes 3 and score 240.
                            times = Math.min(times, 3);//只要三次
                            score = 0;
                            for (int i = 0; i < times; i++) {
                                HistoryScore historyScore = historyScores.get(i);
                                score += historyScore.getScore();
                            }

                            // The adapter may still be null if no learning list has arrived yet;
                            // then the result is dropped.
                            if (classSubjectAdapter != null) {
                                classSubjectAdapter.notifyQuestion(times, score, subject);
                            }
                        }

                        @Override
                        public void returnError() {

                        }
                    });
                }

                @Override
                public void returnError() {

                }
            });
        }
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String message) {

    }

    //根据消息列表未读数量显示红点
    public void updataPush(int allNum) {
        // The view can be null before bind or after unbind, so callers outside the fragment's
        // lifetime are ignored; a count of 0 or less hides the dot.
        if (ivRedDot == null) return;
        if (allNum > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }


    private void setBanner(List<KaoLaBannerBean> mListKaoLaBean) {
        // The click delegate is set before the data, so pages made by setData already route their
        // clicks here.
        kaoLaBanner.setDelegate(new BGABanner.Delegate<ImageView, KaoLaBannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable KaoLaBannerBean model, int position) {
                // A jump type of "1" opens the URL in the H5 screen, "2" shows the single picture
                // in the image preview, and any other value does nothing.
                if ("1".equals(model.getJumpType())) {
                    String jumpUrl = model.getJumpUrl();
                    H5Activity.startH5Activity(getActivity(), jumpUrl, model.getTitle());
                } else if ("2".equals(model.getJumpType())) {
                    String jumpPicUrl = model.getJumpPicUrl();
                    final Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    final ArrayList<String> imageUrls = new ArrayList<>();
                    imageUrls.add(jumpPicUrl);
                    // The preview gets a one-item list and starts at index 0 for both of its
                    // position extras.
                    intent.putStringArrayListExtra("imageList", imageUrls);
                    intent.putExtra("start_item_position", 0);
                    intent.putExtra("start_item_image_position", 0);
                    getActivity().startActivity(intent);
                }
            }
        });
        // The second argument of setData is null, so the pages carry no text.
        kaoLaBanner.setData(mListKaoLaBean, null);
        kaoLaBanner.setAdapter(new BGABanner.Adapter<ImageView, KaoLaBannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable KaoLaBannerBean model, int position) {
                // Each page image is stretched to fill its view, with a fallback image passed to
                // the loader.
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoaderUtils.loadImage(model.getBannerUrl(), R.mipmap.load_fail_banner_community, itemView);
            }
        });
    }

    /**
     * One handler serves all eleven clickable views, which the view binder wires through
     * DebouncingOnClickListener.
     */
    @OnClick({R.id.iv_my_head, R.id.tv_user_name, R.id.tv_user_name_two, R.id.iv_title_back, R.id.ll_class_live, R.id.ll_class_bao_ming, R.id.ll_class_zhi_shi_ku, R.id.ll_class_ke_fu, R.id.iv_class_jqrjl, R.id.iv_class_xclc, R.id.iv_class_ssjx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_head:
            case R.id.tv_user_name:
            case R.id.tv_user_name_two:
                // Uses the cached token field; a login made since the last lazyLoad or onResume is
                // not yet seen here.
                if (StringUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("goBack", true);
                    UiUtil.openActivity(getActivity(), LoginActivity.class, bundle);
                }
                break;
            case R.id.iv_title_back://消息
                // This branch reads the stored token directly, and opening the message list clears
                // the red dot first.
                if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    updataPush(0);
                    UiUtil.openActivity(getActivity(), MessageListActivity.class);
                }
                break;
            case R.id.ll_class_live://直播课堂
                UiUtil.openActivity(getActivity(), LiveBroadcastActivity.class);
                break;
            case R.id.ll_class_bao_ming://报名入学
                UiUtil.openActivity(getActivity(), SignUpSchoolActivity.class);
                break;
            case R.id.ll_class_zhi_shi_ku://我的收藏
                if (StringUtils.isEmpty(token)) {
                    SuperToast.showLongMessage("需要登录才能查看");
                    return;
                }
                String KM_Type;
                // Any stage after the first uses collection type "4"; for example jinDuUp 3 gives
                // "4" and jinDuUp 1 gives "1".
                if (jinDuUp > 1) {
                    KM_Type = 4 + "";

                } else {
                    KM_Type = 1 + "";

                }
                //从数据库里查询
                if (DBController.getInstance(getActivity()).searchCollectionAll(KM_Type).size() == 0) {
                    // The local database has no collected questions of this type, so only a toast
                    // is shown and no screen opens.
                    SuperToast.showShortMessage("还没有收藏，快去收藏吧！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(flag_Select_KM_Type, KM_Type);
                    bundle.putString(flag_Select_CX_Type, credentialType);
                    // The vehicle type passed on is the credentialType value cached by lazyLoad or
                    // onResume.
                    bundle.putString("typeTiku", "0"); //收藏
                    UiUtil.openActivity(getActivity(), WenMangCollectionActivity.class, bundle);
                }
                break;
            case R.id.ll_class_ke_fu:
                UiUtil.openActivity(getActivity(), CustomerServiceActivity.class);
                break;
            case R.id.iv_class_jqrjl:
                // The three image buttons differ only in the type code sent with schoolId; the
                // answer arrives in retrunInfoByType.
                mPresenter.queryInfoByType(schoolId, "10");
                break;
            case R.id.iv_class_xclc://学车流程
                mPresenter.queryInfoByType(schoolId, "30");

                break;
            case R.id.iv_class_ssjx://驾校实施教学
                mPresenter.queryInfoByType(schoolId, "20");

                break;
        }
    }


    @Override
    public void retrunInfoByType(ClassModeIinfoBean classModeIinfoBean) {
        // The info content goes to the H5 screen as page data together with its title.
        H5Activity.startH5WebDataActivity(getActivity(), classModeIinfoBean.getInfoContent(), classModeIinfoBean.getTitle());
    }

    @Override
    public void returnLearnDrivingVideo(List<LearnDrivingVideoVO> learnDrivingVideoVOS) {

    }

    @Override
    public void returnBanner(List<KaoLaBannerBean> bannerBeans) {
        // A null or empty banner list is replaced by one empty bean, so the banner still gets
        // exactly one page.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            setBanner(bannerBeans);
        } else {
            List<KaoLaBannerBean> mList = new ArrayList<>();
            mList.add(new KaoLaBannerBean());
            setBanner(mList);
        }
    }

    /**
     * Marks each subject as open, done or untouched from jinDuUp, keeping the state of subjects
     * seen before, then shows the list and refreshes the history counters.
     */
    @Override
    public void retrunQueryLearning(List<QueryLearningBean> queryLearningBeans) {

        // A null response becomes an empty list, so the adapter is still set and the counters
        // still refresh.
        if (queryLearningBeans == null) {
            queryLearningBeans = new ArrayList<QueryLearningBean>();
        }

        int localSize = dataList.size();
        int size;
        // With no earlier list, as on first load or after cleanDataList, the else branch sets the
        // state of every bean from jinDuUp.
        if (localSize > 0) {
            //创建替换数据源
            SparseArray<QueryLearningBean> learningBeanSparseArray = new SparseArray<>();
            for (int i = 0; i < localSize; i++) {
                QueryLearningBean learningBean = dataList.get(i);
                // Indexes the old beans by id so that each new bean can find its earlier state.
                learningBeanSparseArray.append(learningBean.getId(), learningBean);
            }
            //替换数据源
            size = queryLearningBeans.size();
            for (int i = 0; i < size; i++) {
                QueryLearningBean learningBean = queryLearningBeans.get(i);
                QueryLearningBean learningBeanOld = learningBeanSparseArray.get(learningBean.getId());
                if (learningBeanOld != null) {//不是空的，刷新覆盖原来数据
                    // A bean seen before keeps its old open flag and stage text, even if jinDuUp
                    // has changed since.
                    learningBean.setOpenStage(learningBeanOld.isOpenStage());
                    learningBean.setSubjectStage(learningBeanOld.getSubjectStage());
                    if (learningBean.getContentApp() == 2) {
                        learningBean.setChildFuPanList(fuPanList);
                    }
                } else {//空的
                    int contentApp = learningBean.getContentApp();
                    // For new beans with jinDuUp 2: contentApp 1 becomes done ("已完成"), 2 becomes
                    // open and not done ("未完成"), and 3 or 4 keep their defaults.
                    if (contentApp == jinDuUp) {
                        learningBean.setOpenStage(true);
                        learningBean.setSubjectStage("未完成");
                    } else if (contentApp < jinDuUp) {
                        learningBean.setSubjectStage("已完成");
                    }

                    if (contentApp == 2) {
                        learningBean.setChildFuPanList(fuPanList);
                    }
                }
            }
        } else {
            // Reaching the first-load branch ends the cleaned state, so onResume goes back to only
            // resetting counters.
            isClean = false;
            size = queryLearningBeans.size();
            for (int i = 0; i < size; i++) {
                QueryLearningBean learningBean = queryLearningBeans.get(i);
                int contentApp = learningBean.getContentApp();
                if (contentApp == jinDuUp) {
                    learningBean.setOpenStage(true);
                    learningBean.setSubjectStage("未完成");
                } else if (contentApp < jinDuUp) {
                    learningBean.setSubjectStage("已完成");
                }

                if (contentApp == 2) {
                    learningBean.setChildFuPanList(fuPanList);
                }
            }
        }

        // The list just received replaces the old one and becomes the reference for the next
        // merge.
        dataList = queryLearningBeans;
        //执行adpater刷新
        if (classSubjectAdapter == null) {
            // The adapter is made once and gets new data after that; the layout manager was set in
            // initView.
            classSubjectAdapter = new ClassSubjectAdapter(getActivity(), dataList);
            rvSubject.setAdapter(classSubjectAdapter);
        } else {
            classSubjectAdapter.setNewData(dataList);
        }

        String vehicleType = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
        // An empty question-bank vehicle type falls back to "car" before both subject counters are
        // refreshed.
        vehicleType = com.talmetor.jky.commonutils.StringUtils.isEmpty(vehicleType) ? "car" : vehicleType;
        //刷新科目一试题
        updataQuestion("1", vehicleType);
        //刷新科目四
        updataQuestion("4", vehicleType);


    }

    @Override
    public void retrunRecord(List<HistoryScore> historyScores) {

    }

    @Override
    public void returnSubjectIntro(List<ClassSubjectThreeIntroBean> classSubjectIntroBeans) {

    }

    @Override
    public void returnDateCenterBean(List<AanalysisDateCenterBean> fuPanList) {
        // A null result becomes an empty list; subject beans made later get this list through
        // setChildFuPanList.
        this.fuPanList = fuPanList == null ? new ArrayList<AanalysisDateCenterBean>() : fuPanList;
        if (classSubjectAdapter != null) {
            classSubjectAdapter.setFuPanDate(this.fuPanList);
        }
    }

    @Override
    public void returnMomentsStyleListBeans(List<MomentsStyleListBean> momentsStyleListBeans) {

    }

    @Override
    public void returnLiveRoom(List<LiveRoomBean> liveRoomBeanList) {

    }

    @Override
    public void returnLiveRoomCode(LiveRoomBean liveRoomBean) {

    }

    @Override
    public void returnLiveSchoolConfig(LiveRoomBean liveRoomBean) {

    }


    public void cleanDataList() {
        // Clears both lists in place, so the next retrunQueryLearning finds localSize 0 and
        // rebuilds every state from jinDuUp, and onResume chooses a full reload.
        isClean = true;
        if (dataList != null) {
            dataList.clear();
        }
        if (fuPanList != null) {
            fuPanList.clear();
        }
    }
}

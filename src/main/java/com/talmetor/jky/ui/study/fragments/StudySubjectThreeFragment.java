/*
 * Runs the "course3" study page. It loads data only once the view exists and the page is visible
 * to the user, then reads the token, card number, license type and center-control flag from shared
 * preferences. It asks the presenter for the course arrangement type, today's exam and the course
 * progress, and a school configuration lookup decides whether the booking buttons are shown. The
 * presenter replies through the return* callbacks, which fill the coach, coach-group, booking,
 * exam and class-hour cards and the today list. That list normally shows one row. startAnm
 * animates its height between one row and up to three quarters of the content area, switching the
 * adapter between the one-row list and the full list.
 */
package com.talmetor.jky.ui.study.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.ArrangeCourseTypeBean;
import com.talmetor.jky.beans.BusinessExam;
import com.talmetor.jky.beans.CourseProgress;
import com.talmetor.jky.beans.CourseServiceConfirmationListBean;
import com.talmetor.jky.beans.NearCarBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SchoolConfigurationBean;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.beans.TodayCourseBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.activity.GraduationAssessmentActivity;
import com.talmetor.jky.ui.study.activity.AboutClassActivity;
import com.talmetor.jky.ui.study.activity.CoachGroupListActivity;
import com.talmetor.jky.ui.study.activity.CoachModeAboutClassActivity;
import com.talmetor.jky.ui.study.activity.QrCodeActivity;
import com.talmetor.jky.ui.study.activity.TeachingVideoListNewActivity;
import com.talmetor.jky.ui.study.activity.TrainingRecordsActivity;
import com.talmetor.jky.ui.study.adapter.TodayCourseAdapter;
import com.talmetor.jky.ui.study.contract.StudySubjectTwoFragmentContract;
import com.talmetor.jky.ui.study.presenter.StudySubjectTwoFragmentPresenter;
import com.talmetor.jky.ui.track.activity.TrainingAnalysisReportActivity;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.SchoolConfigureUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Works as the presenter's view through setVM in initPresenter. It reuses the subject-two layout,
 * presenter and contract, and the courseSubject field selects subject three.
 */
public class StudySubjectThreeFragment extends BaseFragment<StudySubjectTwoFragmentPresenter> implements StudySubjectTwoFragmentContract, CustomAdapt {


    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.tv_training_records)
    TextView tvTrainingRecords;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.iv_no_exclusive_handle)
    ImageView ivNoExclusiveHandle;
    @Bind(R.id.today_course_rv)
    RecyclerView todayCourseRv;
    @Bind(R.id.iv_open_list)
    ImageView ivOpenList;
    @Bind(R.id.tv_open_gone_line)
    TextView tvOpenGoneLine;
    @Bind(R.id.tv_one_list)
    TextView tvOneList;
    @Bind(R.id.tv_bottom_fill)
    TextView tvBottomFill;
    @Bind(R.id.ll_exclusive_coach)
    LinearLayout llExclusiveCoach;
    @Bind(R.id.tv_exclusive_coach_title)
    TextView tvExclusiveCoachTitle;
    @Bind(R.id.iv_coach_head)
    ImageView ivCoachHead;
    @Bind(R.id.iv_coach_sex)
    ImageView ivCoachSex;
    @Bind(R.id.tv_exclusive_coach_name)
    TextView tvExclusiveCoachName;
    @Bind(R.id.tv_coach_star)
    TextView tvCoachStar;
    @Bind(R.id.tv_exclusive_coach_year)
    TextView tvExclusiveCoachYear;
    @Bind(R.id.iv_subject_two)
    ImageView ivSubjectTwo;
    @Bind(R.id.iv_subject_three)
    ImageView ivSubjectThree;
    @Bind(R.id.rv_coach_info)
    RelativeLayout rvCoachInfo;
    @Bind(R.id.tv_exclusive_coach_about)
    TextView tvExclusiveCoachAbout;
    @Bind(R.id.tv_exclusive_coach_spare_time)
    TextView tvExclusiveCoachSpareTime;
    @Bind(R.id.ll_exclusive_coach_group)
    LinearLayout llExclusiveCoachGroup;
    @Bind(R.id.tv_exclusive_coach_group_title)
    TextView tvExclusiveCoachGroupTitle;
    @Bind(R.id.tv_exclusive_coach_group_name)
    TextView tvExclusiveCoachGroupName;
    @Bind(R.id.tv_exclusive_coach_num)
    TextView tvExclusiveCoachNum;
    @Bind(R.id.rv_coach_group_info)
    RelativeLayout rvCoachGroupInfo;
    @Bind(R.id.tv_exclusive_coach_group_about)
    TextView tvExclusiveCoachGroupAbout;
    @Bind(R.id.ll_about_class)
    LinearLayout llAboutClass;
    @Bind(R.id.tv_about_class_title)
    TextView tvAboutClassTitle;
    @Bind(R.id.iv_about_class_head)
    ImageView ivAboutClassHead;
    @Bind(R.id.iv_about_class_sex)
    ImageView ivAboutClassSex;
    @Bind(R.id.tv_today_course_hour)
    TextView tvTodayCourseHour;
    @Bind(R.id.tv_surplus_hour)
    TextView tvSurplusHour;
    @Bind(R.id.tv_about_class)
    TextView tvAboutClass;
    @Bind(R.id.ll_exclusive_handler)
    LinearLayout llExclusiveHandler;
    @Bind(R.id.tv_learning_vehicle_video)
    TextView tvLearningVehicleVideo;
    @Bind(R.id.tv_train_back)
    TextView tvTrainBack;
    @Bind(R.id.tv_analysis_report)
    TextView tvAnalysisReport;
    @Bind(R.id.tv_exam_title_name)
    TextView tvExamTitleName;
    @Bind(R.id.tv_exam_time)
    TextView tvExamTime;
    @Bind(R.id.tv_exam_num)
    TextView tvExamNum;
    @Bind(R.id.ll_exam)
    LinearLayout llExam;
    @Bind(R.id.tv_current_hour)
    TextView tvCurrentHour;
    @Bind(R.id.tv_all_hour)
    TextView tvAllHour;
    @Bind(R.id.ll_hour)
    LinearLayout llHour;

    /**
     * Both flags must be true before lazyload calls initData. isCreateView is set in onViewCreated
     * and cleared in onDestroyView, and isUIVisible follows setUserVisibleHint.
     */
    private boolean isCreateView, isUIVisible;

    /**
     * Created by whichever of returnTodayCourseBeans or returnTodayExam runs first, and reused
     * afterwards through setNewData.
     */
    private TodayCourseAdapter todayCourseAdapter;
    /**
     * True while the today list is expanded. startAnm flips it at the start of the animation, so
     * the end listener reads the new state.
     */
    private boolean isShow;
    /**
     * Pixel height of the list while it shows one row. It is measured in startAnm just before
     * expanding.
     */
    private int oneItemHeight;
    /**
     * Target height of the expanded list, recomputed on every startAnm call.
     */
    private int rvHeight;
    /**
     * The full list of today's courses, shown when expanded; oneTodayCourseBeans holds the single
     * row shown when collapsed.
     */
    private ArrayList<TodayCourseBean> todayCourseBeans;
    private ArrayList<TodayCourseBean> oneTodayCourseBeans;
    private String token;
    private String coachPhone;
    private String coachId;
    private String coachName;
    private String groupId;
    private String cardNo;
    private String licenseType;
    /**
     * Set only when the arrangement type is "coachGroup". The group-booking click reads its id and
     * name.
     */
    private ArrangeCourseTypeBean.CoachGroupBean coachGroup;
    private String[] tips = new String[]{"理论没考过，上路要犯错", "理论没考过，休想约我", "你科目一学完了？", "你题都会了？"};
    private boolean isHaveCar;
    private boolean isRefreshCourseDate;
    private boolean isShowExclusiveHandle = true;//是否展示专车专教
    private boolean isCanScrollPutAway = false;
    /**
     * Chosen in returnArrangeCourseType from arrangeType ("coach", "coachGroup", "other"). setMode
     * uses it to pick which card is visible.
     */
    private int courseModeState = 0;  //0是专车专教  1是专教组  2是约教学
    /**
     * Extra pixels added to the expanded height when all rows fit, e.g. 3 rows of 120 px give 380
     * instead of 360.
     */
    private int listMargin=20;
    /**
     * Set by the scroll listener when the list cannot scroll further down, and cleared on any
     * upward scroll.
     */
    private boolean isBottom;
    /**
     * Passed to every presenter request and to the booking screens, so all of them are limited to
     * subject three.
     */
    private String  courseSubject="course3";
    private String isUsedCenterControl;

    private void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_subject_two;
    }

    /**
     * With isBaseOnWidth returning false, the AutoSize library scales this screen so that its
     * height equals 667 dp.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Marks the view as created, then tries to load. Loading happens only if the fragment is
     * already visible.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isCreateView = true;
        lazyload();
    }

    /**
     * A pager can call this before or after the view exists, so a visible hint only triggers
     * loading through lazyload's two-flag check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyload();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Refreshes the token and center-control flag and tries to load again, so returning to this
     * screen re-requests its data when it is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        isUsedCenterControl = SharePreferencesUtils.getString(CustomeString.IS_USED_CENTER_CONTROL);
        lazyload();
    }

    /**
     * The single gate for initData. Because onViewCreated, a visible hint and onResume all call
     * it, initData can run several times over the fragment's life.
     */
    private void lazyload() {
        if (isUIVisible && isCreateView) {
            initData();
        }
    }


    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initData() {
        SchoolConfigureUtils.getSchoolConfigure("APPYYKC", new SchoolConfigureUtils.OnSchoolConfigure() {
            @Override
            public void returnSchoolConfigure(SchoolConfigurationBean bean) {
                // Only the value "1" for the configuration key "APPYYKC" enables booking. A null
                // bean, any other value or the error callback all hide the three booking buttons
                // and make the cards non-clickable.
                if (bean != null && "1".equals(bean.getConfigurationValue())) {
                    setCanAboutClass(true);
                    tvAboutClass.setVisibility(View.VISIBLE);
                    tvExclusiveCoachAbout.setVisibility(View.VISIBLE);
                    tvExclusiveCoachGroupAbout.setVisibility(View.VISIBLE);
                } else {
                    setCanAboutClass(false);
                    tvAboutClass.setVisibility(View.GONE);
                    tvExclusiveCoachAbout.setVisibility(View.GONE);
                    tvExclusiveCoachGroupAbout.setVisibility(View.GONE);
                }
            }

            @Override
            public void returnErrorSchoolConfigure() {
                setCanAboutClass(false);
                tvAboutClass.setVisibility(View.GONE);
                tvExclusiveCoachAbout.setVisibility(View.GONE);
                tvExclusiveCoachGroupAbout.setVisibility(View.GONE);
            }
        });
        // These preference values are read again on each load, so a changed login or license is
        // used by the next requests.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
        licenseType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
        isUsedCenterControl = SharePreferencesUtils.getString(CustomeString.IS_USED_CENTER_CONTROL);

        // The three requests are made one after another, and each answer arrives through its own
        // return* callback.
        mPresenter.arrangeCourseType(token,courseSubject);
        mPresenter.todayExam(token,courseSubject);
        mPresenter.queryCourseProgress(token,licenseType,courseSubject);
    }

    /**
     * Sets whether the three cards can be clicked. Any exception, for example from a view that was
     * never bound, is printed and ignored so the configuration callback does not fail.
     */
    private void setCanAboutClass(boolean isCan) {
        try {
            llAboutClass.setClickable(isCan);
            llExclusiveCoachGroup.setClickable(isCan);
            llExclusiveCoach.setClickable(isCan);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Swaps the today list between one row and the full list, animating its height over 300 ms.
     * When expanding, the full data is set first so the list can grow into it. When collapsing,
     * the one-row data is set only after the height has shrunk.
     */
    private void startAnm() {

        int itemCount = todayCourseAdapter.getItemCount();
        // The expanded height is capped at 75% of the content frame, e.g. a frame of 800 px gives
        // at most 600 px.
        rvHeight = (int) ((double) flContent.getMeasuredHeight() * 0.75);
        // One item in the adapter means the list is collapsed. Its current height is taken as the
        // row height, and the full list is loaded before the item count is read again.
        if (itemCount == 1) {
            oneItemHeight = todayCourseRv.getHeight();
            todayCourseAdapter.setNewData(todayCourseBeans);
        }

        int count = todayCourseAdapter.getItemCount();
        // Example: 3 rows of 120 px give 360, which is below the 600 px cap, so rvHeight becomes
        // 380. With 8 rows, 960 exceeds the cap and the list stays at 600 px and scrolls.
        int height = count * oneItemHeight;
        if (height < rvHeight) {
            rvHeight = height + listMargin;
        }
        ValueAnimator animator = null;
        // The direction follows isShow: expanded animates down to one row, and collapsed animates
        // up to rvHeight.
        if (isShow) {
            animator = ValueAnimator.ofInt(rvHeight, oneItemHeight);
            isShow = false;
        } else {
            animator = ValueAnimator.ofInt(oneItemHeight, rvHeight);
            isShow = true;
        }
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into the list's layout height, and
                // setLayoutParams requests a new layout so the change is drawn.
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = todayCourseRv.getLayoutParams();
                layoutParams.height = value;
                todayCourseRv.setLayoutParams(layoutParams);
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Expanded shows the collapse line, the put-away icon and the bottom filler.
                // Collapsed restores the single-row data and the open icon and hides the two
                // extras.
                if (isShow) {
                    tvOpenGoneLine.setVisibility(View.VISIBLE);
                    ivOpenList.setImageResource(R.mipmap.put_away_icon);
                    tvBottomFill.setVisibility(View.VISIBLE);
                } else {
                    todayCourseAdapter.setNewData(oneTodayCourseBeans);
                    tvOpenGoneLine.setVisibility(View.GONE);
                    ivOpenList.setImageResource(R.mipmap.open_icon);
                    tvBottomFill.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Reports whether the list is scrolled to its end. For example, an extent of 400 plus an
     * offset of 560 reaches a range of 960, so the result is true. A null list gives false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * Clearing the flag stops lazyload from calling initData on a destroyed view until
     * onViewCreated sets it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreateView = false;
    }

    /**
     * Replaces the today list with the course data. The collapsed view shows either the first
     * course or a placeholder bean of type "0" when the list is empty.
     */
    @Override
    public void returnTodayCourseBeans(ArrayList<TodayCourseBean> todayCourseBeans) {
        // An expanded list is collapsed first, so the expand state matches the one-row data set
        // below.
        if (isShow) {
            startAnm();
        }
        // A null list hides the whole top block and leaves the adapter and stored lists unchanged.
        if (todayCourseBeans == null) {
            llTop.setVisibility(View.GONE);
            return;
        }
        this.todayCourseBeans = todayCourseBeans;
        oneTodayCourseBeans = new ArrayList<>();
        int size = todayCourseBeans.size();
        // The "only one" hint shows for zero or one course, and the expand icon shows only for two
        // or more.
        tvOneList.setVisibility(size > 1 ? View.GONE : View.VISIBLE);
        if (size >= 1) {
            oneTodayCourseBeans.add(this.todayCourseBeans.get(0));
        } else {
            oneTodayCourseBeans.add(new TodayCourseBean("0"));
        }

        ivOpenList.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        // The adapter starts with the one-row list, so a later startAnm sees one item and treats
        // the list as collapsed.
        if (todayCourseAdapter == null) {
            todayCourseAdapter = new TodayCourseAdapter(oneTodayCourseBeans, getActivity());
        } else {
            todayCourseAdapter.setNewData(oneTodayCourseBeans);

        }


        // A new layout manager and the adapter are set on every call, which also covers the case
        // where returnTodayExam set them first.
        todayCourseRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        todayCourseRv.setAdapter(todayCourseAdapter);

        todayCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TodayCourseBean todayCourseBean = (TodayCourseBean) adapter.getItem(position);
                if (todayCourseBean != null) {
                    // Only course type "1" opens the QR code screen, with that course's train date
                    // and coach id. Other types, including the "0" placeholder and the "2" exam
                    // row, ignore taps.
                    if ("1".equals(todayCourseBean.getCourseType())) {
                        String trainDate = todayCourseBean.getTrainDate();
                        int coachId = todayCourseBean.getCoachId();
                        QrCodeActivity.goQrCodeActivity(getActivity(), "1", trainDate, coachId);
                    }
                }
            }
        });

        // When enabled, releasing the list after scrolling to the bottom collapses it. isBottom is
        // sampled on each state change other than an idle state that arrives while already at the
        // bottom.
        if (isCanScrollPutAway)
            todayCourseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isBottom) {
                        //滚动到底，松手后，收起列表
                        startAnm();

                    } else {
                        isBottom = isSlideToBottom(recyclerView);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any upward movement cancels the at-bottom state, so the list collapses only
                    // when the last movement before release was not upward.
                    if (dy < 0) {
                        isBottom = false;
                    }

                }
            });
    }


    /**
     * Hides llExclusiveHandler and shows ivNoExclusiveHandle, then shows one of three cards: state
     * 0 shows the coach card, 1 the group card and any other value the general booking card.
     */
    private void setMode() {
        ivNoExclusiveHandle.setVisibility(View.VISIBLE);
        llExclusiveHandler.setVisibility(View.GONE);

        llExclusiveCoach.setVisibility(courseModeState == 0 ? View.VISIBLE : courseModeState == 1 ? View.GONE : View.GONE);
        llExclusiveCoachGroup.setVisibility(courseModeState == 0 ? View.GONE : courseModeState == 1 ? View.VISIBLE : View.GONE);
        llAboutClass.setVisibility(courseModeState == 0 ? View.GONE : courseModeState == 1 ? View.GONE : View.VISIBLE);

    }

    /**
     * Handles taps from the twelve ids listed here; the view binder attaches this method to each
     * of them.
     */
    @OnClick({R.id.iv_open_list, R.id.tv_open_gone_line, R.id.tv_bottom_fill, R.id.rv_coach_info,
            R.id.tv_exclusive_coach_about, R.id.tv_exclusive_coach_group_about, R.id.tv_about_class,
            R.id.tv_learning_vehicle_video, R.id.tv_train_back, R.id.tv_analysis_report, R.id.iv_coach_head, R.id.tv_training_records})
    @Override
    public void onClick(View view) {
        // A new bundle is made for each tap, but only the three booking branches fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_coach_head:
            case R.id.rv_coach_info:
                // Calling a coach first goes through a CALL_PHONE permission request. The
                // confirmation dialog appears only from the permission callback, using the phone
                // number stored by returnArrangeCourseType.
                PermissionUtils.getPremission(getActivity(), Manifest.permission.CALL_PHONE, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        callPhone(coachPhone);
                    }
                });
                break;
            case R.id.tv_training_records:
                UiUtil.openActivity(getActivity(), TrainingRecordsActivity.class);

                break;
            case R.id.iv_open_list:
                startAnm();
                break;
            case R.id.tv_open_gone_line:
            case R.id.tv_bottom_fill:
                // These two views only collapse the list. Tapping them while it is collapsed does
                // nothing.
                if (isShow) {
                    startAnm();
                }
                break;

            case R.id.tv_exclusive_coach_about:
                // coachId is set only in the "coach" arrangement case. Until then the tap shows a
                // "coach does not exist" message.
                if (!StringUtils.isEmpty(coachId)) {
                    bundle.putString("coachId", coachId);
                    bundle.putString("coachName",coachName);
                    bundle.putString("groupId", groupId);
                    bundle.putString("courseSubject",courseSubject);
                    UiUtil.openActivity(getActivity(), CoachModeAboutClassActivity.class,bundle);
                } else {
                    SuperToast.showShortMessage("教练不存在");
                }
                break;
            case R.id.tv_exclusive_coach_group_about:
                // A group id of 0 is treated as no group, and a message is shown instead of
                // opening the group list.
                if (coachGroup.getId() != 0) {
                    bundle.putString("coachGroupName", coachGroup.getName());
                    bundle.putString("groupId", coachGroup.getId() + "");
                    bundle.putString("courseSubject",courseSubject);
                    UiUtil.openActivity(getActivity(), CoachGroupListActivity.class,bundle);
                } else {
                    SuperToast.showShortMessage("教练组不存在");
                }
                break;
            case R.id.tv_about_class:
                bundle.putString("courseSubject",courseSubject);
                UiUtil.openActivity(getActivity(), AboutClassActivity.class,bundle);
                break;

            case R.id.tv_learning_vehicle_video:
                // The token is read fresh from preferences here rather than from the cached field,
                // so logging in elsewhere takes effect at once.
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(getActivity(), TeachingVideoListNewActivity.class);
                } else {
                    SuperToast.showShortMessage("请登录之后再查看视频");
                }
                break;
            case R.id.tv_train_back://考核达标
                UiUtil.openActivity(getActivity(), GraduationAssessmentActivity.class);
                break;
            case R.id.tv_analysis_report:
                UiUtil.openActivity(getActivity(), TrainingAnalysisReportActivity.class);
                break;

        }
    }

    /**
     * Asks the user to confirm before dialing. An empty phone number shows a message instead of
     * the dialog.
     */
    private void callPhone(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        if (!StringUtils.isEmpty(phone)) {
            builder.setMessage("确定拨打电话" + phone + "?");

            builder.setTitle("提示");

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    // The dial intent is started, and the dialog dismissed, only when CALL_PHONE
                    // is granted. Otherwise confirming does nothing and the dialog stays open.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    } else {

                        startActivity(intent);
                        dialog.dismiss();
                    }
                }
            });

            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else {
            SuperToast.showShortMessage("暂无电话，请通过其他方式联系教练");
        }
    }


    @Override
    public void showErrorTip(ErrorType type, int code, String error) {

    }

    @Override
    public void returnCallforcar(NullBean bean) {

    }

    @Override
    public void returnFindCar(List<NearCarBean> warningBeans, int total) {

    }


    @Override
    public void returnUserTask(List<NearCarBean> courseServiceConfirmationListBeans, int total) {


    }

    /**
     * Shows used and total class hours from the first progress entry, with "0" and "/0" when the
     * list is null or empty.
     */
    @Override
    public void returnQueryCourseProgress(List<CourseProgress> courseProgressList) {
        // For school code "0024" the hour block is made INVISIBLE, which keeps its space in the
        // layout; all other schools see it.
        if ("0024".equals(SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE))) {
            llHour.setVisibility(View.INVISIBLE);
        } else {
            llHour.setVisibility(View.VISIBLE);
        }

        if (courseProgressList != null && courseProgressList.size() > 0) {
            CourseProgress courseProgress = courseProgressList.get(0);
            tvCurrentHour.setText(courseProgress.getUsedClassHour() + "");
            tvAllHour.setText("/" + courseProgress.getTotalClassHour());
        } else {
            tvCurrentHour.setText("0");
            tvAllHour.setText("/0");
        }
    }

    @Override
    public void returnFindByStudent(List<CourseServiceConfirmationListBean> courseServiceConfirmationListBeans) {

    }

    /**
     * Fills whichever card matches the arrangement type, applies setMode, lets an exam override
     * the cards and writes the booked and remaining hours. A null bean changes nothing.
     */
    @Override
    public void returnArrangeCourseType(ArrangeCourseTypeBean arrangeCourseTypeBean) {
        if (arrangeCourseTypeBean == null) return;
        String arrangeType = arrangeCourseTypeBean.getArrangeType();//专车专教（coach） 专教组（coachGroup） 其他排课方式(other)
        String title = arrangeCourseTypeBean.getTitle();
        // An arrangeType other than the three listed leaves courseModeState and the cards as they
        // were before, then still runs setMode and the code after it.
        switch (arrangeType) {
            case "coach":
                courseModeState = 0;
                SchoolEmployeeInfo coach = arrangeCourseTypeBean.getCoach();
                ImageLoaderUtils.loadImgCircle(getActivity(), coach.getHeadPortrait(), ivCoachHead);
                coachName = coach.getRealName();
                coachPhone = coach.getPhone();
                coachId = coach.getId();
                groupId = coach.getGroupId() + "";
                tvExclusiveCoachName.setText(coachName);
                tvExclusiveCoachYear.setText("教龄：" + coach.getTeachingYears() + "年");
                tvCoachStar.setText(coach.getCoachScore() + "分");
                String subjectCode = coach.getSubjectCode();
                // The subject badges are shown according to whether the coach's subject code
                // contains "course2" or "course3". A code containing both shows both.
                ivSubjectTwo.setVisibility(subjectCode.contains("course2")?View.VISIBLE:View.GONE);
                ivSubjectThree.setVisibility(subjectCode.contains("course3")?View.VISIBLE:View.GONE);
                String gender = coach.getGender();
                // Gender "1" selects the man icon; any other value, including null, selects the
                // woman icon.
                ivCoachSex.setImageResource("1".equals(gender)?R.mipmap.man_icon:R.mipmap.woman_icon);
                tvExclusiveCoachSpareTime.setText("空课数：" + coach.getNullTimeSlotNumber());
                tvExclusiveCoachTitle.setText(title);
                break;
            case "coachGroup":
                courseModeState = 1;
                coachGroup = arrangeCourseTypeBean.getCoachGroup();
                String coachGroupName = coachGroup.getName();
                int coachNum = coachGroup.getCoachNum();
                tvExclusiveCoachGroupName.setText(coachGroupName);
                tvExclusiveCoachNum.setText("教练数：" + coachNum + "人");
                tvExclusiveCoachGroupTitle.setText(title);
                break;
            case "other":
                courseModeState = 2;
                tvAboutClassTitle.setText(title);
                break;
        }
        // setMode runs before the exam check, so an exam can hide all three cards that setMode
        // just showed.
        setMode();
        BusinessExam exam = arrangeCourseTypeBean.getExam();
        // With an exam, all three cards are hidden and the exam card shows the date, the count and
        // the status text from getExamState.
        if (exam != null) {
            llAboutClass.setVisibility(View.GONE);
            llExclusiveCoach.setVisibility(View.GONE);
            llExclusiveCoachGroup.setVisibility(View.GONE);
            llExam.setVisibility(View.VISIBLE);
            String examDate = exam.getExamDate();
            String examNumber = exam.getExamNumber() + "";
            tvExamTitleName.setText(title);
            tvExamTime.setText("考试时间：" + examDate);
            tvExamNum.setText("考试次数：" + examNumber + "次" + "," + "考试状态：" + getExamState(exam.getExamStatus()));
        } else {
            llExam.setVisibility(View.GONE);
        }
        // The remaining hours are floored at zero, e.g. a total of 20 with 24 used shows 0. The
        // booked label shows the used count unchanged.
        int usedClassHour = arrangeCourseTypeBean.getUsedClassHour();
        int totalClassHour = arrangeCourseTypeBean.getTotalClassHour();
        int surplusHour = totalClassHour - usedClassHour;
        if(surplusHour<0){
            surplusHour=0;
        }
        tvTodayCourseHour.setText("已约" + arrangeCourseTypeBean.getUsedClassHour() + "课时");
        tvSurplusHour.setText("剩余可约课时:" + surplusHour + "课时");
    }

    /**
     * A non-null exam replaces the today list with one exam row and retitles the header. A null
     * exam retitles it for courses and requests the present course list from the presenter.
     */
    @Override
    public void returnTodayExam(BusinessExam exam) {

        if (exam != null) {
            // An expanded list is collapsed first so it matches the single exam row.
            if (isShow) {
                startAnm();
            }
            ivOpenList.setVisibility(View.GONE);
            tvOneList.setVisibility(View.VISIBLE);
            oneTodayCourseBeans = new ArrayList<>();

            // Type "2" marks the row as an exam. The item click handler reacts only to type "1",
            // so tapping this row does nothing.
            TodayCourseBean todayCourseBean = new TodayCourseBean("2");
            todayCourseBean.setAddress(exam.getAddress());
            todayCourseBean.setExamDate(exam.getExamDate());
            todayCourseBean.setSubjectName(exam.getSubjectName());
            oneTodayCourseBeans.add(todayCourseBean);

            if (todayCourseAdapter == null) {
                todayCourseAdapter = new TodayCourseAdapter(oneTodayCourseBeans, getActivity());
            } else {
                todayCourseAdapter.setNewData(oneTodayCourseBeans);

            }

            todayCourseRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            todayCourseRv.setAdapter(todayCourseAdapter);
            tvTrainingRecords.setText("今日考试");
        } else {
            tvTrainingRecords.setText("今日课程");
            mPresenter.getPresentCourse(token,courseSubject);
        }

    }

    /**
     * Maps exam status 0 to 4 to the labels not passed, passed, booked, absent and cancelled. Any
     * other value gets the same label as 0.
     */
    private String getExamState(int examStatus) {
        switch (examStatus) {
            case 0:
                return "未通过";
            case 1:
                return "通过";
            case 2:
                return "已预约";
            case 3:
                return "缺席";
            case 4:
                return "取消";
            default:
                return "未通过";
        }
    }
}

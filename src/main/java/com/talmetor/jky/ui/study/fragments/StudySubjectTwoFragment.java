/*
 * Shows the subject-two study screen: a collapsible list of today's courses or exam, a card for
 * the school's booking mode (exclusive coach, coach group or general booking), an exam card,
 * class-hour counts, and buttons that open related screens. Loading is lazy: initData runs only
 * while the view exists and the page is visible, and it sends presenter requests; the contract's
 * return methods then fill their parts of the screen. Those callbacks share state through fields:
 * courseModeState and the coach data, the full and one-row course lists that startAnm swaps, and
 * the task ids and car flags that pass from returnUserTask through returnFindCar to setFaChe.
 * Every button click goes through onClick, which switches on the view id.
 */
package com.talmetor.jky.ui.study.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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
import com.talmetor.jky.ui.study.activity.CourseServiceConfirmationActivity;
import com.talmetor.jky.ui.study.activity.QrCodeActivity;
import com.talmetor.jky.ui.study.activity.TeachingVideoListNewActivity;
import com.talmetor.jky.ui.study.activity.TrainingRecordsActivity;
import com.talmetor.jky.ui.study.adapter.TodayCourseAdapter;
import com.talmetor.jky.ui.study.contract.StudySubjectTwoFragmentContract;
import com.talmetor.jky.ui.study.presenter.StudySubjectTwoFragmentPresenter;
import com.talmetor.jky.ui.track.activity.TrainingAnalysisReportActivity;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.SchoolConfigureUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 科目二学习
 */

public class StudySubjectTwoFragment extends BaseFragment<StudySubjectTwoFragmentPresenter> implements StudySubjectTwoFragmentContract, CustomAdapt {

    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.tv_training_records)
    TextView tvTrainingRecords;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.iv_no_exclusive_handle)
    ImageView ivNoExclusiveHandle;
    /**
     * Together with isCreateView this gates lazyLoad. isUIVisible follows setUserVisibleHint, and
     * isCreateView is true between onViewCreated and onDestroyView.
     */
    private boolean isUIVisible;
    private boolean isCreateView;
    @Bind(R.id.today_course_rv)
    RecyclerView todayCourseRv;
    @Bind(R.id.iv_open_list)
    ImageView ivOpenList;
    @Bind(R.id.tv_open_gone_line)
    TextView tvOpenGoneLine;
    @Bind(R.id.tv_bottom_fill)
    TextView tvBottomFill;
    /**
     * True while the course list is expanded. startAnm flips it before the animation starts, so
     * the end listener reads the new state.
     */
    private boolean isShow;
    /**
     * Target height in pixels for the expanded list, recomputed on every startAnm call.
     */
    private int rvHeight;
    /**
     * Set by the scroll listener when a scroll reached the end of the list. An idle scroll state
     * while it is true collapses the list.
     */
    private boolean isBottom;
    /**
     * The full list from the last non-null returnTodayCourseBeans. startAnm loads it into the
     * adapter when expanding.
     */
    private ArrayList<TodayCourseBean> todayCourseBeans;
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
    @Bind(R.id.ll_exclusive_handler)
    LinearLayout llExclusiveHandler;
    @Bind(R.id.tv_learning_vehicle_video)
    TextView tvLearningVehicleVideo;
    @Bind(R.id.tv_train_back)
    TextView tvTrainBack;
    @Bind(R.id.tv_analysis_report)
    TextView tvAnalysisReport;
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
    @Bind(R.id.ll_exclusive_coach_group)
    LinearLayout llExclusiveCoachGroup;
    @Bind(R.id.tv_exam_title_name)
    TextView tvExamTitleName;
    @Bind(R.id.tv_exam_time)
    TextView tvExamTime;
    @Bind(R.id.tv_exam_num)
    TextView tvExamNum;
    @Bind(R.id.ll_exam)
    LinearLayout llExam;
    @Bind(R.id.ll_about_class)
    LinearLayout llAboutClass;
    @Bind(R.id.tv_about_class_title)
    TextView tvAboutClassTitle;
    @Bind(R.id.tv_about_class)
    TextView tvAboutClass;
    @Bind(R.id.iv_about_class_head)
    ImageView ivAboutClassHead;
    @Bind(R.id.iv_about_class_sex)
    ImageView ivAboutClassSex;
    @Bind(R.id.tv_today_course_hour)
    TextView tvTodayCourseHour;
    @Bind(R.id.tv_surplus_hour)
    TextView tvSurplusHour;
    /**
     * 0 means exclusive coach, 1 coach group and 2 other. returnArrangeCourseType sets it and
     * setMode reads it; an unknown arrangeType keeps the previous value.
     */
    private int courseModeState = 0;
    private String coachId;
    private String coachName;
    private String groupId;
    private String coachPhone;
    /**
     * Height of one collapsed row in pixels. startAnm measures it from the RecyclerView while the
     * list shows a single item.
     */
    private int oneItemHeight;
    /**
     * The one-row list used while collapsed: the first course, a "0" placeholder or the exam row.
     */
    private ArrayList<TodayCourseBean> oneTodayCourseBeans;
    /**
     * Rebuilt by returnTodayCourseBeans and returnTodayExam. startAnm reads its item count, so one
     * of those must have run first.
     */
    private TodayCourseAdapter todayCourseAdapter;
    private String[] tips = new String[]{"理论没考过，上路要犯错", "理论没考过，休想约我", "你科目一学完了？", "你题都会了？"};
    /**
     * Set only in the "coachGroup" mode. The group booking click reads its id and name.
     */
    private ArrangeCourseTypeBean.CoachGroupBean coachGroup;
    @Bind(R.id.tv_exam_view_course_services)
    TextView tvExamViewCourseServices;
    @Bind(R.id.tv_about_view_course_services)
    TextView tvAboutViewCourseServices;
    @Bind(R.id.tv_exclusive_group_view_course_services)
    TextView tvExclusiveGroupViewCourseServices;
    @Bind(R.id.tv_exclusive_coach_view_course_services)
    TextView tvExclusiveCoachViewCourseServices;
    @Bind(R.id.tv_exclusive_coach_confirmation_course_services)
    TextView tvExclusiveCoachConfirmationCourseServices;
    @Bind(R.id.tv_exclusive_group_confirmation_course_services)
    TextView tvExclusiveGroupConfirmationCourseServices;
    @Bind(R.id.tv_exam_confirmation_course_services)
    TextView tvExamConfirmationCourseServices;
    @Bind(R.id.tv_about_confirmation_course_services)
    TextView tvAboutConfirmationCourseServices;
    private boolean isShowExclusiveHandle = true;
    /**
     * When true, returnTodayCourseBeans adds a scroll listener that collapses the list after a
     * scroll to its end. It starts false.
     */
    private boolean isCanScrollPutAway = false;
    private String token;
    @Bind(R.id.tv_all_hour)
    TextView tvAllHour;
    @Bind(R.id.tv_one_list)
    TextView tvOneList;
    @Bind(R.id.tv_current_hour)
    TextView tvCurrentHour;
    @Bind(R.id.ll_hour)
    LinearLayout llHour;
    private String cardNo;
    /**
     * String flag read from preferences. "1" makes setMode show the handler panel in place of
     * ivNoExclusiveHandle.
     */
    private String isUsedCenterControl;
    @Bind(R.id.ll_exclusive_handler_inside)
    LinearLayout llExclusiveHandlerInside;
    @Bind(R.id.ll_fache)
    LinearLayout llFaChe;
    private String licenseType;
    @Bind(R.id.tv_fa_che)
    TextView tvFaChe;
    @Bind(R.id.tv_shou_che)
    TextView tvShouChe;
    /**
     * Task ids taken from returnUserTask: taskAttr "0" gives the dispatch id and "1" the collect
     * id. setFaChe passes them to callforcar.
     */
    private String faCheTaskId;
    private String shouCheTaskId;
    /**
     * Plate of the last task that returnUserTask saw. returnFindCar compares nearby cars against
     * it.
     */
    private String usetCarPlate;
    /**
     * Set by returnFindCar from the matching car's state (11 for this flag, 12 for
     * isCollectionCar). setFaChe reads both to pick icons and decide whether to call.
     */
    private boolean isHaveCar;
    private boolean isCollectionCar;
    /**
     * Pixels added to the expanded height when the whole list fits below the 75% cap; see
     * startAnm.
     */
    private int listMargin = 20;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Subject code sent with every course request from this fragment.
     */
    private String courseSubject = "course2";
    /**
     * Refilled by returnFindByStudent and passed to the confirmation screen. It is cleared and
     * refilled in place, so it always holds only the latest answer.
     */
    private ArrayList<CourseServiceConfirmationListBean> courseServiceConfirmationListBeans = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_subject_two;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * initView runs before isCreateView becomes true, so a lazyLoad fired in between cannot load
     * data.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isCreateView = true;
    }

    /**
     * Called when the page becomes visible or hidden, possibly before the view exists. In that
     * case lazyLoad does nothing and onResume tries again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Refreshes the token and the center-control flag, then reloads if the page is visible. Coming
     * back from another screen therefore runs initData again and refreshes every card.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        isUsedCenterControl = SharePreferencesUtils.getString(CustomeString.IS_USED_CENTER_CONTROL);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isUIVisible && isCreateView) {
            initData();
        }
    }

    /**
     * Hands the presenter this fragment, which implements the contract's return methods.
     */
    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Sends every load for the screen but sets no data views from their results; those are filled
     * in the return methods. Each call repeats all requests.
     */
    private void initData() {
        // School booking switch: "1" shows the three booking buttons and makes the cards
        // clickable. A null bean, any other value or an error hides them and turns clicking off.
        SchoolConfigureUtils.getSchoolConfigure("APPYYKC", new SchoolConfigureUtils.OnSchoolConfigure() {
            @Override
            public void returnSchoolConfigure(SchoolConfigurationBean schoolConfigurationBean) {
                if (schoolConfigurationBean == null) {
                    setCanAboutClass(false);
                    tvAboutClass.setVisibility(View.GONE);
                    tvExclusiveCoachAbout.setVisibility(View.GONE);
                    tvExclusiveCoachGroupAbout.setVisibility(View.GONE);
                    return;
                }
                if ("1".equals(schoolConfigurationBean.getConfigurationValue())) {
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

        // Preferences are read again here because initData can also run from setUserVisibleHint,
        // without onResume having run first.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
        licenseType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
        isUsedCenterControl = SharePreferencesUtils.getString(CustomeString.IS_USED_CENTER_CONTROL);
        // Three requests for the course2 subject: the booking arrangement, today's exam and the
        // class-hour progress.
        mPresenter.arrangeCourseType(token, courseSubject);
        mPresenter.todayExam(token, courseSubject);
        mPresenter.queryCourseProgress(token, licenseType, courseSubject);

        // Only when the stored mobile number equals this fixed value: the user's tasks are loaded
        // with type 0, which setFaChe treats as an icon refresh because its switch acts only on 1
        // and 2, and the dispatch/collect panel replaces the inner handler panel.
        if ("13900000003".equals(SharePreferencesUtils.getString(CustomeString.MOBILE))) {
            mPresenter.getUsertask(cardNo, 0);
            llFaChe.setVisibility(View.VISIBLE);
            llExclusiveHandlerInside.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the clickable flag of the three mode cards. Any exception is printed and swallowed, so
     * the callers go on to their visibility changes.
     */
    private void setCanAboutClass(boolean isClickable) {
        try {
            llAboutClass.setClickable(isClickable);
            llExclusiveCoachGroup.setClickable(isClickable);
            llExclusiveCoach.setClickable(isClickable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始执行动画
     */
    private void startAnm() {
        // While collapsed the adapter holds one row. The current RecyclerView height is then taken
        // as oneItemHeight, and the full list is loaded so that expanding has every row to reveal.
        int itemCount = todayCourseAdapter.getItemCount();
        //展开后的最大高度
        rvHeight = (int) (flContent.getMeasuredHeight() * 0.75);
        // Example: flContent measures 800, so rvHeight starts at 600. With one row of 120 px and
        // three courses, the total is 360, which is under 600, so the target becomes 380 and the
        // list grows from 120 to 380.
        if (itemCount == 1) {
            oneItemHeight = todayCourseRv.getHeight();
            todayCourseAdapter.setNewData(todayCourseBeans);
        }
        //全部展开高度
        int height = todayCourseAdapter.getItemCount() * oneItemHeight;
        // A list taller than the cap keeps the 75% height and scrolls inside it. Only a shorter
        // list gets its exact height plus listMargin.
        if (height < rvHeight) {
            rvHeight = height + listMargin;
        }
        ValueAnimator valueAnimator;
        // The flag is flipped here, before the animation starts, so the end listener acts on the
        // new state, and a second call during the animation runs in the other direction.
        if (isShow) {
            valueAnimator = ValueAnimator.ofInt(rvHeight, oneItemHeight);
            isShow = false;
        } else {
            valueAnimator = ValueAnimator.ofInt(oneItemHeight, rvHeight);
            isShow = true;
        }

        // Over 300 ms, each frame writes the animated value into the layout height, and
        // setLayoutParams requests a new layout.
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = todayCourseRv.getLayoutParams();
                layoutParams.height = animatedValue;
                todayCourseRv.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end of a collapse the one-row list is restored. Rows hidden by the shrink
                // leave the adapter only after they are off screen.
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
        valueAnimator.start();
    }

    /**
     * recyclerView 是否已滑动到底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // The list counts as at the bottom when the visible extent plus the scroll offset reaches
        // the total range. For example, 380 + 220 >= 600 is true, while 380 + 200 is not.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Clearing isCreateView keeps a later visibility change from running initData against views
     * that were unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreateView = false;
    }


    /**
     * For AutoSize, this fragment is scaled against a 667 dp design height, because isBaseOnWidth
     * returns false.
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
     * Rebuilds the today list in its collapsed, one-row form. Each call creates a new adapter.
     */
    @Override
    public void returnTodayCourseBeans(ArrayList<TodayCourseBean> list) {
        // An expanded list is collapsed first, so isShow is false before the single-row adapter is
        // installed.
        if (isShow) {
            startAnm();
        }

        // A null list hides the whole top section and keeps the previous todayCourseBeans.
        if (list == null) {
            llTop.setVisibility(View.GONE);
            return;
        } else {
            todayCourseBeans = list;
        }
        // Example: with three courses only the first is shown and ivOpenList appears. With none, a
        // "0" placeholder row is shown and tvOneList is visible.
        oneTodayCourseBeans = new ArrayList<>();
        int size = todayCourseBeans.size();
        // tvOneList and ivOpenList are opposites: one entry or fewer shows the text, more than one
        // shows the open button.
        tvOneList.setVisibility(size <= 1 ? View.VISIBLE : View.GONE);
        if (size >= 1) {
            oneTodayCourseBeans.add(this.todayCourseBeans.get(0));
        } else {
            oneTodayCourseBeans.add(new TodayCourseBean("0"));
        }
        ivOpenList.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        todayCourseAdapter = new TodayCourseAdapter(oneTodayCourseBeans, getActivity());
        todayCourseRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        todayCourseRv.setAdapter(todayCourseAdapter);

        // Only rows whose courseType is "1" react to a tap. They open the QR screen with that
        // row's trainDate and coachId.
        todayCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TodayCourseBean data = (TodayCourseBean) adapter.getItem(position);
                if (null != data) {
                    if ("1".equals(data.getCourseType())) {
                        String trainDate = data.getTrainDate();
                        int coachId = data.getCoachId();
                        QrCodeActivity.goQrCodeActivity(getActivity(), "1", trainDate, coachId);
                    }
                }
            }
        });
        // Each call with this flag set adds one more listener to the same RecyclerView.
        if (isCanScrollPutAway) {
            todayCourseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The collapse fires only once scrolling has stopped after an earlier state
                    // change found the list at its bottom.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isBottom) {//滑动停止且已到底部
                        startAnm();
                    } else {
                        isBottom = isSlideToBottom(recyclerView);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any upward movement clears the bottom mark, so stopping mid-list after
                    // scrolling back does not collapse it.
                    if (dy < 0) {//向上滑动
                        isBottom = false;
                    }
                }
            });
        }

    }


    /**
     * Presenter errors leave the screen unchanged.
     */
    @Override
    public void showErrorTip(ErrorType firstError, int errorCode, String errorMsg) {

    }

    /**
     * Fills the card for the booking mode in arrangeType, then the exam card and the hour counts.
     * A null bean changes nothing.
     */
    @Override
    public void returnArrangeCourseType(ArrangeCourseTypeBean bean) {
        if (bean == null) {
            return;
        }
        String arrangeType = bean.getArrangeType();
        String title = bean.getTitle();
        switch (arrangeType) {
            case "coach"://专属教练
                courseModeState = 0;
                SchoolEmployeeInfo coach = bean.getCoach();
                ImageLoaderUtils.loadImgCircle(getActivity(), coach.getHeadPortrait(), ivCoachHead);
                /*set教练名字*/
                coachName = coach.getRealName();
                coachPhone = coach.getPhone();
                coachId = coach.getId();
                // The group id is kept as a string because it goes only into the booking bundle.
                groupId = coach.getGroupId() + "";
                tvExclusiveCoachName.setText(coachName);
                tvExclusiveCoachYear.setText("教龄：" + coach.getTeachingYears() + "年");
                tvCoachStar.setText(coach.getCoachScore() + "分");
                //科目
                String subjectCode = coach.getSubjectCode();
                // One coach can show both subject badges, since each is a separate substring check
                // on subjectCode.
                ivSubjectTwo.setVisibility(subjectCode.contains("course2") ? View.VISIBLE : View.GONE);
                ivSubjectThree.setVisibility(subjectCode.contains("course3") ? View.VISIBLE : View.GONE);
                //性别
                String gender = coach.getGender();
                // Any gender other than "1", including null, shows the woman icon.
                ivCoachSex.setImageResource("1".equals(gender) ? R.mipmap.man_icon : R.mipmap.woman_icon);
                //空课数
                tvExclusiveCoachSpareTime.setText("空课数：" + coach.getNullTimeSlotNumber());
                //标题
                tvExclusiveCoachTitle.setText(title);
                break;
            case "coachGroup"://教练组
                courseModeState = 1;
                coachGroup = bean.getCoachGroup();
                String name = coachGroup.getName();
                int coachNum = coachGroup.getCoachNum();
                tvExclusiveCoachGroupName.setText(name);
                tvExclusiveCoachNum.setText("教练数：" + coachNum + "人");
                tvExclusiveCoachGroupTitle.setText(title);
                break;
            case "other"://其他模式
                courseModeState = 2;
                tvAboutClassTitle.setText(title);
                break;
            // An unknown arrangeType fills no card and keeps courseModeState, so setMode shows the
            // previous mode's card.
            default:
                break;
        }
        //按模式切换显示
        setMode();
        //考试
        BusinessExam exam = bean.getExam();
        // An exam overrides the mode: all three mode cards are hidden after setMode has run, and
        // the exam card is shown.
        if (exam != null) {
            llAboutClass.setVisibility(View.GONE);
            llExclusiveCoach.setVisibility(View.GONE);
            llExclusiveCoachGroup.setVisibility(View.GONE);
            llExam.setVisibility(View.VISIBLE);
            String examDate = exam.getExamDate();
            int examNumber = exam.getExamNumber();
            int examStatus = exam.getExamStatus();
            tvExamTitleName.setText(title);
            tvExamTime.setText("考试时间：" + examDate);
            tvExamNum.setText("考试次数：" + examNumber + "次" + ",考试状态：" + getExamState(examStatus));
        } else {
            llExam.setVisibility(View.GONE);
        }
        int totalClassHour = bean.getTotalClassHour();
        //已约课时数
        int usedClassHour = bean.getUsedClassHour();
        // Remaining hours never go below zero. For example, a total of 10 with 12 used shows 0,
        // and booked still shows 12.
        int canMakeClass = totalClassHour - usedClassHour;
        if (canMakeClass < 0) canMakeClass = 0;
        tvTodayCourseHour.setText("已约" + bean.getUsedClassHour() + "课时");
        tvSurplusHour.setText("剩余可约课时" + ":" + canMakeClass + "课时");
        // The service-confirmation buttons are touched only when no hours remain. With hours left
        // they keep whatever state they had.
        if (canMakeClass == 0) {
            SchoolConfigureUtils.getSchoolConfigure("KCFWQR", new SchoolConfigureUtils.OnSchoolConfigure() {
                @Override
                public void returnSchoolConfigure(SchoolConfigurationBean schoolConfigurationBean) {
                    if (schoolConfigurationBean == null) {
                        setServicesConfirmationTv(true, View.GONE);
                        return;
                    }
                    // With the switch on, the student's confirmation records decide the buttons in
                    // returnFindByStudent. Otherwise all eight buttons are hidden.
                    if ("1".equals(schoolConfigurationBean.getConfigurationValue())) {
                        mPresenter.findByStudent(token, "COURSE2PJ");
                    } else {
                        setServicesConfirmationTv(true, View.GONE);
                    }
                }

                @Override
                public void returnErrorSchoolConfigure() {
                    setServicesConfirmationTv(true, View.GONE);
                }
            });
        }
    }

    /**
     * With isTwoGone set, all eight buttons are hidden. Otherwise visibility goes to the four
     * confirm buttons and the opposite state to the four view buttons. For example, (false,
     * VISIBLE) shows confirm and hides view, and (false, GONE) does the reverse.
     */
    private void setServicesConfirmationTv(boolean isTwoGone, int visibility) {
        tvAboutConfirmationCourseServices.setVisibility(isTwoGone ? View.GONE : visibility);
        tvExclusiveCoachConfirmationCourseServices.setVisibility(isTwoGone ? View.GONE : visibility);
        tvExamConfirmationCourseServices.setVisibility(isTwoGone ? View.GONE : visibility);
        tvExclusiveGroupConfirmationCourseServices.setVisibility(isTwoGone ? View.GONE : visibility);

        tvAboutViewCourseServices.setVisibility(isTwoGone || visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvExclusiveGroupViewCourseServices.setVisibility(isTwoGone || visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvExamViewCourseServices.setVisibility(isTwoGone || visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvExclusiveCoachViewCourseServices.setVisibility(isTwoGone || visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * A today's exam replaces the course list. Only when there is no exam is today's course list
     * requested.
     */
    @Override
    public void returnTodayExam(BusinessExam exam) {

        // The exam row is always a single row, so the open button is hidden and an expanded list
        // is collapsed first.
        if (exam != null) {
            if (isShow) {
                startAnm();
            }
            ivOpenList.setVisibility(View.GONE);
            tvOneList.setVisibility(View.VISIBLE);
            oneTodayCourseBeans = new ArrayList<>();
            // Type "2" marks the row as an exam for the adapter. The row carries address, date and
            // subject. todayCourseBeans is left untouched.
            TodayCourseBean examBean = new TodayCourseBean("2");
            /*考试地址*/
            examBean.setAddress(exam.getAddress());
            /*考试日期*/
            examBean.setExamDate(exam.getExamDate());
            /* 科目*/
            examBean.setSubjectName(exam.getSubjectName());
            oneTodayCourseBeans.add(examBean);
            todayCourseAdapter = new TodayCourseAdapter(oneTodayCourseBeans, getActivity());
            todayCourseRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            todayCourseRv.setAdapter(todayCourseAdapter);

            tvTrainingRecords.setText("今日考试");
        } else {
            tvTrainingRecords.setText("今日课程");
            mPresenter.getPresentCourse(token, courseSubject);
        }
    }

    /**
     * An empty or null answer means confirmation is still needed, so the confirm buttons are
     * shown. Records show the view buttons and are kept for the confirmation screen.
     */
    @Override
    public void returnFindByStudent(List<CourseServiceConfirmationListBean> list) {
        if (list == null || list.isEmpty()) {
            setServicesConfirmationTv(false, View.VISIBLE);
            return;
        }
        // Clearing first keeps repeated loads from piling up duplicate records.
        courseServiceConfirmationListBeans.clear();
        courseServiceConfirmationListBeans.addAll(list);
        setServicesConfirmationTv(false, View.GONE);


    }

    @Override
    public void returnQueryCourseProgress(List<CourseProgress> beans) {
        // For one fixed school code the hour block is made INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        if ("0024".equals(SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE))) {
            llHour.setVisibility(View.INVISIBLE);
        } else {
            llHour.setVisibility(View.VISIBLE);
        }
        // Only the first progress entry is shown, for example "12" and "/24". A null or empty list
        // shows "0" and "/0".
        if (beans != null && beans.size() > 0) {
            CourseProgress courseProgress = beans.get(0);
            tvCurrentHour.setText(courseProgress.getUsedClassHour() + "");
            tvAllHour.setText("/" + courseProgress.getTotalClassHour());
        } else {
            tvCurrentHour.setText("0");
            tvAllHour.setText("/0");
        }

    }

    /**
     * Looks for the car whose plate matches usetCarPlate and sets the two flags from its state,
     * then always passes type on to setFaChe.
     */
    @Override
    public void returnFindCar(List<NearCarBean> bean, int type) {

        if (bean != null) {
            int size = bean.size();
            // Both flags are reset before the scan, so a missing plate, or a state other than 11
            // or 12, leaves both false.
            isHaveCar = false;
            isCollectionCar = false;
            for (int i = 0; i < size; i++) {
                NearCarBean nearCarBean = bean.get(i);
                if (nearCarBean.getCarPlate().equals(usetCarPlate)) {
                    int state = nearCarBean.getState();
                    if (state == 11) {
                        isHaveCar = true;
                    }
                    if (state == 12) {
                        isCollectionCar = true;
                    }

                }
            }
        } else {
            // A null list clears both flags and shows the not-ready toast. setFaChe still runs and
            // may show the same toast again for types 1 and 2.
            isHaveCar = false;
            isCollectionCar = false;
            SuperToast.showShortMessage("车辆还未准备好，请稍候！");
        }
        setFaChe(type);

    }

    @Override
    public void returnCallforcar(NullBean bean) {
    }

    /**
     * Collects the task ids and plate from the user's tasks, then asks for cars with the same
     * type. An empty answer shows a toast and stops, so setFaChe is not reached.
     */
    @Override
    public void returnUserTask(List<NearCarBean> bean, int type) {
        if (bean != null && bean.size() > 0) {
            int size = bean.size();
            for (int i = 0; i < size; i++) {
                NearCarBean nearCarBean = bean.get(i);
                // Later tasks overwrite earlier ones, so the plate, and each id, comes from the
                // last matching entry.
                usetCarPlate = nearCarBean.getCarPlate();
                if ("0".equals(nearCarBean.getTaskAttr())) {
                    faCheTaskId = nearCarBean.getTaskId();
                }
                if ("1".equals(nearCarBean.getTaskAttr())) {
                    shouCheTaskId = nearCarBean.getTaskId();
                }
            }
            // The first two arguments are empty strings. Only the card number and the type are
            // given.
            mPresenter.findCar("", "", cardNo, type);

        } else {
            SuperToast.showShortMessage("车辆还未准备好，请稍候！");
        }
    }


    /**
     * Grays or colors the two icons from the car flags, then for type 1 or 2 asks the presenter to
     * act on the matching task, or shows the not-ready toast.
     */
    private void setFaChe(int type) {

        Drawable drawableFache;

        if (isHaveCar) {
            drawableFache = ResourceUtils.getDrawable(R.mipmap.fache);
        } else {
            drawableFache = ResourceUtils.getDrawable(R.mipmap.fache_gray);
        }
        Drawable drawableShouChe;

        if (isCollectionCar) {
            drawableShouChe = ResourceUtils.getDrawable(R.mipmap.shouche);
        } else {
            drawableShouChe = ResourceUtils.getDrawable(R.mipmap.shouche_gray);
        }
        // setCompoundDrawables draws nothing without bounds, so each drawable is given its
        // intrinsic minimum size first.
        drawableFache.setBounds(0, 0, drawableFache.getMinimumWidth(), drawableFache.getMinimumHeight());
        drawableShouChe.setBounds(0, 0, drawableShouChe.getMinimumWidth(), drawableShouChe.getMinimumHeight());
        tvTrainBack.setCompoundDrawables(null, drawableShouChe, null, null);
        tvLearningVehicleVideo.setCompoundDrawables(null, drawableFache, null, null);
        // Type 0, from initData, and any other value only refresh the icons.
        switch (type) {
            case 1://发车
                if (isHaveCar) {
                    mPresenter.callforcar(cardNo, faCheTaskId);
                } else {
                    SuperToast.showShortMessage("车辆还未准备好，请稍候！");
                }
                break;
            case 2://收车
                if (isCollectionCar) {
                    mPresenter.callforcar(cardNo, shouCheTaskId);
                } else {
                    SuperToast.showShortMessage("车辆还未准备好，请稍候！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置模式
     */
    private void setMode() {
        // The handler panel and the placeholder image are always opposites, both decided by
        // whether the flag is "1".
        ivNoExclusiveHandle.setVisibility("1".equals(isUsedCenterControl) ? View.GONE : View.VISIBLE);
        llExclusiveHandler.setVisibility("1".equals(isUsedCenterControl) ? View.VISIBLE : View.GONE);
        // The nested ternaries reduce to: state 0 shows the coach card, 1 the group card, and 2 or
        // any other value the general booking card.
        llExclusiveCoach.setVisibility(courseModeState == 0 ? View.VISIBLE : courseModeState == 1 ? View.GONE : View.GONE);
        llExclusiveCoachGroup.setVisibility(courseModeState == 0 ? View.GONE : courseModeState == 1 ? View.VISIBLE : View.GONE);
        llAboutClass.setVisibility(courseModeState == 0 ? View.GONE : courseModeState == 1 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_open_gone_line, R.id.tv_bottom_fill, R.id.iv_open_list,
            R.id.iv_coach_head, R.id.rv_coach_info, R.id.tv_exclusive_coach_about,
            R.id.tv_exclusive_coach_view_course_services, R.id.tv_exclusive_coach_confirmation_course_services,
            R.id.tv_exclusive_group_view_course_services,
            R.id.tv_exclusive_group_confirmation_course_services, R.id.tv_exclusive_coach_group_about,
            R.id.tv_about_view_course_services,
            R.id.tv_about_confirmation_course_services,
            R.id.tv_about_class,
            R.id.tv_learning_vehicle_video, R.id.tv_train_back,
            R.id.tv_analysis_report,
            R.id.tv_exam_view_course_services, R.id.tv_exam_confirmation_course_services, R.id.tv_fa_che, R.id.tv_shou_che, R.id.tv_training_records})
    @Override
    public void onClick(View view) {
        // One Bundle is created per click and filled only by the cases that open screens with
        // extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The top line and the bottom filler only collapse the list; they do nothing while it
            // is collapsed.
            case R.id.tv_open_gone_line://顶部收起线点击
            case R.id.tv_bottom_fill://底部空白点击
                if (isShow) {
                    startAnm();
                }
                break;
            case R.id.iv_open_list://展开/收起列表
                startAnm();
                break;
            // The call goes through the permission helper first; callPhone then handles an empty
            // number with a toast.
            case R.id.iv_coach_head://拨打电话
            case R.id.rv_coach_info://拨打电话
                PermissionUtils.getPremission(getActivity(), Manifest.permission.CALL_PHONE, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        callPhone(coachPhone);
                    }
                });

                break;
            // coachId is set only in the "coach" mode, so in other modes this shows the "coach
            // does not exist" toast.
            case R.id.tv_exclusive_coach_about://专属教练
                if (!StringUtils.isEmpty(coachId)) {
                    bundle.putString("coachId", coachId);
                    bundle.putString("coachName", coachName);
                    bundle.putString("groupId", groupId);
                    bundle.putString("courseSubject", "course2");
                    UiUtil.openActivity(getActivity(), CoachModeAboutClassActivity.class, bundle);
                } else {
                    SuperToast.showShortMessage("教练不存在");
                }
                break;
            // coachGroup is read directly; it is assigned only in the "coachGroup" mode.
            case R.id.tv_exclusive_coach_group_about://教练组
                if (coachGroup.getId() != 0) {
                    bundle.putString("coachGroupName", coachGroup.getName());
                    bundle.putString("groupId", coachGroup.getId() + "");
                    bundle.putString("courseSubject", "course2");
                    UiUtil.openActivity(getActivity(), CoachGroupListActivity.class, bundle);
                } else {
                    SuperToast.showShortMessage("教练组不存在");
                }


                break;
            case R.id.tv_about_class://约课
                bundle.putString("courseSubject", "course2");
                UiUtil.openActivity(getActivity(), AboutClassActivity.class, bundle);
                break;
            // All four view buttons open the same screen, without its operation menu.
            case R.id.tv_about_view_course_services://查看课程服务
            case R.id.tv_exam_view_course_services://查看课程服务
            case R.id.tv_exclusive_coach_view_course_services://查看课程服务
            case R.id.tv_exclusive_group_view_course_services://查看课程服务
                goCourseServiceConfirmationActivity(bundle, false);
                break;
            // All four confirm buttons open the same screen with its operation menu.
            case R.id.tv_about_confirmation_course_services://确认课程服务
            case R.id.tv_exam_confirmation_course_services://课程服务确认
            case R.id.tv_exclusive_coach_confirmation_course_services://确认课程服务
            case R.id.tv_exclusive_group_confirmation_course_services://确认课程服务
                goCourseServiceConfirmationActivity(bundle, true);
                break;
            case R.id.tv_train_back://结业考核
                UiUtil.openActivity(getActivity(), GraduationAssessmentActivity.class);
                break;
            case R.id.tv_analysis_report://分析报告
                UiUtil.openActivity(getActivity(), TrainingAnalysisReportActivity.class);
                break;
            // The card number is reread from preferences so the task lookup uses the current
            // value; type 1 makes setFaChe call the dispatch task.
            case R.id.tv_fa_che://发车
                cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
                mPresenter.getUsertask(cardNo, 1);

                break;
            case R.id.tv_shou_che://收车
                cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
                mPresenter.getUsertask(cardNo, 2);
                break;
            case R.id.tv_training_records://训练记录
                UiUtil.openActivity(getActivity(), TrainingRecordsActivity.class);
                break;
            case R.id.tv_learning_vehicle_video:
                // The preference is read again here, not taken from the token field, so the current
                // login state decides.
                boolean loggedOut = StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN));
                if (!loggedOut) {
                    UiUtil.openActivity(getActivity(), TeachingVideoListNewActivity.class);
                } else {
                    SuperToast.showShortMessage("请登录之后再查看视频");
                    return;
                }
                break;
            default:
                break;

        }

    }


    /**
     * 跳转到课程服务确认
     *
     * @param bundle               跳转传值容器
     * @param isNeedOperationTable 是否显示菜单
     */
    private void goCourseServiceConfirmationActivity(Bundle bundle, boolean isNeedOperationTable) {
        // The service code matches the one used in the findByStudent request, and the stored
        // confirmation records go with it.
        bundle.putString("serviceCode", "COURSE2PJ");
        bundle.putString("coachID", coachId);
        bundle.putBoolean("showMenu", isNeedOperationTable);
        bundle.putParcelableArrayList("list", courseServiceConfirmationListBeans);
        UiUtil.openActivity(getActivity(), CourseServiceConfirmationActivity.class, bundle);
    }


    /**
     * 拨打电话
     *
     * @param phone 号码
     */
    private void callPhone(final String phone) {
        // Builds a confirmation dialog showing the number. Confirming opens the dialer with a tel:
        // URI.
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
                    // Without CALL_PHONE the handler returns before starting the dialer and leaves
                    // the dialog open.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                    dialog.dismiss();

                }
            });

            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else {
            SuperToast.showShortMessage("暂无电话，请通过其他方式联系教练");
        }
    }

    /**
     * 显示课程服务确认对话框
     */
    private void showConfirmationDialog() {
        // Asks the student to confirm course services; accepting opens the confirmation screen
        // with the menu, using a fresh Bundle.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("为保障您的权益，请做课程服务确认，确认完毕方可继续约车");
        builder.setTitle("提示");
        builder.setPositiveButton("立即确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle mBundle = new Bundle();
                goCourseServiceConfirmationActivity(mBundle, true);
            }
        });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Turns an exam status code into the text shown on the exam card: 0 not passed, 1 passed, 2
     * booked, 3 absent and 4 cancelled. Any other value falls back to not passed.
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

    private void initView() {


    }


}

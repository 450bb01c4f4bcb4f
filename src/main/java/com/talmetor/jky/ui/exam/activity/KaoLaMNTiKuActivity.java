/*
 * Runs a timed mock exam. Questions are loaded from the local question database for the subject
 * (KM) and licence type (CX) taken from the intent, and each one is shown as a WenMangExamFragment
 * page in a ViewPager. Fragment answer callbacks go through SectionsPagerAdapter into dealResult
 * or dealButtonClicked, then judgeError. judgeError marks each question "T" or "F" in the shared
 * wenMangTiKuList, updates the correct and wrong counters and id lists, and posts a handler
 * message to move on. A countdown TimeTextView is stopped in onStop when the app leaves the
 * foreground and restarted from the saved text in onStart. When the exam ends, submitTikuQuestion
 * saves a TiKuRecord with the score, then either opens the result screen or just finishes.
 */
package com.talmetor.jky.ui.exam.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.OnNoDoubleClickListener;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.exam.CommonUtils;
import com.talmetor.jky.ui.exam.TimeTextView;
import com.talmetor.jky.ui.exam.adapter.WenMangQuestionListViewAdapter;
import com.talmetor.jky.ui.exam.bean.Chapter;
import com.talmetor.jky.ui.exam.bean.ChapterListBean;
import com.talmetor.jky.ui.exam.contract.KaoLaMNTiKuActivityContract;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKuCollect;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;
import com.talmetor.jky.ui.exam.fragement.WenMangExamFragment;
import com.talmetor.jky.ui.exam.presenter.KaoLaMNTiKuActivityPresenter;
import com.talmetor.jky.ui.exam.utils.TimingUtils;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 模拟考试
 */

public class KaoLaMNTiKuActivity extends BaseActivity<KaoLaMNTiKuActivityPresenter> implements
        KaoLaMNTiKuActivityContract, ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, WenMangQuestionListViewAdapter.onItemClick,
        TimeTextView.TimeOver, TimeTextView.Time {

    @Override
    protected int getLayoutId() {
        return R.layout.kaola_moni_activity;
    }

    @Override
    public void returnTheoerticalQuestionRecord(NullBean mNullBean) {

    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String err) {

    }
    //答题后延迟跳转到下一题
    private static class MyHandler extends Handler {
        /**
         * Holds the activity through a WeakReference, so a delayed message still in the queue does
         * not keep a destroyed activity strongly reachable.
         */
        private WeakReference<KaoLaMNTiKuActivity> mWeakReference;
        private MyHandler(KaoLaMNTiKuActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }
        /**
         * Handles the auto-advance message sent by delay(). It moves the pager only if the user is
         * still on the question that was answered. If they have already swiped away, or it is the
         * last question, nothing happens.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            KaoLaMNTiKuActivity activity = mWeakReference.get();
            if (msg.what == 1) {//答题后 延迟跳转到下一题
                // Example: question 3 of 100 is answered, so arg1=3. If currentAllPosition is
                // still 3 when the message arrives, the pager goes to 4. If the user has moved to
                // 5 in the meantime, the message is ignored.
                if (msg.arg1 == activity.currentAllPosition && activity.currentAllPosition != activity.wenMangTiKuList.size() - 1) {
                    activity.mViewPager.setCurrentItem(msg.arg1 + 1);
                }
            }
        }
    }

    /**
     * The single question list for this exam. The pager adapter, the grid popup and all of the
     * counting loops read it. Each item's selected answer (Xzda) and verdict (TureOrFalse) live on
     * the item itself, which is why a recount over this list gives the current totals.
     */
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<WenMangTiKu>();
    private List<Integer> lastPositionList = new ArrayList<Integer>();  //滑动是否溢出 通过监听判断 左右最后一下起作用的当前position 如果相等则溢出了
    private String KM = "";
    private String CX = "";

    private int currentAllPosition = 0; //当前所在题序
    private int lastPosition = 0;
    private boolean isFirst;
    /**
     * Left at 0, so the next-question message is queued with no extra wait. It still runs only
     * after the current callback returns.
     */
    private int delaySendTime = 0;  //答题后延迟跳转到下一个fragment 的延迟时间 (毫秒）
    /**
     * Static, so every instance of this screen shares it. It is pushed into each fragment in
     * getItem and setPrimaryItem, and reset to false in onDestroy so the next exam does not start
     * with explanations showing.
     */
    public static boolean isShowJX = false;
    private AudioManager mAudioManager = null;    //音量控制
    private PopupWindow mPopupWindow_Question = null;
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter();
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
    private WenMangExamFragment wenMangExamFragment;
    private View view;
    /**
     * The three id lists get one entry each time judgeError runs. correctQuestionIds and
     * incorrectQuestionIds go into the saved record, and practicedQuestionIds decides whether
     * leaving the screen asks for confirmation.
     */
    private List<String> correctQuestionIds = new ArrayList<>();
    private List<String> incorrectQuestionIds = new ArrayList<>();
    private List<String> practicedQuestionIds = new ArrayList<>();//练习的题目id

    //练习结果
    private int error_num = 0;
    /**
     * Running counters shown in correct_num_tv and error_num_tv. Together with the list size they
     * give the score and the unanswered count.
     */
    private int correct_num = 0;
    /**
     * Baseline counts captured when questions are loaded, or reset by the popup's clear action.
     * showSuccess subtracts them to report only answers given since then.
     */
    private int last_error_num = 0;
    private int last_correct_num = 0;

    /**
     * Intent extra keys that ExamSimulationResultActivity receives. The KM_Type and CX_Type keys
     * are also read from this screen's own incoming intent.
     */
    private String flag_KSCJ = "KSCJ";
    private String flag_KSSJ = "KSSJ";
    private String flag_JSSJ = "JSSJ";
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    private Date beginDateTime;
    private Date endDateTime;
    /**
     * Set to true only by the confirm buttons in the submit dialogs. submitTikuQuestion then opens
     * the result screen; otherwise it just finishes.
     */
    private boolean upResult;
    private MyHandler handler;

    /**
     * Updated in onStop from isRunningForeground(). onStart restores the timer only when this is
     * false, meaning the whole app went to the background, not just this activity.
     */
    private boolean isCurrentRunningForeground = true;
    private boolean isStart;//是否是开始
    @Bind(R.id.empty_view)
    EmptyLayout empty_view;

    @Bind(R.id.last_question_rl)
    RelativeLayout last_question_rl;           //上一题
    @Bind(R.id.next_question_rl)
    RelativeLayout next_question_rl;           //下一题
    @Bind(R.id.current_num_rl)
    RelativeLayout current_num_rl;           //当前题号
    @Bind(R.id.correct_rl)
    RelativeLayout correct_rl;           //正确数目
    @Bind(R.id.error_rl)
    RelativeLayout error_rl;           //错误数目
    /**
     * Owner id for locally saved wrong answers. It is "noLogin" when no token is stored.
     */
    private String userId;
    @Bind(R.id.current_num_tv)
    TextView current_num_tv;
    @Bind(R.id.correct_num_tv)
    TextView correct_num_tv;
    @Bind(R.id.error_num_tv)
    TextView error_num_tv;
    private ViewPager mViewPager;
    @Bind(R.id.zhinan_layout)
    RelativeLayout zhinan_layout;//指南  （首次进入考试界面）
    /**
     * 0 means the first-run guide has not been dismissed yet. The zhinan_layout click stores 1
     * under the same "ztzhinan" key.
     */
    int ztTag;
    @Bind(R.id.jiexi_rl)
    RelativeLayout mJiexi_rl;//解析

    private String saveError = ""; //是否保存错题
    @Bind(R.id.exam_time)
    TimeTextView examTime;//倒计时
    /**
     * Starting countdown text for KM "1" and KM "4", in the mm:ss form that init and onStart
     * parse.
     */
    private String KM1Time = "45:00";
    private String KM4Time = "45:00";

    /**
     * Remaining time saved as the timer's text in onStop, so that onStart can restart the
     * countdown from that point.
     */
    private String curKMTime;

    @Bind(R.id.submit_tv)
    TextView submitTv;

    @Bind(R.id.titleback_img)
    ImageView titlebackImg;

    /**
     * Screen bounds used to clamp a dragged view in onTouch. screenHeight is already reduced by
     * 150 px in init.
     */
    private int screenWidth;
    private int screenHeight;
    private int mTouchStartX;
    private int mTouchStartY;
    private int lastX;
    private int lastY;

    @Bind(R.id.collect_iv)
    ImageView collectIv;
    @Bind(R.id.collect_tv)
    TextView collectTv;
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;

    private boolean isCollect; //当前问题是否收藏
    /**
     * The intent extras must be read before init() and getQuestion(), because both branch on KM
     * and CX. saveError defaults to "yes", which turns on local wrong-answer saving.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        saveError = SharePreferencesUtils.getString("save_error", "yes");
        init();
        getQuestion();
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Restarts the countdown only after onStop recorded that the app had left the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (!isCurrentRunningForeground) {
            Debug.debugByTag("CurrentRunning", ">>>>>>>>>>>>>>>>>>>切到前台 activity process");
            if (!isFirst) {//暂停后回到前台 延迟恢复之前的计时
                SuperToast.showShortMessage("正在为您恢复时间计时");
                if (examTime != null) {
                    // Waits 2000 ms before restarting, and checks examTime again inside the
                    // Runnable because the view may be unbound by then.
                    examTime.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!StringUtils.isEmpty(curKMTime)) {
                                try {
                                    if (examTime != null) {
                                        // Turns the saved mm:ss text back into a Date for the
                                        // timer. For example, "32:15" means 32 minutes 15 seconds
                                        // remain. A text that does not parse is only logged, and
                                        // the timer stays stopped.
                                        examTime.setmDate(new SimpleDateFormat("mm:ss").parse(curKMTime));
                                        examTime.setCando(true);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 2000);
                }
            } else {
                if (!StringUtils.isEmpty(curKMTime)) {
                    try {
                        examTime.setmDate(new SimpleDateFormat("mm:ss").parse(curKMTime));
                        examTime.setCando(true);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Prepares the handler, start time, timer, guide overlay, user id, pager and click listeners.
     * It has to run before getQuestion(), which relies on mViewPager and the counter views.
     */
    private void init() {
        handler = new MyHandler(this);
        beginDateTime = new Date(System.currentTimeMillis());
        isFirst = true;
        // Only KM "1" and "4" set a start time. For any other KM, the timer keeps whatever text
        // the layout gave it.
        if ("1".equals(KM)) {
            examTime.setTimeText(KM1Time);
        } else if ("4".equals(KM)) {
            examTime.setTimeText(KM4Time);
        }
        examTime.setTimeOver(this);
        examTime.setTime(this);

        // Reads the text back so the same mm:ss string both starts the countdown and seeds
        // curKMTime.
        curKMTime = examTime.getText().toString();
        try {
            examTime.setmDate(new SimpleDateFormat("mm:ss").parse(curKMTime));
            examTime.setCando(true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ztTag = SharePreferencesUtils.getInt(this, "ztzhinan", 0);
        if (ztTag == 0) {
            zhinan_layout.setVisibility(View.VISIBLE);
        } else {
            zhinan_layout.setVisibility(View.GONE);
        }

        zhinan_layout.setOnClickListener(this);
        // With no stored token, wrong answers are saved under "noLogin" instead of a real user id.
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        if (!StringUtils.isEmpty(token)) {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        } else {
            userId = "noLogin";
        }
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side of the current page alive, so neighbouring questions are
        // built ahead of a swipe.
        mViewPager.setOffscreenPageLimit(1);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Leaves 150 px off the display height. onTouch takes another 300 px off for its bottom
        // limit.
        screenHeight = dm.heightPixels - 150;
        last_question_rl.setOnClickListener(this);
        next_question_rl.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        titlebackImg.setOnClickListener(this);
        current_num_rl.setOnClickListener(this);
        correct_rl.setOnClickListener(this);
        error_rl.setOnClickListener(this);
        mJiexi_rl.setOnClickListener(this);
        collectRl.setOnClickListener(this);
    }

    /**
     * 模拟考试题库
     */
    private void getQuestion() {
        // Shows the loading state, fills wenMangTiKuList, counts questions that already have a
        // verdict, then either builds the pager or starts a bank import.
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadingTk();
        // Counts only items with a non-empty selected answer. Items whose verdict is neither "T"
        // nor "F" are skipped.
        correct_num = 0;
        error_num = 0;
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            if (!wenMangTiKuList.get(i).getXzda().isEmpty()) {
                if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                    correct_num++;
                } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                    error_num++;
                }
            }
        }
        // Copies the fresh counts as the baseline, so showSuccess reports zero new answers right
        // after a load.
        last_error_num = error_num;
        last_correct_num = correct_num;
        correct_num_tv.setText(correct_num + "");
        error_num_tv.setText(error_num + "");
        // An empty list triggers a bank import whose callback calls getQuestion again once
        // questions exist; otherwise it hides the loading view.
        if (wenMangTiKuList.isEmpty()) {
            showNoQuestion();
        } else {
            initSelectList();
            if (empty_view.isLoading()) {
                empty_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills wenMangTiKuList with freshly converted questions and sets the counter to "1/N". N can
     * be smaller than the target when the database cannot supply enough questions.
     */
    private void loadingTk() {
        // Target count is 100 for KM "1" and 50 for KM "4". For any other KM it stays 0, so size <
        // 0 is false and a single read is kept.
        int number = 0;
        if ("1".equals(KM)) {
            number = 100;
        } else if ("4".equals(KM)) {
            number = 50;
        }
        // Attempt counter. Reads go by type until it reaches exactly 0; that attempt reads at
        // random. Once it goes negative, the loop stops and keeps the last read.
        int remainingTimes = 5;
        do {
            wenMangTiKuList.clear();
            List<KaoLaTiKu> mnQuestionData = new ArrayList<KaoLaTiKu>();
            if (remainingTimes == 0) {//前几次按类型读取 之后改为随机读取
                mnQuestionData = DBController.getInstance(this).getMNQuestionByRandom(KM, CX);
            } else {
                mnQuestionData = DBController.getInstance(this).getMNQuestionByType(KM, CX);
            }
            for (int i = 0; i < mnQuestionData.size(); i++) {
                WenMangTiKu wenMangTiKu = tiKuToWenMangTiku(mnQuestionData.get(i), "0");
                wenMangTiKuList.add(wenMangTiKu);
            }
            remainingTimes--;
        }
        while (wenMangTiKuList.size() < number && wenMangTiKuList.size() > 0 && remainingTimes >= 0); //读取的题不够100道 或者 50道时候 重新读取
        // Always shows position 1 here; onPageSelected keeps it up to date after that.
        current_num_tv.setText("1/" + wenMangTiKuList.size());
    }

    /**
     * Copies the database question's fields into a new WenMangTiKu tagged with the given typeTiku
     * (callers here pass "0"). Selection and verdict are not copied, so each question starts
     * unanswered in this exam.
     */
    private WenMangTiKu tiKuToWenMangTiku(KaoLaTiKu kaolatiku, String typeTiKu) {
        WenMangTiKu enMangTiKu_ = new WenMangTiKu();
        enMangTiKu_.setTypeTiku(typeTiKu);
        enMangTiKu_.setAsk_img(kaolatiku.getAsk_img());
        enMangTiKu_.setExplain_(kaolatiku.getExplain_());
        enMangTiKu_.setQuestionId(kaolatiku.getQuestionId());
        enMangTiKu_.setQuestion(kaolatiku.getQuestion());
        enMangTiKu_.setMediaContent(kaolatiku.getMediaContent());
        enMangTiKu_.setSubject(kaolatiku.getSubject());
        enMangTiKu_.setOptionA(kaolatiku.getOptionA());
        enMangTiKu_.setOptionB(kaolatiku.getOptionB());
        enMangTiKu_.setOptionC(kaolatiku.getOptionC());
        enMangTiKu_.setOptionD(kaolatiku.getOptionD());
        enMangTiKu_.setOptionE(kaolatiku.getOptionE());
        enMangTiKu_.setOptionF(kaolatiku.getOptionF());
        enMangTiKu_.setOptionG(kaolatiku.getOptionG());
        enMangTiKu_.setOptionH(kaolatiku.getOptionH());
        enMangTiKu_.setAnswer(kaolatiku.getAnswer());
        enMangTiKu_.setKey_words(kaolatiku.getKey_words());
        enMangTiKu_.setMovie_url(kaolatiku.getMovie_url());
        enMangTiKu_.setAudio_url(kaolatiku.getAudio_url());
        enMangTiKu_.setMediaType(kaolatiku.getMediaType());
        enMangTiKu_.setOptionType(kaolatiku.getOptionType());
        enMangTiKu_.setType_(kaolatiku.getType_());
        enMangTiKu_.setChapterId(kaolatiku.getChapterId());
        enMangTiKu_.setDifficulty(kaolatiku.getDifficulty());
        enMangTiKu_.setIdNumber(kaolatiku.getIdNumber());
        enMangTiKu_.setLabel_(kaolatiku.getLabel_());
        enMangTiKu_.setMediaHeight(kaolatiku.getMediaHeight());
        enMangTiKu_.setMediaWidth(kaolatiku.getMediaWidth());
        enMangTiKu_.setFalseCount(kaolatiku.getFalseCount());
        enMangTiKu_.setTrueCount(kaolatiku.getTrueCount());
        enMangTiKu_.setWrongRate(kaolatiku.getWrongRate());
        enMangTiKu_.setCityId(kaolatiku.getCityId());
        enMangTiKu_.setCityName(kaolatiku.getCityName());
        return enMangTiKu_;
    }

    /**
     * 初始化题库
     */
    private void showNoQuestion() {
        // Runs the database import and then reloads. If the reload is still empty, it just hides
        // the loading view. Otherwise getQuestion runs again, this time taking the non-empty
        // branch.
        DBController.getInstance(this).insertOrReplaceKaoLaTiku(this, new DBController.CallBackTask() {
            @Override
            public void returnSuccess() {
                loadingTk();
                if (wenMangTiKuList.isEmpty()) {
                    empty_view.setVisibility(View.GONE);
                } else {
                    getQuestion();
                }
            }
        });
    }

    /**
     * Fades the window's alpha between the two values over 500 ms by rewriting the window
     * attributes on every animation frame. showPopWindow uses 1→0.3 on open and 0.3→1 on dismiss.
     */
    @SuppressLint("NewApi")
    private void dimBackground(final float from, final float to) {
        final Window window = getWindow();
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(layoutParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * Opens the answer-sheet grid above R.id.view_bottom. The popup view is built only on the
     * first call. Later calls reuse it and just refresh the chapter line, the favourite state and
     * the right, wrong and current counts.
     */
    @SuppressLint("NewApi")
    private void showPopWindow() {
        // First call: inflate the layout and wire up the favourite toggle, clear action and grid
        // adapter.
        if (mPopupWindow_Question == null) {
            view = LayoutInflater.from(this).inflate(R.layout.group_question, null, false);
            RelativeLayout qingchu_rl = (RelativeLayout) view.findViewById(R.id.rl_clean);
            qingchu_rl.setVisibility(View.GONE);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.view_question_list);
            recyclerView.setHasFixedSize(true);

            TextView rightText = (TextView) view.findViewById(R.id.right_tv);
            TextView errortext = (TextView) view.findViewById(R.id.wrong_tv);
            TextView totalnum = (TextView) view.findViewById(R.id.totalnum_tv);
            TextView qingchutv = (TextView) view.findViewById(R.id.qingchu_tv);
            RelativeLayout collect_rl = (RelativeLayout) view.findViewById(R.id.collect_rl);
            final TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);
            TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
            final ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);
            // The chapter line follows the question currently shown. getChapterInfo returns "" if
            // its id is not in the chapter list.
            tv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));

            if (isCollect) {
                collect_tv.setText("已收藏");
                collect_iv.setImageResource(R.mipmap.collect);
            } else {
                collect_tv.setText("收藏");
                collect_iv.setImageResource(R.mipmap.nocollect);
            }

            // Toggles the favourite through collect() and then repaints the popup's own icon and
            // label from the updated isCollect.
            collect_rl.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    collect();
                    if (isCollect) {
                        collect_tv.setText("已收藏");
                        collect_iv.setImageResource(R.mipmap.collect);
                    } else {
                        collect_tv.setText("收藏");
                        collect_iv.setImageResource(R.mipmap.nocollect);
                    }
                }
            });
            // Recounts from the list instead of using correct_num and error_num, so the popup
            // reflects each item's stored verdict.
            int correctTotal = 0;
            int errorTotal = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getXzda().isEmpty()) {
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        correctTotal++;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                        errorTotal++;
                    }
                }
            }
            rightText.setText(correctTotal + "");
            errortext.setText(errorTotal + "");
            totalnum.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());

            // Resets the whole exam in place: clears every selection and verdict, zeroes the
            // counters and baselines, empties the three id lists, rebuilds the pager from question
            // 1 and closes the popup.
            qingchutv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                        for (int i = 0; i < wenMangTiKuList.size(); i++) {
                            wenMangTiKuList.get(i).setXzda("");
                            wenMangTiKuList.get(i).setTureOrFalse("");
                        }
                    }

                    currentAllPosition = 0;
                    // Setting the adapter again discards the existing fragments, so each page is
                    // rebuilt from the cleared items.
                    mSectionsPagerAdapter.notifyDataSetChanged();
                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    mViewPager.setCurrentItem(currentAllPosition);
                    current_num_tv.setText("1/" + wenMangTiKuList.size());
                    correct_num = 0;
                    error_num = 0;
                    last_error_num = 0;
                    last_correct_num = 0;
                    correct_num_tv.setText(correct_num + "");
                    error_num_tv.setText(error_num + "");
                    correctQuestionIds.clear();
                    incorrectQuestionIds.clear();
                    practicedQuestionIds.clear();
                    mPopupWindow_Question.dismiss();
                }
            });
            questionListViewAdapter.setResult_Selects(wenMangTiKuList);
            questionListViewAdapter.addOnItemClickListener(this);//设置点击监听
            questionListViewAdapter.setCanPoint(true);
            recyclerView.setAdapter(questionListViewAdapter);
            recyclerView.setLayoutManager(gridLayoutManager);
            android.view.WindowManager wm = (android.view.WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            // The popup takes six tenths of the display height, in integer steps. For example,
            // y=1920 gives 1920/10*6 = 1152 px.
            mPopupWindow_Question = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, point.y / 10 * 6);
        } else {
            // Reuse: only the text and icons change. The adapter and listeners from the first call
            // stay in place.
            if (view != null) {
                TextView rightText = (TextView) view.findViewById(R.id.right_tv);
                TextView errortext = (TextView) view.findViewById(R.id.wrong_tv);
                TextView totalnum = (TextView) view.findViewById(R.id.totalnum_tv);
                final TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);
                final ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);
                TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
                tv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));

                if (isCollect) {
                    collect_tv.setText("已收藏");
                    collect_iv.setImageResource(R.mipmap.collect);
                } else {
                    collect_tv.setText("收藏");
                    collect_iv.setImageResource(R.mipmap.nocollect);
                }
                int correctTotal = 0;
                int errorTotal = 0;
                for (int i = 0; i < wenMangTiKuList.size(); i++) {
                    if (!wenMangTiKuList.get(i).getXzda().isEmpty()) {
                        if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                            correctTotal++;
                        } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                            errorTotal++;
                        }
                    }
                }
                rightText.setText(correctTotal + "");
                errortext.setText(errorTotal + "");
                totalnum.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            }
        }

        // Scrolls the grid to the current question and marks it before the popup is shown.
        gridLayoutManager.scrollToPosition(currentAllPosition);
        questionListViewAdapter.setCurrentPosition(currentAllPosition);
        questionListViewAdapter.notifyDataSetChanged();
        mPopupWindow_Question.setFocusable(true);
        mPopupWindow_Question.setOutsideTouchable(true);
        mPopupWindow_Question.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow_Question.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_Question.setAnimationStyle(R.style.MyExamTheme);
        // The popup is focusable and outside-touchable with an empty background drawable, so a
        // touch outside it dismisses it and the dismiss listener restores the dim.
        mPopupWindow_Question.showAtLocation((View) findViewById(R.id.view_bottom), Gravity.BOTTOM, 0, 0);
        dimBackground(1f, .3f);
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBackground(.3f, 1f);
            }
        });
    }

    /**
     * Parses the raw chapter JSON on every call and returns "chapterName    name" for the first
     * matching id, or "" when none matches.
     */
    private String getChapterInfo(String chapterId) {
        String json = DBController.readTextFileFromRawResourceId(KaoLaMNTiKuActivity.this, R.raw.chapter);
        Gson gson = new Gson();
        ChapterListBean chapterListBeans = gson.fromJson(json, ChapterListBean.class);
        List<Chapter> chapterlist = chapterListBeans.getList();
        for (int i = 0; i < chapterlist.size(); i++) {
            if (chapterId.equals(chapterlist.get(i).getId())) {
                return chapterlist.get(i).getChapterName() + "    " + chapterlist.get(i).getName();
            }
        }
        return "";
    }

    private SectionsPagerAdapter mSectionsPagerAdapter;


    /**
     * 初始化题目翻页
     */
    private void initSelectList() {
        // The adapter holds a reference to wenMangTiKuList itself, not a copy, so changes to items
        // are seen the next time a page is built.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), wenMangTiKuList);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Sets each page-turn animation to 500 ms.
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 500);     //进行ViewSpeed配置  500为一个翻页的时间
    }

    /**
     * Builds a fragment per question and forwards the fragment's answer callbacks to the activity.
     * It also records which fragment is current so the activity can reach it.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements WenMangExamFragment.OnRadioButtonClicked, WenMangExamFragment.OnButtonClicked {
        private List<WenMangTiKu> wenMangTiKuList;

        public SectionsPagerAdapter(final FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);
            this.wenMangTiKuList = wenMangTiKuList;
        }

        /**
         * Creates a new fragment for the position. Options are stored back on the shared item as
         * [letter, text] pairs before the item is handed to the fragment.
         */
        @Override
        public WenMangExamFragment getItem(int position) {
            WenMangExamFragment enmangexamfragment = new WenMangExamFragment(KM);
            enmangexamfragment.setPosition(position);
            enmangexamfragment.setIsShowJX(isShowJX);
            WenMangTiKu wenMangTiKu_ = wenMangTiKuList.get(position);
            ArrayList<String[]> List_dati = new ArrayList<>();
            // optionType 0 gives two choices, A and B. Any other value gives A to D; options E to
            // H are never offered on a page.
            if (wenMangTiKu_.getOptionType() == 0) {
                List_dati.add(new String[]{"A", wenMangTiKu_.getOptionA()});
                List_dati.add(new String[]{"B", wenMangTiKu_.getOptionB()});
            } else {
                List_dati.add(new String[]{"A", wenMangTiKu_.getOptionA()});
                List_dati.add(new String[]{"B", wenMangTiKu_.getOptionB()});
                List_dati.add(new String[]{"C", wenMangTiKu_.getOptionC()});
                List_dati.add(new String[]{"D", wenMangTiKu_.getOptionD()});
            }
            wenMangTiKu_.setArray_Answer(List_dati);
            enmangexamfragment.setWenMangTiKu(wenMangTiKu_);

            enmangexamfragment.setOnRadioButtonClick(this);
            enmangexamfragment.setOnButtonClicked(this);
            return enmangexamfragment;
        }

        @Override
        public int getCount() {
            return wenMangTiKuList.size();
        }

        /**
         * Nulls the base adapter's "states" array, so the saved pager state keeps no fragment
         * states and pages are rebuilt from wenMangTiKuList.
         */
        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
            }
            return bundle;
        }

        /**
         * Keeps wenMangExamFragment pointing at the page now on screen. dealButtonClicked and
         * onPageSelected act on this fragment, so it is only valid after the pager has set a
         * primary item.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            wenMangExamFragment = (WenMangExamFragment) object;
            wenMangExamFragment.setWenMangTiKu(wenMangTiKuList.get(position));
            wenMangExamFragment.setIsShowJX(isShowJX);
        }

        @Override
        public void onRadioButtonClicked(int type, String xzda, final int position) {
            dealResult(type, xzda, position);
        }

        @Override
        public void onButtonClicked() {
            dealButtonClicked();
        }
    }

    /**
     * submit_tv, and back when something has been answered, both open the result summary dialog.
     * The current-number, correct and wrong areas all open the same answer-sheet popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_tv:
                showErrorExceedTen();
                break;
            case R.id.last_question_rl:
                if (currentAllPosition > 0) {
                    mViewPager.setCurrentItem(currentAllPosition - 1);
                } else {
                    SuperToast.showShortMessage("这是第一题");
                }
                break;
            case R.id.next_question_rl:
                // An empty list makes size()-1 equal -1, which never matches, so the pager is
                // asked for item 1.
                if (currentAllPosition == (wenMangTiKuList.size() - 1)) {
                    SuperToast.showShortMessage("已经是最后一题！");
                } else {
                    mViewPager.setCurrentItem(currentAllPosition + 1);
                }
                break;
            case R.id.current_num_rl:
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.correct_rl:
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.error_rl:
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.jiexi_rl:
                analyze();
                break;
            case R.id.zhinan_layout:
                SharePreferencesUtils.putInt(this, "ztzhinan", 1);
                zhinan_layout.setVisibility(View.GONE);
                break;
            // Leaves immediately when nothing was answered; otherwise the summary dialog is shown
            // first.
            case R.id.titleback_img:
                if (practicedQuestionIds.size()>0){
                    showErrorExceedTen();
                }else {
                    finish();
                }
                break;
            case R.id.collect_rl:
                collect();
                break;
            default:
                break;
        }
    }

    //提交按钮被点击
    private void uploadExamResult() {
        // Shows a confirm dialog with the total and answered counts. Confirm sets upResult, so
        // submitTikuQuestion ends on the result screen.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("总共" + wenMangTiKuList.size() + "题，" + "完成" + (correct_num + error_num) + "题" + "确定交卷吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                upResult = true;
                submitTikuQuestion();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Sends the score and counts to ExamSimulationResultActivity and closes this screen.
     */
    private void uploadResult(String beginTime, String endTime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int sum = wenMangTiKuList.size();
        // Example: 100 questions, 80 right, 5 wrong gives 15 unanswered.
        int notTotal = sum - correct_num - error_num;
        int score = 0;
        // A list of exactly 100 scores 1 point per correct answer; any other size scores 2. For
        // example, 45 correct out of 50 gives 90.
        if (sum == 100) {
            score = correct_num * 1;
        } else {
            score = correct_num * 2;
        }
        Intent intent = new Intent();
        intent.setClass(this, ExamSimulationResultActivity.class);
        intent.putExtra(flag_Select_KM_Type, KM);
        intent.putExtra(flag_Select_CX_Type, CX);
        intent.putExtra(flag_KSCJ, score);
        intent.putExtra(flag_KSSJ, beginTime);
        intent.putExtra(flag_JSSJ, endTime);
        intent.putExtra("right_num", correct_num + "");
        intent.putExtra("wrong_num", error_num + "");
        intent.putExtra("surplus_num", notTotal + "");
        startActivity(intent);
        finish();
    }

    /**
     * Compares current counts against the load-time baseline. It finishes straight away when no
     * new answers exist; otherwise it shows how many were answered, right and wrong in this
     * session before submitting.
     */
    private void showSuccess() {
        int total = correct_num + error_num;
        if (total - last_correct_num - last_error_num == 0) { //在刷新后的页面没有做题 直接退出 不用弹窗确认
            finish();
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("本次共答" + (total - last_correct_num - last_error_num) + "道题，对" + (correct_num - last_correct_num) + "道题，" + "错" + (error_num - last_error_num) + "道题");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    submitTikuQuestion();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Saves this attempt as a local TiKuRecord, then either opens the result screen (upResult
     * true) or finishes.
     */
    private void submitTikuQuestion() {
        endDateTime = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String beginTime = simpleDateFormat.format(beginDateTime);
        String endTime = simpleDateFormat.format(endDateTime);
        // Formatting and then re-parsing both dates drops the milliseconds, so start, end and
        // duration are in whole seconds.
        long beginDate = 0;
        long endDate = 0;
        try {
            beginDate = simpleDateFormat.parse(beginTime).getTime();
            endDate = simpleDateFormat.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TiKuRecord record = new TiKuRecord();
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        String mSchoolCode = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
        record.setUsername(mobile);
        record.setSubject(KM);
        record.setPracticeType(TiKuRecord.SIMULATION);
        record.setSchoolId(mSchoolCode);
        record.setQuestionType(CX);
        record.setQuestionNum(practicedQuestionIds.size());

        // The millisecond difference is cast to int before dividing. For example, 10:00:00 to
        // 10:12:30 is 750000 ms, stored as "750".
        record.setPracticeTime((int) (endDate - beginDate) / 1000 + "");
        if (correctQuestionIds.size() > 0) {
            record.setCorrectQuestionIds(correctQuestionIds);
        }
        if (incorrectQuestionIds.size() > 0) {
            // Wrong-answer ids go into the record only when wrong-answer saving is "yes". Correct
            // and practiced ids are stored whenever they are non-empty.
            if ("yes".equals(saveError)) {
                record.setIncorrectQuestionIds(incorrectQuestionIds);
            }

        }
        if (practicedQuestionIds.size() > 0) {
            record.setPracticedQuestionIds(practicedQuestionIds);
        }
        record.setStartTime(beginDate + "");
        record.setEndTime(endDate + "");
        record.setSynchronization("false");

        // Uses the same scoring as uploadResult. 90 or more is recorded as "success" and anything
        // lower as "failure"; for example, 89 correct out of 100 fails.
        int score = 0;
        if (wenMangTiKuList.size() == 100) {
            score = correct_num * 1;
        } else {
            score = correct_num * 2;
        }
        if (score > 90 || score == 90) {
            record.setScore(score + "");
            record.setResult("success");
        } else {
            record.setScore(score + "");
            record.setResult("failure");
        }
        DBController.getInstance(this).insertTiKuRecord(record);
        if (upResult) {
            uploadResult(beginTime, endTime);
        } else {
            finish();
        }
    }

    /**
     * Shows the current page's explanation by finding the views tagged "page"+position and
     * "scroll"+position in the pager and scrolling that ScrollView to the bottom. It does nothing
     * when the page view is not found.
     */
    private void analyze() {
        if (mViewPager.findViewWithTag("page" + currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            ((ScrollView) mViewPager.findViewWithTag("scroll" + currentAllPosition)).fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    /**
     * Grid item tapped: close the popup and jump to that question. onPageSelected then updates the
     * counter and favourite state.
     */
    @Override
    public void onClicked(int position) {
        mPopupWindow_Question.dismiss();
        mViewPager.setCurrentItem(position);
    }

    /**
     * Drags the touched view by the raw pointer movement since the last event, keeping it inside
     * the screen bounds. It returns true, so it consumes every event it receives.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The movement is measured from the previous event, not from ACTION_DOWN, so each
                // MOVE adds only the step since the last one.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int left = view.getLeft() + dx;
                int top = view.getTop() + dy;
                int right = view.getRight() + dx;
                int bottom = view.getBottom() + dy;
                // Each clamp keeps the view's size. It pins one edge and derives the opposite edge
                // from getWidth() or getHeight().
                if (left < 0) {
                    left = 0;
                    right = left + view.getWidth();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - view.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + view.getHeight();
                }
                // The bottom limit is screenHeight-300, which is 450 px above the display bottom
                // given the 150 px taken off in init.
                if (bottom > screenHeight - 300) {
                    bottom = screenHeight - 300;
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(mTouchStartX - lastX) < 1.5) {
                    Math.abs(mTouchStartY - lastY);
                }
                // Clears the drag start point so the next ACTION_DOWN begins a new gesture.
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        return true;
    }

    /**
     * Judges the current page's stored selection against the key, then tells the current fragment
     * the correct answer. It relies on setPrimaryItem having set wenMangExamFragment.
     */
    private void dealButtonClicked() {
        int currentPosition = this.currentAllPosition;
        String result = wenMangTiKuList.get(currentPosition).getXzda();
        result = getSortString(result);
        String answer = wenMangTiKuList.get(currentPosition).getAnswer();   //正确答案
        judgeError(result, answer, currentPosition);
        wenMangExamFragment.setData(answer);
    }

    /**
     * Stores the chosen answer on the item before any judgement, so the popup and recounts see it
     * even when no verdict is given.
     */
    private void dealResult(int type, String xzda, final int position) {
        String rightAnswer = wenMangTiKuList.get(position).getAnswer();   //正确答案
        wenMangTiKuList.get(position).setXzda(xzda);
        if (type != 2) { //type为2时只保存所选答案 不判断对错
            judgeError(xzda, rightAnswer, position);
        }
    }

    /**
     * Compares a selection with the key in sorted, bracketed form: an answer key "CAB" becomes
     * "[A, B, C]" through getSortString. A mismatch marks "F", bumps error_num and may save the
     * question locally; a match marks "T". Either way the question id is added to the id lists,
     * then the auto-advance message is posted.
     */
    private void judgeError(String xzda, String rightAnswer, final int position) {
        if (!xzda.equals(getSortString(rightAnswer))) {//判断选中answer 是否与正确answer 一致  answer按照字符顺序排序
            wenMangTiKuList.get(position).setTureOrFalse("F");
            error_num += 1;
            error_num_tv.setText(error_num + "");
            // The local wrong-answer copy is keyed by user id, KM and CX and stamped with the
            // current time in milliseconds.
            if ("yes".equals(saveError)) {
                String time = System.currentTimeMillis() + ""; //时间戳
                WenMangTiKuError kaolatiku1 = tiKuToTiKuError(wenMangTiKuList.get(position), userId, "0", time);
                DBController.getInstance(this).insertOrReplaceError(kaolatiku1, userId, KM, CX);//本地保存一份  区分用户id
            }
            incorrectQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");

            // The summary dialog appears when error_num reaches exactly 11 for KM "1" or 6 for KM
            // "4". It is an equality test, so it fires once as the count passes that value.
            if ("1".equals(KM)) {
                if (error_num == 11) {
                    showErrorExceedTen();
                }
            } else if ("4".equals(KM)) {
                if (error_num == 6) {
                    showErrorExceedTen();
                }
            }
        } else {
            correct_num += 1;
            correct_num_tv.setText(correct_num + "");
            wenMangTiKuList.get(position).setTureOrFalse("T");
            correctQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");


        }

        // Recounts verdicts over the whole list. If a question was judged more than once, the
        // counters and this recount can differ.
        int correctTotal = 0;
        int errorTotal = 0;
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            if (!wenMangTiKuList.get(i).getXzda().isEmpty()) {
                if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                    correctTotal++;
                } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                    errorTotal++;
                }
            }
        }
        // When they differ, the labels show the recount but correct_num and error_num keep their
        // values, which scoring still uses.
        if (correct_num + error_num != correctTotal + errorTotal) {
            correct_num_tv.setText(correctTotal + "");
            error_num_tv.setText(errorTotal + "");
        }

        // Any exception from posting the message is discarded, so the toast check below still
        // runs.
        try {
            delay(position);
        } catch (Exception e) {
        }
        // currentAllPosition is read here rather than the answered position, so the toast follows
        // the page on screen.
        if ((wenMangTiKuList.size() - 1) == currentAllPosition) {
            Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the score summary dialog from the id lists rather than the counters. Its confirm
     * button sets upResult and submits; cancel only closes it.
     */
    private void showErrorExceedTen() {
        View view=LayoutInflater.from(KaoLaMNTiKuActivity.this).inflate(R.layout.simulation_notice_dialog,null);
    final Dialog dialog=new Dialog(KaoLaMNTiKuActivity.this);
        dialog.addContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvResult = (TextView) view.findViewById(R.id.tvResult);
        ImageView ivResult = (ImageView) view.findViewById(R.id.ivResult);
        TextView tv_answerNum = (TextView) view.findViewById(R.id.tv_answerNum);
        TextView tv_noAnswerNum = (TextView) view.findViewById(R.id.tv_noAnswerNum);
        TextView tv_score = (TextView) view.findViewById(R.id.tv_score);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_answerNum.setText(incorrectQuestionIds.size() + "");
        // The expected total comes from KM, not the loaded list size: 100 for "1" and 50
        // otherwise. Unanswered is floored at 0; for example, 50 - 12 practiced gives 38.
        int sum = KM.equals("1") ? 100 : 50;
        int noAnsNum = Math.max(sum - practicedQuestionIds.size(), 0);
        tv_noAnswerNum.setText(noAnsNum + "");
        // Example: KM "4" with 46 correct gives 92, which passes the 90 mark and switches the
        // dialog to the pass styling.
        int scorenum = KM.equals("1") ? correctQuestionIds.size() : correctQuestionIds.size() * 2;
        tv_score.setText(scorenum + "");

        if (scorenum >= 90) {
            tvResult.setText("成绩合格");
            tvResult.setTextColor(Color.parseColor("#ff2bc517"));
            tv_answerNum.setTextColor(Color.parseColor("#ff2bc517"));
            ivResult.setImageResource(R.mipmap.moni_success);
            tv_cancel.setTextColor(Color.parseColor("#ff2bc517"));
            tv_cancel.setBackgroundResource(R.drawable.bg_17_fffffff_2bc517);
            tv_sure.setBackgroundResource(R.drawable.bg_17_2bc517);
        }
        tv_cancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
                upResult = true;
                submitTikuQuestion();
            }
        });
        dialog.show();
    }

    /**
     * Copies a question's fields into a WenMangTiKuError owned by userId, with the given typeTiku
     * and time string, for the local wrong-answer table.
     */
    private WenMangTiKuError tiKuToTiKuError(WenMangTiKu wenMangTiKu, String userId, String tiKuType, String time) {
        WenMangTiKuError enMangTiKuError = new WenMangTiKuError();
        enMangTiKuError.setUserId(userId);
        enMangTiKuError.setTypeTiku(tiKuType);
        enMangTiKuError.setTime(time);
        enMangTiKuError.setAsk_img(wenMangTiKu.getAsk_img());
        enMangTiKuError.setExplain_(wenMangTiKu.getExplain_());
        enMangTiKuError.setQuestionId(wenMangTiKu.getQuestionId());
        enMangTiKuError.setQuestion(wenMangTiKu.getQuestion());
        enMangTiKuError.setMediaContent(wenMangTiKu.getMediaContent());
        enMangTiKuError.setContent_type(wenMangTiKu.getContent_type());
        enMangTiKuError.setSubject(wenMangTiKu.getSubject());
        enMangTiKuError.setCulture(wenMangTiKu.getCulture());
        enMangTiKuError.setFalse_num(wenMangTiKu.getFalse_num());
        enMangTiKuError.setFree(wenMangTiKu.getFree());
        enMangTiKuError.setOptionA(wenMangTiKu.getOptionA());
        enMangTiKuError.setOptionB(wenMangTiKu.getOptionB());
        enMangTiKuError.setOptionC(wenMangTiKu.getOptionC());
        enMangTiKuError.setOptionD(wenMangTiKu.getOptionD());
        enMangTiKuError.setOptionE(wenMangTiKu.getOptionE());
        enMangTiKuError.setOptionF(wenMangTiKu.getOptionF());
        enMangTiKuError.setOptionG(wenMangTiKu.getOptionG());
        enMangTiKuError.setOptionH(wenMangTiKu.getOptionH());
        enMangTiKuError.setAnswer(wenMangTiKu.getAnswer());
        enMangTiKuError.setKey_words(wenMangTiKu.getKey_words());
        enMangTiKuError.setList(wenMangTiKu.getList());
        enMangTiKuError.setMovie_url(wenMangTiKu.getMovie_url());
        enMangTiKuError.setAudio_url(wenMangTiKu.getAudio_url());
        enMangTiKuError.setTitle(wenMangTiKu.getTitle());
        enMangTiKuError.setMediaType(wenMangTiKu.getMediaType());
        enMangTiKuError.setOptionType(wenMangTiKu.getOptionType());
        enMangTiKuError.setType_(wenMangTiKu.getType_());
        enMangTiKuError.setChapterId(wenMangTiKu.getChapterId());
        enMangTiKuError.setDifficulty(wenMangTiKu.getDifficulty());
        enMangTiKuError.setIdNumber(wenMangTiKu.getIdNumber());
        enMangTiKuError.setLabel_(wenMangTiKu.getLabel_());
        enMangTiKuError.setMediaHeight(wenMangTiKu.getMediaHeight());
        enMangTiKuError.setMediaWidth(wenMangTiKu.getMediaWidth());
        enMangTiKuError.setFalseCount(wenMangTiKu.getFalseCount());
        enMangTiKuError.setTrueCount(wenMangTiKu.getTrueCount());
        enMangTiKuError.setWrongRate(wenMangTiKu.getWrongRate());
        enMangTiKuError.setCityId(wenMangTiKu.getCityId());
        enMangTiKuError.setCityName(wenMangTiKu.getCityName());
        return enMangTiKuError;
    }


    /**
     * Queues message what=1 carrying the answered position. MyHandler uses that position to check
     * the user has not moved before advancing.
     */
    private void delay(int position) {
        Message message = handler.obtainMessage();
        message.what = 1;
        message.arg1 = position;
        handler.sendMessageDelayed(message, delaySendTime);
    }

    /**
     * Sorts the characters and formats them with Arrays.toString. For example, "DB" becomes "[B,
     * D]" and "" becomes "[]". Both sides of the comparison in judgeError must go through this
     * format to match.
     */
    private String getSortString(String s) {
        char[] chars = s.toCharArray();
        Arrays.sort(chars);
        return Arrays.toString(chars);
    }

    /**
     * 相邻两个Fragment 左右滑动立马会调用
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Needs at least two scroll callbacks at the same page before it treats a settled position
        // on the last page as an over-scroll and toasts. isStart blocks repeat toasts until the
        // pager goes idle.
        if (lastPositionList.size() >= 2) {
            if (!isStart) {
                if (position == wenMangTiKuList.size() - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                    Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                    lastPositionList.clear();
                    isStart = true;
                }
            }
        } else {
            lastPositionList.add(position);
        }

        if (position != currentAllPosition) {    //position在跳转过程中 先是保持不变 当滑动到一定程度会跳转到相邻位置不会停留在原来位置很久
            lastPositionList.clear();
        }
        // A settled offset of 0 at position 0 counts as pushing past the first question. The toast
        // shows once per gesture.
        if (!isStart) {
            if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                Toast.makeText(this, "当前为第一题", Toast.LENGTH_SHORT).show();
                isStart = true;
            }
        }
        // Disables the previous and next buttons while a page is mid-transition (offset strictly
        // between 0 and 1), so a tap cannot start a second page change during the animation.
        if (positionOffset == 0 || positionOffset == 1) {
            last_question_rl.setClickable(true);
            next_question_rl.setClickable(true);
        } else {
            last_question_rl.setClickable(false);
            next_question_rl.setClickable(false);
        }
    }

    /**
     * 跳转完毕才调用
     */
    @Override
    public void onPageSelected(int position) {
        // This value is what MyHandler, the buttons, the popup and collect() all read as the
        // current question.
        this.currentAllPosition = position;
        if (wenMangExamFragment != null) {
            if (!wenMangExamFragment.isSelect()) {
                wenMangExamFragment.clearGroup();
            }
        }
        // Refreshes the favourite button and isCollect from the database for the newly shown
        // question.
        buttonCollectChange(wenMangTiKuList.get(position).getQuestionId());
        current_num_tv.setText((position + 1) + "/" + wenMangTiKuList.size());
    }

    /**
     * State 0 is ViewPager.SCROLL_STATE_IDLE.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {//空闲状态则 确定isStart为false  后续进行判断
            isStart = false;
        }
    }

    /**
     * The volume keys change the music stream with the system volume UI shown and are consumed.
     * Back is also consumed and handled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {// 调低声音
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {// 调高声音
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 201 is set before any branch, so it applies however this screen later
            // closes.
            setResult(201);
            // While the question bank is still loading, back only shows a wait message.
            if (empty_view.isLoading()) {
                SuperToast.showShortMessage("正在加载题库,请稍等...");
            } else {
                if (practicedQuestionIds.size() > 0) {
                    showErrorExceedTen();
                } else {
                    finish();
                }

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Starts the app's timing helper on each resume. finish() stops it, so any exit that goes
     * through finish() ends the timing.
     */
    @Override
    public void onResume() {
        super.onResume();
        TimingUtils.startTiming("3", this);
    }

    /**
     * After the first pause, onStart restarts the countdown through the delayed 2-second path.
     */
    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    public void finish() {
        TimingUtils.stopTiming();
        super.finish();
    }

    /**
     * Stops the countdown only when the whole app is no longer foreground. The remaining time is
     * saved as text first so onStart can resume from it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isCurrentRunningForeground = isRunningForeground();
        if (!isCurrentRunningForeground) {
            Debug.debugByTag("cur", ">>>>>>>>>>>>>>>>>>>切到后台 activity process");
            curKMTime = examTime.getText().toString();
            examTime.setCando(false);//不可执行  下次可执行需要再次调用 带时间
        }
    }

    /**
     * Releases the list, adapters, popup and audio manager, resets the static isShowJX, swaps in
     * an empty layout and unbinds the ButterKnife views, which nulls the bound fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        wenMangTiKuList.clear();
        mSectionsPagerAdapter = null;
        mAudioManager = null;
        mPopupWindow_Question = null;
        questionListViewAdapter = null;
        isShowJX = false;
        setContentView(R.layout.view_null);
        ButterKnife.unbind(this);
    }

    /**
     * Returns true when a running process with foreground importance has this application's
     * process name.
     */
    public boolean isRunningForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        String currentPackageName = this.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(currentPackageName)) {
                Debug.debugByTag("cur", "EntryActivity isRunningForeGround");
                return true;
            }
        }
        Debug.debugByTag("cur", "EntryActivity isRunningBackGround");
        return false;
    }

    @Override
    public void Time(String s) {

    }

    @Override
    public void TimeOver() {
    }

    /**
     * 收藏功能
     */
    private void collect() {
        // The first favourite action ever (tracked by the "isFirstCollect" preference) also shows
        // a hint dialog.
        boolean isFirstCollect = SharePreferencesUtils.getBoolean(this, "isFirstCollect", true);
        if (isFirstCollect) {//第一次收藏 弹出提示框
            SharePreferencesUtils.putBoolean(this, "isFirstCollect", false);
            showCollect();
        }

        Long questionId = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        WenMangTiKuCollect wenMangTiKuCollect = tiKuToTiKuCollect(wenMangTiKuList.get(currentAllPosition));
        // isCollect drives the direction: remove when set, add when not. The database is checked
        // first, so a mismatch between isCollect and the database changes nothing.
        if (isCollect) {
            if (DBController.getInstance(this).isCollection(questionId)) {
                DBController.getInstance(this).deleteCollection(questionId);
                setButtonNoCollect();
            }
        } else {
            if (!DBController.getInstance(this).isCollection(questionId)) {//该行数据不存在 才能进行插入
                DBController.getInstance(this).insertCollection(KM, wenMangTiKuCollect.getType_(), wenMangTiKuCollect.getQuestionId());
                setButtonCollect();
            }
        }
    }

    /**
     * Keeps isCollect in step with the bottom favourite button's icon and label. collect() and the
     * popup read this flag.
     */
    private void setButtonCollect() {
        collectIv.setImageResource(R.mipmap.collect);
        collectTv.setText("已收藏");
        isCollect = true;
    }

    private void setButtonNoCollect() {
        collectIv.setImageResource(R.mipmap.nocollect);
        collectTv.setText("收藏");
        isCollect = false;
    }


    /**
     * Reads the stored favourite state for the question and updates the button and isCollect to
     * match.
     */
    private void buttonCollectChange(Long questionId) {
        if (DBController.getInstance(this).isCollection(questionId)) {
            setButtonCollect();
        } else {
            setButtonNoCollect();
        }

    }

    /**
     * One-time hint shown from collect() on the first favourite.
     */
    private void showCollect() {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您刚收藏的题目,可以在[练习-错题收藏]中查看");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Copies a question into a WenMangTiKuCollect. collect() uses only its Type_ and QuestionId
     * when inserting.
     */
    private WenMangTiKuCollect tiKuToTiKuCollect(WenMangTiKu WenMangTiKu) {
        WenMangTiKuCollect enMangTiKuCollect = new WenMangTiKuCollect();
        enMangTiKuCollect.setTypeTiku(WenMangTiKu.getTypeTiku());
        enMangTiKuCollect.setAsk_img(WenMangTiKu.getAsk_img());
        enMangTiKuCollect.setExplain_(WenMangTiKu.getExplain_());
        enMangTiKuCollect.setQuestionId(WenMangTiKu.getQuestionId());
        enMangTiKuCollect.setQuestion(WenMangTiKu.getQuestion());
        enMangTiKuCollect.setMediaContent(WenMangTiKu.getMediaContent());
        enMangTiKuCollect.setContent_type(WenMangTiKu.getContent_type());
        enMangTiKuCollect.setSubject(WenMangTiKu.getSubject());
        enMangTiKuCollect.setCulture(WenMangTiKu.getCulture());
        enMangTiKuCollect.setFalse_num(WenMangTiKu.getFalse_num());
        enMangTiKuCollect.setFree(WenMangTiKu.getFree());
        enMangTiKuCollect.setOptionA(WenMangTiKu.getOptionA());
        enMangTiKuCollect.setOptionB(WenMangTiKu.getOptionB());
        enMangTiKuCollect.setOptionC(WenMangTiKu.getOptionC());
        enMangTiKuCollect.setOptionD(WenMangTiKu.getOptionD());
        enMangTiKuCollect.setOptionE(WenMangTiKu.getOptionE());
        enMangTiKuCollect.setOptionF(WenMangTiKu.getOptionF());
        enMangTiKuCollect.setOptionG(WenMangTiKu.getOptionG());
        enMangTiKuCollect.setOptionH(WenMangTiKu.getOptionH());
        enMangTiKuCollect.setAnswer(WenMangTiKu.getAnswer());
        enMangTiKuCollect.setKey_words(WenMangTiKu.getKey_words());
        enMangTiKuCollect.setList(WenMangTiKu.getList());
        enMangTiKuCollect.setMovie_url(WenMangTiKu.getMovie_url());
        enMangTiKuCollect.setAudio_url(WenMangTiKu.getAudio_url());
        enMangTiKuCollect.setTitle(WenMangTiKu.getTitle());
        enMangTiKuCollect.setMediaType(WenMangTiKu.getMediaType());
        enMangTiKuCollect.setOptionType(WenMangTiKu.getOptionType());
        // Type_ is set to the exam's CX instead of the question's own type, so the favourite is
        // filed under the current licence type.
        enMangTiKuCollect.setType_(CX);
        enMangTiKuCollect.setChapterId(WenMangTiKu.getChapterId());
        enMangTiKuCollect.setDifficulty(WenMangTiKu.getDifficulty());
        enMangTiKuCollect.setIdNumber(WenMangTiKu.getIdNumber());
        enMangTiKuCollect.setLabel_(WenMangTiKu.getLabel_());
        enMangTiKuCollect.setMediaHeight(WenMangTiKu.getMediaHeight());
        enMangTiKuCollect.setMediaWidth(WenMangTiKu.getMediaWidth());
        enMangTiKuCollect.setFalseCount(WenMangTiKu.getFalseCount());
        enMangTiKuCollect.setTrueCount(WenMangTiKu.getTrueCount());
        enMangTiKuCollect.setWrongRate(WenMangTiKu.getWrongRate());
        enMangTiKuCollect.setCityId(WenMangTiKu.getCityId());
        enMangTiKuCollect.setCityName(WenMangTiKu.getCityName());
        return enMangTiKuCollect;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
}

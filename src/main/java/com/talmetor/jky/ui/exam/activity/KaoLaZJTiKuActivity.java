/*
 * Runs one chapter-practice session over a list of questions, shown one per page in a ViewPager.
 * The list is restored from an ACache JSON string stored under saveKey, or else built from the
 * local question database, and each item's restored T/F mark seeds the right and wrong counters.
 * Answers come back from each page fragment through SectionsPagerAdapter into dealResult or
 * dealButtonClicked. From there, judgeError updates the marks, the counters, the error table and
 * this session's id lists, and a correct answer queues an advance through MyHandler. A popup grid
 * jumps between questions or clears every mark. On leaving, showSuccess may store a TiKuRecord and
 * open the result screen, and onDestroy saves the position plus the list with selections blanked.
 */
package com.talmetor.jky.ui.exam.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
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

import com.blankj.utilcode.util.BarUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.OnNoDoubleClickListener;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.exam.CommonUtils;
import com.talmetor.jky.ui.exam.adapter.WenMangQuestionListViewAdapter;
import com.talmetor.jky.ui.exam.bean.Chapter;
import com.talmetor.jky.ui.exam.bean.ChapterListBean;
import com.talmetor.jky.ui.exam.contract.KaoLaZJTiKuActivityContract;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.ExamPosition;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKuCollect;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;
import com.talmetor.jky.ui.exam.fragement.WenMangExamFragment;
import com.talmetor.jky.ui.exam.presenter.KaoLaZJTiKuActivityPresenter;
import com.talmetor.jky.ui.exam.utils.DepthPageTransformer;
import com.talmetor.jky.ui.exam.utils.TimingUtils;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KaoLaZJTiKuActivity extends BaseActivity<KaoLaZJTiKuActivityPresenter> implements KaoLaZJTiKuActivityContract, ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, WenMangQuestionListViewAdapter.onItemClick {

    /**
     * Built in initSelectList only after the list has items. The popup's clear action calls it
     * directly, so the popup must not be reachable before then.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Static, so one value is shared by every instance of this activity. Each page fragment
     * receives it when created in getItem and again when made primary. onDestroy resets it to
     * false.
     */
    public static boolean isShowJX = false;
    /**
     * Found by id in init rather than bound. Its page index is the index into wenMangTiKuList.
     */
    private ViewPager mViewPager;

    /**
     * The session's questions in page order. Marks and selections live on the items themselves,
     * and the pager adapter keeps a reference to this same object. loadingTk may swap in a freshly
     * parsed list, which happens before the adapter is built.
     */
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<WenMangTiKu>();
    /**
     * Positions reported by onPageScrolled while the page stays the same. Two entries at the last
     * index trigger the last-question toast. The list is cleared whenever the reported position
     * differs from currentAllPosition.
     */
    private List<Integer> lastPositionList = new ArrayList();
    /**
     * Subject and vehicle type from the intent. Both are written into records, result extras,
     * collections and error rows.
     */
    private String KM = "", CX = "";//保存最终科目及车型信息
    /**
     * Zero-based index of the shown question. It is set in onPageSelected and reset to 0 by the
     * popup's clear action, and the counter text shows it plus one.
     */
    private int currentAllPosition = 0;//当前页数
    /**
     * startTime is set in init. endTime is set only when the result dialog is confirmed, and
     * returnTheoerticalQuestionRecord looks the record up by that same value as text.
     */
    private Long startTime, endTime;//开始时间和结束时间
    /**
     * Either the stored user id or the literal noLogin. It keys the saved position and the error
     * rows.
     */
    private String userId;// 用户id
    /**
     * Key for both the cached JSON list and the saved position, built in onCreate. For example,
     * with no token, category A and chapter 12, the key is NOLOGIN_A_12.
     */
    private String saveKey;//存储做题位置使用
    /**
     * delaySendTime keeps its initial 0 throughout this class, so the advance after a correct
     * answer runs on the next message-loop turn rather than after a pause.
     */
    private int lastPosition = 0, delaySendTime = 0;//上次位置
    /**
     * Set once a first- or last-question toast shows, and cleared when scrolling goes idle. This
     * way each toast appears at most once per settle.
     */
    private boolean isStart; // 不要重复显示提示语
    /**
     * Created in init. It receives the auto-advance messages posted by delay.
     */
    private MyHandler handler;
    /**
     * Taken in init from the context wrapped in attachBaseContext. onKeyDown uses it for the
     * volume keys.
     */
    private AudioManager mAudioManager = null;    //音频管理器，控制声音

    /**
     * screenHeight already subtracts 150 px from the display height, and onTouch subtracts a
     * further 300 px for its bottom bound.
     */
    private int screenWidth, screenHeight;//屏幕的宽高
    /**
     * Raw coordinates of the previous touch event. onTouch computes each move delta against them.
     */
    private int lastX, lastY;//上一次的坐标
    /**
     * Raw coordinates at ACTION_DOWN, reset to 0 on ACTION_UP.
     */
    private int mTouchStartX, mTouchStartY;//是否点击事件控制

    /**
     * Built lazily on the first showPopWindow call and reused afterwards. onClicked and the clear
     * action dismiss it.
     */
    private PopupWindow mPopupWindow_Question = null;
    /**
     * Content view of the popup, kept so later shows can find and refresh its text views.
     */
    private View view;
    /**
     * Six columns per row in the popup grid. It is kept across shows so scrollToPosition can bring
     * the current question into view.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
    /**
     * Shares the activity's list through setResult_Selects and reports taps to onClicked.
     */
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter();
    /**
     * The three id lists grow by one entry per judged answer. A question answered several times
     * therefore appears several times, and getPracticeTotalNum removes duplicates when it totals
     * across records.
     */
    private List<String> correctQuestionIds = new ArrayList<>();// 本次答对的题目的id list
    private List<String> incorrectQuestionIds = new ArrayList<>();// 本次答错的题目的id list
    private List<String> practicedQuestionIds = new ArrayList<>();// 本次练过的题目的id list
    /**
     * error_num and correct_num count the questions currently marked F and T, and are the numbers
     * shown. The *_count pair starts at the restored totals and rises on every judgement, while
     * the last_* pair keeps the restored totals. For example: 3 right and 1 wrong restored, then 2
     * right and 1 wrong judged, gives counts 5 and 2. showSuccess then reports 5 + 2 - 3 - 1 = 3
     * answers.
     */
    private int error_num = 0;
    private int correct_num = 0;
    private int error_num_count = 0;
    private int correct_num_count = 0;
    private int last_error_num = 0;
    private int last_correct_num = 0;

    /**
     * Category string from the intent. It becomes the middle part of saveKey.
     */
    String fenleiAcacheStr = "";//获取父页面传过来的标识
    /**
     * Chapter whose questions are loaded. It is also stored as the record's special type and used
     * in the total-count query.
     */
    private String chapterId;//章节id
    /**
     * Set in init before getQuestion runs. loadingTk reads the list through it and onDestroy
     * writes it back.
     */
    ACache mAcache = null;

    /**
     * The fragment last passed to setPrimaryItem. dealButtonClicked hands it the answer, and
     * onPageSelected clears its selection styling.
     */
    private WenMangExamFragment wenMangExamFragment;

    /**
     * Stored guide flag: 0 shows the guide overlay, and tapping the overlay stores 1 so it stays
     * hidden afterwards.
     */
    int ztTag;
    @Bind(R.id.last_question_rl)
    RelativeLayout last_question_rl;
    @Bind(R.id.next_question_rl)
    RelativeLayout next_question_rl;
    @Bind(R.id.current_num_rl)
    RelativeLayout current_num_rl;
    @Bind(R.id.correct_rl)
    RelativeLayout correct_rl;
    @Bind(R.id.error_rl)
    RelativeLayout error_rl;
    @Bind(R.id.current_num_tv)
    TextView current_num_tv;
    @Bind(R.id.correct_num_tv)
    TextView correct_num_tv;
    @Bind(R.id.error_num_tv)
    TextView error_num_tv;
    @Bind(R.id.zhinan_layout)
    RelativeLayout zhinan_layout;
    @Bind(R.id.jiexi_rl)
    RelativeLayout mJiexi_rl;
    @Bind(R.id.empty_view)
    EmptyLayout empty_view;
    @Bind(R.id.shadowView)
    ImageView shadowView;
    @Bind(R.id.collect_iv)
    ImageView collectIv;
    @Bind(R.id.collect_tv)
    TextView collectTv;
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;

    /**
     * Intent extra keys for the subject and vehicle type. goResultActivity reuses them for the
     * result screen.
     */
    private String flag_Select_KM_Type = "KM_Type";//科目的intent标识
    private String flag_Select_CX_Type = "CX_Type";//车型的intent标识

    /**
     * Collect state of the current question. It is refreshed from the database on each page change
     * and flipped by setButtonCollect and setButtonNoCollect.
     */
    private boolean isCollect;//标示是否收藏


    @Override
    protected int getLayoutId() {
        return R.layout.wenmang_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Status bar set to light mode with a white background, so its icons stay readable.
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        Intent intent = getIntent();
        // Any of these extras may be absent, and a missing one becomes part of saveKey as the text
        // null.
        fenleiAcacheStr = intent.getStringExtra("fenleiAcacheStr");
        chapterId = intent.getStringExtra("chapterId");
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);

        // 保存在本地的位置
        if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            // The identity part of saveKey is NOLOGIN without a token, otherwise the phone number,
            // falling back to the user id when no phone is stored. A different login therefore
            // gets its own cached list and position.
            saveKey = "NOLOGIN" + "_" + fenleiAcacheStr + "_" + chapterId;
        } else {
            String phoneNumber = SharePreferencesUtils.getString(CustomeString.MOBILE);
            if (StringUtils.isEmpty(phoneNumber)) {
                saveKey = SharePreferencesUtils.getString(CustomeString.USER_ID) + "_" + fenleiAcacheStr + "_" + chapterId;
            } else {
                saveKey = phoneNumber + "_" + fenleiAcacheStr + "_" + chapterId;
            }
        }
        // init must come first because it creates the handler, mAcache and the pager, all of which
        // getQuestion and its callees use.
        init();
        getQuestion();
    }

    @Override
    public void initPresenter() {
        this.mPresenter.setVM(this);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    private void init() {
        // The title bar's back icon follows the hardware back key rule: the result dialog appears
        // only when this session judged something, otherwise the activity simply finishes.
        new TitleBarQuestions(this).setTitleText("章节练习").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (practicedQuestionIds.size() > 0) {
                    showSuccess();
                } else {
                    finish();
                }
            }
        });
        handler = new MyHandler(this);
        // Session timing starts here. endTime - startTime later gives the practice duration.
        startTime = System.currentTimeMillis();
        ztTag = SharePreferencesUtils.getInt(this, "ztzhinan", 0);
        if (ztTag == 0) {
            this.zhinan_layout.setVisibility(View.VISIBLE);
        } else {
            this.zhinan_layout.setVisibility(View.GONE);
        }
        zhinan_layout.setOnClickListener(this);
        mAcache = ACache.get(this);
        // userId is separate from saveKey's identity part: it stays noLogin, or the user id, even
        // when a phone number is stored.
        if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            userId = "noLogin";
        } else {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        }

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side alive. FragmentStatePagerAdapter destroys other pages and
        // rebuilds them through getItem when they return.
        mViewPager.setOffscreenPageLimit(1);
        // The first argument draws later pages behind earlier ones, as the transformer expects.
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 150;
        // Every one of these taps goes to onClick, which dispatches on the view id.
        last_question_rl.setOnClickListener(this);
        next_question_rl.setOnClickListener(this);
        current_num_rl.setOnClickListener(this);
        correct_rl.setOnClickListener(this);
        error_rl.setOnClickListener(this);
        mJiexi_rl.setOnClickListener(this);
        collectRl.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Unbinding comes right after super, so bound views are null for the rest of this method.
        // The steps below touch only data, the cache and the database.
        super.onDestroy();
        ButterKnife.unbind(this);
        // Must run before the list is cleared, because saveLastPosition compares the index with
        // the list size.
        saveLastPosition(currentAllPosition);
        Gson gson = new Gson();
        // Selections are blanked before caching, but T/F marks are kept. The next session
        // therefore restores its counters but shows no chosen options.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            wenMangTiKuList.get(i).setXzda("");
        }
        String result = gson.toJson(wenMangTiKuList);
        mAcache.put(saveKey, result);
        wenMangTiKuList.clear();
        mSectionsPagerAdapter = null;
        mAudioManager = null;
        mPopupWindow_Question = null;
        questionListViewAdapter = null;
        // Resetting the static flag prevents the next instance from starting with explanations
        // shown.
        isShowJX = false;
        setContentView(R.layout.view_null);
    }

    /**
     * Loads the list, then derives the counters from the restored marks. Every item must have a
     * non-null getTureOrFalse(): "T" counts as right, "F" as wrong, and empty means unanswered. An
     * empty list calls showNoQuestion, whose callback re-enters this method once the bank is
     * written and questions exist. The loading view stays visible until then.
     */
    private void getQuestion() {
        // Shown with the loading state before anything is read, so the back key is blocked while
        // loading runs.
        empty_view.setVisibility(View.VISIBLE);
        // 加载中状态
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadingTk();
        // Counts restored marks. For example, marks T, F, empty, T give correct_num 2 and
        // error_num 1. The _count and last_ copies then start equal, so a session with no answers
        // reports zero.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            if (wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                continue;
            } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                correct_num++;
            } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                error_num++;
            }
        }
        error_num_count = error_num;
        correct_num_count = correct_num;

        last_error_num = error_num;
        last_correct_num = correct_num;

        correct_num_tv.setText("" + correct_num);
        error_num_tv.setText("" + error_num);
        if (wenMangTiKuList.isEmpty()) {
            showNoQuestion();
        } else {
            initSelectList();
            // The loading view is hidden only if it is still in the loading state.
            if (empty_view.isLoading()) {
                empty_view.setVisibility(View.GONE);
            }
        }
    }

    private void loadingTk() {
        // Reads from the cache only while the list is empty, so a second call does not add items
        // twice.
        if (wenMangTiKuList.isEmpty()) {
            String result = mAcache.getAsString(saveKey);
            if (!StringUtils.isEmpty(result)) {
                Gson gson = new Gson();
                // The JSON is parsed twice, once to test for null and once to keep. A cached null
                // parses to null, which leaves the list empty so the database path below runs.
                if (gson.fromJson(result, new TypeToken<List<WenMangTiKu>>() {
                }.getType()) != null) {
                    wenMangTiKuList = (ArrayList<WenMangTiKu>) gson.fromJson(result, new TypeToken<List<WenMangTiKu>>() {
                    }.getType());
                }
            }
        }
        if (wenMangTiKuList.isEmpty()) {
            // Database fallback: each row for chapterId is converted with typeTiku "0" and
            // appended in the order returned.
            List<KaoLaTiKu> kaolaTiKus = DBController.getInstance(this).searchKaoLaByChapterId(chapterId);
            for (int i = 0; i < kaolaTiKus.size(); i++) {
                WenMangTiKu wenMangTiKu = tiKuToWenMangTiku(kaolaTiKus.get(i), "0");
                wenMangTiKuList.add(wenMangTiKu);
            }
        }
        // Always shows 1/total at this point, for example 1/0 for an empty bank. onPageSelected
        // later shows the real index.
        current_num_tv.setText("1" + "/" + wenMangTiKuList.size());
    }

    /**
     * 将 KaoLaTiKu 类型转为 WenMangTiKu 类型
     */
    private WenMangTiKu tiKuToWenMangTiku(KaoLaTiKu kaoLaTiku, String typeTiku) {
        // Copies content and statistics field by field. typeTiku comes from the argument rather
        // than the source, and no answer state is copied.
        WenMangTiKu wenMangTiKu = new WenMangTiKu();
        wenMangTiKu.setTypeTiku(typeTiku);
        wenMangTiKu.setAsk_img(kaoLaTiku.getAsk_img());
        wenMangTiKu.setExplain_(kaoLaTiku.getExplain_());
        wenMangTiKu.setQuestionId(kaoLaTiku.getQuestionId());
        wenMangTiKu.setQuestion(kaoLaTiku.getQuestion());
        wenMangTiKu.setMediaContent(kaoLaTiku.getMediaContent());
        wenMangTiKu.setSubject(kaoLaTiku.getSubject());
        wenMangTiKu.setOptionA(kaoLaTiku.getOptionA());
        wenMangTiKu.setOptionB(kaoLaTiku.getOptionB());
        wenMangTiKu.setOptionC(kaoLaTiku.getOptionC());
        wenMangTiKu.setOptionD(kaoLaTiku.getOptionD());
        wenMangTiKu.setOptionE(kaoLaTiku.getOptionE());
        wenMangTiKu.setOptionF(kaoLaTiku.getOptionF());
        wenMangTiKu.setOptionG(kaoLaTiku.getOptionG());
        wenMangTiKu.setOptionH(kaoLaTiku.getOptionH());
        wenMangTiKu.setAnswer(kaoLaTiku.getAnswer());
        wenMangTiKu.setKey_words(kaoLaTiku.getKey_words());
        wenMangTiKu.setMovie_url(kaoLaTiku.getMovie_url());
        wenMangTiKu.setAudio_url(kaoLaTiku.getAudio_url());
        wenMangTiKu.setMediaType(kaoLaTiku.getMediaType());
        wenMangTiKu.setOptionType(kaoLaTiku.getOptionType());
        wenMangTiKu.setType_(kaoLaTiku.getType_());

        wenMangTiKu.setChapterId(kaoLaTiku.getChapterId());
        wenMangTiKu.setDifficulty(kaoLaTiku.getDifficulty());
        wenMangTiKu.setIdNumber(kaoLaTiku.getIdNumber());
        wenMangTiKu.setLabel_(kaoLaTiku.getLabel_());
        wenMangTiKu.setMediaHeight(kaoLaTiku.getMediaHeight());
        wenMangTiKu.setMediaWidth(kaoLaTiku.getMediaWidth());
        wenMangTiKu.setFalseCount(kaoLaTiku.getFalseCount());
        wenMangTiKu.setTrueCount(kaoLaTiku.getTrueCount());
        wenMangTiKu.setWrongRate(kaoLaTiku.getWrongRate());
        wenMangTiKu.setCityId(kaoLaTiku.getCityId());
        wenMangTiKu.setCityName(kaoLaTiku.getCityName());

        return wenMangTiKu;
    }

    /**
     * 没有查找到题目，获取考拉题库
     */
    private void showNoQuestion() {
        // Asks DBController to write the bank, then loads again in the callback. If the list is
        // still empty, it hides the loading view and stops, so there is no retry loop. Otherwise
        // getQuestion runs once more and recounts from fresh items.
        DBController.getInstance(KaoLaZJTiKuActivity.this).insertOrReplaceKaoLaTiku(KaoLaZJTiKuActivity.this, new DBController.CallBackTask() {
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
     * 设置当前界面透明度
     */
    @SuppressLint("NewApi")
    private void dimBackground(final float from, final float to) {
        // Animates the window alpha from one value to the other over 500 ms, rewriting the window
        // attributes on each frame. showPopWindow dims to 0.3, and the popup's dismiss listener
        // restores 1.0.
        final Window window = getWindow();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{from, to});
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
        valueAnimator.start();
    }

    /**
     * Builds the question-grid popup on first use and only refreshes it afterwards. Its right and
     * wrong numbers are recounted from the item marks rather than taken from the counters. Callers
     * must ensure the list is non-empty, as onClick does, because the chapter line reads the
     * current item.
     */
    @SuppressLint("NewApi")
    private void showPopWindow() {
        if (mPopupWindow_Question == null) {
            view = LayoutInflater.from(this).inflate(R.layout.group_question, null, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.view_question_list);
            recyclerView.setHasFixedSize(true);
            TextView textView_right = (TextView) view.findViewById(R.id.right_tv);
            TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
            TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
            TextView qingchu_tv = (TextView) view.findViewById(R.id.qingchu_tv);
            RelativeLayout collectRl = (RelativeLayout) view.findViewById(R.id.collect_rl);
            TextView collectTv = (TextView) view.findViewById(R.id.collect_tv);
            TextView chapter_tv = (TextView) view.findViewById(R.id.tv_chapter);
            ImageView collectIv = (ImageView) view.findViewById(R.id.collect_iv);
            // Uses the current question's own chapter id, not the activity's chapterId, and
            // reparses the raw chapter file on each call.
            chapter_tv.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
            //判断该题目是否已经收藏
            if (isCollect) {
                collectTv.setText("已收藏");
                collectIv.setImageResource(R.mipmap.collect);
            } else {
                collectTv.setText("收藏");
                collectIv.setImageResource(R.mipmap.nocollect);
            }
            // Mirrors the bottom bar's collect button. collect() updates isCollect and the bar,
            // then these lines update the popup's own copies of the icon and text.
            collectRl.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    collect();
                    if (isCollect) {
                        collectTv.setText("已收藏");
                        collectIv.setImageResource(R.mipmap.collect);
                    } else {
                        collectTv.setText("收藏");
                        collectIv.setImageResource(R.mipmap.nocollect);
                    }
                }
            });
            // A mark that is neither T, F nor empty is counted in neither total.
            int correct = 0;
            int wrong = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                    continue;
                } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                    correct++;
                } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                    wrong++;
                }
            }
            textView_right.setText("" + correct);
            wrong_tv.setText("" + wrong);
            totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            // Clears every item's selection and mark, returns to the first page, and zeroes all
            // counters and session id lists. After this, showSuccess sees zero answers and
            // finishes without a dialog.
            qingchu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                        for (int i = 0; i < wenMangTiKuList.size(); i++) {
                            wenMangTiKuList.get(i).setXzda("");
                            wenMangTiKuList.get(i).setTureOrFalse("");
                        }
                    }
                    currentAllPosition = 0;
                    mSectionsPagerAdapter.notifyDataSetChanged();
                    // Setting the adapter again makes the pager drop its pages and rebuild them
                    // through getItem, so no page keeps a stale selection.
                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    mViewPager.setCurrentItem(currentAllPosition);
                    current_num_tv.setText(1 + "/" + wenMangTiKuList.size());
                    correct_num = 0;
                    error_num = 0;
                    last_error_num = 0;
                    last_correct_num = 0;
                    error_num_count = 0;
                    correct_num_count = 0;
                    correctQuestionIds.clear();
                    incorrectQuestionIds.clear();
                    practicedQuestionIds.clear();

                    correct_num_tv.setText("" + correct_num);
                    error_num_tv.setText("" + error_num);

                    mPopupWindow_Question.dismiss();
                }
            });
            questionListViewAdapter.setResult_Selects(wenMangTiKuList);
            questionListViewAdapter.addOnItemClickListener(this);
            questionListViewAdapter.setCanPoint(true);
            recyclerView.setAdapter(questionListViewAdapter);

            recyclerView.setLayoutManager(gridLayoutManager);
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Point screenPoint = new Point();
            windowManager.getDefaultDisplay().getSize(screenPoint);
            // Height is 60 percent of the screen height, computed with integer division first. For
            // example, 1925 px gives 192 * 6 = 1152 px.
            mPopupWindow_Question = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, screenPoint.y / 10 * 6);
        } else {
            // Reuse path: the grid and listeners already exist, so only the texts and counts are
            // refreshed.
            if (view != null) {
                TextView textView_right = (TextView) view.findViewById(R.id.right_tv);
                TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
                TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
                TextView collectTv = (TextView) view.findViewById(R.id.collect_tv);
                TextView chapter_tv = (TextView) view.findViewById(R.id.tv_chapter);
                ImageView collectIv = (ImageView) view.findViewById(R.id.collect_iv);
                chapter_tv.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
                //判断该题目是否已经收藏
                if (isCollect) {
                    collectTv.setText("已收藏");
                    collectIv.setImageResource(R.mipmap.collect);
                } else {
                    collectTv.setText("收藏");
                    collectIv.setImageResource(R.mipmap.nocollect);
                }
                int correct = 0;
                int wrong = 0;
                for (int i = 0; i < wenMangTiKuList.size(); i++) {
                    if (wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                        continue;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        correct++;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                        wrong++;
                    }
                }
                textView_right.setText("" + correct);
                wrong_tv.setText("" + wrong);
                totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            }
        }
        // Runs on both paths. The grid scrolls to the current question and the adapter highlights
        // it.
        gridLayoutManager.scrollToPosition(currentAllPosition);
        questionListViewAdapter.setCurrentPosition(currentAllPosition);
        questionListViewAdapter.notifyDataSetChanged();

        mPopupWindow_Question.setFocusable(true);
        mPopupWindow_Question.setOutsideTouchable(true);
        // An empty background drawable, together with outside-touchable and focusable, lets a
        // touch outside the popup or the back key dismiss it.
        mPopupWindow_Question.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow_Question.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_Question.setAnimationStyle(R.style.MyExamTheme);
        // Anchored at the bottom of the view_bottom view's window, then the activity behind is
        // dimmed.
        mPopupWindow_Question.showAtLocation((View) this.findViewById(R.id.view_bottom), Gravity.BOTTOM, 0, 0);
        dimBackground(1.0f, 0.3f);
        // Replaced on every show. Any dismissal, including onClicked and the clear action,
        // restores full brightness.
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBackground(0.3f, 1.0f);
            }
        });
    }

    /**
     * 获取 Chapter
     */
    private String getChapterInfo(String chapterId) {
        // Returns chapterName and name joined by four spaces for the first chapter whose id equals
        // the argument, or an empty string if none matches. The argument must not be null.
        String chapterJieShao = "";
        String chapterStr = DBController.readTextFileFromRawResourceId(this, R.raw.chapter);
        Gson chapterGson = new Gson();
        ChapterListBean chapterListBean = chapterGson.fromJson(chapterStr, ChapterListBean.class);
        List<Chapter> chapterList = chapterListBean.getList();
        for (int i = 0; i < chapterList.size(); i++) {
            if (chapterId.equals(chapterList.get(i).getId())) {
                chapterJieShao = chapterList.get(i).getChapterName() + "    " + chapterList.get(i).getName();
                break;
            }
        }
        return chapterJieShao;
    }

    /**
     * 初始化数据
     */
    private void initSelectList() {
        // The adapter receives the current list object, so marks set by judgeError are visible to
        // pages built later.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), wenMangTiKuList);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 500);
        // Runs after the adapter is set, because setCurrentItem needs the page count.
        resumeToLastPosition();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.last_question_rl:
                // At index 0 it only shows a toast, so the pager never receives -1.
                if (currentAllPosition > 0) {
                    mViewPager.setCurrentItem(currentAllPosition - 1);
                } else {
                    SuperToast.showShortMessage("这是第一题");
                }
                break;
            case R.id.next_question_rl:
                // At the last index it only shows a toast. With an empty list this compares
                // against -1, so the branch moves the pager instead.
                if (currentAllPosition == wenMangTiKuList.size() - 1) {
                    SuperToast.showShortMessage("已经是最后一题！");
                } else {
                    mViewPager.setCurrentItem(currentAllPosition + 1);
                }
                break;
            // The counter, right and wrong areas all open the same popup, and each checks for a
            // non-empty list first.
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
            case R.id.zhinan_layout:
                // Stores 1 so init hides the guide in later sessions.
                SharePreferencesUtils.putInt(this, "ztzhinan", 1);
                zhinan_layout.setVisibility(View.GONE);
                break;
            case R.id.jiexi_rl:
                analyze();
                break;
            case R.id.collect_rl:
                collect();
                break;
        }
    }

    /**
     * 展示结果对话框
     */
    private void showSuccess() {
        // Answers this session are total judgements minus the restored totals. With none, the
        // activity finishes without a dialog, even if practiced ids exist.
        int number = (correct_num_count + error_num_count - last_correct_num - last_error_num);
        if (number == 0) {
            finish();
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("本次共答" + (correct_num_count + error_num_count - last_correct_num - last_error_num) + "道题，对" + (correct_num_count - last_correct_num) + "道题，错" + (error_num_count - last_error_num) + "道题");
        // Confirming builds the record for this session. The list sizes, not the counters, give
        // the question total.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                TiKuRecord tiKuRecord = new TiKuRecord();
                String username = SharePreferencesUtils.getString(CustomeString.MOBILE);
                String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                if (StringUtils.isEmpty(schoolId)) {
                    // Falls back to school id 000 when none is stored.
                    schoolId = "000";
                }
                endTime = System.currentTimeMillis();
                tiKuRecord.setUsername(username);
                tiKuRecord.setSubject(KM);
                tiKuRecord.setPracticeType(TiKuRecord.SPECIAL);
                tiKuRecord.setSchoolId(schoolId);
                tiKuRecord.setQuestionType(CX);
                tiKuRecord.setSpecialType(chapterId);
                tiKuRecord.setQuestionNum(practicedQuestionIds.size());
                // Duration is stored in whole seconds. For example, 125400 ms becomes 125.
                tiKuRecord.setPracticeTime("" + (endTime - startTime) / 1000);
                if (correctQuestionIds.size() > 0) {
                    tiKuRecord.setCorrectQuestionIds(correctQuestionIds);
                }
                if (incorrectQuestionIds.size() > 0) {
                    tiKuRecord.setIncorrectQuestionIds(incorrectQuestionIds);
                }
                if (practicedQuestionIds.size() > 0) {
                    tiKuRecord.setPracticedQuestionIds(practicedQuestionIds);
                }
                Gson tiKuRec = new Gson();
                tiKuRec.toJson(tiKuRecord);
                // Start and end are stored as millisecond text. returnTheoerticalQuestionRecord
                // finds the record again by endTime in this form.
                tiKuRecord.setStartTime(startTime + "");
                tiKuRecord.setEndTime(endTime + "");
                tiKuRecord.setSynchronization("false");
                // The record is stored, and the result screen opened, only if at least one answer
                // was judged.
                if (practicedQuestionIds.size() > 0) {
                    DBController.getInstance(KaoLaZJTiKuActivity.this).insertTiKuRecord(tiKuRecord);
                    // finish does not stop this method, so the result activity is still opened
                    // after it.
                    finish();
                    goResultActivity();
                } else {
                    finish();
                }
            }
        });
        // Cancel leaves the session open on the current question.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void analyze() {
        // Finds the current page's explanation view by the tag page plus the index, shows it, then
        // scrolls the ScrollView tagged scroll plus the index to its bottom. If the page is not
        // attached, nothing happens.
        if (mViewPager.findViewWithTag("page" + currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            ((ScrollView) mViewPager.findViewWithTag("scroll" + currentAllPosition)).fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    /**
     * 当前question答案点击
     */
    @Override
    public void onClicked(int position) {
        // Dismissing first restores brightness through the dismiss listener. The jump then reaches
        // onPageSelected, which updates the index and the collect state.
        mPopupWindow_Question.dismiss();
        mViewPager.setCurrentItem(position);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Drags v by the raw pointer delta since the last event. It clamps the view to
        // 0..screenWidth across and 0..screenHeight - 300 down. For example, on a 1080 px screen
        // with a 200 px view and left 950, right would be 1150, so right becomes 1080 and left
        // 880.
        int left, top, right, bottom;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                left = v.getLeft() + dx;
                top = v.getTop() + dy;
                right = v.getRight() + dx;
                bottom = v.getBottom() + dy;
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();

                }
                if (bottom > screenHeight - 300) {
                    bottom = screenHeight - 300;
                    top = bottom - v.getHeight();
                }
                // Moves the view by setting its bounds directly, without changing its layout
                // parameters.
                v.layout(left, top, right, bottom);
                // Updated after each move so the next delta is measured from this event.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(mTouchStartX - lastX) < 1.5) {

                }
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        // Consumes every event, so v receives no click from this listener.
        return true;
    }

    @Override
    public void returnTheoerticalQuestionRecord(NullBean nullBean) {
        // Presenter callback: finds the record stored by showSuccess through endTime, marks it
        // synchronised, posts the event that matches the subject, then finishes and opens the
        // result screen.
        TiKuRecord tiKuRecord = DBController.getInstance(KaoLaZJTiKuActivity.this).getTiKuRecordByTime(endTime + "");
        tiKuRecord.setSynchronization("true");
        DBController.getInstance(KaoLaZJTiKuActivity.this).updateTiKuRecord(tiKuRecord);
        // Subject 1 posts one record event, and any other subject posts the other.
        if (KM.equals("1")) {
            EventBus.getDefault().post(new EventBusBean(CustomeString.TK_RECORDS_ONE));
        } else {
            EventBus.getDefault().post(new EventBusBean(CustomeString.TK_RECORDS_FOUR));
        }
        finish();
        goResultActivity();
    }


    /**
     * 跳转到章节练习结果界面
     */
    private void goResultActivity() {
        // The total comes from every stored record for this user, subject, chapter and type,
        // looked up by phone number.
        int practiceTotalNum = getPracticeTotalNum(SharePreferencesUtils.getString(CustomeString.MOBILE));
        Bundle bundle = new Bundle();
        bundle.putInt("practiceTotalNum", practiceTotalNum);//获取做题总数量
        bundle.putInt("practiceNum", practicedQuestionIds.size());//本次做题的题目数量
        // The result screen gets the duration in milliseconds, while the stored record holds
        // seconds.
        bundle.putLong("practiceTime", (endTime - startTime));//本次计算的做题时间
        bundle.putInt("practiceErrorNum", incorrectQuestionIds.size());//本次作错误的题目的数量
        bundle.putInt("totalNum", wenMangTiKuList.size());//本次所有题目的数量
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        UiUtil.openActivity(KaoLaZJTiKuActivity.this, PracticeResultActivity.class, bundle);
    }

    /**
     * 根据用户名来获取当前章节练习下的做题总数量
     *
     * @param username 用户名
     */
    private int getPracticeTotalNum(String username) {
        // Gathers the practiced id lists from all matching special records, then counts distinct
        // ids through getUniqueList. For example, records [1, 2] and [2, 3] give 3. showSuccess
        // stores the current record before this runs, so the total includes this session.
        int practicedQuestionNumTotal;
        // 获取全部做题记录
        List<TiKuRecord> practiceTestRecords = new ArrayList<>();
        // 获取该用户本章节练习记录
        practiceTestRecords.addAll(DBController.getInstance(this).searchTiKuRecordsByUserNameSpecialType(username, KM, "special", chapterId, CX));
        // 获取所有做过的题目的ids
        List<String> tempIds = new ArrayList<>();
        for (int i = 0; i < practiceTestRecords.size(); i++) {
            List<String> practicedQuestionIds = practiceTestRecords.get(i).getPracticedQuestionIds();
            // A record without a practiced id list adds nothing.
            if (null != practicedQuestionIds) {
                tempIds.addAll(practicedQuestionIds);
            }
        }
        // 去除重复的ids
        List<String> temp = new ArrayList<>();
        temp.addAll(DBController.getInstance(this).getUniqueList(tempIds));
        practicedQuestionNumTotal = temp.size();
        return practicedQuestionNumTotal;
    }

    /**
     * 记录最后做的题目的位置
     */
    private void saveLastPosition(int position) {
        int lastPosition;
        // Leaving on the last question stores 0, so the next session starts over. For example,
        // with 10 items, position 9 stores 0 and position 4 stores 4.
        if (position == wenMangTiKuList.size() - 1) {
            lastPosition = 0;
        } else {
            lastPosition = position;
        }
        ExamPosition examPosition = new ExamPosition();
        examPosition.setUserId(userId);
        examPosition.setCode(saveKey);
        examPosition.setPosition(lastPosition);
        // Replaces any earlier position stored for the same key.
        DBController.getInstance(this).insertOrReplaceExamPosition(examPosition);
    }

    /**
     * 获取最后保存的做题位置
     */
    private int getLastPosition() {
        // Looks up the position by both userId and saveKey, matching how saveLastPosition stores
        // it.
        return DBController.getInstance(this).getExamPositonByCode(userId, saveKey);
    }

    /**
     * 点击提交处理
     */
    private void dealButtonClicked() {
        // Submit path: the selected letters are sorted, so BA and AB both become [A, B]. The
        // result is then judged, and the answer is passed to the current fragment.
        String correctContent = wenMangTiKuList.get(currentAllPosition).getXzda();
        String trueResult = getSortString(correctContent);
        String sb = wenMangTiKuList.get(currentAllPosition).getAnswer();
        judgeError(trueResult, sb, currentAllPosition);
        wenMangExamFragment.setData(sb);
    }

    /**
     * 选项点击处理
     */
    private void dealResult(int isRadio, String result, int position) {
        // The selection is stored on the item before judging, so recreated pages and the grid can
        // read it. When isRadio is 2 the method stops here, and the answer is judged later through
        // dealButtonClicked.
        String sb = wenMangTiKuList.get(position).getAnswer();
        String curResult = result;
        wenMangTiKuList.get(position).setXzda(result);
        if (isRadio == 2) {
            return;
        }
        judgeError(curResult, sb, position);
    }


    /**
     * 切换到上一次位置
     */
    private void resumeToLastPosition() {
        // Restores the saved index and refreshes the collect button. The saved index must lie
        // within the current list.
        lastPosition = getLastPosition();
        mViewPager.setCurrentItem(lastPosition);
        //收藏
        if (!StringUtils.isEmpty(wenMangTiKuList.get(lastPosition).getQuestionId() + "")) {
            buttonCollectChange(wenMangTiKuList.get(lastPosition).getQuestionId());
        }
    }

    /**
     * 判断答案对错并更新对错记录
     */
    private void judgeError(String trueResult, String correctContent, int position) {
        //判断答案是否正确
        if (!trueResult.equals(getSortString(correctContent))) {
            // trueResult must already be in getSortString form to match. On a wrong answer, an
            // unmarked item becomes F; a T item flips to F, for example wrong 1 to 2 and right 4
            // to 3; an item already F leaves the shown counters unchanged.
            if (wenMangTiKuList.get(position).getTureOrFalse().isEmpty()) {
                wenMangTiKuList.get(position).setTureOrFalse("F");
                error_num++;
                error_num_tv.setText("" + error_num);
            } else if ("T".equals(wenMangTiKuList.get(position).getTureOrFalse())) {
                error_num++;
                error_num_tv.setText("" + error_num);
                correct_num--;
                correct_num_tv.setText("" + correct_num);
                wenMangTiKuList.get(position).setTureOrFalse("F");
            }
            // Rises on every wrong judgement, even for an item already marked F, so showSuccess
            // counts repeat answers.
            error_num_count++;
            //本次做的错题记录
            String failTime = System.currentTimeMillis() + "";
            // Each wrong answer writes an error row stamped with the current time in milliseconds,
            // along with this session's user, subject and type.
            WenMangTiKuError kaoLaTiKuError = tiKuToTiKuError(wenMangTiKuList.get(position), userId, "0", failTime);
            DBController.getInstance(this).insertOrReplaceError(kaoLaTiKuError, userId, KM, CX);
            incorrectQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
        } else {
            // Mirror of the wrong branch: an unmarked item becomes T, and an F item flips to T,
            // moving one from wrong to right.
            if (wenMangTiKuList.get(position).getTureOrFalse().isEmpty()) {
                correct_num++;
                correct_num_tv.setText("" + correct_num);
                wenMangTiKuList.get(position).setTureOrFalse("T");
            } else if ("F".equals(wenMangTiKuList.get(position).getTureOrFalse())) {
                error_num--;
                error_num_tv.setText("" + error_num);
                correct_num++;
                correct_num_tv.setText("" + correct_num);
                wenMangTiKuList.get(position).setTureOrFalse("T");
            }
            correct_num_count++;
            correctQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            // Only correct answers queue the auto-advance. Any exception while posting is
            // swallowed, so the page simply stays where it is.
            try {
                delay(position);
            } catch (Exception e) {

            }
        }

        // Compares against the shown index, not the judged position.
        if (wenMangTiKuList.size() - 1 == currentAllPosition) {
            Toast.makeText(KaoLaZJTiKuActivity.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 将 WenMangTiKu 类型转为 WenMangTiKuError 类型
     */
    private WenMangTiKuError tiKuToTiKuError(WenMangTiKu wenMangTiKu, String userId, String typeTiku, String time) {
        // Copies every question field onto an error row, then stamps the user, type tag and time
        // passed in by judgeError.
        WenMangTiKuError wenMangTiKuError = new WenMangTiKuError();
        wenMangTiKuError.setUserId(userId);
        wenMangTiKuError.setTypeTiku(typeTiku);
        wenMangTiKuError.setTime(time);
        wenMangTiKuError.setAsk_img(wenMangTiKu.getAsk_img());
        wenMangTiKuError.setExplain_(wenMangTiKu.getExplain_());
        wenMangTiKuError.setQuestionId(wenMangTiKu.getQuestionId());
        wenMangTiKuError.setQuestion(wenMangTiKu.getQuestion());
        wenMangTiKuError.setMediaContent(wenMangTiKu.getMediaContent());
        wenMangTiKuError.setContent_type(wenMangTiKu.getContent_type());
        wenMangTiKuError.setSubject(wenMangTiKu.getSubject());
        wenMangTiKuError.setCulture(wenMangTiKu.getCulture());
        wenMangTiKuError.setFalse_num(wenMangTiKu.getFalse_num());
        wenMangTiKuError.setFree(wenMangTiKu.getFree());
        wenMangTiKuError.setOptionA(wenMangTiKu.getOptionA());
        wenMangTiKuError.setOptionB(wenMangTiKu.getOptionB());
        wenMangTiKuError.setOptionC(wenMangTiKu.getOptionC());
        wenMangTiKuError.setOptionD(wenMangTiKu.getOptionD());
        wenMangTiKuError.setOptionE(wenMangTiKu.getOptionE());
        wenMangTiKuError.setOptionF(wenMangTiKu.getOptionF());
        wenMangTiKuError.setOptionG(wenMangTiKu.getOptionG());
        wenMangTiKuError.setOptionH(wenMangTiKu.getOptionH());
        wenMangTiKuError.setAnswer(wenMangTiKu.getAnswer());
        wenMangTiKuError.setKey_words(wenMangTiKu.getKey_words());
        wenMangTiKuError.setList(wenMangTiKu.getList());
        wenMangTiKuError.setMovie_url(wenMangTiKu.getMovie_url());
        wenMangTiKuError.setAudio_url(wenMangTiKu.getAudio_url());
        wenMangTiKuError.setTitle(wenMangTiKu.getTitle());
        wenMangTiKuError.setMediaType(wenMangTiKu.getMediaType());
        wenMangTiKuError.setOptionType(wenMangTiKu.getOptionType());
        wenMangTiKuError.setType_(wenMangTiKu.getType_());

        wenMangTiKuError.setChapterId(wenMangTiKu.getChapterId());
        wenMangTiKuError.setDifficulty(wenMangTiKu.getDifficulty());
        wenMangTiKuError.setIdNumber(wenMangTiKu.getIdNumber());
        wenMangTiKuError.setLabel_(wenMangTiKu.getLabel_());
        wenMangTiKuError.setMediaHeight(wenMangTiKu.getMediaHeight());
        wenMangTiKuError.setMediaWidth(wenMangTiKu.getMediaWidth());
        wenMangTiKuError.setFalseCount(wenMangTiKu.getFalseCount());
        wenMangTiKuError.setTrueCount(wenMangTiKu.getTrueCount());
        wenMangTiKuError.setWrongRate(wenMangTiKu.getWrongRate());
        wenMangTiKuError.setCityId(wenMangTiKu.getCityId());
        wenMangTiKuError.setCityName(wenMangTiKu.getCityName());

        return wenMangTiKuError;
    }

    /**
     * 将 WenMangTiKu 类型转为 WenMangTiKuCollect 类型
     */
    private WenMangTiKuCollect tiKuToTiKuCollect(WenMangTiKu wenMangTiKu) {
        // Builds a collect row from the question. collect() uses only its type and question id.
        WenMangTiKuCollect wenMangTiKuCollect = new WenMangTiKuCollect();
        wenMangTiKuCollect.setTypeTiku(wenMangTiKu.getTypeTiku());
        wenMangTiKuCollect.setAsk_img(wenMangTiKu.getAsk_img());
        wenMangTiKuCollect.setExplain_(wenMangTiKu.getExplain_());
        wenMangTiKuCollect.setQuestionId(wenMangTiKu.getQuestionId());
        wenMangTiKuCollect.setQuestion(wenMangTiKu.getQuestion());
        wenMangTiKuCollect.setMediaContent(wenMangTiKu.getMediaContent());
        wenMangTiKuCollect.setContent_type(wenMangTiKu.getContent_type());
        wenMangTiKuCollect.setSubject(wenMangTiKu.getSubject());
        wenMangTiKuCollect.setCulture(wenMangTiKu.getCulture());
        wenMangTiKuCollect.setFalse_num(wenMangTiKu.getFalse_num());
        wenMangTiKuCollect.setFree(wenMangTiKu.getFree());
        wenMangTiKuCollect.setOptionA(wenMangTiKu.getOptionA());
        wenMangTiKuCollect.setOptionB(wenMangTiKu.getOptionB());
        wenMangTiKuCollect.setOptionC(wenMangTiKu.getOptionC());
        wenMangTiKuCollect.setOptionD(wenMangTiKu.getOptionD());
        wenMangTiKuCollect.setOptionE(wenMangTiKu.getOptionE());
        wenMangTiKuCollect.setOptionF(wenMangTiKu.getOptionF());
        wenMangTiKuCollect.setOptionG(wenMangTiKu.getOptionG());
        wenMangTiKuCollect.setOptionH(wenMangTiKu.getOptionH());
        wenMangTiKuCollect.setAnswer(wenMangTiKu.getAnswer());
        wenMangTiKuCollect.setKey_words(wenMangTiKu.getKey_words());
        wenMangTiKuCollect.setList(wenMangTiKu.getList());
        wenMangTiKuCollect.setMovie_url(wenMangTiKu.getMovie_url());
        wenMangTiKuCollect.setAudio_url(wenMangTiKu.getAudio_url());
        wenMangTiKuCollect.setTitle(wenMangTiKu.getTitle());
        wenMangTiKuCollect.setMediaType(wenMangTiKu.getMediaType());
        wenMangTiKuCollect.setOptionType(wenMangTiKu.getOptionType());
        // Type_ is set to the session's vehicle type CX rather than copied from the item.
        wenMangTiKuCollect.setType_(CX);

        wenMangTiKuCollect.setChapterId(wenMangTiKu.getChapterId());
        wenMangTiKuCollect.setDifficulty(wenMangTiKu.getDifficulty());
        wenMangTiKuCollect.setIdNumber(wenMangTiKu.getIdNumber());
        wenMangTiKuCollect.setLabel_(wenMangTiKu.getLabel_());
        wenMangTiKuCollect.setMediaHeight(wenMangTiKu.getMediaHeight());
        wenMangTiKuCollect.setMediaWidth(wenMangTiKu.getMediaWidth());
        wenMangTiKuCollect.setFalseCount(wenMangTiKu.getFalseCount());
        wenMangTiKuCollect.setTrueCount(wenMangTiKu.getTrueCount());
        wenMangTiKuCollect.setWrongRate(wenMangTiKu.getWrongRate());
        wenMangTiKuCollect.setCityId(wenMangTiKu.getCityId());
        wenMangTiKuCollect.setCityName(wenMangTiKu.getCityName());

        return wenMangTiKuCollect;
    }

    /**
     * 延迟
     */
    private void delay(int position) {
        // Posts what = 1 with the judged index in arg1. MyHandler advances only if the pager still
        // shows that index when the message arrives.
        Message message = handler.obtainMessage();
        message.what = 1;
        message.arg1 = position;
        handler.sendMessageDelayed(message, delaySendTime);
    }

    /**
     * 对字符进行排序
     */
    private String getSortString(String st) {
        // Sorts the characters and returns the Arrays.toString form, for example CA becomes [A,
        // C]. Both sides of a comparison must pass through this method, and the input must not be
        // null.
        String sortString;
        char[] chars = st.toCharArray();
        Arrays.sort(chars);
        sortString = Arrays.toString(chars);
        return sortString;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Slides the shadow from the pager's right edge leftward by the scrolled pixels. At rest
        // it sits at the full pager width.
        shadowView.setTranslationX(mViewPager.getWidth() - positionOffsetPixels);
        // At rest on the last page, the second report without a position change shows the
        // last-question toast once and re-arms the count.
        if (lastPositionList.size() >= 2) {
            if (!isStart && position == wenMangTiKuList.size() - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                lastPositionList.clear();
                isStart = true;
            }
        } else {
            lastPositionList.add(position);
        }
        // Any report for a different page resets the collection, so swiping between pages never
        // triggers the toast.
        if (position != currentAllPosition) {
            lastPositionList.clear();
        }
        // The first-question toast fires at rest on page 0, including when the pager first lays
        // out.
        if (!isStart && position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
            Toast.makeText(this, "当前为第一题", Toast.LENGTH_SHORT).show();
            isStart = true;
        }
        // Previous and next stay unclickable mid-scroll, so the index cannot be stepped twice
        // during one animation.
        if (positionOffset == 0 || positionOffset == 1) {
            last_question_rl.setClickable(true);
            next_question_rl.setClickable(true);
        } else {
            last_question_rl.setClickable(false);
            next_question_rl.setClickable(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The index is set before anything else, because collect() and the popup read it.
        currentAllPosition = position;
        //负责将上一页的选中样式设置为未选中
        if (wenMangExamFragment != null) {
            // wenMangExamFragment still refers to the page being left at this point, since
            // setPrimaryItem updates it only when the pager repopulates.
            if (!wenMangExamFragment.isSelect()) {
                wenMangExamFragment.clearGroup();
            }
        }
        // The database is checked on every page change, so the collect button always shows the
        // stored state.
        buttonCollectChange(wenMangTiKuList.get(position).getQuestionId());
        current_num_tv.setText((position + 1) + "/" + wenMangTiKuList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            isStart = false;
        }
    }

    /**
     * 处理结果
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements WenMangExamFragment.OnRadioButtonClicked, WenMangExamFragment.OnButtonClicked {

        /**
         * The list object the activity held when this adapter was built.
         */
        private List<WenMangTiKu> wenMangTiKuList;

        public SectionsPagerAdapter(FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);
            this.wenMangTiKuList = wenMangTiKuList;
        }

        @Override
        public WenMangExamFragment getItem(int position) {
            // A new fragment is built whenever the pager needs the page. Options become A and B
            // when optionType is "0", and A through D otherwise. The option array is stored on the
            // item itself before it is handed over.
            WenMangExamFragment wenMangExamFragment = new WenMangExamFragment();
            wenMangExamFragment.setPosition(position);
            wenMangExamFragment.setIsShowJX(isShowJX);//是否显示解析
            WenMangTiKu wenMangTiKu = wenMangTiKuList.get(position);
            ArrayList<String[]> answerOptionList = new ArrayList<>();
            if ("0".equals(wenMangTiKu.getOptionType())) {
                answerOptionList.add(new String[]{"A", wenMangTiKu.getOptionA()});
                answerOptionList.add(new String[]{"B", wenMangTiKu.getOptionB()});
            } else {
                answerOptionList.add(new String[]{"A", wenMangTiKu.getOptionA()});
                answerOptionList.add(new String[]{"B", wenMangTiKu.getOptionB()});
                answerOptionList.add(new String[]{"C", wenMangTiKu.getOptionC()});
                answerOptionList.add(new String[]{"D", wenMangTiKu.getOptionD()});
            }

            wenMangTiKu.setArray_Answer(answerOptionList);
            wenMangExamFragment.setWenMangTiKu(wenMangTiKu);
            wenMangExamFragment.setOnRadioButtonClick(this);
            wenMangExamFragment.setOnButtonClicked(this);
            return wenMangExamFragment;
        }

        @Override
        public int getCount() {
            return wenMangTiKuList.size();
        }

        @Override
        public Parcelable saveState() {
            // Drops the saved fragment states, so pages restored after recreation are rebuilt
            // through getItem instead.
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Tracks the primary fragment for the activity and re-sends its item and the current
            // isShowJX value, so a reused page reflects changes made since it was built.
            wenMangExamFragment = (WenMangExamFragment) object;
            wenMangExamFragment.setWenMangTiKu(wenMangTiKuList.get(position));
            wenMangExamFragment.setIsShowJX(isShowJX);//是否显示解析
        }

        /**
         * Both fragment callbacks route straight to the activity's handlers, with the position the
         * fragment was built for.
         */
        @Override
        public void onRadioButtonClicked(int isRadio, String result, int position) {
            dealResult(isRadio, result, position);
        }

        @Override
        public void onButtonClicked() {
            dealButtonClicked();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // 以下步骤调节多媒体的音量
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result code is set before either branch, so the caller receives 201 whether the
            // dialog or finish follows.
            this.setResult(201);
            // While the loading view is showing, back only shows a wait message.
            if (empty_view.isLoading()) {
                SuperToast.showShortMessage("正在加载题库,请稍等...");
            } else {
                if (practicedQuestionIds.size() > 0) {
                    showSuccess();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理延迟消息
     */
    private static class MyHandler extends Handler {

        /**
         * The activity is held weakly, so a queued advance message does not keep a destroyed
         * activity alive.
         */
        private WeakReference<KaoLaZJTiKuActivity> mWeakReference;

        private MyHandler(KaoLaZJTiKuActivity activity) {
            mWeakReference = new WeakReference<KaoLaZJTiKuActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            KaoLaZJTiKuActivity wenMangActivity = mWeakReference.get();
            if (msg.what == 1) {
                // Advances only if the user is still on the judged page and it is not the last
                // one.
                if (msg.arg1 == wenMangActivity.currentAllPosition) {
                    if (wenMangActivity.currentAllPosition != wenMangActivity.wenMangTiKuList.size() - 1) {
                        wenMangActivity.mViewPager.setCurrentItem(msg.arg1 + 1);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timing starts with tag 1 on each resume, and finish stops it.
        TimingUtils.startTiming("1", this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        // The back key, title bar and result dialog all end through finish, so the timer stops on
        // each of those exits.
        TimingUtils.stopTiming();
        super.finish();
    }

    /**
     * 选择是否收藏
     */
    private void collect() {
        // The explanatory dialog is shown only on the first collect tap ever, tracked by a stored
        // flag.
        if (SharePreferencesUtils.getBoolean(this, "isFirstCollect", true)) {
            SharePreferencesUtils.putBoolean(this, "isFirstCollect", false);
            showCollect();
        }
        Long questionId = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        WenMangTiKuCollect wenMangTiKuCollect = tiKuToTiKuCollect(wenMangTiKuList.get(currentAllPosition));
        // Toggles based on isCollect, but changes the database and the button only when the
        // database agrees. An out-of-step flag therefore makes the tap do nothing.
        if (isCollect) {//已经收藏过，取消收藏
            if (DBController.getInstance(KaoLaZJTiKuActivity.this).isCollection(questionId)) {
                DBController.getInstance(KaoLaZJTiKuActivity.this).deleteCollection(questionId);
                //设置button未收藏
                setButtonNoCollect();
            }
        } else {//设置收藏
            if (!DBController.getInstance(KaoLaZJTiKuActivity.this).isCollection(questionId)) {
                DBController.getInstance(KaoLaZJTiKuActivity.this).insertCollection(KM, wenMangTiKuCollect.getType_(), wenMangTiKuCollect.getQuestionId());
                //设置button收藏
                setButtonCollect();
            }
        }

    }


    /**
     * 设置收藏标识
     */
    private void setButtonCollect() {
        // The icon, text and flag are changed together, and the popup reads the flag.
        collectIv.setImageResource(R.mipmap.collect);
        collectTv.setText("已收藏");
        isCollect = true;
    }

    /**
     * 设置未收藏标识
     */
    private void setButtonNoCollect() {
        collectIv.setImageResource(R.mipmap.nocollect);
        collectTv.setText("收藏");
        isCollect = false;
    }

    /**
     * 根据题目是否收藏刷新Button样式
     */
    private void buttonCollectChange(Long questionId) {
        // The database is the source of truth for the button, whatever isCollect held before.
        if (DBController.getInstance(KaoLaZJTiKuActivity.this).isCollection(questionId)) {//已收藏
            //设置button收藏
            setButtonCollect();
        } else {//未收藏
            //设置button未收藏
            setButtonNoCollect();
        }
    }


    /**
     * 展示收藏信息
     */
    private void showCollect() {
        // A single-button notice. Dismissing it changes nothing else, and the collect action
        // continues regardless.
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您刚收藏的题目,可以在[练习-错题收藏]中查看");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so AUDIO_SERVICE is served from the application context, while
        // every other service name passes through unchanged.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

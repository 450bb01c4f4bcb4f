/*
 * Runs one chapter practice session over a list of questions. Questions come from the local
 * database and are merged with the marks cached in ACache under saveKey; each one is shown as a
 * page of a ViewPager whose fragments report selections back through SectionsPagerAdapter. Each
 * judged answer goes through judgeError, which updates the question's T/F mark, the counters, the
 * error table and the id lists, and a correct answer posts a message to MyHandler that moves on
 * one page. The title bar and back key can lead to showSuccess, which stores a TiKuRecord and
 * opens the result screen. onDestroy stores the page position and the marks for the next visit
 * under the same key.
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
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity itself acts as the pager's page-change listener, the click listener for the bottom
 * bar and the guide overlay, and the item listener of the question grid in the popup.
 */
public class KaoLaSpecialTiKuActivity extends BaseActivity<KaoLaZJTiKuActivityPresenter> implements KaoLaZJTiKuActivityContract, ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, WenMangQuestionListViewAdapter.onItemClick {


    @Bind(R.id.last_question_rl)
    RelativeLayout last_question_rl;///上一题按钮
    @Bind(R.id.next_question_rl)
    RelativeLayout next_question_rl;///下一题按钮
    @Bind(R.id.current_num_rl)
    RelativeLayout current_num_rl;///当前第几题按钮
    @Bind(R.id.correct_rl)
    RelativeLayout correct_rl;///正确按钮
    @Bind(R.id.error_rl)
    RelativeLayout error_rl;///错题按钮
    @Bind(R.id.current_num_tv)
    TextView current_num_tv;///当前第几题TextView
    @Bind(R.id.correct_num_tv)
    TextView correct_num_tv;///正确TextView
    @Bind(R.id.error_num_tv)
    TextView error_num_tv;///错题TextView
    @Bind(R.id.zhinan_layout)
    RelativeLayout zhinan_layout;//引导按钮
    @Bind(R.id.jiexi_rl)
    RelativeLayout mJiexi_rl;///解析按钮
    @Bind(R.id.empty_view)
    EmptyLayout empty_view;///loading界面
    @Bind(R.id.shadowView)
    ImageView shadowView;///翻页时的阴影
    @Bind(R.id.collect_iv)
    ImageView collectIv;///切换收藏图标
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;///收藏按钮
    @Bind(R.id.collect_tv)
    TextView collectTv;///切换收藏文本


    private ViewPager mViewPager;///试题适配
    private PopupWindow mPopupWindow_Question = null;//展示试题列表PopupWindow
    /**
     * Set once a first- or last-question toast has been shown during a scroll, and cleared when
     * the pager goes idle, so each toast appears at most once per scroll.
     */
    private boolean isStart;
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<>();///试题库列表
    /**
     * Positions reported by onPageScrolled while the pager stays on the same page; once two are
     * recorded, resting on the last page shows the last-question toast and the list is cleared.
     */
    private List<Integer> lastPositionList = new ArrayList<>();
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Fragment of the page currently in front, replaced in setPrimaryItem; dealButtonClicked
     * reveals the answer on it, and onPageSelected may clear it.
     */
    private WenMangExamFragment wenMangExamFragment;
    private String KM = "";//科目
    private String CX = "";//车型
    private String title = "";//标题
    /**
     * Changed only in onPageSelected and in the popup's clear action; most handlers read the
     * current question through this index.
     */
    private int currentAllPosition = 0;//当前页面位置
    private int lastPosition = 0;//记录上次看到了第几页
    int ztTag;//引导图tag
    /**
     * Delay in milliseconds before the auto-advance after a correct answer; at 0 the message still
     * waits for the current event to finish on the main queue.
     */
    private int delaySendTime = 0;
    private AudioManager mAudioManager = null;//设置音量大小
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter();///学习中心试题列表适配器
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);///设置为6列显示
    private String chapterId;
    private Long startTime;
    private Long endTime;
    /**
     * These three lists gain an entry on every judged answer, so a question answered twice appears
     * twice; showSuccess copies them into the record and goResultActivity reads their sizes.
     */
    private List<String> correctQuestionIds = new ArrayList<>();///正确题id
    private List<String> incorrectQuestionIds = new ArrayList<>();///错题id
    private List<String> practicedQuestionIds = new ArrayList<>();///已做题id
    private MyHandler handler;
    private String userId;//用户ID或者（noLogin）

    /**
     * error_num and correct_num follow how many questions currently carry an F or T mark and drive
     * the two counters on screen. The _count fields grow by one on every judged answer, repeats
     * included. The last_ fields hold the values found at load time, so showSuccess can subtract
     * them.
     */
    private int error_num = 0;//记录错误个数
    private int correct_num = 0;//记录正确的个数
    private int error_num_count = 0;//记录错误的总个数
    private int correct_num_count = 0;//记录正确的总个数
    private int last_error_num = 0;//记录进入之前错误的个数
    private int last_correct_num = 0;//记录进入之前正确的个数

    /**
     * Created in init; loadingTk reads the cached marks from it and onDestroy writes them back.
     */
    ACache mAcache = null;//试题缓存工具
    String fenleiAcacheStr = "";//分类考，缓存试题的key
    /**
     * Built in onCreate; serves both as the ACache key for the marks and as the code of the stored
     * page position.
     */
    private String saveKey;//记录该科目的考题的key
    /**
     * Both strings are intent extra keys read in onCreate and bundle keys passed on to the result
     * screen.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        Intent intent = getIntent();
        fenleiAcacheStr = intent.getStringExtra("fenleiAcacheStr");
        chapterId = intent.getStringExtra("chapterId");
        title = intent.getStringExtra("title");
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        // Without a token the key starts with NOLOGIN_, otherwise with the stored mobile number,
        // or with the user id when no mobile is stored; e.g. fenleiAcacheStr "a" and chapterId "7"
        // without a token give "NOLOGIN_a_7".
        if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            saveKey = "NOLOGIN_" + fenleiAcacheStr + "_" + chapterId;
        } else {
            String phone = SharePreferencesUtils.getString(CustomeString.MOBILE);
            if (StringUtils.isEmpty(phone)) {
                saveKey = SharePreferencesUtils.getString(CustomeString.USER_ID) + "_" + fenleiAcacheStr + "_" + chapterId;
            } else {
                saveKey = phone + "_" + fenleiAcacheStr + "_" + chapterId;
            }
        }
        // init has to run first: it creates the pager, the handler and the ACache instance that
        // getQuestion and loadingTk use.
        init();
        getQuestion();
    }

    @Override
    public void initPresenter() {
        // Hands this activity to the presenter as its view, which is how
        // returnTheoerticalQuestionRecord gets called.
        mPresenter.setVM(this);
    }


    private void init() {
        // A missing or empty title extra falls back to the default practice title.
        if (StringUtils.isEmpty(title)) {
            title = "分类练习";
        }
        TitleBarQuestions titleBarQuestions = new TitleBarQuestions(this);
        titleBarQuestions.setTitleText(title).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving after answering something this visit goes through the summary dialog;
                // otherwise the screen closes at once.
                if (practicedQuestionIds.size() > 0) {
                    showSuccess();
                } else {
                    finish();
                }
            }
        });
        handler = new MyHandler(this);
        // Start of the session; showSuccess and goResultActivity measure the practice time from
        // here.
        startTime = System.currentTimeMillis();
        // The guide overlay stays visible until it is tapped once, which stores 1 under "ztzhinan"
        // in onClick.
        ztTag = SharePreferencesUtils.getInt(this, "ztzhinan", 0);
        if (ztTag == 0) {
            zhinan_layout.setVisibility(View.VISIBLE);
        } else {
            zhinan_layout.setVisibility(View.GONE);
        }
        zhinan_layout.setOnClickListener(this);
        mAcache = ACache.get(this);
        // The "noLogin" placeholder keeps stored positions for guests apart from those of
        // signed-in users.
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        } else {
            userId = "noLogin";
        }
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side alive, so neighbouring fragments survive a swipe but pages
        // further away are rebuilt.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // screenWidth and screenHeight are only read by onTouch to keep a dragged view on screen.
        screenHeight = dm.heightPixels - 150;//满屏高度减150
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
        super.onDestroy();
        ButterKnife.unbind(KaoLaSpecialTiKuActivity.this);
        ///离开该页面，保存当前位置
        saveLastPosition(currentAllPosition);
        // The position has been saved against the full list by this point; the marks are cached
        // next, and the list is cleared only after that, because saveLastPosition and the cache
        // both need the questions.
        Gson gson = new Gson();
        // Chosen options are blanked before caching, so the next visit gets back each question's
        // T/F mark and statistics but no preselected option.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            wenMangTiKuList.get(i).setXzda("");
        }
        String jsonChapter = gson.toJson(wenMangTiKuList);
        mAcache.put(saveKey, jsonChapter);
        wenMangTiKuList.clear();
        mSectionsPagerAdapter = null;
        mAudioManager = null;
        mPopupWindow_Question = null;
        questionListViewAdapter = null;
        // isShowJX is static, so it is reset here to keep the next instance from starting with
        // analysis shown.
        this.isShowJX = false;
        setContentView(R.layout.view_null);
    }

    /**
     * Loads the questions, counts right and wrong from the restored marks, and keeps those counts
     * as the baseline for showSuccess. An empty result starts a download whose success calls this
     * method again once questions exist.
     */
    private void getQuestion() {
        // The loading view stays visible until questions exist; onKeyDown refuses to leave while
        // it is loading.
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadingTk();

        // Only T and F marks are counted and empty marks are skipped; e.g. marks T, F, empty, T
        // give correct 2 and error 1.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                    correct_num++;
                } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                    error_num++;
                }
            }
        }
        error_num_count = error_num;
        correct_num_count = correct_num;
        last_error_num = error_num;
        last_correct_num = correct_num;
        correct_num_tv.setText(correct_num + "");
        error_num_tv.setText(error_num + "");
        // With no questions a download starts; otherwise the pager is built, which also restores
        // the last position.
        if (wenMangTiKuList.isEmpty()) {
            showNoQuestion();
        } else {
            initSelectList();
            // The loading view is hidden only if it still shows the loading state, so an error
            // state set elsewhere stays visible.
            if (empty_view.isLoading()) {
                empty_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the list from the database only when it is empty, then overlays the answer state
     * cached under saveKey onto questions with matching ids. Questions with no cached entry keep
     * their database values.
     */
    private void loadingTk() {
        if (wenMangTiKuList.isEmpty()) {
            // Every question loaded here gets typeTiku "0".
            List<KaoLaTiKu> kaoLaTiKuList = DBController.getInstance(this).searchKaoLaSpecicalByChapterId(KM, CX, chapterId);
            for (int i = 0; i < kaoLaTiKuList.size(); i++) {
                WenMangTiKu wenMangTiKu = tiKuToWenMangTiku(kaoLaTiKuList.get(i), "0");
                wenMangTiKuList.add(wenMangTiKu);
            }
            // The counter starts at the first question, e.g. "1/25" for 25 questions, until
            // resumeToLastPosition moves the pager.
            current_num_tv.setText("1" + "/" + wenMangTiKuList.size());
        }
        int divideByThe = wenMangTiKuList.size();
        // Index by question id; if two questions share an id, the later one wins and only it
        // receives cached state.
        Map<Long, WenMangTiKu> map = new HashMap<>();
        for (int i = 0; i < divideByThe; i++) {
            map.put(wenMangTiKuList.get(i).getQuestionId(), wenMangTiKuList.get(i));
        }
        List<WenMangTiKu> wenMangTiKuList_catche = new ArrayList<>();
        String cacheJson = mAcache.getAsString(saveKey);//获取本地该科目考试的试题信息

        if (!StringUtils.isEmpty(cacheJson)) {
            try {
                Gson gson = new Gson();
                // Gson returns null for a JSON null, in which case the empty list stays; malformed
                // JSON is printed and likewise leaves nothing to merge.
                if (gson.fromJson(cacheJson, new TypeToken<List<WenMangTiKu>>() {
                }.getType()) != null) {
                    wenMangTiKuList_catche = gson.fromJson(cacheJson, new TypeToken<List<WenMangTiKu>>() {
                    }.getType());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Merging needs both a cache and database questions; a cache on its own never creates
        // questions.
        if (!wenMangTiKuList_catche.isEmpty() && divideByThe != 0) {
            int size = wenMangTiKuList_catche.size();
            for (int i = 0; i < size; i++) {
                WenMangTiKu wenMangTiKu = wenMangTiKuList_catche.get(i);
                long questionId = wenMangTiKu.getQuestionId();
                WenMangTiKu w1 = map.get(questionId);
                // A cached id that does not match directly is tried once more multiplied by 10000,
                // e.g. cached id 12 is looked up as 12 and then as 120000.
                if (w1 == null) {
                    w1 = map.get(questionId * 10000);
                }
                if (w1 != null) {
                    // Only these answer, type, statistics, mark and collection fields come from
                    // the cache; question text, options and media stay as loaded from the
                    // database.
                    w1.setAnswer(wenMangTiKu.getAnswer());
                    w1.setOptionType(wenMangTiKu.getOptionType());
                    w1.setType_(wenMangTiKu.getType_());
                    w1.setFalseCount(wenMangTiKu.getFalseCount());
                    w1.setTrueCount(wenMangTiKu.getTrueCount());
                    w1.setWrongRate(wenMangTiKu.getWrongRate());
                    w1.setXzda(wenMangTiKu.getXzda());
                    w1.setTureOrFalse(wenMangTiKu.getTureOrFalse());
                    w1.setCollection(wenMangTiKu.getCollection());
                    w1.setTypeTiku(wenMangTiKu.getTypeTiku());
                }
            }
        }

    }

    /**
     * Copies the question content and statistics from the database row; the selected option and
     * T/F mark are not set here and come from the cache in loadingTk.
     */
    private WenMangTiKu tiKuToWenMangTiku(KaoLaTiKu kaoLaTiKu, String typeTiku) {
        WenMangTiKu wenMangTiKu = new WenMangTiKu();
        wenMangTiKu.setTypeTiku(typeTiku);
        wenMangTiKu.setAsk_img(kaoLaTiKu.getAsk_img());
        wenMangTiKu.setExplain_(kaoLaTiKu.getExplain_());
        wenMangTiKu.setQuestionId(kaoLaTiKu.getQuestionId());
        wenMangTiKu.setQuestion(kaoLaTiKu.getQuestion());
        wenMangTiKu.setMediaContent(kaoLaTiKu.getMediaContent());
        wenMangTiKu.setSubject(kaoLaTiKu.getSubject());
        wenMangTiKu.setOptionA(kaoLaTiKu.getOptionA());
        wenMangTiKu.setOptionB(kaoLaTiKu.getOptionB());
        wenMangTiKu.setOptionC(kaoLaTiKu.getOptionC());
        wenMangTiKu.setOptionD(kaoLaTiKu.getOptionD());
        wenMangTiKu.setOptionE(kaoLaTiKu.getOptionE());
        wenMangTiKu.setOptionF(kaoLaTiKu.getOptionF());
        wenMangTiKu.setOptionG(kaoLaTiKu.getOptionG());
        wenMangTiKu.setOptionH(kaoLaTiKu.getOptionH());
        wenMangTiKu.setAnswer(kaoLaTiKu.getAnswer());
        wenMangTiKu.setKey_words(kaoLaTiKu.getKey_words());
        wenMangTiKu.setMovie_url(kaoLaTiKu.getMovie_url());
        wenMangTiKu.setAudio_url(kaoLaTiKu.getAudio_url());
        wenMangTiKu.setMediaType(kaoLaTiKu.getMediaType());
        wenMangTiKu.setOptionType(kaoLaTiKu.getOptionType());
        wenMangTiKu.setType_(kaoLaTiKu.getType_());
        wenMangTiKu.setChapterId(kaoLaTiKu.getChapterId());
        wenMangTiKu.setDifficulty(kaoLaTiKu.getDifficulty());
        wenMangTiKu.setIdNumber(kaoLaTiKu.getIdNumber());
        wenMangTiKu.setLabel_(kaoLaTiKu.getLabel_());
        wenMangTiKu.setMediaHeight(kaoLaTiKu.getMediaHeight());
        wenMangTiKu.setMediaWidth(kaoLaTiKu.getMediaWidth());
        wenMangTiKu.setFalseCount(kaoLaTiKu.getFalseCount());
        wenMangTiKu.setTrueCount(kaoLaTiKu.getTrueCount());
        wenMangTiKu.setWrongRate(kaoLaTiKu.getWrongRate());
        wenMangTiKu.setCityId(kaoLaTiKu.getCityId());
        wenMangTiKu.setCityName(kaoLaTiKu.getCityName());
        return wenMangTiKu;
    }

    private void showNoQuestion() {
        ///弹出数据库没有该科目试题时，下载数据
        DBController.getInstance(KaoLaSpecialTiKuActivity.this).insertOrReplaceKaoLaTiku(this, new DBController.CallBackTask() {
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
     * 背景变暗效果
     *
     * @param from 原透明度
     * @param end  最终透明度
     */
    @SuppressLint("NewApi")
    private void dimBackground(final float from, final float end) {
        // Animates the window's alpha over 500 ms; showPopWindow dims from 1 to 0.3 and the
        // dismiss listener goes back from 0.3 to 1.
        final Window window = getWindow();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, end);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
        valueAnimator.start();
    }

    /**
     * Content of the question popup, inflated once on the first showPopWindow and reused to
     * refresh the labels later.
     */
    private View view;

    /**
     * The first call builds the content, listeners and PopupWindow; later calls only refresh the
     * chapter line, collection label and counts in the same view. Both paths then scroll the grid
     * to the current question, show the window above view_bottom and dim the background.
     */
    @SuppressLint("NewApi")
    private void showPopWindow() {
        //显示popupWindow需要重新刷新样式
        if (mPopupWindow_Question == null) {
            view = LayoutInflater.from(this).inflate(R.layout.group_question, null, false);
            final RecyclerView view_question_list = (RecyclerView) view.findViewById(R.id.view_question_list);
            view_question_list.setHasFixedSize(true);
            final TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
            final TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
            final TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
            final TextView qingchu_tv = (TextView) view.findViewById(R.id.qingchu_tv);
            final RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.collect_rl);
            final TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);
            TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
            final ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);
            // The chapter line follows the question on screen, not the chapter the activity was
            // opened with.
            tv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
            if (this.isCollect) {
                collect_tv.setText("已收藏");
                collect_iv.setImageResource(R.mipmap.collect);
            } else {
                collect_tv.setText("收藏");
                collect_iv.setImageResource(R.mipmap.nocollect);
            }
            // collect flips isCollect and updates the bottom bar itself; this listener only
            // mirrors the new state onto the popup's own label and icon.
            relativeLayout.setOnClickListener(new OnNoDoubleClickListener() {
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

            // These counts are recomputed from the marks on each open, unlike the bottom-bar
            // counters that judgeError adjusts step by step.
            int right = 0;
            int wrong = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        right++;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                        wrong++;
                    }
                }
            }
            right_tv.setText("" + right);
            wrong_tv.setText("" + wrong);
            totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            // Clearing wipes every selection and mark, returns to the first question and zeroes
            // all counters, baselines and id lists. After that, leaving without new answers closes
            // the screen without the summary dialog.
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
                    // Setting the adapter again rebuilds the pages, so fragments show the blanked
                    // questions instead of their old selections.
                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    mViewPager.setCurrentItem(currentAllPosition);
                    current_num_tv.setText("1" + "/" + wenMangTiKuList.size());
                    correct_num = 0;
                    error_num = 0;
                    // The baselines are zeroed together with the totals, so showSuccess counts
                    // only answers given after the reset.
                    last_error_num = 0;
                    last_correct_num = 0;
                    error_num_count = 0;
                    correct_num_count = 0;
                    correctQuestionIds.clear();
                    incorrectQuestionIds.clear();
                    practicedQuestionIds.clear();
                    correct_num_tv.setText(correct_num + "");
                    error_num_tv.setText(error_num + "");
                    mPopupWindow_Question.dismiss();
                }
            });
            questionListViewAdapter.setResult_Selects(wenMangTiKuList);
            questionListViewAdapter.addOnItemClickListener(this);
            questionListViewAdapter.setCanPoint(true);
            view_question_list.setAdapter(questionListViewAdapter);
            view_question_list.setLayoutManager(gridLayoutManager);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            // The popup is six tenths of the display height, using integer division first: a
            // height of 1925 gives 192 * 6 = 1152 pixels.
            mPopupWindow_Question = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, size.y / 10 * 6);
        } else {
            if (view != null) {
                final TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
                final TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
                final TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
                final TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);
                TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
                final ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);
                tv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
                if (this.isCollect) {
                    collect_tv.setText("已收藏");
                    collect_iv.setImageResource(R.mipmap.collect);
                } else {
                    collect_tv.setText("收藏");
                    collect_iv.setImageResource(R.mipmap.nocollect);
                }
                int right = 0;
                int wrong = 0;
                for (int i = 0; i < wenMangTiKuList.size(); i++) {
                    if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                        if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                            right++;
                        } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                            wrong++;
                        }
                    }
                }
                right_tv.setText("" + right);
                wrong_tv.setText("" + wrong);
                totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            }
        }
        // Keeps the grid cell of the current question in view and lets the adapter mark it.
        gridLayoutManager.scrollToPosition(currentAllPosition);
        questionListViewAdapter.setCurrentPosition(currentAllPosition);
        questionListViewAdapter.notifyDataSetChanged();
        mPopupWindow_Question.setFocusable(true);
        mPopupWindow_Question.setOutsideTouchable(true);
        mPopupWindow_Question.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow_Question.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_Question.setAnimationStyle(R.style.MyExamTheme);
        mPopupWindow_Question.showAtLocation((View) findViewById(R.id.view_bottom), Gravity.BOTTOM, 0, 0);
        dimBackground(1f, 0.3f);
        // The listener restores full brightness however the popup closes, whether by an outside
        // touch, a grid tap or the clear action.
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBackground(0.3f, 1f);
            }
        });
    }

    /**
     * Reads and parses the raw chapter JSON on every call and returns the first chapter whose id
     * matches, as chapter name and name joined by four spaces; without a match it returns an empty
     * string.
     */
    private String getChapterInfo(String chapterId) {
        String json = DBController.readTextFileFromRawResourceId(this, R.raw.chapter);
        List<Chapter> chapters = new Gson().fromJson(json, ChapterListBean.class).getList();
        for (int i = 0; i < chapters.size(); i++) {
            if (chapterId.equals(chapters.get(i).getId())) {
                return chapters.get(i).getChapterName() + "    " + chapters.get(i).getName();
            }
        }
        return "";
    }


    /**
     * Builds one WenMangExamFragment per question from the list it shares with the activity, and
     * forwards each fragment's answer and confirm callbacks to dealResult and dealButtonClicked.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements WenMangExamFragment.OnRadioButtonClicked, WenMangExamFragment.OnButtonClicked {

        /**
         * Holds the activity's own list object, so the popup's clear action and onDestroy's
         * clearing affect the pages directly.
         */
        private List<WenMangTiKu> wenMangTiKuList;

        public SectionsPagerAdapter(FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);
            this.wenMangTiKuList = wenMangTiKuList;
        }

        @Override
        public WenMangExamFragment getItem(int position) {
            // Each fragment gets its page index and the current analysis flag when created;
            // setPrimaryItem refreshes both for the page in front.
            WenMangExamFragment wenMangExamFragment = new WenMangExamFragment();
            wenMangExamFragment.setPosition(position);
            wenMangExamFragment.setIsShowJX(isShowJX);
            WenMangTiKu wenMangTiKu = wenMangTiKuList.get(position);
            List<String[]> array_answer = new ArrayList<>();
            // Option type "0" offers only A and B, every other type offers A to D; options E to H
            // are never passed to the page here.
            if ("0".equals(wenMangTiKu.getOptionType())) {
                String[] a = new String[]{"A", wenMangTiKu.getOptionA()};
                String[] b = new String[]{"B", wenMangTiKu.getOptionB()};
                array_answer.add(a);
                array_answer.add(b);
            } else {
                String[] a = new String[]{"A", wenMangTiKu.getOptionA()};
                String[] b = new String[]{"B", wenMangTiKu.getOptionB()};
                String[] c = new String[]{"C", wenMangTiKu.getOptionC()};
                String[] d = new String[]{"D", wenMangTiKu.getOptionD()};
                array_answer.add(a);
                array_answer.add(b);
                array_answer.add(c);
                array_answer.add(d);
            }
            wenMangTiKu.setArray_Answer(array_answer);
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
            // Drops the per-page fragment states that FragmentStatePagerAdapter keeps under
            // "states", so restored pages are built fresh by getItem while the rest of the saved
            // bundle stays.
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Records the fragment in front in the activity field and re-applies its question and
            // the analysis flag each time the pager settles.
            wenMangExamFragment = (WenMangExamFragment) object;
            wenMangExamFragment.setWenMangTiKu(wenMangTiKuList.get(position));
            wenMangExamFragment.setIsShowJX(isShowJX);
        }

        @Override
        public void onRadioButtonClicked(int clickType, String selectStr, int currentPosition) {
            dealResult(clickType, selectStr, currentPosition);
        }

        @Override
        public void onButtonClicked() {
            dealButtonClicked();
        }
    }

    private void initSelectList() {
        // A new adapter is made on every load, and the speed of page changes is set to 500 ms.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), wenMangTiKuList);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        //控制ViewPager切换速度
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 500);
        // Must follow setAdapter, since moving to the stored page needs the pages to exist.
        resumeToLastPosition();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last_question_rl:
                // The first question only shows a toast, and the last one does the same in the
                // next case.
                if (currentAllPosition > 0) {
                    mViewPager.setCurrentItem(currentAllPosition - 1);
                } else {
                    SuperToast.showShortMessage("这是第一题");
                }
                break;
            case R.id.next_question_rl:
                if (currentAllPosition != wenMangTiKuList.size() - 1) {
                    mViewPager.setCurrentItem(currentAllPosition + 1);
                } else {
                    SuperToast.showShortMessage("已经是最后一题！");
                }
                break;
            case R.id.zhinan_layout:
                // Storing 1 keeps the guide hidden on later visits, as init checks this value.
                SharePreferencesUtils.putInt(this, "ztzhinan", 1);
                zhinan_layout.setVisibility(View.GONE);
                break;
            case R.id.error_rl:
            // The three counters all open the question popup, but only when questions are loaded.
            case R.id.correct_rl:
            case R.id.current_num_rl:
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.jiexi_rl:
                analyze();
                break;
            case R.id.collect_rl:
                collect();
                break;
        }
    }

    private void showSuccess() {

        // Questions answered this visit are the totals minus the load-time baselines. E.g. a
        // baseline of 3 correct and 1 wrong, then 2 more correct and 1 wrong, gives 7 - 4 = 3
        // answered, 2 correct and 1 wrong. With nothing answered the screen just closes.
        if (correct_num_count + error_num_count - last_correct_num - last_error_num == 0) {
            finish();
            return;
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("本次共答" + (correct_num_count + error_num_count - last_correct_num - last_error_num) + "道题，对" + (correct_num_count - last_correct_num) + "道题，错" + (error_num_count - last_error_num) + "道题");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    TiKuRecord tiKuRecord = new TiKuRecord();
                    String userName = SharePreferencesUtils.getString(CustomeString.MOBILE);
                    String schoolCode = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                    // Without a stored school code the record uses "000".
                    if (StringUtils.isEmpty(schoolCode)) {
                        schoolCode = "000";
                    }
                    endTime = System.currentTimeMillis();
                    tiKuRecord.setUsername(userName);
                    tiKuRecord.setSubject(KM);
                    tiKuRecord.setPracticeType(TiKuRecord.SPECIAL);  //章节练习的类型为special
                    tiKuRecord.setSchoolId(schoolCode);
                    tiKuRecord.setQuestionType(CX);
                    tiKuRecord.setSpecialType(chapterId);    ///chapterId
                    tiKuRecord.setQuestionNum(practicedQuestionIds.size());
                    // Stored in whole seconds by integer division, e.g. 95,400 ms becomes "95";
                    // goResultActivity passes milliseconds instead.
                    tiKuRecord.setPracticeTime("" + ((endTime - startTime) / 1000));
                    if (correctQuestionIds.size() > 0) {
                        tiKuRecord.setCorrectQuestionIds(correctQuestionIds);
                    }
                    if (incorrectQuestionIds.size() > 0) {
                        tiKuRecord.setIncorrectQuestionIds(incorrectQuestionIds);
                    }
                    if (practicedQuestionIds.size() > 0) {
                        tiKuRecord.setPracticedQuestionIds(practicedQuestionIds);
                    }
                    new Gson().toJson(tiKuRecord);
                    tiKuRecord.setStartTime("" + String.valueOf(startTime));
                    tiKuRecord.setEndTime("" + String.valueOf(endTime));
                    // The record is stored locally with synchronization "false";
                    // returnTheoerticalQuestionRecord later sets it to "true".
                    tiKuRecord.setSynchronization("false");   //插入本地是需要将这个字段设置为false
                    // The record is inserted before goResultActivity runs, so the total counted
                    // there includes this visit's questions.
                    if (practicedQuestionIds.size() > 0) {
                        DBController.getInstance(KaoLaSpecialTiKuActivity.this).insertTiKuRecord(tiKuRecord);
                        finish();
                        goResultActivity();
                    } else {
                        finish();
                    }

                }
            });
            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Shows the view tagged "page" plus the current index and scrolls the ScrollView tagged
     * "scroll" plus the index to its bottom; if the page view is not found, nothing happens.
     */
    private void analyze() {
        if (mViewPager.findViewWithTag("page" + currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            final ScrollView view = (ScrollView) mViewPager.findViewWithTag("scroll" + currentAllPosition);
            view.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    /**
     * A tap in the popup grid closes the popup first and then moves the pager to the chosen
     * question.
     */
    @Override
    public void onClicked(int position) {
        mPopupWindow_Question.dismiss();
        mViewPager.setCurrentItem(position);
    }

    private int mTouchStartX;
    private int mTouchStartY;
    private int screenWidth;//手机屏幕宽度
    private int screenHeight;
    private int lastX;
    private int lastY;

    /**
     * 监听的View的可拖动处理
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Drags the touched view by the finger's raw movement and keeps it inside the screen: x
        // from 0 to screenWidth, y from 0 to screenHeight - 300. E.g. with heightPixels 1920,
        // screenHeight is 1770 and the bottom edge stops at 1470.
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
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;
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
                v.layout(left, top, right, bottom);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(mTouchStartX - lastX) < 1.5 && Math.abs(mTouchStartY - lastY) < 1.5) {
                }
                // The start point is cleared on release, so each drag measures from its own
                // ACTION_DOWN.
                mTouchStartY = 0;
                mTouchStartX = 0;
                break;
        }
        return true;
    }


    @Override
    public void returnTheoerticalQuestionRecord(NullBean returnNullBean) {
        // Finds the record by the endTime string written in showSuccess, so endTime must still
        // hold that value when this runs.
        TiKuRecord itemTiKuRecord = DBController.getInstance(KaoLaSpecialTiKuActivity.this).getTiKuRecordByTime(endTime + "");
        itemTiKuRecord.setSynchronization("true");
        DBController.getInstance(KaoLaSpecialTiKuActivity.this).updateTiKuRecord(itemTiKuRecord);
        // Subject "1" posts the subject-one record event, and any other subject posts the
        // subject-four event.
        if (KM.equals("1")) {
            EventBus.getDefault().post(new EventBusBean(CustomeString.TK_RECORDS_ONE));
        } else {
            EventBus.getDefault().post(new EventBusBean(CustomeString.TK_RECORDS_FOUR));
        }
        finish();
        goResultActivity();
    }

    private void goResultActivity() {
        // 跳转去结果页面
        int practiceTotalNum = getPracticeTotalNum(SharePreferencesUtils.getString(CustomeString.MOBILE));
        Bundle bundle = new Bundle();
        bundle.putInt("practiceTotalNum", practiceTotalNum);
        bundle.putInt("practiceNum", practicedQuestionIds.size());
        bundle.putLong("practiceTime", endTime - startTime);
        bundle.putInt("practiceErrorNum", incorrectQuestionIds.size());
        bundle.putInt("totalNum", wenMangTiKuList.size());
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        UiUtil.openActivity(KaoLaSpecialTiKuActivity.this, PracticeResultActivity.class, bundle);
    }

    //获取用户做过总习题(根据practiceType查询)
    private int getPracticeTotalNum(String username) {
        List<String> questionIds = new ArrayList<>();
        List<TiKuRecord> tiKuRecords = new ArrayList<>(DBController.getInstance(KaoLaSpecialTiKuActivity.this).searchTiKuRecordsByUserNameAndPracticeType(username, KM, TiKuRecord.SPECIAL, CX, chapterId));
        for (int i = 0; i < tiKuRecords.size(); i++) {
            List<String> practicedQuestionIds = tiKuRecords.get(i).getPracticedQuestionIds();
            if (practicedQuestionIds != null) {
                questionIds.addAll(practicedQuestionIds);
            }
        }
        List<String> questionIdsUnique = new ArrayList<>(DBController.getInstance(KaoLaSpecialTiKuActivity.this).getUniqueList(questionIds));
        return questionIdsUnique.size();
    }


    /***
     * 保存当前看到的位置，停在最后一题时保存为0
     * @param currentPosition 当前位置
     */
    private void saveLastPosition(int currentPosition) {
        int position;
        // E.g. with 20 questions, stopping at index 19 stores 0 and stopping at index 7 stores 7;
        // an empty list makes the last index -1.
        if (currentPosition == wenMangTiKuList.size() - 1) {
            position = 0;
        } else {
            position = currentPosition;
        }
        ExamPosition lastPosition = new ExamPosition();
        lastPosition.setUserId(userId);
        lastPosition.setCode(saveKey);
        lastPosition.setPosition(position);
        // Saved per user id and saveKey, replacing any earlier position for the same pair.
        DBController.getInstance(KaoLaSpecialTiKuActivity.this).insertOrReplaceExamPosition(lastPosition);
    }

    /***
     * 获取上次看到的位置
     * @return 当前位置
     */
    private int getLastPosition() {
        // Returns the position saved by saveLastPosition for this user id and saveKey.
        return DBController.getInstance(KaoLaSpecialTiKuActivity.this).getExamPositonByCode(userId, saveKey);
    }

    /**
     * 确认按钮点击后判断对错并显示答案
     */
    private void dealButtonClicked() {
        //排序
        String xzda = getSortString(wenMangTiKuList.get(currentAllPosition).getXzda());
        // The selection is sorted here and the answer is sorted inside judgeError, so both are
        // compared in bracketed form; e.g. the selection "CA" becomes "[A, C]".
        String answer = wenMangTiKuList.get(currentAllPosition).getAnswer();
        judgeError(xzda, answer, currentAllPosition);
        // The answer is revealed on the fragment in front after judging, whatever the result.
        wenMangExamFragment.setData(answer);
    }

    private void dealResult(int clickType, String selectStr, int currentPosition) {
        String answer = wenMangTiKuList.get(currentPosition).getAnswer();
        // The selection is always stored; with click type 2 it is only stored and left for the
        // confirm button to judge.
        wenMangTiKuList.get(currentPosition).setXzda(selectStr);
        if (clickType != 2) {
            judgeError(selectStr, answer, currentPosition);
        }
    }

    /**
     * Moves to the stored page and sets the collection button for it directly, since selecting the
     * page the pager is already on does not go through onPageSelected.
     */
    private void resumeToLastPosition() {
        // 根据code从数据库获取记录
        lastPosition = getLastPosition();
        mViewPager.setCurrentItem(lastPosition);
        if (!StringUtils.isEmpty(wenMangTiKuList.get(lastPosition).getQuestionId() + "")) {
            buttonCollectChange(wenMangTiKuList.get(lastPosition).getQuestionId());
        }
    }

    /**
     * 判断对错
     *
     * @param userAnswer  用户答案
     * @param realAnswer  真实答案
     * @param position    当前位置
     */
    private void judgeError(String userAnswer, String realAnswer, int position) {
        // userAnswer must already be in getSortString form, because only realAnswer is sorted
        // here; "AB" and "[A, B]" would not match.
        if (!userAnswer.equals(getSortString(realAnswer))) {
            // An unmarked question becomes F. A T mark flips to F and moves one from correct to
            // error. An existing F leaves the counters as they are.
            if (wenMangTiKuList.get(position).getTureOrFalse().isEmpty()) {
                wenMangTiKuList.get(position).setTureOrFalse("F");
                error_num = error_num + 1;
                error_num_tv.setText(error_num + "");
            } else if ("T".equals(wenMangTiKuList.get(position).getTureOrFalse())) {
                error_num = error_num + 1;
                error_num_tv.setText(error_num + "");
                correct_num = correct_num - 1;
                correct_num_tv.setText(correct_num + "");
                wenMangTiKuList.get(position).setTureOrFalse("F");
            }
            // The total and the id lists grow on every wrong answer, even a repeat on the same
            // question.
            error_num_count++;
            String time = System.currentTimeMillis() + "";
            // The error row is stamped with the current time in milliseconds and written through
            // insertOrReplaceError for this user, subject and CX.
            WenMangTiKuError tiKuError = tiKuToTiKuError(wenMangTiKuList.get(position), userId, "0", time);
            DBController.getInstance(this).insertOrReplaceError(tiKuError, userId, KM, CX);
            incorrectQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
        } else {
            // Mirrors the wrong-answer branch: unmarked becomes T, F flips to T and moves one back
            // from error to correct, and an existing T leaves the counters unchanged.
            if (wenMangTiKuList.get(position).getTureOrFalse().isEmpty()) {
                correct_num = correct_num + 1;
                correct_num_tv.setText(correct_num + "");
                wenMangTiKuList.get(position).setTureOrFalse("T");
            } else if ("F".equals(wenMangTiKuList.get(position).getTureOrFalse())) {
                error_num = error_num - 1;
                error_num_tv.setText(error_num + "");
                correct_num = correct_num + 1;
                correct_num_tv.setText(correct_num + "");
                wenMangTiKuList.get(position).setTureOrFalse("T");
            }
            correct_num_count++;
            correctQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            // A correct answer schedules the move to the next page; any exception raised while
            // scheduling is ignored.
            try {
                delay(position);
            } catch (Exception ex) {
            }


        }
        // The toast depends on the page in front, not on the position that was judged.
        if (wenMangTiKuList.size() - 1 == currentAllPosition) {
            Toast.makeText(KaoLaSpecialTiKuActivity.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the question into an error row; the label is set to the activity's chapterId instead
     * of the question's own label.
     */
    private WenMangTiKuError tiKuToTiKuError(WenMangTiKu wenMangTiKu, String userId, String typeTiku, String time) {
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
        wenMangTiKuError.setLabel_(chapterId);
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
     * Copies the question into a collection row with type_ set to CX; collect reads that type and
     * the question id from it.
     */
    private WenMangTiKuCollect tiKuToTiKuCollect(WenMangTiKu wenMangTiKu) {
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

    private void delay(int position) {
        // what 1 marks an auto-advance and arg1 carries the judged position, which handleMessage
        // compares with the page in front.
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = position;
        handler.sendMessageDelayed(msg, delaySendTime);
    }

    /**
     * Holds the activity weakly, so a queued message does not keep a closed activity alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<KaoLaSpecialTiKuActivity> mWeakReference;

        private MyHandler(KaoLaSpecialTiKuActivity kaoLaTiKuActivity) {
            mWeakReference = new WeakReference<>(kaoLaTiKuActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            KaoLaSpecialTiKuActivity kaoLaTiKuActivity = mWeakReference.get();
            switch (msg.what) {
                case 1: {
                    //与当前的位置相等时，才跳转到下一道题目
                    if (msg.arg1 == kaoLaTiKuActivity.currentAllPosition && kaoLaTiKuActivity.currentAllPosition != kaoLaTiKuActivity.wenMangTiKuList.size() - 1) {
                        kaoLaTiKuActivity.mViewPager.setCurrentItem(msg.arg1 + 1);
                    }
                }
                default:
                    break;
            }
        }
    }

    /**
     * 排序
     *
     * @param s1 :原始字符串
     * @return 排序后的字符串
     */
    private String getSortString(String s1) {
        char[] c1 = s1.toCharArray();
        // 排序
        Arrays.sort(c1);
        // Arrays.toString gives a bracketed, comma-separated form: "BA" becomes "[A, B]" and an
        // empty string becomes "[]".
        return Arrays.toString(c1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Moves the shadow with the swipe; e.g. a pager 1080 wide with 300 pixels dragged places
        // it at 780.
        shadowView.setTranslationX(mViewPager.getWidth() - positionOffsetPixels);
        if (lastPositionList.size() >= 2) {
            if (!isStart && position == wenMangTiKuList.size() - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                Toast.makeText(KaoLaSpecialTiKuActivity.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                lastPositionList.clear();
                isStart = true; // 判断不是第一次再指定下标
            }
        } else {
            lastPositionList.add(position);
        }
        // Reaching another page clears the recorded positions, so the last-question toast needs
        // fresh callbacks on that page.
        if (position != currentAllPosition) {
            lastPositionList.clear();
        }
        if (!isStart && position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
            Toast.makeText(KaoLaSpecialTiKuActivity.this, "当前为第一题", Toast.LENGTH_SHORT).show();
            isStart = true; // 判断不是第一次再指定下标
        }
        // The previous and next buttons accept taps only while the pager rests on a page (offset 0
        // or 1), not in the middle of a swipe.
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
        // Updates the index before anything else, since the handler, the counters and the
        // collection button all read it.
        currentAllPosition = position;
        if (wenMangExamFragment != null && !wenMangExamFragment.isSelect()) {
            wenMangExamFragment.clearGroup();
        }
        // The collection button and the "n/total" counter follow each newly selected question.
        buttonCollectChange(wenMangTiKuList.get(position).getQuestionId());
        current_num_tv.setText((position + 1) + "/" + wenMangTiKuList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Re-arms the first- and last-question toasts once the pager comes to rest.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            isStart = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Both volume keys change the music stream with the system volume bar and are consumed
        // here.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) // 音量下键
        {
            // 调小媒体音量并显示系统的音量条
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) // 音量上键
        {
            // 调大媒体音量并显示系统的音量条
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 201 is set before deciding, and leaving is refused while the question
            // bank is still loading.
            setResult(201);
            if (empty_view.isLoading()) {
                SuperToast.showShortMessage("正在加载题库,请稍等...");
            } else {
                // As with the title bar, leaving after answers goes through showSuccess.
                if (practicedQuestionIds.size() > 0) {
                    showSuccess();
                } else {
                    finish();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Timing starts on every resume; the override of finish stops it, so every exit path that
        // calls finish stops it too.
        TimingUtils.startTiming("1", this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        TimingUtils.stopTiming();
        super.finish();
    }

    /**
     * Follows whether the question in front is collected; it is set only through setButtonCollect
     * and setButtonNoCollect.
     */
    private boolean isCollect;

    private void collect() {
        // The hint dialog about where collected questions appear is shown once per install, on the
        // first collect tap.
        boolean isFirstCollect = SharePreferencesUtils.getBoolean(this, "isFirstCollect", true);
        if (isFirstCollect) {
            SharePreferencesUtils.putBoolean(this, "isFirstCollect", false);
            showCollect();
        }
        WenMangTiKuCollect wenMangTiKuCollect;
        Long questionId = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        wenMangTiKuCollect = tiKuToTiKuCollect(wenMangTiKuList.get(currentAllPosition));
        // Each direction checks the database first, so the flag and the stored collection cannot
        // drift apart; if they already disagree, the tap changes nothing.
        if (isCollect) {
            if (DBController.getInstance(this).isCollection(questionId)) {
                DBController.getInstance(this).deleteCollection(questionId);
                setButtonNoCollect();
            }
        } else {
            if (!DBController.getInstance(this).isCollection(questionId)) {
                DBController.getInstance(this).insertCollection(KM, wenMangTiKuCollect.getType_(), wenMangTiKuCollect.getQuestionId());
                setButtonCollect();
            }
        }
    }

    /**
     * 切换收藏按钮样式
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
     * Sets the bottom-bar label, icon and isCollect from the database for the given question.
     */
    private void buttonCollectChange(Long questionId) {
        if (DBController.getInstance(this).isCollection(questionId)) {
            setButtonCollect();
        } else {
            setButtonNoCollect();
        }
    }

    private void showCollect() {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您刚收藏的题目,可以在[练习-错题收藏]中查看");
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wenmang_activity;
    }

    /**
     * Static, so the flag is shared by every instance; pages read it when they are built and when
     * they become primary.
     */
    public static boolean isShowJX = false;


    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The audio service is taken from the application context, and every other service comes
        // from the normal context.
        ContextWrapper wrapper = new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        };
        super.attachBaseContext(wrapper);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}

/*
 * Runs a practice session over one chapter's questions, one question per ViewPager page. onCreate
 * takes the category, chapter, subject and question type from the intent and forms saveKey.
 * getQuestion loads the chapter from the database, merges results cached under saveKey, counts
 * earlier right and wrong answers and opens the pager at the saved position. Answers travel from
 * each page's fragment through SectionsPagerAdapter to judgeError, which updates the counters, the
 * stored result, the error table and the session's id lists. showSuccess turns those lists into a
 * practice record and a result screen, while onDestroy saves the position and caches the list.
 */
package com.talmetor.jky.ui.exam.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.OnNoDoubleClickListener;
import com.talmetor.jky.ui.exam.CommonUtils;
import com.talmetor.jky.ui.exam.adapter.WenMangQuestionListViewAdapter;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.ExamPosition;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKuCollect;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;
import com.talmetor.jky.ui.exam.fragement.WenMangExamFragment;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TitleBarWhite;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 根据类型和章节做题
 */

public class WenMangFenLeiDetailActivity extends AppCompatActivity implements ViewPager
        .OnPageChangeListener, View.OnClickListener,View.OnTouchListener,
        WenMangQuestionListViewAdapter.onItemClick {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and set to null by
     * ButterKnife.unbind at the start of onDestroy. Code that runs after unbind must not use them.
     */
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
    @Bind(R.id.collect_iv)
    ImageView collectIv;
    @Bind(R.id.collect_tv)
    TextView collectTv;
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;
    @Bind(R.id.shadowView)
    ImageView shadowView;


    /**
     * Assigned in SectionsPagerAdapter.setPrimaryItem and read by dealButtonClicked and
     * onPageSelected. It is null until the pager has made a page primary.
     */
    private WenMangExamFragment wenMangExamFragment;//当前选中的题目的fragment，用于刷新fragment的数据
    /**
     * Holds the stored user id when a token is saved, otherwise the literal "noLogin". Together
     * with saveKey it keys the saved reading position.
     */
    private String userId;
    /**
     * Static, so every instance shares it. It is handed to each page in getItem and
     * setPrimaryItem, and onDestroy resets it to false for the next session.
     */
    public static boolean isShowJX = false;//控制全部隐藏答案

    private String CX;//题目类型
    private String KM;//科目
    private String chapterId;//点击进来的章节
    private ViewPager mViewPager;
    /**
     * Built in initSelectList with the very same list object as wenMangTiKuList. Edits to the
     * entries, and the clear in onDestroy, therefore reach the pages.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<>();//保存Fragment需要的所有题目数据的list
    /**
     * Gathers up to two onPageScrolled positions while the page stays on currentAllPosition. Once
     * two are held, the last-question toast may show.
     */
    private List<Integer> lastPositionList = new ArrayList<>();
    private int currentAllPosition = 0;//当前跟换到第几题了，当前该设置第几题了
    private int lastPosition = 0;//上一次退出时的题目位置
    /**
     * Delay in milliseconds for the auto-advance message. Nothing assigns it after this line, so
     * the message is handled on the next pass of the main looper.
     */
    private int delaySendTime = 0;//自动跳到下一页的时间
    private Long startTime, endTime;
    private int screenWidth, screenHeight;
    /**
     * onPageScrollStateChanged resets this to false when scrolling goes idle. Each edge toast
     * therefore shows at most once per swipe.
     */
    private boolean isStart;//用来判断是否达到或者已经达到了开头或者结尾了
    private AudioManager mAudioManager = null;
    /**
     * Raw screen coordinates of the previous touch event in onTouch. Each MOVE shifts the view by
     * the difference from these and then stores the new values.
     */
    private int lastX, lastY;
    int ztTag;//做题指南是否已看过
    /**
     * 选择题目列表的弹出框,弹出题目界面
     */
    private PopupWindow mPopupWindow_Question = null;
    /**
     * Created once and reused by each panel build. setResult_Selects hands it the live question
     * list, so its cells follow the current results.
     */
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter();
    /**
     * Lays out the question panel in rows of six cells.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
    private int error_num = 0;//答错累计数字
    private int correct_num = 0;//答对累计数字
    /**
     * Snapshots of the counters taken in getQuestion. showSuccess subtracts them so its dialog
     * reports only answers given in this session; for example, 5 right at load and 8 now means 3
     * right this time.
     */
    private int last_error_num = 0;//上次做题模式中做错数量    e
    private int last_correct_num = 0;//上次做题模式中做对的数量
    private View view;
    /**
     * Mirrors whether the current question is in the collection table. setButtonCollect and
     * setButtonNoCollect keep it in step with the button's icon and text.
     */
    private boolean isCollect;//是否收藏
    ACache mAcache = null;
    String fenleiAcacheStr = "";//分类title
    /**
     * Serves both as the ACache key for the cached question list and as the code of the saved
     * position.
     */
    private String saveKey;//存再本地数据库中的key
    /**
     * Lets showNoQuestion run at most once per activity instance, so an empty chapter cannot
     * refill and reload in an endless loop.
     */
    private boolean hasInsertedBank = false;//题库是否已经写入过数据库

    /**
     * 非顺序练习时的一些参数
     */
    private String flag_Select_KM_Type = "KM_Type";
    /**
     * These two strings are the intent extra keys read in onCreate, and also the keys under which
     * goResultActivity passes subject and type on.
     */
    private String flag_Select_CX_Type = "CX_Type";

    private List<String> correctQuestionIds = new ArrayList<>();//做对的题目的id    e
    private List<String> incorrectQuestionIds = new ArrayList<>();//做错的题目的id    e
    /**
     * judgeError appends ids with no duplicate check, so a question judged twice appears twice.
     * getPracticeTotalNum removes duplicates across records.
     */
    private List<String> practicedQuestionIds = new ArrayList<>();//当次练习涉及到的题目    e

    private Handler handler = new MyHandler(this);
    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity reachable.
     */
    private static class MyHandler extends Handler {
        private WeakReference<WenMangFenLeiDetailActivity> mWeakReference;

        private MyHandler(WenMangFenLeiDetailActivity wenMangFenLeiDetailActivity) {
            mWeakReference = new WeakReference<>(wenMangFenLeiDetailActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WenMangFenLeiDetailActivity activity = mWeakReference.get();

            switch (msg.what) {
                case 1:
                    // The page advances only if the user is still on the answered question and
                    // that question is not the last one. Example: with 10 questions, an answer at
                    // index 3 moves to 4, while an answer at index 9 does nothing.
                    if (msg.arg1 == activity.currentAllPosition && activity.currentAllPosition != activity.wenMangTiKuList.size() - 1) {
                        activity.mViewPager.setCurrentItem(msg.arg1 + 1);
                    }
                    break;
            }

        }

    }

    /**
     * The order here matters: the layout and binding come first, then the intent values that form
     * saveKey, then init, which creates mAcache and the pager that getQuestion needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wenmang_activity);
        // Must follow setContentView, because the binder looks the views up in the layout just
        // set.
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        Intent intent = getIntent();
        fenleiAcacheStr = intent.getStringExtra("fenleiAcacheStr");
        chapterId = getIntent().getStringExtra("chapterId");
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        // 在这里指定key的规则
        saveKey = fenleiAcacheStr + "_" + chapterId;
        // init must come before getQuestion, which uses mAcache, mViewPager and the click targets
        // prepared there.
        init();
        getQuestion();
    }

    /**
     * Sets up everything that does not depend on the question data: the title bar, the guide
     * overlay, the cache, the start time, the user id, the pager listener, the screen size and the
     * click listeners.
     */
    private void init() {
        new TitleBarWhite(this).setTitleText("专项练习").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the title bar goes through the same summary dialog as the back
                // key, except that it is not blocked while loading.
                showSuccess();
            }
        });
        //做题规则的弹出界面逻辑控制
        ztTag = SharePreferencesUtils
                .getInt(WenMangFenLeiDetailActivity.this, "ztzhinan", 0);
        // The preference is 0 until the overlay is tapped once; onClick then stores 1, so the
        // guide appears only on first use.
        if (ztTag == 0) {
            zhinan_layout.setVisibility(View.VISIBLE);
        } else {
            zhinan_layout.setVisibility(View.GONE);
        }
        zhinan_layout.setOnClickListener(this);
        mAcache = ACache.get(this);
        startTime = System.currentTimeMillis();
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        } else {
            userId = "noLogin";
        }

        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side of the current one alive. Neighbouring pages are therefore
        // already built when swiped in.
        mViewPager.setOffscreenPageLimit(1);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // For a display 1920 pixels tall this gives 1770. onTouch then stops a dragged view's
        // bottom at 1470.
        screenHeight = displayMetrics.heightPixels - 150;//去掉状态栏高度

        last_question_rl.setOnClickListener(this);
        next_question_rl.setOnClickListener(this);
        current_num_rl.setOnClickListener(this);
        correct_rl.setOnClickListener(this);
        error_rl.setOnClickListener(this);
        mJiexi_rl.setOnClickListener(this);
        collectRl.setOnClickListener(this);
    }

    /**
     * ButterKnife.unbind runs first, and everything after it works only on non-view state: the
     * position, the cache and the list. setContentView with an empty layout then detaches the old
     * view tree.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        saveLastPosition(currentAllPosition);
        //将题存入缓存本地
        Gson gson = new Gson();
        // The chosen answers are blanked before caching, but the T/F results are kept. The next
        // visit therefore shows old results without preselected options, and the counts in
        // getQuestion still work.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            wenMangTiKuList.get(i).setXzda("");
        }
        String jsonStr = gson.toJson(wenMangTiKuList);
        // The cached list is what loadingTk merges back on the next visit with the same category
        // and chapter.
        mAcache.put(saveKey, jsonStr);
        wenMangTiKuList.clear();
        mSectionsPagerAdapter = null;
        mAudioManager = null;
        mPopupWindow_Question = null;
        questionListViewAdapter = null;
        isShowJX = false;
        setContentView(R.layout.view_null);
    }

    /**
     * Fills the list, derives both counters from stored results, then either asks for the bank to
     * be written or builds the pager. The loading view stays visible until the pager exists, and
     * onKeyDown refuses to leave meanwhile.
     */
    private void getQuestion() {
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadingTk();
        // Counts each entry whose result is "T" or "F", which includes results restored from the
        // cache. Entries with an empty result are skipped.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                    ++correct_num;
                } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                    ++error_num;
                }
            }
        }
        // From here the counters and their snapshots are equal. showSuccess finishes without a
        // dialog until a new answer is judged.
        last_error_num = error_num;
        last_correct_num = correct_num;
        correct_num_tv.setText("" + correct_num);
        error_num_tv.setText("" + error_num);

        // With no questions for the chapter, the bank is loaded into the database and getQuestion
        // runs again from the callback. This is tried only once.
        if (wenMangTiKuList.isEmpty()) {
            if (!hasInsertedBank) {
                hasInsertedBank = true;
                showNoQuestion();
            }
            return;
        }
        // Reached only with a non-empty list, so the adapter always has pages and onPageSelected
        // can read an entry.
        initSelectList();
        if (empty_view.isLoading()) {
            empty_view.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the cached copy into a local list that shadows the field, then reloads the field from
     * the database. Cached values are copied onto the database entries with the same questionId.
     */
    private void loadingTk() {
        ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<>();
        String cacheStr = mAcache.getAsString(saveKey);
        if (!StringUtils.isEmpty(cacheStr)) {
            Gson gson = new Gson();
            List<WenMangTiKu> tmList = gson.fromJson(cacheStr, new TypeToken<List<WenMangTiKu>
                    >() {
            }.getType());
            if (tmList != null) {
                wenMangTiKuList = (ArrayList<WenMangTiKu>) gson.fromJson(cacheStr, new
                        TypeToken<List<WenMangTiKu>>() {
                }.getType());
            }
        }
        // The database is the source of which questions exist and in what order. The cache only
        // supplies results and a few stored fields.
        this.wenMangTiKuList.clear();
        this.wenMangTiKuList.addAll(DBController.getInstance(this)
                .searchQuestionByChapterId(chapterId));
        // Shows 1 of N before the pager picks a page; onPageSelected later replaces it with the
        // real position.
        current_num_tv.setText("1/" + this.wenMangTiKuList.size());
        int tiKuSize = this.wenMangTiKuList.size();
        // Indexes the fresh entries by questionId, so each cached entry finds its match without a
        // nested loop.
        HashMap<Long, WenMangTiKu> wenMangTiKuMap = new HashMap<>();
        for (int i = 0; i < tiKuSize; i++) {
            wenMangTiKuMap.put(this.wenMangTiKuList.get(i).getQuestionId(), this.wenMangTiKuList
                    .get(i));

        }
        if (!wenMangTiKuList.isEmpty()) {
            Iterator<WenMangTiKu> iter = wenMangTiKuList.iterator();
            while (iter.hasNext()) {
                WenMangTiKu wenMangTiKu = iter.next();
                // Cached entries whose media ends in .gif are dropped before merging. The matching
                // database entries keep their database values and carry no earlier result.
                if (wenMangTiKu.getMediaContent().endsWith(".gif")) {
                    iter.remove();//去掉缓存中含gif的题目记录
                }
            }
            // Merging happens only when the chapter has questions. A cached entry with no match in
            // the map is ignored.
            if (tiKuSize != 0) {
                int size = wenMangTiKuList.size();
                for (int i = 0; i < size; i++) {
                    WenMangTiKu newtiKu = wenMangTiKuList.get(i);
                    WenMangTiKu oldTiKu = wenMangTiKuMap.get(newtiKu.getQuestionId());
                    if (oldTiKu != null) {
                        oldTiKu.setAnswer(newtiKu.getAnswer());
                        oldTiKu.setOptionType(newtiKu.getOptionType());
                        oldTiKu.setType_(newtiKu.getType_());
                        oldTiKu.setFalseCount(newtiKu.getFalseCount());
                        oldTiKu.setTrueCount(newtiKu.getTrueCount());
                        oldTiKu.setWrongRate(newtiKu.getWrongRate());
                        oldTiKu.setXzda(newtiKu.getXzda());
                        oldTiKu.setTureOrFalse(newtiKu.getTureOrFalse());
                        oldTiKu.setCollection(newtiKu.getCollection());
                        oldTiKu.setTypeTiku(newtiKu.getTypeTiku());
                    }
                }
            }
        }

    }

    /**
     * Asks DBController to write the question bank and, in the callback, runs getQuestion again.
     * hasInsertedBank keeps that second run from triggering another insert.
     */
    private void showNoQuestion() {
        DBController.getInstance(this).insertOrReplaceWenMang(this, new DBController
                .CallBackTask() {
            @Override
            public void returnSuccess() {
                getQuestion();
            }
        });
    }


    /**
     * Animates the alpha of the whole activity window from from to to over 500 ms. showPopWindow
     * dims the window to 0.3 when the panel opens and brings it back to 1 on dismiss.
     */
    @SuppressLint("NewApi")
    private void dimBackground(final float from, final float to) {

        final Window window = getWindow();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);

        //动画时长
        valueAnimator.setDuration(500);
        //监听动画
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
     * Builds the question panel on first use and refreshes its counts and collect state on later
     * uses. It then scrolls the grid to the current question and shows the panel dimmed above the
     * bottom bar. Callers open it only when the list is non-empty, as it reads the entry at
     * currentAllPosition.
     */
    @SuppressLint("NewApi")
    private void showPopWindow() {
        // The inflated view is kept in the field view, so the else branch can look up the same
        // widgets again.
        if (mPopupWindow_Question == null) {
            view = LayoutInflater.from(this).inflate(R.layout.group_question, null, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.view_question_list);
            recyclerView.setHasFixedSize(true);
            TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
            TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
            TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
            TextView qingchu_tv = (TextView) view.findViewById(R.id.qingchu_tv);
            final RelativeLayout collectRl = (RelativeLayout) view.findViewById(R.id.collect_rl);//收藏 父控件
            final TextView collectTv = (TextView) view.findViewById(R.id.collect_tv);
            TextView chapterTv = (TextView) view.findViewById(R.id.tv_chapter);
            final ImageView collectIv = (ImageView) view.findViewById(R.id.collect_iv);
            // getChapterInfo ignores its argument and returns fixed text, so this label is the
            // same for every question.
            chapterTv.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId ()));
            if (isCollect) {
                collectTv.setText("已收藏");
                collectIv.setImageResource(R.mipmap.collect);
            } else {
                collectTv.setText("收藏");
                collectIv.setImageResource(R.mipmap.nocollect);
            }

            // This collect button is a separate view inside the panel. After collect updates the
            // screen's own button and isCollect, the panel's icon and text are refreshed here from
            // isCollect.
            collectRl.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    collect();  //收藏
                    if (isCollect) {
                        //刷新标题
                        collectTv.setText("已收藏");
                        collectIv.setImageResource(R.mipmap.collect);
                    } else {
                        //刷新标题
                        collectTv.setText("收藏");
                        collectIv.setImageResource(R.mipmap.nocollect);
                    }
                }
            });
            //做对的数量
            int right_num = 0;
            int wrong_num = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        ++right_num;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                        ++wrong_num;
                    }
                }
            }
            right_tv.setText("" + right_num);
            wrong_tv.setText("" + wrong_num);
            totalnum_tv.setText(currentAllPosition + 1 + "/" + wenMangTiKuList.size());
            // Resets every answer and result, moves to the first question and zeroes the counters,
            // their snapshots and the session id lists. showSuccess then reports nothing until the
            // next answer.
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
                    // Setting the adapter again makes the pager rebuild its pages from the cleared
                    // entries, instead of keeping fragments that show old selections.
                    mSectionsPagerAdapter.notifyDataSetChanged();
                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    mViewPager.setCurrentItem(currentAllPosition);
                    current_num_tv.setText("1/" + wenMangTiKuList.size());
                    correct_num = 0;
                    error_num = 0;
                    last_error_num = 0;
                    last_correct_num = 0;
                    practicedQuestionIds.clear();
                    correctQuestionIds.clear();
                    incorrectQuestionIds.clear();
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
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // The panel is full width and six tenths of the display height, using integer
            // division. For 1920 pixels that is 1920 / 10 * 6 = 1152.
            mPopupWindow_Question = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    point.y / 10 * 6);
        } else {
            if (view != null) {
                TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
                TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
                TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
                final TextView collectTv = (TextView) view.findViewById(R.id.collect_tv);
                TextView chapterTv = (TextView) view.findViewById(R.id.tv_chapter);
                final ImageView collectIv = (ImageView) view.findViewById(R.id.collect_iv);
                chapterTv.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId ()));
                if (isCollect) {
                    collectTv.setText("已收藏");
                    collectIv.setImageResource(R.mipmap.collect);
                } else {
                    collectTv.setText("收藏");
                    collectIv.setImageResource(R.mipmap.nocollect);
                }
                //做对的数量
                int right_num = 0;
                //做错的数量
                int wrong_num = 0;
                for (int i = 0; i < wenMangTiKuList.size(); i++) {
                    // This branch counts every question with a stored result, the same as the
                    // first build, so results restored from the cache are included.
                    if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                        if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                            ++right_num;
                        } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                            ++wrong_num;
                        }
                    }
                }
                right_tv.setText("" + right_num);
                wrong_tv.setText("" + wrong_num);
                totalnum_tv.setText(currentAllPosition + 1 + "/" + wenMangTiKuList.size());
            }
        }


        // Runs on every opening, so the grid starts at the current question and the adapter marks
        // it.
        gridLayoutManager.scrollToPosition(currentAllPosition);
        questionListViewAdapter.setCurrentPosition(currentAllPosition);
        questionListViewAdapter.notifyDataSetChanged();
        mPopupWindow_Question.setFocusable(true);
        mPopupWindow_Question.setOutsideTouchable(true);
        // Together with setFocusable and setOutsideTouchable, giving the popup a background lets a
        // touch outside it or the back key dismiss the panel.
        mPopupWindow_Question.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        mPopupWindow_Question.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_Question.setAnimationStyle(R.style.MyExamTheme);
        mPopupWindow_Question.showAtLocation((View) findViewById(R.id.view_bottom), Gravity.BOTTOM, 0, 0);
        // The matching dimBackground(0.3f, 1f) runs from the dismiss listener set just below,
        // which covers closing by the clear action or by picking a question.
        dimBackground(1f, 0.3f);
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBackground(0.3f, 1f);
            }
        });
    }


    /**
     * 初始化视图俩哟表，准备填充试题内容
     */
    private void initSelectList() {
        // The adapter receives the activity's own list object, so later edits to entries are
        // visible to the pages. resumeToLastPosition then picks the starting page.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),
                wenMangTiKuList);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 500);
        resumeToLastPosition();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last_question_rl://上一题
                if (currentAllPosition != 0) {
                    mViewPager.setCurrentItem(currentAllPosition - 1);
                } else {
                    SuperToast.showShortMessage("这是第一题");
                }
                break;
            case R.id.next_question_rl://下一题
                // On the last page the toast replaces any move; on the first page, the previous
                // button does the same.
                if (currentAllPosition == wenMangTiKuList.size() - 1) {
                    SuperToast.showShortMessage("已经是最后一题！");
                    return;
                }
                mViewPager.setCurrentItem(currentAllPosition + 1);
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
            case R.id.jiexi_rl://解析
                analyze();
                break;
            case R.id.collect_rl://收藏
                collect();
                break;
            case R.id.zhinan_layout://做题指南
                // Stores 1 under "ztzhinan", so init hides the guide on later visits.
                SharePreferencesUtils.putInt(WenMangFenLeiDetailActivity.this, "ztzhinan", 1);
                zhinan_layout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 退出界面的时候的提示弹出框
     */
    private void showSuccess() {
        // Leaves at once when no answer was judged this session. Example: 4 right and 1 wrong at
        // load, 6 right and 2 wrong now, gives 3 answered, 2 right, 1 wrong in the message.
        if (correct_num + error_num - last_correct_num - last_error_num == 0) {
            finish();
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(WenMangFenLeiDetailActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage("本次共答" + (correct_num + error_num - last_correct_num -
                last_error_num) + "道题，对" + (correct_num - last_correct_num) + "道题，错" + (error_num -
                last_error_num) + "道题");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //加入练习记录数据库操作
                TiKuRecord tiKuRecord = new TiKuRecord();
                String username = SharePreferencesUtils.getString(CustomeString.MOBILE);
                String schoolCode = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                // An empty school code is replaced by "000" before it goes into the record.
                schoolCode = StringUtils.isEmpty(schoolCode) ? "000" : schoolCode;
                endTime = System.currentTimeMillis();
                tiKuRecord.setUsername(username);
                tiKuRecord.setSubject(KM);
                tiKuRecord.setPracticeType(TiKuRecord.SPECIAL_WEN_MANG);
                tiKuRecord.setSchoolId(schoolCode);
                tiKuRecord.setQuestionType(CX);
                tiKuRecord.setSpecialType(chapterId);
                tiKuRecord.setQuestionNum(practicedQuestionIds.size());
                // Practice time is stored as whole seconds, for example 95432 ms becomes "95";
                // goResultActivity passes the milliseconds instead.
                tiKuRecord.setPracticeTime((endTime - startTime) / 1000 + "");
                if (correctQuestionIds.size() > 0) {
                    tiKuRecord.setCorrectQuestionIds(correctQuestionIds);
                }
                if (incorrectQuestionIds.size() > 0) {
                    tiKuRecord.setIncorrectQuestionIds(incorrectQuestionIds);
                }
                if (practicedQuestionIds.size() > 0) {
                    tiKuRecord.setPracticedQuestionIds(practicedQuestionIds);
                }
                tiKuRecord.setStartTime(startTime + "");
                tiKuRecord.setEndTime(endTime + "");
                tiKuRecord.setSynchronization("false");
                // A record is written and the result screen opened only when at least one question
                // was judged. Otherwise the activity just finishes.
                if (practicedQuestionIds.size() > 0) {
                    DBController.getInstance(WenMangFenLeiDetailActivity.this).insertTiKuRecord
                            (tiKuRecord);
                    WenMangFenLeiDetailActivity.this.finish();
                    goResultActivity();
                } else {
                    WenMangFenLeiDetailActivity.this.finish();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 解析
     */
    private void analyze() {

        // Looks up views tagged "page" plus the position and "scroll" plus the position inside the
        // pager. If the page view exists, it is made visible and the scroll view is scrolled to
        // its bottom.
        if (mViewPager.findViewWithTag("page" + currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            ((ScrollView) mViewPager.findViewWithTag("scroll" + currentAllPosition))
                    .fullScroll(ScrollView.FOCUS_DOWN);
        }

    }

    @Override
    public void onClicked(int position) {
        mPopupWindow_Question.dismiss();
        mViewPager.setCurrentItem(position);
    }


    private int mTouchStartX;
    private int mTouchStartY;
    /**
     * Drags the touched view with the finger inside the screen area. Returning true consumes every
     * event, so the view gets no click of its own.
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
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int l = view.getLeft() + dx;
                int b = view.getBottom() + dy;
                int r = view.getRight() + dx;
                int t = view.getTop() + dy;
                // Each edge is clamped separately while the view's width or height is kept.
                // Example: with width 200 and screenWidth 1080, a right edge of 1100 becomes 1080
                // and the left edge 880.
                if (l < 0) {
                    l = 0;
                    r = l + view.getWidth();
                }
                if (r > screenWidth) {
                    r = screenWidth;
                    l = r - view.getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = t + view.getHeight();
                }
                // The lowest allowed bottom edge is 300 pixels above screenHeight, which itself is
                // already 150 pixels less than the display height.
                if (b > screenHeight - 300) {
                    b = screenHeight- 300;
                    t = b - view.getHeight();
                }
                view.layout(l, t, r, b);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(mTouchStartX - lastX) < 1.5 && Math.abs(mTouchStartY -
                        lastY) < 1.5) {
                }
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        return true;
    }

    /**
     * 保存本次阅读的位置，最后一题时从头开始
     *
     * @param currentAllPosition 当前的position
     */
    private void saveLastPosition(int currentAllPosition) {
        // Reaching the last question stores 0, so the next visit starts from the beginning.
        // Example: with 20 questions, leaving at index 19 saves 0 and leaving at index 7 saves 7.
        if (currentAllPosition == wenMangTiKuList.size() - 1) {
            currentAllPosition = 0;
        }
        ExamPosition examPosition = new ExamPosition();
        examPosition.setUserId(userId);
        examPosition.setCode(saveKey);
        examPosition.setPosition(currentAllPosition);
        DBController.getInstance(this).insertOrReplaceExamPosition(examPosition);

    }

    /**
     * 得到上一次阅读的位置
     * @return
     */
    private int getLastPosition() {
        // Reads the position stored by saveLastPosition for the same user and saveKey.
        return DBController.getInstance(this).getExamPositonByCode(userId, saveKey);
    }


    /**
     * Judges the answer already stored for the current question by sorting its letters first, so
     * "BA" and "AB" both become "[A, B]". It then passes the correct answer to the page's
     * fragment.
     */
    private void dealButtonClicked() {
        String xzda = wenMangTiKuList.get(currentAllPosition).getXzda();
        String optionTypeA = getSortString(xzda);
        String answerA = wenMangTiKuList.get(currentAllPosition).getAnswer();
        judgeError(optionTypeA, answerA, currentAllPosition);
        wenMangExamFragment.setData(answerA);
    }

    /**
     * Stores the selection on the entry for every option type. For optionType 2 nothing is judged
     * here; judging then happens only through dealButtonClicked, which reads this stored
     * selection.
     */
    private void dealResult(int optionType, String checkedId, int position) {
        String answer = wenMangTiKuList.get(position).getAnswer();
        wenMangTiKuList.get(position).setXzda(checkedId);
        if (optionType != 2) {
            judgeError(checkedId, answer, position);
        }
    }

    /**
     * 跳到上一次阅读的位置
     */
    private void resumeToLastPosition() {
        // If the pager ends up on page 0, onPageSelected is called directly. Selecting the page
        // that is already current need not notify listeners, yet the counter text and collect
        // button must still be set.
        lastPosition = getLastPosition();
        mViewPager.setCurrentItem(lastPosition);
        if (mViewPager.getCurrentItem() == 0) {
            onPageSelected(0);
        }
    }

    /**
     * 判断做题与答案是否一致
     * @param optionTypeA 排序后作为判断选项的如AB、BC、ABD、A
     * @param answerA 排序后的数据库答案
     * @param position 当前题的位置
     */
    private void judgeError(String optionTypeA, String answerA, int position) {
        // Compares the first argument, as given, with the sorted form of the correct answer. A
        // right answer counts up, marks "T", records the id and asks for auto-advance; a wrong one
        // marks "F", stores a copy in the error table and records the id.
        if (optionTypeA.equals(getSortString(answerA))) {//做对
            ++correct_num;
            correct_num_tv.setText("" + correct_num);
            wenMangTiKuList.get(position).setTureOrFalse("T");
            correctQuestionIds.add("" + wenMangTiKuList.get(position).getQuestionId());//做对的题目的id    e
            practicedQuestionIds.add("" + wenMangTiKuList.get(position).getQuestionId());//当次练习涉及到的题目    e
            // An exception from scheduling the auto-advance is caught so that it does not escape
            // from judging; the answer is already counted at this point.
            try {
                delay(position);
            } catch (Exception e) {
            }
        } else {//做错
            ++error_num;
            error_num_tv.setText("" + error_num);
            wenMangTiKuList.get(position).setTureOrFalse("F");
            // The current time in milliseconds, as text, becomes the time field of the error
            // entry.
            String isCollect = "" + System.currentTimeMillis();
            WenMangTiKuError wenMangTiKuError = tiKuToTiKuError(wenMangTiKuList.get(position), userId, "1", isCollect);
            DBController.getInstance(WenMangFenLeiDetailActivity.this).insertOrReplaceError(wenMangTiKuError);
            incorrectQuestionIds.add("" + wenMangTiKuList.get(position).getQuestionId());//做错的题目的id    e
            practicedQuestionIds.add("" + wenMangTiKuList.get(position).getQuestionId());//当次练习涉及到的题目    e
        }
        // Shown after either outcome when the answered question is the last one.
        if (wenMangTiKuList.size() - 1 == currentAllPosition) {
            Toast.makeText(WenMangFenLeiDetailActivity.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the question's fields one by one into a new error-table entry. The caller's userId,
     * the type passed as tmType and the time string replace the question's own values for those
     * three fields.
     */
    private WenMangTiKuError tiKuToTiKuError(WenMangTiKu tiKu, String userId, String tmType, String isCollect) {
        WenMangTiKuError tiKuError = new WenMangTiKuError();
        tiKuError.setUserId(userId);
        tiKuError.setTypeTiku(tmType);
        tiKuError.setTime(isCollect);
        tiKuError.setAsk_img(tiKu.getAsk_img());
        tiKuError.setExplain_(tiKu.getExplain_());
        tiKuError.setQuestionId(tiKu.getQuestionId());
        tiKuError.setQuestion(tiKu.getQuestion());
        tiKuError.setMediaContent(tiKu.getMediaContent());
        tiKuError.setContent_type(tiKu.getContent_type());
        tiKuError.setSubject(tiKu.getSubject());
        tiKuError.setCulture(tiKu.getCulture());
        tiKuError.setFalse_num(tiKu.getFalse_num());
        tiKuError.setFree(tiKu.getFree());
        tiKuError.setOptionA(tiKu.getOptionA());
        tiKuError.setOptionB(tiKu.getOptionB());
        tiKuError.setOptionC(tiKu.getOptionC());
        tiKuError.setOptionD(tiKu.getOptionD());
        tiKuError.setOptionE(tiKu.getOptionE());
        tiKuError.setOptionF(tiKu.getOptionF());
        tiKuError.setOptionG(tiKu.getOptionG());
        tiKuError.setOptionH(tiKu.getOptionH());
        tiKuError.setAnswer(tiKu.getAnswer());
        tiKuError.setKey_words(tiKu.getKey_words());
        tiKuError.setList(tiKu.getList());
        tiKuError.setMovie_url(tiKu.getMovie_url());
        tiKuError.setAudio_url(tiKu.getAudio_url());
        tiKuError.setTitle(tiKu.getTitle());
        tiKuError.setMediaType(tiKu.getMediaType());
        tiKuError.setOptionType(tiKu.getOptionType());
        tiKuError.setType_(tiKu.getType_());
        tiKuError.setChapterId(tiKu.getChapterId());
        tiKuError.setDifficulty(tiKu.getDifficulty());
        tiKuError.setIdNumber(tiKu.getIdNumber());
        tiKuError.setLabel_(tiKu.getLabel_());
        tiKuError.setMediaHeight(tiKu.getMediaHeight());
        tiKuError.setMediaWidth(tiKu.getMediaWidth());
        tiKuError.setFalseCount(tiKu.getFalseCount());
        tiKuError.setTrueCount(tiKu.getTrueCount());
        tiKuError.setWrongRate(tiKu.getWrongRate());
        tiKuError.setCityId(tiKu.getCityId());
        tiKuError.setCityName(tiKu.getCityName());
        return tiKuError;
    }

    /**
     * 延时发送自动跳转到下一页的消息
     *
     * @param position
     */
    private void delay(int position) {
        // Sends message 1 with the answered position as arg1. MyHandler compares that position
        // with the current one before moving, so an answer left behind by swiping away does not
        // move the pager.
        Message m = handler.obtainMessage();
        m.what = 1;
        m.arg1 = position;
        handler.sendMessageDelayed(m, delaySendTime);
    }

    /**
     * Sorts the characters and returns them in Arrays.toString form. For example "DBA" gives "[A,
     * B, D]" and an empty string gives "[]".
     */
    private String getSortString(String str) {
        char[] charArr = str.toCharArray();
        Arrays.sort(charArr);
        return Arrays.toString(charArr);
    }

    /**
     * Runs on every scroll frame. It moves the shadow, shows the first-question and last-question
     * toasts when the pager rests at an end, and blocks the previous and next buttons while a
     * swipe is under way.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Places the shadow one pager width to the right and pulls it left as the offset grows. At
        // offset 0 it sits fully outside the pager.
        shadowView.setTranslationX(mViewPager.getWidth() - positionOffsetPixels);
        if (lastPositionList.size() >= 2) {
            // The toast needs two recorded callbacks at the last index with zero offset, and
            // isStart still false. isStart then blocks repeats until the scroll goes idle.
            if (!isStart && position == wenMangTiKuList.size() - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                Toast.makeText(WenMangFenLeiDetailActivity.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                lastPositionList.clear();
                isStart = true;
            }
        } else {
            lastPositionList.add(position);
        }
        if (position != currentAllPosition) {
            lastPositionList.clear();
        }
        if ((!isStart) && (position == 0) && (positionOffset == 0) && (positionOffsetPixels == 0)) {
            Toast.makeText(WenMangFenLeiDetailActivity.this, "当前为第一题", Toast.LENGTH_SHORT).show();
            isStart = true;
        }
        // The buttons only work when the pager rests exactly on a page, so a tap cannot start a
        // second move during a swipe.
        if (positionOffset == 0 || positionOffset == 1) {
            last_question_rl.setClickable(true);
            next_question_rl.setClickable(true);
        } else {
            last_question_rl.setClickable(false);
            next_question_rl.setClickable(false);
        }
    }

    /**
     * The only place where swiping updates currentAllPosition; all other code reads the current
     * question through it.
     */
    @Override
    public void onPageSelected(int position) {
        currentAllPosition = position;
        if (wenMangExamFragment != null && !wenMangExamFragment.isSelect()) {
            wenMangExamFragment.clearGroup();
        }
        current_num_tv.setText((position + 1) + "/" + wenMangTiKuList.size());
        // Asks the collection table for each new page, so the collect button and isCollect match
        // the shown question.
        buttonCollectChange(wenMangTiKuList.get(position).getQuestionId());
    }

    /**
     * Resetting isStart at rest allows the edge toasts to fire again on the next swipe.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            isStart = false;
        }
    }

    /**
     * The volume keys change the music stream and show the system volume bar. The back key goes
     * through the summary dialog, unless questions are still loading. Other keys keep their
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager
                        .ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager
                        .ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Result code 201 is set before any exit path, so the calling screen receives it
                // however this one finishes.
                setResult(201);
                if (empty_view.isLoading()) {
                    SuperToast.showShortMessage("正在加载题库,请稍等...");
                } else {
                    showSuccess();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 收藏本条数据
     */
    private void collect() {
        // On the very first collect anywhere in the app, a hint dialog is shown once. The method
        // then toggles the current question in the collection table according to isCollect, after
        // checking the table so that a stale flag does not delete or insert twice.
        boolean isFirstCollect = SharePreferencesUtils.getBoolean
                (WenMangFenLeiDetailActivity.this, "isFirstCollect", true);
        if (isFirstCollect) {
            SharePreferencesUtils.putBoolean(WenMangFenLeiDetailActivity.this, "isFirstCollect",
                    false);
            showCollect();
        }
        Long questionId = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        WenMangTiKuCollect tiKuCollect = tiKuToTiKuCollect(wenMangTiKuList.get
                (currentAllPosition));
        if (isCollect) {  //已收藏
            if (DBController.getInstance(this).isCollection(questionId)) {
                DBController.getInstance(this).deleteCollection(questionId);
                setButtonNoCollect();
            }
        } else {  //未收藏
            if (!DBController.getInstance(this).isCollection(questionId)) {
                // Questions from a category whose text contains "one" are stored with type "1",
                // all others with "4".
                String tmType = fenleiAcacheStr.contains("one") ? "1" : "4";
                DBController.getInstance(this).insertCollection(tmType, tiKuCollect.getType_(),
                        tiKuCollect.getQuestionId());
                setButtonCollect();
            }
        }

    }

    /**
     * 收藏按钮设置
     */
    private void setButtonCollect() {
        // The only two methods that change isCollect, which keeps the flag and the button display
        // together.
        collectIv.setImageResource(R.mipmap.collect);
        collectTv.setText("已收藏");
        isCollect = true;
    }

    /**
     * 收藏按钮设置
     */
    private void setButtonNoCollect() {
        collectIv.setImageResource(R.mipmap.nocollect);
        collectTv.setText("收藏");
        isCollect = false;
    }

    /**
     * 刷新收藏按钮图标
     *
     * @param questionId 当前题的ID
     */
    private void buttonCollectChange(Long questionId) {
        // Reads the table for the given id instead of trusting isCollect, since the flag belongs
        // to the previous page.
        if (DBController.getInstance(this).isCollection(questionId)) {
            setButtonCollect();
        } else {
            setButtonNoCollect();
        }
    }

    /**
     * A single-button dialog telling where collected questions can be found. It is only shown from
     * collect, the first time.
     */
    private void showCollect() {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder
                (WenMangFenLeiDetailActivity.this);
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
     * Copies every field, including the question's own typeTiku, into a new collect-table entry.
     * collect reads only its type and questionId.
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
        wenMangTiKuCollect.setType_(wenMangTiKu.getType_());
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
     * Counts the distinct question ids practiced in all stored records for this user, subject,
     * practice type, question type and chapter. Records without an id list are skipped.
     */
    private int getPracticeTotalNum(String username) {
        List<TiKuRecord> tiKuRecordList = new ArrayList<>();
        List<String> practice = new ArrayList<>();
        List<String> questionIdList = new ArrayList<>();
        tiKuRecordList.addAll(DBController.getInstance(this)
                .searchTiKuRecordsByUserNameAndPracticeType(username, KM, TiKuRecord
                        .SPECIAL_WEN_MANG, CX, chapterId));
        for (int i = 0; i < tiKuRecordList.size(); i++) {
            List<String> recordQuestionIds = tiKuRecordList.get(i).getPracticedQuestionIds();
            if (recordQuestionIds != null) {
                questionIdList.addAll(recordQuestionIds);
            }
        }
        practice.addAll(DBController.getInstance(this).getUniqueList(questionIdList));
        return practice.size();
    }

    /**
     * 练习结果
     */
    private void goResultActivity() {
        // Runs after insertTiKuRecord, so the total number of practiced questions already includes
        // this session's ids. The practice time here is in milliseconds.
        String name = SharePreferencesUtils.getString(CustomeString.MOBILE);
        int practiceTotalNum = getPracticeTotalNum(name);//累计做题总数
        int practiceNum = practicedQuestionIds.size();//本次做题数
        long practiceTime = endTime - startTime;//本次做题时间
        int practiceErrorNum = incorrectQuestionIds.size();

        Bundle b = new Bundle();
        b.putInt("practiceTotalNum", practiceTotalNum);
        b.putInt("practiceNum", practiceNum);
        b.putLong("practiceTime", practiceTime);
        b.putInt("practiceErrorNum", practiceErrorNum);
        b.putInt("totalNum", wenMangTiKuList.size());
        b.putString(flag_Select_KM_Type, KM);
        b.putString(flag_Select_CX_Type, CX);
        b.putBoolean(CustomeString.IS_SEQUENTIAL_PRACTICE, true);
        UiUtil.openActivity(WenMangFenLeiDetailActivity.this, PracticeResultActivity.class, b);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 适配器
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements
           WenMangExamFragment.OnRadioButtonClicked, WenMangExamFragment.OnButtonClicked {
        /**
         * Pages come from the list handed over in initSelectList. The adapter also receives each
         * page's answer events and passes them to dealResult and dealButtonClicked.
         */
        private List<WenMangTiKu> wenMangTiKuList;

        public SectionsPagerAdapter(FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);
            this.wenMangTiKuList = wenMangTiKuList;
        }

        /**
         * Builds a fresh fragment for a position and fills it with the position, isShowJX and the
         * entry, whose answer options are rebuilt on every call.
         */
        @Override
        public WenMangExamFragment getItem(int position) {
            WenMangExamFragment fragment = new WenMangExamFragment();
            fragment.setPosition(position);
            fragment.setIsShowJX(isShowJX);
            WenMangTiKu wt = wenMangTiKuList.get(position);
            List<String[]> array_Answer = new ArrayList<>();
            // optionType "0" gives the two choices A and B. Any other value, null included, gives
            // the four choices A to D.
            if ("0".equals(wt.getOptionType())) {
                array_Answer.add(new String[]{"A", wt.getOptionA()});
                array_Answer.add(new String[]{"B", wt.getOptionB()});
            } else {
                array_Answer.add(new String[]{"A", wt.getOptionA()});
                array_Answer.add(new String[]{"B", wt.getOptionB()});
                array_Answer.add(new String[]{"C", wt.getOptionC()});
                array_Answer.add(new String[]{"D", wt.getOptionD()});
            }
            wt.setArray_Answer(array_Answer);
            fragment.setWenMangTiKu(wt);

            fragment.setOnRadioButtonClick(this);
            fragment.setOnButtonClicked(this);

            return fragment;
        }


        @Override
        public int getCount() {
            return wenMangTiKuList.size();
        }

        @Override
        public Parcelable saveState() {
            // Removing the base class's fragment states means that, after a restore, pages are
            // built anew by getItem rather than from saved fragment state.
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null); // Never maintain any states from the base class
            }
            return bundle;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            wenMangExamFragment = (WenMangExamFragment) object;
            wenMangExamFragment.setWenMangTiKu(wenMangTiKuList.get(position));
            wenMangExamFragment.setIsShowJX(isShowJX);
        }

        @Override
        public void onRadioButtonClicked(int optionType, String checkedId, int position) {
            dealResult(optionType, checkedId, position);
        }

        @Override
        public void onButtonClicked() {
            dealButtonClicked();
        }
    }

    /**
     * Returns the same fixed text for every chapter id; showPopWindow shows it as the chapter
     * label.
     */
    private String getChapterInfo(String chapterId) {
        return "暂无章节信息";
    }
}

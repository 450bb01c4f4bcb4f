/*
 * Runs a sequential practice session over the questions DBController returns for subject KM and
 * type CX, one question per ViewPager page. On start, loadingTk merges per-question results cached
 * in ACache under saveKey onto the database list. getQuestion then counts them and installs
 * SectionsPagerAdapter, and resumeToLastPosition jumps to the saved page. Page fragments report
 * answers through the adapter to dealResult or dealButtonClicked, which feed judgeError; that
 * updates the counters, stores wrong questions and, for a right answer, posts a message to
 * MyHandler to advance. The back key and the title icon both lead to showSuccess for the session
 * summary, and onDestroy saves the position and the results.
 */
package com.talmetor.jky.ui.exam.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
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
import com.talmetor.jky.utils.TitleBarQuestions;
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
 * 类描述：文盲顺序练习
 */
public class WenMangActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, WenMangQuestionListViewAdapter.onItemClick {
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
    /**
     * Value of the "ztzhinan" preference read in init; 0 means the guide overlay zhinan_layout is
     * shown, and clicking the overlay stores 1 so later launches hide it.
     */
    int ztTag;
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
     * Raw screen coordinates of the previous touch event in onTouch; each move shifts the view by
     * the difference from these, then updates them.
     */
    private int lastX;
    private int lastY;
    /**
     * Drag bounds for onTouch, taken from the display metrics in init; screenHeight already has
     * 150 px removed, and onTouch takes a further 300 off it for the lowest bottom edge.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Mirrors whether the current question is in the collection table; it is set only through
     * setButtonCollect and setButtonNoCollect, and collect reads it to choose between delete and
     * insert.
     */
    private boolean isCollect;

    /**
     * Static, so every instance shares it; it is handed to each page fragment in getItem and
     * setPrimaryItem, and onDestroy resets it to false.
     */
    public static boolean isShowJX;
    private ViewPager mViewPager;
    /**
     * Questions in page order. SectionsPagerAdapter keeps this same list object, so the in-place
     * clear and addAll in loadingTk, and the result resets, reach the pager without passing the
     * list again.
     */
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<>();
    /**
     * Positions collected by onPageScrolled while scrolling stays on the current page; once two
     * are held, settling on the last page shows the last-question notice.
     */
    private List<Integer> lastPositionList = new ArrayList();
    /**
     * Defaults that onCreate overwrites with the intent extras; getStringExtra gives null for an
     * absent extra, and that null then goes into saveKey and the database queries.
     */
    private String KM = "1";
    private String CX = "car";
    /**
     * Index of the selected page, set in onPageSelected; most handlers index wenMangTiKuList with
     * it, so it has to stay below the list size whenever the list has questions.
     */
    private int currentAllPosition = 0;
    private int lastPosition = 0;
    /**
     * Delay in ms for the auto-advance message; at 0 the message is handled on a later pass of the
     * main looper, not inside judgeError.
     */
    private int delaySendTime = 0;

    /**
     * The stored user id when a token exists, otherwise "noLogin"; it keys the saved position and
     * tags each stored wrong answer.
     */
    private String userId;
    /**
     * Built as "WMTK_SXLX_" + KM + "_" + CX, so KM "1" and CX "car" give "WMTK_SXLX_1_car". It
     * keys both the ACache results and the saved position, which keeps each subject and type
     * apart.
     */
    private String saveKey;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Created by the first showPopWindow call and reused afterwards; onClicked dismisses it, which
     * works because grid taps can only come from the popup once it is built.
     */
    private PopupWindow mPopupWindow_Question = null;
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter();
    /**
     * Six columns for the answer-sheet grid; it is reused for every popup show.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);

    /**
     * Running totals that include results restored from the cache; judgeError increments them.
     */
    private int error_num = 0;
    private int correct_num = 0;
    /**
     * Snapshot of the totals taken right after loading. showSuccess subtracts these to get this
     * session's counts, and the clear button resets them to 0.
     */
    private int last_error_num = 0;
    private int last_correct_num = 0;

    /**
     * Holds the JSON of wenMangTiKuList under saveKey between sessions.
     */
    ACache mAcache = null;
    /**
     * Key names used both to read the intent extras and to pass KM and CX on to
     * PracticeResultActivity.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";

    /**
     * Content of the popup, kept so later showPopWindow calls can refresh its labels without
     * inflating it again.
     */
    private View view;

    /**
     * The fragment last passed to setPrimaryItem; dealButtonClicked and onPageSelected act on it.
     */
    private WenMangExamFragment wenMangExamFragment;
    /**
     * startTime is set in init and endTime when the summary is confirmed; their difference is the
     * session duration.
     */
    private Long startTime;
    private Long endTime;

    //记录总正确数
    private List<String> correctQuestionIds = new ArrayList<>();
    //记录总错误数
    private List<String> incorrectQuestionIds = new ArrayList<>();
    //记录所有做了的题目
    private List<String> practicedQuestionIds = new ArrayList<>();


    /**
     * Created in init; delay posts the auto-advance messages to it.
     */
    private MyHandler handler;
    //创建内部类，继承Handler



    private static class MyHandler extends Handler {
        /**
         * Holds the activity through a WeakReference, so messages still queued do not keep it
         * reachable.
         */
        private WeakReference<WenMangActivity> mWeakReference;
        private MyHandler(WenMangActivity huancunTiKuActivity) {
            mWeakReference = new WeakReference<WenMangActivity>(huancunTiKuActivity);
        }

        /**
         * Handles the auto-advance sent by delay: what is 1 and arg1 is the answered position. It
         * moves one page only when the answered page is still current and is not the last. After
         * answering index 4 of 10 it goes to 5, but if the user has already swiped to 6 nothing
         * moves.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WenMangActivity activity = mWeakReference.get();
            if (msg.what == 1) {
                if (msg.arg1 == activity.currentAllPosition) {
                    if (activity.currentAllPosition != activity.wenMangTiKuList.size() - 1) {
                        activity.mViewPager.setCurrentItem(msg.arg1 + 1);
                    }
                }
            }
        }
    }

    /**
     * Order matters here. The layout is set before ButterKnife.bind, the extras are read before
     * saveKey is built, and init runs before getQuestion, because loading needs mViewPager,
     * mAcache and userId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wenmang_activity);
        //将状态栏的字体颜色改为浅色（黑色）
        BarUtils.setStatusBarLightMode(this, true);
        //给状态栏设置颜色（白色）
        BarUtils.setStatusBarColor(this, Color.WHITE);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        Intent intent = getIntent();
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);

        saveKey = "WMTK_SXLX_" + KM + "_" + CX;
        init();
        getQuestion();
    }

    /**
     * Wires the title bar, the guide overlay, the pager and the bottom buttons, and sets the
     * session start time; it reads no questions.
     */
    private void init() {
        new TitleBarQuestions(this).setTitleText("顺序练习").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's left icon takes the same exit path as the back key.
                showSuccess();
            }
        });

        handler = new MyHandler(this);
        startTime = System.currentTimeMillis();

        ztTag = SharePreferencesUtils.getInt(this, "ztzhinan", 0);
        if (ztTag == 0) {
            zhinan_layout.setVisibility(View.VISIBLE);
        } else {
            zhinan_layout.setVisibility(View.GONE);
        }
        zhinan_layout.setOnClickListener(this);

        mAcache = ACache.get(this);

        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        } else {
            userId = "noLogin";
        }

        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels - 150;

        last_question_rl.setOnClickListener(this);
        next_question_rl.setOnClickListener(this);
        current_num_rl.setOnClickListener(this);
        correct_rl.setOnClickListener(this);
        error_rl.setOnClickListener(this);
        mJiexi_rl.setOnClickListener(this);
        collectRl.setOnClickListener(this);
    }



    /**
     * Persists the session before teardown. ButterKnife.unbind can come first because nothing
     * after it touches the bound views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);

        // This must run while the list still holds its questions, since saveLastPosition compares
        // the index against the list size.
        saveLastPosition(currentAllPosition);
        Gson gson = new Gson();
        // Selections are blanked before serializing, so the cache keeps each question's T or F
        // result but not the option that was picked.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            wenMangTiKuList.get(i).setXzda("");
        }
        String wenMangTiKuListStr = gson.toJson(wenMangTiKuList);
        mAcache.put(saveKey, wenMangTiKuListStr);

        wenMangTiKuList.clear();

        mSectionsPagerAdapter = null;

        mPopupWindow_Question = null;

        questionListViewAdapter = null;

        // Reset because the field is static and would otherwise carry into the next instance.
        isShowJX = false;

        this.setContentView(R.layout.view_null);
    }

    /**
     * Shows the loading view, loads the merged questions and counts the restored results: T adds
     * to correct_num, F to error_num, anything else to neither. Those totals become the last_*
     * snapshots, so the exit summary counts only answers given after this point. With no questions
     * it asks DBController to insert them and returns; the callback re-enters this method.
     */
    private void getQuestion() {
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadingTk();

        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            // Each question's result string must be non-null here, since isEmpty is called on it;
            // empty means unanswered.
            if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                    correct_num++;
                } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                    error_num++;
                }
            }
        }

        last_error_num = error_num;
        last_correct_num = correct_num;

        correct_num_tv.setText(correct_num + "");
        error_num_tv.setText(error_num + "");

        if (wenMangTiKuList.isEmpty()) {
            showNoQuestion();
            return;
        }
        initSelectList();
        // The loading view is hidden only if it is still in the loading state.
        if (empty_view.isLoading()) {
            empty_view.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds wenMangTiKuList from the database for KM and CX, then overlays the cached state.
     * Cached entries are matched to database questions by questionId through a map, so their order
     * in the cache does not matter. Cached questions missing from the database are dropped, and
     * database questions with no cached entry keep their stored values. A cached id 57 marked "F"
     * sets database question 57's result to "F".
     */
    @SuppressLint("UseSparseArrays")
    private void loadingTk() {
        ArrayList<WenMangTiKu> wenMangTiKus = new ArrayList<>();
        String wenMangTiKuListStr = mAcache.getAsString(saveKey);
        if (!StringUtils.isEmpty(wenMangTiKuListStr)) {
            Gson gson = new Gson();
            // When the parse yields null, the empty list stays in place and nothing is merged.
            if (gson.fromJson(wenMangTiKuListStr, new TypeToken<List<WenMangTiKu>>() {
            }.getType()) != null) {
                wenMangTiKus = gson.fromJson(wenMangTiKuListStr, new TypeToken<List<WenMangTiKu>>() {
                }.getType());
            }
        }

        wenMangTiKuList.clear();
        wenMangTiKuList.addAll(DBController.getInstance(this).searchAllWenMang(KM, CX));
        // The counter starts at 1/N; onPageSelected rewrites it once a page is selected.
        current_num_tv.setText("1/" + wenMangTiKuList.size());

        int wenMangTiKuListSize = wenMangTiKuList.size();
        HashMap<Long, WenMangTiKu> wenMangTiKuHashMap = new HashMap<>();
        for (int i = 0; i < wenMangTiKuListSize; i++) {
            wenMangTiKuHashMap.put(wenMangTiKuList.get(i).getQuestionId(), wenMangTiKuList.get(i));
        }

        if (!wenMangTiKus.isEmpty()) {
            //删除所有的不符合规定的动图
            for (Iterator<WenMangTiKu> it = wenMangTiKus.iterator(); it.hasNext(); ) {
                WenMangTiKu b = it.next();
                // Any cached question whose mediaContent ends in ".gif" is removed before merging,
                // so the database copy of that question keeps its own answer and result fields;
                // mediaContent must be non-null for every cached entry.
                if (b.getMediaContent().endsWith(".gif")) {
                    it.remove();
                }
            }
            // With an empty database list there is nothing to merge into, and getQuestion then
            // treats the list as empty.
            if (wenMangTiKuListSize != 0) {
                int size = wenMangTiKus.size();
                WenMangTiKu wenMangTiKu;
                for (int i = 0; i < size; i++) {
                    wenMangTiKu = wenMangTiKus.get(i);
                    WenMangTiKu wenMangTiKu1 = wenMangTiKuHashMap.get(wenMangTiKu.getQuestionId());
                    if (wenMangTiKu1 != null) {
                        // Only these fields come from the cache; question text, options and media
                        // always come from the database.
                        wenMangTiKu1.setAnswer(wenMangTiKu.getAnswer());
                        wenMangTiKu1.setOptionType(wenMangTiKu.getOptionType());
                        wenMangTiKu1.setType_(wenMangTiKu.getType_());
                        wenMangTiKu1.setFalseCount(wenMangTiKu.getFalseCount());
                        wenMangTiKu1.setTrueCount(wenMangTiKu.getTrueCount());
                        wenMangTiKu1.setWrongRate(wenMangTiKu.getWrongRate());

                        wenMangTiKu1.setXzda(wenMangTiKu.getXzda());
                        wenMangTiKu1.setTureOrFalse(wenMangTiKu.getTureOrFalse());
                        wenMangTiKu1.setCollection(wenMangTiKu.getCollection());
                        wenMangTiKu1.setTypeTiku(wenMangTiKu.getTypeTiku());
                    }
                }
            }
        }
    }

    /**
     * Asks DBController to insert the question set; once its callback reports success, getQuestion
     * runs again to reload and count.
     */
    private void showNoQuestion() {
        DBController.getInstance(this).insertOrReplaceWenMang(this, new DBController.CallBackTask() {
            @Override
            public void returnSuccess() {
                getQuestion();
            }
        });
    }

    /**
     * Fades the activity window's alpha from one value to another over 500 ms, applying each
     * animated value to the window attributes; showPopWindow dims from 1 to 0.3 on show and back
     * on dismiss.
     */
    @SuppressLint("NewApi")
    private void dimBackground(final float from, final float to) {
        final Window window = WenMangActivity.this.getWindow();
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(from, to);
        bgAnimator.setDuration(500);
        bgAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
        bgAnimator.start();
    }

    /**
     * Opens the answer-sheet popup. The first call inflates the layout, wires the collect toggle,
     * the clear button and the question grid, and sizes the window. Later calls reuse the stored
     * view and refresh only the chapter text, the collect state, the right and wrong totals and
     * the position label. Both paths then scroll the grid to the current question, mark it in the
     * adapter and show the popup at the bottom.
     */
    @SuppressLint("NewApi")
    private void showPopWindow() {
        if (mPopupWindow_Question == null) {
            view = LayoutInflater.from(this).inflate(R.layout.group_question, null, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.view_question_list);
            recyclerView.setHasFixedSize(true);

            TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
            TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
            TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
            TextView qingchu_tv = (TextView) view.findViewById(R.id.qingchu_tv);

            RelativeLayout collect_rl = (RelativeLayout) view.findViewById(R.id.collect_rl);
            final TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);

            TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);

            final ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);

            // This needs a non-empty list because it reads the current question; onClick checks
            // the size before calling.
            tv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
            if (isCollect) {
                collect_tv.setText("已收藏");
                collect_iv.setImageResource(R.mipmap.collect);
            } else {
                collect_tv.setText("收藏");
                collect_iv.setImageResource(R.mipmap.nocollect);
            }

            // After collect changes the database, the popup's own icon and text are set from
            // isCollect, the same state collect applies to the bottom bar.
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

            // At index 4 of 100 the label reads 5/100.
            totalnum_tv.setText(currentAllPosition + 1 + "/" + wenMangTiKuList.size());

            // Resets all selections, results, counters and session id lists, including the
            // snapshots, so the exit summary counts from zero.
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
                    // Reattaching the adapter and selecting 0 restarts the pager at the first
                    // question.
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

            // The grid adapter gets the question list, and addOnItemClickListener sends grid taps
            // to onClicked.
            questionListViewAdapter.setResult_Selects(wenMangTiKuList);

            questionListViewAdapter.addOnItemClickListener(this);
            questionListViewAdapter.setCanPoint(true);
            recyclerView.setAdapter(questionListViewAdapter);

            recyclerView.setLayoutManager(gridLayoutManager);

            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            Point outSize = new Point();
            wm.getDefaultDisplay().getSize(outSize);
            int heightPixel = outSize.y;

            // Full width and about 60% of the display height. The division happens first, so a
            // 1920 px display gives 1920 / 10 * 6 = 1152, and 1925 px gives the same 1152.
            mPopupWindow_Question = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, heightPixel / 10 * 6);
        } else {
            // view is set whenever the popup exists, because both are made in the same branch.
            if (view != null) {
                TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
                TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
                TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);

                TextView collect_tv = (TextView) this.view.findViewById(R.id.collect_tv);

                TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
                ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);

                tv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));

                if (isCollect) {
                    collect_tv.setText("已收藏");
                    collect_iv.setImageResource(R.mipmap.collect);
                } else {
                    collect_tv.setText("收藏");
                    collect_iv.setImageResource(R.mipmap.nocollect);
                }

                int right = 0;
                int wrong = 0;

                // Like the first build, this refresh counts every question with a T or F result,
                // including ones restored from the cache.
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

                totalnum_tv.setText(currentAllPosition + 1 + "/" + wenMangTiKuList.size());

            }
        }
        // These run on every show, so the grid opens at the current question and marks it.
        gridLayoutManager.scrollToPosition(currentAllPosition);
        questionListViewAdapter.setCurrentPosition(currentAllPosition);
        questionListViewAdapter.notifyDataSetChanged();
        // Focusable and outside-touchable let a tap outside close the popup, which fires the
        // dismiss listener.
        mPopupWindow_Question.setFocusable(true);
        mPopupWindow_Question.setOutsideTouchable(true);
        mPopupWindow_Question.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow_Question.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_Question.setAnimationStyle(R.style.MyExamTheme);
        mPopupWindow_Question.showAtLocation((View) findViewById(R.id.view_bottom), Gravity.BOTTOM, 0, 0);
        dimBackground(1f, 0.3f);
        // The listener is set again on each show. It undoes the dim however the popup closes,
        // including through the clear button or a grid tap.
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                dimBackground(0.3f, 1f);
            }
        });
    }

    /**
     * Builds the pager adapter over wenMangTiKuList, passes 500 to
     * CommonUtils.controlViewPagerSpeed, then restores the saved page. The adapter must be in
     * place before resumeToLastPosition, or setCurrentItem has no pages to move to.
     */
    private void initSelectList() {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), wenMangTiKuList);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 500);
        resumeToLastPosition();
    }

    /**
     * Handles the bottom-bar actions. Previous and next stay inside the list bounds and show a
     * message at either end. The three counters all open the same answer-sheet popup, and only
     * when questions exist. The guide overlay is dismissed for good by storing 1 under "ztzhinan".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last_question_rl:
                if (currentAllPosition > 0) {
                    mViewPager.setCurrentItem(currentAllPosition - 1);
                } else {
                    SuperToast.showShortMessage("这是第一题");
                }
                break;
            case R.id.next_question_rl:
                if (currentAllPosition == wenMangTiKuList.size() - 1) {
                    SuperToast.showShortMessage("已经是最后一题！");
                } else {
                    mViewPager.setCurrentItem(currentAllPosition + 1);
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
            case R.id.current_num_rl:
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.zhinan_layout:
                SharePreferencesUtils.putInt(this, "ztzhinan", 1);
                zhinan_layout.setVisibility(View.GONE);
                break;
            case R.id.jiexi_rl:
                analyze();
                break;
            case R.id.collect_rl:
                collect();
                break;
            default:
                break;
        }
    }

    /**
     * Exit path shared by the back key and the title icon. The session count is how far
     * correct_num plus error_num have grown past their snapshots. With 10 right and 2 wrong
     * restored, then 3 more right and 1 wrong, the count is (13 + 3) - (10 + 2) = 4 answered, 3
     * right, 1 wrong. With none answered it finishes at once; otherwise a dialog shows the counts,
     * and cancelling stays on the page.
     */
    private void showSuccess() {
        if ((correct_num + error_num) - (last_correct_num + last_error_num) == 0) {
            finish();
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("本次共答" + ((correct_num + error_num) - (last_correct_num + last_error_num)) + "道题，对" + (correct_num - last_correct_num) + "道题，错" + (error_num - last_error_num) + "道题");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // Builds the practice record for this session. The school code falls back to
                // "000", and each id list is set only when it is non-empty.
                TiKuRecord record = new TiKuRecord();

                //来自于那个学校
                String schoolId;
                String username = SharePreferencesUtils.getString(CustomeString.MOBILE);

                String code = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                if (StringUtils.isEmpty(code)) {
                    schoolId = "000";
                } else {
                    schoolId = code;
                }

                endTime = System.currentTimeMillis();

                record.setUsername(username);
                record.setSubject(KM);
                record.setPracticeType(TiKuRecord.QUESTION_BANK_WEN_MANG);
                record.setSchoolId(schoolId);
                record.setQuestionType(CX);
                record.setQuestionNum(practicedQuestionIds.size());
                // The division truncates to whole seconds, so 95,400 ms is stored as "95".
                record.setPracticeTime((endTime - startTime) / 1000 + "");
                //总的正确的题目
                if (correctQuestionIds.size() > 0) {
                    record.setCorrectQuestionIds(correctQuestionIds);
                }
                //总的错误的题目
                if (incorrectQuestionIds.size() > 0) {
                    record.setIncorrectQuestionIds(incorrectQuestionIds);
                }
                //总的所有题目
                if (practicedQuestionIds.size() > 0) {
                    record.setPracticedQuestionIds(practicedQuestionIds);
                }
                record.setStartTime(startTime + "");
                record.setEndTime(endTime + "");
                //未同步
                record.setSynchronization("false");

                // Only a session that judged at least one question is stored and leads to the
                // result screen. The record is inserted before goResultActivity runs, because that
                // method counts the stored records, this one included.
                if (practicedQuestionIds.size() > 0) {
                    DBController.getInstance(WenMangActivity.this).insertTiKuRecord(record);
                    finish();
                    goResultActivity();
                } else {
                    finish();
                }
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
     * Reveals the explanation for the current page. It looks in the pager for a view tagged "page"
     * plus the index, such as "page3", makes it visible and scrolls the view tagged "scroll3" to
     * its bottom. Nothing happens when the page view is not found; when it is found, the matching
     * scroll view is expected to exist as well.
     */
    @SuppressWarnings("ConstantConditions")
    private void analyze() {
        if (mViewPager.findViewWithTag("page" + currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            ScrollView mScrollView = (ScrollView) mViewPager.findViewWithTag
                    ("scroll" + currentAllPosition);
            mScrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Called when a question in the popup grid is tapped: it closes the popup, which restores the
     * dim, then moves the pager to that index.
     */
    @Override
    public void onClicked(int position) {
        mPopupWindow_Question.dismiss();
        mViewPager.setCurrentItem(position);
    }

    /**
     * Drags the touched view with the finger, keeps it on screen and consumes every event. Each
     * move adds the raw-coordinate delta to all four edges, then clamps them. For a 200 px wide
     * view on a 1080 px screen, a left edge of 950 gives a right edge of 1150, so right becomes
     * 1080 and left 880. The bottom limit is screenHeight - 300.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                lastY = (int) event.getRawY();
                // The mTouchStart values keep where the gesture began, while lastX and lastY
                // follow each move.
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                int l = v.getLeft() + dx;
                int b = v.getBottom() + dy;
                int r = v.getRight() + dx;
                int t = v.getTop() + dy;
                // 判断移动是否超出屏幕
                if (l < 0) {
                    l = 0;
                    r = l + v.getWidth();
                }
                if (r > screenWidth) {
                    r = screenWidth;
                    l = r - v.getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = t + v.getHeight();
                }
                if (b > screenHeight - 300) {
                    b = screenHeight - 300;
                    t = b - v.getHeight();
                }
                v.layout(l, t, r, b);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(mTouchStartX - lastX) < 1.5) {
                    Math.abs(mTouchStartY - lastY);
                }
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        return true;
    }

    /**
     * Stores the page to resume at for this user and saveKey, replacing any earlier row. The last
     * question saves 0, so a finished run restarts from the beginning: with 100 questions, index
     * 42 saves 42 but index 99 saves 0.
     */
    private void saveLastPosition(int i) {
        int savePosition;
        if (i != wenMangTiKuList.size() - 1) {
            savePosition = i;
        } else {
            savePosition = 0;
        }
        ExamPosition examPosition = new ExamPosition();
        examPosition.setUserId(userId);
        examPosition.setCode(saveKey);
        examPosition.setPosition(savePosition);
        DBController.getInstance(this).insertOrReplaceExamPosition(examPosition);
    }

    /**
     * Reads the position that saveLastPosition stored for the same userId and saveKey.
     */
    private int getLastPosition() {
        return DBController.getInstance(this).getExamPositonByCode(userId, saveKey);
    }

    /**
     * Judges the current question from its stored selection when the fragment's button is pressed.
     * The selection is sorted before judging, so picks stored as "CA" compare equal to an answer
     * "AC"; the fragment is then handed the answer. wenMangExamFragment must already have been set
     * by setPrimaryItem.
     */
    private void dealButtonClicked() {
        String select = getSortString(wenMangTiKuList.get(currentAllPosition).getXzda());
        String answer = wenMangTiKuList.get(currentAllPosition).getAnswer();
        judgeError(select, answer, currentAllPosition);
        wenMangExamFragment.setData(answer);
    }

    /**
     * Records the selection on the question at groupPosition, then judges it unless whatFragment
     * is 2, in which case the selection is only stored.
     */
    private void dealResult(final int whatFragment, String select, int groupPosition) {
        String answer = wenMangTiKuList.get(groupPosition).getAnswer();
        wenMangTiKuList.get(groupPosition).setXzda(select);
        if (whatFragment != 2) {
            judgeError(select, answer, groupPosition);
        }
    }

    /**
     * Moves to the saved page. If the pager ends up at 0, this calls onPageSelected(0) itself,
     * because selecting the page the pager is already on fires no callback; without it, the
     * counter and the collect button would not be set for the first question.
     */
    private void resumeToLastPosition() {
        lastPosition = getLastPosition();
        mViewPager.setCurrentItem(lastPosition);
        if (mViewPager.getCurrentItem() == 0) {
            onPageSelected(0);
        }
    }

    /**
     * Marks the question right or wrong and updates every tracker. select must already be in
     * getSortString form, since only the answer is sorted here: for an answer "BA" the sorted form
     * is "[A, B]". A wrong answer stores "F", raises error_num and saves a WenMangTiKuError copy
     * tagged with userId, "1" and the time in ms. A right answer stores "T", raises correct_num
     * and schedules the auto-advance. Both add the id to practicedQuestionIds, so a question
     * judged twice is listed twice.
     */
    private void judgeError(String select, String answer, int groupPosition) {
        if (!select.equals(this.getSortString(answer))) {
            wenMangTiKuList.get(groupPosition).setTureOrFalse("F");
            error_num++;
            error_num_tv.setText(error_num + "");

            long time = System.currentTimeMillis();

            WenMangTiKuError wenMangTiKuError = tiKuToTiKuError(wenMangTiKuList.get(groupPosition), userId, "1", time + "");
            DBController.getInstance(this).insertOrReplaceError(wenMangTiKuError);

            incorrectQuestionIds.add(wenMangTiKuList.get(groupPosition).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(groupPosition).getQuestionId() + "");
        } else {
            correct_num++;
            correct_num_tv.setText(correct_num + "");
            wenMangTiKuList.get(groupPosition).setTureOrFalse("T");
            correctQuestionIds.add(wenMangTiKuList.get(groupPosition).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(groupPosition).getQuestionId() + "");
            // Failures while posting the advance are ignored; the result already stored is kept
            // either way.
            try {
                delay(groupPosition);
            } catch (Exception ignored) {
            }
        }
        //noinspection ConstantConditions
        if (wenMangTiKuList.size() - 1 == currentAllPosition) {
            // The last-question notice depends on the current page, not on groupPosition.
            Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the question's content, options, media and statistics into a new WenMangTiKuError,
     * and adds the user, the record type and the time passed in; the selection and the result are
     * not copied.
     */
    private WenMangTiKuError tiKuToTiKuError(WenMangTiKu wenMangTiKu, String userId, String typeTiKu, String time) {
        WenMangTiKuError wenMangTiKuError = new WenMangTiKuError();

        wenMangTiKuError.setUserId(userId);
        wenMangTiKuError.setTypeTiku(typeTiKu);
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
     * Posts what 1 with the answered position in arg1; MyHandler checks that position against the
     * current page before advancing.
     */
    private void delay(final int groupPosition) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = groupPosition;
        handler.sendMessageDelayed(msg, delaySendTime);
    }

    /**
     * Sorts the characters and returns Arrays.toString of them, so "CAB" becomes "[A, B, C]" and
     * the order of picks does not affect a comparison; an empty selection becomes "[]". select
     * must be non-null.
     */
    private String getSortString(String select) {
        char[] tempChar = select.toCharArray();
        Arrays.sort(tempChar);
        return Arrays.toString(tempChar);
    }

    /**
     * Runs on every scroll frame. The shadow view is shifted to the pager width minus the scrolled
     * pixels, for example 1080 - 270 = 810. The previous and next buttons work only while the
     * offset is exactly 0 or 1, so they cannot be tapped mid-scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        shadowView.setTranslationX(mViewPager.getWidth() - positionOffsetPixels);

        // With two positions held and the pager resting on the last page, the last-question notice
        // appears once and isStart blocks repeats; moving to a page other than the current one
        // empties the list again.
        if (lastPositionList.size() >= 2) {
            if (!isStart) {
                //noinspection ConstantConditions
                if (position == wenMangTiKuList.size() - 1) {
                    if (positionOffset == 0 && positionOffsetPixels == 0) {
                        Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                        lastPositionList.clear();
                        isStart = true;
                    }
                }
            }
        } else {
            lastPositionList.add(position);
        }
        if (position != currentAllPosition) {
            lastPositionList.clear();
        }
        // The first-question notice shows when the pager rests on page 0, at most once until
        // scrolling goes idle.
        if (!isStart) {
            if (position == 0) {
                if (positionOffset == 0 && positionOffsetPixels == 0) {
                    Toast.makeText(this, "当前为第一题", Toast.LENGTH_SHORT).show();
                    isStart = true;
                }
            }
        }
        if (positionOffset == 0.0 || positionOffset == 1.0) {
            last_question_rl.setClickable(true);
            next_question_rl.setClickable(true);
        } else {
            last_question_rl.setClickable(false);
            next_question_rl.setClickable(false);
        }
    }

    /**
     * Set once a first- or last-question notice has shown during a scroll;
     * onPageScrollStateChanged clears it when scrolling goes idle, which allows the next notice.
     */
    private boolean isStart;

    /**
     * Makes position current, reloads the collect state for that question from the database and
     * updates the counter label. If the fragment last made primary reports no selection, its
     * choices are cleared.
     */
    @Override
    public void onPageSelected(int position) {
        currentAllPosition = position;
        buttonCollectChange(wenMangTiKuList.get(currentAllPosition).getQuestionId());

        if (wenMangExamFragment != null && !wenMangExamFragment.isSelect()) {
            wenMangExamFragment.clearGroup();
        }
        current_num_tv.setText((position + 1) + "/" + wenMangTiKuList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            isStart = false;
        }
    }

    /**
     * Creates one WenMangExamFragment per question and relays the fragments' callbacks to the
     * activity. It keeps the list reference it was given, so its count and pages follow the
     * activity's list.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements WenMangExamFragment.OnRadioButtonClicked, WenMangExamFragment.OnButtonClicked {
        private List<WenMangTiKu> wenMangTiKuList;

        public SectionsPagerAdapter(FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);

            this.wenMangTiKuList = wenMangTiKuList;
        }

        /**
         * Sets up a new fragment for the question at position. The options become label and text
         * pairs: optionType "0" gives A and B only, and any other value gives A to D. The pairs
         * are stored on the question itself before it is handed to the fragment.
         */
        @Override
        public WenMangExamFragment getItem(int position) {
            WenMangExamFragment fragment = new WenMangExamFragment(KM);
            fragment.setPosition(position);
            fragment.setIsShowJX(isShowJX);
            WenMangTiKu wenMangTiKu = this.wenMangTiKuList.get(position);
            ArrayList<String[]> questionArr = new ArrayList<>();
            if ("0".equals(wenMangTiKu.getOptionType())) {
                questionArr.add(0, new String[]{"A", wenMangTiKu.getOptionA()});
                questionArr.add(1, new String[]{"B", wenMangTiKu.getOptionB()});
            } else {
                questionArr.add(0, new String[]{"A", wenMangTiKu.getOptionA()});
                questionArr.add(1, new String[]{"B", wenMangTiKu.getOptionB()});
                questionArr.add(2, new String[]{"C", wenMangTiKu.getOptionC()});
                questionArr.add(3, new String[]{"D", wenMangTiKu.getOptionD()});
            }
            wenMangTiKu.setArray_Answer(questionArr);
            fragment.setWenMangTiKu(wenMangTiKu);
            fragment.setOnRadioButtonClick(this);
            fragment.setOnButtonClicked(this);
            return fragment;
        }

        @Override
        public int getCount() {
            return this.wenMangTiKuList.size();
        }

        /**
         * Overwrites the "states" entry in the bundle from the base class with null, so the saved
         * page states are not carried in it.
         */
        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }

        /**
         * Records the fragment now shown as wenMangExamFragment, then rebinds it to the list's
         * question at position and to the current isShowJX value.
         */
        @SuppressWarnings("NullableProblems")
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            wenMangExamFragment = (WenMangExamFragment) object;
            wenMangExamFragment.setWenMangTiKu(this.wenMangTiKuList.get(position));
            wenMangExamFragment.setIsShowJX(isShowJX);
        }

        @Override
        public void onRadioButtonClicked(int whatFragment, String select, int groupPosition) {
            WenMangActivity.this.dealResult(whatFragment, select, groupPosition);
        }

        @Override
        public void onButtonClicked() {
            WenMangActivity.this.dealButtonClicked();
        }
    }

    /**
     * Back sets result code 201. While the loading view is active it shows a wait message;
     * otherwise it goes to showSuccess. The key is consumed in both cases, so back never closes
     * the activity directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(201);
            if (empty_view.isLoading()) {
                SuperToast.showShortMessage("正在加载题库,请稍等...");
            } else {
                showSuccess();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
     * Toggles the current question's collection entry. The first collect action ever shows a
     * one-time tip, recorded under "isFirstCollect". Both directions check the database first, so
     * there is no duplicate insert or pointless delete, and the buttons change only when the
     * database changed.
     */
    private void collect() {
        if (SharePreferencesUtils.getBoolean(this, "isFirstCollect", true)) {
            SharePreferencesUtils.putBoolean(this, "isFirstCollect", false);
            showCollect();
        }
        Long question_id = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        WenMangTiKuCollect wenMangTiKuCollect = tiKuToTiKuCollect(wenMangTiKuList.get(currentAllPosition));
        if (isCollect) {
            if (DBController.getInstance(this).isCollection(question_id)) {
                DBController.getInstance(this).deleteCollection(question_id);
                setButtonNoCollect();
            }
        } else {
            if (!DBController.getInstance(this).isCollection(question_id)) {
                // The insert uses KM, the type from tiKuToTiKuCollect, which is CX, and the
                // question id.
                DBController.getInstance(this).insertCollection(KM, wenMangTiKuCollect.getType_(), wenMangTiKuCollect.getQuestionId());
                setButtonCollect();
            }
        }
    }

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
     * Sets the button and isCollect from the database, so the state follows what is stored, not
     * what the previous page showed.
     */
    private void buttonCollectChange(Long question_id) {
        if (DBController.getInstance(this).isCollection(question_id)) {
            setButtonCollect();
        } else {
            setButtonNoCollect();
        }
    }

    /**
     * A dialog whose only button closes it.
     */
    private void showCollect() {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您刚收藏的题目,可以在[练习-错题收藏]中查看");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 题目转收藏题目
     *
     * @param wenMangTiKu 文盲顺序练习题目实体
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
        // Type_ is taken from CX, not from the question's own type.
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
     * Opens PracticeResultActivity with this session's figures. The practiced and wrong counts
     * come from the id lists, and the duration is passed in ms while the record stores seconds.
     * The total is the number of distinct ids practiced across every stored record for this user,
     * KM and CX, including the record showSuccess has just inserted.
     */
    private void goResultActivity() {
        //总的题目总数
        int totalNum = getPracticeTotalNum(SharePreferencesUtils.getString(CustomeString.MOBILE));
        //本次做的
        int practiceNum = practicedQuestionIds.size();
        //本次用时
        long practiceTime = endTime - startTime;
        //错题
        int practiceErrorNum = incorrectQuestionIds.size();

        Bundle bundle = new Bundle();

        bundle.putInt("practiceTotalNum", totalNum);
        bundle.putInt("practiceNum", practiceNum);
        bundle.putLong("practiceTime", practiceTime);
        bundle.putInt("practiceErrorNum", practiceErrorNum);
        bundle.putInt("totalNum", wenMangTiKuList.size());

        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        bundle.putBoolean(CustomeString.IS_SEQUENTIAL_PRACTICE, true);

        UiUtil.openActivity(this, PracticeResultActivity.class, bundle);
    }

    /**
     * Gathers practicedQuestionIds from every matching record, skipping null lists, and counts the
     * distinct ids that DBController.getUniqueList returns; records holding [1, 2] and [2, 3] give
     * 3.
     */
    private int getPracticeTotalNum(String username) {
        List<TiKuRecord> tiKuRecordList = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        List<String> uniqueIds = new ArrayList<>();
        tiKuRecordList.addAll(DBController.getInstance(this)
                .searchTiKuRecordsByUserNameAndPracticeType(username, KM, TiKuRecord.QUESTION_BANK_WEN_MANG, CX));

        if (tiKuRecordList.size() > 0) {
            for (int i = 0; i < tiKuRecordList.size(); i++) {
                List<String> questionIds = tiKuRecordList.get(i).getPracticedQuestionIds();
                if (questionIds != null) {
                    ids.addAll(questionIds);
                }
            }
        }

        uniqueIds.addAll(DBController.getInstance(this).getUniqueList(ids));

        return uniqueIds.size();
    }

    /**
     * Raw start point of the current drag gesture; ACTION_UP sets it back to zero.
     */
    private int mTouchStartX;
    private int mTouchStartY;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns the same fixed text for any id; the popup shows it as the chapter line.
     */
    private String getChapterInfo(String Id) {
        return "暂无章节信息";
    }
}

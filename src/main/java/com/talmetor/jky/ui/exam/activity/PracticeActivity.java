/*
 * Runs a sequential practice session over the question bank chosen by the KM and CX intent extras,
 * showing one question per ViewPager page. onCreate reads the extras, init builds the storage key
 * and the touch and page listeners, and getQuestion merges database questions with the progress
 * cached under saveKey before handing the list to SectionsPagerAdapter; if the database returns
 * nothing, it imports the bank and calls getQuestion again. Answers reported by the page fragments
 * pass through dealResult or dealButtonClicked into judgeError, which updates each question's T/F
 * mark, the counters, the id lists and the error table, then schedules the move to the next page.
 * Leaving through showSuccess can store a TiKuRecord and open PracticeResultActivity, and
 * onDestroy saves the page index and the marked list for the next visit.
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
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.OnNoDoubleClickListener;
import com.talmetor.jky.ui.exam.CommonUtils;
import com.talmetor.jky.ui.exam.adapter.WenMangQuestionListViewAdapter;
import com.talmetor.jky.ui.exam.bean.Chapter;
import com.talmetor.jky.ui.exam.bean.ChapterListBean;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.ExamPosition;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKuCollect;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;
import com.talmetor.jky.ui.exam.fragement.WenMangExamFragment;
import com.talmetor.jky.ui.exam.utils.DepthPageTransformer;
import com.talmetor.jky.ui.exam.utils.TimingUtils;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顺序练习
 */
public class PracticeActivity extends BaseActivity
{

    /**
     * Bottom-bar controls filled by the generated binder; every clickable one is routed to
     * onViewClicked, which switches on the view id.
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
    /**
     * Guide overlay that stays visible until it is tapped once; that tap stores ztzhinan=1, so
     * init hides the overlay on later visits.
     */
    @Bind(R.id.zhinan_layout)
    RelativeLayout yindaobeijing;//引导背景
    @Bind(R.id.jiexi_rl)
    RelativeLayout mJiexi_rl;

    @Bind(R.id.empty_view)
    EmptyLayout empty_view;
    /**
     * Floating layout the user can drag; the touch listener set in init moves it by the finger's
     * offset and keeps it inside the screen bounds.
     */
    @Bind(R.id.ll_wenmang)
    LinearLayout llWenmang;
    /**
     * Shadow image that onPageScrolled shifts by the pager width minus the scrolled pixels, so it
     * slides along with the page transition.
     */
    @Bind(R.id.shadowView)
    ImageView shadowView;
    @Bind(R.id.collect_iv)
    ImageView collectIv;
    @Bind(R.id.collect_tv)
    TextView collectTv;
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;

    /**
     * Whether the current question is in the collection table; it changes only through
     * setButtonCollect and setButtonNoCollect, and collect reads it to choose between delete and
     * insert.
     */
    private boolean isCollect;//是否收藏
    /**
     * 答题卡布局
     */
    private View view;

    MediaPlayer mediaPlayer;

    /**
     * Questions of this KM/CX bank in database order; the pager adapter, the counters and the
     * answer card all index into this one list. Each item's TureOrFalse is "T", "F" or empty for
     * an unanswered question.
     */
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<>();

    /**
     * Positions reported by onPageScrolled while the pager stays on currentAllPosition; once the
     * list holds two entries, coming to rest on the last page shows the last-question toast.
     */
    private List<Integer> lastPositionList = new ArrayList<>();

    /**
     * 考试科目
     */
    private String KM = "";
    /**
     * 题库类别
     */
    private String CX = "";
    /**
     * 题目顺序
     */
    private int currentAllPosition = 0; //题的顺序
    /**
     * Index read back from the database by resumeToLastPosition.
     */
    private int lastPosition = 0;


    /**
     * 延时发送事件
     */
    private int delaySendTime = 0;
    private AudioManager mAudioManager = null; //调节音量大小
    private PopupWindow mPopupWindow_Question = null;

    /**
     * Answer-card grid adapter; the first call to showPopWindow gives it wenMangTiKuList and the
     * item click handler.
     */
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter(); //适配器
    /**
     * Six cells per row in the answer-card grid; showPopWindow scrolls it to the current question
     * each time the card opens.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);

    //练习模式相关-----------------------------------------------------------
    private List<String> correctQuestionIds = new ArrayList<>(); //所有答对的题

    private List<String> incorrectQuestionIds = new ArrayList<>(); //所有做错的题

    /**
     * judgeError appends an id on every answer, so a question answered twice appears twice here
     * and in the correct or incorrect list; getPracticeTotalNum passes ids gathered from stored
     * records through getUniqueList.
     */
    private List<String> practicedQuestionIds = new ArrayList<>(); //所有已经做过的题

    private int error_num = 0;// 回答错的
    /**
     * Number of questions currently marked F or T, shown in the bottom bar; judgeError moves a
     * question from one count to the other when its mark flips.
     */
    private int correct_num = 0;// 回答对的

    private int error_num_count = 0;// 回答错的总数
    /**
     * Answers given so far, repeats included; they start from the restored marks in getQuestion,
     * only grow in judgeError, and return to zero when the answer card's clear button is used.
     */
    private int correct_num_count = 0;// 回答对的总数

    private int last_error_num = 0;//回答错误，上一次保存的数目

    /**
     * Baseline taken from the restored marks in getQuestion; showSuccess subtracts these from the
     * running totals to get this session's figures.
     */
    private int last_correct_num = 0;//回答正确，上一次保存的数目


    private String userId;
    private String token;
    /**
     * Key for the question list cached in ACache and for the saved position in the database; init
     * builds it from the user's mobile, user id or a NOLOGIN_ prefix, followed by KLTK_SXLX_, KM
     * and CX.
     */
    private String saveKey;
    private ACache mAcache = null;

    @Bind(R.id.pager)
    ViewPager mViewPager;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Fragment last passed to setPrimaryItem; onPageSelected clears its choice and
     * dealButtonClicked sends it the correct answer.
     */
    private WenMangExamFragment wenMangExamFragment;
    /**
     * Extra keys for subject and bank, read in onCreate and passed on to the result screen in
     * goResultActivity.
     */
    private String flag_Select_KM_Type = "KM_Type"; //需要传递的值的代码：科目
    private String flag_Select_CX_Type = "CX_Type"; //需要传递的值的代码：试卷

    //开始时间
    private Long startTime;
    /**
     * Set when the summary dialog is confirmed; the stored record gets the span in seconds, while
     * the result screen gets it in milliseconds.
     */
    private Long endTime;

    private int screenWidth;
    /**
     * Display height less 150 px; the drag handler also keeps the floating layout's bottom 300 px
     * above this value.
     */
    private int screenHeight;
    private int lastX;
    private int lastY;
    /**
     * Static, so every instance of this activity shares it; getItem and setPrimaryItem hand it to
     * the page fragments, and onDestroy resets it to false.
     */
    public static boolean isShowJX;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        mAcache = ACache.get(this);
        // KM and CX must be read before init, because init builds saveKey from them, and init must
        // run before getQuestion, which reads the cache under that key.
        init();
        getQuestion();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_practice;
    }

    @Override
    public void initPresenter()
    {

    }

    /**
     * Stops the first-question and last-question toasts from repeating during one drag;
     * onPageScrollStateChanged clears it when the pager comes to rest.
     */
    private boolean isStart;

    /**
     * 初始化
     **/
    private void init()
    {
        TitleBar titleBar = new TitleBar(this);
        // The title-bar back icon goes straight to the summary check, while the hardware back key
        // in onKeyDown first checks the loading state and whether anything was practiced.
        titleBar.setTitleText("顺序练习").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSuccess();
            }
        });
        startTime = System.currentTimeMillis();
        // ztzhinan stays 0 until the guide overlay has been dismissed once.
        int ztzhinan = SharePreferencesUtils.getInt(this, "ztzhinan", 0);
        if (ztzhinan != 0) {//0:初始值，1:修改时返回的值
            yindaobeijing.setVisibility(View.GONE);
        } else {
            yindaobeijing.setVisibility(View.VISIBLE);
        }

        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        if (!StringUtils.isEmpty(token)) {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
            String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
            if (StringUtils.isEmpty(mobile)) {
                // Example: with no stored mobile, user id U, KM K and CX C, the key is
                // U_KLTK_SXLX_K_C; a stored mobile takes the place of U.
                saveKey = SharePreferencesUtils.getString(CustomeString.USER_ID) + "_" + "KLTK_SXLX_" + KM + "_" + CX;
            } else {
                saveKey = mobile + "_" + "KLTK_SXLX_" + KM + "_" + CX;
            }
        } else {
            saveKey = "NOLOGIN_" + "KLTK_SXLX_" + KM + "_" + CX;
            userId = "noLogin";
        }

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        setViewPageConfigure();
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        screenWidth = mDisplayMetrics.widthPixels;
        screenHeight = mDisplayMetrics.heightPixels - 150;
        // Returning true consumes every event, so the layout receives the whole gesture; on each
        // move the view is shifted by the raw finger delta and laid out again directly.
        llWenmang.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 主题跟随
                int ea = event.getAction();
                int evx = (int) event.getRawX();
                int evy = (int) event.getRawY();
                switch (ea) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = evx;
                        lastY = evy;
                        mTouchStartX = (int) event.getRawX();
                        mTouchStartY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float dx1 = Math.abs(mTouchStartX - lastX);
                        float dy1 = Math.abs(mTouchStartY - lastY);
                        if (dx1 < 1.5) {
                        }
                        mTouchStartX = mTouchStartY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;
                        // Each clamp keeps the view's size. Example: width 200, screenWidth 1080,
                        // left moving to 950 gives right 1150, so right becomes 1080 and left
                        // becomes 880.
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
                        // The bottom limit is screenHeight - 300, that is, the display height less
                        // 450 px in total.
                        if (bottom > screenHeight - 300) {
                            bottom = screenHeight - 300;
                            top = bottom - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        // The reference point moves after every step, so the next delta is
                        // measured from here and not from the touch-down point.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                }
                return true;
            }
        });
    }

    private void setViewPageConfigure() {
        // Keeps one page alive on each side of the current one; passing true makes the pager draw
        // pages in reverse order for the depth transformer.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //设置阴影偏移量
                shadowView.setTranslationX(mViewPager.getWidth() - positionOffsetPixels);
                // Collects up to two scroll reports; once two exist and the pager rests exactly on
                // the last index (offset 0, 0 px), the last-question toast shows and the list is
                // emptied.
                if (lastPositionList.size() >= 2) {
                    if (!isStart) {
                        if (position == (wenMangTiKuList.size() - 1) && positionOffset == 0 && positionOffsetPixels == 0) {
                            SuperToast.showShortMessage("已经是最后一题了");
                            lastPositionList.clear();
                            isStart = true;
                        }
                    }
                } else {
                    lastPositionList.add(position);
                }

                // A report for any page other than the selected one empties the list, so the toast
                // needs repeated at-rest reports on the selected last page.
                if (position != currentAllPosition) {
                    lastPositionList.clear();
                }

                if (!isStart) {
                    // At rest on page 0 the first-question toast shows, at most once until the
                    // pager goes idle again.
                    if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                        SuperToast.showShortMessage("当前为第一题");
                        isStart = true;
                    }
                }

                // Previous and next stay clickable only at whole-page offsets; between pages they
                // are disabled.
                if (positionOffset == 0 || positionOffset == 1) {
                    last_question_rl.setClickable(true);
                    next_question_rl.setClickable(true);
                } else {
                    //防止用户到某个题目后快速滑动造成各个题目的界面错乱
                    last_question_rl.setClickable(false);
                    next_question_rl.setClickable(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Every other method reads the current question index from this field, so it must
                // be updated before anything below.
                currentAllPosition = position;
                if (wenMangExamFragment != null) {
                    if (!wenMangExamFragment.isSelect()) {
                        //未选择当前题目情况下滑动 清除上一个vp设置的answer
                        wenMangExamFragment.clearGroup();
                    }
                }
                // The collect button follows the database for the new page's question; the counter
                // is 1-based, e.g. position 4 of 50 shows 5/50.
                buttonCollectChange(wenMangTiKuList.get(position).getQuestionId());
                current_num_tv.setText("" + (position + 1) + "/" + wenMangTiKuList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0 is ViewPager's idle state, which ends a drag cycle and allows the edge toasts
                // again.
                if (state == 0) {
                    isStart = false;
                }
            }
        });

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //保存当前作答的位置
        saveLastPosition(currentAllPosition);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer = null;
        Gson gson = new Gson();
        // Chosen options are blanked before caching, so the next visit restores the T/F marks and
        // the counters but shows every question without a selection.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            wenMangTiKuList.get(i).setXzda("");
        }
        String saveTk = gson.toJson(wenMangTiKuList);
        mAcache.put(saveKey, saveTk);
        wenMangTiKuList.clear();
        mSectionsPagerAdapter = null;
        mAudioManager = null;
        mPopupWindow_Question = null;
        questionListViewAdapter = null;
        isShowJX = false;
        setContentView(R.layout.view_null);
    }

    /**
     * 获取题库
     */
    private void getQuestion()
    {
        // The loading state stays visible until a non-empty list has been handed to the pager;
        // loadingTk reads the database and the cache on this thread before the counting below.
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadingTk();

        // Counters are rebuilt from the restored marks; e.g. marks T, F, empty, T give correct 2
        // and error 1.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                    correct_num += 1;
                } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                    error_num += 1;
                }
            }
        }

        // Totals and baselines start equal, so showSuccess reports zero answers for this session
        // until judgeError changes a total.
        error_num_count = error_num;
        correct_num_count = correct_num;
        last_error_num = error_num;
        last_correct_num = correct_num;
        correct_num_tv.setText(correct_num + "");
        error_num_tv.setText(error_num + "");

        // With no questions the bank is imported, and its callback runs getQuestion again, which
        // loads into the still-empty list.
        if (wenMangTiKuList.isEmpty()) {
            //题库为空
            showNoQuestion();
        } else {
            initSelectList();

            if (empty_view.isLoading()) {
                empty_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载题库
     */
    @SuppressLint("UseSparseArrays") private void loadingTk()
    {
        // Builds wenMangTiKuList fresh from the database, then copies onto each question the entry
        // with the same questionId from the JSON that onDestroy cached. Cached entries whose id is
        // no longer in the database are skipped, and questions missing from the cache keep their
        // database values.
        ArrayList<WenMangTiKu> kaoLaTiKus = new ArrayList<>();
        String json = mAcache.getAsString(saveKey);
        if (!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();
            List<WenMangTiKu> searchQuestion = gson.fromJson(json, new TypeToken<List<WenMangTiKu>>() {
            }.getType());
            // If the JSON parses to null, the cache list stays empty and only database data is
            // used.
            if (searchQuestion != null) {
                kaoLaTiKus = (ArrayList<WenMangTiKu>) gson.fromJson(json, new TypeToken<List<WenMangTiKu>>() {
                }.getType());
            }
        }
        // Rows are appended to wenMangTiKuList rather than replacing it, so the list has to be
        // empty when this runs.
        List<KaoLaTiKu> kaoLaTiKuList = DBController.getInstance(this).searchKaoLaAll(KM, CX);
        for (int i = 0; i < kaoLaTiKuList.size(); i++) {
            WenMangTiKu wenMangTiKu = tiKuToWenMangTiku(kaoLaTiKuList.get(i), "0");
            wenMangTiKuList.add(wenMangTiKu);
        }
        current_num_tv.setText("1/" + wenMangTiKuList.size());
        int total = wenMangTiKuList.size();
        //变成map结构
        Map<Long, WenMangTiKu> tiKu = new HashMap<>();
        for (int i = 0; i < total; i++) {
            // If two rows share a questionId, the map keeps the later item, and only that item
            // receives the cached values.
            tiKu.put(wenMangTiKuList.get(i).getQuestionId(), wenMangTiKuList.get(i));
        }
        // The merge is skipped when either the cache or the database list is empty.
        if (!kaoLaTiKus.isEmpty() && total != 0) {
            int size = kaoLaTiKus.size();
            for (int i = 0; i < size; i++) {
                //完全吻合所有字段重新拼装(以后如果表结构改变,这里要增加时改这里)
                WenMangTiKu item = kaoLaTiKus.get(i);
                WenMangTiKu prepared_wenMangTiKu = tiKu.get(item.getQuestionId());
                if (prepared_wenMangTiKu == null) {
                    continue;
                }
                // Every cached field is copied, including the chosen option (Xzda) and the T/F
                // mark that getQuestion then counts.
                prepared_wenMangTiKu.setAsk_img(item.getAsk_img());
                prepared_wenMangTiKu.setExplain_(item.getExplain_());
                prepared_wenMangTiKu.setQuestionId(item.getQuestionId());
                prepared_wenMangTiKu.setQuestion(item.getQuestion());
                prepared_wenMangTiKu.setMediaContent(item.getMediaContent());
                prepared_wenMangTiKu.setContent_type(item.getContent_type());
                prepared_wenMangTiKu.setSubject(item.getSubject());
                prepared_wenMangTiKu.setOptionA(item.getOptionA());
                prepared_wenMangTiKu.setOptionB(item.getOptionB());
                prepared_wenMangTiKu.setOptionC(item.getOptionC());
                prepared_wenMangTiKu.setOptionD(item.getOptionD());
                prepared_wenMangTiKu.setOptionE(item.getOptionE());
                prepared_wenMangTiKu.setOptionF(item.getOptionF());
                prepared_wenMangTiKu.setOptionG(item.getOptionG());
                prepared_wenMangTiKu.setOptionH(item.getOptionH());
                prepared_wenMangTiKu.setAnswer(item.getAnswer());
                prepared_wenMangTiKu.setKey_words(item.getKey_words());
                prepared_wenMangTiKu.setMovie_url(item.getMovie_url());
                prepared_wenMangTiKu.setAudio_url(item.getAudio_url());
                prepared_wenMangTiKu.setMediaType(item.getMediaType());
                prepared_wenMangTiKu.setOptionType(item.getOptionType());
                prepared_wenMangTiKu.setType_(item.getType_());
                prepared_wenMangTiKu.setChapterId(item.getChapterId());
                prepared_wenMangTiKu.setDifficulty(item.getDifficulty());
                prepared_wenMangTiKu.setIdNumber(item.getIdNumber());
                prepared_wenMangTiKu.setLabel_(item.getLabel_());
                prepared_wenMangTiKu.setMediaHeight(item.getMediaHeight());
                prepared_wenMangTiKu.setMediaWidth(item.getMediaWidth());
                prepared_wenMangTiKu.setFalseCount(item.getFalseCount());
                prepared_wenMangTiKu.setTrueCount(item.getTrueCount());
                prepared_wenMangTiKu.setWrongRate(item.getWrongRate());
                prepared_wenMangTiKu.setCityId(item.getCityId());
                prepared_wenMangTiKu.setCityName(item.getCityName());
                prepared_wenMangTiKu.setXzda(item.getXzda());
                prepared_wenMangTiKu.setTureOrFalse(item.getTureOrFalse());
                prepared_wenMangTiKu.setCollection(item.getCollection());
                prepared_wenMangTiKu.setTypeTiku(item.getTypeTiku());
            }
        }
    }

    private WenMangTiKu tiKuToWenMangTiku(KaoLaTiKu kaoLaTiKu, String typeTiKu) {
        // Copies the database row into a new list item tagged with typeTiKu (loadingTk passes
        // "0"); answer fields such as Xzda and TureOrFalse are not set here and are filled only by
        // the cache merge.
        WenMangTiKu wenMangTiKu = new WenMangTiKu();
        wenMangTiKu.setTypeTiku(typeTiKu);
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

    /**
     * 题库为空时导入题库后重新获取
     */
    private void showNoQuestion()
    {
        // Imports the bank into the database and, on success, runs getQuestion again; if the
        // import still yields no rows for KM and CX, getQuestion comes back here.
        DBController.getInstance(this).insertOrReplaceKaoLaTiku(this, new DBController.CallBackTask() {
            @Override
            public void returnSuccess() {
                getQuestion();
            }
        });
    }

    @SuppressLint("NewApi")
    private void dimBackground(final float from, final float to)
    {
        final Window window = getWindow();
        // Animates the window's alpha between the two values over 500 ms and writes the attribute
        // on every frame; showPopWindow dims to 0.3, and its dismiss listener animates back to 1.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
        valueAnimator.start();
    }

    /**
     * 显示答题卡
     */
    @SuppressLint("NewApi") private void showPopWindow()
    {
        // The popup and its layout are built on the first call only; later calls reuse them and
        // refresh the chapter line, the collect state and the counts in the kept view.
        if (mPopupWindow_Question == null) {
            // 获取布局文件group_question.xml的视图
            view = LayoutInflater.from(this).inflate(R.layout.group_question, null, false);
            RecyclerView questionListView = (RecyclerView) view.findViewById(R.id.view_question_list);
            questionListView.setHasFixedSize(true);
            TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
            TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
            TextView totalNum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
            TextView qingchu_tv = (TextView) view.findViewById(R.id.qingchu_tv);//清除
            RelativeLayout collect_rl = (RelativeLayout) view.findViewById(R.id.collect_rl);//收藏入口
            TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);
            TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
            ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);
            // Shows the chapter of the current question, looked up in the raw chapter file by
            // chapterId.
            tv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
            if (isCollect) {
                collect_tv.setText("已收藏");
                collect_iv.setImageResource(R.mipmap.collect);
            } else {
                collect_tv.setText("收藏");
                collect_iv.setImageResource(R.mipmap.nocollect);
            }
            collect_rl.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // collect() updates isCollect and the bottom bar; the popup's own icon and
                    // text are then set from the new value of isCollect.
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

            // These counts come from the marks in the list, not from the counter fields, so they
            // match the grid even when the same question was answered several times.
            int right_count = 0;
            int wrong_count = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        right_count += 1;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                        wrong_count += 1;
                    }
                }
            }
            right_tv.setText(right_count + "");
            wrong_tv.setText(wrong_count + "");

            totalNum_tv.setText("" + (currentAllPosition + 1) + "/" + wenMangTiKuList.size());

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
                    // Clearing resets every answer and mark, the counters, the baselines and the
                    // id lists. Setting the adapter again makes the pager create its fragments
                    // anew; notifyDataSetChanged alone keeps existing pages here, because
                    // getItemPosition is not overridden.
                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    mViewPager.setCurrentItem(currentAllPosition);
                    current_num_tv.setText("1/" + wenMangTiKuList.size());
                    correct_num = 0;
                    error_num = 0;
                    // With the baselines at zero, showSuccess afterwards counts only answers given
                    // after the clear.
                    last_error_num = 0;
                    last_correct_num = 0;
                    error_num_count = 0;
                    correct_num_count = 0;
                    practicedQuestionIds.clear();
                    correctQuestionIds.clear();
                    incorrectQuestionIds.clear();
                    correct_num_tv.setText(correct_num + "");
                    error_num_tv.setText(error_num + "");
                    mPopupWindow_Question.dismiss();
                }
            });
            questionListViewAdapter.setResult_Selects(wenMangTiKuList);
            // Tapping a cell closes the card and jumps the pager there, which runs onPageSelected
            // for the new index.
            questionListViewAdapter.addOnItemClickListener(new WenMangQuestionListViewAdapter.onItemClick() {

                @Override
                public void onClicked(int position) {
                    mPopupWindow_Question.dismiss();
                    mViewPager.setCurrentItem(position);
                }
            });
            questionListViewAdapter.setCanPoint(true);
            questionListView.setAdapter(questionListViewAdapter);
            questionListView.setLayoutManager(gridLayoutManager);

            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            // The popup height is 70% of the display height, using integer steps; e.g. 1925 px
            // gives (1925 / 10) * 7 = 1344.
            wm.getDefaultDisplay().getSize(size);

            //创建PopupWindow实例
            mPopupWindow_Question = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (size.y / 10) * 7);

        } else {
            if (view != null) {
                TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
                TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
                TextView totalNum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
                TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);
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
                // These local names shadow the counter fields; the counts here are taken from the
                // marks only and leave the fields unchanged.
                int correct_num_count = 0;
                int error_num_count = 0;
                for (int i = 0; i < wenMangTiKuList.size(); i++) {
                    if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                        if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                            correct_num_count += 1;
                        } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                            error_num_count += 1;
                        }
                    }
                }
                right_tv.setText(correct_num_count + "");
                wrong_tv.setText(error_num_count + "");
                totalNum_tv.setText("" + (currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            }
        }

        // The grid is scrolled to the current question and the adapter is told which cell is
        // current each time the card opens.
        gridLayoutManager.scrollToPosition(currentAllPosition);
        questionListViewAdapter.setCurrentPosition(currentAllPosition);
        questionListViewAdapter.notifyDataSetChanged();
        mPopupWindow_Question.setFocusable(true);
        mPopupWindow_Question.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        mPopupWindow_Question.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow_Question.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_Question.setAnimationStyle(R.style.MyExamTheme);
        // Anchored at the bottom of view_bottom; the window is dimmed right after showing.
        mPopupWindow_Question.showAtLocation((View) findViewById(R.id.view_bottom),
                Gravity.BOTTOM, 0, 0);
        dimBackground(1f, 0.3f);//设置背景为半透明

        // The dismiss listener is set again on every show, replacing the previous one, and
        // restores full window alpha.
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBackground(0.3f, 1f);
            }
        });
    }

    private String getChapterInfo(String chapterId) {
        // Reads and parses the raw chapter JSON on each call and returns "chapterName    name" for
        // the first entry whose id equals chapterId, or "" when none matches.
        String jsonStr = DBController.readTextFileFromRawResourceId(PracticeActivity.this, R.raw.chapter);
        Gson gson = new Gson();
        List<Chapter> showMenus = gson.fromJson(jsonStr, ChapterListBean.class).getList();
        String title = "";
        for (int i = 0; i < showMenus.size(); i++) {
            if (chapterId.equals(showMenus.get(i).getId())) {
                title = showMenus.get(i).getChapterName() + "    " + showMenus.get(i).getName();
                break;
            }
        }
        return title;
    }

    private void initSelectList() {
        // The adapter holds the same list object as this activity, so the marks and choices
        // written by judgeError and dealResult are seen by pages created later.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), wenMangTiKuList);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 250);
        // Restoring the position needs the adapter, because setCurrentItem on an adapter-less
        // pager has no pages to move to.
        resumeToLastPosition();
    }

    @OnClick({R.id.last_question_rl, R.id.next_question_rl,
            R.id.current_num_rl, R.id.correct_rl, R.id.error_rl, R.id.zhinan_layout, R.id.jiexi_rl, R.id.collect_rl})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.collect_rl://收藏
                collect();
                break;
            case R.id.last_question_rl:
                // At index 0 the user only gets a toast; otherwise the pager moves back, and
                // onPageSelected updates the index.
                if (currentAllPosition > 0) {
                    mViewPager.setCurrentItem(currentAllPosition - 1);
                } else {
                    SuperToast.showShortMessage("这是第一题");
                }
                break;
            case R.id.next_question_rl:
                // On the last index the user only gets a toast, so the pager never goes past the
                // end.
                if (currentAllPosition == wenMangTiKuList.size() - 1) {
                    SuperToast.showShortMessage("已经是最后一题！");
                } else {
                    mViewPager.setCurrentItem(currentAllPosition + 1);
                }
                break;
            case R.id.current_num_rl:
                // The three count areas open the same answer card, and only when questions are
                // loaded, since showPopWindow indexes the list at currentAllPosition.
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
                // Storing 1 makes init hide the guide overlay on later visits.
                SharePreferencesUtils.putInt(this, "ztzhinan", 1);
                yindaobeijing.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 当按返回键时候,弹出对话框
     */
    private void showSuccess() {
        // Finishes directly when no answers were given since the baselines were taken. Example:
        // restored 3 correct and 1 wrong, then 2 more correct and 1 wrong, gives (5+2)-(3+1) = 3
        // answered, 2 correct and 1 wrong in the dialog.
        if (((correct_num_count + error_num_count) - (last_correct_num + last_error_num)) == 0) {
            finish();
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle("温馨提示");
            int all_num = (correct_num_count + error_num_count) - (last_correct_num + last_error_num);
            builder.setMessage("本次共答" + all_num + "道题，对" + (correct_num_count - last_correct_num) + "道题，错" + (error_num_count - last_error_num) + "道题");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //保存练习记录
                    TiKuRecord tiKuRecord = new TiKuRecord();
                    String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
                    String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                    // The school code falls back to "000" when none is stored.
                    if (StringUtils.isEmpty(schoolId)) {
                        schoolId = "000";
                    }
                    endTime = System.currentTimeMillis();
                    tiKuRecord.setUsername(mobile);
                    tiKuRecord.setSubject(KM);
                    tiKuRecord.setPracticeType(TiKuRecord.QUESTION_BANK);
                    tiKuRecord.setSchoolId(schoolId);
                    tiKuRecord.setQuestionType(CX);
                    tiKuRecord.setQuestionNum(practicedQuestionIds.size());
                    // Practice time is stored in whole seconds, using integer division of the
                    // millisecond span.
                    tiKuRecord.setPracticeTime(((endTime - startTime) / 1000) + "");
                    if (correctQuestionIds.size() > 0) {
                        tiKuRecord.setCorrectQuestionIds(correctQuestionIds);
                    }
                    if (incorrectQuestionIds.size() > 0) {
                        tiKuRecord.setIncorrectQuestionIds(incorrectQuestionIds);
                    }
                    if (practicedQuestionIds.size() > 0) {
                        tiKuRecord.setPracticedQuestionIds(practicedQuestionIds);
                    }
                    Gson gson = new Gson();
                    String tiKuRecordString = gson.toJson(tiKuRecord);
                    tiKuRecord.setStartTime(startTime + "");
                    tiKuRecord.setEndTime(endTime + "");
                    tiKuRecord.setSynchronization("false");
                    // A record is stored and the result screen opened only when at least one
                    // question was answered; otherwise the activity just finishes.
                    if (practicedQuestionIds.size() > 0) {
                        DBController.getInstance(PracticeActivity.this).insertTiKuRecord(tiKuRecord);
                        finish();
                        // goResultActivity runs after the insert, so the total computed in
                        // getPracticeTotalNum includes this session's record.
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
    }

    private int getPracticeTotalNum(String userName) {
        // Joins the practiced ids of every stored record for this user, KM and CX, passes them
        // through getUniqueList and returns the resulting size; the local list shadows the field
        // of the same name.
        List<TiKuRecord> tiKuRecords = new ArrayList<>();
        List<String> practicedQuestionIds = new ArrayList<>();
        List<String> uniqueList = new ArrayList<>();

        tiKuRecords.addAll(DBController.getInstance(PracticeActivity.this).searchTiKuRecordsByUserName(userName, KM, CX));
        for (int i = 0; i < tiKuRecords.size(); i++) {
            List<String> qids_ = tiKuRecords.get(i).getPracticedQuestionIds();
            if (qids_ != null) {
                practicedQuestionIds.addAll(qids_);
            }
        }
        uniqueList.addAll(DBController.getInstance(PracticeActivity.this).getUniqueList(practicedQuestionIds));
        int size = uniqueList.size();
        return size;
    }

    //播放当前题目的语音解析
    private void showVoice() {
        if (StringUtils.isEmpty(wenMangTiKuList.get(currentAllPosition).getAudio_url())) {
            SuperToast.showShortMessage("暂无语音解析");
        } else {
            playWAV(wenMangTiKuList.get(currentAllPosition).getAudio_url());
        }
    }

    /**
     * 播放在线音频文件
     */
    private void playWAV(String filePath) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();// 把各项参数恢复到初始状态
            mediaPlayer.setDataSource(JqrjlApi.RESOURCEBASEURL + filePath);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();// 进行缓冲
            mediaPlayer.start();// 开始播放
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析
     */
    private void analyze() {
        // Shows the analysis view tagged "page" plus the current index and scrolls the view tagged
        // "scroll" plus that index to the bottom; nothing happens when no page view carries that
        // tag.
        if (mViewPager.findViewWithTag("page" + currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            ScrollView scroll = (ScrollView) mViewPager.findViewWithTag("scroll" + currentAllPosition);
            scroll.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    private void goResultActivity() {
        // The bundle's practiceNum counts repeated answers, because practicedQuestionIds keeps
        // duplicates, while practiceTotalNum counts unique ids over all stored records.
        String userName = SharePreferencesUtils.getString(CustomeString.MOBILE);
        int practiceTotalNum = getPracticeTotalNum(userName);
        Bundle mBundle = new Bundle();
        mBundle.putInt("practiceTotalNum", practiceTotalNum);
        mBundle.putInt("practiceNum", practicedQuestionIds.size());
        mBundle.putLong("practiceTime", (endTime - startTime));
        mBundle.putInt("practiceErrorNum", incorrectQuestionIds.size());
        mBundle.putInt("totalNum", wenMangTiKuList.size());
        mBundle.putString(flag_Select_KM_Type, KM);
        mBundle.putString(flag_Select_CX_Type, CX);
        mBundle.putBoolean(CustomeString.IS_SEQUENTIAL_PRACTICE, true);
        UiUtil.openActivity(PracticeActivity.this,
                PracticeResultActivity.class, mBundle);
    }

    private void saveLastPosition(int currentposition) {
        // The last question saves 0, so the next visit starts over; e.g. with 50 questions, index
        // 49 is saved as 0 and index 20 as 20.
        int position = currentposition;
        //最后一题时下次从头开始
        if (currentposition == wenMangTiKuList.size() - 1) {
            position = 0;
        }
        ExamPosition examPosition = new ExamPosition();
        examPosition.setUserId(userId);
        examPosition.setCode(saveKey);
        examPosition.setPosition(position);
        DBController.getInstance(PracticeActivity.this).insertOrReplaceExamPosition(examPosition);
    }

    private int getLastPosition() {
        // The saved position is read back from the database for this user id and saveKey.
        int examPositon = DBController.getInstance(PracticeActivity.this).getExamPositonByCode(userId, saveKey);
        return examPositon;
    }

    /**
     * Creates one WenMangExamFragment per question and receives the fragments' answer callbacks,
     * passing them on to dealResult and dealButtonClicked.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements WenMangExamFragment.OnRadioButtonClicked, WenMangExamFragment.OnButtonClicked {
        private List<WenMangTiKu> wenMangTiKuList;

        public SectionsPagerAdapter(FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);
            this.wenMangTiKuList = wenMangTiKuList;
        }

        @Override
        public WenMangExamFragment getItem(int position) {
            WenMangExamFragment wenMangExamFragment = new WenMangExamFragment(KM);
            wenMangExamFragment.setPosition(position);
            wenMangExamFragment.setIsShowJX(isShowJX);
            WenMangTiKu wenMang = wenMangTiKuList.get(position);
            ArrayList<String[]> selections = new ArrayList<>();
            // Option type "0" offers only A and B; any other type offers A to D, and options E to
            // H are never shown.
            if ("0".equals(wenMang.getOptionType())) {
                selections.add(new String[]{"A", wenMang.getOptionA()});
                selections.add(new String[]{"B", wenMang.getOptionB()});
            } else {
                selections.add(new String[]{"A", wenMang.getOptionA()});
                selections.add(new String[]{"B", wenMang.getOptionB()});
                selections.add(new String[]{"C", wenMang.getOptionC()});
                selections.add(new String[]{"D", wenMang.getOptionD()});
            }
            // The option pairs are stored on the shared list item itself, so the item carries them
            // from then on.
            wenMang.setArray_Answer(selections);
            wenMangExamFragment.setWenMangTiKu(wenMang);
            wenMangExamFragment.setOnRadioButtonClick(this);
            wenMangExamFragment.setOnButtonClicked(this);
            return wenMangExamFragment;
        }

        @Override
        public int getCount() {
            return wenMangTiKuList.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Records which fragment is shown and refreshes its question and analysis flag each
            // time the pager reports its primary item.
            wenMangExamFragment = (WenMangExamFragment) object;
            wenMangExamFragment.setWenMangTiKu(wenMangTiKuList.get(position));
            wenMangExamFragment.setIsShowJX(isShowJX);
        }

        @Override
        public void onRadioButtonClicked(int type, String result, int position) {
            dealResult(type, result, position);
        }

        @Override
        public void onButtonClicked() {
            dealButtonClicked();
        }
    }

    private void dealButtonClicked() {
        // Sorting the stored selection puts it in the same bracketed form that judgeError builds
        // from the correct answer; the fragment then receives the correct answer to display.
        String answerA = getSortString(wenMangTiKuList.get(currentAllPosition).getXzda());
        String answerB = wenMangTiKuList.get(currentAllPosition).getAnswer();
        judgeError(answerA, answerB, currentAllPosition);
        wenMangExamFragment.setData(answerB);
    }

    /**
     * 答题结果
     *
     * @param type     题目类型
     * @param s        答案内容
     * @param position 题目位置
     */
    private void dealResult(int type, String s, int position) {
        String answerB = wenMangTiKuList.get(position).getAnswer();
        // The raw selection is stored first, so it is present both for judging and for the answer
        // card.
        wenMangTiKuList.get(position).setXzda(s);
        //类型为2时不直接判断，等用户点击按钮之后再判断
        if (type != 2) {
            judgeError(s, answerB, position);
        }
    }

    /**
     * 分发到上次停留的位置
     */
    private void resumeToLastPosition() {
        lastPosition = getLastPosition();
        mViewPager.setCurrentItem(lastPosition);
        // The collect button is updated directly, because onPageSelected does not run when the
        // restored index equals the pager's current item.
        if (!StringUtils.isEmpty("" + wenMangTiKuList.get(lastPosition).getQuestionId())) {
            buttonCollectChange(wenMangTiKuList.get(lastPosition).getQuestionId());
        }
    }

    /**
     * 手动判断对错
     */
    private void judgeError(String rbSelectedId, String answerB, int position) {
        //实时保存正确和错误题号
        Long questionId;
        String answerA = rbSelectedId;
        // A wrong answer turns an empty mark into F (error +1), and a T mark into F (error +1,
        // correct -1); an F mark stays F and the visible counts do not change. Example: a question
        // marked T answered wrongly moves correct 5 to 4 and error 2 to 3.
        if (!answerA.equals(getSortString(answerB))) {
            if (wenMangTiKuList.get(position).getTureOrFalse().isEmpty()) {
                wenMangTiKuList.get(position).setTureOrFalse("F");
                error_num += 1;
                error_num_tv.setText(error_num + "");
            } else if ("T".equals(wenMangTiKuList.get(position).getTureOrFalse())) {
                error_num += 1;
                error_num_tv.setText(error_num + "");
                correct_num -= 1;
                correct_num_tv.setText(correct_num + "");
                wenMangTiKuList.get(position).setTureOrFalse("F");
            }
            // The session total grows on every wrong answer, repeats included.
            error_num_count++;

            String time = System.currentTimeMillis() + "";
            // Every wrong answer writes the question to the error table, with type "0" and the
            // current time in milliseconds.
            WenMangTiKuError wenMangTiKuError = tiKuToTiKuError(wenMangTiKuList.get(position), userId, "0", time);
            DBController.getInstance(PracticeActivity.this).insertOrReplaceError(wenMangTiKuError, userId, KM, CX);
            questionId = wenMangTiKuList.get(position).getQuestionId();
            incorrectQuestionIds.add(questionId + "");
            practicedQuestionIds.add(questionId + "");
        } else {
            // A correct answer mirrors the wrong branch: empty becomes T, F becomes T with one
            // error moved to correct, and a T mark stays T.
            if (wenMangTiKuList.get(position).getTureOrFalse().isEmpty()) {
                correct_num += 1;
                correct_num_tv.setText(correct_num + "");
                wenMangTiKuList.get(position).setTureOrFalse("T");
            } else if ("F".equals(wenMangTiKuList.get(position).getTureOrFalse())) {
                error_num -= 1;
                error_num_tv.setText(error_num + "");
                correct_num += 1;
                correct_num_tv.setText(correct_num + "");
                wenMangTiKuList.get(position).setTureOrFalse("T");
            }

            correct_num_count++;
            questionId = wenMangTiKuList.get(position).getQuestionId();
            correctQuestionIds.add(questionId + "");
            practicedQuestionIds.add(questionId + "");
            try {
                // Schedules the automatic move to the next page; any exception thrown while
                // scheduling is ignored.
                delay(position);
            } catch (Exception e) {

            }
        }
        //判断是否为最后一题
        if (wenMangTiKuList.size() - 1 == currentAllPosition) {
            Toast.makeText(PracticeActivity.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }
    }

    private WenMangTiKuError tiKuToTiKuError(WenMangTiKu wenMangTiKu, String userId, String type, String time) {
        // Copies the question into an error-table entry tagged with the user id, type and time
        // passed in by judgeError.
        WenMangTiKuError wenMangTiKuError = new WenMangTiKuError();
        wenMangTiKuError.setUserId(userId);
        wenMangTiKuError.setTypeTiku(type);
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

    private WenMangTiKuCollect tiKuToTiKuCollect(WenMangTiKu wenMangTiKu) {
        // Copies the question into a collect entry; its type is set to this bank's CX rather than
        // the question's own type, and collect stores that value.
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


    /**
     * Touch-down coordinates; the drag handler zeroes them again on release.
     */
    private int mTouchStartX;
    private int mTouchStartY;

    /**
     * 答对后自动跳到下一题
     */
    private Handler handler = new Handler() {

        // Message 1 carries in arg1 the position that was answered; the pager advances only if
        // that page is still shown and it is not the last one, so a page change before delivery
        // cancels the jump.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (msg.arg1 == currentAllPosition) {
                    if (currentAllPosition != wenMangTiKuList.size() - 1) {
                        mViewPager.setCurrentItem(msg.arg1 + 1);
                    }
                }
            }
        }
    };

    private void delay(int i) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = i;
        // With delaySendTime at 0 the message is posted without delay and handled on a later turn
        // of the main loop, after the current answer handling has returned.
        handler.sendMessageDelayed(msg, delaySendTime);
    }


    /**
     * 选项排序
     */
    private String getSortString(String string) {
        // Sorts the characters and returns the array's text form; e.g. "CA" becomes [A, C] and
        // then "[A, C]".
        char strArr[] = string.toCharArray();// 将字符串对象中的字符转换为一个字符数组。
        Arrays.sort(strArr);// 数组排序，按字典顺序排序
        return Arrays.toString(strArr);
    }

    //--------------------监听按键------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /////////////////////////////////监听音量键//////////////////////////////
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys adjust the music stream with the system UI shown and are consumed, so
            // the default handling does not run.
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 201 is set before any exit path, so callers receive it whether or not
            // the summary dialog appears.
            setResult(201);
            if (empty_view.isLoading()) {
                SuperToast.showShortMessage("正在加载题库,请稍等...");
            } else {
                // Back shows a toast while loading, the summary when something was answered, and
                // otherwise finishes at once.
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

    @Override
    public void onResume() {
        super.onResume();
        // Starts timing on each resume; finish stops it, so every exit path that calls finish ends
        // the timing.
        TimingUtils.startTiming("2", PracticeActivity.this);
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
     * 收藏
     */
    private void collect() {
        // The first collect ever (isFirstCollect is true by default) shows the hint dialog once
        // and stores false.
        boolean b = SharePreferencesUtils.getBoolean(this, "isFirstCollect", true);
        if (b) {
            SharePreferencesUtils.putBoolean(this, "isFirstCollect", false);
            showCollect();
        }
        Long questionId = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        WenMangTiKuCollect wenMangTiKuCollect = tiKuToTiKuCollect(wenMangTiKuList.get(currentAllPosition));
        if (isCollect) {
            // Each branch checks the database first, so a question is neither deleted when missing
            // nor inserted twice; the button changes only when the database was changed.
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

    private void buttonCollectChange(Long questionId) {
        // Sets the button and isCollect from the database state of the given question.
        if (DBController.getInstance(this).isCollection(questionId)) {
            setButtonCollect();
        } else {
            setButtonNoCollect();
        }
    }

    private void showCollect() {
        // One-button hint shown after the first collect, telling the user where collected
        // questions can be found.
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

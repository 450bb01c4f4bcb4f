/*
 * Runs a shuffled practice session. Questions matching the subject and type from the intent are
 * read from the local database, converted and shuffled, then shown one per page in a ViewPager
 * whose fragments report each answer back to the activity. Each answer is judged against the
 * stored answer: it updates the right and wrong tallies and the id lists, a wrong answer is
 * written to the error store, and a right one schedules a jump to the next page through MyHandler.
 * currentAllPosition is set in onPageSelected and is the shared index that the buttons, the
 * answer-sheet popup, collecting and judging all read. When the user leaves after new answers, a
 * dialog sums up the session, stores a TiKuRecord and opens the result screen.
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
import com.talmetor.jky.ui.exam.contract.KaoLaSuiJiTiKuActivityContract;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKuCollect;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;
import com.talmetor.jky.ui.exam.fragement.WenMangExamFragment;
import com.talmetor.jky.ui.exam.presenter.KaoLaSuiJiTiKuActivityPresenter;
import com.talmetor.jky.ui.exam.utils.DepthPageTransformer;
import com.talmetor.jky.ui.exam.utils.TimingUtils;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KaoLaSuiJiTiKuActivity extends BaseActivity<KaoLaSuiJiTiKuActivityPresenter>
        implements KaoLaSuiJiTiKuActivityContract, ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, WenMangQuestionListViewAdapter.onItemClick {

    @Bind(R.id.empty_view)
    EmptyLayout empty_view;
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
    @Bind(R.id.shadowView)
    ImageView shadowView;
    @Bind(R.id.collect_iv)
    ImageView collectIv;
    @Bind(R.id.collect_tv)
    TextView collectTv;
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;

    /**
     * Fragment most recently made primary by SectionsPagerAdapter.setPrimaryItem.
     * dealButtonClicked sends the answer to it, and onPageSelected may clear its choices.
     */
    private WenMangExamFragment wenMangExamFragment;
    /**
     * The session's shuffled questions. loadingTk fills this list only while it is empty.
     * SectionsPagerAdapter is given this same list object, so answers written into its items are
     * what the pages show.
     */
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<>();
    /**
     * Positions gathered by onPageScrolled. Once it holds two entries, the last-question toast
     * check runs. It is cleared whenever the scrolled position differs from the current page.
     */
    private List<Integer> lastPositionList = new ArrayList<>();
    private String userId;//用户id
    /**
     * Subject and question-type filters from the intent. They select the database rows, tag error
     * and collect entries, and go into the saved record and the result bundle.
     */
    private String KM = "";
    private String CX = "";
    /**
     * Set once a first-question or last-question toast has shown, so that toast appears once per
     * scroll. It is reset to false when the pager goes idle.
     */
    private boolean isStart;
    /**
     * Whether the current question is collected. Only setButtonCollect and setButtonNoCollect
     * change it, so it stays in step with the collect icon and text.
     */
    private boolean isCollect;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Index of the page the user is on. It is read by navigation, judging, collecting and the
     * answer sheet.
     */
    private int currentAllPosition = 0, lastPosition = 0;
    /**
     * Delay in milliseconds before auto-advance after a correct answer. At 0 the message is
     * handled on the next turn of the main loop.
     */
    private int delaySendTime = 0;
    private AudioManager mAudioManager = null;
    private PopupWindow mPopupWindow_Question = null;
    /**
     * Static flag passed to every fragment the adapter creates or makes primary. onDestroy resets
     * it to false. Because it is static, all instances of this activity share it.
     */
    public static boolean isShowJX;
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter();
    /**
     * The answer-sheet grid lays out six questions per row.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
    private ViewPager mViewPager;
    // 正确答案的题目id
    private List<String> correctQuestionIds = new ArrayList<>();
    // 错误答案的题目id
    private List<String> incorrectQuestionIds = new ArrayList<>();
    /**
     * Ids of questions judged in this session, right or wrong. judgeError appends an id each time
     * it judges, so a question judged twice appears twice. The saved record's question count is
     * the size of this list.
     */
    private List<String> practicedQuestionIds = new ArrayList<>();
    private int error_num = 0;
    private int correct_num = 0;
    /**
     * Tallies at load time. showSuccess subtracts them from the current tallies to get this
     * session's figures.
     */
    private int last_error_num = 0;
    private int last_correct_num = 0;
    /**
     * Set in init. The record stores (endTime - startTime) / 1000 as the practice time in seconds.
     */
    private Long startTime;
    private Long endTime;
    private int screenWidth;
    /**
     * Display height minus 150 px. onTouch keeps a dragged view's bottom at or above screenHeight
     * - 300.
     */
    private int screenHeight;
    private MyHandler handler;
    /**
     * Raw pointer position at ACTION_DOWN. It is reset to 0 on ACTION_UP.
     */
    private int mTouchStartX;
    private int mTouchStartY;
    /**
     * Raw pointer position at the previous touch event. Each ACTION_MOVE shifts the view by the
     * change since this point.
     */
    private int lastX, lastY;
    /**
     * Guide flag read from the ztzhinan preference. A value of 0 shows the guide overlay, and
     * dismissing the overlay stores 1.
     */
    int ztTag;
    ACache mAcache = null;
    /**
     * Intent and bundle keys for subject and type. goResultActivity passes KM and CX on under
     * these same keys.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    private View view;
    private String title = "随机练习";

    /**
     * Reads subject, type and title from the intent, and uses the AI title when the title is
     * empty. init must run before getQuestion, because getQuestion writes to the counter views
     * and, through initSelectList, to the pager that init looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        Intent intent = getIntent();
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        title = intent.getStringExtra("title");
        if (StringUtils.isEmpty(title)) {
            title = "AI练习";
        }
        init();
        getQuestion();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    private void init() {
        // The back icon leaves through showSuccess when any question was judged, so the session
        // can be recorded. Otherwise it finishes at once.
        new TitleBarQuestions(this).setTitleText(title).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (practicedQuestionIds.size() > 0) {
                    showSuccess();
                } else {
                    finish();
                }
            }
        });
        handler = new MyHandler(this);
        startTime = System.currentTimeMillis();
        // The guide overlay shows until the user taps it once. That tap stores 1 under ztzhinan,
        // as handled in onClick.
        ztTag = SharePreferencesUtils.getInt(KaoLaSuiJiTiKuActivity.this, "ztzhinan", 0);
        if (ztTag == 0) {
            zhinan_layout.setVisibility(View.VISIBLE);
        } else {
            zhinan_layout.setVisibility(View.GONE);
        }
        zhinan_layout.setOnClickListener(this);
        mAcache = ACache.get(this);
        // A non-empty token counts as logged in. Without one, error entries are stored under the
        // placeholder id noLogin.
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);//用户id
        } else {
            userId = "noLogin";
        }
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side of the current page alive, so neighbouring fragments are
        // ready for a swipe.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        DisplayMetrics metric = getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
        screenHeight = metric.heightPixels - 150;   // 屏幕高度（像素）
        last_question_rl.setOnClickListener(this);
        next_question_rl.setOnClickListener(this);
        current_num_rl.setOnClickListener(this);
        correct_rl.setOnClickListener(this);
        error_rl.setOnClickListener(this);
        mJiexi_rl.setOnClickListener(this);
        collectRl.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wenmang_activity;
    }

    /**
     * Unbinds the views, drops references and swaps in an empty layout. Once ButterKnife.unbind
     * has run, the bound fields are null, so later steps here must not touch them. Resetting the
     * static isShowJX keeps the flag from carrying into the next instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // 先对当前的位置进行缓存
        saveLastPosition(currentAllPosition);
        wenMangTiKuList.clear();
        mSectionsPagerAdapter = null;
        mAudioManager = null;
        mPopupWindow_Question = null;
        questionListViewAdapter = null;
        isShowJX = false;
        setContentView(R.layout.view_null);
    }

    /**
     * Loads questions and sets the baseline tallies. When the list is empty it starts an import,
     * and the import callback calls this method again once questions exist.
     */
    private void getQuestion() {
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        // loadingTk fills and shuffles only an empty list, so calling this method again keeps the
        // current order and answers.
        loadingTk();
        // Counts questions that already hold a selected answer (non-empty xzda): T counts as
        // right, F as wrong, and any other mark is ignored. These totals become the baselines that
        // showSuccess later subtracts.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            if (!wenMangTiKuList.get(i).getXzda().isEmpty()) {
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
        // An empty list means the database had no matching rows. An import is started, and the
        // loading view stays up until the import callback runs.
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
     * 加载题库
     */
    private void loadingTk() {
        // Only an empty list is reloaded, so answers already in memory are not wiped. Each row is
        // converted with typeTiku 0, and the whole list is shuffled once. For 40 rows the counter
        // reads 1/40.
        if (wenMangTiKuList.isEmpty()) {
            List<KaoLaTiKu> tiKuList = DBController.getInstance(this).searchKaoLaAll(KM, CX);
            for (int i = 0; i < tiKuList.size(); i++) {
                WenMangTiKu wenMangTiKu;
                KaoLaTiKu kaoLaTiKu = tiKuList.get(i);
                wenMangTiKu = tiKuToWenMangTiku(kaoLaTiKu, "0");
                wenMangTiKuList.add(wenMangTiKu);
            }
            Collections.shuffle(wenMangTiKuList);
            current_num_tv.setText("1/" + wenMangTiKuList.size());
        }
    }

    /**
     * 将本地题库的数据转成答题数据
     */
    private WenMangTiKu tiKuToWenMangTiku(KaoLaTiKu tiKu, String typeTiku) {
        // Copies the stored question field by field into an answerable item. The selected answer
        // and the right/wrong mark are not set here, so a new item starts with neither.
        WenMangTiKu wenMangTiKu = new WenMangTiKu();
        wenMangTiKu.setTypeTiku(typeTiku);
        wenMangTiKu.setAsk_img(tiKu.getAsk_img());
        wenMangTiKu.setExplain_(tiKu.getExplain_());
        wenMangTiKu.setQuestionId(tiKu.getQuestionId());
        wenMangTiKu.setQuestion(tiKu.getQuestion());
        wenMangTiKu.setMediaContent(tiKu.getMediaContent());
        wenMangTiKu.setSubject(tiKu.getSubject());
        wenMangTiKu.setOptionA(tiKu.getOptionA());
        wenMangTiKu.setOptionB(tiKu.getOptionB());
        wenMangTiKu.setOptionC(tiKu.getOptionC());
        wenMangTiKu.setOptionD(tiKu.getOptionD());
        wenMangTiKu.setOptionE(tiKu.getOptionE());
        wenMangTiKu.setOptionF(tiKu.getOptionF());
        wenMangTiKu.setOptionG(tiKu.getOptionG());
        wenMangTiKu.setOptionH(tiKu.getOptionH());
        wenMangTiKu.setAnswer(tiKu.getAnswer());
        wenMangTiKu.setKey_words(tiKu.getKey_words());
        wenMangTiKu.setMovie_url(tiKu.getMovie_url());
        wenMangTiKu.setAudio_url(tiKu.getAudio_url());
        wenMangTiKu.setMediaType(tiKu.getMediaType());
        wenMangTiKu.setOptionType(tiKu.getOptionType());
        wenMangTiKu.setType_(tiKu.getType_());
        wenMangTiKu.setChapterId(tiKu.getChapterId());
        wenMangTiKu.setDifficulty(tiKu.getDifficulty());
        wenMangTiKu.setIdNumber(tiKu.getIdNumber());
        wenMangTiKu.setLabel_(tiKu.getLabel_());
        wenMangTiKu.setMediaHeight(tiKu.getMediaHeight());
        wenMangTiKu.setMediaWidth(tiKu.getMediaWidth());
        wenMangTiKu.setFalseCount(tiKu.getFalseCount());
        wenMangTiKu.setTrueCount(tiKu.getTrueCount());
        wenMangTiKu.setWrongRate(tiKu.getWrongRate());
        wenMangTiKu.setCityId(tiKu.getCityId());
        wenMangTiKu.setCityName(tiKu.getCityName());
        return wenMangTiKu;
    }

    /**
     * 当前没有题目时导入题库后重新加载
     */
    private void showNoQuestion() {
        // Import finished: reloads from the database and runs getQuestion again when questions
        // were found.
        DBController.getInstance(this).insertOrReplaceKaoLaTiku(this, new DBController.CallBackTask() {
            @Override
            public void returnSuccess() {
                // Reloads from the database after the import. If the list is still empty, only the
                // loading view is hidden and no pager adapter is set. Otherwise getQuestion runs
                // again, counts the tallies and builds the pager.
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
     * 修改背景透明度
     *
     * @param fromAlpha
     * @param toAlpha
     */
    @SuppressLint("NewApi")
    private void dimBackground(final float fromAlpha, final float toAlpha) {
        // Animates the window alpha over 500 ms by writing each animated value into the window
        // attributes. For example, it goes from 1 to 0.3 when the answer sheet opens and back from
        // 0.3 to 1 when it closes.
        final Window window = getWindow();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromAlpha, toAlpha);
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
     * 点击答题卡显示PopWindow
     */
    @SuppressLint("NewApi")
    private void showPopWindow() {
        // The popup view, its listeners and the grid are built once, on first use. Later opens
        // only refresh the chapter, the collect state and the counters in the kept view. Both
        // paths then share the show logic below.
        int style = R.style.MyExamTheme;
        if (mPopupWindow_Question == null) {
            view = LayoutInflater.from(this).inflate(R.layout.group_question, null, false);
            RecyclerView mListView = (RecyclerView) view.findViewById(R.id.view_question_list);
            mListView.setHasFixedSize(true);
            TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
            TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
            TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
            TextView qingchu_tv = (TextView) view.findViewById(R.id.qingchu_tv);
            RelativeLayout collect_rl = (RelativeLayout) view.findViewById(R.id.collect_rl);
            TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
            ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);
            TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);
            // The chapter label is looked up for the current question's chapter id each time the
            // sheet opens. getChapterInfo parses the raw chapter JSON on every call.
            tv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
            if (isCollect) {
                collect_tv.setText("已收藏");
                collect_iv.setImageResource(R.mipmap.collect);
            } else {
                collect_tv.setText("收藏");
                collect_iv.setImageResource(R.mipmap.nocollect);
            }
            // Toggles collection for the current question, then copies isCollect onto the popup's
            // own icon and text. These are separate views from the screen's collectIv and
            // collectTv, which collect() updates itself.
            collect_rl.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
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

            // Recounts right and wrong across the whole list instead of using correct_num and
            // error_num. The sheet therefore shows totals over all questions, including any marks
            // that were there before this session.
            int right_num = 0;
            int wrong_num = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getXzda().isEmpty()) {
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        right_num++;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                        wrong_num++;
                    }
                }
            }
            right_tv.setText(right_num + "");
            wrong_tv.setText(wrong_num + "");
            totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            // Clearing empties every answer and mark, deletes this user's stored AI practice
            // records for KM and CX, and resets every tally, baseline and id list. Setting the
            // adapter again makes the pager rebuild its pages from the cleared items before it
            // returns to page 0.
            qingchu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                        for (int i = 0; i < wenMangTiKuList.size(); i++) {
                            wenMangTiKuList.get(i).setXzda("");
                            wenMangTiKuList.get(i).setTureOrFalse("");
                        }
                    }
                    String phone_num = SharePreferencesUtils.getString(CustomeString.MOBILE);
                    DBController.getInstance().delTiKuRecordDaoByUserNameAndPracticeType(phone_num, KM, TiKuRecord.AI_QUESTION_BANK, CX);
                    currentAllPosition = 0;
                    mSectionsPagerAdapter.notifyDataSetChanged();
                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    mViewPager.setCurrentItem(currentAllPosition);
                    current_num_tv.setText("1" + "/" + wenMangTiKuList.size());
                    correct_num = 0;
                    error_num = 0;
                    last_error_num = 0;
                    last_correct_num = 0;
                    correctQuestionIds.clear();
                    incorrectQuestionIds.clear();
                    practicedQuestionIds.clear();
                    correct_num_tv.setText(correct_num + "");
                    error_num_tv.setText(error_num + "");
                    mPopupWindow_Question.dismiss();
                }
            });
            questionListViewAdapter.setResult_Selects(wenMangTiKuList);
            // Item taps in the grid arrive at onClicked, which closes this popup and moves the
            // pager.
            questionListViewAdapter.addOnItemClickListener(this);
            questionListViewAdapter.setCanPoint(true);
            mListView.setAdapter(questionListViewAdapter);
            mListView.setLayoutManager(gridLayoutManager);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            // The popup is six tenths of the display height. The division is done first as
            // integers, so a 1920 px display gives 192 * 6 = 1152 px, and a 1925 px display gives
            // the same.
            mPopupWindow_Question = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (point.y / 10) * 6);
        } else {
            if (view != null) {
                TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
                TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
                TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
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
                int right_num = 0;
                int wrong_num = 0;
                for (int i = 0; i < wenMangTiKuList.size(); i++) {
                    if (!wenMangTiKuList.get(i).getXzda().isEmpty()) {
                        if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                            right_num++;
                        } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                            wrong_num++;
                        }
                    }
                }

                right_tv.setText(right_num + "");
                wrong_tv.setText(wrong_num + "");
                totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            }

        }
        // Runs on every open: it scrolls the grid to the current question and marks that question
        // as current in the adapter before refreshing.
        gridLayoutManager.scrollToPosition(currentAllPosition);
        questionListViewAdapter.setCurrentPosition(currentAllPosition);
        questionListViewAdapter.notifyDataSetChanged();// 刷新数据
        mPopupWindow_Question.setFocusable(true);
        mPopupWindow_Question.setOutsideTouchable(true);
        mPopupWindow_Question.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow_Question.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_Question.setAnimationStyle(style);
        mPopupWindow_Question.showAtLocation((View) findViewById(R.id.view_bottom), Gravity.BOTTOM, 0, 0);
        // Dims the activity to 0.3 while the sheet is up. The dismiss listener below animates it
        // back to 1.
        dimBackground(1f, 0.3f);
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBackground(0.3f, 1f);
            }
        });
    }

    /**
     * Parses the raw chapter JSON on each call and returns the chapter name and name joined by
     * four spaces, taken from the first chapter whose id equals chapterId. It returns an empty
     * string when no chapter matches. equals is called on chapterId, so chapterId must not be
     * null.
     */
    private String getChapterInfo(String chapterId) {
        String data = null;
        data = DBController.readTextFileFromRawResourceId(this, R.raw.chapter);
        ChapterListBean chapterListBean = new Gson().fromJson(data, ChapterListBean.class);
        List<Chapter> chapters = chapterListBean.getList();
        for (int i = 0; i < chapters.size(); i++) {
            if (chapterId.equals(chapters.get(i).getId())) {
                return chapters.get(i).getChapterName() + "    " + chapters.get(i).getName();
            }
        }
        return "";
    }

    /**
     * 问卷切换的数据
     */
    private void initSelectList() {
        // Set up the ViewPager with the sections adapter.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), wenMangTiKuList);
        // The adapter gets the activity's own list, so changes made to its items are visible to
        // the pages it creates.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // 设置翻页的速度
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 250);
        // Must come after setAdapter, because setCurrentItem only moves a pager that already has
        // pages.
        resumeToLastPosition();
    }

    @Override
    public void onClick(View v) {
        // The three counter areas (number, right, wrong) all open the answer sheet, and only when
        // there are questions.
        switch (v.getId()) {
            case R.id.jiexi_rl:
                analyze();
                break;
            case R.id.last_question_rl:
                // Previous and next stop at the ends and show a toast instead of moving. Moving
                // the pager fires onPageSelected, which updates currentAllPosition.
                if (currentAllPosition > 0) {
                    mViewPager.setCurrentItem(currentAllPosition - 1);
                } else {
                    SuperToast.showShortMessage("这是第一题");
                }
                break;
            case R.id.next_question_rl:
                if (currentAllPosition == wenMangTiKuList.size() - 1)
                    SuperToast.showShortMessage("已经是最后一题！");
                else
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
            case R.id.zhinan_layout:
                SharePreferencesUtils.putInt(KaoLaSuiJiTiKuActivity.this, "ztzhinan", 1);
                zhinan_layout.setVisibility(View.GONE);
                break;
            case R.id.collect_rl:
                collect();
                break;
        }
    }

    /**
     * This session's figures are the current tallies minus the load-time baselines. With baselines
     * 0 and 0 and tallies of 7 right and 3 wrong, it reports 10 answered, 7 right and 3 wrong.
     * With nothing new, it finishes without a dialog.
     */
    private void showSuccess() {
        if (correct_num + error_num - last_correct_num - last_error_num == 0) {
            finish();
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("本次共答" + (correct_num + error_num - last_correct_num - last_error_num) + "道题，对" + (correct_num - last_correct_num) + "道题，错" + (error_num - last_error_num) + "道题");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // On confirm, a record is built from this session's id lists, duration and
                        // start and end times, marked unsynchronized. It is stored, and the result
                        // screen opened, only when at least one question was judged.
                        TiKuRecord tiKuRecord = new TiKuRecord();
                        String phone_num = SharePreferencesUtils.getString(CustomeString.MOBILE);
                        String schoolCode = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                        endTime = System.currentTimeMillis();
                        tiKuRecord.setUsername(phone_num);
                        tiKuRecord.setSubject(KM);
                        tiKuRecord.setPracticeType(TiKuRecord.AI_QUESTION_BANK);
                        tiKuRecord.setSchoolId(schoolCode);
                        tiKuRecord.setQuestionType(CX);
                        tiKuRecord.setQuestionNum(practicedQuestionIds.size());
                        // Duration in whole seconds: 95400 ms becomes 95.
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
                        // endTime also serves as the lookup key when
                        // returnTheoerticalQuestionRecord reloads this record to mark it
                        // synchronized.
                        tiKuRecord.setStartTime(startTime + "");
                        tiKuRecord.setEndTime(endTime + "");
                        tiKuRecord.setSynchronization("false");
                        if (practicedQuestionIds.size() > 0) {
                            DBController.getInstance(KaoLaSuiJiTiKuActivity.this).insertTiKuRecord(tiKuRecord);
                            finish();
                            goResultActivity();//跳转到结果页面
                        } else {
                            finish();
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
     * Sends the session figures plus KM and CX to the result screen. practiceTime here is in
     * milliseconds, unlike the seconds stored in the record. The sequential-practice flag is false
     * for this screen.
     */
    private void goResultActivity() {
        // Runs after insertTiKuRecord in showSuccess, so the total includes the record just saved.
        int practiceTotalNum = getPracticeTotalNum(SharePreferencesUtils.getString(CustomeString.MOBILE));
        Bundle bundle = new Bundle();
        bundle.putInt("practiceTotalNum", practiceTotalNum);
        bundle.putInt("practiceNum", practicedQuestionIds.size());
        bundle.putLong("practiceTime", endTime - startTime);
        bundle.putInt("practiceErrorNum", incorrectQuestionIds.size());
        bundle.putInt("totalNum", wenMangTiKuList.size());
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        bundle.putBoolean(CustomeString.IS_SEQUENTIAL_PRACTICE, false);
        UiUtil.openActivity(this, PracticeResultActivity.class, bundle);
    }

    /**
     * Gathers the practiced ids from every stored AI record for this user, KM and CX, skips
     * records whose list is null, and returns how many remain after getUniqueList. For example,
     * records holding [1, 2] and [2, 3] give 3 if getUniqueList drops the repeated 2.
     */
    private int getPracticeTotalNum(String phone_num) {
        List<String> list = new ArrayList<>();
        List<TiKuRecord> records = new ArrayList<>();
        records.addAll(DBController.getInstance(this).searchTiKuRecordsByUserNameAndPracticeType(phone_num, KM, TiKuRecord.AI_QUESTION_BANK, CX));
        for (int i = 0; i < records.size(); i++) {
            List<String> temp = records.get(i).getPracticedQuestionIds();
            if (temp != null) {
                list.addAll(temp);
            }
        }
        List<String> resultList = new ArrayList<>(DBController.getInstance(this).getUniqueList(list));
        return resultList.size();
    }

    /**
     * Shows the explanation view tagged page plus the current index, then scrolls the ScrollView
     * tagged scroll plus the same index to the bottom. If the pager holds no view with that page
     * tag, nothing happens.
     */
    private void analyze() {
        if (mViewPager.findViewWithTag("page" + currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            ((ScrollView) mViewPager.findViewWithTag("scroll" + currentAllPosition)).fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    @Override
    public void onClicked(int currentPosition) {
        // The popup must exist here, since this callback is only wired up once showPopWindow has
        // built it. Moving the pager then fires onPageSelected.
        mPopupWindow_Question.dismiss();
        mViewPager.setCurrentItem(currentPosition);
    }

    /**
     * Holds the activity through a WeakReference, so a queued auto-advance message does not keep
     * the activity reachable.
     */
    private static class MyHandler extends Handler {

        private WeakReference<KaoLaSuiJiTiKuActivity> mWeakReference;

        private MyHandler(KaoLaSuiJiTiKuActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            KaoLaSuiJiTiKuActivity activity = mWeakReference.get();
            switch (msg.what) {
                case 1:
                    // Advances only if the user is still on the page that was answered and that
                    // page is not the last. For example, a correct answer on page 4 moves to page
                    // 5 unless the user has already swiped away.
                    if (msg.arg1 == activity.currentAllPosition) {
                        if (activity.currentAllPosition != (activity.wenMangTiKuList.size() - 1)) {
                            activity.mViewPager.setCurrentItem(msg.arg1 + 1);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Moves the touched view with the finger by shifting its layout bounds by the raw pointer
     * change since the last event. The result is kept within 0 and screenWidth horizontally, and
     * between 0 and screenHeight - 300 vertically. For example, a left edge of 10 moved by dx -30
     * gives l = -20, which becomes 0 with r = width. The method always returns true, so it takes
     * every event of the gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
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
                // All four edges shift by the same amounts, so the view keeps its size. Each clamp
                // moves the opposite edge along with it.
                int l = v.getLeft() + dx;
                int b = v.getBottom() + dy;
                int r = v.getRight() + dx;
                int t = v.getTop() + dy;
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
                    float abs = Math.abs(mTouchStartY - lastY);
                }
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        return true;
    }

    /**
     * Callback after the record upload: it loads the record stored under endTime, marks it
     * synchronized and saves it. It then posts the subject-one event when KM is 1, or the other
     * records event for any other subject, and finishes.
     */
    @Override
    public void returnTheoerticalQuestionRecord(NullBean nullBean) {
        TiKuRecord record = DBController.getInstance(this).getTiKuRecordByTime(endTime + "");
        record.setSynchronization("true");
        DBController.getInstance(this).updateTiKuRecord(record);
        if (KM.equals("1")) {
            EventBus.getDefault().post(new EventBusBean(CustomeString.TK_RECORDS_ONE));
        } else {
            EventBus.getDefault().post(new EventBusBean(CustomeString.TK_RECORDS_FOUR));
        }
        finish();
    }

    @Override
    public void showErrorTip(ErrorType error, int code, String message) {
    }

    /**
     * Creates one fragment per question from the shared list. The fragments' answer callbacks are
     * forwarded to dealResult and dealButtonClicked.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements WenMangExamFragment.OnRadioButtonClicked , WenMangExamFragment.OnButtonClicked{

        private List<WenMangTiKu> wenMangTiKuList;

        public SectionsPagerAdapter(FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);
            this.wenMangTiKuList = wenMangTiKuList;
        }

        @Override
        public WenMangExamFragment getItem(int position) {
            // Rebuilds the option list each time a page is created. An optionType of 0 gets
            // options A and B, and any other type gets A to D, so options E to H are not offered
            // here. The list is stored on the question item itself before the fragment receives
            // it.
            WenMangExamFragment examFragment = new WenMangExamFragment(KM);
            examFragment.setPosition(position);
            examFragment.setIsShowJX(isShowJX);
            WenMangTiKu temp = wenMangTiKuList.get(position);
            ArrayList<String[]> array_Answer = new ArrayList<>();
            if ("0".equals(temp.getOptionType())) { // 判断
                array_Answer.add(new String[]{"A", temp.getOptionA()});
                array_Answer.add(new String[]{"B", temp.getOptionB()});
            } else { // 选择
                array_Answer.add(new String[]{"A", temp.getOptionA()});
                array_Answer.add(new String[]{"B", temp.getOptionB()});
                array_Answer.add(new String[]{"C", temp.getOptionC()});
                array_Answer.add(new String[]{"D", temp.getOptionD()});
            }
            temp.setArray_Answer(array_Answer);
            examFragment.setWenMangTiKu(temp);
            examFragment.setOnRadioButtonClick(this);
            examFragment.setOnButtonClicked(this);
            return examFragment;
        }

        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            // With no fragment states kept, pages are rebuilt by getItem from the current items
            // rather than restored, which is how the clear action's new adapter shows empty pages.
            if (bundle != null)
                bundle.putParcelableArray("states", null); // Never maintain any states
            return bundle;
        }

        @Override
        public int getCount() {
            return wenMangTiKuList.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Records the current fragment for dealButtonClicked and onPageSelected, and sends it
            // the question and explanation flag again each time it becomes the primary page.
            wenMangExamFragment = (WenMangExamFragment) object;
            // 用来page出来之后 数据显示
            wenMangExamFragment.setWenMangTiKu(wenMangTiKuList.get(position));
            wenMangExamFragment.setIsShowJX(isShowJX);
        }

        @Override
        public void onRadioButtonClicked(int position, String radioButton, int curPosition) {
            // Passes the fragment's values through unchanged. dealResult uses curPosition as the
            // index into the list.
            dealResult(position, radioButton, curPosition);
        }

        /**
         * 多选和判断题目
         */
        @Override
        public void onButtonClicked() {
            dealButtonClicked();
        }
    }

    /**
     * 处理答案
     */
    private void dealButtonClicked() {
        // For multi-answer questions: sorts the selected letters into bracketed form before
        // judging, so order does not matter. For example, a selection of CA becomes [A, C], which
        // judgeError compares with the sorted stored answer. The stored answer is then handed to
        // the primary fragment.
        String answer = getSortString(wenMangTiKuList.get(currentAllPosition).getXzda());
        String realAnswer = wenMangTiKuList.get(currentAllPosition).getAnswer();
        judgeError(answer, realAnswer, currentAllPosition);
        wenMangExamFragment.setData(realAnswer);
    }

    /**
     * 处理作答完成事件
     */
    private void dealResult(int position, String checkId, int curPosition) {
        // Records the selection first, so the answer sheet sees it even when position is 2. For
        // every other position value, the answer is also judged.
        String realAnswer = wenMangTiKuList.get(curPosition).getAnswer(); // 标准答案
        wenMangTiKuList.get(curPosition).setXzda(checkId);
        if (position != 2) {
            judgeError(checkId, realAnswer, curPosition);
        }
    }

    /**
     * 恢复到上次的页码
     */
    private void resumeToLastPosition() {
        // getLastPosition returns 0, so this opens the first question and sets the collect button
        // from that question's stored state.
        lastPosition = getLastPosition();
        mViewPager.setCurrentItem(lastPosition);
        if (!StringUtils.isEmpty((wenMangTiKuList.get(lastPosition).getQuestionId()) + "")) {
            buttonCollectChange(wenMangTiKuList.get(lastPosition).getQuestionId());
        }
    }

    /**
     * 如果作答不正确，在错题中添加
     *
     * @param checkId
     * @param realAnswer
     * @param curPosition
     */
    private void judgeError(String checkId, String realAnswer, int curPosition) {
        // Compares checkId with the sorted, bracketed form of the stored answer, as produced by
        // getSortString. On a mismatch, the question is marked F, the wrong tally grows, and the
        // question is stored as an error under userId with key 0 and the current time in
        // milliseconds.
        if (!checkId.equals(getSortString(realAnswer))) {
            wenMangTiKuList.get(curPosition).setTureOrFalse("F");
            error_num++;
            error_num_tv.setText(error_num + "");
            String time = System.currentTimeMillis() + "";
            WenMangTiKuError error = tiKuToTiKuError(wenMangTiKuList.get(curPosition), userId, "0", time);
            DBController.getInstance(this).insertOrReplaceError(error, userId, KM, CX);
            incorrectQuestionIds.add(wenMangTiKuList.get(curPosition).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(curPosition).getQuestionId() + "");
        } else {
            correct_num++;
            correct_num_tv.setText(correct_num + "");
            // A correct answer is marked T, its id is added to both the correct and practiced
            // lists, and an advance is queued through delay.
            wenMangTiKuList.get(curPosition).setTureOrFalse("T");
            correctQuestionIds.add(wenMangTiKuList.get(curPosition).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(curPosition).getQuestionId() + "");
            //答对后跳转到下一题
            try {
                delay(curPosition);
            } catch (Exception e) {

            }
        }
        // Runs after every judgement, right or wrong, so answering on the last page always shows
        // this toast.
        if ((wenMangTiKuList.size() - 1) == currentAllPosition) {
            Toast.makeText(KaoLaSuiJiTiKuActivity.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 将作答结果添加到错题本中的集合中
     *
     * @param wenMangTiKu
     * @param userId
     * @param key
     * @param time
     */
    private WenMangTiKuError tiKuToTiKuError(WenMangTiKu wenMangTiKu, String userId, String key, String time) {
        // Copies the answered question into an error entry and stamps it with the user, the key
        // and the time given by the caller.
        WenMangTiKuError error = new WenMangTiKuError();
        error.setUserId(userId);
        error.setTypeTiku(key);
        error.setTime(time);
        //问卷数据
        error.setAsk_img(wenMangTiKu.getAsk_img());
        error.setExplain_(wenMangTiKu.getExplain_());
        error.setQuestionId(wenMangTiKu.getQuestionId());
        error.setQuestion(wenMangTiKu.getQuestion());
        error.setMediaContent(wenMangTiKu.getMediaContent());
        error.setContent_type(wenMangTiKu.getContent_type());
        error.setSubject(wenMangTiKu.getSubject());
        error.setCulture(wenMangTiKu.getCulture());
        error.setFalse_num(wenMangTiKu.getFalse_num());
        error.setFree(wenMangTiKu.getFree());
        error.setOptionA(wenMangTiKu.getOptionA());
        error.setOptionB(wenMangTiKu.getOptionB());
        error.setOptionC(wenMangTiKu.getOptionC());
        error.setOptionD(wenMangTiKu.getOptionD());
        error.setOptionE(wenMangTiKu.getOptionE());
        error.setOptionF(wenMangTiKu.getOptionF());
        error.setOptionG(wenMangTiKu.getOptionG());
        error.setOptionH(wenMangTiKu.getOptionH());
        error.setAnswer(wenMangTiKu.getAnswer());
        error.setKey_words(wenMangTiKu.getKey_words());
        error.setList(wenMangTiKu.getList());
        error.setMovie_url(wenMangTiKu.getMovie_url());
        error.setAudio_url(wenMangTiKu.getAudio_url());
        error.setTitle(wenMangTiKu.getTitle());
        error.setMediaType(wenMangTiKu.getMediaType());
        error.setOptionType(wenMangTiKu.getOptionType());
        error.setType_(wenMangTiKu.getType_());
        error.setChapterId(wenMangTiKu.getChapterId());
        error.setDifficulty(wenMangTiKu.getDifficulty());
        error.setIdNumber(wenMangTiKu.getIdNumber());
        error.setLabel_(wenMangTiKu.getLabel_());
        error.setMediaHeight(wenMangTiKu.getMediaHeight());
        error.setMediaWidth(wenMangTiKu.getMediaWidth());
        error.setFalseCount(wenMangTiKu.getFalseCount());
        error.setTrueCount(wenMangTiKu.getTrueCount());
        error.setWrongRate(wenMangTiKu.getWrongRate());
        error.setCityId(wenMangTiKu.getCityId());
        error.setCityName(wenMangTiKu.getCityName());
        return error;

    }

    /**
     * 转换为收藏题目
     *
     * @param wenMangTiKu
     */
    private WenMangTiKuCollect tiKuToTiKuCollect(WenMangTiKu wenMangTiKu) {
        // Copies the question into a collect entry. type_ is taken from CX rather than from the
        // question, so collect() inserts using the session's type.
        WenMangTiKuCollect tiKu = new WenMangTiKuCollect();
        //问卷数据
        tiKu.setTypeTiku(wenMangTiKu.getTypeTiku());
        tiKu.setAsk_img(wenMangTiKu.getAsk_img());
        tiKu.setExplain_(wenMangTiKu.getExplain_());
        tiKu.setQuestionId(wenMangTiKu.getQuestionId());
        tiKu.setQuestion(wenMangTiKu.getQuestion());
        tiKu.setMediaContent(wenMangTiKu.getMediaContent());
        tiKu.setContent_type(wenMangTiKu.getContent_type());
        tiKu.setSubject(wenMangTiKu.getSubject());
        tiKu.setCulture(wenMangTiKu.getCulture());
        tiKu.setFalse_num(wenMangTiKu.getFalse_num());
        tiKu.setFree(wenMangTiKu.getFree());
        tiKu.setOptionA(wenMangTiKu.getOptionA());
        tiKu.setOptionB(wenMangTiKu.getOptionB());
        tiKu.setOptionC(wenMangTiKu.getOptionC());
        tiKu.setOptionD(wenMangTiKu.getOptionD());
        tiKu.setOptionE(wenMangTiKu.getOptionE());
        tiKu.setOptionF(wenMangTiKu.getOptionF());
        tiKu.setOptionG(wenMangTiKu.getOptionG());
        tiKu.setOptionH(wenMangTiKu.getOptionH());
        tiKu.setAnswer(wenMangTiKu.getAnswer());
        tiKu.setKey_words(wenMangTiKu.getKey_words());
        tiKu.setList(wenMangTiKu.getList());
        tiKu.setMovie_url(wenMangTiKu.getMovie_url());
        tiKu.setAudio_url(wenMangTiKu.getAudio_url());
        tiKu.setTitle(wenMangTiKu.getTitle());
        tiKu.setMediaType(wenMangTiKu.getMediaType());
        tiKu.setOptionType(wenMangTiKu.getOptionType());
        tiKu.setType_(CX);
        tiKu.setChapterId(wenMangTiKu.getChapterId());
        tiKu.setDifficulty(wenMangTiKu.getDifficulty());
        tiKu.setIdNumber(wenMangTiKu.getIdNumber());
        tiKu.setLabel_(wenMangTiKu.getLabel_());
        tiKu.setMediaHeight(wenMangTiKu.getMediaHeight());
        tiKu.setMediaWidth(wenMangTiKu.getMediaWidth());
        tiKu.setFalseCount(wenMangTiKu.getFalseCount());
        tiKu.setTrueCount(wenMangTiKu.getTrueCount());
        tiKu.setWrongRate(wenMangTiKu.getWrongRate());
        tiKu.setCityId(wenMangTiKu.getCityId());
        tiKu.setCityName(wenMangTiKu.getCityName());
        return tiKu;

    }

    /**
     * 延迟发送消息跳转到下一题
     *
     * @param position
     */
    private void delay(int position) {
        // Posts message 1 with the answered position in arg1. MyHandler compares arg1 with the
        // current page when the message arrives, after delaySendTime milliseconds.
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = position;
        handler.sendMessageDelayed(msg, delaySendTime);//延迟handler
    }

    /**
     * 对字符串排序
     *
     * @param s
     * @return
     */
    private String getSortString(String s) {
        // Sorts the characters and returns them in the form Arrays.toString gives, for example BA
        // becomes [A, B] and an empty string becomes []. A null input throws on toCharArray.
        char[] chars = s.toCharArray();
        Arrays.sort(chars);
        return Arrays.toString(chars);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The shadow slides with the swipe: with a 1080 px pager and a 300 px offset it sits at x
        // = 780.
        shadowView.setTranslationX(mViewPager.getWidth() - positionOffsetPixels);
        // The last-question toast is checked only after two scroll callbacks land on the same
        // page. It shows when the pager rests exactly on the final page with no offset.
        if (lastPositionList.size() >= 2) {
            // 当计算出来的页数的list的长度为2的时候开始进行判断
            if (!isStart && position == (wenMangTiKuList.size() - 1) && positionOffset == 0 && positionOffsetPixels == 0) {
                Toast.makeText(KaoLaSuiJiTiKuActivity.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                lastPositionList.clear();
                isStart = true;
            }
        } else {
            lastPositionList.add(position);
        }

        // Scrolling toward another page restarts the count, so the toast needs the pager to settle
        // back on the current last page.
        if (position != currentAllPosition)
            lastPositionList.clear();

        // Resting exactly on page 0 shows the first-question toast once, until the pager next goes
        // idle.
        if (!isStart && position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
            Toast.makeText(KaoLaSuiJiTiKuActivity.this, "当前为第一题", Toast.LENGTH_SHORT).show();
            isStart = true;
        }

        // Previous and next are clickable only when the pager rests on a page, so taps in the
        // middle of a swipe are ignored.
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
        // Updates the shared index first, since the steps below and every later handler read it.
        // Then it clears the primary fragment's choices if nothing is selected there, refreshes
        // the collect state from the database, and updates the counter. For example, position 4 of
        // 40 shows 5/40.
        currentAllPosition = position;
        if (wenMangExamFragment != null && !wenMangExamFragment.isSelect())
            wenMangExamFragment.clearGroup();
        buttonCollectChange(wenMangTiKuList.get(position).getQuestionId());
        current_num_tv.setText((position + 1) + "/" + wenMangTiKuList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                // Idle ends a gesture, which lets the first-question and last-question toasts show
                // again on the next scroll.
                isStart = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Volume keys adjust the music stream with the system volume UI and are consumed, so they
        // do not reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sets result code 201 and is ignored while the question bank is loading.
            // Otherwise it leaves through showSuccess or finish, the same way as the title-bar
            // back icon.
            setResult(201);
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

    @Override
    public void onResume() {
        super.onResume();
        // Starts timing with the argument 2 on every resume. finish stops it again.
        TimingUtils.startTiming("2", this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void finish() {
        // Overridden so every explicit finish here, from the back paths, the dialog and the sync
        // callback, stops the timer before the activity closes.
        TimingUtils.stopTiming();
        super.finish();
    }

    /**
     * 收藏
     */
    private void collect() {
        // The first collect ever shows a one-time hint, tracked by the isFirstCollect preference.
        // Then the state toggles: when isCollect is set, the stored entry is deleted if it exists;
        // otherwise an entry with KM, CX and the id is inserted if it is absent. The buttons and
        // isCollect change only when the database was changed.
        if (SharePreferencesUtils.getBoolean(KaoLaSuiJiTiKuActivity.this, "isFirstCollect", true)) {
            SharePreferencesUtils.putBoolean(KaoLaSuiJiTiKuActivity.this, "isFirstCollect", false);
            showCollect();
        }
        Long questionId = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        WenMangTiKuCollect tiKu = tiKuToTiKuCollect(wenMangTiKuList.get(currentAllPosition));
        if (isCollect) {//如果已经收藏,从收藏题库中取消收藏
            boolean isExist = DBController.getInstance(KaoLaSuiJiTiKuActivity.this).isCollection(questionId);
            if (isExist) {
                DBController.getInstance(KaoLaSuiJiTiKuActivity.this).deleteCollection(questionId);
                setButtonNoCollect();
            }
        } else {//如果未收藏,加入收藏题库
            boolean isExist = DBController.getInstance(KaoLaSuiJiTiKuActivity.this).isCollection(questionId);
            if (!isExist) {
                DBController.getInstance(KaoLaSuiJiTiKuActivity.this).insertCollection(KM, tiKu.getType_(), tiKu.getQuestionId());
                setButtonCollect();
            }
        }
    }

    /**
     * 收藏后设置UI
     */
    private void setButtonCollect() {
        // Sets the icon, the text and isCollect together so all three stay in step.
        collectIv.setImageResource(R.mipmap.collect);
        collectTv.setText("已收藏");
        isCollect = true;
    }

    /**
     * 取消收藏后设置UI
     */
    private void setButtonNoCollect() {
        collectIv.setImageResource(R.mipmap.nocollect);
        collectTv.setText("收藏");
        isCollect = false;
    }

    /**
     * 点击左右后要切换判断是否被收藏，显示收藏与否
     */
    private void buttonCollectChange(Long questionId) {
        // Reads the collection state for the given id from the database and syncs isCollect and
        // the buttons to it. It runs on every page change.
        boolean isExist = DBController.getInstance(KaoLaSuiJiTiKuActivity.this).isCollection(questionId);
        if (isExist) {
            setButtonCollect();
        } else {
            setButtonNoCollect();
        }
    }

    private void showCollect() {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您刚收藏的题目,可以在[练习-错题收藏]中查看");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**音频服务从应用上下文获取*/
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that only AUDIO_SERVICE is served from the application
        // context, while every other name goes to the normal lookup. init's getSystemService call
        // for mAudioManager passes through this wrapper.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 获取上次的页码
     */
    private int getLastPosition() {

        // Returns 0 unconditionally, so resumeToLastPosition always opens the first question.
        return 0;
    }

    /**
     * 保存当前的页码
     */
    private void saveLastPosition(int position) {

    }
}

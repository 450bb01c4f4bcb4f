/*
 * Shows the user's wrong-answer list or collected questions as swipeable pages, lets them answer
 * again, and stores a practice record. getQuestion reloads wenMangTiKuList from DBController for
 * the selected tab, counts existing "T"/"F" marks, and builds a SectionsPagerAdapter. That
 * adapter's fragments call back into dealResult or dealButtonClicked, and both end in judgeError,
 * which updates counters, session id lists and the error table. Counters are snapshotted right
 * after each load, so showSuccess and onDestroy act only on this session's answers. Leaving
 * through the close icon or the back key can open a summary dialog that saves a TiKuRecord and
 * opens the result screen.
 */
package com.talmetor.jky.ui.exam.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import android.support.annotation.NonNull;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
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
import com.talmetor.jky.ui.exam.contract.WenMangErrorActivityContract;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKuCollect;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;
import com.talmetor.jky.ui.exam.fragement.WenMangExamFragment;
import com.talmetor.jky.ui.exam.presenter.WenMangErrorActivityPresenter;
import com.talmetor.jky.ui.exam.utils.DepthPageTransformer;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.view.BottomDialogErrorQuestion;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own click, touch, page-change and grid-item listener. Of the presenter
 * contract, only returnTheoerticalQuestionRecord has a body.
 */
public class ExamErrorAndCollectionActivity extends BaseActivity<WenMangErrorActivityPresenter> implements WenMangErrorActivityContract, ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, WenMangQuestionListViewAdapter.onItemClick {
    /**
     * Replaced by initSelectList on every load. It keeps its own ArrayList copy of the question
     * list, but the question objects inside are shared with wenMangTiKuList.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Questions for the current tab, where the index equals the pager position. Each item's Xzda
     * (chosen answer) and TureOrFalse ("T", "F" or empty) are changed in place as the user
     * answers.
     */
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<>();
    /**
     * Positions reported by onPageScrolled while resting on the current page; two entries arm the
     * last-question toast.
     */
    private List<Integer> lastPositionList = new ArrayList<>();
    /**
     * Default values only; onCreate overwrites KM and CX with intent extras, and they then key
     * every DB query here.
     */
    private String KM = "1";
    private String CX = "car";
    /**
     * Index of the page on screen. It is set by onPageSelected, resumeToLastPosition and the clear
     * action, and read by navigation, collect, analyze, judgeError and MyHandler.
     */
    private int currentAllPosition = 0;
    private int lastPosition = 0;
    /**
     * Not reassigned in this class, so the auto-advance message after a correct answer is queued
     * with no extra wait.
     */
    private int delaySendTime = 0;
    private AudioManager mAudioManager = null;
    private PopupWindow mPopupWindow_Question = null;
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter();
    /**
     * Six columns per row for the question grid in the popup; the same manager is reused across
     * popup openings.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
    /**
     * Fragment last made primary by SectionsPagerAdapter.setPrimaryItem. It stays null until the
     * pager shows a page, and dealButtonClicked and onPageSelected act on it.
     */
    private WenMangExamFragment wenMangExamFragment;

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
    /**
     * Question ids judged in this session. judgeError appends without checking, so judging the
     * same question twice adds its id twice.
     */
    private List<String> correctQuestionIds = new ArrayList<>();
    private List<String> incorrectQuestionIds = new ArrayList<>();
    private List<String> practicedQuestionIds = new ArrayList<>();
    /**
     * error_num and correct_num count every "T"/"F" mark in the list, including marks present at
     * load time. last_error_num and last_correct_num hold the values taken right after the load,
     * so the difference is this session's answers.
     */
    private int error_num = 0;
    private int correct_num = 0;
    private int last_error_num = 0;
    private int last_correct_num = 0;
    ACache mAcache = null;

    /**
     * Intent extra keys read in onCreate, and reused as bundle keys for the result screen in
     * goResultActivity.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";

    /**
     * Guide flag read from the "ztzhinan" preference; 0 means the guide overlay has not yet been
     * dismissed.
     */
    int ztTag;
    /**
     * Content view of the grid popup, inflated once and looked up again on later openings to
     * refresh its labels.
     */
    private View view;
    @Bind(R.id.collect_iv)
    ImageView collectIv;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    /**
     * Whether the current question is collected. It changes only in setButtonCollect and
     * setButtonNoCollect, and collect() decides between insert and delete from it.
     */
    private boolean isCollect;
    @Bind(R.id.collect_tv)
    TextView collectTv;

    /**
     * "1" loads collected WenMang questions as they are; any other value loads the system
     * collection and converts each row.
     */
    private String typeTiku = "0"; //是否是系统随机题库收藏

    /**
     * Static, so every instance shares it. It is passed to each page fragment and reset to false
     * in onDestroy.
     */
    public static boolean isShowJX = false;
    //true 显示错题，false 显示收藏
    private boolean isError = true;
    /**
     * MyHandler keeps only a weak reference to the activity, so a queued auto-advance message does
     * not hold the activity itself.
     */
    private Handler handler = new MyHandler(this);
    /**
     * startTime is taken in init, so practice time includes loading and tab switches. endTime is
     * set when the summary is confirmed and also serves as the record lookup key.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Either the stored user id or the literal "noLogin". It prefixes the removal-config
     * preference key and scopes error-table queries.
     */
    private String userId;
    @Bind(R.id.tv_my_error)
    TextView tvMyError;
    @Bind(R.id.tv_my_collection)
    TextView tvMyCollection;
    @Bind(R.id.tv_del)
    TextView tvDel;
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_error_collection;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.setStatusBarColor(this,Color.WHITE);
        // The extras are read before init and getQuestion because loadingTk queries by KM, CX and
        // typeTiku.
        Intent intent = getIntent();
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        typeTiku = intent.getStringExtra("typeTiku");
        init();
        // Styles the error tab as selected to match isError's default of true. The tab handlers in
        // onClick repeat this styling but pass a literal 20 where this passes dp2px(4).
        tvMyError.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
        int dp2px = ConvertUtils.dp2px(4);
        tvMyError.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_333333,new float[]{dp2px,0,0,dp2px},0,0));
        tvMyCollection.setTextColor(ResourceUtils.getColor(R.color.color_333333));
        tvMyCollection.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff,new float[]{0,dp2px,dp2px,0}, ConvertUtils.dp2px(1),R.color.color_333333));
        // Runs last, because loading needs the pager and the listeners that init wires up.
        getQuestion();
    }

    /**
     * Sets up the user id, listeners, guide overlay and pager. It must run before getQuestion,
     * which fills the pager created here.
     */
    private void init() {
        // A stored token means a logged-in user, whose data is keyed by USER_ID; otherwise
        // "noLogin" keeps the keys and queries consistent.
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        } else {
            userId = "noLogin";
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a summary only when something was judged this session. showSuccess
                // itself finishes without a dialog if the counter difference is 0.
                if (practicedQuestionIds.size() > 0) {
                    showSuccess();
                } else {
                    finish();
                }
            }
        });

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom dialog opens preset to the stored removal config. On submit the new
                // value is saved, and checkRemoveConfig applies it when the activity is destroyed.
                BottomDialogErrorQuestion bean = BottomDialogErrorQuestion.newInstance(ExamErrorAndCollectionActivity.this, SharePreferencesUtils.getInt(userId + CustomeString.REMOVE_CONFIG));
                bean.setListener(new BottomDialogErrorQuestion.OnClickListener() {
                    @Override
                    public void tvSubmitListener(int mConfig) {
                        SharePreferencesUtils.putInt(userId + CustomeString.REMOVE_CONFIG,mConfig);
                    }
                });
                bean.show();
            }
        });
        startTime = System.currentTimeMillis();
        // The guide stays visible until it is tapped once; the zhinan_layout click stores 1 and
        // hides it.
        ztTag = SharePreferencesUtils.getInt(this, "ztzhinan", 0);
        if (ztTag == 0) {
            zhinan_layout.setVisibility(View.VISIBLE);
        } else {
            zhinan_layout.setVisibility(View.GONE);
        }
        zhinan_layout.setOnClickListener(this);
        mAcache = ACache.get(this);
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side alive, which analyze relies on when it looks up tagged views
        // of the current page.
        mViewPager.setOffscreenPageLimit(1);

        mViewPager.setPageTransformer(true, new DepthPageTransformer());

        // Bounds for the drag clamp in onTouch; 150 px is taken off the height here, and onTouch
        // takes off 300 more.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 150;

        last_question_rl.setOnClickListener(this);
        next_question_rl.setOnClickListener(this);
        current_num_rl.setOnClickListener(this);
        correct_rl.setOnClickListener(this);
        error_rl.setOnClickListener(this);
        mJiexi_rl.setOnClickListener(this);
        collectRl.setOnClickListener(this);
        tvMyError.setOnClickListener(this);
        tvMyCollection.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removal rules run only when the current counters differ from the post-load snapshot,
        // meaning at least one answer was judged since the last load or clear.
        if ((correct_num + error_num) - (last_correct_num + last_error_num) != 0) {
            checkRemoveConfig();
        }
        wenMangTiKuList.clear();
        mSectionsPagerAdapter = null;
        mAudioManager = null;
        mPopupWindow_Question = null;
        questionListViewAdapter = null;
        isShowJX = false;
        // Swapping in the view_null layout replaces the old view hierarchy after the bound fields
        // have been unbound.
        setContentView(R.layout.view_null);
    }


    private void checkRemoveConfig() {
        // Reads the config chosen in the tvDel dialog and hands it to
        // DBController.removeErrorQuestion for this user, KM and CX.
        int mConfig = SharePreferencesUtils.getInt(userId + CustomeString.REMOVE_CONFIG);
        DBController.getInstance().removeErrorQuestion(userId,KM,CX,mConfig);
    }

    /**
     * Loads the list for the current tab, counts "T" and "F" marks, then builds the pages. An
     * empty list leaves the empty view up with NO_ERROR_QUESTION for errors or NO_COLLECTION for
     * collections.
     */
    private void getQuestion() {
        // Shows the loading state first; loadingTk then runs on this thread, and the state is
        // replaced once the list is known.
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadingTk();
        // An empty result leaves the empty view visible with a message that depends on the tab.
        if (wenMangTiKuList.size() == 0) {
            empty_view.setErrorType(isError ? EmptyLayout.NO_ERROR_QUESTION : EmptyLayout.NO_COLLECTION);
        } else {
            correct_num = 0;
            error_num = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        correct_num++;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                        error_num++;
                    }
                }
            }
            // Snapshot taken after counting. Example: a list loaded with 2 "T" and 5 "F" gives 2
            // and 5 here, and only later increments count as this session's answers.
            last_error_num = error_num;
            last_correct_num = correct_num;
            correct_num_tv.setText(correct_num + "");
            error_num_tv.setText(error_num + "");
            if (wenMangTiKuList.isEmpty()) {
                showNoQuestion();
            } else {
                initSelectList();
                // Hides the overlay only if it still shows loading, leaving any other state set on
                // it in place.
                if (empty_view.isLoading()) {
                    empty_view.setVisibility(View.GONE);
                }
            }
        }
    }

    private void loadingTk() {
        // Clears the list and all three session id lists. A tab switch therefore starts a new
        // session, while getQuestion re-derives the counters from the fresh list.
        wenMangTiKuList.clear();
        incorrectQuestionIds.clear();
        practicedQuestionIds.clear();
        correctQuestionIds.clear();
        if (isError) {//加载错题
            List<WenMangTiKuError> wenMangTiKuErrors = DBController.getInstance(this).searchErrorByUserId(userId,KM,CX);
            for (int i = 0; i < wenMangTiKuErrors.size(); i++) {
                WenMangTiKu tiKu = tiKuErrorToTiKu(wenMangTiKuErrors.get(i));
                wenMangTiKuList.add(tiKu);
            }
            current_num_tv.setText("1" + "/" + wenMangTiKuList.size());
        } else { //加载收藏题目
            // Collected WenMang questions are already WenMangTiKu and are added as they are. The
            // system collection holds KaoLaTiKu rows, which must be converted first.
            if (typeTiku.equals("1")){
                List<WenMangTiKu> wenMangTiKus = DBController.getInstance(this).searchCollectionAllWenMang(KM);
                wenMangTiKuList.addAll(wenMangTiKus);
            } else {//加载系统题库收藏
                List<KaoLaTiKu> kaoLaTiKuListCollect = DBController.getInstance(this).searchCollectionAll(KM);
                for (int i = 0; i < kaoLaTiKuListCollect.size(); i++) {
                    WenMangTiKu wenMangTiKu = tiCollectToTiKu(kaoLaTiKuListCollect.get(i));
                    wenMangTiKuList.add(wenMangTiKu);
                }
            }
            // Always shows 1 as the first index, which reads "1/0" when nothing was found.
            current_num_tv.setText("1" + "/" + wenMangTiKuList.size());
        }

    }

    /**
     * Copies the question, options, answer, media and statistics fields of a system-bank row into
     * a new WenMangTiKu. Content type, culture, false_num, list, title and free are not copied. No
     * answer state (Xzda, TureOrFalse) is copied either.
     */
    @NonNull
    private WenMangTiKu tiCollectToTiKu(KaoLaTiKu kaoLaTiKu) {
        WenMangTiKu tiKu = new WenMangTiKu();
        tiKu.setAsk_img(kaoLaTiKu.getAsk_img());
        tiKu.setTypeTiku(kaoLaTiKu.getTypeTiku());
        tiKu.setExplain_(kaoLaTiKu.getExplain_());
        tiKu.setQuestionId(kaoLaTiKu.getQuestionId());
        tiKu.setQuestion(kaoLaTiKu.getQuestion());
        tiKu.setMediaContent(kaoLaTiKu.getMediaContent());
        tiKu.setSubject(kaoLaTiKu.getSubject());
        tiKu.setOptionA(kaoLaTiKu.getOptionA());
        tiKu.setOptionB(kaoLaTiKu.getOptionB());
        tiKu.setOptionC(kaoLaTiKu.getOptionC());
        tiKu.setOptionD(kaoLaTiKu.getOptionD());
        tiKu.setOptionE(kaoLaTiKu.getOptionE());
        tiKu.setOptionF(kaoLaTiKu.getOptionF());
        tiKu.setOptionG(kaoLaTiKu.getOptionG());
        tiKu.setOptionH(kaoLaTiKu.getOptionH());
        tiKu.setAnswer(kaoLaTiKu.getAnswer());
        tiKu.setKey_words(kaoLaTiKu.getKey_words());
        tiKu.setMovie_url(kaoLaTiKu.getMovie_url());
        tiKu.setAudio_url(kaoLaTiKu.getAudio_url());
        tiKu.setMediaType(kaoLaTiKu.getMediaType());
        tiKu.setOptionType(kaoLaTiKu.getOptionType());
        tiKu.setType_(kaoLaTiKu.getType_());
        tiKu.setChapterId(kaoLaTiKu.getChapterId());
        tiKu.setDifficulty(kaoLaTiKu.getDifficulty());
        tiKu.setIdNumber(kaoLaTiKu.getIdNumber());
        tiKu.setLabel_(kaoLaTiKu.getLabel_());
        tiKu.setMediaHeight(kaoLaTiKu.getMediaHeight());
        tiKu.setMediaWidth(kaoLaTiKu.getMediaWidth());
        tiKu.setFalseCount(kaoLaTiKu.getFalseCount());
        tiKu.setTrueCount(kaoLaTiKu.getTrueCount());
        tiKu.setWrongRate(kaoLaTiKu.getWrongRate());
        tiKu.setCityId(kaoLaTiKu.getCityId());
        tiKu.setCityName(kaoLaTiKu.getCityName());
        return tiKu;
    }

    /**
     * Converts an error-table row into a WenMangTiKu. Unlike tiCollectToTiKu, it also carries
     * content type, culture, false_num, list and title. TypeTiku is set twice with the same value.
     */
    @NonNull
    private WenMangTiKu tiKuErrorToTiKu(WenMangTiKuError wenMangTiKuError) {
        WenMangTiKu wenMangTiKu = new WenMangTiKu();
        wenMangTiKu.setTypeTiku(wenMangTiKuError.getTypeTiku());
        wenMangTiKu.setAsk_img(wenMangTiKuError.getAsk_img());
        wenMangTiKu.setTypeTiku(wenMangTiKuError.getTypeTiku());
        wenMangTiKu.setExplain_(wenMangTiKuError.getExplain_());
        wenMangTiKu.setQuestionId(wenMangTiKuError.getQuestionId());
        wenMangTiKu.setQuestion(wenMangTiKuError.getQuestion());
        wenMangTiKu.setMediaContent(wenMangTiKuError.getMediaContent());
        wenMangTiKu.setContent_type(wenMangTiKuError.getContent_type());
        wenMangTiKu.setSubject(wenMangTiKuError.getSubject());
        wenMangTiKu.setCulture(wenMangTiKuError.getCulture());
        wenMangTiKu.setFalse_num(wenMangTiKuError.getFalse_num());
        wenMangTiKu.setOptionA(wenMangTiKuError.getOptionA());
        wenMangTiKu.setOptionB(wenMangTiKuError.getOptionB());
        wenMangTiKu.setOptionC(wenMangTiKuError.getOptionC());
        wenMangTiKu.setOptionD(wenMangTiKuError.getOptionD());
        wenMangTiKu.setOptionE(wenMangTiKuError.getOptionE());
        wenMangTiKu.setOptionF(wenMangTiKuError.getOptionF());
        wenMangTiKu.setOptionG(wenMangTiKuError.getOptionG());
        wenMangTiKu.setOptionH(wenMangTiKuError.getOptionH());
        wenMangTiKu.setAnswer(wenMangTiKuError.getAnswer());
        wenMangTiKu.setKey_words(wenMangTiKuError.getKey_words());
        wenMangTiKu.setList(wenMangTiKuError.getList());
        wenMangTiKu.setMovie_url(wenMangTiKuError.getMovie_url());
        wenMangTiKu.setAudio_url(wenMangTiKuError.getAudio_url());
        wenMangTiKu.setTitle(wenMangTiKuError.getTitle());
        wenMangTiKu.setMediaType(wenMangTiKuError.getMediaType());
        wenMangTiKu.setOptionType(wenMangTiKuError.getOptionType());
        wenMangTiKu.setType_(wenMangTiKuError.getType_());
        wenMangTiKu.setChapterId(wenMangTiKuError.getChapterId());
        wenMangTiKu.setDifficulty(wenMangTiKuError.getDifficulty());
        wenMangTiKu.setIdNumber(wenMangTiKuError.getIdNumber());
        wenMangTiKu.setLabel_(wenMangTiKuError.getLabel_());
        wenMangTiKu.setMediaHeight(wenMangTiKuError.getMediaHeight());
        wenMangTiKu.setMediaWidth(wenMangTiKuError.getMediaWidth());
        wenMangTiKu.setFalseCount(wenMangTiKuError.getFalseCount());
        wenMangTiKu.setTrueCount(wenMangTiKuError.getTrueCount());
        wenMangTiKu.setWrongRate(wenMangTiKuError.getWrongRate());
        wenMangTiKu.setCityId(wenMangTiKuError.getCityId());
        wenMangTiKu.setCityName(wenMangTiKuError.getCityName());
        return wenMangTiKu;
    }


    /**
     * Asks DBController to insert or replace the WenMang bank, then reloads through getQuestion
     * once that succeeds.
     */
    private void showNoQuestion() {
        //请求题库
        DBController.getInstance(this).insertOrReplaceWenMang(this, new DBController.CallBackTask() {
            @Override
            public void returnSuccess() {
                getQuestion();
            }
        });
    }


    /**
     * Filled in init from the display metrics and used only as drag bounds in onTouch.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * lastX and lastY hold the pointer position from the previous touch event, so each move
     * applies only the delta since then.
     */
    private int lastX, lastY; // 记录移动的最后的位置
    private int mTouchStartX, mTouchStartY;

    /**
     * 降低或恢复背景的亮度
     */

    @SuppressLint("NewApi")
    private void dimBackground(final float from, final float to) {
        // Animates window alpha from "from" to "to" over 500 ms by rewriting the window's
        // LayoutParams on every frame. showPopWindow dims to 0.3, and its dismiss listener
        // animates back to 1.
        final Window window = getWindow();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
        valueAnimator.start();
    }

    /**
     * 弹出PopWindow
     */
    @SuppressLint("NewApi")
    private void showPopWindow() {
        //首次加载view
        if (mPopupWindow_Question == null) {
            // The first call builds the popup and wires its buttons a single time. Later calls
            // reuse mPopupWindow_Question and only refresh the chapter, collect state and counts
            // through the cached view.
            view = LayoutInflater.from(ExamErrorAndCollectionActivity.this).inflate(R.layout.group_question, null, false);
            RecyclerView view_question_list = (RecyclerView) view.findViewById(R.id.view_question_list);
            view_question_list.setHasFixedSize(true);
            TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
            TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
            TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
            TextView qingchu_tv = (TextView) view.findViewById(R.id.qingchu_tv);
            RelativeLayout collect_rl = (RelativeLayout) view.findViewById(R.id.collect_rl);
            final TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);
            TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
            final ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);
            //设置选中章节
            tv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
            //收藏按钮展示状态
            if (isCollect){
                // The popup has its own collect label and icon, separate from the bottom bar, so
                // it must be set from isCollect here.
                collect_tv.setText("已收藏");
                collect_iv.setImageResource(R.mipmap.collect);
            } else {
                collect_tv.setText("收藏");
                collect_iv.setImageResource(R.mipmap.nocollect);
            }
            // collect() updates only the bottom bar and isCollect, so this listener then redraws
            // the popup's own label and icon from the new flag.
            collect_rl.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    collect();
                    //收藏按钮展示状态
                    if (isCollect){
                        collect_tv.setText("已收藏");
                        collect_iv.setImageResource(R.mipmap.collect);
                    } else {
                        collect_tv.setText("收藏");
                        collect_iv.setImageResource(R.mipmap.nocollect);
                    }
                }
            });
            //统计对错的个数
            int right_num = 0;
            // Counts from the marks themselves; the refresh branch below counts only items that
            // also have a chosen answer.
            int wrong_num = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        right_num++;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                        wrong_num++;
                    }
                }
            }
            right_tv.setText(right_num + "");
            wrong_tv.setText(wrong_num + "");
            //显示当前题号和题目总数
            totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            // Clears every answer, returns to the first page and zeros the counters, their
            // snapshots and the session id lists, so the session difference becomes 0.
            qingchu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears both the chosen answer and the mark on every question, so the grid
                    // and the counts both read as unanswered.
                    if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                        for (int i = 0; i < wenMangTiKuList.size(); i++) {
                            wenMangTiKuList.get(i).setXzda("");
                            wenMangTiKuList.get(i).setTureOrFalse("");
                        }
                    }
                    currentAllPosition = 0;
                    // Setting the adapter again makes the pager rebuild its fragments, so the
                    // pages drop the cleared answers.
                    mSectionsPagerAdapter.notifyDataSetChanged();
                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    mViewPager.setCurrentItem(currentAllPosition);
                    current_num_tv.setText(1 + "/" + wenMangTiKuList.size());
                    correct_num = 0;
                    error_num = 0;
                    // Zeroing the snapshots along with the counters keeps the session difference
                    // at 0. After a clear, closing finishes without a summary, and onDestroy skips
                    // the removal rules.
                    last_error_num = 0;
                    last_correct_num = 0;
                    practicedQuestionIds.clear();
                    correctQuestionIds.clear();
                    incorrectQuestionIds.clear();
                    correct_num_tv.setText(correct_num + "");
                    error_num_tv.setText(error_num + "");
                    mPopupWindow_Question.dismiss();
                }
            });

            // The adapter gets the live list, so marks made later show on the next opening. The
            // listener is added once, because this branch runs only while the popup is null.
            questionListViewAdapter.setResult_Selects(wenMangTiKuList);
            questionListViewAdapter.addOnItemClickListener(this);
            questionListViewAdapter.setCanPoint(true);
            view_question_list.setAdapter(questionListViewAdapter);
            view_question_list.setLayoutManager(gridLayoutManager);

            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            // Integer division rounds before scaling. A display height of 1925 px gives 1925/10 =
            // 192, and 192*6 = 1152 px, the same as for 1920.
            mPopupWindow_Question = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, point.y / 10 * 6);
        } else {
            if (view != null) {
                TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
                TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
                TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
                TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);
                TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
                ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);
                //设置选中章节
                tv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
                //收藏按钮展示状态
                if (isCollect){
                    collect_tv.setText("已收藏");
                    collect_iv.setImageResource(R.mipmap.collect);
                } else {
                    collect_tv.setText("收藏");
                    collect_iv.setImageResource(R.mipmap.nocollect);
                }
                //统计对错的个数
                int right_num = 0;
                int wrong_num = 0;
                for (int i = 0; i < wenMangTiKuList.size(); i++) {
                    // This refresh counts only items with a chosen answer (Xzda). The first-build
                    // branch above checks the "T"/"F" mark alone.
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
        // Runs on every opening: scrolls the grid to the current question and highlights it before
        // showing.
        gridLayoutManager.scrollToPosition(currentAllPosition);
        questionListViewAdapter.setCurrentPosition(currentAllPosition);
        questionListViewAdapter.notifyDataSetChanged();
        mPopupWindow_Question.setFocusable(true);
        mPopupWindow_Question.setOutsideTouchable(true);
        // A transparent drawable background is set together with setOutsideTouchable, so touches
        // outside the popup dismiss it.
        mPopupWindow_Question.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow_Question.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置PopupWindow显示和隐藏时的动画
        mPopupWindow_Question.setAnimationStyle(R.style.MyExamTheme);
        // The popup is anchored to the bottom of the screen through the view_bottom view, and the
        // window is dimmed as it appears.
        mPopupWindow_Question.showAtLocation((View) findViewById(R.id.view_bottom), Gravity.BOTTOM, 0, 0);
        dimBackground(1f, 0.3f);
        // Set again on every opening, replacing the previous listener, so each dismissal restores
        // full brightness once.
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupwindow消失时执行背景渐变动画至亮
                dimBackground(0.3f, 1f);
            }
        });
    }

    /**
     * 获取选中章节信息
     */
    private String getChapterInfo(String chapterId) {
        // Reads and parses the raw chapter JSON on every call. It returns "chapterName    name"
        // for the first chapter whose id matches, or "" when none matches.
        String s = DBController.readTextFileFromRawResourceId(this, R.raw.chapter);
        ChapterListBean chapterListBean = new Gson().fromJson(s, ChapterListBean.class);
        List<Chapter> list = chapterListBean.getList();
        for (int i = 0; i < list.size(); i++) {
            if (chapterId.equals(list.get(i).getId())){
                return list.get(i).getChapterName()+"    "+list.get(i).getName();
            }
        }
        return "";
    }


    /**
     * 加载题目
     */
    private void initSelectList() {
        // The adapter gets a copy, so its page count stays fixed even if a later loadingTk clears
        // wenMangTiKuList before a new adapter replaces this one.
        ArrayList<WenMangTiKu> list = new ArrayList<>(wenMangTiKuList);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Passes 500 to CommonUtils.controlViewPagerSpeed to set the page scroll speed, then moves
        // to the resume position.
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 500);
        resumeToLastPosition();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last_question_rl:
                // At index 0 nothing moves and a "first question" toast appears instead.
                if (currentAllPosition > 0) {
                    mViewPager.setCurrentItem(currentAllPosition - 1);
                } else {
                    SuperToast.showShortMessage("这是第一题");
                }
                break;
            case R.id.next_question_rl:
                // On the last index, size - 1, nothing moves; otherwise onPageSelected updates
                // currentAllPosition after the jump.
                if (currentAllPosition == wenMangTiKuList.size() - 1) {
                    SuperToast.showShortMessage("已经是最后一题！");
                } else {
                    mViewPager.setCurrentItem(currentAllPosition + 1);
                }
                break;
            case R.id.current_num_rl:
            case R.id.correct_rl:
            case R.id.error_rl:
                // The counter, right and wrong areas all open the grid popup. The guard is needed
                // because showPopWindow reads the current question's chapter id.
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.zhinan_layout:
                // Stores 1 so init hides the guide on later launches.
                SharePreferencesUtils.putInt(this, "ztzhinan", 1);
                zhinan_layout.setVisibility(View.GONE);
                break;
            case R.id.jiexi_rl:
                analyze();
                break;
            case R.id.collect_rl:
                collect();
                break;
            case R.id.tv_my_error:
                // Switching tabs restyles both buttons and reloads the list. loadingTk discards
                // the session id lists, and the counters are recounted from the new list.
                isError = true;
                tvDel.setVisibility(View.VISIBLE);
                tvMyError.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
                tvMyError.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_333333,new float[]{20,0,0,20},0,0));
                tvMyCollection.setTextColor(ResourceUtils.getColor(R.color.color_333333));
                tvMyCollection.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff,new float[]{0,20,20,0}, ConvertUtils.dp2px(1),R.color.color_333333));
                getQuestion();
                break;
            case R.id.tv_my_collection:
                isError = false;
                // The removal-config button is shown only for the error tab.
                tvDel.setVisibility(View.GONE);
                tvMyError.setTextColor(ResourceUtils.getColor(R.color.color_333333));
                tvMyError.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff,new float[]{20,0,0,20}, ConvertUtils.dp2px(1),R.color.color_333333));
                tvMyCollection.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
                tvMyCollection.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_333333,new float[]{0,20,20,0},0,0));
                getQuestion();
                break;
        }
    }

    private void showSuccess() {
        // Counts this session's judgments as current counters minus the post-load snapshot.
        // Example: loaded with 2 "T" and 5 "F", then 1 right and 2 wrong answers: (3+7)-(2+5) = 3,
        // reported as 1 right and 2 wrong. 0 finishes without a dialog.
        int totalNum = (correct_num + error_num) - (last_correct_num + last_error_num);
        if (totalNum == 0) {
            finish();
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("本次共答" + totalNum + "道题，对" + (correct_num - last_correct_num) + "道题，错" + (error_num - last_error_num) + "道题");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both branches build the same TiKuRecord and differ only in practice type:
                // CONSOLIDATE for the error tab, MY_COLLECTION for collections.
                if (isError) {
                    dialog.dismiss();
                    TiKuRecord tiKuRecord = new TiKuRecord();
                    String username = SharePreferencesUtils.getString(CustomeString.MOBILE);
                    String school = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                    // Records always carry a school id; an empty stored code is replaced with
                    // "000".
                    if (StringUtils.isEmpty(school))
                        school = "000";
                    endTime = System.currentTimeMillis();
                    tiKuRecord.setUsername(username);
                    tiKuRecord.setSubject(KM);
                    tiKuRecord.setPracticeType(TiKuRecord.CONSOLIDATE);
                    tiKuRecord.setSchoolId(school);
                    tiKuRecord.setQuestionType(CX);
                    tiKuRecord.setQuestionNum(practicedQuestionIds.size());
                    // Whole seconds by integer division: 95400 ms elapsed is stored as "95".
                    tiKuRecord.setPracticeTime((endTime - startTime) / 1000 + "");
                    if (correctQuestionIds.size() > 0)
                        tiKuRecord.setCorrectQuestionIds(correctQuestionIds);
                    if (incorrectQuestionIds.size() > 0)
                        tiKuRecord.setIncorrectQuestionIds(incorrectQuestionIds);
                    if (practicedQuestionIds.size() > 0)
                        tiKuRecord.setPracticedQuestionIds(practicedQuestionIds);
                    new Gson().toJson(tiKuRecord);
                    tiKuRecord.setStartTime(String.valueOf(startTime));
                    tiKuRecord.setEndTime(String.valueOf(endTime));
                    // "false" marks the record as not yet synchronized;
                    // returnTheoerticalQuestionRecord later looks it up by endTime and sets
                    // "true".
                    tiKuRecord.setSynchronization("false");
                    // The record is stored and the result screen opened only when ids were
                    // practiced. finish() is called before goResultActivity, which still reads
                    // this activity's fields.
                    if (practicedQuestionIds.size() > 0) {
                        DBController.getInstance(ExamErrorAndCollectionActivity.this).insertTiKuRecord(tiKuRecord);
                        finish();
                        goResultActivity();
                    } else {
                        finish();
                    }
                } else {
                    dialog.dismiss();
                    TiKuRecord tiKuRecord = new TiKuRecord();
                    String username = SharePreferencesUtils.getString(CustomeString.MOBILE);
                    String school = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                    if (StringUtils.isEmpty(school))
                        school = "000";
                    endTime = System.currentTimeMillis();
                    tiKuRecord.setUsername(username);
                    tiKuRecord.setSubject(KM);
                    tiKuRecord.setPracticeType(TiKuRecord.MY_COLLECTION);
                    tiKuRecord.setSchoolId(school);
                    tiKuRecord.setQuestionType(CX);
                    tiKuRecord.setQuestionNum(practicedQuestionIds.size());
                    tiKuRecord.setPracticeTime((endTime - startTime) / 1000 + "");
                    if (correctQuestionIds.size() > 0)
                        tiKuRecord.setCorrectQuestionIds(correctQuestionIds);
                    if (incorrectQuestionIds.size() > 0)
                        tiKuRecord.setIncorrectQuestionIds(incorrectQuestionIds);
                    if (practicedQuestionIds.size() > 0)
                        tiKuRecord.setPracticedQuestionIds(practicedQuestionIds);
                    tiKuRecord.setStartTime(String.valueOf(startTime));
                    tiKuRecord.setEndTime(String.valueOf(endTime));
                    tiKuRecord.setSynchronization("false");
                    if (practicedQuestionIds.size() > 0) {
                        DBController.getInstance(ExamErrorAndCollectionActivity.this).insertTiKuRecord(tiKuRecord);
                        finish();
                        goResultActivity();
                    } else {
                        finish();
                    }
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
     * 收藏
     */
    private void collect() {
        //只有第一次点击收藏的提示框,以后不需要每次都显示
        if (SharePreferencesUtils.getBoolean(this, "isFirstCollect", true)) {
            // Shows the hint dialog only on the first collect ever, and clears the preference flag
            // first so it never repeats.
            SharePreferencesUtils.putBoolean(this, "isFirstCollect", false);
            showCollect();
        }
        // The collect entity is built only for its type (CX) and question id, which
        // insertCollection uses.
        Long qid = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        WenMangTiKuCollect wenMangTiKuCollect = tiKuToTiKuCollect(wenMangTiKuList.get(currentAllPosition));
        // Decides from isCollect, not from the table. If flagged collected and the row exists, the
        // row is deleted. If not flagged but the row exists, nothing changes, buttons included.
        // Otherwise the row is inserted and the buttons switch to collected.
        if (isCollect) {
            if (DBController.getInstance(this).isCollection(qid)) {
                DBController.getInstance(this).deleteCollection(qid);
                setButtonNoCollect();
            }
        } else {
            if (DBController.getInstance(this).isCollection(qid)) {
                return;
            } else {
                DBController.getInstance(this).insertCollection(KM, wenMangTiKuCollect.getType_(), wenMangTiKuCollect.getQuestionId());
                setButtonCollect();
            }
        }
    }

    /**
     * 点击分析
     */
    private void analyze() {
        // Depends on the page fragment tagging its views "page" and "scroll" plus the position. It
        // reveals the explanation view and scrolls to the bottom, and does nothing if no view with
        // that tag is found.
        if (mViewPager.findViewWithTag("page" + currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            ((ScrollView) mViewPager.findViewWithTag("scroll" + currentAllPosition)).fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    @Override
    public void onClicked(int position) {
        // A grid cell tap closes the popup and jumps; onPageSelected then updates the position,
        // collect state and counter label.
        mPopupWindow_Question.dismiss();
        mViewPager.setCurrentItem(position);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Drags v by the raw pointer delta and keeps it within screenWidth horizontally and
        // screenHeight - 300 vertically. Example: a 200 px wide view at left 950 moved dx 50 on a
        // 1080 px screen gives right 1200, clamped to right 1080 and left 880.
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
                    //此处为底部的高度
                    bottom = screenHeight - 300;
                    top = bottom - v.getHeight();
                }
                v.layout(left, top, right, bottom);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        // Returns true for every action, so the touched view gets no further handling of the
        // gesture.
        return true;
    }


    @Override
    public void returnTheoerticalQuestionRecord(NullBean nullBean) {
        // Looks up the record by endTime's string form, the same key showSuccess stored, marks it
        // synchronized and finishes.
        TiKuRecord tiKuRecord = DBController.getInstance(this).getTiKuRecordByTime(endTime + "");
        tiKuRecord.setSynchronization("true");
        DBController.getInstance(this).updateTiKuRecord(tiKuRecord);
        finish();
    }


    //下面对应切换activity状态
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

    private void dealButtonClicked() {
        // Sorts the chosen letters, then reuses the variable for the correct answer. That answer
        // goes both to judgeError, which sorts it too, and to the fragment for display.
        String key_Select_Read = wenMangTiKuList.get(currentAllPosition).getXzda();
        String key_Select = getSortString(key_Select_Read);
        key_Select_Read = wenMangTiKuList.get(currentAllPosition).getAnswer();
        judgeError(key_Select, key_Select_Read, currentAllPosition);
        wenMangExamFragment.setData(key_Select_Read);
    }

    private void dealResult(int oldPosition, String oldValue, int currentPosition) {
        // Stores the tapped value as the chosen answer. Judging is skipped when oldPosition equals
        // 2, and otherwise compares the raw value with the sorted correct answer.
        String key_Select_Read = wenMangTiKuList.get(currentPosition).getAnswer();
        wenMangTiKuList.get(currentPosition).setXzda(oldValue);
        if (oldPosition != 2) {
            judgeError(oldValue, key_Select_Read, currentPosition);
        }
    }

    /**
     * Creates one WenMangExamFragment per question and routes both fragment callbacks, radio tap
     * and button tap, to the activity's dealResult and dealButtonClicked.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements WenMangExamFragment.OnRadioButtonClicked, WenMangExamFragment.OnButtonClicked {
        private List<WenMangTiKu> wenMangTiKuList;


        public SectionsPagerAdapter(FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);
            this.wenMangTiKuList = wenMangTiKuList;
        }

        @Override
        public WenMangExamFragment getItem(int position) {
            // OptionType "0" gives two choices, A and B; any other value gives A to D. Options E
            // to H are not offered by this adapter.
            WenMangExamFragment fragment = new WenMangExamFragment(KM);
            fragment.setPosition(position);
            fragment.setIsShowJX(isShowJX);
            WenMangTiKu wenMangTiKu = wenMangTiKuList.get(position);
            ArrayList<String[]> list = new ArrayList<>();
            if("0".equals(wenMangTiKu.getOptionType())){
                list.add(new String[]{"A",wenMangTiKu.getOptionA()});
                list.add(new String[]{"B",wenMangTiKu.getOptionB()});
            }else{
                list.add(new String[]{"A",wenMangTiKu.getOptionA()});
                list.add(new String[]{"B",wenMangTiKu.getOptionB()});
                list.add(new String[]{"C",wenMangTiKu.getOptionC()});
                list.add(new String[]{"D",wenMangTiKu.getOptionD()});
            }
            // The choice list is stored on the shared question object itself, so the fragment
            // reads its choices from the question.
            wenMangTiKu.setArray_Answer(list);
            fragment.setWenMangTiKu(wenMangTiKu);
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
            //不保存各页Fragment的状态
            Bundle bundle = (Bundle) super.saveState();
            // Only the fragment state array is dropped; other entries in the bundle are kept, and
            // a null bundle is returned as is.
            if (bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }

        /**
         * Tracks the visible fragment for dealButtonClicked and onPageSelected, and pushes the
         * current question and isShowJX into it each time it becomes primary.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            wenMangExamFragment = (WenMangExamFragment) object;
            wenMangExamFragment.setWenMangTiKu(wenMangTiKuList.get(position));
            wenMangExamFragment.setIsShowJX(isShowJX);
        }

        @Override
        public void onRadioButtonClicked(int oldPosition, String oldValue, int currentPosition) {
            dealResult(oldPosition, oldValue, currentPosition);
        }

        @Override
        public void onButtonClicked() {
            dealButtonClicked();
        }
    }

    /**
     * Starts at the position from getLastPosition and syncs the collect button with the table for
     * that question. The pager must already hold an adapter with at least one page.
     */
    private void resumeToLastPosition() {
        lastPosition = getLastPosition();
        currentAllPosition = lastPosition;
        mViewPager.setCurrentItem(lastPosition);
        if (!StringUtils.isEmpty(wenMangTiKuList.get(lastPosition).getQuestionId() + ""))
            buttonCollectChange(wenMangTiKuList.get(lastPosition).getQuestionId());
    }


    /**
     * Always 0, so every load starts at the first question.
     */
    private int getLastPosition() {
        return 0;
    }

    private void judgeError(String key_Select, String key_Select_Read, int position) {
        boolean mark = false;
        // Wrong only if the sorted selection differs from the sorted answer. "CA" against "AC"
        // both become "[A, C]" and count as right.
        if (!key_Select.equals(getSortString(key_Select_Read))) {
            mark = true;
        }
        WenMangTiKu wenMangTiKu = wenMangTiKuList.get(position);
        String qid = wenMangTiKu.getQuestionId() + "";
        // A wrong answer marks "F", raises error_num, adds the id to the incorrect and practiced
        // lists, and flags the error table with true.
        if (mark) {
            wenMangTiKuList.get(position).setTureOrFalse("F");
            error_num++;
            error_num_tv.setText(error_num + "");
            incorrectQuestionIds.add(qid);
            practicedQuestionIds.add(qid);
            DBController.getInstance().updateErrorQuestion(userId,KM,CX,qid,true);
        } else {
            correct_num++;
            correct_num_tv.setText(correct_num + "");
            wenMangTiKuList.get(position).setTureOrFalse("T");
            correctQuestionIds.add(qid);
            practicedQuestionIds.add(qid);
            // An exception from delay is caught, so the error-table update below still runs for a
            // correct answer.
            try {
                delay(position);
            } catch (Exception e) {

            }
            DBController.getInstance().updateErrorQuestion(userId,KM,CX,qid,false);
        }
        // Compares currentAllPosition, not the judged position, with the last index before showing
        // the toast.
        if (wenMangTiKuList.size() - 1 == currentAllPosition) {
            Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Copies the question into a collect entity with Free included. Type_ comes from CX rather
     * than from the question.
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
        // Posts what=1 with the judged position. MyHandler advances only if the user is still on
        // that page.
        Message message = handler.obtainMessage();
        message.what = 1;
        message.arg1 = position;
        handler.sendMessageDelayed(message, delaySendTime);
    }

    private String getSortString(String str) {
        // Sorting characters makes multi-letter answers order-free. "DBA" becomes "[A, B, D]", the
        // bracketed form Arrays.toString produces, so both sides of a comparison must go through
        // this method.
        char[] chars = str.toCharArray();
        Arrays.sort(chars);
        return Arrays.toString(chars);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // At rest the offset is 0, so the shadow sits one full pager width to the right. During a
        // drag of 300 px it moves to width - 300, following the incoming page.
        shadowView.setTranslationX(mViewPager.getWidth() - positionOffsetPixels);
        // Needs two callbacks while resting on the current page before the last-question toast can
        // fire. isStart then blocks repeats until the scroll state returns to idle.
        if (lastPositionList.size() >= 2) {
            if (!isStart && position == wenMangTiKuList.size() - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                Toast.makeText(ExamErrorAndCollectionActivity.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                lastPositionList.clear();
                isStart = true;
            }
        } else {
            lastPositionList.add(position);
        }
        // A callback for any other position empties the list, so the count restarts after each
        // page change.
        if (!(position == currentAllPosition)) {
            lastPositionList.clear();
        }
        if (!isStart && position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
            Toast.makeText(ExamErrorAndCollectionActivity.this, "当前为第一题", Toast.LENGTH_SHORT).show();
            isStart = true;
        }
        // Prev and next stay clickable only while the pager rests exactly on a page, so taps
        // during an animation cannot queue another jump.
        if (positionOffset == 0 || positionOffset == 1.0) {
            last_question_rl.setClickable(true);
            next_question_rl.setClickable(true);
        } else {
            last_question_rl.setClickable(false);
            next_question_rl.setClickable(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Updates the shared index first, because buttonCollectChange, analyze and the
        // auto-advance check all read it.
        currentAllPosition = position;
        // Clears the answer group of the fragment last made primary when it has no selection.
        if (wenMangExamFragment != null && !wenMangExamFragment.isSelect()) {
            wenMangExamFragment.clearGroup();
        }
        buttonCollectChange(wenMangTiKuList.get(position).getQuestionId());
        current_num_tv.setText((position + 1) + "/" + wenMangTiKuList.size());
    }

    /**
     * Set once a first or last toast fires, and reset in onPageScrollStateChanged when scrolling
     * goes idle, so each toast fires at most once per scroll.
     */
    private boolean isStart;

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 is ViewPager.SCROLL_STATE_IDLE.
        if (state == 0) {
            isStart = false;
        }
    }

    /**
     * Static, holding the activity only through a WeakReference, so queued messages do not
     * reference the activity directly.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ExamErrorAndCollectionActivity> mWeakReference;

        private MyHandler(ExamErrorAndCollectionActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ExamErrorAndCollectionActivity activity = mWeakReference.get();
            // Advances only for what=1, when the user is still on the judged page and that page is
            // not the last. Example: a correct answer on page 3 of 10 moves to page 4 if page 3 is
            // still showing.
            if (msg.what == 1 && msg.arg1 == activity.currentAllPosition && activity.currentAllPosition != activity.wenMangTiKuList.size() - 1)
                activity.mViewPager.setCurrentItem(msg.arg1 + 1);
        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys adjust the music stream with the system volume UI and are consumed.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mAudioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI
            );
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mAudioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI
            );
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            {
                // Result code 201 is set before any exit path. While the list is loading, back
                // only shows a wait message. Otherwise it opens the summary if ids were practiced,
                // or finishes.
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
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goResultActivity() {
        // Sends session figures to PracticeResultActivity. The practice time here is in
        // milliseconds, while the stored record holds seconds.
        String username = SharePreferencesUtils.getString(CustomeString.MOBILE);
        int practiceTotalNum = getPracticeTotalNum(username);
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
     * 获得自己已练习过的题目数（去重）
     */
    private int getPracticeTotalNum(String username) {
        // Counts only CONSOLIDATE records for this username, KM and CX. The record showSuccess
        // just inserted for the error tab is included, because the insert runs before this call. A
        // local list shadows the field of the same name.
        List<String> practicedQuestionIds = new ArrayList<>();
        List<String> practicedQuestionAllIds = new ArrayList<>();
        List<String> uniquePracticeQuestionIds = new ArrayList<>();
        List<TiKuRecord> tiKuRecordList = DBController.getInstance(this).searchTiKuRecordsByUserNameAndPracticeType(username, KM, TiKuRecord.CONSOLIDATE, CX);
        for (int i = 0; i < tiKuRecordList.size(); i++) {
            practicedQuestionIds = tiKuRecordList.get(i).getPracticedQuestionIds();
            if (practicedQuestionIds != null) {
                practicedQuestionAllIds.addAll(practicedQuestionIds);
            }
        }
        // Deduplication is done by DBController.getUniqueList, so an id practiced in several
        // sessions is counted once.
        uniquePracticeQuestionIds.addAll(DBController.getInstance(this).getUniqueList(practicedQuestionAllIds));
        return uniquePracticeQuestionIds.size();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Keeps the bottom-bar icon, the label and isCollect in step; collect() relies on the flag
     * matching what is shown.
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
     * Re-reads the collection table for the given id, so the bar reflects stored state after each
     * page change or load.
     */
    private void buttonCollectChange(Long id) {
        if (DBController.getInstance(this).isCollection(id)) {
            setButtonCollect();
        } else {
            setButtonNoCollect();
        }
    }

    private void showCollect() {
        // One-time hint pointing to where collected questions can be viewed, shown only from
        // collect() on the first collect.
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

}

/*
 * Practice screen for the user's stored wrong questions. loadingTk reads the error rows for
 * userId, KM and CX from DBController and converts them into wenMangTiKuList. SectionsPagerAdapter
 * pages through that list with one WenMangExamFragment per question. Fragment callbacks go through
 * dealResult or dealButtonClicked to judgeError, which updates the counters, the id lists and the
 * database error record, and after a correct answer queues an automatic move to the next page
 * through MyHandler. Leaving with new answers shows a summary dialog; confirming it saves a
 * TiKuRecord and opens the result screen. onDestroy applies the stored removal setting when the
 * answer count changed.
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
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKuCollect;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;
import com.talmetor.jky.ui.exam.fragement.WenMangExamFragment;
import com.talmetor.jky.ui.exam.presenter.WenMangErrorActivityPresenter;
import com.talmetor.jky.ui.exam.utils.DepthPageTransformer;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.BottomDialogErrorQuestion;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文盲班错题练习
 */
public class WenMangErrorActivity extends BaseActivity<WenMangErrorActivityPresenter> implements WenMangErrorActivityContract, ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener,
        WenMangQuestionListViewAdapter.onItemClick {

    /**
     * These bound views are package-visible because the generated ViewBinder assigns and clears
     * them directly; they are non-null only between binding and ButterKnife.unbind in onDestroy.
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

    @Bind(R.id.shadowView)
    ImageView shadowView;
    @Bind(R.id.collect_iv)
    ImageView collectIv;
    @Bind(R.id.collect_tv)
    TextView collectTv;
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;

    /**
     * Working list of questions for this screen. The pager adapter keeps this same list instance,
     * so in-place edits such as setXzda and setTureOrFalse are seen by the fragments it builds.
     */
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<WenMangTiKu>();

    /**
     * Positions seen in onPageScrolled while the page stays the same; once it holds two entries,
     * an idle scroll on the last page shows the last-question toast.
     */
    private List<Integer> lastPositionList = new ArrayList<>();
    /**
     * Fragment of the page the pager currently shows. setPrimaryItem assigns it; dealButtonClicked
     * and onPageSelected call into it.
     */
    private WenMangExamFragment wenMangExamFragment;

    /**
     * ViewPager
     */
    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Subject and question-type keys; onCreate overwrites both defaults with the intent extras,
     * which are null when an extra is absent.
     */
    private String KM = "1";
    private String CX = "car";
    /**
     * Index into wenMangTiKuList of the page on screen. It changes only in onPageSelected and in
     * the popup's reset handler.
     */
    private int currentAllPosition = 0;//当前题目
    private int lastPosition = 0; //最后做的题
    /**
     * startTime is taken in init. endTime is taken when the summary dialog is confirmed, and
     * returnTheoerticalQuestionRecord later looks up the saved record by that same value.
     */
    private Long startTime, endTime; // 开始时间, 结束时间
    /**
     * Whether the current question is in the collection; setButtonCollect and setButtonNoCollect
     * keep it in step with the bottom button, and collect() reads it to choose between deleting
     * and inserting.
     */
    private boolean isCollect;
    /**
     * Guide flag read from the "ztzhinan" preference: 0 shows the guide overlay, and tapping the
     * overlay stores 1 so it stays hidden afterwards.
     */
    int ztTag;
    /**
     * Set after a first-page or last-page toast so repeated scroll callbacks do not show it again;
     * onPageScrollStateChanged clears it when scrolling goes idle.
     */
    private boolean isStart;
    private String userId;

    /**
     * 音量调节AudioManager
     */
    private AudioManager mAudioManager = null;
    /**
     * Delay in milliseconds for the automatic move to the next question; at 0 the message still
     * runs on a later pass of the message loop, not inside judgeError.
     */
    private int delaySendTime = 0;
    // 屏幕宽高
    private int screenHeight;
    private int screenWidth;

    // 题目列表弹窗
    private PopupWindow mPopupWindow_Question = null;
    private View view;
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter();
    /**
     * Six-column grid for the question-number popup; it is also used to scroll the grid to the
     * current question each time the popup opens.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);

    //拖动事件
    private int mTouchStartX;
    private int mTouchStartY;
    private int lastX;
    private int lastY;

    /**
     * 以下是做题记录的参数
     */
    private List<String> correctQuestionIds = new ArrayList<String>(); // 正确题目的id

    /**
     * judgeError appends one id per judgement without checking for repeats, so a question judged
     * twice appears twice in these lists.
     */
    private List<String> incorrectQuestionIds = new ArrayList<String>(); // 错误题目的id

    /**
     * Its size is stored as the record's question count and passed to the result screen as
     * practiceNum; any entry also makes back navigation show the summary dialog.
     */
    private List<String> practicedQuestionIds = new ArrayList<String>(); // 练习过的全部题目的id

    /**
     * Static, so the value is shared by every instance of this screen. Each new fragment and each
     * primary fragment receives it, and onDestroy resets it to false.
     */
    public static boolean isShowJX = false;  // 是否显示答案解析

    /**
     * Running totals shown in the two counter views. The last_ values are the baseline taken when
     * the questions were loaded, so (correct_num + error_num) - (last_correct_num +
     * last_error_num) is the number answered in this visit. Example: a baseline of 3 + 2 and later
     * totals of 5 + 3 give 3 new answers.
     */
    private int error_num = 0;
    private int correct_num = 0;
    private int last_error_num = 0;
    private int last_correct_num = 0;

    ACache mAcache = null;

    /**
     * Keys used both to read the incoming intent extras and to forward KM and CX to the result
     * screen.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";

    @Override
    protected int getLayoutId() {
        return R.layout.wenmang_activity;
    }

    /**
     * KM and CX must be read before getQuestion, because loadingTk queries the database with them.
     * init must run first because getQuestion relies on userId and the bound views it prepares.
     */
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        Intent intent = getIntent();
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        init();
        getQuestion();
    }

    /**
     * Gives the presenter this activity as its view, so presenter results come back through the
     * contract methods such as returnTheoerticalQuestionRecord.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Sets up user identity, the title bar, the guide overlay, the pager and the click listeners.
     * Users without a token share the id "noLogin", which prefixes their removal setting key and
     * scopes their database queries.
     */
    private void init() {
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        } else {
            userId = "noLogin";
        }

        new TitleBarQuestions(this)
                .setTitleText("我的错题")//标题
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 是否已经做过题
                        if (practicedQuestionIds.size() > 0) {
                            showSuccess();
                        } else {
                            finish();
                        }
                    }
                }).setRightTexTListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog starts from the stored removal setting for this user; the value saved
                // on submit is what checkRemoveConfig passes to the database when the screen is
                // destroyed.
                BottomDialogErrorQuestion instance = BottomDialogErrorQuestion.newInstance(WenMangErrorActivity.this, SharePreferencesUtils.getInt(userId + CustomeString.REMOVE_CONFIG));
                instance.setListener(new BottomDialogErrorQuestion.OnClickListener() {
                    @Override
                    public void tvSubmitListener(int num) {
                        SharePreferencesUtils.putInt(userId + CustomeString.REMOVE_CONFIG, num);
                    }
                });
                instance.show();
            }
        });

        startTime = System.currentTimeMillis();
        ztTag = SharePreferencesUtils.getInt(this, "ztzhinan", 0);
        if (ztTag == 0) {
            zhinan_layout.setVisibility(View.VISIBLE);
        } else {
            zhinan_layout.setVisibility(View.GONE);
        }

        zhinan_layout.setOnClickListener(this);

        mAcache = ACache.get(this);

        //初始化声音管理器
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side of the current one alive, so the fragments next to the
        // current page already exist while swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // The usable height is reduced by 150 px; onTouch keeps a dragged view's bottom a further
        // 300 px above this value.
        screenHeight = dm.heightPixels - 150;

        last_question_rl.setOnClickListener(this);
        next_question_rl.setOnClickListener(this);
        current_num_rl.setOnClickListener(this);
        correct_rl.setOnClickListener(this);
        error_rl.setOnClickListener(this);
        mJiexi_rl.setOnClickListener(this);
        collectRl.setOnClickListener(this);

    }


    /**
     * The removal step runs only when the number of answers changed since loading. Example: a
     * baseline of 5 answers and 7 now gives 2, so checkRemoveConfig runs. isShowJX is reset
     * because it is static and would otherwise carry over to the next instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if ((correct_num + error_num) - (last_correct_num + last_error_num) != 0) {
            checkRemoveConfig();
        }
        wenMangTiKuList.clear();
        mSectionsPagerAdapter = null;
        mAudioManager = null;
        mPopupWindow_Question = null;
        questionListViewAdapter = null;
        isShowJX = false;
        setContentView(R.layout.view_null);
    }

    /**
     * Reads this user's removal setting, the number saved from the bottom dialog, and hands it
     * with userId, KM and CX to DBController.removeErrorQuestion.
     */
    private void checkRemoveConfig() {
        int config = SharePreferencesUtils.getInt(userId + CustomeString.REMOVE_CONFIG);
        DBController.getInstance().removeErrorQuestion(userId, KM, CX, config);
    }


    /**
     * Shows the loading state, fills the list, and returns with the no-data state when nothing was
     * found. Otherwise it counts stored "T" and "F" results to set both the counters and their
     * baselines, builds the pager, and hides the overlay only if it is still in the loading state.
     */
    private void getQuestion( ) {
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadingTk();
        if (wenMangTiKuList.size() == 0) {
            empty_view.setErrorType(EmptyLayout.NODATA);
            return;
        } else {
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                // getTureOrFalse must not return null here; an empty string marks a question with
                // no result and is skipped.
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
            correct_num_tv.setText( correct_num + "" );
            error_num_tv.setText( error_num + "" );
        }

        if (wenMangTiKuList.isEmpty()) {
            showNoQuestion();
            return;
        }
        initSelectList();
        if (empty_view.isLoading()) {
            empty_view.setVisibility(View.GONE);
        }
    }

    /**
     * 把错题加载到题库里
     */
    private void loadingTk() {
        // Loads only into an empty list, so calling it again does not add the same questions
        // twice. Each stored error row becomes a WenMangTiKu, and the counter starts at "1/N", for
        // example "1/12" for twelve rows.
        if (wenMangTiKuList.isEmpty()) {
            List<WenMangTiKuError> wenMangTiKuErrorList = DBController.getInstance(this).searchErrorByUserId(userId, KM, CX);
            for (int i = 0; i < wenMangTiKuErrorList.size(); i++) {
                WenMangTiKu wenMangTiKu = tiKuErrorToTiKu(wenMangTiKuErrorList.get(i));
                wenMangTiKuList.add(wenMangTiKu);
            }
            current_num_tv.setText("1/" + wenMangTiKuList.size());
        }
    }

    /**
     * Copies the stored fields of an error row onto a new WenMangTiKu. The user's choice and the
     * right/wrong mark are not copied, so the result carries no answer state from this step.
     * typeTiku is set twice with the same value.
     */
    @NonNull
    private WenMangTiKu tiKuErrorToTiKu(WenMangTiKuError we) {
        WenMangTiKu wenMangTiKu = new WenMangTiKu();
        wenMangTiKu.setTypeTiku(we.getTypeTiku());
        wenMangTiKu.setAsk_img(we.getAsk_img());
        wenMangTiKu.setTypeTiku(we.getTypeTiku());
        wenMangTiKu.setExplain_(we.getExplain_());
        wenMangTiKu.setQuestionId(we.getQuestionId());
        wenMangTiKu.setQuestion(we.getQuestion());
        wenMangTiKu.setMediaContent(we.getMediaContent());
        wenMangTiKu.setContent_type(we.getContent_type());
        wenMangTiKu.setSubject(we.getSubject());
        wenMangTiKu.setCulture(we.getCulture());
        wenMangTiKu.setFalse_num(we.getFalse_num());
        wenMangTiKu.setOptionA(we.getOptionA());
        wenMangTiKu.setOptionB(we.getOptionB());
        wenMangTiKu.setOptionC(we.getOptionC());
        wenMangTiKu.setOptionD(we.getOptionD());
        wenMangTiKu.setOptionE(we.getOptionE());
        wenMangTiKu.setOptionF(we.getOptionF());
        wenMangTiKu.setOptionG(we.getOptionG());
        wenMangTiKu.setOptionH(we.getOptionH());
        wenMangTiKu.setAnswer(we.getAnswer());
        wenMangTiKu.setKey_words(we.getKey_words());
        wenMangTiKu.setList(we.getList());
        wenMangTiKu.setMovie_url(we.getMovie_url());
        wenMangTiKu.setAudio_url(we.getAudio_url());
        wenMangTiKu.setTitle(we.getTitle());
        wenMangTiKu.setMediaType(we.getMediaType());
        wenMangTiKu.setOptionType(we.getOptionType());
        wenMangTiKu.setType_(we.getType_());
        wenMangTiKu.setChapterId(we.getChapterId());
        wenMangTiKu.setDifficulty(we.getDifficulty());
        wenMangTiKu.setIdNumber(we.getIdNumber());
        wenMangTiKu.setLabel_(we.getLabel_());
        wenMangTiKu.setMediaHeight(we.getMediaHeight());
        wenMangTiKu.setMediaWidth(we.getMediaWidth());
        wenMangTiKu.setFalseCount(we.getFalseCount());
        wenMangTiKu.setTrueCount(we.getTrueCount());
        wenMangTiKu.setWrongRate(we.getWrongRate());
        wenMangTiKu.setCityId(we.getCityId());
        wenMangTiKu.setCityName(we.getCityName());
        return wenMangTiKu;
    }

    /**
     * 没有题目时写入题库后重新加载
     */
    private void showNoQuestion() {
        // The insert reports back through the callback; after returnSuccess, getQuestion runs the
        // whole load again.
        DBController.getInstance(this).insertOrReplaceWenMang(this, new DBController.CallBackTask() {
            @Override
            public void returnSuccess() {
                getQuestion();
            }
        });
    }

    /**
     * 阴影
     */
    @SuppressLint("NewApi")
    private void dimBackground(final float from, final float to) {
        // Animates the window alpha over 500 ms, for example from 1 to 0.3 when the question popup
        // opens and back from 0.3 to 1 when it is dismissed, so the screen behind the popup dims
        // and recovers.
        final Window window = getWindow();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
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
     * The first call inflates the popup and keeps both the view and the window. Later calls only
     * refresh the chapter, the collect state and the counts in that kept view. The first build
     * counts questions with a non-empty result, while a refresh counts only questions with a
     * non-empty stored choice. Each call then scrolls and highlights the current item, shows the
     * popup at the bottom and dims the window.
     */
    @SuppressLint("NewApi")
    private void showPopWindow() {
        if (mPopupWindow_Question == null) {
            view = LayoutInflater.from(this).inflate(R.layout.group_question, null, false);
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

            // Chapter label of the current question, in the form produced by getChapterInfo; an
            // empty string when its chapter id has no match.
            final String ChapterName = getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId());
            tv_chapter.setText(ChapterName);

            if (isCollect) {
                collect_tv.setText("已收藏");
                collect_iv.setImageResource(R.mipmap.collect);
            } else {
                collect_tv.setText("收藏");
                collect_iv.setImageResource(R.mipmap.nocollect);
            }
            // collect() toggles the database entry and isCollect; the popup's own label and icon
            // are then set from isCollect, because collect() only updates the screen's bottom
            // button.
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

            int correct = 0, error = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        correct++;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                        error++;
                    }
                }
            }
            right_tv.setText(correct + "");
            wrong_tv.setText(error + "");
            totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            // Clears every choice and result, resets both counters, their baselines and all three
            // id lists to zero or empty, and returns to the first question. Setting the adapter
            // again makes the pager request its pages from getItem again, so the pages shown no
            // longer hold the cleared answers.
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
                    correct_num_tv.setText(correct_num + "");
                    error_num_tv.setText(error_num + "");

                    mPopupWindow_Question.dismiss();
                }
            });
            questionListViewAdapter.setResult_Selects(wenMangTiKuList);
            // Registered only on the first build, because this branch runs only while the popup
            // does not exist yet.
            questionListViewAdapter.addOnItemClickListener(this);
            questionListViewAdapter.setCanPoint(true);
            view_question_list.setAdapter(questionListViewAdapter);
            view_question_list.setLayoutManager(gridLayoutManager);
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            // Full width and 60% of the display height, using integer math:
            // 1920 / 10 * 6 = 1152.
            mPopupWindow_Question = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, size.y / 10 * 6);
        } else {
            if (this.view != null) {
                TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
                int correct = 0, error = 0;
                TextView wrong_tv = (TextView) view.findViewById(R.id.wrong_tv);
                TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
                final TextView collect_tv = (TextView) view.findViewById(R.id.collect_tv);
                final String ChapterName = getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId());
                TextView tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
                tv_chapter.setText(ChapterName);
                final ImageView collect_iv = (ImageView) view.findViewById(R.id.collect_iv);
                if (isCollect) {
                    collect_tv.setText("已收藏");
                    collect_iv.setImageResource(R.mipmap.collect);
                } else {
                    collect_tv.setText("收藏");
                    collect_iv.setImageResource(R.mipmap.nocollect);
                }
                for (int i = 0; i < wenMangTiKuList.size(); i++) {
                    if (!wenMangTiKuList.get(i).getXzda().isEmpty()) {
                        if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                            correct++;
                        } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                            error++;
                        }
                    }

                }
                right_tv.setText(correct + "");
                wrong_tv.setText(error + "");
                totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            }
        }

        // Runs on every opening, so the grid scrolls to and marks the question now on screen, even
        // if the page changed since the popup was built.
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
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBackground(0.3f, 1f);
            }
        });
    }

    /**
     * Reads and parses the raw chapter JSON on every call and returns the first entry whose id
     * equals chapterId, formatted as chapter name, four spaces, then name; "" when none matches.
     * chapterId must not be null because equals is called on it.
     */
    private String getChapterInfo(String chapterId) {
        String jsonString = DBController.readTextFileFromRawResourceId(this, R.raw.chapter);
        Gson gson = new Gson();
        List<Chapter> list = gson.fromJson(jsonString, ChapterListBean.class).getList();
        for (int i = 0; i < list.size(); i++) {
            if (chapterId.equals(list.get(i).getId())) {
                return list.get(i).getChapterName() + "    " + list.get(i).getName();
            }
        }
        return "";
    }

    /**
     * The adapter gets the shared question list, page changes are slowed to 500 ms by CommonUtils,
     * and the pager then jumps to the remembered position.
     */
    private void initSelectList() {
        /**
         * 实例化SectionsPagerAdapter
         */
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), wenMangTiKuList);
        /**
         * 给ViewPager设置适配器
         */
        mViewPager.setAdapter(mSectionsPagerAdapter);
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 500);
        /**
         * 加载并回到上次做题的题号
         */
        resumeToLastPosition();
    }

    /**
     * Previous and next are bounded by the list: a toast replaces the move at index 0 or at size -
     * 1. The three counter areas all open the same popup, but only when there are questions to
     * show.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last_question_rl: {
                if (currentAllPosition > 0) {
                    mViewPager.setCurrentItem(currentAllPosition - 1);
                } else {
                    SuperToast.showShortMessage("这是第一题");
                }
                break;
            }
            case R.id.next_question_rl: {
                if (currentAllPosition == wenMangTiKuList.size() - 1) {
                    SuperToast.showShortMessage("已经是最后一题！");
                } else {
                    mViewPager.setCurrentItem(currentAllPosition + 1);
                }
                break;
            }
            case R.id.current_num_rl: {
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            }
            case R.id.correct_rl: {
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            }
            case R.id.error_rl: {
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            }
            case R.id.jiexi_rl: {
                analyze();
                break;
            }
            // Dismisses the guide for good: the stored 1 makes init hide it on later launches.
            case R.id.zhinan_layout: {
                SharePreferencesUtils.putInt(this, "ztzhinan", 1);
                zhinan_layout.setVisibility(View.GONE);
                break;
            }
            case R.id.collect_rl: {
                collect();
                break;
            }
            default:
                break;
        }
    }


    /**
     * 已经考完试后的弹窗
     */
    private void showSuccess() {
        // With no answers in this visit the screen just closes. Otherwise the dialog reports this
        // visit's counts as differences from the baseline. Example: a baseline of 3 correct and 2
        // wrong with totals of 5 and 3 reads 3 answered, 2 correct, 1 wrong.
        if ((correct_num + error_num) - (last_correct_num + last_error_num) == 0) {
            finish();
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(
                "本次共答" + ((correct_num + error_num) - (last_correct_num + last_error_num)) +
                        "道题，对" + (correct_num - last_correct_num) + "道题，错" + (error_num - last_error_num) + "道题");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                TiKuRecord tiKuRecord = new TiKuRecord();

                String username = SharePreferencesUtils.getString(CustomeString.MOBILE);
                String schoolCode = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                // Users without a stored school code are recorded with "000".
                if (StringUtils.isEmpty(schoolCode)) {
                    schoolCode = "000";
                }
                endTime = System.currentTimeMillis();
                tiKuRecord.setUsername(username);
                tiKuRecord.setSubject(KM);
                tiKuRecord.setPracticeType(TiKuRecord.CONSOLIDATE);
                tiKuRecord.setSchoolId(schoolCode);
                tiKuRecord.setQuestionType(CX);
                tiKuRecord.setQuestionNum(practicedQuestionIds.size());
                // Practice time is stored as whole seconds by integer division, for example 125400
                // ms gives "125".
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
                Gson gson = new Gson();
                gson.toJson(tiKuRecord);
                tiKuRecord.setStartTime(startTime + "");
                tiKuRecord.setEndTime(endTime + "");
                // Saved as not yet synchronized; returnTheoerticalQuestionRecord later finds this
                // record by its end time and marks it "true".
                tiKuRecord.setSynchronization("false");
                // The record is written and the result screen opened only when something was
                // practised; finish runs first, and the result screen is still started from this
                // closing activity.
                if (practicedQuestionIds.size() > 0) {
                    DBController.getInstance(WenMangErrorActivity.this).insertTiKuRecord(tiKuRecord);
                    finish();
                    goResultActivity();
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
     * 显示答案
     */
    private void analyze() {
        // Looks up the current page's views by tag, for example "page4" and "scroll4" at index 4,
        // makes the explanation visible and scrolls its ScrollView to the bottom. Nothing happens
        // when the tagged page view is not found.
        if (mViewPager.findViewWithTag("page" + currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            ((ScrollView) mViewPager.findViewWithTag("scroll" + currentAllPosition)).fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    /**
     * Grid item callback from the popup adapter: closes the popup, then moves the pager, and
     * onPageSelected updates the counter and collect state.
     */
    @Override
    public void onClicked(int results) {
        mPopupWindow_Question.dismiss();
        mViewPager.setCurrentItem(results);
    }

    /**
     * 控制板块拖动
     *
     * @param view
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Moves the touched view by the finger's raw offset and clamps it to the screen. Example:
        // screenWidth 1080, a view 200 wide at left 900 dragged 60 px right gives r = 1160, so it
        // is clamped to r = 1080, l = 880. The bottom edge is held at screenHeight - 300.
        // Returning true consumes every event.
        int ea = event.getAction();
        switch (ea) {
            case MotionEvent.ACTION_DOWN:
                // 获得当前的位置坐标
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 获得偏移量
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                // 在当前基础上移动
                int l = view.getLeft() + dx;
                int t = view.getTop() + dy;
                int r = view.getRight() + dx;
                int b = view.getBottom() + dy;

                // 检查是否到达边界左上右下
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
                if (b > screenHeight - 300) {
                    b = screenHeight - 300;
                    t = b - view.getHeight();
                }
                view.layout(l, t, r, b);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:

                if (Math.abs(mTouchStartX - lastX) < 1.5) {
                    Math.abs(mTouchStartY - lastY);
                }
                // Clears the start coordinates so the next gesture starts from a fresh
                // ACTION_DOWN.
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        return true;
    }

    /**
     * Presenter result after the record was uploaded: finds the record saved in showSuccess by its
     * endTime string, marks it synchronized, stores it and closes the screen. It depends on
     * endTime having been set by the summary dialog.
     */
    @Override
    public void returnTheoerticalQuestionRecord(NullBean nullBean) {
        TiKuRecord tiKuRecord = DBController.getInstance(this).getTiKuRecordByTime(endTime + "");
        tiKuRecord.setSynchronization("true");
        DBController.getInstance(this).updateTiKuRecord(tiKuRecord);
        finish();
    }

    /**
     * 处理点击交卷后的事件
     */
    private void dealButtonClicked() {
        // Submit handler for the current page. The user's choice is brought to getSortString form
        // before judging, so the order of picked options does not matter; the fragment is then
        // given the correct answer to display. wenMangExamFragment must be the current page's
        // fragment, as set by setPrimaryItem.
        String yourAnswer = wenMangTiKuList.get(currentAllPosition).getXzda();

        String rightAnswer = wenMangTiKuList.get(currentAllPosition).getAnswer();

        yourAnswer = getSortString(yourAnswer);

        judgeError(yourAnswer, rightAnswer, currentAllPosition);

        wenMangExamFragment.setData(rightAnswer);
    }

    /**
     * 记录当前做题的结果
     *
     * @param type:操作方式,2直接上滑
     * @param choice         用户选择
     * @param currentNum     题目下标
     */
    private void dealResult(int type, String choice, int currentNum) {

        // The choice is stored on the question in every case; a type of 2 records it without
        // judging, so the counters and lists stay unchanged.
        String rightAnswer = wenMangTiKuList.get(currentNum).getAnswer();
        wenMangTiKuList.get(currentNum).setXzda(choice);
        if (type != 2) {
            judgeError(choice, rightAnswer, currentNum);
        }
    }

    /**
     * 回到上次做题的位置
     */
    private void resumeToLastPosition() {
        // getLastPosition returns 0, so the pager always opens on the first question, and the
        // collect button is set for that question.
        lastPosition = getLastPosition();
        mViewPager.setCurrentItem(lastPosition);
        if (!StringUtils.isEmpty("" + wenMangTiKuList.get(lastPosition).getQuestionId())) {
            buttonCollectChange(wenMangTiKuList.get(lastPosition).getQuestionId());
        }
    }

    /**
     * 判断对错，记录结果并更新错题库
     *
     * @param userAnswer
     * @param rightAnswer
     * @param currentNum
     */
    private void judgeError(String userAnswer, String rightAnswer, int currentNum) {
        // 答案排序后再比较
        rightAnswer = getSortString(rightAnswer);
        // Every call counts one answer and appends the id, even for a question already judged
        // before. A correct answer also queues the move to the next page. The database error
        // record is then updated with isWrong either way. rightAnswer is first brought to
        // getSortString form, for example "CA" becomes "[A, C]".
        boolean isWrong = false;
        if (!(userAnswer.equals(rightAnswer))) {
            isWrong = true;
        }
        WenMangTiKu wenMangTiKu = wenMangTiKuList.get(currentNum);

        String questionId = wenMangTiKu.getQuestionId() + "";

        if (isWrong) {
            wenMangTiKu.setTureOrFalse("F");
            error_num++;
            error_num_tv.setText(error_num + "");
            incorrectQuestionIds.add(questionId);
            practicedQuestionIds.add(questionId);
        } else {
            correct_num++;
            correct_num_tv.setText(correct_num + "");
            wenMangTiKu.setTureOrFalse("T");
            correctQuestionIds.add(questionId);
            practicedQuestionIds.add(questionId);
            // An exception from scheduling the move is swallowed, so the database update below
            // still runs.
            try {
                delay(currentNum);
            } catch (Exception e) {
            }
        }
        DBController.getInstance().updateErrorQuestion(userId, KM, CX, questionId, isWrong);
        if (wenMangTiKuList.size() - 1 == currentAllPosition) {
            Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 转化处理
     */
    private WenMangTiKuCollect tiKuToTiKuCollect(WenMangTiKu wenMangTiKu) {
        // Copies the question into a collection object. The type is set from CX instead of being
        // copied, and the free flag is copied as well. collect() then uses only the type and
        // question id of the result.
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
     * Holds the activity through a WeakReference so pending messages do not keep it reachable.
     * Message 1 moves to the next page only if the user is still on the judged question and it is
     * not the last one. Example: arg1 = 3, current 3, size 10 goes to page 4; if the user already
     * moved to page 5, nothing happens.
     */
    private static class MyHandler extends Handler {
        private WeakReference<WenMangErrorActivity> mWeakReference;

        private MyHandler(WenMangErrorActivity mActivity) {
            mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WenMangErrorActivity mActivity = mWeakReference.get();
            switch (msg.what) {
                case 1:
                    if (msg.arg1 == mActivity.currentAllPosition && (mActivity.currentAllPosition != mActivity.wenMangTiKuList.size() - 1)) {
                        mActivity.mViewPager.setCurrentItem(msg.arg1 + 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created while the activity object is constructed, so it uses the looper of that thread, the
     * main thread for an activity.
     */
    private Handler handler = new MyHandler(this);

    /**
     * arg1 carries the judged question's index, which MyHandler compares with the current position
     * when the message arrives.
     */
    private void delay(int currentNum) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = currentNum;
        handler.sendMessageDelayed(msg, delaySendTime);
    }

    /**
     * Sorts the characters and formats them with Arrays.toString. Example: "CA" gives "[A, C]" and
     * "" gives "[]". Both sides of a comparison must pass through this method to match.
     */
    private String getSortString(String str) {
        char[] chars = str.toCharArray();
        Arrays.sort(chars);
        return Arrays.toString(chars);
    }

    /**
     * The shadow is shifted by the pager width minus the drag offset, for example 1080 - 270 = 810
     * px. Toasts fire when a scroll stops exactly on the first page, or on the last page after at
     * least two callbacks there. The previous and next buttons stop responding while a page is
     * between positions.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        shadowView.setTranslationX(mViewPager.getWidth() - positionOffsetPixels);

        //判断是在最后一页继续右滑，就提示已经是最后一题
        if (lastPositionList.size() >= 2) {
            if (!isStart && position == wenMangTiKuList.size() - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                lastPositionList.clear();
                isStart = true;
            }
        } else {
            lastPositionList.add(position);
        }

        //如果当前题号与上次当前题号不一样，清除lastPositionList
        if (position != currentAllPosition) {
            lastPositionList.clear();
        }

        //判断是在第一页继续左滑，就提示已经是第一页了
        if (!isStart && position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
            Toast.makeText(this, "当前为第一题", Toast.LENGTH_SHORT).show();
            isStart = true;
        }

        //如果目前正在拖动，就禁用上一题下一题
        if (positionOffset != 0 && positionOffset != 1) {
            last_question_rl.setClickable(false);
            next_question_rl.setClickable(false);
        } else {
            last_question_rl.setClickable(true);
            next_question_rl.setClickable(true);
        }
    }

    /**
     * Updates the index that the rest of the screen reads, refreshes the collect button from the
     * database and sets the counter to position + 1 over the total, for example "3/10" for
     * position 2 of 10.
     */
    @Override
    public void onPageSelected(int position) {
        currentAllPosition = position;
        if (wenMangExamFragment != null && !wenMangExamFragment.isSelect()) {
            wenMangExamFragment.clearGroup();
        }

        buttonCollectChange(wenMangTiKuList.get(position).getQuestionId());
        current_num_tv.setText(position + 1 + "/" + wenMangTiKuList.size());
    }

    /**
     * State 0 is the pager's idle state; clearing isStart lets the boundary toasts show again on
     * the next scroll.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            isStart = false;
        }
    }

    /**
     * Builds one WenMangExamFragment per question and acts as its callback target for both option
     * clicks and submit, forwarding them to the activity. It reads the same list instance that the
     * activity edits.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements WenMangExamFragment.OnRadioButtonClicked, WenMangExamFragment.OnButtonClicked {
        private List<WenMangTiKu> wenMangTiKuList;

        public SectionsPagerAdapter(FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);
            this.wenMangTiKuList = wenMangTiKuList;
        }

        /**
         * A question with option type "0" gets options A and B only; any other type gets A to D.
         * The pairs are stored on the question with setArray_Answer before it is handed to the new
         * fragment.
         */
        @Override
        public WenMangExamFragment getItem(int position) {
            WenMangExamFragment examFragment = new WenMangExamFragment(KM);
            examFragment.setPosition(position);
            examFragment.setIsShowJX(isShowJX);
            WenMangTiKu wenMangTiKu = wenMangTiKuList.get(position);
            ArrayList<String[]> list = new ArrayList<>();
            if("0".equals(wenMangTiKu.getOptionType())){
                list.add(new String[]{"A", wenMangTiKu.getOptionA()});
                list.add(new String[]{"B", wenMangTiKu.getOptionB()});
            }else{
                list.add(new String[]{"A", wenMangTiKu.getOptionA()});
                list.add(new String[]{"B", wenMangTiKu.getOptionB()});
                list.add(new String[]{"C", wenMangTiKu.getOptionC()});
                list.add(new String[]{"D", wenMangTiKu.getOptionD()});
            }
            wenMangTiKu.setArray_Answer(list);
            examFragment.setWenMangTiKu(wenMangTiKu);
            examFragment.setOnRadioButtonClick(this);
            examFragment.setOnButtonClicked(this);
            return examFragment;
        }

        @Override
        public int getCount() {
            return wenMangTiKuList.size();
        }

        /**
         * Replaces the per-page saved states stored under "states" with null, so pages are not
         * restored from saved fragment state and are built again through getItem.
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
         * Runs whenever the pager settles its current page. It records that fragment for the
         * activity and pushes the question and the isShowJX flag to it again, so it reflects the
         * latest edits to the shared list.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            wenMangExamFragment = (WenMangExamFragment) object;
            wenMangExamFragment.setWenMangTiKu(wenMangTiKuList.get(position));
            wenMangExamFragment.setIsShowJX(isShowJX);
        }

        /**
         * fragment中回调的方法
         *
         * @param type：操作方式
         * @param choice                     用户选择
         * @param currentNum                 题目下标
         */
        @Override
        public void onRadioButtonClicked(int type, String choice, int currentNum) {
            dealResult(type, choice, currentNum);
        }

        /**
         * fragment中回调的方法
         */
        @Override
        public void onButtonClicked() {
            dealButtonClicked();
        }
    }

    // 音量调节
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the music stream, show the system volume UI and are consumed. Back
        // sets result code 201, is blocked while the list is still loading, and otherwise shows
        // the summary dialog or closes the screen. All other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_BACK){
            setResult(201);
            if (empty_view.isLoading()) {
                SuperToast.showShortMessage("正在加载题库,请稍等...");
                return true;
            }
            // 是否已经做过题
            if (practicedQuestionIds.size() > 0) {
                showSuccess();
                return true;
            } else {
                finish();
                return true;
            }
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 控制是否能够收藏
     */
    private void collect() {
        // The hint dialog appears only on the first collect ever, tracked by the "isFirstCollect"
        // preference. The toggle follows isCollect, but checks the database first, so a question
        // already in the requested state leaves the button unchanged. An insert stores KM, the
        // type from CX and the question id.
        if (SharePreferencesUtils.getBoolean(this, "isFirstCollect", true)) {
            SharePreferencesUtils.putBoolean(this, "isFirstCollect", false);
            showCollect();
        }
        Long collectId = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        WenMangTiKuCollect wenMangTiKuCollect = tiKuToTiKuCollect(wenMangTiKuList.get(currentAllPosition));

        if (isCollect) {
            if (DBController.getInstance(this).isCollection(collectId)) {
                DBController.getInstance(this).deleteCollection(collectId);
                setButtonNoCollect();
            }
        } else {
            if (!DBController.getInstance(this).isCollection(collectId)) {
                DBController.getInstance(this).insertCollection(KM, wenMangTiKuCollect.getType_(), wenMangTiKuCollect.getQuestionId());
                setButtonCollect();
            }
        }
    }

    /**
     * 设置收藏的button
     */
    private void setButtonCollect() {
        collectIv.setImageResource(R.mipmap.collect);
        collectTv.setText("已收藏");
        isCollect = true;
    }

    /**
     * 设置没有收藏的button
     */
    private void setButtonNoCollect() {
        collectIv.setImageResource(R.mipmap.nocollect);
        collectTv.setText("收藏");
        isCollect = false;
    }

    /**
     * 改变收藏的button
     *
     * @param questionId
     */
    private void buttonCollectChange(Long questionId) {
        // Sets the bottom button and isCollect from the database rather than from memory, so they
        // are correct each time a page is selected.
        if (DBController.getInstance(this).isCollection(questionId)) {
            setButtonCollect();
        } else {
            setButtonNoCollect();
        }
    }

    /**
     * 是否显示收藏提示
     */
    private void showCollect() {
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

    /**
     * 跳转结果界面
     */
    private void goResultActivity() {
        // Passes this visit's figures to the result screen. practiceTime here is in milliseconds,
        // while the saved record keeps seconds. practiceErrorNum counts wrong judgements, repeats
        // included.
        String username = SharePreferencesUtils.getString(CustomeString.MOBILE);
        // 累计练习过的题目数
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
     * Gathers the practised ids of every saved record for this user, KM, CX and practice type,
     * then counts them after DBController.getUniqueList. Example: records holding [1, 2] and [2,
     * 3] give 3. Records without ids are skipped. Called after the current record is inserted, so
     * this visit is included.
     */
    private int getPracticeTotalNum(String phoneNumber) {
        List<TiKuRecord> tiKuRecordList = new ArrayList<>();
        ArrayList<String> practicedQuestionIds = new ArrayList<>();
        List<String> uniquePracticedQuestionIds = new ArrayList<>();

        tiKuRecordList.addAll(DBController.getInstance(this).searchTiKuRecordsByUserNameAndPracticeType(
                phoneNumber, KM, TiKuRecord.CONSOLIDATE, CX));
        for (int i = 0; i < tiKuRecordList.size(); i++) {
            TiKuRecord tiKuRecord = tiKuRecordList.get(i);
            List<String> temp = tiKuRecord.getPracticedQuestionIds();
            if (temp != null) {
                practicedQuestionIds.addAll(temp);
            }
        }
        uniquePracticedQuestionIds.addAll(DBController.getInstance(this).getUniqueList(practicedQuestionIds));
        return uniquePracticedQuestionIds.size();
    }

    /**
     * Always 0, so resumeToLastPosition opens the first question.
     */
    private int getLastPosition() {
        return 0;
    }

    /**
     * Error reports from the presenter are ignored on this screen.
     */
    @Override
    public void showErrorTip(ErrorType errorType, int errCode, String errorExcepiton) {

    }
}

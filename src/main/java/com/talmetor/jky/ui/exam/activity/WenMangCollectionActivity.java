/*
 * Runs a question-by-question practice session over the user's saved questions for one subject,
 * shown one per page in a ViewPager. onCreate reads the subject, vehicle type and source type from
 * the Intent, then getQuestion loads the list from the local database, seeds the right/wrong
 * counters from answers already stored on the items and builds the pager. Answers come back from
 * each page's fragment through the inner adapter into dealResult or dealButtonClicked, which judge
 * them, update the counters and id lists and, on a correct answer, post a handler message that
 * moves to the next page. The same list object is shared by the activity, the pager adapter and
 * the popup grid. On back or the title icon, the session's new answers are summarised, saved as a
 * practice record and followed by a result screen.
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
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKuCollect;
import com.talmetor.jky.ui.exam.fragement.WenMangExamFragment;
import com.talmetor.jky.ui.exam.utils.DepthPageTransformer;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏：逐题练习收藏的题目
 */
public class WenMangCollectionActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener,
        WenMangQuestionListViewAdapter.onItemClick{
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    /**
     * The question list loaded once per screen. The pager adapter keeps a reference to this same
     * object, so entries marked here as answered or cleared also show up in the pages.
     */
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<>();
    /**
     * Holds the page indexes reported by onPageScrolled while the pager rests on one page. Once
     * two are collected at the last page, the end-of-list toast fires.
     */
    private List<Integer> lastPositionList = new ArrayList<>();


    /**
     * Each bound field below is filled by the generated ViewBinder from the matching id.
     */
    @Bind(R.id.jiexi_rl)
    RelativeLayout mJiexi_rl;
    @Bind(R.id.last_question_rl)
    RelativeLayout last_question_rl;//上一页
    @Bind(R.id.next_question_rl)
    RelativeLayout next_question_rl;//下一页
    @Bind(R.id.current_num_rl)
    RelativeLayout current_num_rl;//当前题数
    @Bind(R.id.correct_rl)
    RelativeLayout correct_rl;//正确
    @Bind(R.id.error_rl)
    RelativeLayout error_rl;//错误
    @Bind(R.id.current_num_tv)
    TextView current_num_tv;
    @Bind(R.id.correct_num_tv)
    TextView correct_num_tv;
    @Bind(R.id.error_num_tv)
    TextView error_num_tv;
    @Bind(R.id.empty_view)
    EmptyLayout empty_view;
    @Bind(R.id.shadowView)
    ImageView shadowView;
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;
    @Bind(R.id.collect_tv)
    TextView collectTv;
    @Bind(R.id.collect_iv)
    ImageView collectIv;
    @Bind(R.id.zhinan_layout)
    RelativeLayout zhinan_layout;
    /**
     * The page currently shown as primary, set by the adapter's setPrimaryItem. It is null until
     * the first page is attached.
     */
    private WenMangExamFragment wenMangExamFragment;

    //当前选择的科目和车型
    private String KM = "1";
    private String CX = "car";
    /**
     * Comes from the Intent. "1" loads saved questions of the WenMang kind directly; any other
     * value loads KaoLaTiKu rows and converts them.
     */
    private String typeTiku = "0";

    private String userId;



    /**
     * Index of the page now selected, updated in onPageSelected and reset to 0 by the popup's
     * clear action.
     */
    private int currentAllPosition = 0;
    private int lastPosition = 0;
    /**
     * Stops the first/last-question toasts from repeating during one scroll. It is set when a
     * toast shows and cleared when the scroll state returns to idle.
     */
    private boolean isStart;
    /**
     * Zero, so the auto-advance message after a correct answer is handled on the next pass of the
     * main looper, not after a pause.
     */
    private int delaySendTime = 0;
    private AudioManager mAudioManager = null;
    private PopupWindow mPopupWindow_Question = null; // 做题详情
    /**
     * Adapter for the question-number grid inside the popup. It is fed the same question list.
     */
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter();
    /**
     * The popup grid shows six question numbers per row.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);//定义网格比例
    /**
     * These three id lists only ever grow during a session. A question judged twice appears twice,
     * so their sizes count judgements, not distinct questions.
     */
    private List<String> correctQuestionIds = new ArrayList<>();//答对的题目id
    private List<String> incorrectQuestionIds = new ArrayList<>();//答错的题目id
    private List<String> practicedQuestionIds = new ArrayList<>();//做过的题目（不论对错）
    /**
     * Running totals that include answers already stored on the items when the list was loaded.
     */
    private int error_num = 0;
    private int correct_num = 0;
    /**
     * Snapshot of the totals right after loading. Subtracting it gives the answers made in this
     * session alone, e.g. loaded 3 right and 1 wrong, then 2 right and 1 wrong more gives a
     * session count of 3.
     */
    private int last_error_num = 0;
    private int last_correct_num = 0;

    /**
     * Session start and end in epoch milliseconds. endTime is set only when the summary is
     * confirmed.
     */
    private Long startTime;
    private Long endTime;
    //计算滑动时的x,y坐标的移动
    private int lastX;
    /**
     * Raw touch coordinates from the previous event, used to work out each drag step in onTouch.
     */
    private int lastY;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    ACache mAcache = null;
    /**
     * Whether the current question is saved, kept in step with the database by buttonCollectChange
     * on every page change.
     */
    private boolean isCollect;//是否收藏 默认false
    /**
     * Read from preferences "ztzhinan": 0 shows the guide overlay, and tapping the overlay stores
     * 1 so it stays hidden afterwards.
     */
    int ztTag;//是否显示指南页面 默认0没有查看过


    private View view;
    /**
     * Static, so the show-analysis flag is shared by every instance and each new fragment.
     * onDestroy resets it to false.
     */
    public static boolean isShowJX = false;
    /**
     * Used only as drag limits in onTouch. The height has 150 px taken off when it is read.
     */
    private int screenWidth;//获取屏幕宽度
    private int screenHeight;//获取屏幕高度
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";

    /**
     * Drives the auto-advance after a correct answer. See MyHandler.
     */
    private Handler handler = new MyHandler(this);

    /**
     * Holds the activity through a WeakReference so that queued messages do not keep a destroyed
     * activity in memory.
     */
    private static class MyHandler extends Handler {
        private WeakReference<WenMangCollectionActivity> mWeakReference;
        private MyHandler(WenMangCollectionActivity activity){
            this.mWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WenMangCollectionActivity activity = mWeakReference.get();
            // Acts only if the message's position is still the current page. A message for a page
            // the user has already left is ignored, so it cannot cause a double jump.
            if (msg.what == 1&&msg.arg1==activity.currentAllPosition) {
                // On the last question there is no next page, so nothing happens.
                if (activity.currentAllPosition != (activity.wenMangTiKuList.size() - 1)) {
                    activity.mViewPager.setCurrentItem(msg.arg1 + 1);
                }
            }
        }
    }

    /**
     * The layout that BaseActivity inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.wenmang_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        Intent intent = getIntent();
        // All three extras are read as strings. typeTiku is compared with "1" in loadingTk, and KM
        // selects the subject in every database query.
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        // init must run before getQuestion because getQuestion uses the pager and the counter
        // views that init sets up.
        typeTiku = intent.getStringExtra("typeTiku");
        init();
        getQuestion();
    }


    @Override
    public void initPresenter() {

    }

    /**
     * Sets up the title bar, guide overlay, user id, audio service, pager and click handlers. It
     * builds no pages; initSelectList does that once the data is loaded.
     */
    private void init() {
        TitleBarQuestions titleBarQuestions = new TitleBarQuestions(this);
        titleBarQuestions.setTitleText("我的收藏")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The title bar's back icon acts like the back key. The summary dialog
                        // appears only if at least one answer was judged this session.
                        if (practicedQuestionIds.size() > 0) {
                            showSuccess();
                        } else {
                            finish();
                        }
                    }
                });

        // The practice duration saved in the record is measured from here.
        startTime = System.currentTimeMillis();
        ztTag = SharePreferencesUtils.getInt(this, "ztzhinan", 0);
        if (ztTag == 0) {
            zhinan_layout.setVisibility(View.VISIBLE);
        } else {
            zhinan_layout.setVisibility(View.GONE);
        }
        zhinan_layout.setOnClickListener(this);

        mAcache = ACache.get(this);
        // A stored token counts as logged in. Otherwise the id is the literal "noLogin".
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        } else {
            userId = "noLogin";
        }

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side alive, so neighbouring questions are already built when
        // swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());

        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取屏幕的宽度和高度
        screenWidth = dm.widthPixels;
        // Example: on a 1920 px tall display screenHeight becomes 1770, and onTouch then caps the
        // bottom of a dragged view at 1470.
        screenHeight = dm.heightPixels-150;

        last_question_rl.setOnClickListener(this);
        next_question_rl.setOnClickListener(this);
        current_num_rl.setOnClickListener(this);
        correct_rl.setOnClickListener(this);
        error_rl.setOnClickListener(this);
        mJiexi_rl.setOnClickListener(this);
        collectRl.setOnClickListener(this);
    }

    /**
     * Releases the bound views, clears the shared list and drops adapter references. It also
     * resets the static isShowJX so the next session starts with analysis hidden.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The save method has an empty body, so the position is not kept between sessions.
        saveLastPosition(currentAllPosition);
        wenMangTiKuList.clear();
        mSectionsPagerAdapter = null;
        mAudioManager = null;
        mPopupWindow_Question = null;
        questionListViewAdapter = null;
        isShowJX = false;
        // Replaces the content with an empty layout while the activity is being destroyed.
        setContentView(R.layout.view_null);
    }


    /**
     * Shows the loading state, fills the list, counts answers already marked on the items and then
     * builds the pager.
     */
    private void getQuestion() {
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Loads the list, which fills it only if it is still empty. If nothing comes back, the "no
        // data" state is shown and the pager is never built.
        loadingTk();
        if (wenMangTiKuList.size() == 0) {
            empty_view.setErrorType(EmptyLayout.NODATA);
            return;
        }
        // Counts items already marked "T" or "F". Any other non-empty mark is counted as neither.
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                    correct_num++;
                } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                    error_num++;
                }
            }
        }
        // Taking the snapshot here means showSuccess reports only the answers given after loading.
        last_error_num = error_num;
        last_correct_num = correct_num;
        correct_num_tv.setText(correct_num + "");
        error_num_tv.setText(error_num + "");
        // The list is known to be non-empty at this point because of the early return above, so
        // the pager is built.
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
     * Does nothing if the list already has items, so calling it again does not duplicate
     * questions.
     */
    private void loadingTk() {
        if (wenMangTiKuList.isEmpty()) {

            // typeTiku "1" reads saved WenMang questions for subject KM as they are. Otherwise
            // saved KaoLaTiKu rows are copied one by one into WenMangTiKu objects.
            if (typeTiku.equals("1")) {
                List<WenMangTiKu> wenMangTiKuLists = DBController.getInstance(this).searchCollectionAllWenMang(KM);
                wenMangTiKuList.addAll(wenMangTiKuLists);
            } else {
                List<KaoLaTiKu> kaoLaTiKus = DBController.getInstance(this).searchCollectionAll(KM);
                for (int j = 0; j < kaoLaTiKus.size(); j++) {
                    WenMangTiKu wenMangTiKu = tiCollectToTiKu(kaoLaTiKus.get(j));
                    wenMangTiKuList.add(wenMangTiKu);
                }
            }
            // The counter starts at question 1 of N. With an empty result it reads "1/0" until the
            // no-data state covers it.
            current_num_tv.setText("1/" + wenMangTiKuList.size());
        }
    }

    /**
     * Builds a new WenMangTiKu by copying content, media, option, chapter, difficulty and
     * statistics fields one at a time. The answer state (Xzda, TureOrFalse) is not set here.
     */
    @NonNull
    private WenMangTiKu tiCollectToTiKu(KaoLaTiKu kaoLaTiKu) {
        WenMangTiKu wenMangTiKu = new WenMangTiKu();
        wenMangTiKu.setAsk_img(kaoLaTiKu.getAsk_img());
        wenMangTiKu.setTypeTiku(kaoLaTiKu.getTypeTiku());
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
     * Asks the database controller to insert or replace WenMang data, and when that reports
     * success, runs getQuestion again to reload.
     */
    private void showNoQuestion() {
        DBController.getInstance(this).insertOrReplaceWenMang(this, new DBController.CallBackTask() {
            @Override
            public void returnSuccess() {
                getQuestion();
            }
        });
    }

    // 实现透明效果，dimValueFrom表示透明度
    @SuppressLint("NewApi")
    private void dimBackground(final float dimValueFrom, final float dimValueTo) {
        // Animates the window's alpha from dimValueFrom to dimValueTo over 500 ms, rewriting the
        // window attributes on every frame. showPopWindow uses it to dim to 0.3 and then restore
        // 1.0 when the popup is dismissed.
        final Window window = getWindow();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(dimValueFrom, dimValueTo);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = (float) animation.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

    /**
     * Shows the answer-sheet popup. The first call inflates and wires the whole view; later calls
     * only refresh its chapter, saved-state and count labels on the kept view. Both paths then
     * scroll the grid to the current question and show the popup at the bottom.
     */
    @SuppressLint("NewApi")
    private void showPopWindow() {
        // The popup and its view are built once and reused. Listeners and the grid adapter are
        // attached only here.
        if (mPopupWindow_Question == null) {
            // 获取自定义布局文件的视图
            view = LayoutInflater.from(this).inflate(R.layout.group_question, null,
                    false);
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
            // Recounts from the items' marks rather than reading correct_num and error_num. After
            // a clear, the popup therefore reflects only what is stored on the list.
            int right = 0, wrong = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()) {
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        right++;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                        wrong++;
                    }
                }
            }
            right_tv.setText(right + "");
            wrong_tv.setText(wrong + "");
            totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            // The clear action wipes every stored choice and mark, goes back to question 1 and
            // resets every counter, snapshot and id list. A later summary therefore counts only
            // answers given after the clear.
            qingchu_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                        for (int i = 0; i < wenMangTiKuList.size(); i++) {
                            wenMangTiKuList.get(i).setXzda("");
                            wenMangTiKuList.get(i).setTureOrFalse("");
                        }
                    }
                    // The adapter is set on the pager again after notifyDataSetChanged, so pages
                    // are rebuilt from the cleared items instead of keeping stale fragments.
                    currentAllPosition = 0;
                    mSectionsPagerAdapter.notifyDataSetChanged();
                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    mViewPager.setCurrentItem(currentAllPosition);
                    current_num_tv.setText(1 + "/" + wenMangTiKuList.size());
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
            // The grid reads the same list object, so later marks show up once
            // notifyDataSetChanged runs.
            questionListViewAdapter.setResult_Selects(wenMangTiKuList);
            questionListViewAdapter.addOnItemClickListener(this);
            questionListViewAdapter.setCanPoint(true);
            recyclerView.setAdapter(questionListViewAdapter);
            recyclerView.setLayoutManager(gridLayoutManager);//设置网格比例
            //创建弹出式对话框（PopupWindow）对象
            WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            Point outSize = new Point();
            windowManager.getDefaultDisplay().getSize(outSize);
            // Height is six tenths of the display height with integer division first, e.g. 1920
            // gives 192 * 6 = 1152 px, and 1925 also gives 1152.
            mPopupWindow_Question = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, outSize.y / 10 * 6);
        } else {
            // The view already exists, so only its labels are refreshed to match the current page
            // and saved state.
            if (view != null) {
                //解决切换界面后做了收藏或者其他页面出题号、收藏等不改变的问题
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
                // Here a question is counted only if a choice is stored (Xzda non-empty), and then
                // by its mark.
                int right = 0, wrong = 0;
                for (int i = 0; i < wenMangTiKuList.size(); i++) {
                    if (!wenMangTiKuList.get(i).getXzda().isEmpty()) {
                        if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                            right++;
                        } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")) {
                            wrong++;
                        }
                    }
                }
                right_tv.setText(right + "");
                wrong_tv.setText(wrong + "");
                totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            }
        }
        // Scrolls the grid to the current question and highlights it before the popup appears.
        gridLayoutManager.scrollToPosition(currentAllPosition);
        questionListViewAdapter.setCurrentPosition(currentAllPosition);
        questionListViewAdapter.notifyDataSetChanged();
        mPopupWindow_Question.setFocusable(true);
        mPopupWindow_Question.setOutsideTouchable(true); // 点击空白区域隐藏
        // A background drawable is set so that the outside-touch setting can dismiss the popup.
        mPopupWindow_Question.setBackgroundDrawable(new BitmapDrawable(this.getResources(), (Bitmap) null));
        mPopupWindow_Question.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//解决菜单被虚拟按键遮挡
        mPopupWindow_Question.setAnimationStyle(R.style.MyExamTheme); // 动画样式
        mPopupWindow_Question.showAtLocation((View) findViewById(R.id.view_bottom), Gravity.BOTTOM, 0, 0);
        // 弹出窗口时背景变暗
        dimBackground(1.0f, 0.3f);
        // Restores full brightness whenever the popup closes, whether by an outside tap, a grid
        // tap or the clear action.
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                dimBackground(0.3f, 1.0f);
            }
        });
    }


    /**
     * Reads and parses the raw chapter JSON resource with Gson on every call, then searches the
     * list for chapterId. A match gives chapterName and name joined by four spaces; no match gives
     * "".
     */
    private String getChapterInfo(String chapterId) {
        String chapterInfo = null;
        String chapterString = DBController.readTextFileFromRawResourceId(this, R.raw.chapter);
        Gson gson = new Gson();
        ChapterListBean chapterListBean = gson.fromJson(chapterString, ChapterListBean.class);
        List<Chapter> chapter = chapterListBean.getList();
        for (int i = 0; i < chapter.size(); i++) {
            // The comparison calls equals on chapterId, so the question's chapter id must be
            // non-null.
            if (chapterId.equals(chapter.get(i).getId())) {
                chapterInfo = chapter.get(i).getChapterName() + "    " + chapter.get(i).getName();
                return chapterInfo;
            }
        }
        return "";
    }


    /**
     * Builds the pager over the loaded list, slows page transitions to 500 ms and moves to the
     * starting page.
     */
    private void initSelectList() {

        // Create the adapter that will return a fragment for each question.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), wenMangTiKuList);

        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        //是viewpager滑动的时候经过每个页面的时间
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 500);


        resumeToLastPosition();

    }

    /**
     * The three counter areas all open the same answer-sheet popup, and only when there are
     * questions.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.current_num_rl:
                //做题详情
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.correct_rl:
                //做题详情
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.error_rl:
                //做题详情
                if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.jiexi_rl:
                analyze();
                break;
            // Tapping the guide overlay hides it and stores 1, so init keeps it hidden on later
            // visits.
            case R.id.zhinan_layout:
                SharePreferencesUtils.putInt(this, "ztzhinan", 1);
                zhinan_layout.setVisibility(View.GONE);
                break;
            case R.id.last_question_rl:
                if (currentAllPosition > 0) {
                    mViewPager.setCurrentItem(currentAllPosition - 1);
                } else {
                    SuperToast.showShortMessage("这是第一题");
                }
                break;
            case R.id.next_question_rl:
                // On the last question the handler returns early with a toast instead of moving.
                if (currentAllPosition == wenMangTiKuList.size() - 1) {
                    SuperToast.showShortMessage("已经是最后一题！");
                    return;
                }
                mViewPager.setCurrentItem(currentAllPosition + 1);
                break;
            case R.id.collect_rl:
                collect();
                break;
            default:

                break;
        }
    }


    /**
     * Finishes straight away if no answers were judged since loading. Otherwise it asks whether to
     * end and shows this session's totals.
     */
    private void showSuccess() {

        // Session total = current right + wrong minus the snapshot taken at load or clear time.
        if ((correct_num + error_num - last_correct_num - last_error_num) == 0) {
            finish();
            return;
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("本次共答"
                + (correct_num + error_num - last_correct_num - last_error_num) + "道题，对" + (correct_num - last_correct_num) + "道题，错" + (error_num - last_error_num) + "道题");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                        TiKuRecord tiKuRecord = new TiKuRecord();
                        String mMobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
                        String schoolod = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);//必须
                        // An empty school code is stored as "000" in the record.
                        if (StringUtils.isEmpty(schoolod)) {
                            schoolod = "000";
                        }
                        endTime = System.currentTimeMillis();
                        tiKuRecord.setUsername(mMobile);
                        tiKuRecord.setSubject(KM);
                        tiKuRecord.setPracticeType(TiKuRecord.MY_COLLECTION);
                        tiKuRecord.setSchoolId(schoolod);
                        tiKuRecord.setQuestionType(CX);
                        tiKuRecord.setQuestionNum(practicedQuestionIds.size());
                        // Duration in whole seconds by integer division, e.g. 95 400 ms is saved
                        // as "95".
                        tiKuRecord.setPracticeTime((endTime - startTime) / 1000 + "");
                        // Each id list is attached only when it is non-empty, so empty lists are
                        // left as the record's own defaults.
                        if (correctQuestionIds.size() > 0) {
                            tiKuRecord.setCorrectQuestionIds(correctQuestionIds);
                        }
                        if (incorrectQuestionIds.size() > 0) {
                            tiKuRecord.setIncorrectQuestionIds(incorrectQuestionIds);
                        }
                        if (practicedQuestionIds.size() > 0) {
                            tiKuRecord.setPracticedQuestionIds(practicedQuestionIds);
                        }
                        tiKuRecord.setStartTime("" + String.valueOf(startTime));
                        tiKuRecord.setEndTime("" + String.valueOf(endTime));
                        tiKuRecord.setSynchronization("false");
                        // The record is saved and the result screen opened only when there are
                        // practised ids. Otherwise confirming just closes the screen.
                        if (practicedQuestionIds.size() > 0) {
                            DBController.getInstance(WenMangCollectionActivity.this).insertTiKuRecord(tiKuRecord);
                            finish();
                            goResultActivity();
                        } else {
                            finish();
                        }

                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();

    }

    /**
     * Reveals the analysis of the current question. It looks up the views tagged "page" and
     * "scroll" plus the current index inside the pager, makes the first visible and scrolls the
     * second to the bottom.
     */
    private void analyze() {

        // If the current page's view is not found, nothing happens.
        if (mViewPager.findViewWithTag("page" + currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            ScrollView scrollView = (ScrollView) mViewPager.findViewWithTag("scroll" + currentAllPosition);

            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }

    }

    /**
     * Called by the popup grid when a question number is tapped. It closes the popup and jumps the
     * pager to that question.
     */
    @Override
    public void onClicked(int position) {
        mPopupWindow_Question.dismiss();
        mViewPager.setCurrentItem(position);
    }

    //计算悬浮球滑动距离
    private int mTouchStartX;
    private int mTouchStartY;

    /**
     * Drags the touched view by the finger's movement and keeps it on screen. It always returns
     * true, so it consumes the whole gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();
                // The start point is kept separately from lastX and lastY, which move with every
                // ACTION_MOVE event.
                mTouchStartX = (int) ev.getRawX();
                mTouchStartY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                // Each move shifts all four edges by the step since the last event. Each limit
                // check then recomputes the opposite edge from the view's size, so the size stays
                // the same.
                int dx = (int) ev.getRawX() - lastX;
                int dy = (int) ev.getRawY() - lastY;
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
                // The bottom limit is 300 px above screenHeight, which already has 150 px taken
                // off.
                if (bottom > screenHeight - 300) {
                    bottom = screenHeight - 300;
                    top = bottom - v.getHeight();
                }

                // Sets the view's position directly. A later layout pass can place it again.
                v.layout(left, top, right, bottom);

                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(mTouchStartX - lastX) < 1.5 && Math.abs(mTouchStartY - lastY) < 1.5) {

                }
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        return true;
    }

    /**
     * 按钮被点击
     */
    private void dealButtonClicked() {
        // Sorts the choice stored on the item, judges it against the correct answer and then gives
        // the correct answer to the current fragment for display.
        String answer = getSortString(wenMangTiKuList.get(currentAllPosition).getXzda());
        String rightAnswer = wenMangTiKuList.get(currentAllPosition).getAnswer();
        judgeError(answer, rightAnswer, currentAllPosition);
        wenMangExamFragment.setData(rightAnswer);
    }


    /**
     * 选项框被点击
     *
     * @param type
     * @param answer
     * @param position
     */
    private void dealResult(int type, String answer, int position) {
        // Stores the choice on the item for every type. When type is 2 it is only stored; judging
        // then happens through dealButtonClicked, which reads this stored choice.
        String rightAnswer = wenMangTiKuList.get(position).getAnswer();
        wenMangTiKuList.get(position).setXzda(answer);
        if (type != 2) {
            judgeError(answer, rightAnswer, position);
        }
    }

    /**
     * 设置当前位置
     */
    private void resumeToLastPosition() {
        // getLastPosition always returns 0, so every session starts on the first question.
        lastPosition = getLastPosition();
        mViewPager.setCurrentItem(lastPosition);
        // Sets the save button to the starting question's state, since onPageSelected may not run
        // when the current item does not change.
        if (!StringUtils.isEmpty("" + wenMangTiKuList.get(lastPosition).getQuestionId())) {
            buttonCollectChange(wenMangTiKuList.get(lastPosition).getQuestionId());
        }
    }

    /**
     * Marks the item "F" or "T", raises the matching counter and its label, and appends the
     * question id to the right or wrong list and to the practised list. Only a correct answer
     * schedules the move to the next page.
     */
    private void judgeError(String answer, String rightAnswer, int position) {
        // Only the correct answer is sorted here. The given answer is compared as passed in, so
        // callers must pass it already in the same form.
        String sortString = getSortString(rightAnswer);
        if (!answer.equals(sortString)) {
            wenMangTiKuList.get(position).setTureOrFalse("F");
            error_num++;
            error_num_tv.setText(error_num + "");
            // Ids are stored as strings made from the Long question id.
            incorrectQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
        } else {
            correct_num++;
            correct_num_tv.setText(correct_num + "");
            wenMangTiKuList.get(position).setTureOrFalse("T");
            correctQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            // Any exception from posting the auto-advance is swallowed, so the judgement above
            // stands either way.
            try {
                delay(position);
            } catch (Exception e) {
            }
        }

        // Judging on the last question also shows a last-question toast, since there is no page to
        // move to.
        if ((wenMangTiKuList.size() - 1) == currentAllPosition) {
            Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Copies a WenMangTiKu into a WenMangTiKuCollect field by field. collect() then uses only its
     * type and question id.
     */
    private WenMangTiKuCollect tiKuToTiKuCollect(WenMangTiKu kaoLaTiKu) {
        WenMangTiKuCollect tiKuCollect = new WenMangTiKuCollect();
        tiKuCollect.setAsk_img(kaoLaTiKu.getAsk_img());
        tiKuCollect.setExplain_(kaoLaTiKu.getExplain_());
        tiKuCollect.setQuestionId(kaoLaTiKu.getQuestionId());
        tiKuCollect.setQuestion(kaoLaTiKu.getQuestion());
        tiKuCollect.setMediaContent(kaoLaTiKu.getMediaContent());
        tiKuCollect.setContent_type(kaoLaTiKu.getContent_type());
        tiKuCollect.setSubject(kaoLaTiKu.getSubject());
        tiKuCollect.setCulture(kaoLaTiKu.getCulture());
        tiKuCollect.setFalse_num(kaoLaTiKu.getFalse_num());
        tiKuCollect.setFree(kaoLaTiKu.getFree());
        tiKuCollect.setOptionA(kaoLaTiKu.getOptionA());
        tiKuCollect.setOptionB(kaoLaTiKu.getOptionB());
        tiKuCollect.setOptionC(kaoLaTiKu.getOptionC());
        tiKuCollect.setOptionD(kaoLaTiKu.getOptionD());
        tiKuCollect.setOptionE(kaoLaTiKu.getOptionE());
        tiKuCollect.setOptionF(kaoLaTiKu.getOptionF());
        tiKuCollect.setOptionG(kaoLaTiKu.getOptionG());
        tiKuCollect.setOptionH(kaoLaTiKu.getOptionH());
        tiKuCollect.setAnswer(kaoLaTiKu.getAnswer());
        tiKuCollect.setKey_words(kaoLaTiKu.getKey_words());
        tiKuCollect.setList(kaoLaTiKu.getList());
        tiKuCollect.setMovie_url(kaoLaTiKu.getMovie_url());
        tiKuCollect.setAudio_url(kaoLaTiKu.getAudio_url());
        tiKuCollect.setTitle(kaoLaTiKu.getTitle());
        tiKuCollect.setMediaType(kaoLaTiKu.getMediaType());
        tiKuCollect.setOptionType(kaoLaTiKu.getOptionType());

        // The type is the current vehicle type CX, not the type stored on the question.
        tiKuCollect.setType_(CX);
        tiKuCollect.setChapterId(kaoLaTiKu.getChapterId());
        tiKuCollect.setDifficulty(kaoLaTiKu.getDifficulty());
        tiKuCollect.setIdNumber(kaoLaTiKu.getIdNumber());
        tiKuCollect.setLabel_(kaoLaTiKu.getLabel_());
        tiKuCollect.setMediaHeight(kaoLaTiKu.getMediaHeight());
        tiKuCollect.setMediaWidth(kaoLaTiKu.getMediaWidth());
        tiKuCollect.setFalseCount(kaoLaTiKu.getFalseCount());
        tiKuCollect.setTrueCount(kaoLaTiKu.getTrueCount());
        tiKuCollect.setWrongRate(kaoLaTiKu.getWrongRate());
        tiKuCollect.setCityId(kaoLaTiKu.getCityId());
        tiKuCollect.setCityName(kaoLaTiKu.getCityName());
        return tiKuCollect;
    }

    /**
     * Posts a message with what 1 and the answered position. MyHandler acts on it only if the
     * pager is still on that position.
     */
    private void delay(int position) {

        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = position;
        handler.sendMessageDelayed(msg, delaySendTime);
    }

    /**
     * Always 0, so the pager opens on the first question.
     */
    private int getLastPosition() {
        //默认从0开始
        return 0;
    }

    private void saveLastPosition(int i) {
    }

    /**
     * Sorts the answer's characters and returns them in Arrays.toString form, e.g. "CA" becomes
     * "[A, C]". Answers with the same letters in any order therefore give the same string.
     */
    private String getSortString(String answer) {
        char[] arr = answer.toCharArray();
        // 对数组进行排序
        Arrays.sort(arr);
        // 将排序后的数组重新转换为字符串
        String sortedAnswer = Arrays.toString(arr);
        return sortedAnswer;
    }

    /**
     * Called on every scroll frame. It moves the shadow, detects resting on the first or last page
     * to show a toast once, and allows the prev/next buttons only when no page is mid-swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The shadow's x offset is the pager width minus the scrolled pixels, e.g. with width 1080
        // and 270 px scrolled it sits at 810.
        shadowView.setTranslationX(mViewPager.getWidth() - positionOffsetPixels);

        // The last-question toast needs at least two resting callbacks collected at the last page;
        // collection stops at two until the list is cleared.
        if (lastPositionList.size() >= 2) {
            if (!isStart && position == wenMangTiKuList.size() - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                lastPositionList.clear();
                isStart = true;
            }
        } else {
            lastPositionList.add(position);
        }
        // Any callback for a page other than the selected one resets the collection, so only
        // resting on the selected page counts.
        if (position != currentAllPosition) {
            lastPositionList.clear();
        }

        // Resting on page 0 shows the first-question toast once; isStart blocks repeats until the
        // scroll state is idle again.
        if (!isStart && position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
            Toast.makeText(this, "当前为第一题", Toast.LENGTH_SHORT).show();
            isStart = true;
        }
        // An offset of exactly 0 or 1 means the page has settled. During a swipe the buttons are
        // made unclickable so a tap cannot stack a second page change.
        if (positionOffset == 0 || positionOffset == 1) {
            last_question_rl.setClickable(true);
            next_question_rl.setClickable(true);
        } else {
            last_question_rl.setClickable(false);
            next_question_rl.setClickable(false);
        }


    }

    /**
     * Keeps currentAllPosition, the save button and the "n/N" counter in step with the page the
     * user landed on.
     */
    @Override
    public void onPageSelected(int position) {
        currentAllPosition = position;
        // Calls clearGroup on the previous primary fragment when its isSelect reports false,
        // before the new page takes over.
        if (wenMangExamFragment != null && !wenMangExamFragment.isSelect()) {
            wenMangExamFragment.clearGroup();
        }
        // Re-reads the saved state from the database for each newly shown question.
        buttonCollectChange(wenMangTiKuList.get(position).getQuestionId());
        current_num_tv.setText((position + 1) + "/" + wenMangTiKuList.size());
    }

    /**
     * State 0 is the pager's idle state. Clearing isStart there allows the first/last toasts to
     * show again on the next settle.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            isStart = false;
        }
    }


    /**
     * ViewPager的设置适配器
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements WenMangExamFragment.OnRadioButtonClicked, WenMangExamFragment.OnButtonClicked {
        /**
         * The same list object the activity holds, not a copy.
         */
        private List<WenMangTiKu> wenMangTiKuList;

        public SectionsPagerAdapter(FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);
            this.wenMangTiKuList = wenMangTiKuList;
        }

        /**
         * Creates a new fragment for position i and attaches the item, the analysis flag and this
         * adapter as the fragment's answer callbacks.
         */
        @Override
        public WenMangExamFragment getItem(int i) {
            WenMangExamFragment wenMangExamFragment = new WenMangExamFragment(KM);
            wenMangExamFragment.setPosition(i);
            wenMangExamFragment.setIsShowJX(isShowJX);
            WenMangTiKu tiKu = wenMangTiKuList.get(i);
            List<String[]> array_answer = new ArrayList<>();
            // Option type "0" gives a two-choice question with A and B. Any other value gives the
            // four choices A to D.
            if ("0".equals(tiKu.getOptionType())) {
                array_answer.add(new String[]{"A", tiKu.getOptionA()});
                array_answer.add(new String[]{"B", tiKu.getOptionB()});
            } else {
                array_answer.add(new String[]{"A", tiKu.getOptionA()});
                array_answer.add(new String[]{"B", tiKu.getOptionB()});
                array_answer.add(new String[]{"C", tiKu.getOptionC()});
                array_answer.add(new String[]{"D", tiKu.getOptionD()});
            }
            // Stores the option pairs on the shared item itself, so the activity's list entry is
            // changed too.
            tiKu.setArray_Answer(array_answer);
            wenMangExamFragment.setWenMangTiKu(tiKu);
            wenMangExamFragment.setOnRadioButtonClick(this);
            wenMangExamFragment.setOnButtonClicked(this);
            return wenMangExamFragment;
        }

        @Override
        public int getCount() {
            return wenMangTiKuList.size();
        }

        /**
         * Writes a null "states" array into the bundle, so saved fragment states are not brought
         * back on restore and pages are built again by getItem.
         */
        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null)
                bundle.putParcelableArray("states", null);
            return bundle;
        }

        /**
         * Runs whenever the pager picks the primary page. It records that fragment for the
         * activity and re-pushes its item and the current analysis flag.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            wenMangExamFragment = (WenMangExamFragment) object;//记录当前fragment
            wenMangExamFragment.setWenMangTiKu(wenMangTiKuList.get(position));
            wenMangExamFragment.setIsShowJX(isShowJX);

        }

        /**
         * Fragment callbacks are passed straight on to the activity's handlers.
         */
        @Override
        public void onRadioButtonClicked(int i, String answer, int position) {
            dealResult(i, answer, position);
        }

        @Override
        public void onButtonClicked() {
            dealButtonClicked();
        }
    }


    /**
     * The volume keys change the music stream and show the system volume UI. The back key returns
     * result 201 and either warns that loading is in progress, shows the summary or closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result code is set before any of the branches below, so the caller receives 201
            // whichever path is taken.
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
     * 收藏&取消收藏
     */
    private void collect() {
        // The hint dialog appears only on the first save ever, since the flag is stored as false
        // at once.
        boolean isFirstCollect = SharePreferencesUtils.getBoolean(this, "isFirstCollect", true);
        if (isFirstCollect) {//第一次点收藏
            SharePreferencesUtils.putBoolean(this, "isFirstCollect", false);
            showCollect();
        }
        // Acts on the current page's question. Each branch checks the database first, so a second
        // tap in the same state does nothing.
        Long QuestionId = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        WenMangTiKuCollect tiKuCollect = tiKuToTiKuCollect(wenMangTiKuList.get(currentAllPosition));
        // When the question is saved it is deleted and the button shows "收藏"; when it is not saved
        // it is inserted and the button shows "已收藏". isCollect is updated by the button setters.
        if (isCollect) {//已收藏的情况下
            if (DBController.getInstance(this).isCollection(QuestionId)) {
                DBController.getInstance(this).deleteCollection(QuestionId);
                setButtonNoCollect();
            }
        } else {//没有收藏
            if (!DBController.getInstance(this).isCollection(QuestionId)) {
                DBController.getInstance(this).insertCollection(KM, tiKuCollect.getType_(), tiKuCollect.getQuestionId());
                setButtonCollect();
            }

        }
    }

    /**
     * Updates the bottom save button and the isCollect flag together. The popup's copy of these
     * labels is refreshed separately in showPopWindow.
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
     * Sets the button and isCollect from the database's current answer for this id.
     */
    private void buttonCollectChange(Long id) {
        if (DBController.getInstance(this).isCollection(id)) {
            setButtonCollect();
        } else {
            setButtonNoCollect();
        }
    }

    /**
     * 第一次收藏弹出提示
     */
    private void showCollect() {
        // One-time hint dialog telling the user where saved questions can be found.
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您刚收藏的题目,可以在[练习-错题收藏]中查看");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Opens the result screen with this session's counts, and the practice time in milliseconds
     * (the saved record holds seconds).
     */
    private void goResultActivity() {


        // Counts distinct questions practised across every stored record of this kind for the
        // user, including the one just saved.
        int practiceTotalNum = getPracticeTotalNum(SharePreferencesUtils.getString(CustomeString.MOBILE));
        Bundle bundle = new Bundle();
        bundle.putInt("practiceTotalNum", practiceTotalNum);
        bundle.putInt("practiceNum", practicedQuestionIds.size());
        bundle.putLong("practiceTime", (endTime - startTime));
        bundle.putInt("practiceErrorNum", incorrectQuestionIds.size());
        bundle.putInt("totalNum", wenMangTiKuList.size());
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        bundle.putBoolean(CustomeString.IS_SEQUENTIAL_PRACTICE, false);
        UiUtil.openActivity(this, PracticeResultActivity.class, bundle);

    }

    /**
     * Gathers the practised ids of every stored record for this user, subject, practice type and
     * vehicle type, removes duplicates and returns the count, e.g. records [1,2] and [2,3] give 3.
     */
    private int getPracticeTotalNum(String userName) {
        List<TiKuRecord> tiKuRecords = new ArrayList<>();
        List<String> practicedQuestionIdss = new ArrayList<>();
        practicedQuestionIdss.clear();
        List<String> practicedQuestionIdsss = new ArrayList<>();
        practicedQuestionIdsss.clear();
        tiKuRecords.addAll(DBController.getInstance(this).searchTiKuRecordsByUserNameAndPracticeType(userName, KM, TiKuRecord.MY_COLLECTION, CX));
        for (int i = 0; i < tiKuRecords.size(); i++) {
            List<String> practicedQuestionIds = tiKuRecords.get(i).getPracticedQuestionIds();
            if (practicedQuestionIds != null) {
                practicedQuestionIdss.addAll(practicedQuestionIds);
            }
        }
        // getUniqueList supplies the de-duplicated ids, so repeat practice of the same question
        // adds nothing.
        practicedQuestionIdsss.addAll(DBController.getInstance(this).getUniqueList(practicedQuestionIdss));
        practicedQuestionIdss.clear();
        return practicedQuestionIdsss.size();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}

/*
 * Runs a practice session over a question list: it builds a per-user storage key, loads the
 * questions through a loader and shows one per page in a ViewPager, tallying right and wrong
 * answers as options are picked. Fragments built by the inner pager adapter report choices back
 * through dealResult and dealButtonClicked, which call judgeError to update the marks, the visible
 * counters, the id lists for the session record and the error table. Leaving through the summary
 * dialog writes a record and opens the result screen, and onDestroy saves the current page and the
 * cached list under the same key. Counts found at load time serve as baselines, so the summary
 * covers only this visit.
 */
package com.talmetor.jky.ui.exam.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.LoaderManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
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
import com.talmetor.jky.ui.exam.contract.KaoLaTiKuActivityContract;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.ExamPosition;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKuCollect;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;
import com.talmetor.jky.ui.exam.fragement.WenMangExamFragment;
import com.talmetor.jky.ui.exam.presenter.KaoLaTiKuActivityPresenter;
import com.talmetor.jky.ui.exam.utils.DepthPageTransformer;
import com.talmetor.jky.ui.exam.utils.TimingUtils;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.BottomExamSettingDialog;
import com.talmetor.jky.view.EmptyLayout;
import com.talmetor.jky.view.ZuoTiAsyncTaskLoader;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 顺序练习
 *
 * @ClassName: KaoLaTiKuActivity
 */
public class KaoLaTiKuActivity extends BaseActivity<KaoLaTiKuActivityPresenter> implements KaoLaTiKuActivityContract,
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        View.OnTouchListener,
        WenMangQuestionListViewAdapter.onItemClick,
        LoaderManager.LoaderCallbacks<ArrayList<WenMangTiKu>> {
    /**
     * Bound by the generated binder, which assigns these fields directly; that is why they stay
     * package-private rather than private.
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
     * Key shared by the cached question list, the saved page position and the loader. It joins the
     * mobile number, or the user id when no mobile is stored, or a NOLOGIN prefix when there is no
     * token, with KM and CX, so each account and KM/CX pair keeps separate progress.
     */
    private String saveKey;
    private String userId;

    /**
     * Read from preferences with "0" as the default and replaced by the settings dialog's choice;
     * judgeError schedules the move to the next page only when it equals "0".
     */
    private String yesOrNoNext;//答对后是否立即跳入下一题 0 代表立即跳入    1 代表不立即跳入

    //是否显示解析
    public static boolean isShowJX = false;

    private BottomExamSettingDialog bottomExamSettingDialog;
    /**
     * The single list shared with the pager adapter, which keeps this reference instead of copying
     * it, so clearing or refilling it here changes what the pager counts and shows.
     */
    private ArrayList<WenMangTiKu> wenMangTiKuList = new ArrayList<>();
    /**
     * Page indices collected by onPageScrolled while it holds fewer than two; emptied whenever a
     * scroll callback reports a page other than the current one, or after the last-page toast.
     */
    private List<Integer> lastPositionList = new ArrayList<>();
    /**
     * Moves the pager one page forward after a right answer when that option is on. It holds the
     * activity only through a weak reference, so a queued message does not by itself keep the
     * activity reachable.
     */
    private static class MyHandler extends Handler {
        private WeakReference<KaoLaTiKuActivity> mWeakReference;

        private MyHandler(KaoLaTiKuActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            KaoLaTiKuActivity activity = mWeakReference.get();
            // Message 1 carries the answered position in arg1. The move happens only if that page
            // is still current and is not the last, so a message that arrives after the user has
            // already swiped elsewhere does nothing.
            if (msg.what == 1) {
                if (msg.arg1 == activity.currentAllPosition) {
                    if (activity.currentAllPosition != activity.wenMangTiKuList.size() - 1) {
                        activity.mViewPager.setCurrentItem(msg.arg1 + 1);
                    }
                }
            }
        }
    }

    private String KM = "";
    private String CX = "";

    /**
     * Index of the page now shown; onPageSelected sets it, and clearing all answers resets it to
     * 0.
     */
    private int currentAllPosition = 0;
    private int lastPosition = 0;
    private Long startTime;
    private Long endTime;
    /**
     * Delay in milliseconds for the auto-advance message; at 0 the message runs as soon as the
     * main looper reaches it.
     */
    private int delaySendTime = 0;

    private AudioManager mAudioManager = null;

    private ViewPager mViewPager = null;
    private PopupWindow mPopupWindow_Question = null;
    private WenMangQuestionListViewAdapter questionListViewAdapter = new WenMangQuestionListViewAdapter();
    private WenMangExamFragment wenMangExamFragment;
    /**
     * Six columns for the question-number grid in the popup; showPopWindow scrolls it to the
     * current index each time it opens.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
    /**
     * Ids answered right, wrong, and either, during this visit. judgeError appends on every
     * judgement, so a question answered twice appears twice. The sizes feed the stored record and
     * the result screen.
     */
    private List<String> correctQuestionIds = new ArrayList<>();
    private List<String> incorrectQuestionIds = new ArrayList<>();
    private List<String> practicedQuestionIds = new ArrayList<>();
    /**
     * Set once a first-page or last-page toast has been shown and cleared when scrolling goes
     * idle, so the toast is not repeated on every frame of one scroll.
     */
    private boolean isStart;
    ACache mAcache = null;
    /**
     * error_num and correct_num are the on-screen counts and can drop when a question is answered
     * again; the *_count fields only grow with each judgement; the last_* fields keep the totals
     * found at load, which showSuccess subtracts.
     */
    private int error_num = 0;
    private int correct_num = 0;
    private int error_num_count = 0;
    private int correct_num_count = 0;
    private int last_error_num = 0;
    private int last_correct_num = 0;
    /**
     * lastX/lastY follow the finger between move events in onTouch, while
     * mTouchStartX/mTouchStartY keep the point where the press began.
     */
    private int lastX;
    private int lastY;
    private int screenWidth; // 屏幕的宽度
    private int screenHeight;// 屏幕的高度
    private boolean isCollect;
    private View view;

    /**
     * 开始触摸的坐标
     */
    private int mTouchStartX;
    private int mTouchStartY;

    /**
     * Intent extra keys for KM and CX; goResultActivity reuses them as bundle keys, so the result
     * screen reads the same names.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Reads KM and CX from the intent, derives saveKey, then makes sure the bundled bank is in the
     * database before setting up views and loading. On first run init and the loader start only in
     * the insert's success callback; otherwise they start at once. Example: with no token, KM "1"
     * and CX "x" give "NOLOGIN_KLTK_SXLX_1_x"; a missing extra becomes the text "null" in the key.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        Intent intent = this.getIntent();
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        //考拉题库 KLTK
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
            if (StringUtils.isEmpty(mobile)) {
                saveKey = SharePreferencesUtils.getString(CustomeString.USER_ID) + "_KLTK_SXLX_" + KM + "_" + CX;
            } else {
                saveKey = mobile + "_KLTK_SXLX_" + KM + "_" + CX;
            }
        } else {
            saveKey = "NOLOGIN_KLTK_SXLX_" + KM + "_" + CX;
        }
        yesOrNoNext = SharePreferencesUtils.getString(CustomeString.EXAM_NEXT_YES_OR_NO,"0");
        boolean isInitKaoLaTiKu = SharePreferencesUtils.getBoolean("isInitKaoLaTiKu",false);
        if (!isInitKaoLaTiKu) {
            DBController.getInstance(this).insertOrReplaceKaoLaTiku(this, new DBController.CallBackTask() {
                @Override
                public void returnSuccess() {
                    init();
                    // Loader id 1 matches the id destroyed in onLoadFinished; restartLoader
                    // discards any earlier loader with that id before creating a new one.
                    getLoaderManager().restartLoader(1, null, KaoLaTiKuActivity.this);
                }
            });
        } else {
            init();
            getLoaderManager().restartLoader(1, null, this);
        }
    }

    /**
     * Wraps the base context so that the audio service is fetched through the application context
     * while every other service comes through the activity's own context; the AudioManager that
     * init stores and onKeyDown uses is obtained this way.
     */
    @Override
    protected void attachBaseContext(final Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wenmang_activity;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the view of the presenter supplied by the base class.
        mPresenter.setVM(this);
    }

    /**
     * Preference flag read in init: 0 shows zhinan_layout, any other value hides it; tapping that
     * layout stores 1, so it stays hidden on later visits.
     */
    int ztTag;

    /**
     * Sets up the title bar, handler, start time, zhinan_layout, user id, audio manager and pager,
     * and routes the bottom buttons to onClick. It must run before the loader delivers, because
     * onLoadFinished, the page callbacks and the auto-advance use mViewPager and handler.
     */
    private void init() {
        TitleBarQuestions titleBar = new TitleBarQuestions(this).setTitleText("顺序练习");
        titleBar.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with any answers judged this visit goes through the summary dialog; with
                // none the screen simply closes.
                if (practicedQuestionIds.size() > 0) {
                    showSuccess();
                } else {
                    finish();
                }
            }
        });
        titleBar.setSettingTitleText("设置").setSettingListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSetting();
            }
        });
        handler = new MyHandler(this);
        // Start of the session; showSuccess subtracts it from the end time for the record and the
        // result screen.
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
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side alive, so the fragments next to the current question exist
        // while it is shown.
        mViewPager.setOffscreenPageLimit(1);

        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Lower bound used by onTouch: the display height less 150 pixels here, and a further 300
        // pixels are taken off there.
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
     * Opens the settings sheet unless one is already showing. A text-size change is pushed only to
     * the fragment now in front; the next-question choice replaces yesOrNoNext for the rest of
     * this visit.
     */
    private void showSetting() {
        if (bottomExamSettingDialog != null && bottomExamSettingDialog.isShowing()) {
            return;
        }
        bottomExamSettingDialog = new BottomExamSettingDialog(this);
        bottomExamSettingDialog.setListener(new BottomExamSettingDialog.OnClickListener() {
            @Override
            public void textSizeClickListener(String textSize) {
                if (wenMangExamFragment != null) {
                    wenMangExamFragment.updateTextSize();
                }
            }

            @Override
            public void nightClickListener() {

            }

            @Override
            public void nextQuestionClickListener(String nextYesOrNo) {
                yesOrNoNext =  nextYesOrNo;
            }
        });
        bottomExamSettingDialog.show();
    }

    /**
     * Saves the current page and caches the question list as JSON under saveKey, with every chosen
     * answer blanked first so the cached copy holds no selections. The list is then cleared, and
     * isShowJX is reset because, being static, it would otherwise carry into the next instance of
     * this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        saveLastPosition(currentAllPosition);
        Gson gson = new Gson();
        for (int i = 0; i < wenMangTiKuList.size(); i++) {
            wenMangTiKuList.get(i).setXzda("");
        }
        String json = gson.toJson(wenMangTiKuList);
        if (mAcache != null) {
            mAcache.put(saveKey, json);
        }
        wenMangTiKuList.clear();
        mSectionsPagerAdapter = null;
        mAudioManager = null;
        mPopupWindow_Question = null;
        questionListViewAdapter = null;
        isShowJX = false;
        setContentView(R.layout.view_null);
    }

    @SuppressLint("NewApi")
    private void dimBackground(final float from, final float to) {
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

    @SuppressLint("NewApi")
    private void showPopWindow() {
        if (mPopupWindow_Question == null) {
            view = LayoutInflater.from(this).inflate(R.layout.group_question, null, false);
            RecyclerView gv_question = (RecyclerView) view.findViewById(R.id.view_question_list);
            gv_question.setHasFixedSize(true);
            TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
            TextView error_tv = (TextView) view.findViewById(R.id.wrong_tv);
            TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
            TextView qingchu_tv = (TextView) view.findViewById(R.id.qingchu_tv);
            RelativeLayout mCollect_rl = (RelativeLayout) view.findViewById(R.id.collect_rl);
            final TextView mCollect_tv = (TextView) view.findViewById(R.id.collect_tv);
            TextView mTv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
            final ImageView mCollect_iv = (ImageView) view.findViewById(R.id.collect_iv);
            mTv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
            if (isCollect) {
                mCollect_tv.setText("已收藏");
                mCollect_iv.setImageResource(R.mipmap.collect);
            } else {
                mCollect_tv.setText("收藏");
                mCollect_iv.setImageResource(R.mipmap.nocollect);
            }
            // Toggles through collect() and then mirrors isCollect in the popup, since collect()
            // itself updates only the bottom-bar icon and text.
            mCollect_rl.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    collect();
                    if (isCollect) {
                        mCollect_tv.setText("已收藏");
                        mCollect_iv.setImageResource(R.mipmap.collect);
                    } else {
                        mCollect_tv.setText("收藏");
                        mCollect_iv.setImageResource(R.mipmap.nocollect);
                    }
                }
            });
            // Counts marks over the whole list, not just this visit: "T" counts as right, "F" as
            // wrong, an empty mark as unanswered. Marks T, F, empty, T give 2 right and 1 wrong.
            int right_num = 0;
            int wrong_num = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()){
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        right_num++;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")){
                        wrong_num++;
                    }
                }
            }
            right_tv.setText(right_num + "");
            error_tv.setText(wrong_num + "");
            // Shows a one-based position, e.g. "5/100" for index 4 of a 100-question list.
            totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
            // Clears every choice and mark, deletes the stored records for this subject and type,
            // and restarts at question one. The adapter is set again after the notify so the pager
            // rebuilds its pages, which notify alone does not do while item positions report as
            // unchanged.
            qingchu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wenMangTiKuList != null && wenMangTiKuList.size() > 0) {
                        for (int i = 0; i < wenMangTiKuList.size(); i++) {
                            wenMangTiKuList.get(i).setXzda("");
                            wenMangTiKuList.get(i).setTureOrFalse("");
                        }
                    }
                    String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
                    // Records are matched by the mobile number, the same value showSuccess stores
                    // as the record's user name.
                    DBController.getInstance().delTiKuRecordDaoByUserNameAndPracticeType(mobile, KM, TiKuRecord.QUESTION_BANK, CX);
                    currentAllPosition = 0;
                    mSectionsPagerAdapter.notifyDataSetChanged();
                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    mViewPager.setCurrentItem(currentAllPosition);
                    current_num_tv.setText("1/" + wenMangTiKuList.size());
                    // Zeroing the baselines as well makes the next summary count only answers
                    // given after this reset.
                    correct_num = 0;
                    error_num = 0;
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
            gv_question.setAdapter(questionListViewAdapter);
            gv_question.setLayoutManager(gridLayoutManager);
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            // Popup height is 70% of the display height, computed in integer steps: a height of
            // 1920 gives 1920 / 10 * 7 = 1344.
            mPopupWindow_Question = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, (point.y / 10) * 7);
        }else if(null != view) {
            TextView right_tv = (TextView) view.findViewById(R.id.right_tv);
            TextView error_tv = (TextView) view.findViewById(R.id.wrong_tv);
            TextView totalnum_tv = (TextView) view.findViewById(R.id.totalnum_tv);
            final TextView mCollect_tv = (TextView) view.findViewById(R.id.collect_tv);
            TextView mTv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
            final ImageView mCollect_iv = (ImageView) view.findViewById(R.id.collect_iv);
            mTv_chapter.setText(getChapterInfo(wenMangTiKuList.get(currentAllPosition).getChapterId()));
            if (isCollect) {
                mCollect_tv.setText("已收藏");
                mCollect_iv.setImageResource(R.mipmap.collect);
            } else {
                mCollect_tv.setText("收藏");
                mCollect_iv.setImageResource(R.mipmap.nocollect);
            }
            int right_num = 0;
            int error_num = 0;
            for (int i = 0; i < wenMangTiKuList.size(); i++) {
                if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()){
                    if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                        right_num++;
                    } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")){
                        error_num++;
                    }
                }
            }
            right_tv.setText(right_num + "");
            error_tv.setText(error_num + "");
            totalnum_tv.setText((currentAllPosition + 1) + "/" + wenMangTiKuList.size());
        }
        // Runs on every open, so the grid highlights and scrolls to whichever question is current
        // now.
        gridLayoutManager.scrollToPosition(currentAllPosition);
        questionListViewAdapter.setCurrentPosition(currentAllPosition);
        questionListViewAdapter.notifyDataSetChanged();
        mPopupWindow_Question.setFocusable(true);//设置PopupWindow可获得焦点
        mPopupWindow_Question.setOutsideTouchable(true);//设置点击PopupWindow外部可关闭
        mPopupWindow_Question.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));//设置PopupWindow弹出窗体的背景
        mPopupWindow_Question.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//设置PopupWindow的软键盘模式
        mPopupWindow_Question.setAnimationStyle(R.style.MyExamTheme);
        mPopupWindow_Question.showAtLocation((View) findViewById(R.id.view_bottom), Gravity.BOTTOM, 0, 0);
        dimBackground(1.0f, 0.3f);
        // Restores full brightness however the popup is closed, whether by an outside tap, a grid
        // item or clearing.
        mPopupWindow_Question.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBackground(0.3f, 1.0f);
            }
        });
    }

    /**
     * Parses the bundled chapter JSON on every call and returns the chapter name and name, joined
     * by four spaces, of the entry whose id equals chapterId, or "" when no entry matches.
     */
    private String getChapterInfo(String chapterId) {
        String dbJson = DBController.readTextFileFromRawResourceId(this, R.raw.chapter);
        List<Chapter> list = new Gson().fromJson(dbJson,ChapterListBean.class).getList();
        for (int i =0;i<list.size();i++) {
            if (chapterId.equals(list.get(i).getId())) {
                return list.get(i).getChapterName() + "    " + list.get(i).getName();
            }
        }
        return "";
    }

    /**
     * 初始化所选项列表
     */
    private void initSelectList() {
        // Creates the pager adapter over the shared list, passes 250 to the speed helper, then
        // jumps to the saved page. onLoadFinished calls this only for a non-empty list, since
        // resumeToLastPosition indexes into it.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), wenMangTiKuList);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        CommonUtils.controlViewPagerSpeed(this, mViewPager, 250);
        resumeToLastPosition();
    }

    @Override
    public void onClick(View v) {
        // Previous and next move one page and show a toast at either end; the three counter areas
        // all open the same popup, and only once questions are loaded; tapping zhinan_layout
        // stores 1 and hides it.
        switch (v.getId()) {
            case R.id.last_question_rl:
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
                SharePreferencesUtils.putInt(this, "ztzhinan", 1);
                zhinan_layout.setVisibility(View.GONE);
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
            case R.id.collect_rl:
                collect();
                break;
            default:
                break;
        }
    }

    /**
     * Shows this visit's totals by subtracting the load-time baselines from the running counts;
     * with nothing new it just closes. Example: loaded with 3 right and 1 wrong, then 2 more right
     * and 1 wrong, the dialog reports 3 answered, 2 right, 1 wrong. Confirming stores a record and
     * opens the result screen; cancelling keeps the user on the page.
     */
    private void showSuccess() {
        if (correct_num_count + error_num_count - last_correct_num - last_error_num == 0) {
            finish();
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("本次共答" + ((correct_num_count + error_num_count) - (last_correct_num + last_error_num)) + "道题，对"
                + (correct_num_count - last_correct_num) + "道题，错" + (error_num_count - last_error_num) + "道题");

        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                TiKuRecord tiKuRecord = new TiKuRecord();
                String userName = SharePreferencesUtils.getString(CustomeString.MOBILE);
                String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                if (StringUtils.isEmpty(schoolId)) {
                    schoolId = "000";
                }
                endTime = System.currentTimeMillis();
                tiKuRecord.setUsername(userName);
                tiKuRecord.setSubject(KM);
                tiKuRecord.setPracticeType(TiKuRecord.QUESTION_BANK);
                tiKuRecord.setSchoolId(schoolId);
                tiKuRecord.setQuestionType(CX);
                tiKuRecord.setQuestionNum(practicedQuestionIds.size());
                // Stored in whole seconds: 95400 ms elapsed becomes "95".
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
                // Starts as "false"; returnTheoerticalQuestionRecord later looks the record up by
                // its end time and sets "true".
                tiKuRecord.setSynchronization("false");
                if (practicedQuestionIds.size() > 0) {
                    // The record is inserted before goResultActivity runs, so the
                    // distinct-practised total it computes includes this visit.
                    DBController.getInstance(KaoLaTiKuActivity.this).insertTiKuRecord(tiKuRecord);
                    finish();
                    goResultActivity();
                } else {
                    finish();
                }
            }
        });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Collects the practised ids of every stored record for this user, KM, CX and practice kind,
     * skipping records that have none, and returns the size of the list getUniqueList builds from
     * them.
     */
    private int getPracticeTotalNum(String userName) {
        List<String> allPracticeTotals = new ArrayList<>();
        List<TiKuRecord> tiKuRecords = new ArrayList<>(DBController.getInstance(this).searchTiKuRecordsByUserNameAndPracticeType(userName, KM, TiKuRecord.QUESTION_BANK, CX));
        for (int i = 0; i < tiKuRecords.size(); i++) {
            List<String> temporaryPracticeTotals = tiKuRecords.get(i).getPracticedQuestionIds();
            if (temporaryPracticeTotals != null) {
                allPracticeTotals.addAll(temporaryPracticeTotals);
            }
        }
        List<String> uniqueIds = new ArrayList<>( DBController.getInstance(this).getUniqueList(allPracticeTotals));
        int practiceTotalNum = uniqueIds.size();
        return practiceTotalNum;
    }


    private void analyze() {
        // Makes the view tagged "page" plus the index visible and scrolls the view tagged "scroll"
        // plus the index to the bottom; both are searched inside the pager, so nothing happens
        // when that page has not been built.
        if (mViewPager.findViewWithTag("page"+currentAllPosition) != null) {
            mViewPager.findViewWithTag("page" + currentAllPosition).setVisibility(View.VISIBLE);
            ((ScrollView) mViewPager.findViewWithTag("scroll" + currentAllPosition)).fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    @Override
    public void onClicked(int position) {
        mPopupWindow_Question.dismiss();
        mViewPager.setCurrentItem(position);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int ea = event.getAction();
        switch (ea) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();// 触点距离屏幕边缘的距离
                lastY = (int) event.getRawY();
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 偏移量
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // 初始控件的四个边距距离屏幕的距离
                int l = v.getLeft() + dx;
                int t = v.getTop() + dy;
                int r = v.getRight() + dx;
                int b = v.getBottom() + dy;
                // 控件的四个边距不允许越过屏幕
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
                // 重置触点距离屏幕边缘的距离
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int dxUp = Math.abs(mTouchStartX - lastX);
                int dyUp = Math.abs(mTouchStartY - lastY);
                if (dxUp < 1.5) {
                    if (dyUp < 1.5) {
                    }
                }
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        return true;
    }

    @Override
    public void returnTheoerticalQuestionRecord(NullBean exists) {
        TiKuRecord tiKuRecord =  DBController.getInstance(this).getTiKuRecordByTime(endTime+"");
        tiKuRecord.setSynchronization("true");
        DBController.getInstance(this).updateTiKuRecord(tiKuRecord);
        if ("1".equals(KM)) {
            EventBus.getDefault().post(new EventBusBean(CustomeString.TK_RECORDS_ONE));
        } else {
            EventBus.getDefault().post(new EventBusBean(CustomeString.TK_RECORDS_FOUR));
        }
        finish();
        goResultActivity();
    }

    /**
     * Passes to PracticeResultActivity the distinct practised count from stored records, this
     * visit's practised and wrong id counts, the elapsed milliseconds and the list size, plus KM,
     * CX and the sequential flag under the same keys the intent used.
     */
    private void goResultActivity() {
        String userName = SharePreferencesUtils.getString(CustomeString.MOBILE);
        int practiceTotalNum = getPracticeTotalNum(userName);
        Bundle bundle = new Bundle();
        bundle.putInt("practiceTotalNum", practiceTotalNum);
        bundle.putInt("practiceNum", practicedQuestionIds.size());
        bundle.putLong("practiceTime", endTime - startTime);
        bundle.putInt("practiceErrorNum", incorrectQuestionIds.size());
        bundle.putInt("totalNum", wenMangTiKuList.size());
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        bundle.putBoolean(CustomeString.IS_SEQUENTIAL_PRACTICE, true);
        UiUtil.openActivity(KaoLaTiKuActivity.this, PracticeResultActivity.class, bundle);
    }

    /**
     * Stores the page to resume under userId and saveKey. The last question is saved as 0, so
     * reaching the end means the next visit starts from the beginning: with 100 questions index 99
     * is stored as 0, while index 42 stays 42.
     */
    private void saveLastPosition(int position) {
        if (position == wenMangTiKuList.size() - 1) {
            position = 0;
        }
        ExamPosition examPosition = new ExamPosition();
        examPosition.setUserId(userId);
        examPosition.setCode(saveKey);
        examPosition.setPosition(position);
        DBController.getInstance(this).insertOrReplaceExamPosition(examPosition);
    }

    private int getLastPosition() {
       // Reads the index saved by saveLastPosition for the same user id and key;
       // resumeToLastPosition uses it directly as a list index.
       return DBController.getInstance(this).getExamPositonByCode(userId,saveKey);
    }

    /**
     * Handles the fragment's confirm button. The current question's chosen letters are sorted and
     * judged against the answer, then the fragment receives the answer to show. Both sides go
     * through getSortString, so a choice "BA" matches an answer "AB".
     */
    private void dealButtonClicked() {
        String Answer = getSortString(wenMangTiKuList.get(currentAllPosition).getXzda());
        String correctAnswer = wenMangTiKuList.get(currentAllPosition).getAnswer();
        judgeError(Answer, correctAnswer, currentAllPosition);
        wenMangExamFragment.setData(correctAnswer);
    }

    //用户点击选项时的处理
    private void dealResult(int type, String result, int position) {
        // Stores the chosen letters on the question first; type 2 only records them, while any
        // other type is judged at once with the choice passed as given.
        String correctAnswer = wenMangTiKuList.get(position).getAnswer();
        wenMangTiKuList.get(position).setXzda(result);
        if (type != 2)
            judgeError(result, correctAnswer, position);
    }

    private void resumeToLastPosition() {
        // Jumps to the saved page and sets the collect button for that question; the saved index
        // has to fall inside the freshly loaded list.
        lastPosition = getLastPosition();
        mViewPager.setCurrentItem(lastPosition);
        if (!StringUtils.isEmpty(wenMangTiKuList.get(lastPosition).getQuestionId()+"")) {
            buttonCollectChange(wenMangTiKuList.get(lastPosition).getQuestionId());
        }
    }

    /**
     * A wrong choice marks an unanswered question "F", or turns a "T" into "F" and moves one from
     * the right count to the wrong count; a question already "F" keeps its counts. A right choice
     * works the other way round. Either way the growing *_count and id lists gain an entry.
     * Example: shown 5 right and 2 wrong, answering a "T" question wrongly shows 4 and 3.
     */
    private void judgeError(String xzdaExam, String answer, int position) {
        if (!xzdaExam.equals(getSortString(answer))) {
            if (wenMangTiKuList.get(position).getTureOrFalse().isEmpty()) {
                wenMangTiKuList.get(position).setTureOrFalse("F");
                error_num++;
                error_num_tv.setText(error_num + "");
            } else {
                if ("T".equals(wenMangTiKuList.get(position).getTureOrFalse())) {
                    error_num++;
                    error_num_tv.setText(error_num + "");
                    correct_num--;
                    correct_num_tv.setText(correct_num + "");
                    wenMangTiKuList.get(position).setTureOrFalse("F");
                }
            }
            error_num_count++;
            // 错题写入数据库
            String time = System.currentTimeMillis() + "";
            WenMangTiKuError wenMangTiKuError = tiKuToTiKuError(wenMangTiKuList.get(position), userId, 0 + "", time);
            DBController.getInstance(this).insertOrReplaceError(wenMangTiKuError, userId, KM, CX);
            incorrectQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
        } else {
            if (wenMangTiKuList.get(position).getTureOrFalse().isEmpty()) {
                correct_num++;
                correct_num_tv.setText(correct_num + "");
                wenMangTiKuList.get(position).setTureOrFalse("T");
            } else {
                if ("F".equals(wenMangTiKuList.get(position).getTureOrFalse())) {
                    error_num--;
                    error_num_tv.setText(error_num + "");
                    correct_num++;
                    correct_num_tv.setText(correct_num + "");
                    wenMangTiKuList.get(position).setTureOrFalse("T");
                }
            }
            correct_num_count++;
            correctQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            practicedQuestionIds.add(wenMangTiKuList.get(position).getQuestionId() + "");
            // Only a right answer with yesOrNoNext equal to "0" schedules the move; a wrong answer
            // stays on the page.
            try {
                if ("0".equals(yesOrNoNext) ) {
                    delay(position);
                }
            } catch (Exception e) {
            }
        }
        // Runs after every judgement, so each answer given on the last page shows the toast.
        if (wenMangTiKuList.size() - 1 == currentAllPosition) {
            Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Copies the question's fields into a new error row and adds the given user id, type and time;
     * the question object itself is not changed.
     */
    private WenMangTiKuError tiKuToTiKuError(WenMangTiKu wenMangTiKu, String userId, String tikuType, String time) {
        WenMangTiKuError wenMangTiKuError = new WenMangTiKuError();
        wenMangTiKuError.setUserId(userId);
        wenMangTiKuError.setTypeTiku(tikuType);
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
     * Builds a collect row the same way, except that Type_ is set from CX rather than from the
     * question; collect() uses only this row's question id and Type_ when inserting.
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

    private MyHandler handler;

    /**
     * Queues message 1 with the answered position after delaySendTime ms; MyHandler re-checks that
     * position before moving.
     */
    private void delay(int position) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = position;
        handler.sendMessageDelayed(msg, delaySendTime);
    }

    /**
     * Sorts the characters and returns Arrays.toString of them, so the result carries brackets and
     * separators: "BA" becomes "[A, B]" and "" becomes "[]". Choices and answers compare equal
     * only when both have been through this.
     */
    private String getSortString(String str) {
        char[] chars = str.toCharArray();
        Arrays.sort(chars);
        str = Arrays.toString(chars);
        return str;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // At offset 0 the shadow sits one full pager width to the right and moves left as the
        // offset grows: halfway across a 1080-wide pager it is at 1080 - 540 = 540.
        shadowView.setTranslationX(mViewPager.getWidth() - positionOffsetPixels);
        // The last-page toast needs two recorded callbacks for the current page; a callback for
        // any other page empties the record.
        if (lastPositionList.size() >= 2) {
            if (!isStart) {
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
        if (!isStart) {
            if (position == 0) {
                if (positionOffset == 0 && positionOffsetPixels == 0) {
                    Toast.makeText(this, "当前为第一题", Toast.LENGTH_SHORT).show();
                    isStart = true;
                }
            }
        }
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
        currentAllPosition = position;
        if (wenMangExamFragment != null && !wenMangExamFragment.isSelect())
            wenMangExamFragment.clearGroup();
        buttonCollectChange(wenMangTiKuList.get(position).getQuestionId());
        current_num_tv.setText((position + 1) + "/" + wenMangTiKuList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 is the idle scroll state; reaching it lets the first-page and last-page toasts show
        // again.
        if (state == 0)
            isStart = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            KaoLaTiKuActivity.this.setResult(201);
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
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TimingUtils.startTiming("2", this);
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
     * Toggles the current question's collected state. isCollect picks the direction, and the
     * database is checked again before each delete or insert. The first call of collect ever,
     * whether adding or removing, stores a preference flag and shows a one-time hint dialog.
     */
    private void collect() {
        boolean isFirstCollect = SharePreferencesUtils.getBoolean(this, "isFirstCollect", true);
        if (isFirstCollect) {
            SharePreferencesUtils.putBoolean(this, "isFirstCollect", false);
            showCollect();
        }
        Long questionId = wenMangTiKuList.get(currentAllPosition).getQuestionId();
        WenMangTiKuCollect wenMangTiKuCollect = tiKuToTiKuCollect(wenMangTiKuList.get(currentAllPosition));
        if (isCollect) {
            if (DBController.getInstance(this).isCollection(questionId)) {
                DBController.getInstance(this).deleteCollection(questionId);
                setButtonNoCollect();
            }
        } else {
            if (!DBController.getInstance(this).isCollection(questionId)) {
                DBController.getInstance(this).insertCollection(KM, wenMangTiKuCollect.getType_(),wenMangTiKuCollect.getQuestionId());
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
     * Reads the collected state from the database and sets the bottom-bar icon, text and isCollect
     * to match; page changes and the resume jump call it so the toggle acts on the page shown.
     */
    private void buttonCollectChange(Long questionId) {
        boolean isFind = DBController.getInstance(this).isCollection(questionId);
        if (isFind) {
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
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
        builder.create().show();
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String errorMsg) {

    }

    /**
     * Builds a fresh fragment per page from the shared list and forwards each fragment's option
     * and confirm callbacks to dealResult and dealButtonClicked. As a state adapter it can destroy
     * fragments off screen and rebuild them later through getItem.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter implements WenMangExamFragment.OnRadioButtonClicked,
            WenMangExamFragment.OnButtonClicked {
        private List<WenMangTiKu> wenMangTiKuList;

        public SectionsPagerAdapter(FragmentManager fm, List<WenMangTiKu> wenMangTiKuList) {
            super(fm);
            this.wenMangTiKuList = wenMangTiKuList;
        }

        @Override
        public WenMangExamFragment getItem(int position) {
            WenMangExamFragment wenMangExamItemFragment = new WenMangExamFragment(KM);
            wenMangExamItemFragment.setPosition(position);
            wenMangExamItemFragment.setIsShowJX(isShowJX);
            WenMangTiKu wenMangTiKu = wenMangTiKuList.get(position);
            List<String[]> ansList = new ArrayList<>();
            // Option type 0 puts only A and B in the answer array; any other type gets A to D, so
            // options E to H never reach the fragment here. The array is stored on the shared
            // question object.
            if (wenMangTiKu.getOptionType() == 0) {
                ansList.add(new String[]{"A", wenMangTiKu.getOptionA()});
                ansList.add(new String[]{"B", wenMangTiKu.getOptionB()});
            } else {
                ansList.add(new String[]{"A", wenMangTiKu.getOptionA()});
                ansList.add(new String[]{"B", wenMangTiKu.getOptionB()});
                ansList.add(new String[]{"C", wenMangTiKu.getOptionC()});
                ansList.add(new String[]{"D", wenMangTiKu.getOptionD()});
            }
            wenMangTiKu.setArray_Answer(ansList);
            wenMangExamItemFragment.setWenMangTiKu(wenMangTiKu);
            wenMangExamItemFragment.setOnRadioButtonClick(this);
            wenMangExamItemFragment.setOnButtonClicked(this);
            return wenMangExamItemFragment;
        }

        @Override
        public int getCount() {
            return wenMangTiKuList.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            wenMangExamFragment = ((WenMangExamFragment) object);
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

        @Override
        public Parcelable saveState() {
            // With the saved fragment states dropped, pages shown after a restore are built fresh
            // by getItem from the current list.
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null); // Never maintain any states from the parent class. Just null it out
            }
            return bundle;
        }
    }

    @Override
    public Loader<ArrayList<WenMangTiKu>> onCreateLoader(int id, Bundle args) {
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        return new ZuoTiAsyncTaskLoader(mActivity, mAcache, saveKey, KM, CX);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<WenMangTiKu>> loader, ArrayList<WenMangTiKu> data) {
        getLoaderManager().destroyLoader(1);
        wenMangTiKuList.clear();
        wenMangTiKuList.addAll(data);
        int total = wenMangTiKuList.size();
        // Shows 1/total until the saved page is restored; onPageSelected rewrites it if the pager
        // then moves to another page.
        current_num_tv.setText(1 + "/" + total);
        for (int i = 0; i < total; i++) {
            if (!wenMangTiKuList.get(i).getTureOrFalse().isEmpty()){
                if (wenMangTiKuList.get(i).getTureOrFalse().equals("T")) {
                    correct_num++;
                } else if (wenMangTiKuList.get(i).getTureOrFalse().equals("F")){
                    error_num++;
                }
            }
        }
        error_num_count = error_num;
        correct_num_count = correct_num;
        last_error_num = error_num_count;
        last_correct_num = correct_num_count;
        correct_num_tv.setText(correct_num + "");
        error_num_tv.setText(error_num + "");
        if (wenMangTiKuList.isEmpty()) {
            empty_view.setVisibility(View.GONE);
            return;
        }
        initSelectList();
        if (empty_view.isLoading()) {
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<WenMangTiKu>> loader) {
    }
}

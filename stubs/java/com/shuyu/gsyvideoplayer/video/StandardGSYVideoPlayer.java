// Stand-in for GSYVideoPlayer: video decoding is not available here; the player keeps the URL, title and play state it is given, shows them, and reports its steps to the VideoAllCallBack.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends RelativeLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private RelativeLayout mThumbContainer;
    private View mThumbImageView;
    private TextView mTitleTextView;
    private TextView mStateTextView;
    private TextView mBackButton;
    private TextView mFullscreenButton;
    private TextView mStartButton;
    private String mUrl;
    private String mTitle;
    private int mState = CURRENT_STATE_NORMAL;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;
    private boolean mIsTouchWiget = true;
    private boolean mLockLand;
    private boolean mNeedLockFull;
    private boolean mShowFullAnimation = true;
    private int mDismissControlTime = 2500;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    /**
     * The fullFlag argument is ignored here; in GSYVideoPlayer it marks the instance as a
     * full-screen window player.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout of extra views put over the player; 0 for none. */
    public int getLayoutId() {
        // This always returns 0 in this stub, so init inflates nothing over the player; the
        // library's standard player returns its own control layout.
        return 0;
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mThumbContainer = new RelativeLayout(context);
        addView(mThumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mStateTextView = text(context, "");
        LayoutParams state = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        state.addRule(CENTER_IN_PARENT);
        addView(mStateTextView, state);

        mBackButton = text(context, "返回");
        addView(mBackButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTitleTextView = text(context, "");
        LayoutParams title = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.addRule(CENTER_HORIZONTAL);
        addView(mTitleTextView, title);

        mStartButton = text(context, "播放");
        LayoutParams start = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        start.addRule(ALIGN_PARENT_BOTTOM);
        addView(mStartButton, start);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (mState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            }
        });
        mFullscreenButton = text(context, "全屏");
        LayoutParams full = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        full.addRule(ALIGN_PARENT_BOTTOM);
        full.addRule(ALIGN_PARENT_END);
        addView(mFullscreenButton, full);

        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        showState();
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void showState() {
        String state;
        if (mState == CURRENT_STATE_PLAYING) {
            state = "播放中";
        } else if (mState == CURRENT_STATE_PAUSE) {
            state = "已暂停";
        } else {
            state = "未播放";
        }
        mStateTextView.setText(mUrl == null ? state : state + "\n" + mUrl);
        mStartButton.setText(mState == CURRENT_STATE_PLAYING ? "暂停" : "播放");
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        mState = CURRENT_STATE_NORMAL;
        showState();
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getCurrentState() {
        return mState;
    }

    /** Plays the URL set up: the state becomes playing and onPrepared follows on the main thread. */
    public void startPlayLogic() {
        mState = CURRENT_STATE_PLAYING;
        showState();
        GSYVideoManager.onPlayerStarted(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mVideoAllCallBack != null && mState == CURRENT_STATE_PLAYING) {
                    mVideoAllCallBack.onPrepared(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
    }

    public void onVideoPause() {
        if (mState == CURRENT_STATE_PLAYING) {
            mState = CURRENT_STATE_PAUSE;
            showState();
        }
    }

    public void onVideoResume() {
        if (mState == CURRENT_STATE_PAUSE) {
            mState = CURRENT_STATE_PLAYING;
            showState();
        }
    }

    public void release() {
        mState = CURRENT_STATE_NORMAL;
        showState();
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        mThumbImageView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public GSYRenderView getRenderProxy() {
        return new GSYRenderView(this);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    /**
     * This value is stored but never read in this stub, and neither are the lock listener or the
     * lock, landscape, animation and dismiss-time settings below. In GSYVideoPlayer they change
     * how touch, locking and full screen behave.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    /** Marks the player full screen; GSYVideoManager.backFromWindowFull leaves it. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This returns this same view and adds no window, unlike GSYVideoPlayer, which builds a
        // new full-screen player in the activity's content view and returns that one.
        GSYVideoManager.onFullscreenChanged(this, true);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
        return this;
    }

    public void quitWindowFullscreen() {
        GSYVideoManager.onFullscreenChanged(this, false);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /**
     * This is empty in this stub; the library's version enters or leaves full screen as the
     * orientation changes.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }
}

/*
 * Shows a placeholder that switches between loading, error, empty and deleted states. setErrorType
 * records the state in mErrorType and sets the spinner, the back button and the message. Both
 * click listeners read mErrorType when a click arrives to decide whether to pass it on. The
 * constructor inflates the layout into this view and starts in the loading state, and isLoading
 * also checks the view's own visibility.
 */
package com.talmetor.jky.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talmetor.jky.R;

/**
 * 空页面：加载中、网络错误、没有数据等状态。
 * 网络错误等状态下点击整个布局回调 setOnLayoutClickListener 设置的监听；
 * 内容不存在（9）时点击"返回"回调 onEmptyClickListener。
 */
public class EmptyLayout extends LinearLayout {

    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1;
    /**
     * 加载中
     */
    public static final int NETWORK_LOADING = 2;
    /**
     * 没有数据
     */
    public static final int NODATA = 3;
    /**
     * 没有错题
     */
    public static final int NO_ERROR_QUESTION = 7;
    /**
     * 没有收藏
     */
    public static final int NO_COLLECTION = 8;
    /**
     * 内容不存在或已删除
     */
    public static final int CONTENT_DELETED = 9;

    /**
     * Callback for the button, which is visible only in the deleted state.
     */
    public interface onEmptyClickListener {
        void onEmptyClick(View v);
    }

    private ProgressBar mProgress;
    private TextView mTvMessage;
    private TextView mTvButton;
    /**
     * Read by both click handlers and by isLoading; only setErrorType changes it.
     */
    private int mErrorType = NETWORK_LOADING;
    private OnClickListener mLayoutClickListener;
    private onEmptyClickListener mEmptyClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflating with attachToRoot set to true makes the layout's children children of this
        // LinearLayout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_empty_layout, this, true);
        mProgress = (ProgressBar) findViewById(R.id.pb_empty_loading);
        mTvMessage = (TextView) findViewById(R.id.tv_empty_message);
        mTvButton = (TextView) findViewById(R.id.tv_empty_button);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the whole area are ignored while loading and in the deleted state, where
                // the button handles the action. Every other state, including values with no
                // constant, passes the tap to the layout listener.
                if (mErrorType != NETWORK_LOADING && mErrorType != CONTENT_DELETED && mLayoutClickListener != null) {
                    mLayoutClickListener.onClick(v);
                }
            }
        });
        mTvButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmptyClickListener != null) {
                    mEmptyClickListener.onEmptyClick(v);
                }
            }
        });
        setErrorType(NETWORK_LOADING);
    }

    public void setErrorType(int type) {
        mErrorType = type;
        // The spinner shows only for loading and the button only for deleted; every other type
        // hides both.
        mProgress.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        mTvButton.setVisibility(type == CONTENT_DELETED ? VISIBLE : GONE);
        switch (type) {
            case NETWORK_ERROR:
                mTvMessage.setText("网络连接失败，点击屏幕重试");
                break;
            case NETWORK_LOADING:
                mTvMessage.setText("加载中...");
                break;
            case NO_ERROR_QUESTION:
                mTvMessage.setText("暂无错题");
                break;
            case NO_COLLECTION:
                mTvMessage.setText("暂无收藏");
                break;
            case CONTENT_DELETED:
                mTvMessage.setText("内容不存在或已被删除");
                break;
            // NODATA and any value without its own case, such as 4 to 6, show the no-data text.
            default:
                mTvMessage.setText("暂无数据");
                break;
        }
    }

    /**
     * 正在显示加载中（加载完成后页面把本控件隐藏，就不再算加载中）
     */
    public boolean isLoading() {
        // True only in the loading state while the view is visible; a hidden layout that still
        // holds NETWORK_LOADING returns false.
        return mErrorType == NETWORK_LOADING && getVisibility() == VISIBLE;
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public void setLayoutBackground(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        mLayoutClickListener = listener;
    }

    public void setOnEmptyClickListener(onEmptyClickListener listener) {
        mEmptyClickListener = listener;
    }
}

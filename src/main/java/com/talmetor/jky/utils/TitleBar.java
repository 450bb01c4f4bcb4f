/*
 * Wraps the title bar views found under root_title_view in an Activity and gives chainable setters
 * for the left, middle and right slots. The constructor looks up each child once, shows the back
 * icon and wires it to finish the Activity with a back animation. Listener setters attach only
 * when their target view is visible at call time, so the matching text or icon setter must run
 * first.
 */
package com.talmetor.jky.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmetor.jky.R;

public class TitleBar {

    private View titleView;
    private View bottomLine;
    private LinearLayout llTitleBar;
    private RelativeLayout rlTitleBar;
    private TextView tvSearchMiddle;
    private TextView tvTitleMiddle;
    private TextView tvTitleRight;
    private ImageView ivLeftIcon;
    private ImageView ivRightico;
    private final RelativeLayout rlTitleback;
    private final TextView tvTitleLeft;
    private final ImageView ivRedDot;

    /**
     * Views are looked up inside titleView, so the Activity's layout must already contain
     * root_title_view with these ids.
     */
    public TitleBar(final Activity mActivity) {

        titleView = mActivity.findViewById(R.id.root_title_view);
        rlTitleback = titleView.findViewById(R.id.rl_titleback);
        tvTitleRight = titleView.findViewById(R.id.tv_right_titlebar);
        ivLeftIcon = titleView.findViewById(R.id.iv_title_back_titlebar);
        ivRightico = titleView.findViewById(R.id.iv_right_titlebar);
        tvTitleLeft = titleView.findViewById(R.id.tv_location_titlebar);
        tvTitleMiddle = titleView.findViewById(R.id.tv_title_titlebar);
        ivRedDot = titleView.findViewById(R.id.iv_red_dot_titlebar);
        tvSearchMiddle = titleView.findViewById(R.id.tv_search_middle);
        llTitleBar = titleView.findViewById(R.id.ll_title_bar);
        rlTitleBar = titleView.findViewById(R.id.rl_title_bar);
        // The icon is shown before the listener is registered because setLeftIcoListening skips
        // registration while the icon is hidden.
        setLeftIco(R.mipmap.back_icon);
        setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.enter_back, R.anim.exit_back);
            }
        });
    }

    /**
     * 设置左边文字
     */
    public TitleBar setTitleLeft(String leftText) {
        // Text and icon share the left slot. Non-empty text hides the icon, while null or empty
        // text hides the text and shows the icon again.
        if (!TextUtils.isEmpty(leftText)) {
            ivLeftIcon.setVisibility(View.GONE);
            tvTitleLeft.setVisibility(View.VISIBLE);
            tvTitleLeft.setText(leftText);
        } else {
            tvTitleLeft.setVisibility(View.GONE);
            ivLeftIcon.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Any positive count shows the red dot; zero or a negative count hides it.
     */
    public TitleBar setTitleLeftIv(int count) {
        if (count > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置中间标题
     */
    public TitleBar setTitleText(String title) {
        // A null or empty title hides the middle text instead of showing a blank.
        if (!TextUtils.isEmpty(title)) {
            tvTitleMiddle.setVisibility(View.VISIBLE);
            tvTitleMiddle.setText(title);
        } else {
            tvTitleMiddle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 用于需要获取TextView实例作为参数的场景
     */
    public TextView getMiddleTitleView() {
        return tvTitleMiddle;
    }

    //获取根布局
    public LinearLayout getLLRoot() {
        return this.llTitleBar;
    }

    /**
     * 设置中间搜索
     */
    public TitleBar setTitleSearch() {
        // Toggles rather than sets, so calling it twice puts the search view back in its earlier
        // state.
        tvSearchMiddle.setVisibility(tvSearchMiddle.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置白色字体
     */
    public TitleBar setTitleTextColor() {
        tvTitleMiddle.setTextColor(Color.WHITE);
        return this;
    }

    /**
     * 设置右边文字
     */
    public TitleBar setTitleRight(String titleRightText) {
        // Non-empty text replaces the right icon; null or empty text leaves both views as they
        // were.
        if (!TextUtils.isEmpty(titleRightText)) {
            tvTitleRight.setVisibility(View.VISIBLE);
            ivRightico.setVisibility(View.GONE);
            tvTitleRight.setText(titleRightText);
        }
        return this;
    }

    /**
     * 用于需要获取TextView实例作为参数的场景
     */
    public TextView getTitleRightView() {
        if (tvTitleRight == null) return null;
        return tvTitleRight;
    }

    /**
     * 设置左边图标
     */
    public TitleBar setLeftIco(int resId) {
        // A resId of 0 or below hides the icon, and setImageResource still runs with that id.
        ivLeftIcon.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivLeftIcon.setImageResource(resId);

        return this;
    }

    /**
     * 设置右边图标
     */
    public TitleBar setRightIco(int resId) {
        ivRightico.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivRightico.setImageResource(resId);
        return this;
    }

    /**
     * 设置右边图标
     */
    public TitleBar setRightIconBgDr(int resId) {
        // Same effect as setRightIco.
        ivRightico.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivRightico.setImageResource(resId);
        return this;

    }

    /**
     * 设置左边文字监听
     */
    public TitleBar setLeftTextListening(View.OnClickListener listener) {
        // Registers only while the left text is visible, so call setTitleLeft with non-empty text
        // first.
        if (tvTitleLeft.getVisibility() == View.VISIBLE) {
            tvTitleLeft.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置左边图标监听
     */
    public TitleBar setLeftIcoListening(View.OnClickListener listener) {
        if (ivLeftIcon.getVisibility() == View.VISIBLE) {
            // The listener goes on the rl_titleback container, not on the icon view, and only
            // while the icon is visible.
            rlTitleback.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置右边图标监听
     */
    public TitleBar setRightIcoListening(View.OnClickListener listener) {
        // Ignored while the right icon is hidden, for example after setTitleRight was called with
        // text.
        if (ivRightico.getVisibility() == View.VISIBLE) {
            ivRightico.setOnClickListener(listener);
        }
        return this;
    }

    public void setRightIconGone() {
        if (ivRightico.getVisibility() == View.VISIBLE) {
            ivRightico.setVisibility(View.GONE);
        }
    }

    public void setLiftIconInvisible() {
        // INVISIBLE hides the icon but keeps its space in the layout, unlike GONE.
        if (ivLeftIcon.getVisibility() == View.VISIBLE) {
            ivLeftIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置右边文字监听
     */
    public TitleBar setRightTexTListening(View.OnClickListener listener) {
        // Needs setTitleRight with non-empty text first; otherwise the listener is not attached.
        if (tvTitleRight.getVisibility() == View.VISIBLE) {
            tvTitleRight.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置搜索监听
     */
    public TitleBar setSearchListenting(View.OnClickListener listener) {
        // Attaches only while the search view is visible, so call setTitleSearch first when the
        // view starts hidden.
        if (tvSearchMiddle.getVisibility() == View.VISIBLE) {
            tvSearchMiddle.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置titleBar 背景颜色
     */
    public TitleBar setTitleBarBackGround(int resColor) {
        // Takes a color value, not a resource id, because it goes straight to setBackgroundColor.
        titleView.setBackgroundColor(resColor);
        return this;
    }

    /**
     * 获取titleBar的高度
     */
    public int getTitleBarHeight() {
        // getHeight is 0 until the view has been measured and laid out, so calls made before
        // layout get 0.
        if (llTitleBar == null) return 0;
        return llTitleBar.getHeight();
    }

    public RelativeLayout getRlTitleBar() {
        return rlTitleBar;
    }
}

/*
 * Wraps the title bar views found under root_title_view in an Activity's layout and offers chained
 * setters for their text, icons, visibility, colors and click handlers. The constructor looks up
 * every child view once and keeps it, so every later call acts on those same views. Each listener
 * setter except the right-text one attaches only if its target is visible at call time, so an icon
 * or the search box must be shown before its handler is set. The default back handler finishes the
 * Activity with the enter_back and exit_back transition.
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

public class TitleBarV4 {
    private RelativeLayout rlTitleBar;
    private LinearLayout llTitleBar;
    private TextView tvTitleRight;
    private TextView tvSearchMiddle;
    private ImageView ivLeftIcon;
    private ImageView ivRightico;
    private View titleView;
    private TextView tvTitleMiddle;
    private View bottomLine;
    private final RelativeLayout rlTitleback;

    /**
     * Requires the Activity's content to contain root_title_view; otherwise titleView is null and
     * the first child lookup throws a NullPointerException. The back handler goes on the
     * rl_titleback container, not on the icon, and only if the left icon is already visible in the
     * inflated layout.
     */
    public TitleBarV4(final Activity mActivity) {
        titleView = mActivity.findViewById(R.id.root_title_view);
        tvTitleMiddle = (TextView) titleView.findViewById(R.id.tv_title_titlebar);

        rlTitleback = (RelativeLayout) titleView.findViewById(R.id.rl_titleback);
        tvTitleRight = (TextView) titleView.findViewById(R.id.tv_right_have_pic);
        ivLeftIcon = (ImageView) titleView.findViewById(R.id.iv_title_back_titlebar);
        ivRightico = (ImageView) titleView.findViewById(R.id.iv_right_titlebar);
        tvSearchMiddle = (TextView) titleView.findViewById(R.id.tv_search_middle);
        llTitleBar = (LinearLayout) titleView.findViewById(R.id.ll_title_bar);
        rlTitleBar = (RelativeLayout) titleView.findViewById(R.id.rl_title_bar);
        setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.enter_back, R.anim.exit_back);
            }
        });
    }

    /**
     * Empty or null text hides the middle title with GONE, so it takes no space; any other text
     * shows it.
     */
    public TitleBarV4 setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            tvTitleMiddle.setVisibility(View.VISIBLE);
            tvTitleMiddle.setText(titleText);
        } else {
            tvTitleMiddle.setVisibility(View.GONE);
        }
        return this;
    }

    public TextView getMiddleTitleView() {
        return tvTitleMiddle;
    }

    public LinearLayout getLLRoot() {
        return llTitleBar;
    }


    /**
     * Toggles the search box: GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes GONE, so
     * two calls in a row from GONE end at GONE again.
     */
    public TitleBarV4 setTitleSearch() {
        tvSearchMiddle.setVisibility(tvSearchMiddle.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBarV4 setTitleTextColor() {
        tvTitleMiddle.setTextColor(Color.WHITE);
        return this;
    }

    /**
     * Right-side text and the right icon share one slot, so showing the text hides the icon; empty
     * text leaves both unchanged.
     */
    public TitleBarV4 setTitleRight(String rightTitleText) {
        if (!TextUtils.isEmpty(rightTitleText)) {
            tvTitleRight.setVisibility(View.VISIBLE);
            ivRightico.setVisibility(View.GONE);
            tvTitleRight.setText(rightTitleText);
        }
        return this;
    }


    public TextView getTitleRightView() {
        if (tvTitleRight == null) return null;
        return tvTitleRight;
    }

    /**
     * A positive resource id shows the icon; zero or a negative id hides it with GONE, which also
     * makes later setLeftIcoListening calls do nothing.
     */
    public TitleBarV4 setLeftIco(int resId) {
        ivLeftIcon.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivLeftIcon.setImageResource(resId);
        return this;
    }

    public TitleBarV4 setRightIco(int resId) {
        ivRightico.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivRightico.setImageResource(resId);
        return this;
    }

    public TitleBarV4 setRightIconBgDr(int resId) {
        ivRightico.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivRightico.setImageResource(resId);
        return this;
    }

    /**
     * Binds to the rl_titleback container so the whole back area is clickable, but only while the
     * left icon is VISIBLE; a GONE or INVISIBLE icon leaves the previous listener in place.
     */
    public TitleBarV4 setLeftIcoListening(View.OnClickListener listener) {
        if (ivLeftIcon.getVisibility() == View.VISIBLE) {
            rlTitleback.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBarV4 setRightIcoListening(View.OnClickListener listener) {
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
        if (ivLeftIcon.getVisibility() == View.VISIBLE) {
            ivLeftIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike the other listener setters, this forces the right text visible first, so the handler
     * always attaches even when no text has been set.
     */
    public TitleBarV4 setRightTexTListening(View.OnClickListener listener) {
        tvTitleRight.setVisibility(View.VISIBLE);

        tvTitleRight.setOnClickListener(listener);
        return this;
    }

    public TitleBarV4 setSearchListenting(View.OnClickListener listener) {
        if (tvSearchMiddle.getVisibility() == View.VISIBLE) {
            tvSearchMiddle.setOnClickListener(listener);
        }
        return this;
    }


    public TitleBarV4 setTitleBarBackGround(int color) {
        titleView.setBackgroundColor(color);
        return this;
    }



    /**
     * Returns 0 until the bar has been laid out, because getHeight is 0 before the first layout
     * pass; read it from a post or layout callback to get a real value.
     */
    public int getTitleBarHeight() {
        if (llTitleBar == null) return 0;
        return llTitleBar.getHeight();
    }

    public RelativeLayout getRlTitleBar() {
        return rlTitleBar;
    }
}

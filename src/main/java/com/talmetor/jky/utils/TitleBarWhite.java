/*
 * Wraps the title bar views under root_title_view in an Activity's layout and offers chained
 * setters for the middle title, a left text or back icon, a red dot, right text or icon, a search
 * box and background colors. All views are looked up once in the constructor and reused by every
 * call. Most listener setters attach only while their target view is visible, so the visibility
 * setters must run first. The left text and left icon take turns in one slot, switched by
 * setTitleLeft.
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

public class TitleBarWhite {
    private RelativeLayout rlTitleBar;
    private LinearLayout llTitleBar;

    private TextView tvTitleRight;
    private TextView tvSearchMiddle;
    private ImageView ivLeftIcon;
    private ImageView ivRightico;
    private View titleView;
    private TextView tvTitleMiddle;
    private View bottomLine;
    private final TextView tvTitleLeft;
    private final ImageView ivRedDot;

    /**
     * Setting the finish_black icon before attaching the listener makes the icon visible, so the
     * handler that finishes the Activity with the back transition is bound to it here.
     */
    public TitleBarWhite(final Activity mActivity) {
        titleView = mActivity.findViewById(R.id.root_title_view);
        tvTitleRight = (TextView) titleView.findViewById(R.id.tv_right_titlebar);
        ivLeftIcon = (ImageView) titleView.findViewById(R.id.iv_title_back_titlebar);
        ivRightico = (ImageView) titleView.findViewById(R.id.iv_right_titlebar);
        tvTitleLeft = (TextView) titleView.findViewById(R.id.tv_location_titlebar);
        tvTitleMiddle = (TextView) titleView.findViewById(R.id.tv_title_titlebar);
        ivRedDot = (ImageView) titleView.findViewById(R.id.iv_red_dot_titlebar);
        tvSearchMiddle = (TextView) titleView.findViewById(R.id.tv_search_middle);
        llTitleBar = (LinearLayout) titleView.findViewById(R.id.ll_title_bar);
        rlTitleBar = (RelativeLayout) titleView.findViewById(R.id.rl_title_bar);

        setLeftIco(R.mipmap.finish_black);
        setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.enter_back, R.anim.exit_back);
            }
        });
    }
    /**
     * Non-empty text hides the back icon and shows the text; empty or null text does the reverse.
     * While the text is shown the icon's back handler cannot be clicked, until the icon is shown
     * again.
     */
    public TitleBarWhite setTitleLeft(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            ivLeftIcon.setVisibility(View.GONE);
            tvTitleLeft.setVisibility(View.VISIBLE);
            tvTitleLeft.setText(titleText);
        } else {
            tvTitleLeft.setVisibility(View.GONE);
            ivLeftIcon.setVisibility(View.VISIBLE);
        }
        return this;
    }
    /**
     * Only the sign of num matters: 3 shows the red dot, while 0 or -1 hides it; the number itself
     * is never displayed.
     */
    public TitleBarWhite setTitleLeftIv(int num) {
        if (num > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
        return this;
    }

    public TitleBarWhite setTitleText(String titleText) {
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
     * Toggles the search box: GONE becomes VISIBLE, and VISIBLE or INVISIBLE becomes GONE.
     */
    public TitleBarWhite setTitleSearch() {
        tvSearchMiddle.setVisibility(tvSearchMiddle.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBarWhite setTitleTextColor() {
        tvTitleMiddle.setTextColor(Color.WHITE);
        return this;
    }

    /**
     * Showing right text hides the right icon that shares its slot; empty text changes nothing.
     */
    public TitleBarWhite setTitleRight(String rightTitleText) {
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
     * A positive resource id shows the icon and zero or a negative id hides it with GONE, after
     * which setLeftIcoListening is ignored.
     */
    public TitleBarWhite setLeftIco(int resId) {
        ivLeftIcon.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivLeftIcon.setImageResource(resId);
        return this;
    }

    public TitleBarWhite setRightIco(int resId) {
        ivRightico.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivRightico.setImageResource(resId);
        return this;
    }

    public TitleBarWhite setRightIconBgDr(int resId) {
        ivRightico.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivRightico.setImageResource(resId);
        return this;
    }

    /**
     * Attaches only while the left text is visible, so setTitleLeft with non-empty text must come
     * first; otherwise the call does nothing.
     */
    public TitleBarWhite setLeftTextListening(View.OnClickListener listener) {
        if (tvTitleLeft.getVisibility() == View.VISIBLE) {
            tvTitleLeft.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Binds directly to the icon view, not to a surrounding container, and only while the icon is
     * VISIBLE.
     */
    public TitleBarWhite setLeftIcoListening(View.OnClickListener listener) {
        if (ivLeftIcon.getVisibility() == View.VISIBLE) {
            ivLeftIcon.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBarWhite setRightIcoListening(View.OnClickListener listener) {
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
     * Attaches only if the right text is already visible, so setTitleRight with non-empty text has
     * to be called before this.
     */
    public TitleBarWhite setRightTexTListening(View.OnClickListener listener) {
        if (tvTitleRight.getVisibility() == View.VISIBLE) {
            tvTitleRight.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBarWhite setSearchListenting(View.OnClickListener listener) {
        if (tvSearchMiddle.getVisibility() == View.VISIBLE) {
            tvSearchMiddle.setOnClickListener(listener);
        }
        return this;
    }


    /**
     * Colors the whole root_title_view, including any area that ll_title_bar does not cover.
     */
    public TitleBarWhite setTitleBarBackGround(int color) {
        titleView.setBackgroundColor(color);
        return this;
    }

    /**
     * Colors only the inner ll_title_bar; as a child it draws over the root's background wherever
     * it covers it.
     */
    public TitleBarWhite setRootBarBackGround(int color) {
        llTitleBar.setBackgroundColor(color);
        return this;
    }

    /**
     * Returns 0 if ll_title_bar was not found or has not been laid out yet, since getHeight stays
     * 0 until the first layout pass.
     */
    public int getTitleBarHeight() {
        if (llTitleBar == null) return 0;
        return llTitleBar.getHeight();
    }

    public RelativeLayout getRlTitleBar() {
        return rlTitleBar;
    }
}

/*
 * Title bar helper like TitleBar that adds a message-notification button with a red dot and a
 * settings button. The back handler finishes the Activity with a back animation. setShowPush
 * reveals the notification button and sends taps either to login or to the message list, depending
 * on whether a token is stored. Three of the five listener setters attach only to visible views,
 * while setSettingListening and setRightTexTListening make their view visible themselves.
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

import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.MessageListActivity;

public class TitleBarQuestions {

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
    private final RelativeLayout rlTitlePush;//消息通知
    private final RelativeLayout rlTitleSetting;//设置按钮
    private final TextView tvTitlesetting;
    private final ImageView ivRedDot;//消息通知红点
    /**
     * Kept so the click handlers can open activities from, and finish, this page.
     */
    private Activity mActivity;

    public TitleBarQuestions(Activity mActivity) {
        this.mActivity = mActivity;
        // Unlike TitleBar, the children are found with mActivity.findViewById, so the ids are
        // searched across the whole Activity layout. The right text uses tv_right_have_pic and the
        // red dot uses iv_red_dot.
        titleView = this.mActivity.findViewById(R.id.root_title_view);

        tvTitleMiddle = this.mActivity.findViewById(R.id.tv_title_titlebar);
        rlTitleback = this.mActivity.findViewById(R.id.rl_titleback);
        tvTitleRight = this.mActivity.findViewById(R.id.tv_right_have_pic);
        ivLeftIcon = this.mActivity.findViewById(R.id.iv_title_back_titlebar);
        ivRightico = this.mActivity.findViewById(R.id.iv_right_titlebar);
        rlTitlePush = this.mActivity.findViewById(R.id.rl_title_push);//消息通知
        ivRedDot = this.mActivity.findViewById(R.id.iv_red_dot);//消息通知
        rlTitleSetting = this.mActivity.findViewById(R.id.rl_title_setting);//设置
        tvTitlesetting = this.mActivity.findViewById(R.id.tv_title_setting);//设置
        tvSearchMiddle = this.mActivity.findViewById(R.id.tv_search_middle);
        llTitleBar = this.mActivity.findViewById(R.id.ll_title_bar);
        rlTitleBar = this.mActivity.findViewById(R.id.rl_title_bar);

        // No setLeftIco call comes before this, so the back listener is attached only if the
        // layout already shows iv_title_back_titlebar.
        setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TitleBarQuestions.this.mActivity.finish();
                TitleBarQuestions.this.mActivity.overridePendingTransition(R.anim.enter_back, R.anim.exit_back);
            }
        });
    }


    /**
     * 设置中间标题
     */
    public TitleBarQuestions setTitleText(String title) {
        // A null or empty title hides the middle text.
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
    public TitleBarQuestions setTitleSearch() {
        // Toggles between GONE and VISIBLE, so two calls cancel out.
        tvSearchMiddle.setVisibility(tvSearchMiddle.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置设置按钮文字
     */
    public TitleBarQuestions setSettingTitleText(String text) {
        // Sets only the text and leaves visibility unchanged; setSettingListening is the member
        // that shows the setting container.
        tvTitlesetting.setText(text);
        return this;
    }

    /**
     * 获取设置按钮文字
     */
    public String getSettingText() {
        return tvTitlesetting.getText().toString();

    }

    /**
     * 设置白色字体
     */
    public TitleBarQuestions setTitleTextColor() {
        tvTitleMiddle.setTextColor(Color.WHITE);
        return this;
    }

    /**
     * 设置右边文字
     */
    public TitleBarQuestions setTitleRight(String titleRightText) {
        // Non-empty text hides the right icon; null or empty text leaves both unchanged.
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
    public TitleBarQuestions setLeftIco(int resId) {
        // A resId of 0 or below hides the icon.
        ivLeftIcon.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivLeftIcon.setImageResource(resId);

        return this;
    }

    /**
     * 设置右边图标
     */
    public TitleBarQuestions setRightIco(int resId) {
        ivRightico.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivRightico.setImageResource(resId);
        return this;
    }

    /**
     * 设置右边图标
     */
    public TitleBarQuestions setRightIconBgDr(int resId) {
        ivRightico.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivRightico.setImageResource(resId);
        return this;
    }

    /**
     * 设置设置监听
     */
    public TitleBarQuestions setSettingListening(View.OnClickListener listener) {
        // Shows the setting container before binding, so unlike the icon setters it has no
        // visibility precondition.
        rlTitleSetting.setVisibility(View.VISIBLE);
        rlTitleSetting.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置左边图标监听
     */
    public TitleBarQuestions setLeftIcoListening(View.OnClickListener listener) {
        // Binds to the rl_titleback container only while the left icon is visible.
        if (ivLeftIcon.getVisibility() == View.VISIBLE) {
            rlTitleback.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置右边图标监听
     */
    public TitleBarQuestions setRightIcoListening(View.OnClickListener listener) {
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
        if (ivLeftIcon.getVisibility() == View.VISIBLE) {
            ivLeftIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置右边文字监听
     */
    public TitleBarQuestions setRightTexTListening(View.OnClickListener listener) {
        // Unlike TitleBar's version, this forces the right text visible and always binds, even
        // when no text has been set.
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置搜索监听
     */
    public TitleBarQuestions setSearchListenting(View.OnClickListener listener) {
        // Binds only while the search view is visible, so call setTitleSearch first when it starts
        // hidden.
        if (tvSearchMiddle.getVisibility() == View.VISIBLE) {
            tvSearchMiddle.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置titleBar 背景颜色
     */
    public TitleBarQuestions setTitleBarBackGround(int resColor) {
        // Takes a color value, not a resource id.
        titleView.setBackgroundColor(resColor);
        return this;
    }

    /**
     * 获取titleBar的高度
     */
    public int getTitleBarHeight() {
        // Returns 0 before the bar has been laid out.
        if (llTitleBar == null) return 0;
        return llTitleBar.getHeight();
    }

    public RelativeLayout getRlTitleBar() {
        return rlTitleBar;
    }


    public TitleBarQuestions setShowPush() {
        // The button is shown as soon as this is called; a tap is dropped when FastClickUtils
        // reports a fast repeat.
        rlTitlePush.setVisibility(View.VISIBLE);
        rlTitlePush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                // With no stored token the user is sent to LoginActivity; otherwise the red dot is
                // cleared before MessageListActivity opens.
                if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(mActivity, LoginActivity.class);
                } else {
                    updataPush(0);
                    UiUtil.openActivity(mActivity, MessageListActivity.class);
                }
            }
        });
        return this;
    }

    public TextView getTvTitlesetting() {
        return tvTitlesetting;
    }

    public RelativeLayout getRlTitleSetting() {
        return rlTitleSetting;
    }

    //更新消息红点
    public void updataPush(int unreeadCount) {
        // Returns without change when iv_red_dot is not in the layout. A positive count shows the
        // dot; zero or a negative count hides it.
        if (ivRedDot == null) return;
        if (unreeadCount > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }
}

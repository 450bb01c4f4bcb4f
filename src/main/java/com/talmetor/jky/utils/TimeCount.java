/*
 * Count-down timer for a verification-code button: on each tick it disables the button and shows
 * the seconds left. When time runs out it restores the button as a clickable retry button.
 */
package com.talmetor.jky.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.talmetor.jky.R;

/**
 * 验证码倒计时
 */
public class TimeCount extends CountDownTimer {
    /**
     * Must be set through setBtnGetCode before start(), because onTick and onFinish use it without
     * a null check.
     */
    private TextView btnGetCode;

    public void setBtnGetCode(TextView btnGetCode) {
        this.btnGetCode = btnGetCode;
    }

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btnGetCode.setClickable(false);
        btnGetCode.setTextColor(ResourceUtils.getColor(R.color.color_828282));
        btnGetCode.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_fafafa, ConvertUtils.dp2px(13), 0, 0));
        // Seconds are truncated, so 59,600 ms left shows as 59.
        btnGetCode.setText((millisUntilFinished / 1000) + "s后重发");
    }

    @Override
    public void onFinish() {
        btnGetCode.setText("重新获取");
        btnGetCode.setClickable(true);
        btnGetCode.setTextColor(ResourceUtils.getColor(R.color.color_6b6b6b));
        btnGetCode.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_f2f2f2, ConvertUtils.dp2px(13), 0, 0));
    }
}

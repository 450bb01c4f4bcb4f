/*
 * Edit text that draws its own right-aligned hint. init saves the hint, clears the built-in one
 * and prepares a right-aligned paint. While the field is empty and a hint was saved, onDraw paints
 * that hint at the right padding edge, vertically centered, in the color the hint color list gives
 * for the current state.
 */
package com.talmetor.jky.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.talmetor.jky.R;

/**
 * 解决hint和文本的水平方向都居右的问题。
 */

public class RightEditText extends AppCompatEditText {
    private Paint mPaint;
    private CharSequence mHint;
    private int mHintTextColor;

    public RightEditText(Context context) {
        this(context, null);
    }

    public RightEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public RightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //获取提示文本
        mHint = this.getHint();
        //隐藏提示文本
        this.setHint("");
        //绘制hint的画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // The size is copied once, so the hint matches the text size set during construction, XML
        // included.
        mPaint.setTextSize(this.getTextSize());
        mPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(mHint) && TextUtils.isEmpty(getText())) {
            canvas.save();
            // hint颜色随状态变化
            ColorStateList hintTextColors = getHintTextColors();
            if (hintTextColors != null) {
                int color = hintTextColors.getColorForState(getDrawableState(), 0);
                if (color != mHintTextColor) {
                    mHintTextColor = color;
                    mPaint.setColor(color);
                }
            }
            // 绘制hint
            Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
            // Centers the text box vertically: with height 100, top -30 and bottom 8, (100 - 8 -
            // 30) / 2 = 31 is the box's top, and subtracting top gives a baseline of 61.
            int baseline = (getHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
            // Adding getScrollX keeps the hint against the visible right edge while the content is
            // scrolled.
            canvas.drawText(mHint, 0, mHint.length(), getWidth() - getPaddingRight() + getScrollX(), baseline, mPaint);
            canvas.restore();
        }
    }
}

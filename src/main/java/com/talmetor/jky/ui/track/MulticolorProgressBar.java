/*
 * Draws a horizontal bar made of adjacent coloured segments, one for each "flag,length" string in
 * a list, with each segment's width proportional to its length over a total. setMaxProgress
 * supplies both the list and the total, taken as the length of an answer string, and it must be
 * called before the first draw because onDraw walks the list. When that total is zero, onDraw
 * replaces it with the view width, so the lengths are then read as pixels.
 */
package com.talmetor.jky.ui.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class MulticolorProgressBar extends View {

    private float maxProgress = 100;
    private ArrayList<String> result;
    private Paint backgroundPaint;

    public MulticolorProgressBar(Context context) {
        super(context);
        init();
    }

    public MulticolorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MulticolorProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Stores the segment list and sets the divisor used by getWidthForWeight; an empty answer
     * gives 0, which onDraw later swaps for the width.
     */
    public void setMaxProgress(ArrayList<String> result, String answer) {
        this.result = result;
        if (StringUtils.isEmpty(answer)) {
            this.maxProgress = 0;
        } else {
            this.maxProgress = answer.length();
        }

    }

    public void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setColor(Color.RED);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The swap persists, so after one draw with a zero total the divisor stays equal to the
        // width at that time; e.g. width 300 and length 30 give 30 / 300 * 300 = 30 px.
        if (maxProgress <= 0.0f) {
            maxProgress = getWidth();
        }
        float height = getHeight();
        float weightAll = 0;
        for (int i = 0; i < result.size(); i++) {
            RectF uprect = new RectF();
            String[] str = result.get(i).split(",");
            // A first field of exactly "0" picks the first colour and any other value the second;
            // str[1] must exist or the next steps fail.
            if ("0".equals(str[0])) {
                backgroundPaint.setColor(Color.parseColor("#FAD961"));
            } else {
                backgroundPaint.setColor(Color.parseColor("#47B579"));
            }
            // Segments are laid end to end: each starts at the running sum of earlier widths, so
            // their order in the list is their order on screen.
            float left = weightAll;
            float weight = getWidthForWeight(str[1]);
            float top = 0;
            weightAll += weight;
            float right = weightAll;
            uprect.set(left, top, right, height);
            canvas.drawRect(uprect, backgroundPaint);

        }
    }

    public float getWidthForWeight(String weight) {
        // Worked example: answer length 20, weight "5", view width 400 gives 5 / 20 = 0.25, so 100
        // px; a non-integer weight throws NumberFormatException.
        float ww = Integer.parseInt(weight) / maxProgress;
        float width = getWidth() * ww;
        return width;
    }
}

/*
 * Draws a fixed ring of 32 short tick marks in one colour across a 240-degree arc, with no
 * progress state. onMeasure sets equal horizontal padding, the radius and the rotation pivot.
 * onDraw computes one tick at the 150-degree start point and repeats it by rotating the canvas
 * about that pivot.
 */
package com.talmetor.jky.view.exam;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talmetor.jky.R;

public class DashboardViewSmall extends View {

    private int mStartAngle = 150;//start degree
    private int mSweepAngle = 240;//sweep degree
    private int mRadius;//radius
    private int mPadding;//padding
    private int mStrokeWidth;
    private float mCenterX, mCenterY;
    private Paint mPaint;//line paint
    private int mLength1;//length1
    /**
     * Thirty-one rotation steps after the unrotated first tick give 32 ticks.
     */
    private int mSection = 31;

    public DashboardViewSmall(Context context) {
        this(context, null);
    }

    public DashboardViewSmall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardViewSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //width of line
        mStrokeWidth = dp2px(2);
        //length1
        mLength1 = dp2px(1) + mStrokeWidth;
        //line paint
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //we hope padding value the same
        mPadding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(mPadding, 0, mPadding, 0);
        // Example: 212dp at density 2 is 424px; with no padding and a 4px stroke the radius is
        // (424 - 0 - 8) / 2 = 208.
        mRadius = (resolveSize(dp2px(212), widthMeasureSpec) - mPadding * 2 - mStrokeWidth * 2) / 2;
        // The pivot is the same padding + stroke + radius centre that the tick endpoints are
        // computed around, so rotated ticks stay on the circle.
        mCenterY = mCenterX = mPadding + mStrokeWidth + mRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw line scale
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_ADFFDF));

        // mStartAngle - 180 = -30 gives cos about 0.866 and sin -0.5, which places the tick at the
        // 150-degree point, lower left of the centre.
        double startX = Math.cos(Math.toRadians(mStartAngle - 180));
        double startY = Math.sin(Math.toRadians(mStartAngle - 180));
        //start point on the circle
        float x = (float) (mPadding + mStrokeWidth + mRadius * (1 - startX));
        float y = (float) ((mPadding + mStrokeWidth + mRadius * (1 - startY)));
        //end point: padding + strokeWidth + radius - (radius - length1) * cos/sin
        float x0 = (float) (mPadding + mStrokeWidth + mRadius - (mRadius - mLength1) * startX);
        float y0 = (float) (mPadding + mStrokeWidth + mRadius - (mRadius - mLength1) * startY);

        canvas.save();
        canvas.drawLine(x, y, x0, y0, mPaint);
        // 240 / 31 is about 7.74 degrees per step, so the last tick lands at 30 degrees, lower
        // right.
        float sweepAngle = mSweepAngle * 1.0f / mSection;
        for (int i = 0; i < mSection; i++) {
            canvas.rotate(sweepAngle, mCenterX, mCenterY);
            canvas.drawLine(x, y, x0, y0, mPaint);
        }
        // Restoring discards the accumulated rotations before the paint changes below.
        canvas.restore();

        // These persist into later draws. Style, cap, width and color are set again above, so the
        // ticks keep butt caps on every frame.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);

    }

    private int dp2px(int dpVal) {
        // Converts using the system display metrics, and the cast truncates the pixel value toward
        // zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, Resources.getSystem().getDisplayMetrics());
    }


}

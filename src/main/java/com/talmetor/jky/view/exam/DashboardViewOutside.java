/*
 * Draws a 240-degree gauge of 32 radial tick marks: first a translucent base ring, then on top of
 * it a run of coloured ticks whose length follows a percentage. onMeasure sets the radius, equal
 * horizontal padding and the rotation pivot. onDraw uses these to compute one tick at the
 * 150-degree start point and repeats it by rotating the canvas. setCompleteDegree animates the
 * percentage from 0 to a target and invalidates on every frame, so onDraw redraws as the coloured
 * run grows.
 */
package com.talmetor.jky.view.exam;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.talmetor.jky.R;

public class DashboardViewOutside extends View {

    /**
     * Angles follow the canvas convention, where 0 is three o'clock and angles grow clockwise, so
     * the arc starts at lower left (150) and ends at 150 + 240 = 390, which is 30 degrees, at
     * lower right.
     */
    private int mStartAngle = 150;//start degree
    private int mSweepAngle = 240;//sweep degree
    private int mRadius;//radius
    private int mPadding;//padding
    private int mStrokeWidth;
    private float mCenterX, mCenterY;
    private Paint mPaint;//line paint
    private int mMin = 20, mMax = 180;
    /**
     * Starts at mMin (20), so before any animation the overlay already shows 20 percent, which is
     * 8 coloured ticks (traced in onDraw).
     */
    private int mCompletePercent = mMin;//completion percent
    /**
     * Tick length measured inward from the outer circle: 30dp plus the stroke width.
     */
    private int mLength1;//length1
    /**
     * Number of rotation steps; the unrotated first tick plus 31 rotated ones gives 32 ticks.
     */
    private int mSection = 31;
    private Paint mPaintKeDu;

    public DashboardViewOutside(Context context) {
        this(context, null);
    }

    public DashboardViewOutside(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardViewOutside(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //width of line
        mStrokeWidth = dp2px(3);
        //length1
        mLength1 = dp2px(30) + mStrokeWidth;
        //line paint
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_00BC96));
        // Alpha must come after setColor because setColor replaces alpha with the colour's own;
        // 100 of 255 makes the base ticks translucent.
        mPaint.setAlpha(100);

        mPaintKeDu = new Paint();
        mPaintKeDu.setAntiAlias(true);
        mPaintKeDu.setStrokeCap(Paint.Cap.BUTT);
        mPaintKeDu.setStyle(Paint.Style.STROKE);
        // No colour is set here; onDraw sets it per tick from getColor.
        mPaintKeDu.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //we hope padding value the same
        mPadding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(mPadding, 0, mPadding, 0);
        // Example: 212dp at density 2 is 424px; with no padding and a 6px stroke the radius is
        // (424 - 0 - 12) / 2 = 206.
        mRadius = (resolveSize(dp2px(212), widthMeasureSpec) - mPadding * 2 - mStrokeWidth * 2) / 2;
        mCenterY = mCenterX = getMeasuredWidth() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // mStartAngle - 180 = -30, so cos is about 0.866 and sin is -0.5; the outer point sits r *
        // 0.134 left of and r * 0.5 below a centre at padding + stroke + radius, which is the
        // 150-degree point.
        double startX1 = Math.cos(Math.toRadians(mStartAngle - 180));
        double startY1 = Math.sin(Math.toRadians(mStartAngle - 180));
        //start point on the circle
        float x0 = (float) (mPadding + mStrokeWidth + mRadius * (1 - startX1));
        float y0 = (float) ((mPadding + mStrokeWidth + mRadius * (1 - startY1)));
        //end point: padding + strokeWidth + radius - (radius - length1) * cos/sin
        float x00 = (float) (mPadding + mStrokeWidth + mRadius - (mRadius - mLength1) * startX1);
        float y00 = (float) (mPadding + mStrokeWidth + mRadius - (mRadius - mLength1) * startY1);

        canvas.save();
        canvas.drawLine(x0, y0, x00, y00, mPaint);
        // 240 / 31 is about 7.74 degrees per step; after 31 steps the last tick lands at 30
        // degrees.
        float sweepAngle = mSweepAngle * 1.0f / mSection;
        for (int i = 0; i < mSection; i++) {
            canvas.rotate(sweepAngle, mCenterX, mCenterY);
            canvas.drawLine(x0, y0, x00, y00, mPaint);
        }
        // Restoring drops the accumulated rotations, so the overlay starts again from the start
        // angle.
        canvas.restore();

        double startX = Math.cos(Math.toRadians(mStartAngle - 180));
        double startY = Math.sin(Math.toRadians(mStartAngle - 180));
        //start point on the circle
        float x = (float) (mPadding + mStrokeWidth + mRadius * (1 - startX));
        float y = (float) ((mPadding + mStrokeWidth + mRadius * (1 - startY)));
        //end point: padding + strokeWidth + radius - (radius - length1) * cos/sin
        float x01 = (float) (mPadding + mStrokeWidth + mRadius - (mRadius - mLength1) * startX);
        float y01 = (float) (mPadding + mStrokeWidth + mRadius - (mRadius - mLength1) * startY);

        canvas.save();
        float sweepAngle1 = mSweepAngle * 1.0f / mSection;
        float maxSweep = mSection;
        // The percentage is turned into a tick count, e.g. 20 gives 31 * 0.2 = 6.2.
        double number = maxSweep * (mCompletePercent / 100.0d);
        if (number > 0) {
            mPaintKeDu.setColor(getColor(0));
            // The first coloured tick is drawn unrotated in band 0, over the base ring's first
            // tick.
            canvas.drawLine(x0, y0, x00, y00, mPaintKeDu);
            for (int i = 0; i < mSection; i++) {
                // Each i below number adds one rotation step. With 6.2, i = 0..6 pass, giving 7
                // rotated ticks plus the first, 8 in all. Rotated tick i + 1 takes the colour for
                // index i. At 100 all 32 ticks are coloured, and values above 100 add none because
                // the loop stops at mSection.
                if (number > i) {
                    mPaintKeDu.setColor(getColor(i));
                    canvas.rotate(sweepAngle1, mCenterX, mCenterY);
                    canvas.drawLine(x, y, x01, y01, mPaintKeDu);
                }
            }
            canvas.restore();
            canvas.save();
        }

    }

    private int getColor(int i) {
        // Index bands 0–8, 9–16, 17–21, 22–25 and 26 onward each map to one of five colour
        // resources.
        if (i <= 8) {
            return ContextCompat.getColor(getContext(), R.color.color_4BC9FF);
        } else if (i <= 16) {
            return ContextCompat.getColor(getContext(), R.color.color_35CAE0);
        } else if (i <= 21) {
            return ContextCompat.getColor(getContext(), R.color.color_1EC9C1);
        } else if (i <= 25) {
            return ContextCompat.getColor(getContext(), R.color.color_1BC9BC);
        } else {
            return ContextCompat.getColor(getContext(), R.color.color_0FCAAC);
        }
    }

    private int dp2px(int dpVal) {
        // Converts using the system display metrics rather than this view's resources, and the
        // cast truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, Resources.getSystem().getDisplayMetrics());
    }

    public void setCompleteDegree(int degree) {
        // The animation always starts from 0, so a repeat call restarts from empty; degree is read
        // as a percentage of the 31 sections.
        ValueAnimator animator = ValueAnimator.ofInt(0, degree);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new value and invalidates, so onDraw reads the updated
                // mCompletePercent.
                mCompletePercent = (Integer) animation.getAnimatedValue();
                DashboardViewOutside.this.invalidate();
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        animator.start();
    }
}

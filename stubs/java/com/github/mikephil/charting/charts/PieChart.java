// Stand-in for MPAndroidChart: a pie (or ring, with the hole on) of the data set's slices, with centre text and values written inside or outside the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.text.DecimalFormat;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSizeDp = 12f;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawEntryLabels = true;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** In dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextSizeDp = sizeDp;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius as a percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        PieDataSet set = mData.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE && set.isDrawValuesEnabled();
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (outside) {
            radius /= 1f + set.getValueLinePart1Length() + 0.2f;
        }
        if (radius <= 0) {
            return;
        }
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float angle = mRotationAngle;
        float gap = set.getSliceSpace() > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mPhaseY;
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(mCircleBox, angle + gap / 2f, Math.max(0f, sweep - gap), true, mSlicePaint);
            angle += sweep;
        }
        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mSlicePaint.setColor(mTransparentCircleColor);
                mSlicePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
                mSlicePaint.setAlpha(255);
            }
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mSlicePaint);
        }
        drawValues(canvas, set, total, cx, cy, radius, outside);
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(mCenterTextColor);
            mTextPaint.setTextSize(dp(mCenterTextSizeDp));
            // Only one plain line is drawn, from toString(), so spans and line breaks are lost.
            // MPAndroidChart lays the centre text out to fit inside the hole.
            canvas.drawText(mCenterText.toString(), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total, float cx, float cy, float radius, boolean outside) {
        if (total <= 0) {
            return;
        }
        IValueFormatter formatter = set.getValueFormatter();
        float labelRadius = outside ? radius * (1f + set.getValueLinePart1Length())
                : (mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.6f);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f * mPhaseY;
            double middle = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float x = cx + (float) Math.cos(middle) * labelRadius;
            float y = cy + (float) Math.sin(middle) * labelRadius;
            if (outside) {
                mSlicePaint.setColor(set.getValueLineColor());
                // Only one straight line, part1 long, is drawn here. MPAndroidChart draws a
                // two-segment value line and also uses part 2 and the line offset.
                canvas.drawLine(cx + (float) Math.cos(middle) * radius, cy + (float) Math.sin(middle) * radius, x, y, mSlicePaint);
            }
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                String text = formatter != null ? formatter.getFormattedValue(value, entry, 0, mViewPortHandler)
                        : mFormat.format(value) + (mUsePercentValues ? " %" : "");
                if (text != null && !text.isEmpty()) {
                    mTextPaint.setColor(set.getValueTextColor(i));
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(text, x, y, mTextPaint);
                }
            }
            if (mDrawEntryLabels && entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                // The entry label colour (white) and size (10 dp) are fixed in this stub, unlike
                // the library, which has setters for both.
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextSize(dp(10));
                canvas.drawText(entry.getLabel(), x, y + dp(12), mTextPaint);
            }
        }
    }
}

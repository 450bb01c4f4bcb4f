// Stand-in for MPAndroidChart: a web of spokes and rings (y axis range, label count) with each data set drawn as a polygon, filled when asked.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends Chart<RadarData> {

    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In dp. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    /** In dp. */
    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        int spokes = 0;
        float max = 0f;
        for (IRadarDataSet set : mData.getDataSets()) {
            spokes = Math.max(spokes, set.getEntryCount());
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getValue());
            }
        }
        if (spokes < 3) {
            return;
        }
        mYAxis.calculate(0f, max);
        float range = mYAxis.mAxisMaximum - mYAxis.mAxisMinimum;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f * 0.8f;
        float step = 360f / spokes;

        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(mWebColor);
        mWebPaint.setAlpha(mWebAlpha);
        mWebPaint.setStrokeWidth(dp(mWebLineWidth));
        for (int i = 0; i < spokes; i++) {
            double a = Math.toRadians(mRotationAngle + i * step);
            canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * radius, cy + (float) Math.sin(a) * radius, mWebPaint);
        }
        mWebPaint.setColor(mWebColorInner);
        mWebPaint.setAlpha(mWebAlpha);
        mWebPaint.setStrokeWidth(dp(mInnerWebLineWidth));
        // The ring count comes straight from the label count. The range is not rounded to even
        // steps as the library does when the labels are not forced.
        int rings = mYAxis.getLabelCount() - 1;
        for (int r = 1; r <= rings; r++) {
            polygon(cx, cy, radius * r / rings, spokes, step, null);
            canvas.drawPath(mPath, mWebPaint);
        }

        for (IRadarDataSet set : mData.getDataSets()) {
            float[] factors = new float[set.getEntryCount()];
            for (int i = 0; i < factors.length; i++) {
                factors[i] = (set.getEntryForIndex(i).getValue() - mYAxis.mAxisMinimum) / range * mPhaseY;
            }
            polygon(cx, cy, radius, spokes, step, factors);
            if (set.isDrawFilledEnabled()) {
                mDataPaint.setStyle(Paint.Style.FILL);
                mDataPaint.setColor(set.getFillColor());
                mDataPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(mPath, mDataPaint);
            }
            mDataPaint.setStyle(Paint.Style.STROKE);
            mDataPaint.setColor(set.getColor());
            mDataPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(mPath, mDataPaint);
            // Values are written with String.valueOf, and the set's value formatter is ignored.
            // MPAndroidChart formats each value with the set's formatter.
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                for (int i = 0; i < factors.length; i++) {
                    double a = Math.toRadians(mRotationAngle + i * step);
                    canvas.drawText(String.valueOf(set.getEntryForIndex(i).getValue()),
                            cx + (float) Math.cos(a) * radius * factors[i], cy + (float) Math.sin(a) * radius * factors[i], mTextPaint);
                }
            }
        }

        // Only the spoke labels are drawn. The y axis labels that MPAndroidChart writes along the
        // first spoke never appear here.
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            for (int i = 0; i < spokes; i++) {
                String label = mXAxis.getValueFormatter() != null ? mXAxis.getValueFormatter().getFormattedValue(i, mXAxis) : String.valueOf(i);
                double a = Math.toRadians(mRotationAngle + i * step);
                canvas.drawText(label, cx + (float) Math.cos(a) * radius * 1.1f, cy + (float) Math.sin(a) * radius * 1.1f, mTextPaint);
            }
        }
    }

    /** The path through each spoke at radius * factor (all 1 when factors is null). */
    private void polygon(float cx, float cy, float radius, int spokes, float step, float[] factors) {
        mPath.reset();
        for (int i = 0; i < spokes; i++) {
            float f = factors == null ? 1f : (i < factors.length ? factors[i] : 0f);
            double a = Math.toRadians(mRotationAngle + i * step);
            float x = cx + (float) Math.cos(a) * radius * f;
            float y = cy + (float) Math.sin(a) * radius * f;
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }
}

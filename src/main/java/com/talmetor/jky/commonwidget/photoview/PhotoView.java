/*
 * Image view that fits its drawable centered, then supports pinch zoom and one-finger dragging.
 * Every transform is built in mMatrix and applied with setImageMatrix. resetMatrix recomputes the
 * fit whenever the drawable or the view size changes. mScale tracks zoom relative to that fit,
 * which keeps it between 1 and MAX_SCALE.
 */
package com.talmetor.jky.commonwidget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可双指缩放、拖动的图片控件（图片先按 fitCenter 居中显示）
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Largest zoom, as a multiple of the fitted size.
     */
    private static final float MAX_SCALE = 3f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Fit scale from resetMatrix; keeps its previous value when the drawable or view size is not
     * usable.
     */
    private float mBaseScale = 1f;
    /**
     * Zoom relative to the fitted image; 1 means fitted, no zoom.
     */
    private float mScale = 1f;
    /**
     * Last pointer position, used for drag deltas.
     */
    private float mLastX, mLastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        // The matrix scale type is set first, so the image matrix built below is what gets drawn.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The resulting zoom is clamped to [1, MAX_SCALE]. Example: at 2.5 with a gesture
                // factor of 1.6, the target is 4, clamped to 3.
                float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
                // The step actually applied is target over current: 3 / 2.5 = 1.2 in that example,
                // so the matrix never passes the clamp.
                factor = target / mScale;
                mScale = target;
                // Scaling around the gesture focus keeps the point between the fingers still.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture restarts at the fitted, unzoomed state.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view's size, so it is recomputed after every size change.
        resetMatrix();
    }

    /**
     * 图片按 fitCenter 居中
     */
    private void resetMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Zoom is reset along with the matrix, so mScale stays in step with what is drawn.
        mMatrix.reset();
        mScale = 1f;
        // Without a drawable, a laid-out view, or known intrinsic sizes, the identity matrix is
        // applied.
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            // The smaller ratio makes the whole image fit. Example: a 1000×500 image in a 500×500
            // view gives min(0.5, 1.0) = 0.5.
            mBaseScale = Math.min(width / (float) dw, height / (float) dh);
            mMatrix.postScale(mBaseScale, mBaseScale);
            // The remaining space is split evenly; in the example the scaled size is 500×250, so
            // the shift is (0, 125).
            mMatrix.postTranslate((width - dw * mBaseScale) / 2f, (height - dh * mBaseScale) / 2f);
        }
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so isInProgress below reflects the current
        // gesture.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is saved, so the first move event does not jump.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 放大后单指拖动
                if (mScale > 1f && event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    // Moves by the finger's change since the last event. Dragging is only allowed
                    // when zoomed in, with one pointer, and outside a pinch.
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    setImageMatrix(mMatrix);
                }
                // Updated on every move, even without dragging, so a drag that starts after a
                // pinch begins from the current point.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, tracking moves to the other, so the next drag
                // does not jump. This assumes two pointers are down.
                int remainIndex = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remainIndex);
                mLastY = event.getY(remainIndex);
                break;
            case MotionEvent.ACTION_UP:
                // After a pinch back to unzoomed, the image is re-centered, since dragging and
                // focus scaling may have shifted it.
                if (mScale <= 1f) {
                    resetMatrix();
                }
                break;
            default:
                break;
        }
        // Claiming every event keeps the whole gesture coming to this view.
        return true;
    }
}

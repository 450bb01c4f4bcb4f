// Stand-in for LikeButton: a like icon drawn as a heart, filled red when liked and grey outline when not; playLikeButtonAnim(true) pops it.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tapping does not toggle the state here; the library's LikeButton flips its liked state and
 * notifies its like listener on click, so callers must call setLiked themselves.
 */
public class LikeButton extends View {

    private static final int LIKED_COLOR = Color.rgb(0xFF, 0x68, 0x68);
    private static final int UNLIKED_COLOR = Color.rgb(0x99, 0x99, 0x99);

    private boolean liked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    /** The liked state is shown either way; true also plays a short pop. */
    public void playLikeButtonAnim(boolean play) {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        if (play) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h) * 0.8f;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        heart.reset();
        heart.moveTo(cx, top + size);
        heart.cubicTo(cx - size * 1.1f, top + size * 0.45f, cx - size * 0.45f, top - size * 0.25f, cx, top + size * 0.3f);
        heart.cubicTo(cx + size * 0.45f, top - size * 0.25f, cx + size * 1.1f, top + size * 0.45f, cx, top + size);
        heart.close();
        paint.setColor(liked ? LIKED_COLOR : UNLIKED_COLOR);
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(heart, paint);
    }
}

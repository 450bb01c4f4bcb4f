/*
 * Lays out children left to right and wraps to a new line when the next child would overflow the
 * inner width. onMeasure and onLayout walk the children with the same line-breaking rule;
 * onMeasure sizes the view from the lines kept, and onLayout places those children while
 * collapsing the others to zero size. After each measure pass, onMeasure tells an optional
 * ShowMoreListener whether there are more than LIMIT_LINE_COUNT lines, but only when that answer
 * changes.
 */
package com.talmetor.jky.commonwidget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 View 从左到右排列，一行放不下就换行。
 * 限制行数时（默认）只显示前 LIMIT_LINE_COUNT 行，是否超出通过 ShowMoreListener 告知。
 */
public class FlowLayout extends ViewGroup {

    /**
     * 限制行数时显示的行数
     */
    public static final int LIMIT_LINE_COUNT = 3;

    /**
     * Called from onMeasure, during layout, so implementations should not synchronously trigger
     * another measure of this view.
     */
    public interface ShowMoreListener {
        /**
         * @param showMore 全部标签是否超过 LIMIT_LINE_COUNT 行
         */
        void showMore(boolean showMore);
    }

    /**
     * When true, only the first LIMIT_LINE_COUNT lines get height and on-screen positions.
     */
    private boolean isLimitLine = true;
    private ShowMoreListener mShowMoreListener;
    /**
     * Last value sent to the listener; null forces the next measure to report, whatever the
     * result.
     */
    private Boolean mLastShowMore;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsLimitLine(boolean isLimitLine) {
        this.isLimitLine = isLimitLine;
        requestLayout();
    }

    /**
     * Clearing the cached value makes the new listener get an initial answer on the next measure.
     */
    public void setShowMoreListener(ShowMoreListener showMoreListener) {
        this.mShowMoreListener = showMoreListener;
        mLastShowMore = null;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Inner width used for line breaking; margins are counted into each child's width below.
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit to wrap against, so every child goes on one
        // line.
        boolean unbounded = widthMode == MeasureSpec.UNSPECIFIED;

        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int shownHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full parent spec, so a child's size does not
            // depend on how much of its line is already used.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new line starts for the first child, or when the child would overflow a line that
            // already holds something. A child wider than the whole row therefore sits alone on
            // its own line instead of looping. Example with 300 available and widths 100, 150,
            // 120: line one reaches 250, then 250 plus 120 exceeds 300, so the third child starts
            // line two.
            if (lines == 0 || (!unbounded && lineWidth + childWidth > available && lineWidth > 0)) {
                // Before switching lines, the finished line's height is added, but only if that
                // line is within the limit.
                if (lines > 0 && (!isLimitLine || lines <= LIMIT_LINE_COUNT)) {
                    shownHeight += lineHeight;
                }
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            // Width is tracked only for visible lines, so hidden overflow lines cannot widen the
            // view.
            if (!isLimitLine || lines <= LIMIT_LINE_COUNT) {
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
            }
        }
        // The last line is closed here because the loop only adds a line's height when the next
        // line begins.
        if (lines > 0 && (!isLimitLine || lines <= LIMIT_LINE_COUNT)) {
            shownHeight += lineHeight;
        }

        // EXACTLY takes the parent's width; otherwise the widest kept line plus padding is used,
        // capped under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : maxLineWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // Example: five lines of height 40 with the limit on give 3 × 40 = 120 plus vertical
        // padding.
        int height = shownHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);

        // Computed even when isLimitLine is false, so the listener still learns the tags exceed
        // the limit after the view is expanded.
        boolean showMore = lines > LIMIT_LINE_COUNT;
        if (mShowMoreListener != null && (mLastShowMore == null || mLastShowMore != showMore)) {
            mLastShowMore = showMore;
            mShowMoreListener.showMore(showMore);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width instead of the measure spec, so an unbounded measure pass can lay
        // out differently from how it measured.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same break rule as onMeasure, so the lines placed here match the heights reserved
            // there.
            if (lines == 0 || (lineWidth + childWidth > available && lineWidth > 0)) {
                if (lines > 0) {
                    top += lineHeight;
                }
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Children beyond the limit get a zero-size frame at the origin, so they draw nothing
            // and take no space.
            if (isLimitLine && lines > LIMIT_LINE_COUNT) {
                // 超出限制的行不显示
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Each child's left edge is the line start plus the widths already placed on the line,
            // offset by its own left margin.
            int cl = left + lineWidth + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * All four layout-params overrides make sure every child carries MarginLayoutParams, because
     * measure and layout cast to that type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

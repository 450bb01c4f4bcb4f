/*
 * ViewGroup that turns a list of image URLs into a grid of square ImageViews. setUrlList and
 * setIsShowAll rebuild the children through refresh. onMeasure gives every cell the same size and
 * derives the height from the row count, and onLayout places the children row by row. The item
 * position and listener set from outside are read at click time and passed on with the image index
 * and the full URL list.
 */
package com.talmetor.jky.ui.community.ninegridlayout.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemPictureClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多显示 MAX_COUNT 张（setIsShowAll(true) 时全部显示），
 * 4 张时两列，其余三列，格子为正方形。点击图片回调 OnItemPictureClickListener。
 */
public class NineGridTestLayout extends ViewGroup {

    /**
     * This cap applies when show-all is off; extra URLs stay in the list but get no view.
     */
    private static final int MAX_COUNT = 9;

    private final List<String> mUrlList = new ArrayList<>();
    private boolean mIsShowAll = false;
    /**
     * Stored in pixels: the default is 3 dp, and setSpacing converts its argument from dp.
     */
    private int mSpacing;
    private int mItemPosition;
    private OnItemPictureClickListener mListener;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp2px(3);
    }

    public void setUrlList(List<String> urlList) {
        mUrlList.clear();
        if (urlList != null) {
            for (String url : urlList) {
                // Null and blank URLs are dropped and the rest are trimmed, so image indexes count
                // only usable URLs.
                if (url != null && url.trim().length() > 0) {
                    mUrlList.add(url.trim());
                }
            }
        }
        refresh();
    }

    public void setIsShowAll(boolean isShowAll) {
        // Only an actual change rebuilds the children.
        if (mIsShowAll != isShowAll) {
            mIsShowAll = isShowAll;
            refresh();
        }
    }

    /**
     * @param spacing 图片之间的间距（dp）
     */
    public void setSpacing(int spacing) {
        mSpacing = dp2px(spacing);
        requestLayout();
    }

    public void setItemPosition(int itemPosition) {
        mItemPosition = itemPosition;
    }

    public void setListener(OnItemPictureClickListener listener) {
        mListener = listener;
    }

    private int shownCount() {
        return mIsShowAll ? mUrlList.size() : Math.min(mUrlList.size(), MAX_COUNT);
    }

    private int columns() {
        // Exactly four images form a 2 by 2 grid; every other count uses three columns.
        return shownCount() == 4 ? 2 : 3;
    }

    private void refresh() {
        // Every image view is recreated on each refresh, so each URL is loaded again.
        removeAllViews();
        int count = shownCount();
        for (int i = 0; i < count; i++) {
            final int imagePosition = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The listener gets the whole URL list, including any URLs beyond the nine
                        // shown.
                        mListener.onItemPictureClick(mItemPosition, imagePosition, mUrlList.get(imagePosition),
                                mUrlList, imageView);
                    }
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageLoaderUtils.loadImage(mUrlList.get(i), imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int columns = columns();
        // Ceiling division: 5 images in 3 columns give 2 rows, and 4 images in 2 columns also give
        // 2.
        int rows = (count + columns - 1) / columns;
        int available = width - getPaddingLeft() - getPaddingRight();
        // The cell is always a third of the inner width less two gaps, whatever the column count:
        // at 330 px wide with 9 px spacing it is 104 px, so two columns cover 217 px.
        int cell = Math.max(0, (available - mSpacing * 2) / 3);
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // The height spec is not consulted: 2 rows of 104 px with one 9 px gap give 217 px plus
        // vertical padding, and no images give only the padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            // The column is i modulo columns and the row is i divided by columns; each step moves
            // one cell plus one gap.
            int left = getPaddingLeft() + (i % columns) * (cell + mSpacing);
            int top = getPaddingTop() + (i / columns) * (cell + mSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    private int dp2px(int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, plus 0.5 truncates to 8.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * A ListView that measures itself to the full height of all its rows, so it shows every row
 * instead of scrolling inside itself.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.course;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/*
 * 功能：不可滚动的ListView
 */

public class NoscrollListView extends ListView{

    public NoscrollListView(Context context) {
        super(context);
    }

    public NoscrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoscrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec, whose top two bits hold the
        // mode; AT_MOST lets the list take its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

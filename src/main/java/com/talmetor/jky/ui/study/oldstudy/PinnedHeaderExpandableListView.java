/*
 * A plain ExpandableListView: both constructors only forward to the platform list and nothing is
 * overridden, so group headers scroll with the rows.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 分组列表（组头随列表滚动）
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

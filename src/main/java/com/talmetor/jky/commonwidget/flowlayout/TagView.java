/*
 * Checkable FrameLayout wrapper for one tag. Its checked flag adds state_checked to its drawable
 * state and also sets selected, so children that copy parent state can style themselves from
 * either state.
 */
package com.talmetor.jky.commonwidget.flowlayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 包住每个标签的可选中容器，标签 View 复制它的状态（state_checked / state_selected）
 */
class TagView extends FrameLayout implements Checkable {

    /**
     * Extra drawable state merged in while checked.
     */
    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
    private boolean isChecked;

    public TagView(Context context) {
        super(context);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(states, CHECK_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change updates the flag, the selected state, and the drawable state.
        if (this.isChecked != checked) {
            this.isChecked = checked;
            setSelected(checked);
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}

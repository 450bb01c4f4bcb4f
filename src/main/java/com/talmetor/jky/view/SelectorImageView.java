/*
 * Adds a checked flag to an ImageView and copies it into the view's selected state and its image
 * alpha.
 */
package com.talmetor.jky.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可选中的图片：选中状态记在 selected 上，选中时图片着色以示区别
 */
public class SelectorImageView extends ImageView {

    private boolean isChecked;

    public SelectorImageView(Context context) {
        super(context);
    }

    public SelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        setSelected(checked);
        // A checked image draws fully opaque at 255; an unchecked one draws at 160 of 255, about
        // 63% opacity.
        setImageAlpha(checked ? 255 : 160);
    }

    /**
     * 设为给定状态
     */
    public void toggle(boolean checked) {
        // Does the same as setChecked: the argument sets the state rather than flipping it.
        setChecked(checked);
    }
}

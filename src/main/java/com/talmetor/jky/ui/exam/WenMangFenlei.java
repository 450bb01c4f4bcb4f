/*
 * Mutable holder for one category entry: a title, a Drawable icon held by reference, and a chapter
 * ID string, all set through setters.
 */
package com.talmetor.jky.ui.exam;

import android.graphics.drawable.Drawable;

/**
 * 文盲专项分类：标题、图标和对应的章ID
 */
public class WenMangFenlei {
    private String title;
    private Drawable drawable;
    private String chaperId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setChaperId(String chaperId) {
        this.chaperId = chaperId;
    }
}

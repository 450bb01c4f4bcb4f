/*
 * Callback that receives the list position of the tapped item together with the view that was
 * tapped.
 */
package com.talmetor.jky.ui.community.ninegridlayout.interfaces;

import android.view.View;

/**
 * 动态列表条目的点击（整条、评论、点赞），view 是被点击的区域
 */
public interface OnItemClickListenerHomeAdapter {
    void onItemClick(int position, View view);
}

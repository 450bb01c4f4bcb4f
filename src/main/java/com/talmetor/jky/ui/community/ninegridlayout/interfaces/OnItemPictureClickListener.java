package com.talmetor.jky.ui.community.ninegridlayout.interfaces;

import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片点击
 */
public interface OnItemPictureClickListener {
    /**
     * @param itemPosition  图片所在列表项的位置
     * @param imagePosition 图片在九宫格中的位置
     * @param url           被点击图片的地址
     * @param urlList       九宫格全部图片的地址
     * @param imageView     被点击的图片
     */
    void onItemPictureClick(int itemPosition, int imagePosition, String url, List<String> urlList, ImageView imageView);
}

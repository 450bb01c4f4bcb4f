/*
 * A full-screen popup that shows one picture, loaded from the network or from assets, and closes
 * on tap. All setup happens in the constructor, so the caller only needs to show it.
 */
package com.talmetor.jky.commonwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.talmetor.jky.commonutils.ImageLoaderUtils;

/**
 * 题目图片的大图：path为网络地址前缀时加载网络图片，否则加载assets下path目录中的图片，点击关闭
 */
public class PicPopwindow extends PopupWindow {

    public PicPopwindow(Context context, String path, String fileName) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Network paths are joined to fileName with no separator, so a network path must already
        // end with one. Asset paths get "/" inserted, for example "img" plus "a.png" gives
        // "img/a.png".
        if (path.startsWith("http")) {
            ImageLoaderUtils.loadImage(context, path + fileName, imageView);
        } else {
            ImageLoaderUtils.loadAssetsImage(context, path + "/" + fileName, imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // MATCH_PARENT in both directions makes the picture cover the screen. Tapping it dismisses
        // the popup.
        setContentView(imageView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable lets the back key and outside taps dismiss the popup.
        // Setting a background drawable is what lets outside taps be detected on older platform
        // versions.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
    }
}

/*
 * Adapts the album library's loader interface to ImageLoaderUtils, so picked album files and plain
 * URLs load the same way.
 */
package com.talmetor.jky.ui.community.coustemview;

import android.widget.ImageView;

import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 配置一些图片加载器
 */

public class MediaLoader implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Delegates to the String overload, using the file's path as the URL.
        this.load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // Uses the view's own Context and passes the load_fail_community mipmap along with the
        // URL.
        ImageLoaderUtils.loadImage(imageView.getContext(),url,R.mipmap.load_fail_community,imageView);
    }
}

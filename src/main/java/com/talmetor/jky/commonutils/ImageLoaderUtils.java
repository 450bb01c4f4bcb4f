package com.talmetor.jky.commonutils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talmetor.jky.http.Api;

/**
 * 图片加载（Glide），网络地址先经 Api.resolveUrl 指向设置的服务器
 */
public class ImageLoaderUtils {

    /**
     * Glide loads from assets through this file URI form; assetPath is appended as given.
     */
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public static void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle; passing an Activity
        // that is already destroyed makes Glide throw.
        Glide.with(context).load(Api.resolveUrl(url))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(Api.resolveUrl(url)).into(imageView);
    }

    public static void loadImage(String url, int placeholder, ImageView imageView) {
        // Takes the context from the view, so the load follows the lifecycle of whatever hosts the
        // view.
        loadImage(imageView.getContext(), url, placeholder, imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImage(imageView.getContext(), url, imageView);
    }

    /**
     * 圆形图片，errorRes 同时作占位图
     */
    public static void loadImgCircle(Context context, String url, int errorRes, ImageView imageView) {
        // circleCropTransform crops the image into a circle before it is shown.
        Glide.with(context).load(Api.resolveUrl(url))
                .apply(RequestOptions.circleCropTransform().placeholder(errorRes).error(errorRes))
                .into(imageView);
    }

    public static void loadImgCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(Api.resolveUrl(url))
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * assets 下的图片，assetPath 如 "exam/xxx.jpg"
     */
    public static void loadAssetsImage(Context context, String assetPath, ImageView imageView) {
        Glide.with(context).load(ASSET_PREFIX + assetPath).into(imageView);
    }

    public static void loadAssetsImage(String assetPath, ImageView imageView) {
        loadAssetsImage(imageView.getContext(), assetPath, imageView);
    }

    public static void loadgif(String url, ImageView imageView) {
        // asGif asks Glide for an animated GIF drawable instead of a still bitmap.
        Glide.with(imageView.getContext()).asGif().load(Api.resolveUrl(url)).into(imageView);
    }

    /**
     * 居中裁剪并切圆角，radius 单位 dp
     */
    public static void loadTransformImage(String url, int placeholder, ImageView imageView, int radius) {
        // Identical to loadRoundedImage, which does all the work.
        loadRoundedImage(url, placeholder, imageView, radius);
    }

    /**
     * 居中裁剪并切圆角，radius 单位 dp
     */
    public static void loadRoundedImage(String url, int placeholder, ImageView imageView, int radius) {
        // Converts dp to px with rounding: radius 8 at density 2.0 gives (int)(16 + 0.5) = 16, and
        // radius 3 at 1.5 gives (int)(4.5 + 0.5) = 5. Math.max keeps it at least 1, because
        // RoundedCorners requires a positive radius.
        int px = Math.max(1, (int) (radius * Resources.getSystem().getDisplayMetrics().density + 0.5f));
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already-cropped
        // bitmap that fills the view.
        Glide.with(imageView.getContext()).load(Api.resolveUrl(url))
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(px))
                        .placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}

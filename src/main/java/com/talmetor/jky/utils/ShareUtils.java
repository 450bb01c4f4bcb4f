/*
 * Shares web links, images and videos to the WEIXIN and WEIXIN_CIRCLE platforms through the Umeng
 * ShareAction API, saves an image downloaded with Glide into a local pictures folder, and checks
 * whether certain apps are installed. Every share method first builds a media object: a UMWeb with
 * the launcher icon as thumbnail, a UMImage with a thumbnail file, or a UMVideo with a fixed title
 * and description. It then hands that object to a new ShareAction together with a platform and a
 * listener. Overloads that take no listener use the shared static shareListener. downImage depends
 * on the private copy helper to write the cached download into the pictures folder. The install
 * checks scan every installed package for one fixed package name.
 */
package com.talmetor.jky.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SuperToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * ShareUtils   微信分享
 */

public class ShareUtils {

    /**
     * Shared listener for the overloads that take no listener. Only onResult gives the user
     * visible feedback, a short success message; start, error and cancel events are only logged.
     */
    private static UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.e("onStart");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.e("onResult");
            SuperToast.showShortMessage("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e("onError" + t.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.e("onCancel");


        }
    };

    //分享到微信好友
    public static void shareWeChat(Activity activity) {

        // Thumbnail, link, title and description are all fixed here: an icon resource, a constant
        // link and two string resources. The caller only chooses the Activity that starts the
        // share.
        UMImage thumb = new UMImage(activity, R.mipmap.icon_lucher);
        UMWeb web = new UMWeb("http://share.example/MBC/theoerticalQuestion/appDownNew.jsp");
        web.setTitle(activity.getString(R.string.share_title));//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(activity.getString(R.string.share_description));//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    //分享到微信好友
    public static void shareWeChat(Activity activity, String title, String description, String url) {

        // Like the one-argument version, but the title, description and link come from the caller;
        // the thumbnail is still the launcher icon.
        UMImage thumb = new UMImage(activity, R.mipmap.icon_lucher);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    //分享到微信好友
    public static void shareWeChat(Activity activity, String title, String description, String url,UMShareListener shareListener) {

        UMImage thumb = new UMImage(activity, R.mipmap.icon_lucher);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);//描述
        // shareListener here is the method parameter, which shadows the static field, so the
        // caller's listener receives the share events.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    //分享到微信朋友圈
    public static void shareWeChatCirclet(Activity activity, String title, String description, String url) {
        // Same as the four-argument shareWeChat except that the target platform is WEIXIN_CIRCLE.
        UMImage thumb = new UMImage(activity, R.mipmap.icon_lucher);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    //分享到微信朋友圈
    public static void shareWeChatCirclet(Activity activity, String title, String description, String url,UMShareListener listener) {
        // Same as above, but the events go to the caller's listener instead of the shared one.
        UMImage thumb = new UMImage(activity, R.mipmap.icon_lucher);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(listener).share();
    }
    //分享到微信好友
    public static void shareWeChat(Activity activity, File file, File thumbFile, UMShareListener listener) {

        UMImage image = new UMImage(activity, file);

        UMImage thumb = new UMImage(activity, thumbFile);
        // For file-based image shares, the QUALITY compression style is set on the main image, and
        // the separate thumbnail file is attached to it.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.setThumb(thumb);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .setCallback(listener).share();
    }

    //分享到微信好友
    public static void shareWeChatVideo(Activity activity, String url, String thumb,UMShareListener listener) {

        UMVideo video = new UMVideo(url);
        // Title and description are fixed strings whatever the caller passes; only the video link
        // and the thumbnail come from the caller.
        video.setTitle("风采时刻");//视频的标题
        video.setThumb(new UMImage(activity, thumb));//视频的缩略图
        video.setDescription("我的学车视频");//视频的描述

        // The media, callback and platform are set in a different order than in the link shares.
        // All of them are set before share() runs.
        new ShareAction(activity).withMedia(video)
                .setCallback(listener).setPlatform(SHARE_MEDIA.WEIXIN).share();
    }


//*****************************朋友圈分享*********************************
    //分享到朋友圈
    public static void shareWeChaCirclet(Activity activity) {


        // Same fixed content as the one-argument shareWeChat, sent to WEIXIN_CIRCLE with the
        // shared listener.
        UMImage thumb = new UMImage(activity, R.mipmap.icon_lucher);
        UMWeb web = new UMWeb("http://share.example/MBC/theoerticalQuestion/appDownNew.jsp");
        web.setTitle(activity.getString(R.string.share_title));//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(activity.getString(R.string.share_description));//描述
        new ShareAction(activity).withMedia(web)
                .setCallback(shareListener).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .share();
    }
    //分享到朋友圈
    public static void shareWeChaCirclet(Activity activity, File file, File thumbFile, UMShareListener listener) {

        // Mirrors the file-based shareWeChat, with WEIXIN_CIRCLE as the target platform.
        UMImage image = new UMImage(activity, file);

        UMImage thumb = new UMImage(activity, thumbFile);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.setThumb(thumb);
        new ShareAction(activity)
                .withMedia(image)
                .setCallback(listener).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
    }

    //分享到朋友圈
    public static void shareWeChaCircletVideo(Activity activity, String url, String thumb,UMShareListener listener) {

        // Mirrors shareWeChatVideo, with WEIXIN_CIRCLE as the target platform.
        UMVideo video = new UMVideo(url);
        video.setTitle("风采时刻");//视频的标题
        video.setThumb(new UMImage(activity, thumb));//视频的缩略图
        video.setDescription("我的学车视频");//视频的描述

        new ShareAction(activity).withMedia(video)
                .setCallback(listener).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
    }

    /**
     * 下载图片
     *
     * @param url 图片地址
     */
    public static void downImage(Activity activity, String url, String name, final String dir, final String time, final int type) {

        // downloadOnly makes Glide deliver the downloaded image as a File rather than a decoded
        // bitmap. onResourceReady receives that file and copies it into the pictures folder.
        Glide.with(activity).downloadOnly().load(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                if (resource != null) {

                    File picture = null;
                    try {
                        // The pictures folder under CustomeString.DOWNLOAD_PATH is created on
                        // first use. The mkdirs result is not checked, so a failure there shows up
                        // later as a false result from copy.
                        picture = new File(CustomeString.DOWNLOAD_PATH, "pictures");
                        if (!picture.exists()) {
                            picture.mkdirs();
                        }
                        // The file name is the current time in milliseconds plus ".png". Two
                        // downloads that finish in the same millisecond would therefore target the
                        // same file.
                        String path = System.currentTimeMillis() + ".png";
                        File pictureFile = new File(picture, path);
                        boolean flag = copy(resource, pictureFile);
                        // Only a false result from copy shows the failure toast. Exceptions thrown
                        // outside copy are only logged.
                        if (!flag) {
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        com.blankj.utilcode.util.LogUtils.e(e.toString());
                    }
                }
            }
        });
    }

    //文件复制
    private static boolean copy(File from, File to) {
        // Both streams start as null so that the finally block closes only the streams that were
        // actually opened.
        FileInputStream is = null;
        FileOutputStream os = null;
        try {
            is = new FileInputStream(from);
            os = new FileOutputStream(to);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
            while ((len = is.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening or copying returns false. The finally block still closes
            // the streams before the method returns.
            return false;
        } finally {
            // Errors while closing are printed but do not change the returned value.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    //判断是否安装微信
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Lists every installed package with flags 0 and compares each name exactly. The first
        // match returns true; a null list or no match returns false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断是否安装QQ
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Same linear scan as the check above, for a different fixed package name.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断是否安装微博
    public static boolean isWeiboIAvilible(Context context) {
        // Uses the application context's package manager and returns false if it is null. Each
        // package name is lowercased with Locale.ENGLISH before the comparison, so differences in
        // case still match.
        final PackageManager packageManager = context.getApplicationContext().getPackageManager();
        if (packageManager == null) {
            return false;
        }
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (PackageInfo info : packageInfoList) {
            if ("com.sina.weibo".equals(info.packageName.toLowerCase(Locale.ENGLISH))) {
                return true;
            }
        }
        return false;
    }


}

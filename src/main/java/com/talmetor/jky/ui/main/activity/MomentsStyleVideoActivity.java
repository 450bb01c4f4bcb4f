/*
 * Shows one moments item, either an image or a video, full screen, with share, copy-link and
 * save-to-gallery actions. onCreate reads the item from Intent extras. When jumpType is "0" or
 * empty, the extras are used directly; otherwise the presenter loads the item by id and hands it
 * back through returnFengCaiShiPinInfoBean. Both paths end in switchVideoOrPc, which toggles views
 * with upDataView and then runs initImg or initVideo. Video mode wires a GSY player and an
 * OrientationUtils whose rotation stays off until playback is prepared, and the lifecycle
 * overrides pause, resume and release the player.
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.FengCaiShiPinInfoBean;
import com.talmetor.jky.beans.MomentsStyleListBean;
import com.talmetor.jky.beans.MyProgressInfoBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.photoview.PhotoView;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.contract.MomentsStyleActivityContract;
import com.talmetor.jky.ui.main.presenter.MomentsStyleActivityPresenter;
import com.talmetor.jky.utils.DownloadUtils;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.ShareUtils;
import com.talmetor.jky.view.BottomMomentsShareDialog;
import com.talmetor.jky.view.DownloadCircleDialog;
import com.talmetor.jky.view.EmptyLayout;
import com.talmetor.jky.view.MyStandardGSYVideoPlayer;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;

/**
 * Acts as the view side of MomentsStyleActivityContract; only returnFengCaiShiPinInfoBean does any
 * work, and the other contract callbacks are empty.
 */
public class MomentsStyleVideoActivity extends BaseActivity<MomentsStyleActivityPresenter> implements MomentsStyleActivityContract {

    /**
     * Kept so that a second tap on share while the dialog is showing is ignored, and so
     * dialogDismiss can close it once a share finishes, fails or is cancelled.
     */
    private BottomMomentsShareDialog bottomMomentsShareDialog;
    //视频
    @Bind(R.id.videoplayer)
    MyStandardGSYVideoPlayer mStandardGSYVideoPlayer;
    @Bind(R.id.m_photo_view)
    PhotoView mPhotoView;
    @Bind(R.id.sub_image_view)
    SubsamplingScaleImageView mSubImageView;
    //播放逻辑判断
    private boolean isPlay;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_activity_my_title)
    TextView tvActivityMyTitle;
    @Bind(R.id.tv_activity_my_data)
    TextView tvActivityMyData;
    @Bind(R.id.tv_activity_moments_share)
    TextView tvActivityMomentsShare;
    /**
     * Copied from the launching Intent; when jumpType is not "0", all of these except id are
     * overwritten from the fetched bean. type "1" selects image mode, and any other value,
     * including null, selects video.
     */
    private String jumpType;
    private String id;
    private String type;
    private String url;
    private String title;
    private String time;
    private String coverUrl;
    @Bind(R.id.fl_root)
    FrameLayout flRoot;

    private String shareVideoString = "http://video.example/sv/26546ef9-1721646b865/26546ef9-1721646b865.mp4";
    /**
     * Null until initVideo runs, so in image mode it stays null; uses outside initVideo and
     * showFull check for null first.
     */
    private OrientationUtils orientationUtils;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_moments_style_video;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view, so fetched data comes back through the
        // contract callbacks.
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // tvBack and the other bound fields are used right after this call, so they must already
        // be set when super.onCreate returns.
        super.onCreate(savedInstanceState);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setStatusBar();
        Intent intent = getIntent();
        // Every extra may be absent and then stays null; only jumpType gets a default below.
        if (intent != null) {
            jumpType = intent.getStringExtra("jumpType");
            id = intent.getStringExtra("id");
            type = intent.getStringExtra("type");
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            time = intent.getStringExtra("time");
            coverUrl = intent.getStringExtra("coverUrl");
        }
        // A missing or empty jumpType counts as "0", so a plain launch uses the extras as they
        // are.
        if (StringUtils.isEmpty(jumpType)) {
            jumpType = "0";
        }
        if ("0".equals(jumpType)) {
            switchVideoOrPc();
        } else {
            // For any other jumpType, the views stay unset until the presenter answers through
            // returnFengCaiShiPinInfoBean.
            mPresenter.resourseInfoById(id);
        }
    }

    private void switchVideoOrPc() {
        // Only type "1" takes the image path; null or any other value goes to video, so url must
        // then be a playable address. Title and time are written in both modes.
        if ("1".equals(type)) {
            upDataView(true);
            initImg(url);
        } else {
            upDataView(false);
            initVideo();
        }
        tvActivityMyTitle.setText(title);
        tvActivityMyData.setText(time);
    }

    /**
     * The flag is true for images: the share text, date and both image views show, and the title
     * and player are hidden. In video mode only the title and player stay visible; initVideo
     * writes the date into the player's own view and hooks the player's share view.
     */
    private void upDataView(boolean type) {
        tvActivityMyTitle.setVisibility(type ? View.GONE : View.VISIBLE);
        tvActivityMomentsShare.setVisibility(type ? View.VISIBLE : View.GONE);
        tvActivityMyData.setVisibility(type ? View.VISIBLE : View.GONE);
        mPhotoView.setVisibility(type ? View.VISIBLE : View.GONE);
        mSubImageView.setVisibility(type ? View.VISIBLE : View.GONE);
        mStandardGSYVideoPlayer.setVisibility(type ? View.GONE : View.VISIBLE);
    }

    private void initImg(String url) {
        // url must not be null, because endsWith is called on it; only a lowercase ".gif" suffix
        // takes the animated path.
        RequestManager requestManager = Glide.with(MomentsStyleVideoActivity.this);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.placeholder(R.mipmap.school_banner_empty)
                .error(R.mipmap.loadfail)
                .dontAnimate();
        //适配GIF动态图
        if (url.endsWith(".gif")) {
            // The GIF path shows PhotoView and hides the subsampling view, undoing the state
            // upDataView set, in which both were visible.
            mSubImageView.setVisibility(View.GONE);
            mPhotoView.setVisibility(View.VISIBLE);
            // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
            // loads.
            requestManager.asGif()
                    .load(url)
                    .apply(requestOptions)
                    .thumbnail(0.1f)
                    .into(mPhotoView);
        } else {
            mSubImageView.setVisibility(View.VISIBLE);
            mPhotoView.setVisibility(View.GONE);
            // Other images are fetched as a file so the subsampling view can decode them from
            // disk, starting at the computed scale with center point (0, 0) and no rotation.
            requestManager.asFile()
                    .load(url)
                    .apply(requestOptions)
                    .thumbnail(0.1f)
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // Example: a 540x800 file on a 1080x1920 screen starts at 1080 / 540 =
                            // 2.0.
                            float defaultScale = getImageScale(MomentsStyleVideoActivity.this, resource.getAbsolutePath());
                            mSubImageView.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(defaultScale, new PointF(0, 0), 0));
                        }
                    });
        }
        // Set in both branches, but only the subsampling view gets it, so tapping a non-GIF image
        // closes the screen the same way the back text does.
        mSubImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setStatusBar() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT, true);
        //修改图标和文字颜色为深色和黑色
        BarUtils.setStatusBarLightMode(this, true);

    }

    @Override
    public void returnJsonObject(JsonObject jsonObject) {

    }

    @Override
    public void returnDel(JsonObject jsonObject) {

    }

    @Override
    public void returnMomentsStyleListBeans(List<MomentsStyleListBean> list) {

    }

    @Override
    public void returnFengCaiShiPinInfoBean(FengCaiShiPinInfoBean bean) {
        // A null bean shows the content-deleted error layout over the root. Tapping that layout
        // closes the activity.
        if (bean != null) {
            // The fetched fields replace the Intent values, and switchVideoOrPc then runs exactly
            // as on the direct path.
            type = bean.getMediaType();
            url = bean.getMediaUrl();
            title = bean.getMediaName();
            time = bean.getCreateTime();
            coverUrl = bean.getCoverUrl();
            switchVideoOrPc();
        } else {
            EmptyLayout emptyLayout = new EmptyLayout(this);
            emptyLayout.setErrorType(EmptyLayout.CONTENT_DELETED);
            emptyLayout.setOnEmptyClickListener(new EmptyLayout.onEmptyClickListener() {
                @Override
                public void onEmptyClick(View v) {
                    finish();
                }
            });
            // addView on the FrameLayout stacks the error layout above the children already there,
            // which stay underneath.
            flRoot.addView(emptyLayout);
        }
    }

    @Override
    public void returnNotificationTypeList(List<NotificationType> list) {

    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    private void initVideo() {
        // The true argument is GSY's cache-while-playing flag, and the title is hidden just below.
        mStandardGSYVideoPlayer.setUp(url, true, title);
        //设置封面
        ImageView imageView = new ImageView(this);
        // The empty ImageView becomes the thumb view; onAutoComplete later sizes it and loads
        // coverUrl into it, so no cover is drawn before playback ends.
        mStandardGSYVideoPlayer.setThumbImageView(imageView);

        //隐藏title
        mStandardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回键
        mStandardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, mStandardGSYVideoPlayer);
        //禁止旋转界面
        orientationUtils.setEnable(false);
        //隐藏全屏按键，点击时横屏全屏
        mStandardGSYVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // This listener rotates to landscape and opens full screen through showFull; the button
        // itself is hidden above.
        mStandardGSYVideoPlayer.getFullscreenButton().setOnClickListener((view) -> showFull());

        // Touch gestures stay on, landscape is not locked in full screen, the lock button is
        // offered in full screen, and the full-screen animation is off; the lock button pairs with
        // the lock listener below.
        mStandardGSYVideoPlayer.setIsTouchWiget(true);
        mStandardGSYVideoPlayer.setLockLand(false);
        mStandardGSYVideoPlayer.setNeedLockFull(true);
        mStandardGSYVideoPlayer.setShowFullAnimation(false);


        // The date goes into the player's own text view, because the activity's date view is
        // hidden in video mode.
        mStandardGSYVideoPlayer.gettvMyData().setText(time);
        TextView tvMomentsShare = mStandardGSYVideoPlayer.getTvMomentsShare();
        if (tvMomentsShare != null) {
            tvMomentsShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap while the dialog is showing is ignored, so at most one share dialog is
                    // open at a time; otherwise a new dialog replaces the stored one.
                    if (bottomMomentsShareDialog != null && bottomMomentsShareDialog.isShowing()) {
                        return;
                    }
                    bottomMomentsShareDialog = new BottomMomentsShareDialog(MomentsStyleVideoActivity.this);
                    setDialogListener(bottomMomentsShareDialog);
                    bottomMomentsShareDialog.show();
                }
            });
        }
        mStandardGSYVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //设置播放加载时的监听
        mStandardGSYVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Calling super keeps GSYSampleCallBack's default handling before the additions
                // here.
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                // isPlay never returns to false, so after the first prepare every configuration
                // change is passed to the player.
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // When playback ends, the thumb view is resized to the render view and centered,
                // then loaded with coverUrl, with video_error as the fallback; the cast requires
                // the thumb's parent to use RelativeLayout params.
                int width = mStandardGSYVideoPlayer.getRenderProxy().getWidth();
                int height = mStandardGSYVideoPlayer.getRenderProxy().getHeight();
                ImageView view = (ImageView) mStandardGSYVideoPlayer.getThumbImageView();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                view.setLayoutParams(layoutParams);
                ImageLoaderUtils.loadImage(MomentsStyleVideoActivity.this, coverUrl, R.mipmap.video_error, imageView);

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                // Leaving full screen turns the screen back to portrait when rotation was set up.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        mStandardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking disables rotation and unlocking enables it again, so a locked
                // full-screen view stops following device turns.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        // Started last, so the callbacks and lock listener are already attached when the player
        // begins reporting events.
        mStandardGSYVideoPlayer.startPlayLogic();
    }


    private void setDialogListener(BottomMomentsShareDialog dialog) {
        // Every action reads url and coverUrl as they are at tap time. The two share actions show
        // a toast only when ShareUtils.isWeixinAvilible returns false, and otherwise share through
        // shareListener.
        dialog.setListener(new BottomMomentsShareDialog.OnClickListener() {
            // 分享微信
            @Override
            public void shareWeChartClickListener() {
                if (!ShareUtils.isWeixinAvilible(MomentsStyleVideoActivity.this)) {
                    SuperToast.showShortMessage("检测到您未安装微信");
                } else {
                    ShareUtils.shareWeChatVideo(MomentsStyleVideoActivity.this, url, coverUrl, shareListener);
                }
            }

            @Override
            public void shareWeChartFriendClickListener() {
                if (!ShareUtils.isWeixinAvilible(MomentsStyleVideoActivity.this)) {
                    SuperToast.showShortMessage("检测到您未安装微信");
                } else {
                    ShareUtils.shareWeChaCircletVideo(MomentsStyleVideoActivity.this, url, coverUrl, shareListener);
                }
            }

            // 保存下载
            @Override
            public void saveDownClickListener() {
                // Saving reuses downloadApk with the current url, which first asks for storage
                // write permission.
                downloadApk(url);
            }

            // 复制链接
            @Override
            public void copyLinkClickListener() {
                // The plain-text clip carries the media url under the label shareVideo; if the
                // clipboard service is null, nothing is copied and no toast appears.
                ClipboardManager clipUrl = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData llinDate = ClipData.newPlainText("shareVideo", url);

                if (clipUrl != null) {
                    clipUrl.setPrimaryClip(llinDate);
                    SuperToast.showShortMessage("复制链接成功");
                }
            }
        });
    }


    /**
     * Used by both share actions. onResult, onError and onCancel call cancel on progressDialog, so
     * they depend on onStart having created it first; each of them also closes the bottom dialog.
     */
    private UMShareListener shareListener = new UMShareListener() {

        private ProgressDialog progressDialog;

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e("onStart");
            progressDialog = ProgressDialog.show(mActivity, "分享中", "小助手已经在分享的路上了~~");
            // A tap outside closes only the progress dialog; the share itself carries on.
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.e("onResult");
            progressDialog.cancel();
            dialogDismiss();
            SuperToast.showShortMessage("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            progressDialog.cancel();
            dialogDismiss();
            LogUtils.e("onError" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            progressDialog.cancel();
            dialogDismiss();
            LogUtils.e("onCancel");
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI receive the reply from the app it opened for
        // sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void dialogDismiss() {
        if (bottomMomentsShareDialog != null) {
            // cancel also fires the dialog's cancel listener, if one is set; a null field means no
            // share dialog was ever opened.
            bottomMomentsShareDialog.cancel();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && mStandardGSYVideoPlayer != null) {
            // Before onPrepared, or in image mode where the player never prepares, rotation
            // changes are ignored; the two true flags hide the action bar and the status bar.
            mStandardGSYVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    public void showFull() {
        // Only a getIsLand() value of 1 skips the rotation step; any other value first rotates via
        // resolveByClick. orientationUtils must already exist, so this works only after initVideo.
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        mStandardGSYVideoPlayer.startWindowFullscreen(this, true, true);
    }


    @Override
    public void onBackPressed() {
        // Portrait is restored first. If backFromWindowFull reports that it closed a full-screen
        // window, the back press ends there; otherwise the player callbacks are cleared before the
        // activity closes.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        mStandardGSYVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This also runs in image mode, where the player is bound but hidden and never set up.
        mStandardGSYVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStandardGSYVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields through the generated binder; after that every GSY video
        // is released and the orientation listener is freed.
        ButterKnife.unbind(this);
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * 下载
     *
     * @param downUrl 视频地址
     */
    public void downloadApk(String downUrl) {
        // The dialog and download are created only inside permissionCallBack, and each call gets
        // its own progress dialog.
        PermissionUtils.getPremission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.InterfacePermission() {
            @Override
            public void permissionCallBack() {
                DownloadCircleDialog downloadCircleDialog = new DownloadCircleDialog(MomentsStyleVideoActivity.this);
                downloadCircleDialog.show();
                DownloadUtils.getInstance().downLoadToPhoto(downUrl, new DownloadUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        downloadCircleDialog.dismiss();
                        // The gallery entry points at the downloaded file.
                        File f = new File(path);
                        // The row is built from the saved file with the current time in all three
                        // date columns, and the uri returned by insert is the one the scan
                        // broadcast names.
                        ContentValues localContentValues = getVideoContentValues(MomentsStyleVideoActivity.this, f, System.currentTimeMillis());
                        Uri localUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
                        SuperToast.showLongMessage("已成功保存到相册中！");
                    }

                    @Override
                    public void onDownloading(MyProgressInfoBean bean) {
                        LogUtils.e(bean.getPercent());
                        // The percent from the download listener is passed straight to the circle
                        // dialog, and the same value is logged.
                        downloadCircleDialog.setProgress(bean.getPercent());
                        if (!bean.isFinish()) {
                            // A positive speed is formatted as a readable size, so 1536 reads as
                            // about 1.5 kB per second; zero or less is printed raw, giving
                            // "(0/s)".
                            long speed = bean.getSpeed();
                            downloadCircleDialog.setMsg("(" + (speed > 0 ? Formatter.formatFileSize(MomentsStyleVideoActivity.this, speed) : speed) + "/s)正在保存");
                        } else {
                            downloadCircleDialog.setMsg("保存成功");
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        downloadCircleDialog.dismiss();
                        // The failure toast is posted to the main thread, while the dialog is
                        // dismissed on whatever thread reports the failure.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SuperToast.showShortMessage("保存失败！");
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * 构建视频的媒体库信息
     *
     * @param context 上下文
     * @param target  地址
     * @param uptime  修改时间戳
     * @return 媒体库字段
     */
    public ContentValues getVideoContentValues(Context context, File target, long uptime) {
        // The MIME type is always video/mp4, and all three date columns get the same uptime; SIZE
        // comes from File.length, which is 0 for a missing file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, target.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, target.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, uptime);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, uptime);
        values.put(MediaStore.Video.Media.DATE_ADDED, uptime);
        values.put(MediaStore.Video.Media.DATA, target.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, target.length());
        return values;
    }

    /**
     * 将视频登记到系统相册
     */
    public void saveBitmap(String bitName) {
        // Builds the path from the external storage root: DCIM/Camera when Build.BRAND matches
        // either literal, the first compared case-sensitively and the second ignoring case, and
        // plain DCIM otherwise. A brand that differs from the first literal only in letter case
        // does not match it.
        String fileName = "";
        String mBrand = Build.BRAND;
        if (mBrand.equals("xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else if (mBrand.equalsIgnoreCase("Huawei")) { // 华为手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {// 其他手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        // The path is registered whether or not a file exists there; the steps that follow match
        // the download success path.
        File f = new File(fileName);
        ContentResolver localContentResolver = getContentResolver();
        ContentValues localContentValues = getVideoContentValues(MomentsStyleVideoActivity.this, f, System.currentTimeMillis());
        Uri localUri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
        SuperToast.showLongMessage("已成功保存到相册中！");
    }

    /**
     * 获取使Bitmap填充ImageView的缩放比例
     *
     * @param context      上下文
     * @param originBitmap 原始图片路径
     * @return 填充到屏幕必要的缩放比例
     */
    public static float getImageScale(Context context, String originBitmap) {
        // Returns 2 when the path is empty or the file cannot be decoded, including when decoding
        // runs out of memory, which is caught here.
        if (TextUtils.isEmpty(originBitmap)) {
            return 2f;
        }
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(originBitmap);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        if (bitmap == null) {
            return 2f;
        }
        // The decoded bitmap is handed over and recycled inside getImageScaleByBitmap.
        return getImageScaleByBitmap(context, bitmap);
    }

    private static float getImageScaleByBitmap(Context context, Bitmap bitmap) {
        float scale = 1.0f;
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        //屏幕的宽高
        WindowManager display = ((Activity) context).getWindowManager();
        int screenWidth = display.getDefaultDisplay().getWidth();
        int screenHeight = display.getDefaultDisplay().getHeight();
        //1.当图片的宽高都超过屏幕，按照屏幕宽和图片宽的比例
        if (imageWidth > screenWidth && imageHeight > screenHeight) {
            scale = screenWidth * 1.0f / imageWidth;
        }
        //2.当图片的宽高都小于屏幕，按照屏幕宽和图片宽的比例
        else if (imageWidth < screenWidth && imageHeight < screenHeight) {
            scale = screenWidth * 1.0f / imageWidth;
        }
        //3.当图片的宽大于屏幕的宽，而图片的高不超过屏幕的高，按照图片和屏幕宽的比例
        else if (imageWidth > screenWidth && imageHeight <= screenHeight) {
            scale = screenWidth * 1.0f / imageWidth;
        }
        //4.当图片的宽不超过屏幕的宽，而图片的高大于屏幕的高 ，按照图片和屏幕宽的比例
        else if (imageWidth <= screenWidth && imageHeight > screenHeight) {
            scale = screenWidth * 1.0f / imageWidth;
        }

        // The bitmap is decoded only to read its size and is recycled here, so it must not be used
        // after this call.
        bitmap.recycle();
        return scale;
    }
}

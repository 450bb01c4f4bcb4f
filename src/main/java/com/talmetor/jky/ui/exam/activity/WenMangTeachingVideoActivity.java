/*
 * Plays one teaching video full screen, using a path taken from the launching intent and appended
 * to JqrjlApi.RESOURCEBASEURL. onCreate sets the window flags, then initData wires the player and
 * initVideo configures it, so by the time it finishes the player is set up, audio focus has been
 * requested and playback has started if focus was granted. Rotation and full screen are held off
 * until onPrepared fires: orientationUtils is disabled and isPlay stays false until then. The
 * lifecycle overrides pass pause, resume and back presses to the player, and onDestroy releases
 * the player, the media-button receiver, audio focus and the orientation listener.
 */
package com.talmetor.jky.ui.exam.activity;

import android.content.ComponentName;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.receiver.RemoteControlReceiver;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/*
*视频播放界面
*
* */

public class WenMangTeachingVideoActivity extends BaseActivity{


    StandardGSYVideoPlayer mStandardGSYVideoPlayer;

    private OrientationUtils orientationUtils;
    private boolean isPlay;
    private AudioManager audioManager;
    private ComponentName mRemoteControlReceiver;
    private String videoUrl;
    private AudioManager.OnAudioFocusChangeListener mFocusListener;

    @Override
    public void initPresenter() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        initData();
    }

    private void initData() {

        // The intent is expected to carry a "videoUrl" extra; it is a path relative to the
        // resource base URL, not a full URL.
        videoUrl=getIntent().getStringExtra("videoUrl");
        mStandardGSYVideoPlayer= (StandardGSYVideoPlayer) findViewById(R.id.videoplayer);
        mStandardGSYVideoPlayer.setUp(JqrjlApi.RESOURCEBASEURL+videoUrl,true,"视频讲解");
        // Stays false until onPrepared, so onConfigurationChanged ignores rotations before the
        // video is ready.
        isPlay=false;

        initVideo();
        // Runs after initVideo because initVideo installs a new thumbnail ImageView; loading first
        // would fill the view that is then replaced.
        ImageLoaderUtils.loadImage(this,JqrjlApi.RESOURCEBASEURL+videoUrl, (ImageView) mStandardGSYVideoPlayer.getThumbImageView());
    }

    private void initVideo() {
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mStandardGSYVideoPlayer.setThumbImageView(imageView);
        //增加title
        mStandardGSYVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        mStandardGSYVideoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, mStandardGSYVideoPlayer);

        // Kept off until onPrepared turns it on, so the screen cannot rotate before playback
        // begins.
        orientationUtils.setEnable(false);

        //设置全屏按键功能
        mStandardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFull();
            }
        });
        //是否可以滑动调整
        mStandardGSYVideoPlayer.setIsTouchWiget(true);
        //不锁定横屏
        mStandardGSYVideoPlayer.setLockLand(false);
        //全屏时显示锁屏按钮
        mStandardGSYVideoPlayer.setNeedLockFull(true);
        mStandardGSYVideoPlayer.setShowFullAnimation(false);

        //设置返回按键功能
        mStandardGSYVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mStandardGSYVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                isPlay = true;


            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // objects holds the title at index 0 and the non-fullscreen player at index 1, as
                // the trailing notes say.
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });

        // When the player is locked in full screen, rotation is disabled, and it is re-enabled
        // when unlocked.
        mStandardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //方向旋转
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        // 初始化AudioManager对象
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mRemoteControlReceiver = new ComponentName(this.getPackageName(), RemoteControlReceiver.class.getName());
        // 注册广播
        audioManager.registerMediaButtonEventReceiver(mRemoteControlReceiver);

        mFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };
        // Playback starts automatically only if this request is granted; otherwise the player
        // stays set up but idle.
        int result = audioManager.requestAudioFocus(mFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioManager.registerMediaButtonEventReceiver(mRemoteControlReceiver);
            mStandardGSYVideoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // A true result means the player was in window full screen and has just left it, so the
        // press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        //移除播放回调
        mStandardGSYVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        ButterKnife.unbind(this);
        // Releases every GSY player before the audio receiver and focus are dropped, so playback
        // has stopped first.
        GSYVideoManager.releaseAllVideos();
        // 取消注册广播
        audioManager.unregisterMediaButtonEventReceiver(mRemoteControlReceiver);
        audioManager.abandonAudioFocus(mFocusListener);
        // orientationUtils is created only inside initVideo, so it is checked for null before its
        // listener is released.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && mStandardGSYVideoPlayer != null) {
            mStandardGSYVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    public void showFull() {
        // A value other than 1 means the screen is not yet landscape, so resolveByClick rotates it
        // before full screen starts.
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        mStandardGSYVideoPlayer.startWindowFullscreen(this, true, true);

    }


    /**
     * 初始化布局
     */
    private void initView() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.wenmang_teaching_video_activity;
    }

}

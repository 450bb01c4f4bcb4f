/*
 * Plays a live stream in an AliPlayer, choosing the room from a server reply. onCreate creates the
 * player, wires the network watcher and player listeners, then requests the stream list;
 * returnLive picks a room URL, configures and prepares the player, and only then adds the
 * SurfaceView whose callbacks attach the display. Player state changes drive the status label and
 * loading view, and showNoLive covers the screen with an empty layout when nothing is live. After
 * reconnection the same URL is prepared again; the full-screen button and onConfigurationChanged
 * share the rotate mode and orientation field.
 */
package com.talmetor.jky.ui.live.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.im.ImLiveRoomBean;
import com.talmetor.jky.beans.im.ImRedPacketBean;
import com.talmetor.jky.beans.live.LiveBroadcastBean;
import com.talmetor.jky.beans.live.LiveNumBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.view.EmptyLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * <font color = #E89239>直播界面</font>
 * <font color = #6BBF2F>拉流</font>
 */
public class LiveBroadcastActivity extends BaseActivity<LiveBroadcastPresenter> implements
        LiveBroadcastContract {

    /**
     * Made visible in returnLive and hidden in showNoLive; the generated binder sets it, clears it
     * to null on unbind, and routes its clicks to onViewClicked.
     */
    @Bind(R.id.iv_full)
    ImageView ivFull;
    /**
     * Root layout that receives the SurfaceView and, when nothing is live, the EmptyLayout.
     */
    private RelativeLayout rlRoot;
    /**
     * URL of the chosen room, set only in returnLive; MyNetConnectedListener reads it on
     * reconnection and does nothing while it is still empty.
     */
    private String rtmpUrl;
    private SurfaceView mySurFaceView;
    /**
     * Created once in onCreate and stopped and released in onDestroy; all listeners, the
     * SurfaceView callbacks and the rotation code use this one instance.
     */
    private AliPlayer aliyunVodPlayer;
    private NetWatchdog mNetWatchdog;
    private ImageView ivBack;
    /**
     * Shows the connection text set by the state listener; showNoLive clears it.
     */
    private TextView tvLiveStatus;
    /**
     * Set to portrait in onCreate whatever the device position, then replaced on each
     * onConfigurationChanged; onViewClicked reads it to choose between 90 and 270 degrees.
     */
    private int orientation; //横竖屏
    private IPlayer.RotateMode rotateMode;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        orientation = Configuration.ORIENTATION_PORTRAIT;
        ivBack = findViewById(R.id.iv_back);
        // The back button just finishes the activity; onDestroy then stops the watcher and
        // releases the player.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlRoot = findViewById(R.id.rl_root);
        tvLiveStatus = findViewById(R.id.tv_live_status);
        //创建播放器对象
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(this);
        // The player must already exist here: MyNetConnectedListener keeps a weak reference to the
        // value aliyunVodPlayer holds at this moment, and initPlayerListener registers on it next.
        initNetWatchdog();
        initPlayerListener(); //视屏播放监听
        // Runs last, once the listeners are in place; the reply arrives later in returnLive, or as
        // returnLive(null) when the request fails. The token is read from shared preferences.
        mPresenter.streamList(SharePreferencesUtils.getString(CustomeString.TOKEN), "0");
    }

    private void initNetWatchdog() {
        mNetWatchdog = new NetWatchdog(this);
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchdog.setNetConnectedListener(new MyNetConnectedListener(aliyunVodPlayer));
    }

    //配置播放器
    private void setPlayerConfig() {
        // Called from returnLive before setDataSource and prepare, so these values govern the
        // stream once a room is chosen.
        PlayerConfig config = aliyunVodPlayer.getConfig();
        // 设置网络重试次数
        config.mNetworkRetryCount = 2;
        // 设置网络超时时间，单位ms
        config.mNetworkTimeout = 5000;
        // 设置最大延迟，单位ms
        config.mMaxDelayTime = 5000;
        // 设置最大缓冲时长，单位ms
        config.mMaxBufferDuration = 50000;
        // 设置高缓冲水位线，单位ms。mHighBufferDuration < mMaxBufferDuration
        config.mHighBufferDuration = 3 * 1000;
        // 设置开始缓冲水位线，单位ms。当出现卡顿后，缓冲数据达到此值后会继续播放
        config.mStartBufferDuration = 300;
        //把config配置给播放器
        aliyunVodPlayer.setConfig(config);
        // Mirror, rotation and scale are reset each time a room is chosen, which also clears any
        // rotation the full-screen button made. With auto-play on, returnLive never calls start
        // after prepare.
        aliyunVodPlayer.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_NONE);
        aliyunVodPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_0);//默认是旋转0度
        aliyunVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT); //默认比例是原比例
        aliyunVodPlayer.setAutoPlay(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with startWatch in onResume, so the watcher runs only between onResume and
        // onStop.
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNetWatchdog != null) {
            mNetWatchdog.startWatch();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watcher is stopped and dropped before stopLive, which both stops and releases the
        // player, so the player is not reused after this.
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        mNetWatchdog = null;
        stopLive();
    }

    private void startLive() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.start();
        }
    }

    private void stopLive() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
        }
    }


    // 建立SurfaceView
    private void initView() {
        // Built only after returnLive has prepared the player; once the view is added to rlRoot,
        // its surfaceCreated callback passes the holder to the player. Keeping the screen on stops
        // the display from sleeping during playback.
        mySurFaceView = new SurfaceView(this);
        mySurFaceView.setKeepScreenOn(true);
        //添加到Activity的布局中
        rlRoot.addView(mySurFaceView);
        mySurFaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                aliyunVodPlayer.setDisplay(surfaceHolder); //SurfaceView被创建的时候把新建的surfaceView传给播放器
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                //如果SurfaceView大小被改变，重新绘制视图
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                //SurfaceView被销毁的时候，解除播放器的显示
                aliyunVodPlayer.setDisplay(null);
            }
        });
    }

    // 监听
    private void initPlayerListener() {
        //播放完成事件
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.e("onCompletion: ", "播放完成事件");
            }
        });
        //播放出错事件
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Log.e("onCompletion: ", errorInfo.getMsg() + "==" + errorInfo.getCode());
                // A loading timeout gets the network message; any other error code gets the
                // message saying the live signal dropped and asking the user to re-enter the room.
                if (errorInfo.getCode() == ErrorCode.ERROR_LOADING_TIMEOUT) {
                    SuperToast.showLongMessage("网络超时，请检查网络");
                } else {
                    SuperToast.showLongMessage("当前直播信号中断，请重新进入直播间");
                }
            }
        });

        //准备成功事件
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Log.e("onCompletion: ", "准备成功事件");
            }
        });

        //视频大小改变事件
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {
            }
        });

        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });
        //信息变化变化事件
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {

                // Only logs the info code's value with its extra message and value; nothing on
                // screen changes.
                Log.e("onCompletion: ", "infoBean" + infoBean.getCode().getValue() + "==" + infoBean.getExtraMsg() + "==" + infoBean.getExtraValue());
            }
        });
        //缓冲加载变化事件
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {

            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {

            }
        });
        //快进事件改变事件
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });

        //字幕显示隐藏事件
        aliyunVodPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleHide(long l) {

            }

            @Override
            public void onSubtitleShow(long l, String s) {

            }
        });
        //切换轨事件
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {

            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

            }
        });

        //播放器状态变化事件
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                Log.e("onCompletion: ", "播放器状态改变事件" + newState);
                // Only state 3 removes the loading view and shows the live label; states 5 and 7
                // are handled as failures, and every other state shows the connecting label.
                if (newState != 3) {
                    if (newState == 5 || newState == 7) {
                        // Example: on state 7 with a connection present, the label reads
                        // connection failed and the signal-interrupted toast shows; with no
                        // connection, both the label and the toast name the network instead.
                        if (NetworkUtils.isConnected()) {
                            SuperToast.showLongMessage("当前直播信号中断，请重新进入直播间");
                            tvLiveStatus.setText("连接失败");
                        } else {
                            SuperToast.showLongMessage("当前网络异常，请检查网络");
                            tvLiveStatus.setText("网络异常，连接失败");
                        }
                    } else {
                        tvLiveStatus.setText("连接中...");
                    }
                } else {
                    dismissLoadingView();
                    tvLiveStatus.setText("直播中");
                }
            }
        });

        //截图完成事件
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {

            }
        });

    }

    //拉流策略返回
    @Override
    public void returnLive(LiveBroadcastBean model) {
        // True when no school id is stored, which limits the search to the KaoLa room list.
        boolean noSchoolLogin = StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.SCHOOL_ID));
        if (model != null) {
            // The button is shown before a room is known; if no URL is found, showNoLive hides it
            // again.
            ivFull.setVisibility(View.VISIBLE);
            // The loading view stays until the player reports state 3, or until no room is found.
            showLoadingView();
            // Example: with a school id stored, an empty school list and two KaoLa rooms, the
            // first KaoLa room's URL is used; without a school id only the KaoLa list counts, and
            // if that list is empty showNoLive runs and nothing is prepared.
            List<LiveBroadcastBean.OnlineRoomForKaoLaBean> onlineRoomForKaoLa = model.getOnlineRoomForKaoLa();
            List<LiveBroadcastBean.OnlineRoomForSchoolBean> onlineRoomForSchool = model.getOnlineRoomForSchool();
            //学校分3种情况
            if (noSchoolLogin) { //未登录学校用户
                if (onlineRoomForKaoLa.size() > 0) {
                    rtmpUrl = model.getOnlineRoomForKaoLa().get(0).getUrl();
                } else {
                    showNoLive();
                    return;
                }
            } else { //登录学校编号  首先看 对应学校 的直播间有没有开播 然后看 考拉直播间 的直播间有没有开播
                if (onlineRoomForSchool.size() > 0) { //该学校的直播优先级最高
                    rtmpUrl = model.getOnlineRoomForSchool().get(0).getUrl();
                } else {
                    if (model.getOnlineRoomForKaoLa().size() > 0) {
                        rtmpUrl = model.getOnlineRoomForKaoLa().get(0).getUrl();
                    } else {
                        showNoLive();
                        return;
                    }
                }
            }
            // Order matters: the config is applied before the data source and prepare, and the
            // SurfaceView is added last so its surfaceCreated callback attaches the display to the
            // already prepared player.
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(rtmpUrl);
            setPlayerConfig();
            aliyunVodPlayer.setDataSource(urlSource);
            aliyunVodPlayer.prepare();
            initView();
        } else {
            //没网或没开播
            showNoLive();
        }
    }

    /**
     * Left empty: this activity only requests the stream list, so these callbacks from the shared
     * contract have nothing to do.
     */
    @Override
    public void retrunLiveNum(LiveNumBean data) {

    }

    @Override
    public void returnIfexistRedPacket(ImRedPacketBean ret) {

    }

    @Override
    public void returnImLiveRoom(ImLiveRoomBean ret) {

    }

    @Override
    public void returnUserRedPacket(ImRedPacketBean ret) {

    }

    //此界面没有展示code 或错误提示
    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    private void showNoLive() {
        // Dismisses the loading view shown by returnLive, since no stream was prepared whose state
        // change could remove it.
        dismissLoadingView();
        // Once the binder has cleared ivFull nothing more is done. Each call adds another empty
        // layout over the root.
        if (ivFull != null) {
            ivFull.setVisibility(View.GONE);
            SuperToast.showLongMessage("稍等休息片刻~~还没开播呦！");
            EmptyLayout emptyLayout = new EmptyLayout(this);
            emptyLayout.setErrorType(EmptyLayout.NODATA); //未开播
            ivBack.setImageResource(R.mipmap.icon_fanhui);
            rlRoot.addView(emptyLayout);
            tvLiveStatus.setText("");
        }
    }

    private class MyNetChangeListener implements NetWatchdog.NetChangeListener {

        private WeakReference<LiveBroadcastActivity> viewWeakReference;

        public MyNetChangeListener(LiveBroadcastActivity liveBroadcastActivity) {
            viewWeakReference = new WeakReference<>(liveBroadcastActivity);
        }

        /**
         * The three network-change callbacks are empty, so switching between Wi-Fi and mobile data
         * or disconnecting changes nothing on this screen.
         */
        @Override
        public void onWifiTo4G() {

        }

        @Override
        public void on4GToWifi() {

        }

        @Override
        public void onNetDisconnected() {

        }
    }

    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {

        /**
         * Weak, so this listener does not keep the player reachable; as a non-static inner class
         * it also reads rtmpUrl from the activity.
         */
        private WeakReference<AliPlayer> viewWeakReference;

        public MyNetConnectedListener(AliPlayer aliyunVodPlayer) {
            viewWeakReference = new WeakReference<AliPlayer>(aliyunVodPlayer);
        }

        //网络重新连接后重新拉流
        @Override
        public void onReNetConnected(boolean b) {
            // Nothing happens if the player has been collected or, by the next check, if
            // returnLive has not yet set a URL.
            AliPlayer player = viewWeakReference.get();
            if (player != null) {
                if (StringUtils.isEmpty(rtmpUrl)) {
                    return;
                }
                // Sets the same URL again, prepares, and starts explicitly; the boolean argument
                // is not consulted.
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(rtmpUrl);
                player.setDataSource(urlSource);
                player.prepare();
                player.start();
            }
        }

        @Override
        public void onNetUnConnected() {

        }
    }

    // 全屏
    @OnClick(R.id.iv_full)
    public void onViewClicked() {
        if (aliyunVodPlayer != null) {
            // The video is rotated inside the player, not the activity. In portrait this
            // toggles 0 and 90 degrees; otherwise it toggles 0 and 270. The icon matches
            // onConfigurationChanged: green in portrait at 0, white in landscape at 0.
            if (orientation==Configuration.ORIENTATION_PORTRAIT){
                if (aliyunVodPlayer.getRotateMode()==IPlayer.RotateMode.ROTATE_90){
                    //切成竖屏
                    aliyunVodPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_0);
                    ivFull.setImageResource(R.mipmap.icon_full_green);
                }else {
                    //切成横屏
                    ivFull.setImageResource(R.mipmap.icon_full_white);
                    aliyunVodPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_90);
                }
            }else {
                // Example: after the device turns to landscape, the first press sets 270 degrees
                // with the green icon, and the second press returns to 0 with the white one.
                if (aliyunVodPlayer.getRotateMode()==IPlayer.RotateMode.ROTATE_270){
                    //切成竖屏
                    ivFull.setImageResource(R.mipmap.icon_full_white);
                    aliyunVodPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_0);
                }else {
                    //切成横屏
                    ivFull.setImageResource(R.mipmap.icon_full_green);
                    aliyunVodPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_270);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //直接获取横竖屏
        orientation = newConfig.orientation;
        // When the device turns to landscape, a 90 degree rotation made by the button is undone so
        // the video is not turned twice.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            LogUtils.e("-------------横屏-------------");
            if (aliyunVodPlayer.getRotateMode()==IPlayer.RotateMode.ROTATE_90){
               aliyunVodPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_0);
            }
            ivFull.setImageResource(R.mipmap.icon_full_white);
        }else {
            // In portrait the reverse holds: a 270 degree rotation made while in landscape is
            // undone, and the green icon is shown.
            if (aliyunVodPlayer.getRotateMode()==IPlayer.RotateMode.ROTATE_270){
                aliyunVodPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_0);
            }
            //竖屏
            LogUtils.e("-------------竖屏-------------");
            ivFull.setImageResource(R.mipmap.icon_full_green);
        }
        LogUtils.e("onConfigurationChanged: "+orientation);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource holding the rl_root, iv_back, tv_live_status and iv_full views looked up
        // above.
        return R.layout.activity_live_broadcast;
    }

}

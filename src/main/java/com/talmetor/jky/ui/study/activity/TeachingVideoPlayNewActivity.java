/*
 * Plays a list of teaching videos, with a horizontal strip of titles to choose from and a second
 * list that shows content for the chosen title. The list comes either from JSON in the launching
 * intent or, when that is empty, from the presenter, which calls back returnLearnDrivingitem. Both
 * paths fill one shared list and call initVideo to load the first item. When the intent's type is
 * 2, a Timer counts watched seconds for each video; onPause pauses it, onResume restarts it, and
 * the count is reported to the presenter when the video changes or the screen is destroyed. When
 * type is 1, each prepared video reports one view.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.beans.main.QueryLearningBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.TeachingVideoPlayNewAdapter;
import com.talmetor.jky.ui.study.adapter.VideoPlayNameNewAdapter;
import com.talmetor.jky.ui.study.contract.TeachingVideoPlayNewContract;
import com.talmetor.jky.ui.study.presenter.TeachingVideoPlayNewPresenter;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 学车教学（播放视频）
 */
public class TeachingVideoPlayNewActivity extends BaseActivity<TeachingVideoPlayNewPresenter> implements TeachingVideoPlayNewContract {
    /**
     * Index of the previous selection, or -1 when there was none; it is used only to refresh that
     * item's look.
     */
    private int lastChoice=-1;
    /**
     * Index of the selected title. It stays -1 until initVideo selects item 0 or the user taps an
     * item, and tapping the same index again does nothing.
     */
    private int currentChoice=-1;
    /**
     * True from the player's onPrepared until the user switches video; onConfigurationChanged
     * forwards rotation to the player only while it is true.
     */
    private boolean isPlay;//播放开关
    @Bind(R.id.videoplayer)
    StandardGSYVideoPlayer mStandardGSYVideoPlayer;//视频播放控制器


    /**
     * Created in initVideo, so it stays null until a list is loaded. showFull is reached only
     * through the fullscreen button, which is wired after this is set.
     */
    private OrientationUtils orientationUtils;
    /**
     * Parent id from the intent, used to ask the presenter for the list when no JSON was passed.
     */
    private String pId;


    @Bind(R.id.rv_video_name)
    RecyclerView rvVideoName;
    @Bind(R.id.rv_teaching_video_play)
    RecyclerView rvTeachingVideoPlay;

    TeachingVideoPlayNewAdapter teachingVideoPlayNewAdapter;
    VideoPlayNameNewAdapter videoPlayNameNewAdapter;

    /**
     * The single list instance handed to both adapters and refilled in place, so clear and add
     * calls change what both adapters show.
     */
    List<LearnDrivingVideoVO> learnDrivingVideoVOList = new ArrayList<>();

    private String token;

    /**
     * Intent extra "type", 0 if absent. A value of 2 turns on watch timing and 1 turns on view
     * counting; any other value does neither.
     */
    private int type;
    /**
     * Ticks counted by the timer, about one per second. Pausing keeps the count; stopping reports
     * it and resets it.
     */
    private long watchDuration = 0;//保存观看时长
    /**
     * Holds only the most recent Timer. Tasks of a replaced timer see that they no longer match
     * and stop counting.
     */
    private Timer timer;//保存观看时长
    /**
     * Id of the video being timed. It must still name the old video when stopVideoTime reports.
     */
    private String mediaId;//视频的唯一标识

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teaching_video_play_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because initData may pass pId to the presenter.
        initView();
        initData();
    }



    private void initView() {
        pId = getIntent().getStringExtra("parentId");
    }

    private void initData() {
        rvTeachingVideoPlay.setLayoutManager(new LinearLayoutManager(TeachingVideoPlayNewActivity.this));
        teachingVideoPlayNewAdapter = new TeachingVideoPlayNewAdapter(learnDrivingVideoVOList);
        rvTeachingVideoPlay.setAdapter(teachingVideoPlayNewAdapter);

        rvVideoName.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoPlayNameNewAdapter = new VideoPlayNameNewAdapter(R.layout.item_video_play_name,learnDrivingVideoVOList);
        rvVideoName.setAdapter(videoPlayNameNewAdapter);
        videoPlayNameNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the same position again keeps the current video playing and leaves
                // timing untouched.
                if (currentChoice == position) {
                    return;
                }
                //重置选项,只将点击的item设为选中
                Map<Integer, Boolean> tempMap = new HashMap<>();
                // Rebuilds the whole choice map so that only the tapped position is true; for
                // example, 4 videos with a tap on 2 gives {0:false, 1:false, 2:true, 3:false}.
                for (int i = 0; i <learnDrivingVideoVOList.size(); i++) {
                    tempMap.put(i, i == position);
                }
                lastChoice=currentChoice;
                currentChoice = position;
                //修改map状态
                videoPlayNameNewAdapter.setChoiceMap(tempMap);
                // With no earlier choice there is no old item to clear, so no refresh is sent.
                if (lastChoice != -1) {
                    //刷新改变的状态
                    videoPlayNameNewAdapter.notifyItemChanged(lastChoice);
                    videoPlayNameNewAdapter.notifyItemChanged(currentChoice);
                }
                // Cleared until the new video's onPrepared, so rotation is not applied to a player
                // that is still loading.
                isPlay = false;
                LearnDrivingVideoVO learnDrivingVideoVO = learnDrivingVideoVOList.get(position);
                //先按上一个视频保存观看时长，再切换到新视频
                stopVideoTime();
                mediaId = learnDrivingVideoVO.getId();
                // The new timer counts from zero, because stopVideoTime reset the count after
                // reporting the old video.
                startVideoTime();
                mStandardGSYVideoPlayer.setUp(learnDrivingVideoVO.getMediaUrl(), true, learnDrivingVideoVO.getName());
                // Loads the new cover through getThumbImageView, the thumbnail that initVideo
                // installed as an ImageView.
                ImageLoaderUtils.loadImage(TeachingVideoPlayNewActivity.this, learnDrivingVideoVO.getImgUrl(), R.mipmap.video_error, (ImageView) mStandardGSYVideoPlayer.getThumbImageView());
                mStandardGSYVideoPlayer.startPlayLogic();
                teachingVideoPlayNewAdapter.setShowContentByTitle(learnDrivingVideoVO.getName());
            }
        });

        Intent intent = getIntent();
        String json = intent.getStringExtra("queryLearningBean");
        type = intent.getIntExtra("type", 0);
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        if (!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // Each child is copied into a LearnDrivingVideoVO. Its name fills both name and title,
            // and its id becomes a string by concatenation with an empty literal.
            QueryLearningBean queryLearningBean = gson.fromJson(json, QueryLearningBean.class);
            List<QueryLearningBean.ChildListBean> childList = queryLearningBean.getChildList();
            int size = childList.size();
            learnDrivingVideoVOList.clear();
            for (int i = 0; i < size; i++) {
                QueryLearningBean.ChildListBean childListBean = childList.get(i);

                LearnDrivingVideoVO learnDrivingVideoVO = new LearnDrivingVideoVO();
                learnDrivingVideoVO.setName(childListBean.getName());
                learnDrivingVideoVO.setTitle(childListBean.getName());
                learnDrivingVideoVO.setDescription(childListBean.getDescription());
                learnDrivingVideoVO.setImgUrl(childListBean.getImgUrl());
                learnDrivingVideoVO.setMediaUrl(childListBean.getMediaUrl());
                learnDrivingVideoVO.setId(childListBean.getId() + "");

                learnDrivingVideoVOList.add(learnDrivingVideoVO);
            }
            // Both adapters receive the filled list, then initVideo selects and loads item 0.
            teachingVideoPlayNewAdapter.setAdapterNewData(learnDrivingVideoVOList);
            videoPlayNameNewAdapter.setNewData(learnDrivingVideoVOList);
            initVideo();
        } else {
            // Without JSON the list arrives later through returnLearnDrivingitem.
            mPresenter.getLearnDrivingitem(token, pId);
        }
    }

    //开始计时
    private synchronized void startVideoTime() {
        // Only type 2 times viewing. The method is synchronized on the activity, the same lock the
        // timer task takes before it touches timer and watchDuration.
        if (type == 2) {
            Log.e("计时: ", "开始计时了" + watchDuration);
            // The task captures its own Timer t so it can tell whether it is still the current
            // timer.
            final Timer t = new Timer();
            timer = t;
            // Delay 0 and period 1000 ms put the first tick at once, so a run of just over 10
            // seconds counts 11.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (TeachingVideoPlayNewActivity.this) {
                        // A task still running for a cancelled or replaced timer returns here
                        // instead of adding to the new count.
                        if (timer != t) {
                            return;
                        }
                        watchDuration++;
                        Log.e("计时: ", "当前计时==" + watchDuration);
                    }
                }
            }, 0, 1000);
        }
    }

    //停止计时(切换视频、退出)
    private synchronized void stopVideoTime() {
        if (type == 2) {
            Log.e("计时: ", "停止计时了" + watchDuration);
            // Reports under the current mediaId only when the count is nonzero, then cancels the
            // timer and resets, so a second stop in a row sends nothing.
            if (watchDuration != 0) {
                //发送观看时间到后台
                mPresenter.saveStudyMediaRecord(token, mediaId, watchDuration);
            }
            pauseVideoTime();
            watchDuration = 0;
        }
    }

    //暂停计时
    private synchronized void pauseVideoTime() {
        if (type == 2) {
            Log.e("计时: ", "暂停计时了" + watchDuration);
            // Cancels and drops the timer but keeps watchDuration, so the timer started in
            // onResume adds to the same total.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    private void initVideo() {
        // With no bound player or no videos, nothing is selected, the player stays unset and
        // orientationUtils stays null.
        if (mStandardGSYVideoPlayer == null || learnDrivingVideoVOList.isEmpty()) {
            return;
        }
        //初始化选中标识数据
        Map<Integer, Boolean> choiceMap = new HashMap<>();
        for (int i=0;i<learnDrivingVideoVOList.size();i++){
            choiceMap.put(i,false);
        }
        // Item 0 starts selected and currentChoice matches it, so a tap on item 0 is ignored.
        choiceMap.put(0, true);
        videoPlayNameNewAdapter.setChoiceMap(choiceMap);
        currentChoice=0;
        //修改播放界面
        LearnDrivingVideoVO learnDrivingVideoVO = learnDrivingVideoVOList.get(0);
        // Sets mediaId for the first video; the timer started in onResume reports under this id.
        mediaId = learnDrivingVideoVO.getId();
        mStandardGSYVideoPlayer.setUp(learnDrivingVideoVO.getMediaUrl(), true, learnDrivingVideoVO.getName());
        // A new CENTER_CROP ImageView becomes the thumbnail; later switches load covers into it
        // through getThumbImageView.
        ImageView imageView = new ImageView(TeachingVideoPlayNewActivity.this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.loadImage(TeachingVideoPlayNewActivity.this, learnDrivingVideoVOList.get(0).getImgUrl(), R.mipmap.video_error, imageView);
        mStandardGSYVideoPlayer.setThumbImageView(imageView);//设置缩略图
        //增加title，视频的名字
        mStandardGSYVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //增加返回健，可有可无
        mStandardGSYVideoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, mStandardGSYVideoPlayer);
        //默认是不能转屏的，只能竖屏
        orientationUtils.setEnable(false);

        //设置全屏按钮点击事件
        mStandardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFull();
            }
        });

        //开启触摸手势
        mStandardGSYVideoPlayer.setIsTouchWiget(true);
        //全屏时不强制锁定横屏
        mStandardGSYVideoPlayer.setLockLand(false);
        //是否开启全屏锁定屏幕功能
        mStandardGSYVideoPlayer.setNeedLockFull(true);
        //是否使用全屏动画效果
        mStandardGSYVideoPlayer.setShowFullAnimation(false);

        //设置返回按键功能
        mStandardGSYVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player's back button follows the same path as the system back key.
                onBackPressed();
            }
        });

        //设置播放回调，监听视频的播放状态
        mStandardGSYVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Rotation is allowed only once a video is prepared; before that, orientation
                // stays disabled as set above.
                orientationUtils.setEnable(true);
                isPlay = true;
                //保存播放次数
                saveViewCount(mediaId);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();//恢复竖屏
                }
            }
        });
        //设置播放锁的点击回调
        mStandardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged，根据状态，设置屏幕的显示(锁住时不能旋转屏幕，未锁住时可以自动旋转屏幕)
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        //通知播放器，准备开始播放
        mStandardGSYVideoPlayer.startPlayLogic();
    }

    /**
     * Only type 1 counts views, sending an increment of 1 for the given id.
     */
    private void saveViewCount(String id) {
        if (type == 1) {
            //保存播放次数
            mPresenter.updateViewCount(id, 1);
        }
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view so it can call returnLearnDrivingitem.
        mPresenter.setVM(this);
    }

    @Override
    public void showErrorTip(ErrorType type, int operationType, String msg) {

    }

    @Override
    public void returnLearnDrivingitem(List<LearnDrivingVideoVO> videoList) {
        // Refills the list in place rather than reassigning it, because both adapters hold this
        // instance.
        learnDrivingVideoVOList.clear();
        learnDrivingVideoVOList.addAll(videoList);
        teachingVideoPlayNewAdapter.setAdapterNewData(learnDrivingVideoVOList);
        videoPlayNameNewAdapter.setNewData(learnDrivingVideoVOList);
        initVideo();
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first. If the player was in window fullscreen, backFromWindowFull
        // handles the back press and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        //移除播放回调
        mStandardGSYVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Player and timer pause together, so time in the background is not counted.
        super.onPause();
        //暂停播放
        mStandardGSYVideoPlayer.onVideoPause();
        //暂停计时
        pauseVideoTime();
    }

    @Override
    protected void onResume() {
        // Resuming restarts timing, and this is also where timing of the first video begins.
        super.onResume();
        mStandardGSYVideoPlayer.onVideoResume();
        //开始计时
        startVideoTime();

    }

    @Override
    protected void onDestroy() {
        // The remaining watch time is reported before the views are unbound and the players
        // released.
        super.onDestroy();
        //停止计时
        stopVideoTime();
        ButterKnife.unbind(this);

        // Releases all players through the manager, then releases the orientation listener if one
        // was created.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && mStandardGSYVideoPlayer != null) {
            // Forwarded only once a video is prepared, so the player can enter or leave fullscreen
            // on rotation.
            mStandardGSYVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    public void showFull() {
        // When getIsLand() is not 1, resolveByClick rotates the screen before the window
        // fullscreen starts.
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
        //第一个true是否需要隐藏actionBar，第二个true是否需要隐藏statusBar
        //普通视频
        mStandardGSYVideoPlayer.startWindowFullscreen(TeachingVideoPlayNewActivity.this, true, true);
    }
}

/*
 * Plays a list of driving-lesson videos that arrive as a serialized subject in the "video_list"
 * intent extra. One copy of the subject's contents feeds a vertical list adapter and a horizontal
 * name strip. The strip keeps its selection in a choice map, and a click points the shared GSY
 * player at the chosen item's media URL and starts it. Rotation and fullscreen are enabled only
 * after the player reports it is prepared. Activity lifecycle events are passed on to the player
 * and the orientation helper. Views must be bound before initData runs, and initData must fill the
 * list before initVideo reads its first entry.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.VideoModelCarKindContent;
import com.talmetor.jky.bean.VideoModelCarKindSubject;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.TeachingVideoPlayAdapter;
import com.talmetor.jky.ui.study.adapter.VideoPlayNameAdapter;
import com.talmetor.jky.ui.study.contract.TeachingVideoPlayContract;
import com.talmetor.jky.ui.study.presenter.TeachingVideoPlayPresenter;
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

@Deprecated
public class TeachingVideoPlayActivity extends BaseActivity<TeachingVideoPlayPresenter> implements TeachingVideoPlayContract {
    @Bind(R.id.rv_teaching_video_play)
    RecyclerView rvTeachingVideoPlay;
    @Bind(R.id.rv_video_name)
    RecyclerView rvVideoName;
    TeachingVideoPlayAdapter teachingVideoPlayAdapter;
    VideoPlayNameAdapter videoPlayNameAdapter;
    private VideoModelCarKindSubject subject;
    private List<VideoModelCarKindContent> customDataList;
    private String title;
    private String video_list_position = "-1";
    /**
     * A value of -1 means nothing is chosen yet. initData sets currentChoice to 0, and each click
     * moves the old value into lastChoice so both affected rows can be redrawn.
     */
    private int lastChoice = -1;
    private int currentChoice = -1;

    @Bind(R.id.videoplayer)
    StandardGSYVideoPlayer mStandardGSYVideoPlayer;

    private OrientationUtils orientationUtils;
    /**
     * Becomes true in onPrepared and false again on each strip click; while it is false,
     * configuration changes are not forwarded to the player.
     */
    private boolean isPlay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teaching_video_play;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because initData and initVideo use the bound RecyclerViews
        // and player straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // If the "video_list" extra is missing, subject stays null and getSubjectName throws.
        subject = (VideoModelCarKindSubject) getIntent().getSerializableExtra("video_list");
        video_list_position = getIntent().getStringExtra("video_list_position");
        title = subject.getSubjectName();
        // Both adapters get this same list, so its positions match between the two RecyclerViews
        // and the click handler.
        customDataList = new ArrayList<>();
        customDataList.addAll(subject.getContent());
        rvTeachingVideoPlay.setLayoutManager(new LinearLayoutManager(this));
        teachingVideoPlayAdapter = new TeachingVideoPlayAdapter(R.layout.item_teaching_video_play, customDataList);
        rvTeachingVideoPlay.setAdapter(teachingVideoPlayAdapter);

        rvVideoName.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoPlayNameAdapter = new VideoPlayNameAdapter(R.layout.item_video_play_name, customDataList);
        rvVideoName.setAdapter(videoPlayNameAdapter);
        //设置RecyclerView的默认选择项
        Map<Integer, Boolean> choiceMap = new HashMap<Integer, Boolean>();
        // Every index starts false and index 0 is then set true. For three items the map is
        // {0:true, 1:false, 2:false}.
        for (int i = 0; i < customDataList.size(); i++) {
            choiceMap.put(i, false);
        }
        choiceMap.put(0, true);
        videoPlayNameAdapter.setChoiceMap(choiceMap);
        currentChoice = 0;

        // Runs after the list and selection are set, because initVideo plays
        // customDataList.get(0); an empty content list makes that call throw.
        initVideo();


        videoPlayNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fresh map is built with only the clicked position set true. For example, a
                // click on position 2 after 0 gives lastChoice 0 and currentChoice 2, and only
                // rows 0 and 2 are notified instead of the whole strip.
                Map<Integer, Boolean> choiceMap = new HashMap<Integer, Boolean>();
                for (int i = 0; i < customDataList.size(); i++) {
                    choiceMap.put(i, false);
                }
                choiceMap.put(position, true);
                lastChoice = currentChoice;
                currentChoice = position;
                videoPlayNameAdapter.setChoiceMap(choiceMap);
                if (lastChoice != -1) {
                    videoPlayNameAdapter.notifyItemChanged(lastChoice);
                    videoPlayNameAdapter.notifyItemChanged(currentChoice);
                }
                isPlay = false;

                // The media URL is the API resource base, plus "/medias/jqrjl_video/", plus the
                // item's url. The same string is handed to the thumbnail loader.
                String path = JqrjlApi.RESOURCEBASEURL + "/medias/jqrjl_video/" + customDataList.get(position).getUrl();
                mStandardGSYVideoPlayer.setUp(path, true, customDataList.get(position).getFileCNName());
                ImageLoaderUtils.loadImage(path, (ImageView) mStandardGSYVideoPlayer.getThumbImageView());

                mStandardGSYVideoPlayer.startPlayLogic();
            }
        });
    }

    private void initVideo() {
        // Sets up the first list entry, which matches the default selection at index 0, using a
        // new center-cropped ImageView as the cover.
        String source1 = JqrjlApi.RESOURCEBASEURL + "/medias/jqrjl_video/" + customDataList.get(0).getUrl();
        //设置播放URL
        mStandardGSYVideoPlayer.setUp(source1, true, customDataList.get(0).getFileCNName());
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.loadImage(JqrjlApi.RESOURCEBASEURL + "/medias/jqrjl_video/" + customDataList.get(0).getUrl(), imageView);
        mStandardGSYVideoPlayer.setThumbImageView(imageView);
        mStandardGSYVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);  //显示标题

        mStandardGSYVideoPlayer.getBackButton().setVisibility(View.VISIBLE);    //显示返回键
        orientationUtils = new OrientationUtils(this, mStandardGSYVideoPlayer);
        //初始化不打开外部的旋转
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

        mStandardGSYVideoPlayer.setLockLand(false);
        mStandardGSYVideoPlayer.setNeedLockFull(true);
        mStandardGSYVideoPlayer.setShowFullAnimation(false);

        //设置返回按键功能
        mStandardGSYVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The prepared callback is what enables rotation and isPlay. Leaving fullscreen sends the
        // orientation helper back to portrait.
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
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });

        // While the lock button is engaged, automatic rotation is turned off; unlocking turns it
        // back on.
        mStandardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        mStandardGSYVideoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first. If backFromWindowFull returns true, the back press only left
        // fullscreen and the activity stays open. Otherwise the player callbacks are cleared
        // before the activity finishes.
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
        // Pausing and resuming follow the activity, so playback stops while the screen is in the
        // background.
        mStandardGSYVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStandardGSYVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // The bound fields are nulled, all player instances are released, and the orientation
        // listener is removed. Nothing may touch the player after this.
        super.onDestroy();
        ButterKnife.unbind(this);
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Changes are handed to the player only once a video is prepared, which keeps rotation
        // from acting on a player that is still loading.
        if (isPlay && mStandardGSYVideoPlayer != null) {
            mStandardGSYVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * If the helper does not report landscape (getIsLand() != 1), it is rotated first, and then
     * the player opens its window fullscreen.
     */
    public void showFull() {
        //横屏
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        mStandardGSYVideoPlayer.startWindowFullscreen(this, true, true);
    }

    private void initView() {
    }

    /**
     * These contract callbacks are empty, so presenter results and errors are ignored; the
     * screen's data comes only from the intent.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void returnLearnDrivingitem(List<LearnDrivingVideoVO> videoList) {
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {
    }
}

/*
 * Video player that replaces the standard player's layout with video_diy_standar_gsyvideo and
 * exposes two extra text views from that layout through getters.
 */
package com.talmetor.jky.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    private TextView tvMomentsShare;
    private TextView tvMyData;

    public MyStandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The lookups run after super.init, the base player's setup; findViewById returns null for
        // an id the layout lacks, and the getter then returns null as well.
        tvMomentsShare = (TextView) findViewById(R.id.tv_moments_share);
        tvMyData = (TextView) findViewById(R.id.tv_my_data);
    }

    public TextView getTvMomentsShare() {
        return tvMomentsShare;
    }
    public TextView gettvMyData() {
        return tvMyData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_diy_standar_gsyvideo;
    }
}

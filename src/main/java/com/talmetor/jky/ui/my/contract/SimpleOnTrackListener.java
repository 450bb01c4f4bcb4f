/*
 * Empty OnTrackListener implementation, so subclasses override only onLatestPointCallback instead
 * of implementing the interface themselves.
 */
package com.talmetor.jky.ui.my.contract;

import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;

/**
 * 轨迹查询回调的空实现，用时只覆写需要的回调
 */
public class SimpleOnTrackListener implements OnTrackListener {

    @Override
    public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

    }
}

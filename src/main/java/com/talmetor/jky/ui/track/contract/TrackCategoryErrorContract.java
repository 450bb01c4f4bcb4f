/*
 * Callbacks a view implements to receive the map data, track result and recent error list loaded
 * by TrackCategoryErrorPresenter. Errors reach the view through showErrorTip from BaseContract.
 */
package com.talmetor.jky.ui.track.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.PintsBean;
import com.talmetor.jky.beans.trackbean.MyTrackResultOutside;
import com.talmetor.jky.beans.trackbean.RecentPracticeErrorDateCenterBean;

import java.util.List;

public interface TrackCategoryErrorContract extends BaseContract {
    void returnMapData(PintsBean bean);
    void returnMyTrackResultOutside(MyTrackResultOutside myTrackResult);
    void returnRecentPracticeErrorBean(List<RecentPracticeErrorDateCenterBean> bean);
}

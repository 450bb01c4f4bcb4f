/*
 * Declares the callbacks the class screen implements to receive loaded data, each taking one
 * result. Most take a list of beans, while retrunInfoByType, returnLiveSchoolConfig and
 * returnLiveRoomCode take a single object.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.KaoLaBannerBean;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.beans.MomentsStyleListBean;
import com.talmetor.jky.beans.live.LiveRoomBean;
import com.talmetor.jky.beans.main.ClassModeIinfoBean;
import com.talmetor.jky.beans.main.ClassSubjectThreeIntroBean;
import com.talmetor.jky.beans.main.QueryLearningBean;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;
import com.talmetor.jky.ui.exam.bean.HistoryScore;

import java.util.List;

/**
 * ClassFragment 接口
 */
public interface ClassFragmentContract extends BaseContract {
    void returnBanner(List<KaoLaBannerBean> bean);
    void returnSubjectIntro(List<ClassSubjectThreeIntroBean> bean);
    void retrunRecord(List<HistoryScore> bean);
    void retrunQueryLearning(List<QueryLearningBean> bean);
    void returnDateCenterBean(List<AanalysisDateCenterBean> listbean);

    void retrunInfoByType(ClassModeIinfoBean bean);

    void returnMomentsStyleListBeans(List<MomentsStyleListBean> bean);
    void returnLiveSchoolConfig(LiveRoomBean bean);

    void returnLearnDrivingVideo(List<LearnDrivingVideoVO> bean);

    /**
     * This callback and the two single-object live callbacks all use LiveRoomBean, so the method
     * called, not the bean type, tells the implementer what the data is.
     */
    void returnLiveRoom(List<LiveRoomBean> bean);

    void returnLiveRoomCode(LiveRoomBean bean);
}

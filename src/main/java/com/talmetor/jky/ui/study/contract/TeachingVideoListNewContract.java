/*
 * Declares one callback that delivers the videos found for a category ID as a list of
 * LearnDrivingVideoVO.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LearnDrivingVideoVO;

import java.util.List;

public interface TeachingVideoListNewContract extends BaseContract {

    /**
     * 新根据分类ID，查询具体视频
     */
    void returnLearnDrivingVideo(List<LearnDrivingVideoVO> learnDrivingVideoVOList);

}

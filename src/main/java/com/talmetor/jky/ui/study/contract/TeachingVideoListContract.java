/*
 * Declares one callback that delivers learning-to-drive videos as a list of LearnDrivingVideoVO.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LearnDrivingVideoVO;

import java.util.List;

/**
 * Deprecated; TeachingVideoListNewContract declares the same callback signature.
 */
@Deprecated
public interface TeachingVideoListContract extends BaseContract {

    void returnLearnDrivingVideo(List<LearnDrivingVideoVO> learnDrivingVideoVOList);
}

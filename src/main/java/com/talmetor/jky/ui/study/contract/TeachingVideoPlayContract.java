/*
 * Declares one callback that delivers video items as a list of LearnDrivingVideoVO.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LearnDrivingVideoVO;

import java.util.List;

/**
 * Deprecated; TeachingVideoPlayNewContract declares the same callback.
 */
@Deprecated
public interface TeachingVideoPlayContract extends BaseContract {

    void returnLearnDrivingitem(List<LearnDrivingVideoVO> videoList);
}

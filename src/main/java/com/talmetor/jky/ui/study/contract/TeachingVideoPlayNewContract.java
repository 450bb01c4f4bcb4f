/*
 * Declares one callback that delivers the items found for a category ID as a list of
 * LearnDrivingVideoVO.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LearnDrivingVideoVO;

import java.util.List;

public interface TeachingVideoPlayNewContract extends BaseContract {

    /**
     * 根据类别Id，查询具体条目
     */
    void returnLearnDrivingitem(List<LearnDrivingVideoVO> videoList);

}

package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.SystemCourseEstimate;

/**
 * 绑定教练绑定下一步 学员评价
 */
public interface CoachEvaluateFragmentContract extends BaseContract {

    /**
     * 教练评价
     */
    void returnCourseEstimateByCoach(PageInfo<SystemCourseEstimate> systemCourseEstimatePageInfo);
}

/*
 * Declares two callbacks: one delivers the service-confirmation requests a search finds, the other
 * the outcome of saving one.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CourseServiceConfirmationListBean;
import com.talmetor.jky.beans.NullBean;

import java.util.List;

/**
 * 查询选择订单的服务
 */
public interface CourseServiceConfirmationContract extends BaseContract {

    /**
     * 根据条件，查询确认服务请求
     */
    void returnSearchCourseService(List<CourseServiceConfirmationListBean> param);

    /**
     * Receives the outcome of saving a service confirmation; the NullBean is the only result
     * passed.
     */
    void returnSaveCourseServiceResult(NullBean nullBean);
}

/*
 * Loads one page of course records and hands the PageInfo to returnQueryCourseRecord on the
 * QrCodeActivityContract in mContract. All seven filters are strings forwarded unchanged to
 * ApiService.queryCourseRecord, and this class does no parsing and handles no empty values. A
 * failed request makes no contract call and shows no message.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.QrCodeActivityContract;

/**
 * 关于 QrCodeActivityPresenter 类 作用：扫描进站后查看上课记录
 */
public class QrCodeActivityPresenter extends BasePresenter<QrCodeActivityContract> {

    //获取课程记录根据学员ID
    public void queryCourseRecord(String pageNum, String pageSize, String schoolId, String courseStatus, String studentId, String
                                  isEvaluated, String trainDate) {
        // The argument order follows the ApiService method, with pageNum before pageSize. Swapping
        // them would still compile, since both are strings.
        Api.observable(Api.getService(ApiService.class).queryCourseRecord(pageNum, pageSize, schoolId, courseStatus, studentId, isEvaluated, trainDate))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<CourseRecord>, BaseBean<PageInfo<CourseRecord>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<CourseRecord> pageInfo, String msg) {
                        // The PageInfo is handed over as received, and no records are filtered or
                        // counted here.
                        mContract.returnQueryCourseRecord(pageInfo);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, PageInfo<CourseRecord> pageInfo) {

                    }
                });
    }

}

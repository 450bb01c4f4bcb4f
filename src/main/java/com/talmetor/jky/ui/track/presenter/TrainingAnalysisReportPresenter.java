/*
 * Fetches a customer's practice analysis list and latest practice report through the shared Api
 * builder and forwards each to the contract. On success the list goes unchanged to the matching
 * return method; on failure the type, code and message go to showErrorTip. The two requests are
 * independent and share no state.
 */
package com.talmetor.jky.ui.track.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;
import com.talmetor.jky.beans.trackbean.ParcticeAnalysisDateCenterBean;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.track.contract.TrainingAnalysisReportContract;

import java.util.List;

/**
 * Loads the two report lists for one customer. Both calls show a loading indicator and use
 * RequestMode.SINGLE.
 */
public class TrainingAnalysisReportPresenter extends BasePresenter<TrainingAnalysisReportContract> {

    /**
     * The result feeds returnPracticeAnalysisBean, whose items are the same bean type that
     * ReportAdapter binds.
     */
    public void getPracticeAnalysis(String customerId) {
        Api.observable(Api.getService(ApiService.class).getPracticeAnalysisDateCenter(customerId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<ParcticeAnalysisDateCenterBean>, BaseBean<List<ParcticeAnalysisDateCenterBean>>>() {
                    @Override
                    protected void _onSuccess(List<ParcticeAnalysisDateCenterBean> data, String msg) {
                        mContract.returnPracticeAnalysisBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, List<ParcticeAnalysisDateCenterBean> data) {
                        mContract.showErrorTip(type, code, msg);
                    }
                });
    }

    //获取最新实操报告
    public void getLatestPracticeReport(String customerId) {
        // Calls the recent-analysis endpoint and hands the list to returnLatestPracticeReport as
        // received.
        Api.observable(Api.getService(ApiService.class).getPracticeRecentAnalysis(customerId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<AanalysisDateCenterBean>, BaseBean<List<AanalysisDateCenterBean>>>() {
                    @Override
                    protected void _onSuccess(List<AanalysisDateCenterBean> data, String msg) {
                        mContract.returnLatestPracticeReport(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, List<AanalysisDateCenterBean> data) {
                        mContract.showErrorTip(type, code, msg);

                    }
                });
    }
}

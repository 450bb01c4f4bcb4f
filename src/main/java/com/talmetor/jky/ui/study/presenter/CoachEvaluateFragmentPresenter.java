/*
 * Loads the course reviews of one coach as a page and passes that page to the view. The call is
 * bound to this presenter, runs in SINGLE mode with loading shown, and only its success reaches
 * mContract.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.SystemCourseEstimate;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.CoachEvaluateFragmentContract;

public class CoachEvaluateFragmentPresenter extends BasePresenter<CoachEvaluateFragmentContract> {

    public void queryCourseEstimateByCoach(String coachId) {
        // Only coachId is sent. No page number or size is given here, so which page comes back is
        // up to the service.
        Api.observable(Api.getService(ApiService.class).queryCourseEstimateByCoach(coachId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<SystemCourseEstimate>, BaseBean<PageInfo<SystemCourseEstimate>>>() {

                    @Override
                    protected void _onSuccess(PageInfo<SystemCourseEstimate> pageInfo, String msg) {
                        mContract.returnCourseEstimateByCoach(pageInfo);
                    }

                    // Errors are dropped: there is no toast and no callback, so the view keeps
                    // whatever it showed before.
                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, PageInfo<SystemCourseEstimate> pageInfo) {

                    }
                });
    }
}

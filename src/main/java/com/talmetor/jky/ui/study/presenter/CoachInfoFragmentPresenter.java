/*
 * Looks up one coach by id and delivers the SchoolEmployeeInfo to the view through
 * returnfindCoachById. The call is bound to this presenter and uses SINGLE mode with loading
 * shown.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.CoachInfoFragmentContract;

public class CoachInfoFragmentPresenter extends BasePresenter<CoachInfoFragmentContract> {
    public void findCoachById(String id) {
        // id is forwarded as given, and the result object is handed over with no check on its
        // fields.
        Api.observable(Api.getService(ApiService.class).findCoachById(id))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<SchoolEmployeeInfo, BaseBean<SchoolEmployeeInfo>>() {
                    @Override
                    protected void _onSuccess(SchoolEmployeeInfo schoolEmployeeInfo, String msg) {
                        mContract.returnfindCoachById(schoolEmployeeInfo);
                    }

                    // A failed lookup is ignored entirely: nothing is toasted and the view is not
                    // told.
                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, SchoolEmployeeInfo schoolEmployeeInfo) {

                    }
                });
    }
}

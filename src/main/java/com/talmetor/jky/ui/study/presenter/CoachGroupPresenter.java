/*
 * Fetches the coaches of one group for a token and passes the list to the view. The request is
 * tied to this presenter with SINGLE mode and loading shown. Success calls returnCoachs and
 * failure only toasts the server's message.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.CoachGroupContract;

import java.util.ArrayList;

public class CoachGroupPresenter extends BasePresenter<CoachGroupContract> {

    /**
     * Loads the coaches of one group. The list reaches the view unchanged.
     */
    public void querySchoolEmployeeInfo(String token,String groupId){
        // token and groupId go to querySchoolEmployeeInfo in that order and are not checked here
        // first.
        Api.observable(Api.getService(ApiService.class).querySchoolEmployeeInfo(token,groupId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<ArrayList<SchoolEmployeeInfo>, BaseBean<ArrayList<SchoolEmployeeInfo>>>() {

                    @Override
                    protected void _onSuccess(ArrayList<SchoolEmployeeInfo> infoArrayList, String msg) {
                        mContract.returnCoachs(infoArrayList);
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, ArrayList<SchoolEmployeeInfo> infoArrayList) {
                        // On failure returnCoachs is not called, so the view gets neither a list
                        // nor an empty-list signal.
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }
}

/*
 * Searches the user's complaints one page at a time and hands the PageInfo result to
 * MyComplaintActivityContract. One request runs with a loading indicator, and failures are
 * ignored.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.Complaint;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.MyComplaintActivityContract;

public class MyComplaintActivityPresenter extends BasePresenter<MyComplaintActivityContract> {

    /**
     * All six filters are strings passed unchanged to searchComplaints. Neither statuses nor
     * typeId is parsed or checked here.
     */
    public void searchComplaints(String pageIndex, String pageSize, String customerName, String customerNumber, String statuses, String typeId) {
        Api.observable(Api.getService(ApiService.class).searchComplaints(pageIndex, pageSize, customerName, customerNumber, statuses, typeId))
                .presenter(MyComplaintActivityPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<Complaint>, BaseBean<PageInfo<Complaint>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<Complaint> response, String message) {
                        // The whole page, items plus paging fields, goes to the view.
                        mContract.returnSearchComplaints(response);
                    }

                    // Errors produce no toast and no contract call, so the view keeps its previous
                    // results.
                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, PageInfo<Complaint> data) {

                    }
                });
    }
}

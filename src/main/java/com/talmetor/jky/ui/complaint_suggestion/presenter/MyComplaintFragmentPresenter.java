package com.talmetor.jky.ui.complaint_suggestion.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.Complaint;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.complaint_suggestion.contract.MyComplaintFragmentContract;

/**
 * Presenter for the list of the user's own complaints.
 */
public class MyComplaintFragmentPresenter extends BasePresenter<MyComplaintFragmentContract>{

    /**
     * 投诉查询
     * @param token
     * @param pageNum
     * @param pageRows
     * @param schoolId
     * @param type
     * @param userId
     */
    public void searchComplaints(String token, String pageNum, String pageRows, String schoolId, String type, String userId) {
        // Filters and paging values go to the service as the strings given. pageNum and pageRows
        // are neither checked nor converted here.
        Api.observable(Api.getService(ApiService.class).searchComplaints(token, pageNum, pageRows, schoolId, type, userId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<Complaint>, BaseBean<PageInfo<Complaint>>>() {

                    @Override
                    protected void _onSuccess(PageInfo<Complaint> data, String msg) {

                        mContract.returnSearchComplaints(data);
                    }

                    // On failure the message is shown and the view gets null, which closes its
                    // progress dialog and keeps the list it had.
                    @Override
                    protected void _onError(ErrorType type, int code, String msg, PageInfo<Complaint> data) {
                        SuperToast.showShortMessage(msg);
                        mContract.returnSearchComplaints(null);
                    }
                });
    }
}

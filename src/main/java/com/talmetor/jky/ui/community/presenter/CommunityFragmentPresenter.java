/*
 * Feeds the community home page with its module tabs, paged post lists and advertisements. Each
 * call is a separate request through the Api chain with this presenter attached, and each result
 * goes back through mContract. The first two show the loading indicator and report failure through
 * showErrorTip. Advertisements load quietly and report through the same callback whether they
 * succeed or fail.
 */
package com.talmetor.jky.ui.community.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.AdvertisementBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.community.contract.CommunityFragmentContract;

import java.util.List;

/**
 * <p>
 * 社区首页
 */
public class CommunityFragmentPresenter extends BasePresenter<CommunityFragmentContract> {

    public void queryCommunityModule() {
        // The module list fills the tabs; without it there is nothing to page through, so failure
        // is sent to the error tip.
        Api.observable(Api.getService(ApiService.class).queryCommunityModule())
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<CommunityMoudlesBean>, BaseBean<List<CommunityMoudlesBean>>>() {
                    @Override
                    protected void _onSuccess(List<CommunityMoudlesBean> data, String msg) {
                        //请求成功
                        mContract.returnCommunityMoudlesBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, List<CommunityMoudlesBean> data) {
                        SuperToast.showShortMessage(msg);
                        // Here the error tip gets a fixed code of 500 and an empty message instead
                        // of the server's own values.
                        mContract.showErrorTip(error, 500, "");
                    }
                });
    }

    public void queryCommunityPostsShow(String accessToken, int moduleId, int pageId) {
        // moduleId picks the tab and pageId the page; both go to the server as they are, with no
        // range check here.
        Api.observable(Api.getService(ApiService.class).queryCommunityPostsShow(accessToken, moduleId, pageId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<CommunityTabBean>, BaseBean<List<CommunityTabBean>>>() {
                    @Override
                    protected void _onSuccess(List<CommunityTabBean> data, String msg) {
                        //请求成功
                        mContract.returnQueryCommunityPostsShowBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, List<CommunityTabBean> data) {
                        // The current list and paging stay as they were; the error tip ends the
                        // loading animation.
                        SuperToast.showShortMessage(msg);
                        mContract.showErrorTip(error, code, msg);
                    }
                });
    }

    public void queryAdvertisement(String type, String siteId) {
        // The third argument to the service is always an empty string, and no loading indicator is
        // shown for this request.
        Api.observable(Api.getService(ApiService.class).queryAdvertisement(type, siteId, ""))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(false)
                .doRequest(new RxSubscriber<List<AdvertisementBean>, BaseBean<List<AdvertisementBean>>>() {
                    @Override
                    protected void _onSuccess(List<AdvertisementBean> data, String msg) {
                        //请求成功
                        mContract.returnQueryAdvertisement(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, List<AdvertisementBean> data) {
                        // On error the view gets the same callback with no toast, passed whatever
                        // data the error handler received.
                        mContract.returnQueryAdvertisement(data);
                    }
                });
    }
}

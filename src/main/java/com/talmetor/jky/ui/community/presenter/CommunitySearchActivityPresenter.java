/*
 * Runs keyword searches over community posts and sends likes from the results list. Both calls go
 * through the Api chain with this presenter attached and the loading indicator on, and report back
 * through mContract. Only the like call checks the access token.
 */
package com.talmetor.jky.ui.community.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.community.contract.CommunitySearchActivityContract;

/*********************************************
 * 我是社区的搜索页面
 *********************************************/
public class CommunitySearchActivityPresenter extends BasePresenter<CommunitySearchActivityContract> {

    /**
     * Results arrive as one CommunityTabLoadMoreBean rather than a list. On error a toast is shown
     * and the contract's showErrorTip closes the refresh or load-more indicator.
     */
    public void searchCommunityPosts(String accessToken, int moduleId, int cpId, String content) {
        Api.observable(Api.getService(ApiService.class).searchCommunityPosts(accessToken, moduleId, cpId, content))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<CommunityTabLoadMoreBean, BaseBean<CommunityTabLoadMoreBean>>() {
                    @Override
                    protected void _onSuccess(CommunityTabLoadMoreBean data, String msg) {
                        //请求成功
                        mContract.returnQueryCommunityPostsBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, CommunityTabLoadMoreBean data) {
                        SuperToast.showShortMessage(msg);
                        mContract.showErrorTip(error, code, msg);
                    }
                });
    }

    /**
     * An empty or null token stops the like with a toast; no request is made and no login screen
     * opens.
     */
    public void likeCommunityPosts(String accessToken, String intentPostsId) {
        if (StringUtils.isEmpty(accessToken)) {
            SuperToast.showShortMessage("当前操作需要登录，请先登录");
            return;
        }
        Api.observable(Api.getService(ApiService.class).likeCommunityPosts(accessToken, intentPostsId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        //请求成功
                        mContract.returnLikeCommunityPosts(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, NullBean data) {
                        // The toast is shown for every error, ERROR_NULL included, so in that case
                        // the user sees the message while the view still gets
                        // returnLikeCommunityPosts with a new NullBean.
                        SuperToast.showShortMessage(msg);
                        if (error.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnLikeCommunityPosts(new NullBean());
                        }
                    }
                });
    }


}

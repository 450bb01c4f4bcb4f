/*
 * Loads the posts a given user has replied to, page by page, and lets the user like them; both
 * requests use the Api.observable chain with single request mode and a loading indicator. Pages go
 * to returnQueryCommunityPostsBean, and likes go to returnLikeCommunityPosts on the bound
 * contract. Like handling is the same as in the other community presenters: an empty token never
 * reaches the network, and an ERROR_NULL failure is reported as a success.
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
import com.talmetor.jky.ui.community.contract.MyReplyFragmentContract;

/**
 * 我的回复的presenter
 * */
public class MyReplyFragmentPresenter extends BasePresenter<MyReplyFragmentContract> {
    public MyReplyFragmentPresenter() {

    }

    /**
     * replyUserId picks the replier whose threads are listed; the paging values are passed through
     * to ApiService as given.
     */
    public void queryReplyCommunityPosts(String token, int pageNumber, int pageSize, String replyUserId) {
        Api.observable(Api.getService(ApiService.class).queryReplyCommunityPosts(token,
                pageNumber, pageSize, replyUserId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)                                                   //是否显示Loading
                .doRequest(new RxSubscriber<CommunityTabLoadMoreBean, BaseBean<CommunityTabLoadMoreBean>>() {
                    @Override
                    protected void _onSuccess(CommunityTabLoadMoreBean data, String msg) {
                        mContract.returnQueryCommunityPostsBean(data);
                    }

                    // Errors show a toast; showErrorTip resets the view's refresh and paging state.
                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, CommunityTabLoadMoreBean data) {
                        SuperToast.showShortMessage(msg);
                        // The server's code is passed through, unlike the fixed 900 used by the
                        // community tab presenter.
                        mContract.showErrorTip(errorType, code, msg);
                    }
                });
    }

    /**
     * 点赞社区帖子
     * */
    public void likeCommunityPosts(String token, String postsId) {
        // A null or empty token triggers the login prompt and returns early, with no request and
        // no contract callback.
        if (StringUtils.isEmpty(token)) {
            SuperToast.showShortMessage("当前操作需要登录，请先登录");
            return;
        }

        Api.observable(Api.getService(ApiService.class).likeCommunityPosts(token, postsId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)                                                   //是否显示Loading
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        mContract.returnLikeCommunityPosts(data);
                    }

                    // Only ERROR_NULL is turned into a success; every other failure is swallowed
                    // without a message or callback.
                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean data) {
                        /*
                         * 不提示错误，返回数据为空时按成功处理
                         * */
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnLikeCommunityPosts(new NullBean());
                        }
                    }
                });
    }
}

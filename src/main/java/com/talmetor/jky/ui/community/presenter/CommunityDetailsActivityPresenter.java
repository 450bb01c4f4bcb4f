/*
 * Drives the post detail screen: it loads one post and sends replies, likes, deletions, blacklist
 * entries and complaints for it. Every call goes through the Api chain with this presenter
 * attached and the loading indicator on, and reports back through mContract. Replying, liking and
 * deleting first check the access token and stop locally when it is empty. Replying also opens the
 * login screen at that point. Blacklisting and complaining have no such check.
 */
package com.talmetor.jky.ui.community.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityDetailsBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.community.contract.CommunityDetailsActivityContract;
import com.talmetor.jky.ui.login.activity.LoginActivity;

/*********************************************
 * 我是社区的详情页面
 *********************************************/
public class CommunityDetailsActivityPresenter extends BasePresenter<CommunityDetailsActivityContract> {

    /**
     * Loads a single post by id; the caller supplies both the token and the post id.
     */
    public void queryCommunityPostsById(String intentAccessToken, String intentPostsId) {
        Api.observable(Api.getService(ApiService.class).queryCommunityPostsById(intentAccessToken, intentPostsId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<CommunityDetailsBean, BaseBean<CommunityDetailsBean>>() {
                    @Override
                    protected void _onSuccess(CommunityDetailsBean data, String msg) {
                        //请求成功
                        mContract.returnCommunityDetailsBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, CommunityDetailsBean data) {
                        // A failed load both shows a toast and passes the server's own error type,
                        // code and message to the view's error tip.
                        SuperToast.showShortMessage(msg);
                        mContract.showErrorTip(error, code, msg);
                    }
                });
    }

    public void addCommunityPosts(String accessToken, String cpId, String moduleId, String postsId, String text, String type, String quoteId) {
        // StringUtils.isEmpty is true for null or "", so a logged-out user is sent to
        // LoginActivity and no request is made.
        if (StringUtils.isEmpty(accessToken)) {
            Bundle bundle = new Bundle();
            // The extras tell the login screen where it was opened from and to go back to the
            // community; LoginActivity is the one that reads them.
            bundle.putInt("loginPosition", 4);
            bundle.putBoolean("isGoCommunity", true);
            UiUtil.openActivity(getActivity(), LoginActivity.class, bundle);
            SuperToast.showShortMessage("当前操作需要登录，请先登录");
            return;
        }
        // All seven values go to the server unchanged; this method does not check them beyond the
        // token.
        Api.observable(Api.getService(ApiService.class).addCommunityPosts(accessToken, cpId, moduleId, postsId, text, type, quoteId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        //请求成功
                        mContract.returnAddCommunityPosts(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, NullBean data) {
                        // As in the other write calls, ERROR_NULL counts as success and the view
                        // gets a new NullBean; other errors only show a toast.
                        if (error.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnAddCommunityPosts(new NullBean());
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

    public void likeCommunityPosts(String accessToken, String intentPostsId) {
        // Unlike replying, an empty token here only shows a toast, without opening the login
        // screen.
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
                        // ERROR_NULL is treated as success here too, so the view's like callback
                        // runs with a new NullBean.
                        if (error.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnLikeCommunityPosts(new NullBean());
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

    public void delCommunityPosts(String accessToken, String intentPostsId) {
        // Deletion has the same token check as liking: a toast and an early return, with no
        // redirect.
        if (StringUtils.isEmpty(accessToken)) {
            SuperToast.showShortMessage("当前操作需要登录，请先登录");
            return;
        }
        Api.observable(Api.getService(ApiService.class).delCommunityPosts(accessToken, intentPostsId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        //请求成功
                        mContract.returnDelCommunityPosts(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, NullBean data) {
                        // ERROR_NULL ends in returnDelCommunityPosts with a new NullBean, exactly
                        // like a real success.
                        if (error.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnDelCommunityPosts(new NullBean());
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

    public void saveCommunityBlackList(String intentAccessToken, String intentPostUserId) {
        // Nothing here checks the token, so an empty one is still sent.
        Api.observable(Api.getService(ApiService.class).saveCommunityBlackList(intentAccessToken, intentPostUserId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    // Blacklisting reports through the complaint callback, so the view cannot tell
                    // which of the two actions finished.
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        //请求成功
                        mContract.returnSaveCommunityComplaint(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, NullBean data) {
                        SuperToast.showShortMessage(msg);
                        // After the toast the view still gets the complaint callback on error,
                        // with whatever data the error handler received, so it must cope with both
                        // outcomes.
                        mContract.returnSaveCommunityComplaint(data);
                    }
                });
    }

    public void saveCommunityComplaint(String accessToken, String reason, String userId) {
        // Complaints share the blacklist's handling: no token check, and the same callback on both
        // success and error.
        Api.observable(Api.getService(ApiService.class).saveCommunityComplaint(accessToken, reason, userId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        //请求成功
                        mContract.returnSaveCommunityComplaint(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, NullBean data) {
                        SuperToast.showShortMessage(msg);
                        mContract.returnSaveCommunityComplaint(data);
                    }
                });
    }


}

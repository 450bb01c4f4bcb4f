/*
 * Runs the community tab's network queries and its like action through ApiService. Each builds the
 * same Api.observable chain: the service call, this presenter, single request mode, a loading
 * flag, and an RxSubscriber whose callbacks hand results to the bound contract (mContract). The
 * module, school and new-post queries all deliver a CommunityTabLoadMoreBean to one shared
 * callback, so that callback alone does not tell which query produced the data. Failures are
 * handled differently per method: the list queries report through showErrorTip with a fixed code
 * of 900, while likes, post details and ads each have their own path. No state is kept between
 * calls.
 */
package com.talmetor.jky.ui.community.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.AdvertisementBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityDetailsBean;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.community.contract.CommunityTabFragmentContract;

import java.util.List;

/**
 * 社区通用的presenter
 * */
public class CommunityTabFragmentPresenter extends BasePresenter<CommunityTabFragmentContract> {
    /**
     * Holds no state of its own; mContract is inherited from BasePresenter and used by every
     * callback below.
     */
    public CommunityTabFragmentPresenter() {

    }

    /**
     * 查询精选列表
     */
    public void queryCommunityPostsShow(String token, int pageNumber, int pageSize) {
        // Paging arguments go to the service unchanged. The featured list arrives as a plain List
        // rather than a load-more bean, so it has its own return callback.
        Api.observable(Api.getService(ApiService.class).queryCommunityPostsShow(token,
                pageNumber, pageSize))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)                                                   //是否显示Loading
                .doRequest(new RxSubscriber<List<CommunityTabBean>, BaseBean<List<CommunityTabBean>>>() {
                    @Override
                    protected void _onSuccess(List<CommunityTabBean> data, String msg) {
                        mContract.returnQueryCommunityPostsShowBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, List<CommunityTabBean> data) {
                        // The server's code argument is not forwarded; the constant 900 is passed
                        // instead, as in the other list queries of this class.
                        mContract.showErrorTip(errorType, 900, msg);
                    }
                });
    }
    /**
     * 查询某个版块列表数据
     * */
    public void queryModuleCommunityPosts(String token, int pageNumber, int pageSize, String postsModuleId) {
        // postsModuleId selects the board. The result goes to the same
        // returnQueryCommunityPostsBean used by the school and new-post queries.
        Api.observable(Api.getService(ApiService.class).queryModuleCommunityPosts(token,
                pageNumber, pageSize, postsModuleId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)                                                   //是否显示Loading
                .doRequest(new RxSubscriber<CommunityTabLoadMoreBean, BaseBean<CommunityTabLoadMoreBean>>() {
                    @Override
                    protected void _onSuccess(CommunityTabLoadMoreBean data, String msg) {
                        mContract.returnQueryCommunityPostsBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, CommunityTabLoadMoreBean data) {
                        mContract.showErrorTip(errorType, 900, msg);
                    }
                });
    }

    /**
     * 查询校园动态
     * */
    public void queryMySchoolCommunityPosts(String token, int pageNumber, int pageSize, String schoolCode) {
        // Same flow as the module query, but filtered by schoolCode instead of a board ID.
        Api.observable(Api.getService(ApiService.class).queryMySchoolCommunityPosts(token,
                pageNumber, pageSize, schoolCode))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)                                                   //是否显示Loading
                .doRequest(new RxSubscriber<CommunityTabLoadMoreBean, BaseBean<CommunityTabLoadMoreBean>>() {
                    @Override
                    protected void _onSuccess(CommunityTabLoadMoreBean data, String msg) {
                        mContract.returnQueryCommunityPostsBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, CommunityTabLoadMoreBean data) {
                        mContract.showErrorTip(errorType, 900, msg);
                    }
                });
    }

    /**
     * 查询新上帖子页面
     * */
    public void queryNewCommunityPosts(String token, int pageNumber, int pageSize) {
        // Takes only paging arguments, with no board or school filter, and shares the load-more
        // callback with the two queries above.
        Api.observable(Api.getService(ApiService.class).queryNewCommunityPosts(token, pageNumber, pageSize))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)                                                   //是否显示Loading
                .doRequest(new RxSubscriber<CommunityTabLoadMoreBean, BaseBean<CommunityTabLoadMoreBean>>() {
                    @Override
                    protected void _onSuccess(CommunityTabLoadMoreBean data, String msg) {
                        mContract.returnQueryCommunityPostsBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, CommunityTabLoadMoreBean data) {
                        // Unlike the module and school queries, this failure also shows the
                        // message as a toast before the contract is told.
                        SuperToast.showShortMessage(msg);
                        mContract.showErrorTip(errorType, 900, msg);
                    }
                });
    }

    /**
     * 点赞社区帖子
     * */
    public void likeCommunityPosts(String token, String postsId) {
        // A null or empty token stops here with a login prompt, so no request is made and the
        // contract receives no callback.
        if (StringUtils.isEmpty(token)) {
            SuperToast.showShortMessage("当前操作需要登录，请先登录");
            return;
        }

        // postsId is passed as given; only the token gate above is checked before sending.
        Api.observable(Api.getService(ApiService.class).likeCommunityPosts(token, postsId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)                                                   //是否显示Loading
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        mContract.returnLikeCommunityPosts(data);
                    }

                    // Error types other than ERROR_NULL are dropped with no toast and no contract
                    // call, so the view gets no signal for them.
                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean data) {
                        /*
                        * 不提示错误，返回数据为空时按成功处理
                        * */
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            // A new NullBean is built here because the subscriber's data may carry
                            // nothing when the response had no body.
                            mContract.returnLikeCommunityPosts(new NullBean());
                        }
                    }
                });
    }
    /**
     * 通过帖子ID查询帖子数据
     * */
    public void queryCommunityPostsById(String token, String postsId, boolean showToast) {
        // On failure the contract is never called; showToast only decides whether the message is
        // shown.
        Api.observable(Api.getService(ApiService.class).queryCommunityPostsById(token, postsId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)                                                   //是否显示Loading
                .doRequest(new RxSubscriber<CommunityDetailsBean, BaseBean<CommunityDetailsBean>>() {
                    @Override
                    protected void _onSuccess(CommunityDetailsBean data, String msg) {
                        mContract.returnCommunityDetailsBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, CommunityDetailsBean data) {
                        // With showToast false, a failed lookup passes silently.
                        if (showToast) {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

    /**
     * 查询广告
     * */
    public void queryAdvertisement(String token, String advertisementPosition, String mediaType) {
        // Loading is off here, unlike every other request in this class, so fetching ads shows no
        // indicator.
        Api.observable(Api.getService(ApiService.class).queryAdvertisement(token, advertisementPosition, mediaType))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(false)
                .doRequest(new RxSubscriber<List<AdvertisementBean>, BaseBean<List<AdvertisementBean>>>() {
                    @Override
                    protected void _onSuccess(List<AdvertisementBean> data, String msg) {
                        mContract.returnQueryAdvertisement(data);
                    }

                    // The error path forwards data through the same callback as success, so
                    // returnQueryAdvertisement must accept whatever the subscriber supplies on
                    // failure, not only a loaded list.
                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, List<AdvertisementBean> data) {
                        //广告请求不提示
                        mContract.returnQueryAdvertisement(data);
                    }
                });
    }

    /**
     * 查询置顶帖子
     * */
    public void queryTopThreeCommunityPosts() {
        // Takes no token or paging arguments. The pinned posts come back as a list of full detail
        // beans rather than a load-more page.
        Api.observable(Api.getService(ApiService.class).queryTopThreeCommunityPosts())
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<CommunityDetailsBean>, BaseBean<List<CommunityDetailsBean>>>() {
                    @Override
                    protected void _onSuccess(List<CommunityDetailsBean> data, String msg) {
                        mContract.returnTopThreeCommunityPosts(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, List<CommunityDetailsBean> data) {
                        // Pinned-post failures are reported the same way as the list queries, with
                        // the fixed code 900.
                        mContract.showErrorTip(errorType, 900, msg);
                    }
                });
    }
}

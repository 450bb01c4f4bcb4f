/*
 * Drives the moments and style screen. Notification types come from the default service, while
 * resource lists, per-user lists, deletions and details go to the getVVIdService endpoint. Each
 * method sends one request with a loading indicator and forwards the payload to
 * MomentsStyleActivityContract. Error handling differs per method: some ignore failures, some pass
 * null or the error payload on, and deletion treats an ERROR_NULL result like success.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.FengCaiShiPinInfoBean;
import com.talmetor.jky.beans.MomentsStyleListBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.MomentsStyleActivityContract;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

public class MomentsStyleActivityPresenter extends BasePresenter<MomentsStyleActivityContract> {

    public void getNotificationTypeList(String userId) {
        Api.observable(Api.getService(ApiService.class).getNotificationTypeList(userId)).presenter(MomentsStyleActivityPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<List<NotificationType>, BaseBean<List<NotificationType>>>() {
                    @Override
                    protected void _onSuccess(List<NotificationType> response, String message) {
                        // The list is forwarded unchanged; on error nothing is called.
                        mContract.returnNotificationTypeList(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, List<NotificationType> data) {

                    }
                });
    }

    /**
     * The type string is passed as is to pick which resource list the server returns. Failures are
     * ignored.
     */
    public void indexResourseList(String type) {
        Api.observable(Api.getVVIdService(ApiService.class).indexResourseList(type)).presenter(MomentsStyleActivityPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<List<MomentsStyleListBean>, BaseBean<List<MomentsStyleListBean>>>() {
                    @Override
                    protected void _onSuccess(List<MomentsStyleListBean> response, String message) {
                        mContract.returnMomentsStyleListBeans(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, List<MomentsStyleListBean> data) {
                    }
                });
    }

    /**
     * The per-user result arrives as a raw JsonObject, and any parsing is left to the view.
     */
    public void resourseListForUser(String userId) {
        Api.observable(Api.getVVIdService(ApiService.class).resourseListForUser(userId)).presenter(MomentsStyleActivityPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<JsonObject, BaseBean<JsonObject>>() {
                    @Override
                    protected void _onSuccess(JsonObject response, String message) {
                        mContract.returnJsonObject(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, JsonObject data) {
                        // Every error still calls back, with null, so returnJsonObject must handle
                        // a null argument.
                        mContract.returnJsonObject(null);
                    }
                });
    }

    public void deleteResourse(RequestBody requestBody) {
        Api.observable(Api.getVVIdService(ApiService.class).deleteResourse(requestBody)).presenter(MomentsStyleActivityPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<JsonObject, BaseBean<JsonObject>>() {
                    @Override
                    protected void _onSuccess(JsonObject response, String message) {
                        // The delete response is forwarded as raw JSON.
                        mContract.returnDel(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, JsonObject data) {
                        // An ERROR_NULL result is handled like success: returnDel receives
                        // whatever data came with the error, which may be null. Any other error
                        // only shows a toast.
                        if (errorType.equals(ErrorType.ERROR_NULL)){
                            mContract.returnDel(data);
                        }else {
                            SuperToast.showShortMessage(message);
                        }
                    }
                });
    }
    public void resourseInfoById(String id) {
        Api.observable(Api.getVVIdService(ApiService.class).resourseInfoById(id)).presenter(MomentsStyleActivityPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<FengCaiShiPinInfoBean, BaseBean<FengCaiShiPinInfoBean>>() {
                    @Override
                    protected void _onSuccess(FengCaiShiPinInfoBean response, String message) {
                        // On success the detail bean goes to the view.
                        mContract.returnFengCaiShiPinInfoBean(response);
                    }
                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, FengCaiShiPinInfoBean data) {
                        // On failure the same contract method gets the error callback's data, so
                        // the view sees a success and a failure through one callback.
                        mContract.returnFengCaiShiPinInfoBean(data);
                    }
                });
    }
}

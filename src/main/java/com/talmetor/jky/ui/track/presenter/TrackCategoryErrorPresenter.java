/*
 * Sends three independent requests through the shared Api builder and passes each result to the
 * bound contract: map data for an item and a path, track data for a number, and a customer's
 * recent practice errors. Every request runs in single mode with a loading indicator. On success
 * the data goes to the matching return method, and on failure the type, code and message go to
 * showErrorTip. The methods share no state and can be called in any order.
 */
package com.talmetor.jky.ui.track.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.PintsBean;
import com.talmetor.jky.beans.trackbean.MyTrackResultOutside;
import com.talmetor.jky.beans.trackbean.RecentPracticeErrorDateCenterBean;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.track.contract.TrackCategoryErrorContract;

import java.util.List;

public class TrackCategoryErrorPresenter extends BasePresenter<TrackCategoryErrorContract>{

    /**
     * The three arguments reach the service unchanged, and the decoded result is passed to
     * returnMapData.
     */
    public void getMapData(String itemId, String nowLookId, String path) {
        Api.observable(Api.getService(ApiService.class).getMapData(itemId,nowLookId,path))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PintsBean, BaseBean<PintsBean>>() {
                    @Override
                    protected void _onSuccess(PintsBean data, String msg) {
                        mContract.returnMapData(data);
                    }

                    // The data argument on error is dropped; only the type, code and message reach
                    // the view.
                    @Override
                    protected void _onError(ErrorType type, int code, String msg, PintsBean data) {
                        mContract.showErrorTip(type, code, msg);
                    }
                });
    }

    /**
     * 获取跟踪数据，请求前去掉 dno 中的花括号
     */
    public void getTrackData(String dno) {
        // dno must not be null, since replace is called on it. Every brace is removed, so "{12}"
        // is sent as "12".
        dno=dno.replace("{","").replace("}","");
        Api.observable(Api.getService(ApiService.class).getTrackData(dno))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<MyTrackResultOutside, BaseBean<MyTrackResultOutside>>() {
                    @Override
                    protected void _onSuccess(MyTrackResultOutside data, String msg) {
                        mContract.returnMyTrackResultOutside(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, MyTrackResultOutside data) {
                        mContract.showErrorTip(type, code, msg);
                    }
                });
    }

    /**
     * 最近实操错误记录
     */
    public void getRecentPracticeError(String customerId){
        // The list is passed on exactly as received, with no check for null or empty.
        Api.observable(Api.getService(ApiService.class).getRecentPracticeErrorDateCenter(customerId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<RecentPracticeErrorDateCenterBean>, BaseBean<List<RecentPracticeErrorDateCenterBean>>>() {
                    @Override
                    protected void _onSuccess(List<RecentPracticeErrorDateCenterBean> data, String msg) {
                        mContract.returnRecentPracticeErrorBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, List<RecentPracticeErrorDateCenterBean> data) {
                        mContract.showErrorTip(type, code, msg);
                    }
                });
    }
}

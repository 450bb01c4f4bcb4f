/*
 * Counterpart of TeachingVideoPlayNewPresenter's item lookup. It sends the same
 * getLearnDrivingitem request and forwards the item list to its own contract view, but takes
 * customerId and videoItemId where the newer presenter takes token and parentId.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.TeachingVideoPlayContract;

import java.util.List;

/**
 * 废弃的类
 */
@Deprecated
public class TeachingVideoPlayPresenter extends BasePresenter<TeachingVideoPlayContract> {

    /**
     * customerId and videoItemId fill the two positions that the newer presenter fills with token
     * and parentId.
     */
    public void getLearnDrivingitem(String customerId, String videoItemId) {
        Api.observable(Api.getService(ApiService.class).getLearnDrivingitem(

                customerId,videoItemId
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<LearnDrivingVideoVO>, BaseBean<List<LearnDrivingVideoVO>>>() {
            @Override
            protected void _onSuccess(List<LearnDrivingVideoVO> learnDrivingVideoVOS, String msg) {
                // On success the list goes to returnLearnDrivingitem, while a failure only shows
                // msg.
                mContract.returnLearnDrivingitem(learnDrivingVideoVOS);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, List<LearnDrivingVideoVO> learnDrivingVideoVOS) {
                SuperToast.showShortMessage(msg);
            }
        });
    }
}

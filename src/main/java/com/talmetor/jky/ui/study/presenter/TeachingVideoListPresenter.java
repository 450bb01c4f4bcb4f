/*
 * Counterpart of TeachingVideoListNewPresenter. It sends the same getLearnDrivingVideo request
 * with three empty trailing arguments and forwards the list the same way, but fills the first
 * position from a value named customerId where the newer presenter passes token.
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
import com.talmetor.jky.ui.study.contract.TeachingVideoListContract;

import java.util.List;

/**
 * 废弃的类
 */
@Deprecated
public class TeachingVideoListPresenter extends BasePresenter<TeachingVideoListContract> {

    /**
     * The customerId goes where the newer presenter passes token. On success the list goes to
     * returnLearnDrivingVideo, and on failure only msg is shown.
     */
    public void getLearnDrivingVideo(String customerId) {
        Api.observable(Api.getService(ApiService.class).getLearnDrivingVideo(

                customerId,"","",""
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<LearnDrivingVideoVO>, BaseBean<List<LearnDrivingVideoVO>>>() {
            @Override
            protected void _onSuccess(List<LearnDrivingVideoVO> learnDrivingVideoVOS, String msg) {
                mContract.returnLearnDrivingVideo(learnDrivingVideoVOS);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, List<LearnDrivingVideoVO> learnDrivingVideoVOS) {
                SuperToast.showShortMessage(msg);
            }
        });
    }
}

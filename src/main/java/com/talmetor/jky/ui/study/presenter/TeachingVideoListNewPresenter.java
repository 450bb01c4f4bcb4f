/*
 * Presenter for the teaching-video list. It sends one getLearnDrivingVideo request per call and
 * hands the decoded list of LearnDrivingVideoVO to the contract view. Loading is shown while the
 * request runs.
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
import com.talmetor.jky.ui.study.contract.TeachingVideoListNewContract;

import java.util.List;

public class TeachingVideoListNewPresenter extends BasePresenter<TeachingVideoListNewContract> {

    /**
     * The list is requested for token and delivered through returnLearnDrivingVideo.
     */
    public void getLearnDrivingVideo(String token) {
        // Only token varies. The other three query arguments are always empty strings.
        Api.observable(Api.getService(ApiService.class).getLearnDrivingVideo(

                token,"","",""
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<LearnDrivingVideoVO>, BaseBean<List<LearnDrivingVideoVO>>>() {
            @Override
            protected void _onSuccess(List<LearnDrivingVideoVO> learnDrivingVideoVOS, String msg) {
                mContract.returnLearnDrivingVideo(learnDrivingVideoVOS);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, List<LearnDrivingVideoVO> learnDrivingVideoVOS) {
                // On failure only msg is shown, so the view keeps whatever list it last received.
                SuperToast.showShortMessage(msg);
            }
        });
    }
}

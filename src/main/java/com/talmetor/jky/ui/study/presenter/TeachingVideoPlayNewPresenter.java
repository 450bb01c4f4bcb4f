/*
 * Presenter for the teaching-video player. It loads a video's item list, records how long a video
 * was watched, and reports play counts to two different services. The two count methods build a
 * signature with MD5Utils before sending. If the signing throws NoSuchAlgorithmException, no
 * request is made and the stack trace is printed. The result of each write-only request is
 * discarded, and the item list is the only data passed to the view.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.utils.MD5Utils;
import com.talmetor.jky.ui.study.contract.TeachingVideoPlayNewContract;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public class TeachingVideoPlayNewPresenter extends BasePresenter<TeachingVideoPlayNewContract> {

    /**
     * Loads the items under parentId for token. The list goes to returnLearnDrivingitem, and
     * failure only shows msg.
     */
    public void getLearnDrivingitem(String token, String parentId) {
        Api.observable(Api.getService(ApiService.class).getLearnDrivingitem(

                token,parentId
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<LearnDrivingVideoVO>, BaseBean<List<LearnDrivingVideoVO>>>() {
            @Override
            protected void _onSuccess(List<LearnDrivingVideoVO> learnDrivingVideoVOS, String msg) {
                mContract.returnLearnDrivingitem(learnDrivingVideoVOS);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, List<LearnDrivingVideoVO> learnDrivingVideoVOS) {
                SuperToast.showShortMessage(msg);
            }
        });
    }

    /**
     * Fire-and-forget: showLoading(false), unlike every other request in these presenters, and
     * both callbacks are empty. watchDuration is sent as a decimal string, for example 42L
     * becomes "42".
     */
    public void saveStudyMediaRecord(String token,String mediaId,long watchDuration){
        // Concatenating with "" turns the long into its decimal text before it is passed on.
        Api.observable(Api.getService(ApiService.class).saveStudyMediaRecord(
                token,
                mediaId,
                ""+watchDuration
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(false).doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
            @Override
            protected void _onSuccess(NullBean nullBean, String msg) {

            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, NullBean nullBean) {

            }
        });
    }

    /**
     * 上传视频播放次数
     * 试题
     */
    public void viewCount(String id, int viewCount) {

        // The body holds three properties: the current time in milliseconds, id and viewCount.
        // Gson writes them in the order they are added.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentTimeMillis",System.currentTimeMillis());
        jsonObject.addProperty("id",id);
        jsonObject.addProperty("viewCount",viewCount);

        try {

            // The string is made once and used both for signing and as the body, so the signature
            // covers exactly the text that is sent.
            String json = jsonObject.toString();
            String sign = MD5Utils.tiKuSign(json);
            // Unlike the other requests here, this one goes through getTianQuService. The body and
            // its signature are passed as sign, json.
            Api.observable(Api.getTianQuService(ApiService.class).viewCount(
                    sign,json
            )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                @Override
                protected void _onSuccess(NullBean nullBean, String msg) {

                }

                @Override
                protected void _onError(ErrorType errorType, int code, String msg, NullBean nullBean) {

                }
            });
        } catch (NoSuchAlgorithmException e) {
            // If the algorithm is unavailable, this method ends here with no request and no
            // message to the view.
            e.printStackTrace();
        }

    }

    /**
     * 课程
     * 修改视频的播放次数
     */
    public void updateViewCount(String id, int viewCount) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentTimeMillis",System.currentTimeMillis());
        jsonObject.addProperty("id",id);
        jsonObject.addProperty("viewCount",viewCount);

        try {

            // apiSign is applied to id alone, and only the sign and id are sent, through the main
            // ApiService proxy.
            String sign = MD5Utils.apiSign(id);
            Api.observable(Api.getService(ApiService.class).updateViewCount(
                    sign,id
            )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                // Both callbacks are empty, yet showLoading(true) is set, so the loading indicator
                // still shows while the request runs.
                @Override
                protected void _onSuccess(NullBean nullBean, String msg) {

                }

                @Override
                protected void _onError(ErrorType errorType, int code, String msg, NullBean nullBean) {

                }
            });
        } catch (NoSuchAlgorithmException e) {
            // As in viewCount, a missing algorithm stops the request and only prints the trace.
            e.printStackTrace();
        }

    }

}

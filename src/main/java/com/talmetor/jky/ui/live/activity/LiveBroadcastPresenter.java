/*
 * Sends the live screen's HTTP requests and hands each parsed result to the view through
 * mContract. Every request is built with Api.observable, tied to this presenter and run in
 * RequestMode.SINGLE. streamList and queryNum go through Api.getService, and the room and
 * red-packet calls go through Api.getVVIdService. All but queryNum pass true to showLoading.
 * Failed requests report null to the matching callback, except queryNum, whose error handler is
 * empty.
 */
package com.talmetor.jky.ui.live.activity;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.im.ImLiveRoomBean;
import com.talmetor.jky.beans.im.ImRedPacketBean;
import com.talmetor.jky.beans.live.LiveBroadcastBean;
import com.talmetor.jky.beans.live.LiveNumBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveBroadcastPresenter extends BasePresenter<LiveBroadcastContract> {

    //拉流
    public void streamList(String token, String strategyType) {
        // The service call takes strategyType before token, the reverse of this method's
        // parameters. On failure the view gets returnLive(null) first, which in
        // LiveBroadcastActivity shows the no-live screen, then showErrorTip, which that activity
        // leaves empty.
        Api.observable(Api.getService(ApiService.class).streamList(strategyType, token))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<LiveBroadcastBean, BaseBean<LiveBroadcastBean>>() {
                    @Override
                    protected void _onSuccess(LiveBroadcastBean ret, String msg) {
                        mContract.returnLive(ret);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String errorMsg, LiveBroadcastBean ret) {
                        mContract.returnLive(null);
                        mContract.showErrorTip(errorType, code, errorMsg);
                    }
                });
    }

    //查询直播房间id
    public void getRoomInfoForPullUrl(String schoolId){
        // The school id goes in a JSON body sent as application/json with UTF-8; a failure reports
        // null to returnImLiveRoom and shows no message.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("schoolId", schoolId);
        Api.observable(Api.getVVIdService(ApiService.class).getRoomInfoForPullUrl(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString())))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<ImLiveRoomBean, BaseBean<ImLiveRoomBean>>() {
                    @Override
                    protected void _onSuccess(ImLiveRoomBean ret, String msg) {
                        mContract.returnImLiveRoom(ret);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String errorMsg, ImLiveRoomBean ret) {
                        mContract.returnImLiveRoom(null);
                    }
                });
    }

    //查询是否有红包
    public void checkIfexistRedPacket(String imRoomId,String userExid){

        // Room and user ids go as plain call arguments rather than a JSON body; on failure the
        // view gets null and no message.
        Api.observable(Api.getVVIdService(ApiService.class).checkIfexistRedPacket(imRoomId,userExid))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<ImRedPacketBean, BaseBean<ImRedPacketBean>>() {
                    @Override
                    protected void _onSuccess(ImRedPacketBean ret, String msg) {
                        mContract.returnIfexistRedPacket(ret);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String errorMsg, ImRedPacketBean ret) {
                        mContract.returnIfexistRedPacket(null);
                    }
                });
    }

    //收红包
    public void getUserRedPacket(String imRoomId,String userId,String redPacketId){

        // Builds a JSON body with the three ids under the keys imRoomId, userId and redPacketId.
        // On failure the view gets null, and the server's error message is also shown as a short
        // toast.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("imRoomId", imRoomId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("redPacketId", redPacketId);
        Api.observable(Api.getVVIdService(ApiService.class).getUserRedPacket(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString())))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<ImRedPacketBean, BaseBean<ImRedPacketBean>>() {
                    @Override
                    protected void _onSuccess(ImRedPacketBean ret, String msg) {
                        mContract.returnUserRedPacket(ret);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String errorMsg, ImRedPacketBean ret) {
                        mContract.returnUserRedPacket(null);
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }

    //查询直播人数
    public void queryNum(String token,String userId){
        // Unlike the other requests, this one sets no showLoading, and its error handler is empty,
        // so a failed count query leaves the view unchanged.
        Api.observable(Api.getService(ApiService.class).queryNum(token,userId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .doRequest(new RxSubscriber<LiveNumBean, BaseBean<LiveNumBean>>() {
                    @Override
                    protected void _onSuccess(LiveNumBean ret, String msg) {
                        mContract.retrunLiveNum(ret);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String errorMsg, LiveNumBean ret) {

                    }
                });
    }
}

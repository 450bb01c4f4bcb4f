/*
 * Serves the shuttle bus tracking screen with four server calls: nearby stations for a location,
 * line details for a bus, following a station, and listing followed stations. Each method sends
 * its ApiService request through Api.observable, bound to this presenter in single request mode
 * with a loading indicator. Its RxSubscriber forwards the data to the
 * ShuttleBusTrackActivityContract in mContract. Most failures end in a short toast of the server
 * message; in saveStationAttention, ERROR_NULL also reaches the view. No state is kept between
 * calls, so replies can be told apart only by which contract callback fires.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.bus_track.BusLineDetallBean;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;
import com.talmetor.jky.beans.bus_track.StationAttentionBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.ShuttleBusTrackActivityContract;

import java.util.List;

/**
 *   ShuttleBusTrackPresenter
 */
public class ShuttleBusTrackActivityPresenter extends BasePresenter<ShuttleBusTrackActivityContract> {

    public ShuttleBusTrackActivityPresenter() {
    }

    /**
     * 获取校车站点
     *
     * @param token
     * @param longitude
     * @param latitude
     */
    public void getNearestShuttleBusStations(String token, String longitude, String latitude) {
        // Longitude and latitude are passed as strings exactly as given, after the token. The
        // returned station list goes unchanged to returnNearestShuttleBusStations, and any error
        // only toasts the message.
        Api.observable(Api.getService(ApiService.class).getNearestShuttleBusStations(token, longitude, latitude))
                .presenter(this)//自动管理本次请求的生命周期
                .requestMode(RequestMode.SINGLE)//模式
                .showLoading(true)
                .doRequest(new RxSubscriber<List<SchoolShuttleBusStation>, BaseBean<List<SchoolShuttleBusStation>>>() {

                    @Override
                    protected void _onSuccess(List<SchoolShuttleBusStation> data, String msg) {
                        mContract.returnNearestShuttleBusStations(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, List<SchoolShuttleBusStation> data) {
                        SuperToast.showShortMessage(message);
                    }


                });
    }

    /**
     * 查询校车路线
     *
     * @param userId
     * @param shuttleBusId
     * @param lineId
     */
    public void queryBusShuttleBusDetail(String userId, String shuttleBusId, String lineId) {
        // Looks up the bus lines for a user, shuttle bus and line id. The list is forwarded
        // as is, and errors only show a toast.
        Api.observable(Api.getService(ApiService.class).queryBusShuttleBusDetail(userId, shuttleBusId, lineId))
                .presenter(this)//自动管理本次请求的生命周期
                .requestMode(RequestMode.SINGLE)//模式
                .showLoading(true)
                .doRequest(new RxSubscriber<List<BusLineDetallBean>, BaseBean<List<BusLineDetallBean>>>() {

                    @Override
                    protected void _onSuccess(List<BusLineDetallBean> data, String msg) {
                        mContract.returnBusLineDetallBeans(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, List<BusLineDetallBean> data) {
                        SuperToast.showShortMessage(message);
                    }
                });
    }

    /**
     * 关注站点
     *
     * @param token
     * @param stationId
     * @param stationName
     */
    public void saveStationAttention(String token, String stationId, String stationName) {
        // Follows the given station for the token's user. Both success and ERROR_NULL end
        // in returnsaveStationAttention.
        Api.observable(Api.getService(ApiService.class).saveStationAttention(token, stationId, stationName))
                .presenter(this)//自动管理本次请求的生命周期
                .requestMode(RequestMode.SINGLE)//模式
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        mContract.returnsaveStationAttention(data);
                        // The toast shows the server's success message msg, and only after the
                        // view has been given the result.
                        SuperToast.showShortMessage(msg);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, NullBean data) {
                        // The message is toasted for every error type. For ERROR_NULL the view
                        // then also gets returnsaveStationAttention with a new NullBean, the same
                        // callback as on success. Any other error leaves the view uncalled.
                        SuperToast.showShortMessage(message);
                        if(type.equals(ErrorType.ERROR_NULL)){
                            mContract.returnsaveStationAttention(new NullBean());
                        }
                    }


                });
    }

    /**
     * 查询关注的站点
     *
     * @param stationId
     * @param userId
     */
    public void queryStationAttention(String stationId,
                                      String userId) {
        // Argument order here is station id first, then user id, unlike queryBusShuttleBusDetail
        // where the user id leads. The StationAttentionBean list goes unchanged to
        // returnStationAttentionBean.
        Api.observable(Api.getService(ApiService.class).queryStationAttention(stationId, userId))
                .presenter(this)//自动管理本次请求的生命周期
                .requestMode(RequestMode.SINGLE)//模式
                .showLoading(true)
                .doRequest(new RxSubscriber<List<StationAttentionBean>, BaseBean<List<StationAttentionBean>>>() {

                    @Override
                    protected void _onSuccess(List<StationAttentionBean> data, String msg) {
                        mContract.returnStationAttentionBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, List<StationAttentionBean> data) {
                        // Errors show only the server message; the view gets no callback, so any
                        // earlier list it shows stays as it was.
                        SuperToast.showShortMessage(message);
                    }


                });
    }

}

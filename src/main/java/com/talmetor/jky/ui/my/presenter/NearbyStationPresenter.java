/*
 * Looks up the shuttle bus stations nearest to a position and passes the list to the
 * NearbyStationContract in mContract. It sends one request to the main service, in
 * RequestMode.SINGLE with a loading indicator.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.NearbyStationContract;

import java.util.List;

public class NearbyStationPresenter extends BasePresenter<NearbyStationContract> {

    /**
     * Token, longitude and latitude are forwarded as strings, unchanged. On error only the
     * message is shown, and returnNearestShuttleBusStations is not called.
     */
    public void getNearestShuttleBusStations(String token,String longitude, String latitude) {
        // The request goes out with the loading indicator shown. The RxSubscriber sends the parsed
        // station list to the success branch and the message to the error branch.
        Api.observable(Api.getService(ApiService.class).getNearestShuttleBusStations(token, longitude, latitude)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<SchoolShuttleBusStation>, BaseBean<List<SchoolShuttleBusStation>>>() {
                    @Override
                    protected void _onSuccess(List<SchoolShuttleBusStation> data, String msg) {
                        // The list is passed on exactly as received, with no sorting or filtering,
                        // so any ordering by distance has to come from the server.
                        mContract.returnNearestShuttleBusStations(data);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, List<SchoolShuttleBusStation> data) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

}

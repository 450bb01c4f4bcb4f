/*
 * Requests the car list for a token and looks up car positions, either by vehicleNo or by
 * numberPlate together with locationCarfNo, and hands each result list to the
 * FindCarActivityContract in mContract. Both position lookups deliver to the same
 * retrunCarLoactionBean callback, so the callback alone does not show which lookup produced a
 * list. All three methods use Api.getService with RequestMode.SINGLE and a loading flag of true,
 * and their failure handlers call nothing.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CarLoactionBean;
import com.talmetor.jky.beans.FindCarBean;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.FindCarActivityContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The class keeps no fields of its own, so the three methods do not depend on each other or on the
 * order in which they are called.
 */
public class FindCarActivityPresenter extends BasePresenter<FindCarActivityContract> {
    /**
     * 找车
     *
     * @param token
     */
    public void findCar(String token) {
        // The result list is passed unchanged to retrunFindCarBean. token is sent as given, with
        // no check here.
        Api.observable(Api.getService(ApiService.class).findCar(token))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<FindCarBean>, BaseBean<List<FindCarBean>>>() {
                    @Override
                    protected void _onSuccess(List<FindCarBean> findCarBeans, String msg) {
                        mContract.retrunFindCarBean(findCarBeans);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, List<FindCarBean> findCarBeans) {

                    }
                });
    }

    /**
     * 根据车辆精确查找车辆位置
     *
     * @param vehicleNo
     */
    public void exactFindByVehicle(String vehicleNo) {
        // Only vehicleNo is sent. Unlike findCar, this request carries no token.
        Api.observable(Api.getService(ApiService.class).exactFindByVehicle(vehicleNo))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<ArrayList<CarLoactionBean>, BaseBean<ArrayList<CarLoactionBean>>>() {
                    @Override
                    protected void _onSuccess(ArrayList<CarLoactionBean> carLoactionBeans, String msg) {
                        mContract.retrunCarLoactionBean(carLoactionBeans);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, ArrayList<CarLoactionBean> carLoactionBeans) {

                    }
                });
    }

    public void exactFind(String numberPlate, String locationCarfNo) {
        // numberPlate and locationCarfNo are sent to exactFind in that order. The result has the
        // same ArrayList<CarLoactionBean> type as exactFindByVehicle and is delivered the same
        // way.
        Api.observable(Api.getService(ApiService.class).exactFind(numberPlate, locationCarfNo))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<ArrayList<CarLoactionBean>, BaseBean<ArrayList<CarLoactionBean>>>() {
                    @Override
                    protected void _onSuccess(ArrayList<CarLoactionBean> carLoactionBeans, String msg) {
                        mContract.retrunCarLoactionBean(carLoactionBeans);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, ArrayList<CarLoactionBean> carLoactionBeans) {

                    }
                });
    }
}

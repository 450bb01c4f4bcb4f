/*
 * Loads recommendations for a screen in two kinds: schools chosen by IP, district name and area,
 * and packages chosen by school code, city name and area code. Each call goes through Api with
 * single request mode and a loading indicator, and delivers its list to the contract. The two
 * methods differ on failure: the school request stays silent, while the product request toasts the
 * error and still calls back with an empty list.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.RecommendProductsBean;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.RecommendSchoolsContract;

import java.util.ArrayList;
import java.util.List;

public class RecommendSchoolsPresenter extends BasePresenter<RecommendSchoolsContract>{

    //获取推荐的驾校信息
    public void getRecommendedDriverSchool(String IP,String districtName,String area){
                Api.observable(Api.getService(ApiService.class).getRecommendedDriverSchool(IP,districtName,area)).
                presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).
                doRequest(new RxSubscriber<List<School>,BaseBean<List<School>>>() {

                    @Override
                    protected void _onSuccess(List<School> data, String message) {
                        mContract.returnRecommendedDriverSchool(data);
                    }

                    // With an empty body, a failed school request produces no toast and no
                    // contract call.
                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMessage, List<School> data) {
                    }
                });
    }

    //获取推荐的套餐信息
    public void getRecommendedProduct(String schoolCode, String cityName, String areaCode) {
                Api.observable(Api.getService(ApiService.class).getRecommendedProduct(schoolCode, cityName, areaCode)).
                presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).
                doRequest(new RxSubscriber<List<RecommendProductsBean>, BaseBean<List<RecommendProductsBean>>>() {
                    @Override
                    protected void _onSuccess(List<RecommendProductsBean> data, String message) {
                        mContract.returnRecommendedProduct(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMessage, List<RecommendProductsBean> data) {
                        SuperToast.showShortMessage(errorMessage);
                        // Sending an empty list means returnRecommendedProduct runs once on both
                        // outcomes and receives a non-null list even when the request fails.
                        mContract.returnRecommendedProduct(new ArrayList<>());
                    }
                });
    }
}

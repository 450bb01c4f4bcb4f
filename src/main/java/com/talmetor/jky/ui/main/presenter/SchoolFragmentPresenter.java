/*
 * Backs a school-list screen with three independent requests: a paged school search filtered by
 * district, development zone, property type and area; a dictionary lookup by type; and a customer
 * count returned as a string. Each uses the same Api chain with single request mode and a loading
 * indicator, and forwards its payload to one contract method. None of the three error handlers
 * does anything, so a failed request produces neither a message nor a contract call.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.SchoolFragmentContract;

import java.util.List;

public class SchoolFragmentPresenter extends BasePresenter<SchoolFragmentContract> {

    //获取驾校信息
    public void searchDriverSchool(String districtName, String developZone, String propertyType, String area,String pageNum,String number,String loadType) {
                Api.observable(Api.getService(ApiService.class).searchDriverSchool(districtName, developZone, propertyType,area, pageNum, number)).
                presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).
                doRequest(new RxSubscriber<PageInfo<School>, BaseBean<PageInfo<School>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<School> data, String message) {
                        mContract.returnDriverSchool(data,loadType);
                    }
                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMessage, PageInfo<School> data) {
                    }
                });
    }

    //获取对应的字典
    public void getDictionaryByType(String type){
                Api.observable(Api.getService(ApiService.class).getDictionaryByType(type)).
                presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).
                doRequest(new RxSubscriber<List<SystemDictionary>,BaseBean<List<SystemDictionary>>>() {
                    @Override
                    protected void _onSuccess(List<SystemDictionary> data, String message) {
                        // The requested type is not forwarded with the list, unlike loadType in
                        // the search above.
                        mContract.returnDictionaryDetailsByCode(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMessage, List<SystemDictionary> data) {
                    }
                });
    }

    public void getCustomerCount() {
        Api.observable(Api.getService(ApiService.class).getCustomerCount()).
                presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).
                doRequest(new RxSubscriber<String, BaseBean<String>>() {
                    @Override
                    protected void _onSuccess(String data, String message) {
                        mContract.returnGetCustomerCount(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMessage, String data) {
                    }
                });
    }
}

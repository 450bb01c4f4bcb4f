/*
 * Fetches advertisements by title and count for a welcome screen, without a loading indicator, and
 * hands the result to returnQueryAdvertisement.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.AdvertisementBean;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.WelcomeActivityContract;

import java.util.List;

public class WelcomeActivityPresenter extends BasePresenter<WelcomeActivityContract> {

    public void queryAdvertisement(String title,String number){
                // The third service argument is fixed here, and callers supply only title and
                // number.
                Api.observable(Api.getService(ApiService.class).queryAdvertisement(title,number,"")).
                        presenter(this).requestMode(RequestMode.SINGLE).showLoading(false).
                        doRequest(new RxSubscriber<List<AdvertisementBean>,BaseBean<List<AdvertisementBean>>>() {
                            @Override
                            protected void _onSuccess(List<AdvertisementBean> data, String message) {
                                mContract.returnQueryAdvertisement(data);
                            }

                            @Override
                            protected void _onError(ErrorType errorType, int errorCode, String errorMessage, List<AdvertisementBean> data) {
                                // Calling the same contract method on failure gives the contract
                                // one callback on both outcomes, with whatever data the error
                                // callback carries. No error message is shown.
                                mContract.returnQueryAdvertisement(data);
                            }
                        });
    }

}

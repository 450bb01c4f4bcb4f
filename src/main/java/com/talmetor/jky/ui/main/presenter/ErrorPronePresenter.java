/*
 * Fetches the list of easily confused exam items and passes it to ErrorProneContract, or shows the
 * error message as a toast. One request with a loading indicator is sent per call.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.EasyWrongBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.ErrorProneContract;

import java.util.List;

/**
* 类描述：易错易混
*/
public class ErrorPronePresenter extends BasePresenter<ErrorProneContract> {

    public void getEasyWrongList(String licenseTypeId, String subjectName, String keyword) {
        // The request goes through the default service, is bound to this presenter and runs in
        // RequestMode.SINGLE.
        Api.observable(Api.getService(ApiService.class).easyWrongForApp()).presenter(ErrorPronePresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<List<EasyWrongBean>, BaseBean<List<EasyWrongBean>>>() {
                    @Override
                    protected void _onSuccess(List<EasyWrongBean> response, String message) {

                        // The list is handed over as received, with no filtering or null check
                        // here.
                        mContract.retuenEasyWrongBeanList(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, List<EasyWrongBean> data) {

                        // On failure the view gets no callback, only a toast with the server
                        // message.
                        SuperToast.showShortMessage(message);

                    }
                });
    }
}

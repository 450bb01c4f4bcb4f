/*
 * Sends a password change for a user to the main service and reports the result to the
 * ModifyPasswordContract in mContract, using one RequestMode.SINGLE request with a loading
 * indicator.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.ModifyPasswordContract;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract> {

    /**
     * The user id, old password, new password and token are passed straight to updatePassWord,
     * with no local checks. returnChangePasswordStatus runs on success and on ERROR_NULL, where it
     * gets a fresh NullBean. Any other error only shows the message, and the view gets no
     * callback.
     */
    public void changePassword(String userId, String passwordOld, String passwordNew,final String token) {
        Api.observable(Api.getService(ApiService.class).updatePassWord(userId,passwordOld,passwordNew,token)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        mContract.returnChangePasswordStatus(data);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, NullBean data) {
                        if (et.equals(ErrorType.ERROR_NULL)){
                            mContract.returnChangePasswordStatus(new NullBean());
                        }else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }
}

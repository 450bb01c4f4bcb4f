/*
 * Sends a map of user fields to the server's updateUserInfo request and reports the outcome to the
 * PersonalInfoItemModifyContract held in mContract. The call goes through Api.observable with this
 * presenter attached, single request mode and a loading indicator. An RxSubscriber's two callbacks
 * then decide what the view sees.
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
import com.talmetor.jky.ui.my.contract.PersonalInfoItemModifyContract;

import java.util.Map;

/**
 *   UserInfoModifyPresent
 */
public class PersonalInfoItemModifyPresenter extends BasePresenter<PersonalInfoItemModifyContract> {


 public PersonalInfoItemModifyPresenter() {
    }




    /**
     * 更改用户信息
     */
    public void updateUserInfo(Map<String, String> param){
        Api.observable(Api.getService(ApiService.class).updateUserInfo(param))
                .presenter(this)//自动管理本次请求的生命周期
                .requestMode(RequestMode.SINGLE)//模式
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        mContract.returnUpdataUserInfoStatus(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, NullBean data) {
                        // An ERROR_NULL failure reaches the view through the same callback as a
                        // success, with a freshly built NullBean in place of data. Every other
                        // error type only shows the message as a short toast, and the view gets no
                        // callback.
                        if(type.equals(ErrorType.ERROR_NULL)){
                            mContract.returnUpdataUserInfoStatus(new NullBean());
                        }else{
                            SuperToast.showShortMessage(message);
                        }

                    }


                });
    }

}

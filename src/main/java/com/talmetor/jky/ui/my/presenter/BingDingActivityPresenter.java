/*
 * Sends a caller-built user-info update and reports the outcome to the view contract.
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
import com.talmetor.jky.ui.my.contract.BingDingActivityContract;

import java.util.Map;

public class BingDingActivityPresenter extends BasePresenter<BingDingActivityContract> {

	/**
	 * The map is forwarded unchanged. Success passes the returned bean to
	 * returnUpdataUserInfoStatus, and ERROR_NULL calls it with a new NullBean so the view still
	 * gets an object. Other errors toast the server message, and the view is not called.
	 */
	public void updateUserInfo(Map<String, String> updateUserInfoParams){
		Api.observable(Api.getService(ApiService.class).updateUserInfo(updateUserInfoParams))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

					@Override
					protected void _onSuccess(NullBean beans, String msg) {

						mContract.returnUpdataUserInfoStatus(beans);

					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, NullBean nullBean) {

						if(errorType.equals(ErrorType.ERROR_NULL)) {
							mContract.returnUpdataUserInfoStatus(new NullBean());
						}else {
							SuperToast.showShortMessage(errorMessage);
						}

					}
				});

	}
}

/*
 * Loads the driving school list for the view and saves a user-info update, each as one request
 * through the Api chain. The two calls do not depend on each other, and the caller decides which
 * fields the update map carries.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SchoolBeans;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.ChooseSchoolContract;

import java.util.List;
import java.util.Map;

public class ChooseSchoolPresenter extends BasePresenter<ChooseSchoolContract> {
	/**
	 * Success notifies returnUpdataUserInfoStatus with the bean, and ERROR_NULL notifies it with a
	 * new NullBean. Other errors only toast.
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

	/**
	 * The list goes to returnSchoolBeans without a null or empty check. Any error, ERROR_NULL
	 * included, only toasts, and the view is not called.
	 */
	public void getDriverSchoolList(){
		Api.observable(Api.getService(ApiService.class).getDriverSchoolList())
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<List<SchoolBeans>, BaseBean<List<SchoolBeans>>>() {

					@Override
					protected void _onSuccess(List<SchoolBeans> beans, String msg) {

						mContract.returnSchoolBeans(beans);

					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, List<SchoolBeans> nullBean) {

						 SuperToast.showShortMessage(errorMessage);

					}
				});

	}
}

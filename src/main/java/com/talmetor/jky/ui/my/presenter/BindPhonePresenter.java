/*
 * Drives phone binding and SMS login: sending verification codes, checking a code, querying
 * binding status, logging in by code and updating the stored user's mobile. Each method builds one
 * request through the Api chain and reports the result through toasts or the view contract.
 * validateSmsNo chains into updateUserInfo, so a correct code is followed by a second request that
 * writes the phone number onto the user whose id and token are kept in shared preferences. Several
 * handlers treat ErrorType.ERROR_NULL the same as success.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TDevice;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.BindPhoneContract;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract> {

	/**
	 * Asks the server to validate the user and send an SMS code. The view contract is never called
	 * here; only a toast is shown.
	 */
	public void validateUserAndSendSmsNo(String cellphone) {
		Api.observable(Api.getService(ApiService.class).validateUserAndSendSmsno(cellphone))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

					@Override
					protected void _onSuccess(NullBean beans, String msg) {

						SuperToast.showShortMessage("发送成功");

					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, NullBean nullBean) {

						// ERROR_NULL shows the same toast as _onSuccess, so a reply with no data
						// still reads as sent.
						if (errorType.equals(ErrorType.ERROR_NULL)) {
							SuperToast.showShortMessage("发送成功");
						} else {
							SuperToast.showShortMessage(errorMessage);
						}

					}
				});

	}
	
	/**
	 * Sends the validateUserAndSendSmsno request and toasts the outcome. ERROR_NULL counts as
	 * sent, and the view contract is not called.
	 */
	public void validateUserNotExistAndSendSmsno(String cellphone) {
		Api.observable(Api.getService(ApiService.class).validateUserAndSendSmsno(cellphone))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

					@Override
					protected void _onSuccess(NullBean beans, String msg) {

						SuperToast.showShortMessage("发送成功");
						
					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, NullBean nullBean) {

						if(errorType.equals(ErrorType.ERROR_NULL)) {
							SuperToast.showShortMessage("发送成功");
						}else {
							SuperToast.showShortMessage(errorMessage);
						}

					}
				});
		
	}

	/**
	 * Checks the code against the phone. On success or on ERROR_NULL, it starts updateUserInfo
	 * with the stored id and token and the checked phone as mobile, and the returned LoginBean is
	 * not read. Any other error only toasts, so no update request is made.
	 */
	public void validateSmsNo(String cellphone, String smsno){
		Api.observable(Api.getService(ApiService.class).valiDateSmsno(cellphone,smsno))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {

					@Override
					protected void _onSuccess(LoginBean beans, String msg) {
						//调用更新用户信息
						String id = SharePreferencesUtils.getString("id");
						// The id and token are read from shared preferences when the callback
						// runs, not when validateSmsNo was called.
						String token = SharePreferencesUtils.getString("token");
						Map<String,String> updateUserInfoParams = new HashMap<>();
						updateUserInfoParams.put("id",id);
						updateUserInfoParams.put("token",token);
						// The cellphone value is captured from the enclosing method, so the mobile
						// written is the one the code was checked against.
						updateUserInfoParams.put("mobile",cellphone);
						updateUserInfo(updateUserInfoParams);
					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, LoginBean nullBean) {

						// ERROR_NULL runs the same update path as _onSuccess.
						if(errorType.equals(ErrorType.ERROR_NULL)) {
							String id = SharePreferencesUtils.getString("id");
							String token = SharePreferencesUtils.getString("token");
							Map<String,String> updateUserInfoParams = new HashMap<>();
							updateUserInfoParams.put("id",id);
							updateUserInfoParams.put("token",token);
							updateUserInfoParams.put("mobile",cellphone);
							updateUserInfo(updateUserInfoParams);
						}else {
							SuperToast.showShortMessage(errorMessage);
						}


					}
				});

	}

	/**
	 * Looks up the binding for a phone and passes the LoginBean to retrunThreeLoginBean. Errors
	 * only toast.
	 */
	public void getBindingStatusByPhone(String cellphone){
		Api.observable(Api.getService(ApiService.class).getBindingStatusByPhone(cellphone))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {

					@Override
					protected void _onSuccess(LoginBean beans, String msg) {

						mContract.retrunThreeLoginBean(beans);
					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, LoginBean nullBean) {

						 SuperToast.showShortMessage(errorMessage);

					}
				});
	}

	/**
	 * Requests a code through getSmsNo. ERROR_NULL is reported with the same toast as success.
	 */
	public void sendSms(String cellphone){
		Api.observable(Api.getService(ApiService.class).getSmsNo(cellphone))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

					@Override
					protected void _onSuccess(NullBean beans, String msg) {

						SuperToast.showShortMessage("验证码发送成功");

					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, NullBean nullBean) {

						if(errorType.equals(ErrorType.ERROR_NULL)) {
							SuperToast.showShortMessage("验证码发送成功");
						}else {
							SuperToast.showShortMessage(errorMessage);
						}

					}
				});

	}

	public void loginByVerificationCode(String userPhone, String verificationCode) {

		// The registration id falls back to the literal default when none is stored, and it is
		// sent along with the phone and code.
		String RegistrationId = SharePreferencesUtils.getString(getActivity(), "RegistrationId", "001");
		TDevice.getUdid();
		TDevice.phoneModel();
		TDevice.getIPAddress(getActivity());
		SharePreferencesUtils.getString(getActivity(), "localaddress", "");

		Api.observable(Api.getService(ApiService.class).loginByVerificationCode(userPhone, verificationCode,
						RegistrationId))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {

					@Override
					protected void _onSuccess(LoginBean beans, String msg) {

						// Only success reaches the view. Any error, ERROR_NULL included, just
						// toasts.
						mContract.returnLoginByVerificationCodeBean(beans);

					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, LoginBean nullBean) {

						SuperToast.showShortMessage(errorMessage);

					}
				});

	}

	/**
	 * Sends the field map as given. Success toasts the server message and notifies the view with
	 * the bean. ERROR_NULL toasts the message and notifies with a new NullBean, so the view gets
	 * the same callback without a body. Other errors only toast.
	 */
	public void updateUserInfo(Map<String, String> updateUserInfoParams){
		Api.observable(Api.getService(ApiService.class).updateUserInfo(updateUserInfoParams))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

					@Override
					protected void _onSuccess(NullBean beans, String msg) {

						SuperToast.showShortMessage(msg);
						mContract.returnUpdataUserInfoStatus(beans);

					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, NullBean nullBean) {

						if(errorType.equals(ErrorType.ERROR_NULL)) {
							SuperToast.showShortMessage(errorMessage);
							mContract.returnUpdataUserInfoStatus(new NullBean());
						}else {
							SuperToast.showShortMessage(errorMessage);
						}

					}
				});

	}
}

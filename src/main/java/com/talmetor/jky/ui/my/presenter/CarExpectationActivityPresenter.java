/*
 * Sends a student's driving expectations (wanted time, coach and the other fields) to the server
 * and tells the view when a call succeeds. All three methods share one shape: a single request
 * through the Api chain with loading shown, a toast of the server message, and a no-argument
 * contract callback. The String result data is never read.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.CarExpectationActivityContract;

public class CarExpectationActivityPresenter extends BasePresenter<CarExpectationActivityContract>{
	/**
	 * Success toasts the server message and calls returnStudentHopeUpdate. On error the message is
	 * always toasted first, and ERROR_NULL also calls returnStudentHopeUpdate, so an empty reply
	 * still counts as saved.
	 */
	public void studentHopeUpdate(String studentId, String hopeTime,
			String hopeCoach,String vention,String hiddenDate) {
		Api.observable(Api.getService(ApiService.class).studentHopeUpdate(studentId,hopeTime,hopeCoach,vention,hiddenDate))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<String, BaseBean<String>>() {

					@Override
					protected void _onSuccess(String beans, String msg) {

						SuperToast.showShortMessage(msg);
						mContract.returnStudentHopeUpdate();

					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, String nullBean) {

						 SuperToast.showShortMessage(errorMessage);
						if(errorType.equals(ErrorType.ERROR_NULL)) {
							mContract.returnStudentHopeUpdate();
						}

					}
				});


	}

	/**
	 * Unlike studentHopeUpdate, any error here, ERROR_NULL included, only toasts and never calls
	 * returnStudentHopeTime.
	 */
	public void studentHopeTime(String hopeTime) {
		Api.observable(Api.getService(ApiService.class).studentHopeTime(hopeTime))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<String, BaseBean<String>>() {

					@Override
					protected void _onSuccess(String beans, String msg) {

						SuperToast.showShortMessage(msg);
						mContract.returnStudentHopeTime();

					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, String nullBean) {

						SuperToast.showShortMessage(errorMessage);

					}
				});


	}
	
	/**
	 * Handled the same way as studentHopeTime: only success reaches returnStudentHopeCoach.
	 */
	public void studentHopeCoach(String studentId) {
		Api.observable(Api.getService(ApiService.class).studentHopeCoach(studentId))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<String, BaseBean<String>>() {
					
					@Override
					protected void _onSuccess(String beans, String msg) {
						
						SuperToast.showShortMessage(msg);
						mContract.returnStudentHopeCoach();
						
					}
					
					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, String nullBean) {
						
						SuperToast.showShortMessage(errorMessage);
						
					}
				});
		
		
	}
	
}

/*
 * Fetches an assessment score by number through the service returned by Api.getCePingService and
 * hands it to the view.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.AssessmentBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.GraduationAssessmentContract;

public class GraduationAssessmentPresenter extends BasePresenter<GraduationAssessmentContract> {

	public void getAssessmentScore(String number){
		Api.observable(Api.getCePingService(ApiService.class).getAssessmentScore(number))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<AssessmentBean, BaseBean<AssessmentBean>>() {

					@Override
					protected void _onSuccess(AssessmentBean beans, String msg) {

						// A successful reply with no data is not passed on. The view is left
						// uncalled, and a no-data toast is shown instead.
						if (beans!=null){
							mContract.retrunAssessmentBean(beans);
						}else {
							SuperToast.showShortMessage("没有数据哦");
						}
					}

					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage, AssessmentBean nullBean) {
							// Errors, ERROR_NULL included, only toast the server message. They
							// never reach the no-data toast above.
							SuperToast.showShortMessage(errorMessage);
					}
				});
	}
}

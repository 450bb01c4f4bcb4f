/*
 * Fetches the school shuttle bus lines for a token and a position, and hands the list to the view
 * contract. The request goes through the Api builder chain with this presenter attached, single
 * request mode and loading shown. Results come back on the RxSubscriber callbacks: success goes to
 * returnAllShuttleBusLine, and failure goes to a toast plus showErrorTip.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusLine;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.AllRoutesContract;

import java.util.List;

public class AllRoutesPresenter extends BasePresenter<AllRoutesContract> {

	public void queryAllShuttleBusLine(String token,String longitude,String latitude) {
		Api.observable(Api.getService(ApiService.class).queryAllShuttleBusLine(token,longitude,latitude))
				.presenter(this)
				.requestMode(RequestMode.SINGLE)
				.showLoading(true)
				.doRequest(new RxSubscriber<List<SchoolShuttleBusLine>, BaseBean<List<SchoolShuttleBusLine>>>() {

					@Override
					protected void _onSuccess(List<SchoolShuttleBusLine> beans, String msg) {

						// The list is passed on as received, with no null or empty check.
						mContract.returnAllShuttleBusLine(beans);

					}

					// Any error, ERROR_NULL included, shows the server message and goes to
					// showErrorTip, so the view keeps its current list and may load again.
					@Override
					protected void _onError(ErrorType errorType, int errorCode, String errorMessage,
											List<SchoolShuttleBusLine> nullBean) {

						SuperToast.showShortMessage(errorMessage);
						mContract.showErrorTip(errorType, errorCode, errorMessage);

					}
				});

	}
}

/*
 * Loads one driving school's details and its paged list of products for the detail screen. Each
 * method sends its own request and hands the unwrapped payload to DrivingschoolDetailContract. The
 * two requests share no state here, and each shows a loading indicator while it is pending.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.beans.SchoolProduct;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.DrivingschoolDetailContract;

public class DrivingschoolDetailPresenter extends BasePresenter<DrivingschoolDetailContract> {

    /**
     * The page index and size are strings passed unchanged to searchBundleProduct. The result
     * comes back as a PageInfo of SchoolProduct.
     */
    public void searchSchoolProduct(String pageIndex, String pageSize, String driverSchoolId) {
        Api.observable(Api.getService(ApiService.class).searchBundleProduct(pageIndex, pageSize, driverSchoolId)).presenter(DrivingschoolDetailPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<SchoolProduct>, BaseBean<PageInfo<SchoolProduct>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<SchoolProduct> response, String message) {
                        // The whole page object is forwarded, so paging fields and items are both
                        // left to the view.
                        mContract.retuenSchoolProducts(response);
                    }

                    // Failures are dropped, with no toast and no contract call, so the view keeps
                    // whatever product list it already shows.
                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, PageInfo<SchoolProduct> data) {
                    }
                });
    }

    /**
     * Looks up a single school by its id. The payload is a School bean delivered to
     * retrunDriverSchool.
     */
    public void getDriverSchoolById(String id) {
        Api.observable(Api.getService(ApiService.class).getDriverSchoolById(id)).presenter(DrivingschoolDetailPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<School, BaseBean<School>>() {
                    @Override
                    protected void _onSuccess(School response, String message) {
                        mContract.retrunDriverSchool(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, School data) {
                        // Unlike the product search, a failed school lookup shows the server
                        // message as a toast, and the contract is not called.
                        SuperToast.showShortMessage(message);
                    }
                });
    }
}

/*
 * Requests a school configuration and two ad-status values, and reports each outcome through the
 * OnSchoolConfigure callback. Each method builds an anonymous RxSubscriber whose _onSuccess and
 * _onError overrides turn the response into a callback call. It then passes the service request to
 * doSubscribe. The two-argument getSchoolConfigure reads the stored school id from
 * SharePreferencesUtils and delegates to the three-argument form. returnErrorSchoolConfigure is
 * used only by the configuration request, and only for errors other than ERROR_NULL.
 */
package com.talmetor.jky.utils;

import android.util.Log;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SchoolConfigurationBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;

public class SchoolConfigureUtils {

    /**
     * The school id is read from preferences under CustomeString.SCHOOL_ID at call time, so it is
     * whatever value was last stored there.
     */
    public static void getSchoolConfigure(String version_id, OnSchoolConfigure onSchoolConfigure) {

        getSchoolConfigure(SharePreferencesUtils.getString(CustomeString.SCHOOL_ID), version_id, onSchoolConfigure);
    }


    //获取驾校配置
    public static void getSchoolConfigure(String school_id, String version_id, final OnSchoolConfigure onSchoolConfigure) {

        new RxSubscriber<SchoolConfigurationBean, BaseBean<SchoolConfigurationBean>>() {
            @Override
            protected void _onSuccess(SchoolConfigurationBean data, String message) {
                onSchoolConfigure.returnSchoolConfigure(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int status, String msg, SchoolConfigurationBean data) {
                // ERROR_NULL is handled like a success with an empty SchoolConfigurationBean, so
                // callers see default values rather than the error callback. Every other error
                // type goes to returnErrorSchoolConfigure.
                if (errorType.equals(ErrorType.ERROR_NULL)) {
                    onSchoolConfigure.returnSchoolConfigure(new SchoolConfigurationBean());
                } else {
                    onSchoolConfigure.returnErrorSchoolConfigure();

                }
            }
        }.doSubscribe(Api.getService(ApiService.class).getSchoolConfigure(school_id, version_id));
    }

    //上传无广告数据
    public static void postAdFree(String statusName, final OnSchoolConfigure onSchoolConfigure) {

        new RxSubscriber<NullBean, BaseBean<NullBean>>() {
            @Override
            protected void _onSuccess(NullBean data, String message) {
                // On success this stores "0" under the preferences key ZTGG. It then reports an
                // empty SchoolConfigurationBean, because this request returns a NullBean with no
                // configuration data.
                SharePreferencesUtils.putString("ZTGG", "0");
                Log.e("_onSuccess: ", "上传观看广告成功");
                onSchoolConfigure.returnSchoolConfigure(new SchoolConfigurationBean());

            }

            @Override
            protected void _onError(ErrorType errorType, int status, String msg, NullBean data) {
                // On failure this only logs; neither callback method runs, so the caller is not
                // told of the result.
                Log.e("_onSuccess: ", "上传观看广告失败");

            }
        }.doSubscribe(Api.getVVIdService(ApiService.class).adFree(statusName));
    }


    //查询广告展示状态
    public static void getAdShow(String statusName, final OnSchoolConfigure onSchoolConfigure) {

        new RxSubscriber<SchoolConfigurationBean, BaseBean<SchoolConfigurationBean>>() {
            @Override
            protected void _onSuccess(SchoolConfigurationBean data, String message) {
                // The reported bean carries only the enable flag copied from the response, and all
                // other fields stay at their defaults. A null payload yields a bean with the
                // default enable value.
                SchoolConfigurationBean ret = new SchoolConfigurationBean();
                if (data != null)
                    ret.setEnable(data.getEnable());
                onSchoolConfigure.returnSchoolConfigure(ret);

            }

            @Override
            protected void _onError(ErrorType errorType, int status, String msg, SchoolConfigurationBean data) {
                // Any error also yields a default bean, so getAdShow callers never get
                // returnErrorSchoolConfigure and cannot tell a failure from a default enable
                // value.
                onSchoolConfigure.returnSchoolConfigure(new SchoolConfigurationBean());

            }
        }.doSubscribe(Api.getVVIdService(ApiService.class).adShow(statusName));
    }


    /**
     * returnSchoolConfigure receives data or a default bean. returnErrorSchoolConfigure is called
     * only for non-ERROR_NULL failures of getSchoolConfigure.
     */
    public interface OnSchoolConfigure {
        void returnSchoolConfigure(SchoolConfigurationBean bean);

        void returnErrorSchoolConfigure();
    }

}

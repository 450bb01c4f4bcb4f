/*
 * Rewrites cache headers around each OkHttp call based on connectivity. Before the call, an
 * offline request is rebuilt with a forced cache policy. After the call, the response's
 * Cache-Control is replaced according to whether the device is connected at that moment.
 */
package com.talmetor.jky.http.interceptor;

import android.text.TextUtils;

import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.commonutils.NetWorkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 重写Cache-control的拦截器
 */
public class RewriteCacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // This is the request's own directives as text, and it is empty when the request set none.
        String cacheControl = request.cacheControl().toString();
        // This applies only when offline: an empty policy becomes FORCE_NETWORK and any other
        // becomes FORCE_CACHE; an online request passes through unchanged.
        request  = !NetWorkUtils.isNetworkConnected(BaseApplication.getAppContext())
                ? request.newBuilder()
                .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                .build() : request;

        Response originalResponse = chain.proceed(request);

        // Connectivity is checked again here, so it can differ from the check made before proceed.
        if (NetWorkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
            return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 172800 seconds allows cached data up to 48 hours stale.
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 172800)
                    .removeHeader("Pragma")
                    .build();
        }
    }

}

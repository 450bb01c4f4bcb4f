/*
 * Implements OkHttp's Interceptor, but intercept returns null and never forwards the request down
 * the chain.
 */
package com.talmetor.jky.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ParamsInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }

}

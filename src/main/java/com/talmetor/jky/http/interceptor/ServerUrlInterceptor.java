/*
 * OkHttp interceptor that, when the jky.server.url system property parses as a URL, sends each
 * request to that scheme, host and port, keeps path and query, and records the old host in a
 * header. The property is read again on every request, so a change takes effect on the next call
 * without rebuilding the client.
 */
package com.talmetor.jky.http.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器地址设置：系统属性 jky.server.url 有值时，把每个请求改发到该地址（路径和参数不变），
 * 并用 X-Original-Host 头带上原来的主机（host[:port]），没有设置时请求不变
 */
public class ServerUrlInterceptor implements Interceptor {

    public static final String PROPERTY_SERVER_URL = "jky.server.url";
    public static final String HEADER_ORIGINAL_HOST = "X-Original-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        HttpUrl target = rewrite(url);
        // rewrite returns the very same object when nothing is configured, so an identity check is
        // enough to tell that the request needs no change.
        if (target == url) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .url(target)
                .header(HEADER_ORIGINAL_HOST, hostOf(url))
                .build());
    }

    /**
     * 把 url 的 scheme/host/port 换成设置的服务器地址；没有设置时原样返回
     */
    public static HttpUrl rewrite(HttpUrl url) {
        String server = System.getProperty(PROPERTY_SERVER_URL);
        HttpUrl serverUrl = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (serverUrl == null || url == null) {
            return url;
        }
        return url.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
    }

    private static String hostOf(HttpUrl url) {
        // The default port is left out: an https URL on 443 gives just the host, and on 8443 gives
        // the host plus ":8443".
        return url.port() == HttpUrl.defaultPort(url.scheme()) ? url.host() : url.host() + ":" + url.port();
    }
}

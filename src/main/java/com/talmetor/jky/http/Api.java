/*
 * Central network access: Retrofit services for each backend host, one shared OkHttpClient, URL
 * rewriting for plain resource addresses, and a builder for one request. Retrofit instances are
 * cached by base URL and built on first use with the shared client. The getters and the static
 * block share static state, so host settings are fixed once when the class loads. Requests are
 * built with observable(..), configured by chained calls, and started by doRequest, which sets the
 * threads and optional loading dialog before subscribing the caller's RxSubscriber.
 */
package com.talmetor.jky.http;

import android.app.Activity;
import android.content.Context;

import com.talmetor.jky.BuildConfig;
import com.talmetor.jky.api.ApiConstants;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.http.config.ApiConfig;
import com.talmetor.jky.http.interceptor.RewriteCacheControlInterceptor;
import com.talmetor.jky.http.interceptor.ServerUrlInterceptor;
import com.talmetor.jky.http.mode.RequestMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>Description: 网络请求入口：各服务的 Retrofit 接口，以及
 * Api.observable(..).presenter(..).requestMode(..).showLoading(..).doRequest(..) 请求</p>
 */
public class Api {

    /**
     * Host and timeout settings, filled in once by the static block below.
     */
    private static final ApiConfig sApiConfig = new ApiConfig();
    /**
     * Retrofit per base URL; read and written only inside the synchronized retrofit method.
     */
    private static final Map<String, Retrofit> sRetrofits = new HashMap<>();
    /**
     * Built lazily, once, in getOkHttpClient.
     */
    private static OkHttpClient sOkHttpClient;

    static {
        // Timeouts are in seconds. Only the hosts set here come from this config; the other hosts
        // are read straight from build constants or ApiConstants.
        sApiConfig.setHostServer(BuildConfig.HOST_SERVER);
        sApiConfig.setmLiAnHostServer(BuildConfig.HOST_LIAN_SERVER);
        sApiConfig.setCePingHostServerr(BuildConfig.HOST_CE_PING_SERVER);
        sApiConfig.setmHostTiKuServer(BuildConfig.HOST_TIKU_SERVER);
        sApiConfig.setConnectTimeOut(15);
        sApiConfig.setReadTimeOut(20);
    }

    /**
     * Each getter creates a new service proxy, but proxies for the same host share one Retrofit
     * and client.
     */
    public static <S> S getService(Class<S> service) {
        return retrofit(sApiConfig.getHostServer()).create(service);
    }

    public static <S> S getTianQuService(Class<S> service) {
        return retrofit(BuildConfig.HOST_TIANQU_SERVER).create(service);
    }

    public static <S> S getVVIdService(Class<S> service) {
        return retrofit(BuildConfig.HOST_VIDD_SERVER).create(service);
    }

    public static <S> S getTiKuService(Class<S> service) {
        return retrofit(sApiConfig.getmHostTiKuServer()).create(service);
    }

    public static <S> S getFindCarService(Class<S> service) {
        return retrofit(BuildConfig.HOST_FIND_CAR_SERVER).create(service);
    }

    public static <S> S getLiAnService(Class<S> service) {
        return retrofit(sApiConfig.getmLiAnHostServer()).create(service);
    }

    public static <S> S getCePingService(Class<S> service) {
        return retrofit(sApiConfig.getCePingHostServer()).create(service);
    }

    public static <S> S getWrongService(Class<S> service) {
        return retrofit(ApiConstants.BASE_HOST_WRONG).create(service);
    }

    /**
     * App 所有请求共用的 OkHttpClient（OkHttpUtils 也用它）
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        // Synchronized lazy init makes every caller get the same client, with one connection pool
        // and one cache.
        if (sOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(sApiConfig.getConnectTimeOut(), TimeUnit.SECONDS)
                    .readTimeout(sApiConfig.getReadTimeOut(), TimeUnit.SECONDS)
                    .writeTimeout(sApiConfig.getReadTimeOut(), TimeUnit.SECONDS)
                    .addInterceptor(new ServerUrlInterceptor())
                    .addInterceptor(new RewriteCacheControlInterceptor())
                    .addNetworkInterceptor(new RewriteCacheControlInterceptor());
            // The disk cache is added only if an application context exists on the first call; a
            // client built earlier has no cache for the life of the process.
            Context context = BaseApplication.getAppContext();
            if (context != null) {
                // The cache lives in a subfolder of the app cache directory and is capped at 10 ×
                // 1024 × 1024 bytes.
                builder.cache(new Cache(new File(context.getCacheDir(), "HttpCache"), 10 * 1024 * 1024));
            }
            sOkHttpClient = builder.build();
        }
        return sOkHttpClient;
    }

    /**
     * 图片、文件等直接按地址访问的 url 也改发到设置的服务器（见 ServerUrlInterceptor），
     * 没有设置或不是 http(s) 地址时原样返回
     */
    public static String resolveUrl(String url) {
        // Null, or anything HttpUrl cannot parse, such as a relative path, is returned unchanged.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        HttpUrl target = ServerUrlInterceptor.rewrite(httpUrl);
        // The same object coming back means no rewrite happened, so the caller's exact string is
        // kept instead of HttpUrl's normalized form.
        return target == httpUrl ? url : target.toString();
    }

    /**
     * Synchronized so two threads asking for the same host never build two Retrofit instances.
     */
    private static synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = sRetrofits.get(baseUrl);
        if (retrofit == null) {
            // Every service uses Gson for bodies and RxJava2 call adapters, so service methods
            // return Observables. Retrofit requires the base URL to end with "/".
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sRetrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * Starts a request builder; nothing runs until doRequest is called.
     */
    public static Request observable(Observable<? extends BaseBean<?>> observable) {
        return new Request(observable);
    }

    /**
     * 一次请求：io 线程请求，主线程回调 RxSubscriber；showLoading 时在 presenter 的页面上显示加载框
     */
    public static class Request {

        /**
         * The cold service Observable; the HTTP call starts only when it is subscribed.
         */
        private final Observable<? extends BaseBean<?>> observable;
        private BasePresenter presenter;
        private boolean showLoading;

        private Request(Observable<? extends BaseBean<?>> observable) {
            this.observable = observable;
        }

        public Request presenter(BasePresenter presenter) {
            this.presenter = presenter;
            return this;
        }

        /**
         * 调用处都用 RequestMode.SINGLE（只请求网络），不需要另外处理
         */
        public Request requestMode(RequestMode requestMode) {
            return this;
        }

        public Request showLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        /**
         * 结果交给 subscriber（它的数据类型按调用处的声明）
         */
        @SuppressWarnings("unchecked")
        public void doRequest(RxSubscriber<?, ?> subscriber) {
            // The loading dialog needs a BaseActivity; without a presenter or activity, the
            // request still runs, just without one.
            Activity activity = presenter == null ? null : presenter.getActivity();
            final BaseActivity loadingActivity = showLoading && activity instanceof BaseActivity
                    ? (BaseActivity) activity : null;
            // Upstream work is moved to the io scheduler first; in the loading branch an outer
            // subscribeOn moves only the subscribe call, so network work stays on io.
            Observable<BaseBean<?>> source = ((Observable<BaseBean<?>>) observable).subscribeOn(Schedulers.io());
            // In this branch the outer subscribeOn(mainThread) makes doOnSubscribe, and so
            // showLoadingView, run on the main thread before the io request starts.
            if (loadingActivity != null) {
                // 加载框在主线程显示（请求也可能从子线程发起），先关加载框，再回调结果
                source = source.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Shown once, when this request is subscribed.
                        loadingActivity.showLoadingView();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach(new Consumer<Notification<BaseBean<?>>>() {
                            // Runs for every notification (each item, error and completion) on the
                            // main thread before the subscriber sees it, so dismissLoadingView may
                            // be called more than once per request.
                            @Override
                            public void accept(Notification<BaseBean<?>> notification) {
                                loadingActivity.dismissLoadingView();
                            }
                        });
            } else {
                // Without the dialog, only the delivery is moved to the main thread.
                source = source.observeOn(AndroidSchedulers.mainThread());
            }
            // The unchecked casts treat the subscriber as an Observer of the response type; a
            // subscriber whose declared data type differs from the real response fails only when
            // the result arrives.
            source.subscribe((Observer<BaseBean<?>>) (Observer<?>) subscriber);
        }
    }
}

/*
 * Observer for API calls that turns every outcome into exactly one of two callbacks. onNext checks
 * the BaseBean envelope. onError maps the thrown exception to an ErrorType and a numeric code.
 * doSubscribe runs the request on the io scheduler and delivers results on the main thread.
 * Subclasses implement only _onSuccess and _onError.
 */
package com.talmetor.jky.base;

import com.google.gson.JsonParseException;
import com.talmetor.jky.http.error.ApiException;
import com.talmetor.jky.http.error.ErrorType;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * 接口结果的订阅者：status 为 "Success" 且有数据时回调 _onSuccess，其余情况回调 _onError
 */
public abstract class RxSubscriber<T, B extends BaseBean<T>> implements Observer<B> {

    // 成功但没有返回数据
    public static final int CODE_NULL = 1000010;
    // 未知错误
    public static final int CODE_UNKNOWN = 1000;
    // 数据解析错误
    public static final int CODE_PARSE = 1001;
    // 网络错误
    public static final int CODE_NETWORK = 1002;

    /**
     * The comparison is case-sensitive, and a null status counts as failure.
     */
    private static final String SUCCESS = "Success";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(B bean) {
        // The checks run in order: no bean, then a non-success status, then a missing payload,
        // then success. For example, status "Success" with a null returnValue reaches _onError
        // with CODE_NULL and the server's msg.
        if (bean == null) {
            _onError(ErrorType.ERROR_NULL, CODE_NULL, "服务器没有返回数据", null);
        } else if (!SUCCESS.equals(bean.getStatus())) {
            // On an API failure the payload is still passed on, so callers can read data sent with
            // the error.
            _onError(ErrorType.ERROR_API, parseCode(bean.getCode()), bean.getMsg(), bean.getReturnValue());
        } else if (bean.getReturnValue() == null) {
            _onError(ErrorType.ERROR_NULL, CODE_NULL, bean.getMsg(), null);
        } else {
            _onSuccess(bean.getReturnValue(), bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        ApiException exception = toApiException(e);
        _onError(exception.getErrorType(), exception.getCode(), exception.getMessage(), null);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 不经 Api 直接订阅：在 io 线程请求，主线程回调
     */
    public void doSubscribe(Observable<B> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    protected abstract void _onSuccess(T data, String msg);

    protected abstract void _onError(ErrorType errorType, int code, String msg, T data);

    private static int parseCode(String code) {
        try {
            // For example, " 2001 " becomes 2001, while "abc" or a null code fails to parse and
            // yields CODE_UNKNOWN, 1000.
            return Integer.parseInt(code.trim());
        } catch (Exception e) {
            return CODE_UNKNOWN;
        }
    }

    /**
     * 把网络、HTTP、解析异常归到 ErrorType
     */
    private static ApiException toApiException(Throwable e) {
        // An ApiException passes through unchanged. HttpException keeps its HTTP status as the
        // code, for example 500. Gson parse errors map to 1001.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            return new ApiException(((HttpException) e).code(), ErrorType.ERROR_HTTP, "服务器异常，请稍后再试", e);
        }
        if (e instanceof JsonParseException) {
            return new ApiException(CODE_PARSE, ErrorType.ERROR_PARSE, "数据解析错误", e);
        }
        // Timeouts and connection failures are IOException subclasses, so they land here with code
        // 1002.
        if (e instanceof IOException) {
            return new ApiException(CODE_NETWORK, ErrorType.ERROR_NETWORK, "网络连接失败，请检查网络", e);
        }
        return new ApiException(CODE_UNKNOWN, ErrorType.ERROR_UNKNOWN, "未知错误", e);
    }
}

package com.talmetor.jky.base;

import com.talmetor.jky.http.error.ErrorType;

/**
 * View 层接口的基类：Activity / Fragment 实现各自的 Contract
 */
public interface BaseContract {

    /**
     * 请求出错时的提示
     */
    void showErrorTip(ErrorType errorType, int code, String msg);
}

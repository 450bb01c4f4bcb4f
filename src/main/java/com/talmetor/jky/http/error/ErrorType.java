package com.talmetor.jky.http.error;

/**
 * <p>Description: 错误类型 </p>
 */
public enum ErrorType {
    // 未知错误
    ERROR_UNKNOWN,
    // 服务器没有返回数据
    ERROR_NULL,
    // 未知的 Http 错误
    ERROR_UNKNOWN_HTTP,
    // 服务端数据解析错误
    ERROR_PARSE,
    // 网络错误
    ERROR_NETWORK,
    // HTTP 错误
    ERROR_HTTP,
    // API 内部错误
    ERROR_API
}

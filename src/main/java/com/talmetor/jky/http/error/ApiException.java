/*
 * Carries a numeric code and an error category alongside the message and cause, so callers can
 * react by category.
 */
package com.talmetor.jky.http.error;

/**
 * <p>Description: 错误异常</p>
 */
public class ApiException extends Exception {

    private int code;

    private ErrorType errorType;

    public ApiException(int code, ErrorType errorType, String message, Throwable cause) {
        this(message, cause);
        this.code = code;
        this.errorType = errorType;
    }

    /**
     * Private, so every instance gets a code and type.
     */
    private ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getCode() {
        return code;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

}

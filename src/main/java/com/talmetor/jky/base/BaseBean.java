/*
 * Generic response envelope with status, message, a code kept as a string and a typed payload.
 * RxSubscriber reads status to decide success and parses code into an int.
 */
package com.talmetor.jky.base;

import java.io.Serializable;

/**
 * 接口返回数据的外层：status 为 "Success" 时 returnValue 是数据
 */
public class BaseBean<T> implements Serializable {

    private String status;
    private String msg;
    private String code;
    private T returnValue;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public T getReturnValue() {
        return returnValue;
    }
}

/*
 * Generic response envelope for the older endpoints: status, code and msg describe the outcome as
 * strings, and returnValue carries a payload whose type T is fixed where the envelope is declared.
 * All four fields are plain get/set pairs with no validation or defaults, so any of them may be
 * null.
 */
package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;

/**
 * 旧接口的返回值：状态、消息与返回内容
 */
public class RSValueNewDTO<T> implements Serializable {

    private String status;
    private String code;
    private String msg;
    private T returnValue;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(T returnValue) {
        this.returnValue = returnValue;
    }
}

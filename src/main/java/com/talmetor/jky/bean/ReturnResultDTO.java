/*
 * Read-only result holding a ReturnStatus value and a message text.
 */
package com.talmetor.jky.bean;

/**
 * 旧接口的返回结果：状态 + 消息
 */
public class ReturnResultDTO {
    private ReturnStatus status;
    private String msg;

    public ReturnStatus getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

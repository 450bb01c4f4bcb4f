/*
 * Same shape as ReturnResultDTO, except that the status is kept as a plain string.
 */
package com.talmetor.jky.bean;

/**
 * 旧接口的返回结果：状态（"Success"/"Fail"）+ 消息
 */
public class ReturnResultNewDTO {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

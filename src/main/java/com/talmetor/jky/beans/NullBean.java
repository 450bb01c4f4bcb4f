/*
 * A BaseBean subclass that carries one optional message. While the message is unset or set to
 * null, the getter returns a fixed default text.
 */
package com.talmetor.jky.beans;

import com.talmetor.jky.base.BaseBean;

public class NullBean extends BaseBean {
    private String nullMessage;

    public String getNullMessage() {
        return nullMessage == null ? "操作成功" : nullMessage;
    }

    public void setNullMessage(String nullMessage) {
        this.nullMessage = nullMessage;
    }
}

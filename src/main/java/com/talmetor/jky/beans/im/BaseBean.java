/*
 * Serializable holder of a public integer code and its message.
 */
package com.talmetor.jky.beans.im;

import java.io.Serializable;

public class BaseBean implements Serializable {

    /**
     * code    : 返回代码
     * message : 代码解释
     */

    public int code;

    public String message;
}

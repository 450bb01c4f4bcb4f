/*
 * Single callback, paystatue, that passes one String status value.
 */
package com.talmetor.jky.interfaces;

public interface WeixinCallBackInterface {

    void paystatue(String status);
}

/*
 * Single no-argument callback, resreshCancel, with no return value.
 */
package com.talmetor.jky.interfaces;

/**
 *接口回调   接口回调
 */
public interface RefreshBusCancelInterface {

    public void resreshCancel();
}

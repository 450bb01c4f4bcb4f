/*
 * Single no-argument callback, callService, with no return value.
 */
package com.talmetor.jky.interfaces;

public interface CallBackNoService {
    void callService();
}

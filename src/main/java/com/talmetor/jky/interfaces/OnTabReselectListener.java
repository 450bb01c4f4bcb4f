/*
 * Single no-argument callback, onTabReselect, with no return value.
 */
package com.talmetor.jky.interfaces;

public interface OnTabReselectListener {
    void onTabReselect();
}

/*
 * Setup contract with initView and initData, neither taking any arguments.
 */
package com.talmetor.jky.interfaces;

public interface BaseViewInterface {
    public void initView();
    public void initData();
}

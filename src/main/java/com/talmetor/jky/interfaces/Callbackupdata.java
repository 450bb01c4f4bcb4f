/*
 * Single no-argument callback, updata, with no return value.
 */
package com.talmetor.jky.interfaces;

/**
 *
 * 更新学习记录数据
 *
 */

public interface Callbackupdata {

    public void updata();
}

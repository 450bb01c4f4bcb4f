/*
 * Single callback, resresh, that passes one String type argument.
 */
package com.talmetor.jky.interfaces;

/**
 *考试类别 详情回调接口
 */

public interface RefreshDataInterface {

    public void resresh(String type);
}

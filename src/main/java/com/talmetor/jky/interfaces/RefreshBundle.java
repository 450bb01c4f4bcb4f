/*
 * Single callback, refreshdata, that delivers a Bundle to its implementer.
 */
package com.talmetor.jky.interfaces;

import android.os.Bundle;

/**
 *接口回调   接口回调  更新数据接口回调
 */
public interface RefreshBundle {

    public void refreshdata(Bundle callbackdata);
}

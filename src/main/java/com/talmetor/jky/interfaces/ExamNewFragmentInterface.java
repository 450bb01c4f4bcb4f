/*
 * Two callbacks, callbackFun1 and callbackFun2, that each pass a Bundle to the implementer.
 */
package com.talmetor.jky.interfaces;

import android.os.Bundle;

/**
 * 突出多文字显示Fragment显示切换和刷新界面接口
 */
public interface ExamNewFragmentInterface {

    public void callbackFun1(Bundle bundle);

    public void callbackFun2(Bundle bundle);
}

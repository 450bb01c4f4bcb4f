/*
 * Fragment setup contract: initView receives a View, and initData takes no arguments.
 */
package com.talmetor.jky.interfaces;

import android.view.View;

public interface BaseFragmentInterface {
    public void initView(View view);
    public void initData();
}

/*
 * Callback that hands a Bundle of data to its implementer through call.
 */
package com.talmetor.jky.interfaces;

import android.os.Bundle;

/**
 * Activity界面不同跳转时互传数据bundle
 */
public interface CallBackActivity {

    public void call(Bundle call);
}

/*
 * Thin subclass that only forwards to CustomVersionUodateDialog's constructor, so it gets the same
 * titleless, full-width window placed by gravity.
 */
package com.talmetor.jky.commonutils;

import android.content.Context;

/**
 * 选课/取消选课提示框（DialogHelp.AboutClassDialog 使用），与 CustomVersionUodateDialog 相同
 */
public class CustomDialogDaoShi extends CustomVersionUodateDialog {

    public CustomDialogDaoShi(Context context, int themeResId, int gravity) {
        super(context, themeResId, gravity);
    }
}

/*
 * Supplies only the popup's content view, inflated from pop_class_subject through
 * onCreateContentView; no listeners are attached here, so item handling is added from outside.
 */
package com.talmetor.jky.view.pop;

import android.content.Context;
import android.view.View;

import com.talmetor.jky.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 课堂页选择科目的弹窗（科目一至科目四），点击事件由页面设置
 */
public class ClassSubjectPop extends BasePopupWindow {

    public ClassSubjectPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_class_subject);
    }
}

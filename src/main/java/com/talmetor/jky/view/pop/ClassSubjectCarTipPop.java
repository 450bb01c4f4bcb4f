/*
 * Adds nothing to the popup but its content: BasePopupWindow calls onCreateContentView to get the
 * view inflated from pop_class_subject_car_tip.
 */
package com.talmetor.jky.view.pop;

import android.content.Context;
import android.view.View;

import com.talmetor.jky.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 课堂页进度条小车上方的提示气泡（文字在 R.id.tv_content）
 */
public class ClassSubjectCarTipPop extends BasePopupWindow {

    public ClassSubjectCarTipPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_class_subject_car_tip);
    }
}

/*
 * Delivers the loaded AssessmentBean to the screen through its single callback.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.AssessmentBean;

public interface GraduationAssessmentContract extends BaseContract {

    void retrunAssessmentBean(AssessmentBean assessmentBean);
}

/*
 * Declares no requests of its own; it only binds the base presenter to
 * GraduationAssessmentFragmentContract.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.ui.my.contract.GraduationAssessmentFragmentContract;

public class GraduationAssessmentFragmentPresenter extends BasePresenter<GraduationAssessmentFragmentContract> {
}

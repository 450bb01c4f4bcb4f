/*
 * Connects StudyTheoryFragment's ViewPager and RadioGroup fields to views in the inflated layout
 * by id, and clears both fields on unbind so the fragment no longer holds them.
 */
package com.talmetor.jky.ui.study.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class StudyTheoryFragment$$ViewBinder<T extends StudyTheoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required and cast to the field's type; the quoted text names the field in
        // any failure message.
        target.mStudy_theory_vp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.study_theory_vp, "field 'mStudy_theory_vp'"), R.id.study_theory_vp, "field 'mStudy_theory_vp'");
        target.mStudy_theory_rg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.study_theory_rg, "field 'mStudy_theory_rg'"), R.id.study_theory_rg, "field 'mStudy_theory_rg'");
    }

    @Override
    public void unbind(T target) {
        target.mStudy_theory_vp = null;
        target.mStudy_theory_rg = null;
    }
}

/*
 * Generated ButterKnife binder for StudyFragment: bind looks up three views by id in the source
 * and writes them into the fragment's fields, and unbind sets the same fields back to null.
 */
package com.talmetor.jky.ui.main.fragments;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.commonwidget.NoScrollViewPager;

public class StudyFragment$$ViewBinder<T extends StudyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the quoted field, when the id is missing from the layout.
    target.tabLine = (View) finder.findRequiredView(source, R.id.page_tab_line, "field 'tabLine'");
    target.mStudy_vp = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.study_vp, "field 'mStudy_vp'"), R.id.study_vp, "field 'mStudy_vp'");
    target.mStudy_rg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.study_rg, "field 'mStudy_rg'"), R.id.study_rg, "field 'mStudy_rg'");
  }

  @Override public void unbind(T target) {
    target.tabLine = null;
    target.mStudy_vp = null;
    target.mStudy_rg = null;
  }
}

/*
 * Copies three views from an inflated layout into the fields of an AboutCourseActivity and sets
 * them back to null on unbind. Each lookup goes through findRequiredView, so bind fails when an id
 * is missing from the layout.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class AboutCourseActivity$$ViewBinder<T extends AboutCourseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
       // tabLine is declared as a plain View, so it needs no castView type check.
       target.tabLine = (View) finder.findRequiredView(source, R.id.page_tab_line, "field 'tabLine'");
        // castView checks that the found view really is a ViewPager before assigning it.
        target.mAboutcourse_vp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.aboutcourse_vp, "field 'mAboutcourse_vp'"), R.id.aboutcourse_vp, "field 'mAboutcourse_vp'");
        target.mAboutcourse_rg = (RadioGroup) finder.castView((View) finder.findRequiredView(source,
                R.id.aboutcourse_rg, "field 'mAboutcourse_rg'"), R.id.aboutcourse_rg, "field 'mAboutcourse_rg'");
    }

    @Override
    public void unbind(T target) {

        // Dropping these references after destruction keeps the views from being held by the
        // activity.
        target.tabLine = null;
        target.mAboutcourse_vp=null;
        target.mAboutcourse_rg = null;
    }
}

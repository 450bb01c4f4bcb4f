/*
 * Binds the activity's list view and tip text: bind looks up hopecourse_lv and tip_tv in the
 * source and casts them into the matching target fields, and unbind clears those same fields.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CourseReasonsnewActivity$$ViewBinder<T extends CourseReasonsnewActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.hopecourse_lv, "field 'mHopecourse_lv'");
        target.mHopecourse_lv = finder.castView(view, R.id.hopecourse_lv, "field 'mHopecourse_lv'");
        view = finder.findRequiredView(source, R.id.tip_tv, "field 'tip_tv'");
        target.tip_tv = finder.castView(view, R.id.tip_tv, "field 'tip_tv'");
    }

    @Override public void unbind(T target) {
        target.mHopecourse_lv = null;
        target.tip_tv = null;
    }
}

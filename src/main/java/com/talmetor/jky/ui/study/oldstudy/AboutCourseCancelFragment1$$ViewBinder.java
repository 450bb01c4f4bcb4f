/*
 * Binds the cancelled-courses fragment's empty-state layout, expandable list and error layout to
 * its fields, and clears them on unbind. Each view is required and type-checked, so bind fails if
 * the layout lacks an id or holds a view of another type.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class AboutCourseCancelFragment1$$ViewBinder<T extends AboutCourseCancelFragment1> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // mEmpty_ll later becomes the list's empty view.
        target.mEmpty_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_ll, "field 'mEmpty_ll'"), R.id.empty_ll, "field 'mEmpty_ll'");
        target.mBookingclass_lv = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.bookingclass_lv, "field 'mBookingclass_lv'"), R.id.bookingclass_lv, "field 'mBookingclass_lv'");
        // EmptyLayout is a custom view, so castView checks the found view against that class.
        target.empty_view = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'"), R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind(T target) {
        // All three references are released so the fragment no longer holds the destroyed view
        // tree.
        target.mEmpty_ll = null;
        target.mBookingclass_lv = null;
        target.empty_view = null;
    }
}

/*
 * Generated ButterKnife binder for the track category screen. bind finds the empty-state layout
 * and the expandable list by id, casts each to its field type and assigns it. unbind sets both to
 * null, which is why the activity checks the list for null in its network callback.
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class TrackCategotyOldActivity$$ViewBinder<T extends TrackCategotyOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_ll, "field 'mEmpty_ll'");
    target.mEmpty_ll = finder.castView(view, R.id.empty_ll, "field 'mEmpty_ll'");
    view = finder.findRequiredView(source, R.id.tranining_lv, "field 'tranining_lv'");
    target.tranining_lv = finder.castView(view, R.id.tranining_lv, "field 'tranining_lv'");
  }

  @Override
  public void unbind(T target) {
    target.mEmpty_ll = null;
    target.tranining_lv = null;
  }
}

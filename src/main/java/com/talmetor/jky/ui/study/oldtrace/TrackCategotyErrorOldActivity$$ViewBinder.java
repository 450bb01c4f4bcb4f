/*
 * Generated ButterKnife binder: bind looks up the required list view by id in the given source,
 * casts it and stores it on the activity's field, and unbind sets that field back to null.
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class TrackCategotyErrorOldActivity$$ViewBinder<T extends TrackCategotyErrorOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tranining_error_lv, "field 'mTranining_error_lv'");
    target.mTranining_error_lv = finder.castView(view, R.id.tranining_error_lv, "field 'mTranining_error_lv'");
  }

  @Override
  public void unbind(T target) {
    target.mTranining_error_lv = null;
  }
}

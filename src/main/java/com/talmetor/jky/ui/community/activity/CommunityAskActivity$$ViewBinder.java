/*
 * Looks up each bound view by id in the source, casts it into the matching field of the activity,
 * and sends clicks on the right-hand title view, the release view and the back icon to the
 * activity's onClick. Unbind sets the seven view fields back to null.
 */
package com.talmetor.jky.ui.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;

public class CommunityAskActivity$$ViewBinder<T extends CommunityAskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so every id named here must
    // exist in the activity's layout. The same view is used for both the field and the click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession, so a double tap on release runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.cntent_et, "field 'etContent'"), R.id.cntent_et, "field 'etContent'");
    target.numTv = finder.castView(finder.findRequiredView(source, R.id.signature_num_tv, "field 'numTv'"), R.id.signature_num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitleback = finder.castView(finder.findRequiredView(source, R.id.rl_titleback, "field 'rlTitleback'"), R.id.rl_titleback, "field 'rlTitleback'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mFlowLayout = finder.castView(finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'"), R.id.id_flowlayout, "field 'mFlowLayout'");
    // The back icon gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvRight = null;
    target.etContent = null;
    target.numTv = null;
    target.tvRelease = null;
    target.rlTitleback = null;
    target.mRecyclerView = null;
    target.mFlowLayout = null;
  }
}

/*
 * Connects QrCodeActivity's annotated fields to views of its inflated layout. bind looks up each
 * id with findRequiredView, which fails on a missing id, and casts the view into the field of the
 * same name, while unbind sets every one of those fields back to null. No click listeners are
 * attached here; QrCodeActivity wires tvUpdata and the list items itself.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class QrCodeActivity$$ViewBinder<T extends QrCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The first eight lookups cover the title bar views; the remaining five are the page's own date,
   * coach name, refresh button, QR image and course grid.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_titlebar, "field 'ivTitleBackTitlebar'");
    target.ivTitleBackTitlebar = finder.castView(view, R.id.iv_title_back_titlebar, "field 'ivTitleBackTitlebar'");
    view = finder.findRequiredView(source, R.id.iv_red_dot_titlebar, "field 'ivRedDotTitlebar'");
    target.ivRedDotTitlebar = finder.castView(view, R.id.iv_red_dot_titlebar, "field 'ivRedDotTitlebar'");
    view = finder.findRequiredView(source, R.id.rl_titleback, "field 'rlTitleback'");
    target.rlTitleback = finder.castView(view, R.id.rl_titleback, "field 'rlTitleback'");
    view = finder.findRequiredView(source, R.id.tv_title_titlebar, "field 'tvTitleTitlebar'");
    target.tvTitleTitlebar = finder.castView(view, R.id.tv_title_titlebar, "field 'tvTitleTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_location_titlebar, "field 'tvLocationTitlebar'");
    target.tvLocationTitlebar = finder.castView(view, R.id.tv_location_titlebar, "field 'tvLocationTitlebar'");
    view = finder.findRequiredView(source, R.id.iv_right_titlebar, "field 'ivRightTitlebar'");
    target.ivRightTitlebar = finder.castView(view, R.id.iv_right_titlebar, "field 'ivRightTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_right_titlebar, "field 'tvRightTitlebar'");
    target.tvRightTitlebar = finder.castView(view, R.id.tv_right_titlebar, "field 'tvRightTitlebar'");
    view = finder.findRequiredView(source, R.id.root_title_view, "field 'rootTitleView'");
    target.rootTitleView = finder.castView(view, R.id.root_title_view, "field 'rootTitleView'");
    // tvDate, tvCoachName, tvUpdata, ivQrCode and myRecycleView are the fields QrCodeActivity
    // writes in initData, returnQueryCourseRecord and updataQRcode.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.tv_updata, "field 'tvUpdata'");
    target.tvUpdata = finder.castView(view, R.id.tv_updata, "field 'tvUpdata'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    view = finder.findRequiredView(source, R.id.my_recycle_view, "field 'myRecycleView'");
    target.myRecycleView = finder.castView(view, R.id.my_recycle_view, "field 'myRecycleView'");
  }

  /**
   * After this, all thirteen view fields are null, so QrCodeActivity code that runs later cannot
   * reach the views through them.
   */
  @Override public void unbind(T target) {
    target.ivTitleBackTitlebar = null;
    target.ivRedDotTitlebar = null;
    target.rlTitleback = null;
    target.tvTitleTitlebar = null;
    target.tvLocationTitlebar = null;
    target.ivRightTitlebar = null;
    target.tvRightTitlebar = null;
    target.rootTitleView = null;
    target.tvDate = null;
    target.tvCoachName = null;
    target.tvUpdata = null;
    target.ivQrCode = null;
    target.myRecycleView = null;
  }
}

/*
 * Wires ChangeCardTypeActivity's views and click handlers to its layout. bind looks up each
 * required view by id in the source, casts it to the target field's type and assigns it, then
 * attaches click listeners for three ids that all forward to the single onViewClicked method.
 * unbind clears the same fields afterwards. bind has to run before the activity touches any of
 * these fields, and unbind only once the views are no longer needed.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * Generic over the activity type, so one binder serves ChangeCardTypeActivity and any subclass of
 * it, writing straight into its package-visible fields.
 */
public class ChangeCardTypeActivity$$ViewBinder<T extends com.talmetor.jky.ui.my.activity.ChangeCardTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed at once by the cast or listener
    // call that follows, so nothing carries over between pairs.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure, so a layout missing any of these ids stops binding at the
    // first missing one.
    view = finder.findRequiredView(source, R.id.rg_driver_license, "field 'rg_driver_license'");
    target.rg_driver_license = finder.castView(view, R.id.rg_driver_license, "field 'rg_driver_license'");
    view = finder.findRequiredView(source, R.id.rg_qualification_certificate1, "field 'rg_qualification_certificate1'");
    target.rg_qualification_certificate1 = finder.castView(view, R.id.rg_qualification_certificate1, "field 'rg_qualification_certificate1'");
    view = finder.findRequiredView(source, R.id.rg_qualification_certificate2, "field 'rg_qualification_certificate2'");
    target.rg_qualification_certificate2 = finder.castView(view, R.id.rg_qualification_certificate2, "field 'rg_qualification_certificate2'");
    view = finder.findRequiredView(source, R.id.xiaoche_rb, "field 'xiaoche_rb'");
    target.xiaoche_rb = finder.castView(view, R.id.xiaoche_rb, "field 'xiaoche_rb'");
    view = finder.findRequiredView(source, R.id.huoche_rb, "field 'huoche_rb'");
    target.huoche_rb = finder.castView(view, R.id.huoche_rb, "field 'huoche_rb'");
    view = finder.findRequiredView(source, R.id.keche_rb, "field 'keche_rb'");
    target.keche_rb = finder.castView(view, R.id.keche_rb, "field 'keche_rb'");
    view = finder.findRequiredView(source, R.id.motuoche_rb, "field 'motuoche_rb'");
    target.motuoche_rb = finder.castView(view, R.id.motuoche_rb, "field 'motuoche_rb'");
    view = finder.findRequiredView(source, R.id.huoche_rb1, "field 'huoche_rb1'");
    target.huoche_rb1 = finder.castView(view, R.id.huoche_rb1, "field 'huoche_rb1'");
    view = finder.findRequiredView(source, R.id.keche_rb1, "field 'keche_rb1'");
    target.keche_rb1 = finder.castView(view, R.id.keche_rb1, "field 'keche_rb1'");
    view = finder.findRequiredView(source, R.id.jiaolian_rb, "field 'jiaolian_rb'");
    target.jiaolian_rb = finder.castView(view, R.id.jiaolian_rb, "field 'jiaolian_rb'");
    view = finder.findRequiredView(source, R.id.chuzuche_rb, "field 'chuzuche_rb'");
    target.chuzuche_rb = finder.castView(view, R.id.chuzuche_rb, "field 'chuzuche_rb'");
    view = finder.findRequiredView(source, R.id.wangyueche_rb, "field 'wangyueche_rb'");
    target.wangyueche_rb = finder.castView(view, R.id.wangyueche_rb, "field 'wangyueche_rb'");
    view = finder.findRequiredView(source, R.id.weixianpin_rb, "field 'weixianpin_rb'");
    target.weixianpin_rb = finder.castView(view, R.id.weixianpin_rb, "field 'weixianpin_rb'");
    // The three card views and three SelectorImageView fields bound from here on are the
    // selectable tiles that setCar, setTrack and setBus recolour and check or uncheck.
    view = finder.findRequiredView(source, R.id.xiaoche_cardview, "field 'xiaoche_cardview'");
    target.xiaoche_cardview = finder.castView(view, R.id.xiaoche_cardview, "field 'xiaoche_cardview'");
    view = finder.findRequiredView(source, R.id.xiaoche_iv, "field 'xiaoche_iv'");
    target.xiaoche_iv = finder.castView(view, R.id.xiaoche_iv, "field 'xiaoche_iv'");
    view = finder.findRequiredView(source, R.id.huoche_cardview, "field 'huoche_cardview'");
    target.huoche_cardview = finder.castView(view, R.id.huoche_cardview, "field 'huoche_cardview'");
    view = finder.findRequiredView(source, R.id.huoche_iv, "field 'huoche_iv'");
    target.huoche_iv = finder.castView(view, R.id.huoche_iv, "field 'huoche_iv'");
    view = finder.findRequiredView(source, R.id.keche_cardview, "field 'keche_cardview'");
    target.keche_cardview = finder.castView(view, R.id.keche_cardview, "field 'keche_cardview'");
    view = finder.findRequiredView(source, R.id.keche_iv, "field 'keche_iv'");
    target.keche_iv = finder.castView(view, R.id.keche_iv, "field 'keche_iv'");
    // Title-bar back, confirm and city views share onViewClicked, which dispatches on the clicked
    // view's id; here the quoted text names the method rather than a field.
    view = finder.findRequiredView(source, R.id.rl_titleback, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself on the
    // main thread after the previous one, so a quick double tap on confirm leads to one call
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all 19 bound fields. The three click listeners stay attached to their views, and
   * location_city_tv is not touched because the activity looks it up itself.
   */
  @Override public void unbind(T target) {
    target.rg_driver_license = null;
    target.rg_qualification_certificate1 = null;
    target.rg_qualification_certificate2 = null;
    target.xiaoche_rb = null;
    target.huoche_rb = null;
    target.keche_rb = null;
    target.motuoche_rb = null;
    target.huoche_rb1 = null;
    target.keche_rb1 = null;
    target.jiaolian_rb = null;
    target.chuzuche_rb = null;
    target.wangyueche_rb = null;
    target.weixianpin_rb = null;
    target.xiaoche_cardview = null;
    target.xiaoche_iv = null;
    target.huoche_cardview = null;
    target.huoche_iv = null;
    target.keche_cardview = null;
    target.keche_iv = null;
  }
}

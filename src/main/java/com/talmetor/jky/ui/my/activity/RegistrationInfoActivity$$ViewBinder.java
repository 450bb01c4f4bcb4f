/*
 * Connects the registration screen's ten view fields to the views in its layout and releases them
 * again. bind looks up each view by resource id in the source through the Finder and casts it to
 * the field's type. unbind sets the same ten fields to null. bind has to run after the layout is
 * set and before the screen touches any of these fields; after unbind every one of them is null.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class RegistrationInfoActivity$$ViewBinder<T extends com.talmetor.jky.ui.my.activity.RegistrationInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id names the target field, so a missing view or a
   * failed cast reports which field was being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_card_id, "field 'tvCardId'");
    target.tvCardId = finder.castView(view, R.id.tv_card_id, "field 'tvCardId'");
    view = finder.findRequiredView(source, R.id.tv_cell_phone, "field 'tvCellPhone'");
    target.tvCellPhone = finder.castView(view, R.id.tv_cell_phone, "field 'tvCellPhone'");
    view = finder.findRequiredView(source, R.id.tv_baoming_riqi, "field 'tvBaomingRiqi'");
    target.tvBaomingRiqi = finder.castView(view, R.id.tv_baoming_riqi, "field 'tvBaomingRiqi'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_baoming_laiyuan, "field 'tvBaomingLaiyuan'");
    target.tvBaomingLaiyuan = finder.castView(view, R.id.tv_baoming_laiyuan, "field 'tvBaomingLaiyuan'");
    view = finder.findRequiredView(source, R.id.tv_training_progress, "field 'tvTrainingProgress'");
    target.tvTrainingProgress = finder.castView(view, R.id.tv_training_progress, "field 'tvTrainingProgress'");
    view = finder.findRequiredView(source, R.id.tv_bao_ming_jia_xiao, "field 'tvBaoMingJiaXiao'");
    target.tvBaoMingJiaXiao = finder.castView(view, R.id.tv_bao_ming_jia_xiao, "field 'tvBaoMingJiaXiao'");
    view = finder.findRequiredView(source, R.id.ll_training_progress, "field 'llTrainingProgress'");
    target.llTrainingProgress = finder.castView(view, R.id.ll_training_progress, "field 'llTrainingProgress'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * Clearing the references lets the views be released along with the screen; this list must stay
   * in step with the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCardId = null;
    target.tvCellPhone = null;
    target.tvBaomingRiqi = null;
    target.tvCarType = null;
    target.tvBaomingLaiyuan = null;
    target.tvTrainingProgress = null;
    target.tvBaoMingJiaXiao = null;
    target.llTrainingProgress = null;
    target.llContent = null;
  }
}

/*
 * Binds the views of a ClassFragment's layout to its fields and sends clicks on eleven of them to
 * one handler. bind looks up each id in source through the Finder, casts the view to the field's
 * type and stores it in the target. For each clickable view it also attaches a
 * DebouncingOnClickListener that calls target.onViewClicked. unbind sets all 28 bound fields back
 * to null, so it should follow bind on the same target.
 */
package com.talmetor.jky.ui.main.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.talmetor.jky.R;

/**
 * T is bounded by ClassFragment so bind and unbind can write the fragment's fields directly, which
 * is why those fields are not private there.
 */
public class ClassFragment$$ViewBinder<T extends ClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target, not view, so
    // reassigning it is harmless.
    View view;
    // The description names both the field and the method because a failed lookup reports it, and
    // this view is needed for the assignment and the click wiring.
    view = finder.findRequiredView(source, R.id.iv_my_head, "field 'ivMyHead' and method 'onViewClicked'");
    target.ivMyHead = finder.castView(view, R.id.iv_my_head, "field 'ivMyHead'");
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the first
    // one has been handed on, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, which tells the views apart by their ids,
        // so adding a clickable view also needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_titleback is only looked up and stored; it gets no click listener, unlike the image view
    // bound just before it.
    view = finder.findRequiredView(source, R.id.rl_titleback, "field 'rlTitleback'");
    target.rlTitleback = finder.castView(view, R.id.rl_titleback, "field 'rlTitleback'");
    view = finder.findRequiredView(source, R.id.ll_class_live, "field 'llClassLive' and method 'onViewClicked'");
    target.llClassLive = finder.castView(view, R.id.ll_class_live, "field 'llClassLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class_bao_ming, "field 'llClassBaoMing' and method 'onViewClicked'");
    target.llClassBaoMing = finder.castView(view, R.id.ll_class_bao_ming, "field 'llClassBaoMing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class_zhi_shi_ku, "field 'llClassZhiShiKu' and method 'onViewClicked'");
    target.llClassZhiShiKu = finder.castView(view, R.id.ll_class_zhi_shi_ku, "field 'llClassZhiShiKu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class_ke_fu, "field 'llClassKeFu' and method 'onViewClicked'");
    target.llClassKeFu = finder.castView(view, R.id.ll_class_ke_fu, "field 'llClassKeFu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_class_jqrjl, "field 'ivClassJqrjl' and method 'onViewClicked'");
    target.ivClassJqrjl = finder.castView(view, R.id.iv_class_jqrjl, "field 'ivClassJqrjl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_class_xclc, "field 'ivClassXclc' and method 'onViewClicked'");
    target.ivClassXclc = finder.castView(view, R.id.iv_class_xclc, "field 'ivClassXclc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_class_ssjx, "field 'ivClassSsjx' and method 'onViewClicked'");
    target.ivClassSsjx = finder.castView(view, R.id.iv_class_ssjx, "field 'ivClassSsjx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_user_name_two gets the same handler as the head image and first name text, so all three
    // reach the same login branch in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_user_name_two, "field 'tvUserNameTwo' and method 'onViewClicked'");
    target.tvUserNameTwo = finder.castView(view, R.id.tv_user_name_two, "field 'tvUserNameTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end, each view is a plain field binding with no listener; these are the
    // views the fragment fills in while it shows progress, the banner and the subject list.
    view = finder.findRequiredView(source, R.id.tv_class_no_jin_du, "field 'tvClassNoJinDu'");
    target.tvClassNoJinDu = finder.castView(view, R.id.tv_class_no_jin_du, "field 'tvClassNoJinDu'");
    view = finder.findRequiredView(source, R.id.tv_class_jin_du, "field 'tvClassJinDu'");
    target.tvClassJinDu = finder.castView(view, R.id.tv_class_jin_du, "field 'tvClassJinDu'");
    view = finder.findRequiredView(source, R.id.tv_jin_du_up, "field 'tvJinDuUp'");
    target.tvJinDuUp = finder.castView(view, R.id.tv_jin_du_up, "field 'tvJinDuUp'");
    // The description string quotes the field name tvSubjectJinSu, not the id, because the message
    // is about the field that failed.
    view = finder.findRequiredView(source, R.id.tv_subject_jin_du, "field 'tvSubjectJinSu'");
    target.tvSubjectJinSu = finder.castView(view, R.id.tv_subject_jin_du, "field 'tvSubjectJinSu'");
    view = finder.findRequiredView(source, R.id.tv_jin_du_down, "field 'tvJiDuDown'");
    target.tvJiDuDown = finder.castView(view, R.id.tv_jin_du_down, "field 'tvJiDuDown'");
    view = finder.findRequiredView(source, R.id.ll_class_jin_du, "field 'llClassJinDu'");
    target.llClassJinDu = finder.castView(view, R.id.ll_class_jin_du, "field 'llClassJinDu'");
    view = finder.findRequiredView(source, R.id.ll_subject_jin_du, "field 'llSubjectJinDu'");
    target.llSubjectJinDu = finder.castView(view, R.id.ll_subject_jin_du, "field 'llSubjectJinDu'");
    view = finder.findRequiredView(source, R.id.iv_man_one, "field 'ivManOne'");
    target.ivManOne = finder.castView(view, R.id.iv_man_one, "field 'ivManOne'");
    view = finder.findRequiredView(source, R.id.iv_man_two, "field 'ivManTwo'");
    target.ivManTwo = finder.castView(view, R.id.iv_man_two, "field 'ivManTwo'");
    view = finder.findRequiredView(source, R.id.iv_man_three, "field 'ivManThree'");
    target.ivManThree = finder.castView(view, R.id.iv_man_three, "field 'ivManThree'");
    view = finder.findRequiredView(source, R.id.iv_man_four, "field 'ivManFour'");
    target.ivManFour = finder.castView(view, R.id.iv_man_four, "field 'ivManFour'");
    view = finder.findRequiredView(source, R.id.ll_class_jin_du_bottom, "field 'llClassJinDuBottom'");
    target.llClassJinDuBottom = finder.castView(view, R.id.ll_class_jin_du_bottom, "field 'llClassJinDuBottom'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedDot'");
    // castView hands the view back as the field's type, BGABanner here, so the layout must declare
    // that type under this id.
    view = finder.findRequiredView(source, R.id.kao_la_banner, "field 'kaoLaBanner'");
    target.kaoLaBanner = finder.castView(view, R.id.kao_la_banner, "field 'kaoLaBanner'");
    // The RecyclerView is stored without a layout manager; the fragment sets one before it
    // attaches an adapter.
    view = finder.findRequiredView(source, R.id.rv_subject, "field 'rvSubject'");
    target.rvSubject = finder.castView(view, R.id.rv_subject, "field 'rvSubject'");
    view = finder.findRequiredView(source, R.id.tv_class_car_type, "field 'tvClassCarType'");
    target.tvClassCarType = finder.castView(view, R.id.tv_class_car_type, "field 'tvClassCarType'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views themselves, and fragment
   * code that runs after this must check its fields for null, as updataPush does with ivRedDot.
   */
  @Override
  public void unbind(T target) {
    target.ivMyHead = null;
    target.tvUserName = null;
    target.ivTitleBack = null;
    target.rlTitleback = null;
    target.llClassLive = null;
    target.llClassBaoMing = null;
    target.llClassZhiShiKu = null;
    target.llClassKeFu = null;
    target.ivClassJqrjl = null;
    target.ivClassXclc = null;
    target.ivClassSsjx = null;
    target.tvUserNameTwo = null;
    target.tvClassNoJinDu = null;
    target.tvClassJinDu = null;
    target.tvJinDuUp = null;
    target.tvSubjectJinSu = null;
    target.tvJiDuDown = null;
    target.llClassJinDu = null;
    target.llSubjectJinDu = null;
    target.ivManOne = null;
    target.ivManTwo = null;
    target.ivManThree = null;
    target.ivManFour = null;
    target.llClassJinDuBottom = null;
    target.ivRedDot = null;
    target.kaoLaBanner = null;
    target.rvSubject = null;
    target.tvClassCarType = null;
  }
}

/*
 * Wires the views of EditUserInfoActivity's layout into its fields and its click handler through
 * Butter Knife. bind runs once the layout exists: for each view id it fetches the view from
 * source, casts it to the field's type and stores it on the target. For the seven clickable rows
 * it also attaches a listener that forwards to target.onViewClicked. unbind later clears every
 * field, so the activity no longer holds its views.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

// Generated code from Butter Knife. Do not modify!
public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are handled in a fixed order and share one local variable. Each lookup is required, so
   * it fails with an exception that names the field when the id is absent from source. A layout
   * missing any of these sixteen ids therefore cannot be bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error message for a missing view or a failed
    // cast.
    view = finder.findRequiredView(source, R.id.iv_my_head, "field 'ivMyHead'");
    target.ivMyHead = finder.castView(view, R.id.iv_my_head, "field 'ivMyHead'");
    view = finder.findRequiredView(source, R.id.ll_person_avatar, "field 'llPersonAvatar' and method 'onViewClicked'");
    target.llPersonAvatar = finder.castView(view, R.id.ll_person_avatar, "field 'llPersonAvatar'");
    // The debouncing listener drops a click that follows another too quickly, so one tap cannot
    // open two dialogs or screens. All seven row listeners pass the clicked view on, and
    // onViewClicked tells them apart by its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName' and method 'onViewClicked'");
    target.llNickName = finder.castView(view, R.id.ll_nick_name, "field 'llNickName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation'");
    target.tvConstellation = finder.castView(view, R.id.tv_constellation, "field 'tvConstellation'");
    view = finder.findRequiredView(source, R.id.ll_constellation, "field 'llConstellation' and method 'onViewClicked'");
    target.llConstellation = finder.castView(view, R.id.ll_constellation, "field 'llConstellation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
    target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
    view = finder.findRequiredView(source, R.id.tv_signature_num, "field 'tvSignatureNum'");
    target.tvSignatureNum = finder.castView(view, R.id.tv_signature_num, "field 'tvSignatureNum'");
    view = finder.findRequiredView(source, R.id.ll_signature, "field 'llSignature' and method 'onViewClicked'");
    target.llSignature = finder.castView(view, R.id.ll_signature, "field 'llSignature'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The age row is bound before its text view tvAge, unlike the other rows, whose text views
    // come first. The order does not change the result because each lookup is independent.
    view = finder.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    target.llAge = finder.castView(view, R.id.ll_age, "field 'llAge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.iv_constellation, "field 'ivConstellation'");
    target.ivConstellation = finder.castView(view, R.id.iv_constellation, "field 'ivConstellation'");
  }

  /**
   * Sets exactly the sixteen fields assigned in bind back to null. A field added to bind must also
   * be cleared here, or the target keeps a reference to its old view.
   */
  @Override
  public void unbind(T target) {
    target.ivMyHead = null;
    target.llPersonAvatar = null;
    target.tvNickName = null;
    target.llNickName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvConstellation = null;
    target.llConstellation = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvSignature = null;
    target.tvSignatureNum = null;
    target.llSignature = null;
    target.llAge = null;
    target.tvAge = null;
    target.ivConstellation = null;
  }
}

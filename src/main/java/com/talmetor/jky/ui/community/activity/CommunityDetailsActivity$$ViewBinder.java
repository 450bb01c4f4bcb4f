/*
 * Connects the detail screen's sixteen view fields to its layout and later releases them. bind
 * looks each resource id up in source through the finder, casts the found view to the field's
 * declared type and stores it on target; unbind sets the same fields back to null. The activity's
 * listeners and data callbacks all use these fields, so bind has to run before any of them.
 */
package com.talmetor.jky.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CommunityDetailsActivity$$ViewBinder<T extends CommunityDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id makes findRequiredView fail with the quoted field
   * description in its message, and castView fails the same way when the view is not of the
   * field's type, so a layout change shows up here rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is stored in its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'tvUserIcon'");
    target.tvUserIcon = finder.castView(view, R.id.user_icon, "field 'tvUserIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.nineTestlayout, "field 'nineTestlayout'");
    target.nineTestlayout = finder.castView(view, R.id.nineTestlayout, "field 'nineTestlayout'");
    view = finder.findRequiredView(source, R.id.tv_publish_time_and_source, "field 'tvPublishTimeAndSource'");
    target.tvPublishTimeAndSource = finder.castView(view, R.id.tv_publish_time_and_source, "field 'tvPublishTimeAndSource'");
    view = finder.findRequiredView(source, R.id.iv_dianzan, "field 'ivDianzan'");
    target.ivDianzan = finder.castView(view, R.id.iv_dianzan, "field 'ivDianzan'");
    view = finder.findRequiredView(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'");
    target.tvDianzanNum = finder.castView(view, R.id.tv_dianzan_num, "field 'tvDianzanNum'");
    view = finder.findRequiredView(source, R.id.ll_fabulous, "field 'llFabulous'");
    target.llFabulous = finder.castView(view, R.id.ll_fabulous, "field 'llFabulous'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_module_name, "field 'tvModuleName'");
    target.tvModuleName = finder.castView(view, R.id.tv_module_name, "field 'tvModuleName'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.recycle_comment, "field 'recycleComment'");
    target.recycleComment = finder.castView(view, R.id.recycle_comment, "field 'recycleComment'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.my_scroll_view, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.my_scroll_view, "field 'myScrollView'");
  }

  /**
   * Nulling each field drops the activity's references to the views, so any field read after
   * unbind is null; the order of these assignments does not matter.
   */
  @Override public void unbind(T target) {
    target.tvUserIcon = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.nineTestlayout = null;
    target.tvPublishTimeAndSource = null;
    target.ivDianzan = null;
    target.tvDianzanNum = null;
    target.llFabulous = null;
    target.ivComment = null;
    target.tvCommentNum = null;
    target.tvModuleName = null;
    target.llComment = null;
    target.recycleComment = null;
    target.llRoot = null;
    target.etReply = null;
    target.myScrollView = null;
  }
}

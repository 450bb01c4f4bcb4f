/*
 * Binds the evaluation screen's views onto an EiZuEvaluateActivity and wires its three buttons to
 * one click handler. bind looks up each view by id in source, casts it to the field's declared
 * type and stores it on target. The next, skip and load-more views also get listeners that forward
 * to target.onViewClicked. unbind nulls the same fields but leaves the listeners on the views.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;

public class EiZuEvaluateActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.EiZuEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in source, and the quoted text names the field in
    // that error, so a layout missing any of these ids fails here.
    view = finder.findRequiredView(source, R.id.root_title_view, "field 'rootTitleView'");
    // castView converts the found View to the field's type, such as RelativeLayout here, and
    // reports a type mismatch using the same field description.
    target.rootTitleView = finder.castView(view, R.id.root_title_view, "field 'rootTitleView'");
    view = finder.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'");
    target.tvPageTitle = finder.castView(view, R.id.tv_page_title, "field 'tvPageTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'tvCarNumber'");
    view = finder.findRequiredView(source, R.id.tv_coach_star, "field 'tvCoachStar'");
    target.tvCoachStar = finder.castView(view, R.id.tv_coach_star, "field 'tvCoachStar'");
    view = finder.findRequiredView(source, R.id.rv_evaluate, "field 'rvEvaluate'");
    target.rvEvaluate = finder.castView(view, R.id.rv_evaluate, "field 'rvEvaluate'");
    view = finder.findRequiredView(source, R.id.flow_layout_my, "field 'flowLayoutMy'");
    target.flowLayoutMy = finder.castView(view, R.id.flow_layout_my, "field 'flowLayoutMy'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_signature_num, "field 'tvSignatureNum'");
    target.tvSignatureNum = finder.castView(view, R.id.tv_signature_num, "field 'tvSignatureNum'");
    // This description also names the click method, because this id both fills a field and takes a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = finder.castView(view, R.id.tv_jump, "field 'tvJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore' and method 'onViewClicked'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, and every field set in bind is cleared here.
    target.rootTitleView = null;
    target.tvPageTitle = null;
    target.tvDescribe = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCarNumber = null;
    target.tvCoachStar = null;
    target.rvEvaluate = null;
    target.flowLayoutMy = null;
    target.etContent = null;
    target.tvSignatureNum = null;
    target.tvNext = null;
    target.tvJump = null;
    target.tvLoadMore = null;
    target.llRoot = null;
  }
}

/*
 * Connects GraduationAssessmentActivity to its inflated layout. bind looks up each annotated view
 * by resource id, casts it to the field's declared type and stores it on the target, and wires the
 * five item rows to the activity's onViewClicked. unbind clears the same fields, so the activity
 * can use them only after bind and finds them null after unbind. The quoted strings are only
 * labels for the exceptions raised when a view is missing or has the wrong type.
 */
package com.talmetor.jky.ui.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * T is bounded by the activity, so the binder can write its package-private view fields and call
 * onViewClicked directly; one instance handles both bind and unbind.
 */
public class GraduationAssessmentActivity$$ViewBinder<T extends GraduationAssessmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how to search it. A single
   * local view variable is reused for every lookup, so each lookup-and-cast pair must stay
   * together in order.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the layout lacks this id. A
    // layout change that drops any of these ids therefore breaks the screen at bind time instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_title_back_titlebar, "field 'ivTitleBackTitlebar'");
    // castView converts to the field's type, here ImageView. If the layout puts a different widget
    // under this id, the cast fails and the error carries the same field label.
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
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_score_title, "field 'tvScoreTitle'");
    target.tvScoreTitle = finder.castView(view, R.id.tv_score_title, "field 'tvScoreTitle'");
    view = finder.findRequiredView(source, R.id.tv_score_title_image, "field 'tvScoreTitleImage'");
    target.tvScoreTitleImage = finder.castView(view, R.id.tv_score_title_image, "field 'tvScoreTitleImage'");
    view = finder.findRequiredView(source, R.id.iv_item_one, "field 'ivItemOne'");
    target.ivItemOne = finder.castView(view, R.id.iv_item_one, "field 'ivItemOne'");
    view = finder.findRequiredView(source, R.id.tv_item_one, "field 'tvItemOne'");
    target.tvItemOne = finder.castView(view, R.id.tv_item_one, "field 'tvItemOne'");
    // The label names both the field and the click method because this row is used twice: once as
    // the llItemOne field and once as a click target.
    view = finder.findRequiredView(source, R.id.ll_item_one, "field 'llItemOne' and method 'onViewClicked'");
    target.llItemOne = finder.castView(view, R.id.ll_item_one, "field 'llItemOne'");
    // The debouncing listener drops repeat clicks that arrive in quick succession. It then passes
    // the clicked view on, so onViewClicked can tell the five rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_item_two, "field 'ivItemTwo'");
    target.ivItemTwo = finder.castView(view, R.id.iv_item_two, "field 'ivItemTwo'");
    view = finder.findRequiredView(source, R.id.tv_item_two, "field 'tvItemTwo'");
    target.tvItemTwo = finder.castView(view, R.id.tv_item_two, "field 'tvItemTwo'");
    view = finder.findRequiredView(source, R.id.ll_item_two, "field 'llItemTwo' and method 'onViewClicked'");
    target.llItemTwo = finder.castView(view, R.id.ll_item_two, "field 'llItemTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_item_three, "field 'ivItemThree'");
    target.ivItemThree = finder.castView(view, R.id.iv_item_three, "field 'ivItemThree'");
    view = finder.findRequiredView(source, R.id.tv_item_three, "field 'tvItemThree'");
    target.tvItemThree = finder.castView(view, R.id.tv_item_three, "field 'tvItemThree'");
    view = finder.findRequiredView(source, R.id.ll_item_three, "field 'llItemThree' and method 'onViewClicked'");
    target.llItemThree = finder.castView(view, R.id.ll_item_three, "field 'llItemThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_item_four, "field 'ivItemFour'");
    target.ivItemFour = finder.castView(view, R.id.iv_item_four, "field 'ivItemFour'");
    view = finder.findRequiredView(source, R.id.tv_item_four, "field 'tvItemFour'");
    target.tvItemFour = finder.castView(view, R.id.tv_item_four, "field 'tvItemFour'");
    view = finder.findRequiredView(source, R.id.ll_item_four, "field 'llItemFour' and method 'onViewClicked'");
    target.llItemFour = finder.castView(view, R.id.ll_item_four, "field 'llItemFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_item_five, "field 'ivItemFive'");
    target.ivItemFive = finder.castView(view, R.id.iv_item_five, "field 'ivItemFive'");
    view = finder.findRequiredView(source, R.id.tv_item_five, "field 'tvItemFive'");
    target.tvItemFive = finder.castView(view, R.id.tv_item_five, "field 'tvItemFive'");
    view = finder.findRequiredView(source, R.id.ll_item_five, "field 'llItemFive' and method 'onViewClicked'");
    target.llItemFive = finder.castView(view, R.id.ll_item_five, "field 'llItemFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the radar chart are plain field bindings; the activity fills them later with
    // fragments and chart data.
    view = finder.findRequiredView(source, R.id.my_view_pager, "field 'myViewPager'");
    target.myViewPager = finder.castView(view, R.id.my_view_pager, "field 'myViewPager'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
  }

  /**
   * Nulls every field bound above, in the same order. The click listeners attached in bind are not
   * touched here.
   */
  @Override
  public void unbind(T target) {
    target.ivTitleBackTitlebar = null;
    target.ivRedDotTitlebar = null;
    target.rlTitleback = null;
    target.tvTitleTitlebar = null;
    target.tvLocationTitlebar = null;
    target.ivRightTitlebar = null;
    target.tvRightTitlebar = null;
    target.rootTitleView = null;
    target.tvScore = null;
    target.tvScoreTitle = null;
    target.tvScoreTitleImage = null;
    target.ivItemOne = null;
    target.tvItemOne = null;
    target.llItemOne = null;
    target.ivItemTwo = null;
    target.tvItemTwo = null;
    target.llItemTwo = null;
    target.ivItemThree = null;
    target.tvItemThree = null;
    target.llItemThree = null;
    target.ivItemFour = null;
    target.tvItemFour = null;
    target.llItemFour = null;
    target.ivItemFive = null;
    target.tvItemFive = null;
    target.llItemFive = null;
    target.myViewPager = null;
    target.chart = null;
  }
}

/*
 * Attaches the history-score screen's list, three counter text views and root layout by id, each
 * as a required view cast to its field's type. The quoted text names the field in any lookup
 * error. unbind nulls all five fields; because setScoreData in the activity tests totalTimeTv for
 * null, results arriving after that are dropped.
 */
package com.talmetor.jky.ui.exam.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class HistoryScoreActivity$$ViewBinder<T extends com.talmetor.jky.ui.exam.activity.HistoryScoreActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_history_score, "field 'rvHistoryScore'");
    target.rvHistoryScore = finder.castView(view, R.id.rv_history_score, "field 'rvHistoryScore'");
    view = finder.findRequiredView(source, R.id.total_time_tv, "field 'totalTimeTv'");
    target.totalTimeTv = finder.castView(view, R.id.total_time_tv, "field 'totalTimeTv'");
    view = finder.findRequiredView(source, R.id.success_time_tv, "field 'successTimeTv'");
    target.successTimeTv = finder.castView(view, R.id.success_time_tv, "field 'successTimeTv'");
    view = finder.findRequiredView(source, R.id.success_rate_tv, "field 'successRateTv'");
    target.successRateTv = finder.castView(view, R.id.success_rate_tv, "field 'successRateTv'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  @Override
  public void unbind(T target) {
    target.rvHistoryScore = null;
    target.totalTimeTv = null;
    target.successTimeTv = null;
    target.successRateTv = null;
    target.llRoot = null;
  }
}

/*
 * Fills the annotated view fields of TrainingAnalysisReportActivity from a layout and later clears
 * them. bind looks up each id in the source through the ButterKnife Finder, casts the found view
 * to the field's type and assigns it to the target; unbind sets the same nine fields back to null.
 * The activity's field names and layout ids must stay in step with these pairs, since each lookup
 * is keyed by its R.id constant and its quoted description.
 */
package com.talmetor.jky.ui.track.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class TrainingAnalysisReportActivity$$ViewBinder<T extends com.talmetor.jky.ui.track.activity.TrainingAnalysisReportActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so binding fails as soon as any of the nine ids is
     * absent from the source, with the quoted field name used in the error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
        target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
        view = finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail'");
        target.tvFail = finder.castView(view, R.id.tv_fail, "field 'tvFail'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.tv_success_rate, "field 'tvSuccessRate'");
        target.tvSuccessRate = finder.castView(view, R.id.tv_success_rate, "field 'tvSuccessRate'");
        view = finder.findRequiredView(source, R.id.card_view_tip, "field 'cardViewTip'");
        target.cardViewTip = finder.castView(view, R.id.card_view_tip, "field 'cardViewTip'");
        view = finder.findRequiredView(source, R.id.my_scroll, "field 'myScroll'");
        target.myScroll = finder.castView(view, R.id.my_scroll, "field 'myScroll'");
    }

    /**
     * Nulling the fields lets the activity's null checks on rvContent, tvTip and tvSuccessRate
     * detect views that are no longer bound.
     */
    @Override
    public void unbind(T target) {
        target.rvContent = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvSuccess = null;
        target.tvFail = null;
        target.tvTip = null;
        target.tvSuccessRate = null;
        target.cardViewTip = null;
        target.myScroll = null;
    }
}

/*
 * A ButterKnife view binder that fills the four view fields of CoachExcelActivity. bind looks each
 * view up by id in the source and casts it into the matching field of the target. unbind clears
 * the same fields, so the activity no longer holds those views.
 */
package com.talmetor.jky.ui.study.excel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CoachExcelActivity$$ViewBinder<T extends CoachExcelActivity> implements ButterKnife.ViewBinder<T> {
    public CoachExcelActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, naming the given field description, when an id is absent from
        // the layout, so all four views must exist in it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_excel_head, "field 'tvExcelHead'");
        target.tvExcelHead = finder.castView(view, R.id.tv_excel_head, "field 'tvExcelHead'");
        view = finder.findRequiredView(source, R.id.rv_head, "field 'rvHead'");
        target.rvHead = finder.castView(view, R.id.rv_head, "field 'rvHead'");
        view = finder.findRequiredView(source, R.id.rv_time_slot, "field 'rvTimeSlot'");
        target.rvTimeSlot = finder.castView(view, R.id.rv_time_slot, "field 'rvTimeSlot'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvExcelHead = null;
        target.rvHead = null;
        target.rvTimeSlot = null;
        target.rvContent = null;
    }
}

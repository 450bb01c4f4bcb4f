/*
 * Looks up the grid view by id for WenMangFenleiActivity, failing with the quoted description if
 * the layout lacks it, and clears that field again in unbind.
 */
package com.talmetor.jky.ui.exam.activity;

import android.widget.GridView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class WenMangFenleiActivity$$ViewBinder<T extends com.talmetor.jky.ui.exam.activity.WenMangFenleiActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.wenmangFenleiGridView = (GridView) finder.castView(finder.findRequiredView(source, R.id.wenmang_fenlei_gridView, "field 'wenmangFenleiGridView'"), R.id.wenmang_fenlei_gridView, "field 'wenmangFenleiGridView'");
    }

    @Override
    public void unbind(T target) {
        target.wenmangFenleiGridView = null;
    }
}

/*
 * Connects the fragment's three view fields to the views inflated from its layout, and later lets
 * them go. bind looks up each id through the Finder, passing the quoted field name so a missing
 * view can be reported, and casts the result to the field's type. unbind nulls the same three
 * fields so the fragment no longer refers to those views.
 */
package com.talmetor.jky.ui.study.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class AboutCoachListFragment$$ViewBinder<T extends com.talmetor.jky.ui.study.fragments.AboutCoachListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_about_coach, "field 'rvAboutCoach'");
    target.rvAboutCoach = (RecyclerView) finder.castView(view, R.id.rv_about_coach, "field 'rvAboutCoach'");
    view = (View) finder.findRequiredView(source, R.id.rv_field_name, "field 'rvFieldName'");
    target.rvFieldName = (RecyclerView) finder.castView(view, R.id.rv_field_name, "field 'rvFieldName'");
    view = (View) finder.findRequiredView(source, R.id.grid_my, "field 'myGrid'");
    target.myGrid = (GridView) finder.castView(view, R.id.grid_my, "field 'myGrid'");
  }

  @Override
  public void unbind(T target) {
    target.rvAboutCoach = null;
    target.rvFieldName = null;
    target.myGrid = null;
  }
}

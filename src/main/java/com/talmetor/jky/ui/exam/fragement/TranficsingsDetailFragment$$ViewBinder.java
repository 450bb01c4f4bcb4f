/*
 * Looks up each of the fragment's six annotated views by id in the given source and casts it into
 * the matching fragment field. It also routes clicks on both arrow buttons to the fragment's
 * onViewClicked. bind must run before the fragment reads any of these fields. unbind nulls the
 * same six fields, so the fragment keeps no references to views after its layout goes away.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class TranficsingsDetailFragment$$ViewBinder<T extends TranficsingsDetailFragment> implements ButterKnife.ViewBinder<T> {


	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from the source, and castView fails when
		// the view is not of the field's type; the quoted description names the field in that
		// error.
		view = (View) finder.findRequiredView(source, R.id.tranficsing_img, "field 'mTranficsing_img'");
		target.mTranficsing_img = (ImageView) finder.castView(view, R.id.tranficsing_img, "field 'mTranficsing_img'");
		view = (View) finder.findRequiredView(source, R.id.showDetail_tv, "field 'mShowDetail_tv'");
		target.mShowDetail_tv = (TextView) finder.castView(view, R.id.showDetail_tv, "field 'mShowDetail_tv'");
		view = (View) finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
		target.title_name = (TextView) finder.castView(view, R.id.title_name, "field 'title_name'");
		view = (View) finder.findRequiredView(source, R.id.tranficsings_total_ll, "field 'mTranficsings_total_ll'");
		target.mTranficsings_total_ll = (LinearLayout) finder.castView(view, R.id.tranficsings_total_ll, "field 'mTranficsings_total_ll'");
		// The description names both the field and the method, because this button fills the field
		// and also drives the click handler.
		view = (View) finder.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
		target.left_btn = (Button) finder.castView(view, R.id.left_btn, "field 'left_btn'");
		// ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
		// move position twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
		target.right_btn = (Button) finder.castView(view, R.id.right_btn, "field 'right_btn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listeners stay on the views, which are discarded
		// with the layout.
		target.mTranficsing_img = null;
		target.mShowDetail_tv = null;
		target.title_name = null;
		target.mTranficsings_total_ll = null;
		target.left_btn = null;
		target.right_btn = null;
	}
}

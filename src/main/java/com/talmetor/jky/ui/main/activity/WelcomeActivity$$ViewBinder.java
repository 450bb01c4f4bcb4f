/*
 * Wires the splash screen's views into a WelcomeActivity instance: bind looks up each required
 * view in source by id, casts it and stores it in the matching field, and unbind clears those
 * fields again. The skip text view is the only one that also gets a click listener, which forwards
 * clicks to target.onClick. The quoted field names only label the error raised when a view is
 * missing or has the wrong type.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.welcomIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageView1, "field 'welcomIv'"), R.id.imageView1, "field 'welcomIv'");
        target.rlShowAd = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_show_ad, "field 'rlShowAd'"), R.id.rl_show_ad, "field 'rlShowAd'");
        target.ivAdImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ad_img, "field 'ivAdImg'"), R.id.iv_ad_img, "field 'ivAdImg'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        View view = (View) finder.findRequiredView(source, R.id.ad_skip_tv, "field 'adSkipTv' and method 'onClick'");
        target.adSkipTv = (TextView) finder.castView(view, R.id.ad_skip_tv, "field 'adSkipTv'");
        // The debouncing listener drops taps that arrive in quick succession, so a rapid burst on
        // skip reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(final T target) {
        target.welcomIv = null;
        target.rlShowAd = null;
        target.ivAdImg = null;
        target.tvTime = null;
        target.adSkipTv = null;
    }
}

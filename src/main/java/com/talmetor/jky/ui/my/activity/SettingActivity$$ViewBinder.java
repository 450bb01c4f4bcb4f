/*
 * Connects SettingActivity's annotated view fields to the inflated layout and routes its clicks.
 * bind looks up each id in source through finder, casts the view to the field's type and stores it
 * on target. A missing view makes findRequiredView fail with the quoted description, which names
 * the field. The exit text and the help, password and cache rows each get a
 * DebouncingOnClickListener that forwards to the single onViewClicked, which tells them apart by
 * view id. unbind nulls the same five fields.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view serves both the field and the click listener, so it is held in view before
        // being cast.
        view = finder.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onViewClicked'");
        target.tvExitLogin = finder.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvClearCache is bound without a listener; clicks on the cache area arrive through
        // rl_clear_cache instead.
        target.tvClearCache = finder.castView(finder.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache'"), R.id.tv_clear_cache, "field 'tvClearCache'");
        view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
        target.rlHelp = finder.castView(view, R.id.rl_help, "field 'rlHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_reset_password, "field 'rlResetPassword' and method 'onViewClicked'");
        target.rlResetPassword = finder.castView(view, R.id.rl_reset_password, "field 'rlResetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
        target.rlClearCache = finder.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners are not removed from the views.
     */
    @Override
    public void unbind(T target) {
        target.tvExitLogin = null;
        target.tvClearCache = null;
        target.rlHelp = null;
        target.rlResetPassword = null;
        target.rlClearCache = null;
    }
}

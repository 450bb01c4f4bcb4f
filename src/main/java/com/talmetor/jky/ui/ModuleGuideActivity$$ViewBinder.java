/*
 * Binds the guide image view and the setting container from the activity's layout into its fields,
 * and nulls both again on unbind.
 */
package com.talmetor.jky.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class ModuleGuideActivity$$ViewBinder<T extends ModuleGuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // If the id is missing from the layout, findRequiredView throws, and its message carries
        // the quoted field name.
        target.ivGuide = finder.castView((View) finder.findRequiredView(source, R.id.iv_guide, "field 'ivGuide'"), R.id.iv_guide, "field 'ivGuide'");
        target.rlSettingContainer = finder.castView((View) finder.findRequiredView(source, R.id.rl_setting_container, "field 'rlSettingContainer'"), R.id.rl_setting_container, "field 'rlSettingContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views once it is unbound.
        target.ivGuide = null;
        target.rlSettingContainer = null;
    }
}

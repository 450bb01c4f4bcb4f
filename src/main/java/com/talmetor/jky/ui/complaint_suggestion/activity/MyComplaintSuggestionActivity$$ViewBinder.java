/*
 * Binds the complaint/suggestion tab screen: bind finds two tab underline views, the back row, two
 * radio buttons, the pager and the radio group by id and stores them in the activity's fields, and
 * unbind sets all seven back to null.
 */
package com.talmetor.jky.ui.complaint_suggestion.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.commonwidget.NoScrollViewPager;

public class MyComplaintSuggestionActivity$$ViewBinder<T extends com.talmetor.jky.ui.complaint_suggestion.activity.MyComplaintSuggestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The underline fields are declared as View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.page_tab_line_1, "field 'pageTabLine1'");
        target.pageTabLine1 = view;
        view = finder.findRequiredView(source, R.id.page_tab_line_2, "field 'pageTabLine2'");
        target.pageTabLine2 = view;
        // Every lookup is required and each cast targets the field's declared type, so a missing
        // id or a view of another class fails here, naming the quoted field.
        view = finder.findRequiredView(source, R.id.back_ll, "field 'backLl'");
        target.backLl = finder.castView(view, R.id.back_ll, "field 'backLl'");
        view = finder.findRequiredView(source, R.id.complaint_rb, "field 'complaintRb'");
        target.complaintRb = finder.castView(view, R.id.complaint_rb, "field 'complaintRb'");
        view = finder.findRequiredView(source, R.id.suggestion_rb, "field 'suggestionRb'");
        target.suggestionRb = finder.castView(view, R.id.suggestion_rb, "field 'suggestionRb'");
        view = finder.findRequiredView(source, R.id.complaint_suggestion_vp, "field 'mcomplaintSuggestionVp'");
        target.mcomplaintSuggestionVp = finder.castView(view, R.id.complaint_suggestion_vp, "field 'mcomplaintSuggestionVp'");
        view = finder.findRequiredView(source, R.id.complaint_suggestion_rg, "field 'mcomplaintSuggestionRg'");
        // No listeners are attached here; the activity sets its own on the back row and the radio
        // group.
        target.mcomplaintSuggestionRg = finder.castView(view, R.id.complaint_suggestion_rg, "field 'mcomplaintSuggestionRg'");
    }

    @Override
    public void unbind(T target) {
        target.pageTabLine1 = null;
        target.pageTabLine2 = null;
        target.backLl = null;
        target.complaintRb = null;
        target.suggestionRb = null;
        target.mcomplaintSuggestionVp = null;
        target.mcomplaintSuggestionRg = null;
    }
}

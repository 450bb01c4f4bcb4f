/*
 * Binds the activity's annotated view fields to the views in its layout and later releases them.
 * bind looks up each view by resource id in source and casts it to the field's type. The three
 * tab-line fields are plain Views, so they are assigned without a cast. unbind nulls the same nine
 * fields; the activity calls it from onDestroy.
 */
package com.talmetor.jky.ui.question.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class QuestionsAboutMeActivity$$ViewBinder<T extends QuestionsAboutMeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout without one of these ids fails here at bind time;
        // the quoted description names the field in that error.
        view = finder.findRequiredView(source, R.id.back_ll, "field 'backLl'");
        target.backLl = finder.castView(view, R.id.back_ll, "field 'backLl'");
        view = finder.findRequiredView(source, R.id.my_questions_rb, "field 'myQuestionsRb'");
        target.myQuestionsRb = finder.castView(view, R.id.my_questions_rb, "field 'myQuestionsRb'");
        view = finder.findRequiredView(source, R.id.my_answers_rb, "field 'myAnswersRb'");
        target.myAnswersRb = finder.castView(view, R.id.my_answers_rb, "field 'myAnswersRb'");
        view = finder.findRequiredView(source, R.id.my_colletion_rb, "field 'myColletionRb'");
        target.myColletionRb = finder.castView(view, R.id.my_colletion_rb, "field 'myColletionRb'");
        view = finder.findRequiredView(source, R.id.question_my_rg, "field 'questionMyRg'");
        target.questionMyRg = finder.castView(view, R.id.question_my_rg, "field 'questionMyRg'");
        view = finder.findRequiredView(source, R.id.page_tab_line_1, "field 'pageTabLine1'");
        // No cast is needed because the field is declared as View.
        target.pageTabLine1 = view;
        view = finder.findRequiredView(source, R.id.page_tab_line_2, "field 'pageTabLine2'");
        target.pageTabLine2 = view;
        view = finder.findRequiredView(source, R.id.page_tab_line_3, "field 'pageTabLine3'");
        target.pageTabLine3 = view;
        view = finder.findRequiredView(source, R.id.question_my_viewpager, "field 'questionMyViewpager'");
        target.questionMyViewpager = finder.castView(view, R.id.question_my_viewpager, "field 'questionMyViewpager'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the views be released with the destroyed activity
        // instead of being held by these references.
        target.backLl = null;
        target.myQuestionsRb = null;
        target.myAnswersRb = null;
        target.myColletionRb = null;
        target.questionMyRg = null;
        target.pageTabLine1 = null;
        target.pageTabLine2 = null;
        target.pageTabLine3 = null;
        target.questionMyViewpager = null;
    }
}

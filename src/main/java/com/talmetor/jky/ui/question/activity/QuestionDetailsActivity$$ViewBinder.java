/*
 * Wires each view field of the question details screen to its layout view, and clears the fields
 * again. bind looks up every id in the given source with findRequiredView, so a missing view is
 * reported with the field's name, and castView turns the result into the field's declared type.
 * unbind sets the same fifteen fields back to null. The two lists name the same fields, so a field
 * added to one needs a matching line in the other.
 */
package com.talmetor.jky.ui.question.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

/**
 * Generic over T, so one binder serves QuestionDetailsActivity and any subclass of it. The fields
 * are written directly on the target, so they must not be private.
 */
public class QuestionDetailsActivity$$ViewBinder<T extends QuestionDetailsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line passes the field description twice. The lookup uses it if the id is absent
        // from the source, and the cast uses it if the view found has another type.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.contentWb = finder.castView((View) finder.findRequiredView(source, R.id.content_wb, "field 'contentWb'"), R.id.content_wb, "field 'contentWb'");
        target.tvNameSchoolTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_school_time, "field 'tvNameSchoolTime'"), R.id.tv_name_school_time, "field 'tvNameSchoolTime'");
        target.recycleQuestion = finder.castView((View) finder.findRequiredView(source, R.id.recycle_question, "field 'recycleQuestion'"), R.id.recycle_question, "field 'recycleQuestion'");
        target.myScrollView = finder.castView((View) finder.findRequiredView(source, R.id.my_scroll_view, "field 'myScrollView'"), R.id.my_scroll_view, "field 'myScrollView'");
        target.etReply = finder.castView((View) finder.findRequiredView(source, R.id.et_reply, "field 'etReply'"), R.id.et_reply, "field 'etReply'");
        target.llClean = finder.castView((View) finder.findRequiredView(source, R.id.ll_clean, "field 'llClean'"), R.id.ll_clean, "field 'llClean'");
        target.llRoot = finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvAll = finder.castView((View) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'"), R.id.tv_all, "field 'tvAll'");
        target.tvAnswersSize = finder.castView((View) finder.findRequiredView(source, R.id.tv_answers_size, "field 'tvAnswersSize'"), R.id.tv_answers_size, "field 'tvAnswersSize'");
        target.tvCollection = finder.castView((View) finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection'"), R.id.tv_collection, "field 'tvCollection'");
        // The field name and the id differ here (my_smart vs mSmartRefreshLayout), so an error
        // message names the field, not the id.
        target.mSmartRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.my_smart, "field 'mSmartRefreshLayout'"), R.id.my_smart, "field 'mSmartRefreshLayout'");
        // The id nineTestlayout is used exactly as spelled in the layout resource, and it binds to
        // a field with a different name.
        target.nineGridTestLayout = finder.castView((View) finder.findRequiredView(source, R.id.nineTestlayout, "field 'nineGridTestLayout'"), R.id.nineTestlayout, "field 'nineGridTestLayout'");
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the screen's references to its views once unbound. Any use of these fields
        // before the next bind finds null.
        target.tvTitle = null;
        target.contentWb = null;
        target.tvNameSchoolTime = null;
        target.recycleQuestion = null;
        target.myScrollView = null;
        target.etReply = null;
        target.llClean = null;
        target.llRoot = null;
        target.tvContent = null;
        target.tvAll = null;
        target.tvAnswersSize = null;
        target.tvCollection = null;
        target.mSmartRefreshLayout = null;
        target.nineGridTestLayout = null;
        target.llContent = null;
    }
}

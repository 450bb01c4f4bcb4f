/*
 * Renders question entries into item_questions_and_answers rows through BaseQuickAdapter. convert
 * fills the title, the description and a combined time/name/school line for each item. It
 * registers the answers-list button and the root as child-click ids, so the library's child-click
 * listener receives those taps.
 */
package com.talmetor.jky.ui.question.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;
import com.talmetor.jky.commonutils.TimeUtil;

import java.util.List;

public class QuestionsAndAnswersAdapter extends BaseQuickAdapter<QuestionsAndAnswersBean.ListBean, BaseViewHolder> {

    /**
     * When true, each row's answers-list button is hidden; both constructors leave it false.
     */
    private boolean isMyAnswers=false;

    public QuestionsAndAnswersAdapter() {
        super(R.layout.item_questions_and_answers);
    }

    public QuestionsAndAnswersAdapter(@Nullable List<QuestionsAndAnswersBean.ListBean> data) {
        super(R.layout.item_questions_and_answers, data);
        this.isMyAnswers = isMyAnswers;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsAndAnswersBean.ListBean item) {
        TextView tvTimeNameSchool=helper.getView(R.id.tv_time_name_school);
        TextView tvAnswersList=helper.getView(R.id.tv_answers_list);
        tvAnswersList.setVisibility(isMyAnswers ? View.GONE : View.VISIBLE);
        // Registration repeats on every convert, so every recycled row still reports both ids.
        helper.addOnClickListener(R.id.tv_answers_list);
        helper.addOnClickListener(R.id.ll_root);
        TextView textView = (TextView) helper.getView(R.id.tv_questions_content);
        textView.setText(item.getContent());
        helper.setText(R.id.tv_questions_title, item.getQuestionTitle());
        helper.setText(R.id.tv_questions_content, item.getDescription());
        String time=TimeUtil.formatDateStrToDesc(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss");
        String schoolName = item.getSchoolName();
        String realname = item.getRealname();
        // Both parts present give the time, the name, a middle dot and the school. Otherwise
        // null2Length0 turns a null part into "", so a name alone gives the time followed by the
        // name.
        if (!StringUtils.isEmpty(schoolName) && !StringUtils.isEmpty(realname)){
            tvTimeNameSchool.setText(time+" "+realname+"·"+schoolName);
        }else {
            tvTimeNameSchool.setText(time+" "+StringUtils.null2Length0(realname)+StringUtils.null2Length0(schoolName));
        }
    }
}

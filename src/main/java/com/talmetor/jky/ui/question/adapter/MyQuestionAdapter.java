/*
 * Fills each row of the "my questions" list with the question's title, its description, and its
 * answer count. The count is shown in the view with the time/name/school id.
 */
package com.talmetor.jky.ui.question.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;

import java.util.List;

public class MyQuestionAdapter extends BaseQuickAdapter<QuestionsAndAnswersBean.ListBean, BaseViewHolder> {


    public MyQuestionAdapter(@Nullable List<QuestionsAndAnswersBean.ListBean> data) {
        super(R.layout.item_my_questions, data);

    }

    public MyQuestionAdapter() {
        super(R.layout.item_my_questions);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsAndAnswersBean.ListBean item) {
        TextView timma = (TextView) helper.getView(R.id.tv_time_name_school);
        TextView questionsContent = (TextView) helper.getView(R.id.tv_questions_content);
        helper.setText(R.id.tv_questions_title, item.getQuestionTitle());
        // The count is turned into text with a fixed suffix, so 5 shows as "5回答"; without the
        // string concatenation an int would be treated as a resource id.
        timma.setText(item.getAnswerCount()+"回答");
        questionsContent.setText(item.getDescription());
    }
}

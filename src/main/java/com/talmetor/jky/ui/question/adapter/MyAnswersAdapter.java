/*
 * Fills each row of the "my answers" list from one answer record. It hides the answers-list view,
 * shows the question title, and shows the user's answer behind a fixed label. It then builds one
 * line with the relative time, the author's name and the school.
 */
package com.talmetor.jky.ui.question.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.question.MyAnswersBean;
import com.talmetor.jky.commonutils.TimeUtil;

import java.util.List;

public class MyAnswersAdapter extends BaseQuickAdapter<MyAnswersBean.QuestionListBean, BaseViewHolder> {
    private boolean isMyAnswers = false;

    /**
     * The supplied list is passed straight to the base adapter as its rows.
     */
    public MyAnswersAdapter(@Nullable List<MyAnswersBean.QuestionListBean> data) {
        super(R.layout.item_questions_and_answers, data);
        this.isMyAnswers = isMyAnswers;
    }
    public MyAnswersAdapter(){
        super(R.layout.item_questions_and_answers);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswersBean.QuestionListBean item) {
        TextView timma = (TextView) helper.getView(R.id.tv_time_name_school);
        TextView tvAnswerslist = (TextView) helper.getView(R.id.tv_answers_list);
        TextView questionsContent = (TextView) helper.getView(R.id.tv_questions_content);
        // The shared row layout has an answers-list view that this list does not use.
        tvAnswerslist.setVisibility(View.GONE);
        helper.setText(R.id.tv_questions_title, item.getQuestionTitle());
        questionsContent.setText("我的回答：" + item.getMyAnswer());
        // The stored time string is parsed with the given pattern and turned into a descriptive
        // form by TimeUtil.
        String createTime = TimeUtil.formatDateStrToDesc(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        String schoolName = item.getSchoolName();
        String name = item.getRealname();
        // The separator is added only when both parts are non-empty. For example, name "A" and
        // school "B" give "<time> A·B". If the name is null and the school is "B", the line is
        // "<time> B", because null parts become "" and nothing is joined between them.
        if (StringUtils.isEmpty(schoolName) || StringUtils.isEmpty(name)) {
            timma.setText(createTime + " " + (name == null ? "" : name) + (schoolName == null ? "" : schoolName));
        } else {
            timma.setText(createTime + " " + name + "·" + schoolName);
        }

    }
}

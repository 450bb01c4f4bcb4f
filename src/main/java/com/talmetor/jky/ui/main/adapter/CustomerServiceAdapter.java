/*
 * Renders a customer-service conversation as a list with two item types. A question row shows the
 * user's text and the stored avatar. An answer row shows either a list of suggested questions or,
 * when the first answer has no answer text, that entry's quest text as the header. Tapping a
 * suggestion opens ServiceAnswerActivity with that entry's id, question and answer. Tapping the
 * tv_no_answer label calls callService() on the listener set through setOnNoAnswerClickListener.
 * The two constructors bind the item types to opposite layouts, and only the Context constructor
 * assigns the mContext field declared here.
 */
package com.talmetor.jky.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.bean.SystemInputQuestion;
import com.talmetor.jky.bean.SystemQuestionAnswer;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonwidget.OnNoDoubleClickListener;
import com.talmetor.jky.interfaces.CallBackNoService;
import com.talmetor.jky.ui.main.activity.ServiceAnswerActivity;

import java.util.List;

public class CustomerServiceAdapter extends BaseMultiItemQuickAdapter<SystemInputQuestion, BaseViewHolder> {
    /**
     * Set this listener before any answer row can be tapped, because the click handler calls it
     * without a null check.
     */
    public void setOnNoAnswerClickListener(CallBackNoService onNoAnswerClickListener) {
        this.onNoAnswerClickListener = onNoAnswerClickListener;
    }

    /**
     * Receives callService() when the tv_no_answer label in an answer row is tapped.
     */
    CallBackNoService onNoAnswerClickListener;
    public CustomerServiceAdapter(List<SystemInputQuestion> data) {
        super(data);

        // In this constructor, questions use item_service_right and answers use item_service_left.
        // The Context constructor below reverses that pairing.
        addItemType(SystemInputQuestion.QURSTION, R.layout.item_service_right);
        addItemType(SystemInputQuestion.ANSWER, R.layout.item_service_left);
    }

    /**
     * Used for avatar loading, inflating the answer entries and starting ServiceAnswerActivity.
     * Only the two-argument constructor assigns it.
     */
    Context mContext;

    public CustomerServiceAdapter(Context mContext,List<SystemInputQuestion> data) {
        super(data);
        this.mContext = mContext;
        addItemType(SystemInputQuestion.QURSTION, R.layout.item_service_left);
        addItemType(SystemInputQuestion.ANSWER, R.layout.item_service_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SystemInputQuestion item) {

        // Each branch works only with the view ids that exist in the layout registered for its
        // item type.
        switch (helper.getItemViewType()) {
            case SystemInputQuestion.QURSTION:
                helper.setText(R.id.tv_question, item.getQuestion());

                ImageView im = (ImageView) helper.itemView.findViewById(R.id.iv_user);
                // When no avatar URL is stored, the bundled default head image is shown instead of
                // loading one.
                String userImg = SharePreferencesUtils.getString(CustomeString.USER_IMAGE);
                if (StringUtils.isEmpty(userImg)){
                    im.setImageResource(R.mipmap.default_head_img);
                }else {
                    ImageLoaderUtils.loadImage(mContext, userImg, im);
                }
                break;
            case SystemInputQuestion.ANSWER:
                // The header starts with a default text here and may be replaced below when the
                // first answer has empty answer text.
                helper.setText(R.id.tv_question, "根据您的问题，向您推荐以下答案");

                final LinearLayout ll_answer = (LinearLayout) helper.itemView.findViewById(R.id.ll_answer);
                TextView tv_no_answer = (TextView) helper.itemView.findViewById(R.id.tv_no_answer);
                tv_no_answer.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        onNoAnswerClickListener.callService();
                    }
                });
                // The label's visibility and the child entries are reset on every bind because
                // rows are recycled. Without removeAllViews, a reused row would keep the previous
                // item's entries and add the new ones after them.
                tv_no_answer.setVisibility(View.VISIBLE);
                ll_answer.removeAllViews();
                if(item.getAnswers() != null && item.getAnswers().size() > 0){
                    // Only the first answer decides the mode. If its answer text is empty, its
                    // quest text replaces the header, the label is hidden and no entries are
                    // added. Otherwise every answer in the list becomes an entry. A null or empty
                    // list keeps the default header and leaves the label visible.
                    SystemQuestionAnswer systemQuestionAnswer = item.getAnswers().get(0);
                    if (StringUtils.isEmpty(systemQuestionAnswer.getAnswer())){
                        helper.setText(R.id.tv_question, systemQuestionAnswer.getQuest());
                        tv_no_answer.setVisibility(View.GONE);
                    }else {
                        addView(ll_answer, item.getAnswers());
                    }

                }

                break;
        }

    }

    /**
     * Inflates one item_answer_service view per answer, in list order, and labels each with its
     * quest text followed by >>.
     */
    private void addView(LinearLayout ll_answer, final List<SystemQuestionAnswer> systemQuestionAnswers) {
        for (int i = 0; i < systemQuestionAnswers.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_answer_service, null);
            TextView tv_service_question = view.findViewById(R.id.tv_service_question);
            tv_service_question.setText(systemQuestionAnswers.get(i).getQuest()+">>");

            // The tag holds the loop index so the click handler can find the tapped answer in the
            // list captured for this bind. An index of 2, for example, sends the third answer's
            // id, question and answer.
            tv_service_question.setTag(i);
            tv_service_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = (int) v.getTag();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", systemQuestionAnswers.get(num).getId());
                    bundle.putString("question", systemQuestionAnswers.get(num).getQuest());
                    bundle.putString("answer", systemQuestionAnswers.get(num).getAnswer());
                    intent.putExtras(bundle);
                    intent.setClass(mContext, ServiceAnswerActivity.class);
                    mContext.startActivity(intent);
                }
            });
            ll_answer.addView(view,i);
        }
    }
}

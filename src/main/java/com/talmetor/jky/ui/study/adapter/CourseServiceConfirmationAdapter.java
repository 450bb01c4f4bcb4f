/*
 * Shows a numbered list of service-confirmation questions and, when editable, writes answers
 * straight into each CourseServiceConfirmationListBean. Choice questions get RadioButtons built on
 * each bind, whose change listener writes the chosen option's text. Text questions use an EditText
 * whose watcher, set once per ViewHolder, writes into whichever bean is its current tag.
 * getSubmitAnswer then reads those beans back in order. With a CourseServiceConfirmationActivity
 * as context, focusing a text field scrolls the list to that question.
 */
package com.talmetor.jky.ui.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.beans.CourseServiceConfirmationListBean;
import com.talmetor.jky.beans.SaveEstimateBean;
import com.talmetor.jky.ui.study.activity.CourseServiceConfirmationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程服务确认项。题型 answerType：1 选择题（answerList 为选项，为空时是“是 / 否”），2 填空题。
 * 只读时显示学员已答内容。
 */
public class CourseServiceConfirmationAdapter extends RecyclerView.Adapter<CourseServiceConfirmationAdapter.ViewHolder> {

    /**
     * Any answerType other than this value is laid out as a choice question.
     */
    public static final int TYPE_TEXT = 2;

    private List<CourseServiceConfirmationListBean> data;
    private boolean editable;
    /**
     * Stays null unless the editable constructor was used, so the focus scroll is skipped for
     * read-only lists.
     */
    private Context context;

    /**
     * 只读
     */
    public CourseServiceConfirmationAdapter(ArrayList<CourseServiceConfirmationListBean> data, boolean editable) {
        // A null list becomes an empty one, giving zero rows.
        this.data = data == null ? new ArrayList<CourseServiceConfirmationListBean>() : data;
        this.editable = editable;
    }

    /**
     * 可作答
     */
    public CourseServiceConfirmationAdapter(Context context, List<CourseServiceConfirmationListBean> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<CourseServiceConfirmationListBean>() : data;
        this.editable = true;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_service_confirmation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CourseServiceConfirmationListBean item = data.get(position);
        // Numbering starts at 1; for example, position 0 shows "1、" before the name.
        holder.tvName.setText((position + 1) + "、" + item.getName());
        // Listener and tag are cleared first so that removing old buttons, checking new ones and
        // setting text on a recycled row do not write into the previously bound item.
        holder.rgAnswer.setOnCheckedChangeListener(null);
        holder.rgAnswer.removeAllViews();
        holder.etAnswer.setTag(null);
        if (!editable) {
            holder.rgAnswer.setVisibility(View.GONE);
            holder.etAnswer.setVisibility(View.GONE);
            holder.tvAnswer.setVisibility(View.VISIBLE);
            holder.tvAnswer.setText(item.getUserAnswer());
            return;
        }
        holder.tvAnswer.setVisibility(View.GONE);
        if (item.getAnswerType() == TYPE_TEXT) {
            holder.rgAnswer.setVisibility(View.GONE);
            holder.etAnswer.setVisibility(View.VISIBLE);
            // Text is set while the tag is still null, so the watcher ignores this programmatic
            // change. Tagging afterwards links only user edits to this item.
            holder.etAnswer.setText(item.getUserAnswer());
            holder.etAnswer.setTag(item);
        } else {
            holder.etAnswer.setVisibility(View.GONE);
            holder.rgAnswer.setVisibility(View.VISIBLE);
            // An empty option list falls back to a yes/no pair built in a new list, leaving the
            // bean's own list untouched.
            List<String> options = item.getAnswerList();
            if (options.isEmpty()) {
                options = new ArrayList<>();
                options.add("是");
                options.add("否");
            }
            for (int i = 0; i < options.size(); i++) {
                RadioButton button = new RadioButton(holder.itemView.getContext());
                // Ids start at 1 so each button gets a positive id within its group. Ids repeat
                // across rows, and the listener's findViewById searches only its own group.
                button.setId(i + 1);
                button.setText(options.get(i));
                // A button whose text equals the saved answer starts checked, which restores the
                // choice when the row is rebound.
                button.setChecked(options.get(i).equals(item.getUserAnswer()));
                holder.rgAnswer.addView(button);
            }
            // The listener is attached only after all buttons are added, so restoring the saved
            // check does not fire it.
            holder.rgAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton button = group.findViewById(checkedId);
                    if (button != null) {
                        item.setUserAnswer(button.getText().toString());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 作答结果。有未答的题时只返回一项：滚动标记，estimateId 为该题位置
     */
    public ArrayList<SaveEstimateBean> getSubmitAnswer() {
        ArrayList<SaveEstimateBean> answers = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            CourseServiceConfirmationListBean item = data.get(i);
            // Stops at the first question whose answer is blank after trimming, and discards the
            // answers collected before it.
            if (item.getUserAnswer().trim().isEmpty()) {
                answers.clear();
                answers.add(new SaveEstimateBean(i, true));
                return answers;
            }
            // For example, three answered questions give three beans of question id and answer
            // text, in list order. If the second is blank, the result is just one bean with
            // position 1.
            answers.add(new SaveEstimateBean(item.getId(), item.getUserAnswer()));
        }
        return answers;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        RadioGroup rgAnswer;
        EditText etAnswer;
        TextView tvAnswer;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            rgAnswer = itemView.findViewById(R.id.rg_answer);
            etAnswer = itemView.findViewById(R.id.et_answer);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
            // The watcher is added once per holder and finds its target through the tag, so it
            // follows the holder across rebinds.
            etAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Object tag = etAnswer.getTag();
                    if (tag instanceof CourseServiceConfirmationListBean) {
                        ((CourseServiceConfirmationListBean) tag).setUserAnswer(s.toString());
                    }
                }
            });
            etAnswer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // getAdapterPosition is the row's current position, which the activity uses to
                    // scroll that question into view.
                    if (hasFocus && context instanceof CourseServiceConfirmationActivity) {
                        ((CourseServiceConfirmationActivity) context).scrollToPosition(getAdapterPosition());
                    }
                }
            });
        }
    }
}

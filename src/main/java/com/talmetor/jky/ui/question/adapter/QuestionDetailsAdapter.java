/*
 * Builds the rows of a question-details list on top of the nine-grid base adapter. getHolderType
 * reports ITEM_TEXT for every position, so createBaseHolder always inflates item_question_moment
 * into a QuestionHolder. Each holder receives the picture-click listener given to the constructor
 * and the item-click listener stored at that moment. The adapter starts with an empty list of
 * items.
 */
package com.talmetor.jky.ui.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talmetor.jky.R;
import com.talmetor.jky.beans.question.QuestionDetailsBean;
import com.talmetor.jky.ui.community.ninegridlayout.base.BaseAdapter;
import com.talmetor.jky.ui.community.ninegridlayout.base.BaseHolder;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemPictureClickListener;

import java.util.ArrayList;

public class QuestionDetailsAdapter extends BaseAdapter<QuestionDetailsBean.ListBean> {

    private Context context;
    private final int ITEM_TEXT = 0;
    private final int ITEM_HEADER = 1;
    private OnItemPictureClickListener listener;
    /**
     * Holders get this listener only when they are created, so it must be set before the list is
     * shown; holders that already exist keep the listener they were given, even if it was null.
     */
    public void setmOnItemClickListenerQuestionDetailsAdapter(OnItemClickListenerQuestionDetailsAdapter mOnItemClickListenerQuestionDetailsAdapter) {
        this.mOnItemClickListenerQuestionDetailsAdapter = mOnItemClickListenerQuestionDetailsAdapter;
    }
    private OnItemClickListenerQuestionDetailsAdapter mOnItemClickListenerQuestionDetailsAdapter;


    public QuestionDetailsAdapter(Context context, OnItemPictureClickListener listener) {
        super(context, new ArrayList<QuestionDetailsBean.ListBean>());
        this.context = context;
        this.listener = listener;
    }


    @Override
    public BaseHolder createBaseHolder(ViewGroup parent, int viewType) {
        BaseHolder baseHolder = null;
        // Only ITEM_TEXT builds a holder; any other view type falls through and returns null.
        switch (viewType) {
            case ITEM_TEXT:
                QuestionHolder h = new QuestionHolder(context,LayoutInflater.from(context).inflate(R.layout.item_question_moment,parent,false),listener);
                h.setQuestionHolderOnItemClickListener(mOnItemClickListenerQuestionDetailsAdapter);
                return  h;

        }
        return baseHolder;
    }

    @Override
    public int getHolderType(int position) {
        // Every row uses the same text layout, whatever its position.
        return ITEM_TEXT;
    }
}

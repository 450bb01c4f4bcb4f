/*
 * Binds each Complaint to a row showing its target, its content and a reply heading built from the
 * target. The reply block appears only when there is answer content. The complaint time and answer
 * time are written when present and blanked otherwise, so recycled rows never show another item's
 * times.
 */
package com.talmetor.jky.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.Complaint;

import java.util.List;

public class MyComplaintAdapter extends BaseQuickAdapter<Complaint, BaseViewHolder> {
    List<Complaint> data;

    public MyComplaintAdapter(@LayoutRes int layoutResId, @Nullable List<Complaint> data) {
        super(layoutResId, data);
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, Complaint item) {
        //目标
        helper.setText(R.id.target_tv, item.getTarget());
        //内容
        helper.setText(R.id.content_tv, item.getContent());
        //　回复标题
        helper.setText(R.id.school_answer_tv, item.getTarget() + "回复：");

        // Only null hides the reply block. An empty answer string still shows the block with empty
        // text.
        if (item.getAnswerContent() != null) {
            helper.getView(R.id.school_reply_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.answerContent_tv, item.getAnswerContent());
        } else {
            helper.getView(R.id.school_reply_ll).setVisibility(View.GONE);
        }

        // Each time is written when it is non-null and cleared otherwise.
        if (item.getComplaintTime() != null) {
            //投诉时间
            helper.setText(R.id.complaintTime_tv, item.getComplaintTime());
        } else {
            helper.setText(R.id.complaintTime_tv, "");
        }

        if (item.getAnswerTime() != null) {
            //回复时间
            helper.setText(R.id.school_answer_time_tv, item.getAnswerTime());
        } else {
            helper.setText(R.id.school_answer_time_tv, "");
        }

    }


}

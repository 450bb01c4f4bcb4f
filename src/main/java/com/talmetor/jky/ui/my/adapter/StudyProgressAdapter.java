/*
 * Renders each study progress stage as a row with its name, pass date and a status icon chosen
 * from currentStatus.
 */
package com.talmetor.jky.ui.my.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.bean.StudyProgress;

import java.util.List;

public class StudyProgressAdapter extends BaseQuickAdapter<StudyProgress, BaseViewHolder> {

    public StudyProgressAdapter(int layoutResId, @Nullable List<StudyProgress> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StudyProgress item) {
        helper.setText(R.id.tv_progress_name, item.getName());
        helper.setText(R.id.tv_passDate, item.getPassDate());
        View view = helper.itemView.findViewById(R.id.view_line);
        /* 1：已完成 2：进行中 */
        ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.iv_currentStatus);
        // Status 1 shows the complete icon and 2 the in-progress icon. Zero and any other value
        // both fall to progress_uncomplete, so status 3, for example, shows as not done.
        if (1 == item.getCurrentStatus()) {

            imageView.setImageResource(R.mipmap.progress_complete);
        } else if (2 == item.getCurrentStatus()) {
            imageView.setImageResource(R.mipmap.progress_going);
        } else if (item.getCurrentStatus() == 0) {
            imageView.setImageResource(R.mipmap.progress_uncomplete);

        } else {
            imageView.setImageResource(R.mipmap.progress_uncomplete);

        }

    }
}

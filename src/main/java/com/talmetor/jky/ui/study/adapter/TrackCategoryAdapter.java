/*
 * Lists training track entries with a time label, unit name, practice count and success count. The
 * time label is hidden on rows whose flag says not to show it.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.bean.MyTraninngTrack;

import java.util.List;

public class TrackCategoryAdapter extends BaseQuickAdapter<MyTraninngTrack,BaseViewHolder> {
    public TrackCategoryAdapter(int layoutResId, @Nullable List<MyTraninngTrack> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTraninngTrack item) {
        // Drops the first four characters of the train time and adds a leading space, so "ABCDEFG"
        // becomes " EFG". A time shorter than four characters throws.
        helper.setText(R.id.tv_training_time," "+item.getTrainTime().substring(4));
        TextView textView = (TextView) helper.itemView.findViewById(R.id.tv_training_time);
        // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not the
        // time shows.
        if (item.isShowTime()){
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.trainingunit_tv,item.getTraninngTrack().getTrainingUnitName());
        helper.setText(R.id.training_cnt_tv,"练习次数：" + item.getTraninngTrack().getTraining_count() +"次");
        helper.setText(R.id.success_cnt_tv,item.getTraninngTrack().getSuccess_count() +"次");
    }
}

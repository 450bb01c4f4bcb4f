/*
 * Lists the videos of a category, showing each video's display name as the title and its content
 * text below. It only binds text and keeps no state.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.bean.VideoModelCarKindContent;

import java.util.List;

@Deprecated
public class TeachingVideoPlayAdapter extends BaseQuickAdapter<VideoModelCarKindContent, BaseViewHolder> {
    public TeachingVideoPlayAdapter(int layoutResId, @Nullable List<VideoModelCarKindContent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModelCarKindContent item) {
        helper.setText(R.id.tv_teaching_title, item.getFileCNName());
        helper.setText(R.id.tv_teaching_content,item.getContent());
    }
}

/*
 * Shows the one video entry whose name matches a requested title, picked from a full list kept
 * apart from the shown data. setShowContentByTitle filters that list and swaps the result in. The
 * constructor and setAdapterNewData both call it with an empty title, which falls back to the
 * first entry when no name matches.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.LearnDrivingVideoVO;

import java.util.ArrayList;
import java.util.List;

public class TeachingVideoPlayNewAdapter extends BaseQuickAdapter<LearnDrivingVideoVO, BaseViewHolder> {

    /**
     * The full source list; the shown data is mList, handed over through setNewData.
     */
    private List<LearnDrivingVideoVO> mData;
    private List<LearnDrivingVideoVO> mList=new ArrayList<>();

    public TeachingVideoPlayNewAdapter(@Nullable List<LearnDrivingVideoVO> data) {
        super(R.layout.item_teaching_video_play);
        mData = data;
        setShowContentByTitle("");
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnDrivingVideoVO item) {
        helper.setText(R.id.tv_teaching_title, item.getTitle());
        helper.setText(R.id.tv_teaching_content, item.getDescription());
    }

    /**
     * Keeps the last entry whose name equals titleName, since each match clears mList first; with
     * no match the first entry shows. An empty source list returns early and leaves the shown data
     * as it was. Every name must be non-null, or equals throws.
     */
    public void setShowContentByTitle(String titleName) {
        int size = mData.size();

        if (size==0){
            return ;
        }

        mList.clear();
        for (int i=0;i<size;i++){
            LearnDrivingVideoVO learnDrivingVideoVO = mData.get(i);
            if (learnDrivingVideoVO.getName().equals(titleName)){
                mList.clear();
                mList.add(learnDrivingVideoVO);
            }
        }

        if (mList.size()==0){
            mList.clear();
            mList.add(mData.get(0));
        }

        setNewData(mList);
        notifyDataSetChanged();
    }

    public void setAdapterNewData(List<LearnDrivingVideoVO> data) {
        mData = data;
        setShowContentByTitle("");
    }
}

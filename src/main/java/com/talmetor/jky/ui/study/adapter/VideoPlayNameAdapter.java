/*
 * Lists video names and colours each one from a map of position to flag that is supplied from
 * outside. The map is kept by reference, so the caller can change its entries and then refresh the
 * list. setChoiceMap must be called with an entry for each shown position before rows are bound,
 * because convert reads the map directly.
 */
package com.talmetor.jky.ui.study.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.bean.VideoModelCarKindContent;

import java.util.List;
import java.util.Map;

/**
 * 视频播放adapter
 */

@Deprecated
public class VideoPlayNameAdapter extends BaseQuickAdapter<VideoModelCarKindContent, BaseViewHolder> {
/**
 * Keys are layout positions; true selects the first of the two text colours in convert and false
 * selects the second.
 */
Map<Integer, Boolean> choiceMap;

    public Map<Integer, Boolean> getChoiceMap() {
        return choiceMap;
    }

    public void setChoiceMap(Map<Integer, Boolean> choiceMap) {
        this.choiceMap = choiceMap;
    }

    public VideoPlayNameAdapter(int layoutResId, @Nullable List<VideoModelCarKindContent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModelCarKindContent item) {
        // The layout position also counts any header rows added to the adapter, so map keys must
        // use the same numbering.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_video_name, item.getFileCNName());
        TextView textView = helper.itemView.findViewById(R.id.tv_video_name);
        if (choiceMap.get(position)){
            textView.setTextColor(Color.parseColor("#47b579"));
        }else {
            textView.setTextColor(Color.parseColor("#4a4b4b"));
        }
    }
}

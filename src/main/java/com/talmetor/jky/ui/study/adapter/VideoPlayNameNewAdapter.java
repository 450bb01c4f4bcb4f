/*
 * Lists video names taken from LearnDrivingVideoVO and colours each row from a map of position to
 * flag. setChoiceMap merges entries into the adapter's own map rather than replacing it, so keys
 * are added or overwritten but never removed. A row whose position has no entry gets no colour set
 * and keeps whatever colour its view already had.
 */
package com.talmetor.jky.ui.study.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.LearnDrivingVideoVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayNameNewAdapter extends BaseQuickAdapter<LearnDrivingVideoVO, BaseViewHolder> {
    /**
     * Created with the adapter, so it is never null. getChoiceMap returns this same instance, so
     * edits made through it take effect on the next bind.
     */
    private Map<Integer, Boolean> choiceMap = new HashMap<>();

    public VideoPlayNameNewAdapter(int layoutResId, @Nullable List<LearnDrivingVideoVO> data) {
        super(layoutResId, data);
    }

    public Map<Integer, Boolean> getChoiceMap() {
        return choiceMap;
    }

    public void setChoiceMap(Map<Integer, Boolean> choiceMap) {
        // For example, merging {2: true} into {1: true} leaves {1: true, 2: true}. Deselecting a
        // row therefore needs an explicit false entry.
        this.choiceMap.putAll(choiceMap);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnDrivingVideoVO item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_video_name, item.getName());
        TextView textView = helper.itemView.findViewById(R.id.tv_video_name);
        // Colour is changed only when the map has an entry for this layout position; otherwise the
        // text colour is left as it is.
        if (choiceMap != null && choiceMap.keySet().size() > 0 && choiceMap.get(position) != null) {
            if (choiceMap.get(position)) {
                textView.setTextColor(Color.parseColor("#47b579"));
            } else {
                textView.setTextColor(Color.parseColor("#4a4b4b"));
            }
        }

    }
}

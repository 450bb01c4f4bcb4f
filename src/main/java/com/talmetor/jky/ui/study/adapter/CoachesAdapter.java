/*
 * Binds coach rows with a checkbox whose state comes from checkedMap, keyed by row position. The
 * owner supplies and updates the map; the adapter only reads it.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.SchoolEmployeeInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可多选的教练列表：勾选状态放在按位置存的 map 里
 */
public class CoachesAdapter extends BaseQuickAdapter<SchoolEmployeeInfo, BaseViewHolder> {

    /**
     * Maps position to checked state, and missing keys count as unchecked. For example, {0=true,
     * 2=false} checks only row 0.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public CoachesAdapter(int layoutResId, @Nullable List<SchoolEmployeeInfo> data) {
        super(layoutResId, data);
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        // Keeps the caller's map itself, not a copy, so later changes there show on the next bind.
        this.checkedMap = checkedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolEmployeeInfo item) {
        CheckBox checkBox = (CheckBox) helper.itemView.findViewById(R.id.checkbox_coach);
        Boolean checked = checkedMap.get(helper.getLayoutPosition());
        // Set on every bind because rows are recycled and would otherwise keep another row's
        // check.
        checkBox.setChecked(checked != null && checked);
        helper.setText(R.id.tv_coach_name, item.getRealName());
    }
}

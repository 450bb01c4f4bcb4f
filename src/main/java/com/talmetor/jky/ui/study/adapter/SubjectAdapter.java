/*
 * Shows subjects as checkable rows, taking each row's checked state from a caller-set map keyed by
 * row position. The adapter never writes to that map, so the caller updates it and refreshes to
 * change the ticks.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.bean.CustomData;

import java.util.List;
import java.util.Map;

public class SubjectAdapter extends BaseQuickAdapter<CustomData, BaseViewHolder> {
    private Map<Integer, Boolean> checkedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public SubjectAdapter(int layoutResId, @Nullable List<CustomData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomData item) {
        CheckBox checkbox = helper.itemView.findViewById(R.id.checkbox_subject);

        int layoutPosition = helper.getLayoutPosition();

        // The map needs an entry for every bound position, because a missing key returns null and
        // unboxing it throws.
        if (checkedMap.get(layoutPosition)) {
            checkbox.setChecked(true);
        }else {
            checkbox.setChecked(false);
        }

        helper.setText(R.id.tv_subject,item.getName());
    }

}

/*
 * Lists training grounds by name and disables the name view in the row whose layout position
 * equals choicePosition. Both branches run on every bind, so a recycled view never keeps a stale
 * enabled state.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.SchoolTrainingGround;

import java.util.List;

public class FieldNameAdapter extends BaseQuickAdapter<SchoolTrainingGround, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row shows as chosen until the caller sets another position.
     * Setting it does not redraw any row by itself.
     */
    private int choicePosition;

    public int getChoicePosition() {
        return choicePosition;
    }

    public void setChoicePosition(int choicePosition) {
        this.choicePosition = choicePosition;
    }

    public FieldNameAdapter(int layoutResId, @Nullable List<SchoolTrainingGround> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SchoolTrainingGround item) {
        if (choicePosition==helper.getLayoutPosition()){
            helper.itemView.findViewById(R.id.tv_filed_name).setEnabled(false);
        }else {
            helper.itemView.findViewById(R.id.tv_filed_name).setEnabled(true);
        }
        helper.setText(R.id.tv_filed_name, item.getName());
    }
}

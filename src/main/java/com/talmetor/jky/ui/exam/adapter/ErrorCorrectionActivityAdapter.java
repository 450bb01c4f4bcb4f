/*
 * Shows each error-correction option as a checkbox row, and reports the error type of the first
 * option whose isCheck is true.
 */
package com.talmetor.jky.ui.exam.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.ErrorCorrectionBean;

import java.util.List;

public class ErrorCorrectionActivityAdapter extends BaseQuickAdapter<ErrorCorrectionBean, BaseViewHolder> {

    public ErrorCorrectionActivityAdapter(@Nullable List<ErrorCorrectionBean> data) {
        super(R.layout.item_error_correction, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ErrorCorrectionBean item) {
        CheckBox checkBox = holder.getView(R.id.checkbox_subject);
        // The checkbox reflects the bean's stored state; this method does not attach a listener
        // that writes changes back.
        checkBox.setChecked(item.isCheck());
        holder.setText(R.id.tv_content,item.getContent());
    }

    /**
     * Scans the items in list order and stops at the first checked one, so if several are checked
     * only the earliest type is returned; when none is checked the result is an empty string.
     */
    public String getAllCheckItem(){
        List<ErrorCorrectionBean> list = getData();
        int count = list.size();
        for(int i = 0 ;i < count; i++){
            ErrorCorrectionBean errorCorrectionBean = list.get(i);
            if(errorCorrectionBean.isCheck()){
                return list.get(i).getErrorType();
            }
        }
        return "";
    }
}

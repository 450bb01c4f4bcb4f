/*
 * Shows course records as checkable rows and, on request, joins the ids of checked records into
 * one comma-separated string. Checked state lives in each record, so convert only mirrors it onto
 * the checkbox.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.CourseRecord;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeActivityAdapter extends BaseQuickAdapter<CourseRecord, BaseViewHolder> {
    public QrCodeActivityAdapter(@Nullable List<CourseRecord> data) {
        super(R.layout.item_qr_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRecord item) {

        CheckBox checkBox = helper.getView(R.id.checkbox_subject);

        checkBox.setChecked(item.isCheckStatus());
        helper.setText(R.id.tv_content,item.getTrainInformation());
    }

    /**
     * Parses each checked record's QR code text as JSON and appends its "id" field, so checked ids
     * 12 and 15 give "12,15". A record whose text is not valid JSON or lacks "id" is skipped after
     * its stack trace prints. No checked records gives an empty string.
     */
    public String getAllCheckQrCodeUrl() {
        List<CourseRecord> data = getData();

        StringBuilder stringBuilder = new StringBuilder();

        int size = data.size();

        for (int i = 0; i < size; i++) {
            if (data.get(i).isCheckStatus()){
                try {
                    JSONObject jsonObject = new JSONObject(data.get(i).getQrCodeUrl());
                    String id = jsonObject.getString("id");
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                    stringBuilder.append(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        return stringBuilder.toString();
    }
}

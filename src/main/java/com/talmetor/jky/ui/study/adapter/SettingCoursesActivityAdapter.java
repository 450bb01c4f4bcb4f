/*
 * Shows courses grouped under section headers. When built with a non-zero type, each course can be
 * toggled and later read back as a comma-separated id list. The check flag lives on each course
 * object: toggling flips it there and redraws only that row, and convert draws the mark from it.
 */
package com.talmetor.jky.ui.study.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.SettingCoursesBean;

import java.util.List;

public class SettingCoursesActivityAdapter extends BaseSectionQuickAdapter<SettingCoursesBean, BaseViewHolder> {

    /**
     * 0 hides the check mark on every course row; any other value shows it.
     */
    private int type=0;

    public SettingCoursesActivityAdapter(List<SettingCoursesBean> data, int type) {
        super(R.layout.item_setting_courses, R.layout.item_setting_courses_header, data);
        this.type=type;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SettingCoursesBean item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingCoursesBean item) {

        helper.setText(R.id.tv_subject_name, item.t.getName());

        ImageView iv_check = helper.getView(R.id.iv_check);
        if (type == 0) {
            iv_check.setVisibility(View.GONE);
        } else {
            iv_check.setVisibility(View.VISIBLE);

            // Both images load on every bind and one is chosen, so a recycled view's background
            // always matches the course's current flag.
            Drawable checkedBg = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.checkbox_login_check, null);
            Drawable uncheckedBg = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.checkbox_login_uncheck, null);

            if (item.t.isCheck()) {
                iv_check.setBackground(checkedBg);
            } else {
                iv_check.setBackground(uncheckedBg);
            }
        }
    }

    /**
     * Header positions are ignored. For a course row the flag flips, so two calls on the same
     * position restore it. The position must lie inside the data list, or get throws.
     */
    public void setItemCheck(int position) {
        List<SettingCoursesBean> data = getData();
        boolean header = data.get(position).isHeader;
        if (!header) {
            data.get(position).t.setCheck(!data.get(position).t.isCheck());
            notifyItemChanged(position);
        }
    }

    /**
     * Walks rows in list order, skips headers, and joins the ids of checked courses. Courses 3 and
     * 7 checked give "3,7"; none checked gives an empty string.
     */
    public String getCheckItemStringList() {
        List<SettingCoursesBean> data = getData();

        StringBuilder stringBuilder = new StringBuilder();

        int size = data.size();

        for (int i = 0; i < size; i++) {
            SettingCoursesBean settingCoursesBean = data.get(i);

            if (!settingCoursesBean.isHeader){
                if (settingCoursesBean.t.isCheck()){
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(settingCoursesBean.t.getId());
                }
            }
        }

        return stringBuilder.toString();
    }
}

/*
 * Shows schedule slots as selectable cards with coach, date and time. Each slot carries its own
 * check flag: convert draws the card tint and icon from it, setCheck leaves only one position
 * checked, and the count and list methods read the flags back.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.TimeSlotsExcelBean;
import com.talmetor.jky.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class SubscribeCourseAdapter extends BaseQuickAdapter<TimeSlotsExcelBean, BaseViewHolder> {

    public SubscribeCourseAdapter(@Nullable List<TimeSlotsExcelBean> data) {
        super(R.layout.item_course_excel_dialog_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSlotsExcelBean item) {

        LinearLayout linearLayout = helper.getView(R.id.ll_root);

        ImageView iv_check = helper.getView(R.id.iv_check);

        // Checked cards get a tinted background and the check icon, others a plain one. Both parts
        // are set on every bind, so recycled views match their slot.
        int colorID = item.isCheck() ? R.color.color_2047b579 : R.color.color_f9f9f9;
        linearLayout.setBackground(ResourceUtils.getDiyGradientDrawable(colorID, 20, 0, 0));
        iv_check.setImageResource(item.isCheck()?
                R.mipmap.checkbox_login_check:R.mipmap.check_box_login_unright);

        helper.setText(R.id.tv_coach_name, item.getCoachName());

        helper.setText(R.id.tv_date, item.getShowData());

        helper.setText(R.id.tv_time_slot, item.getTrainInformation());
    }

    /**
     * Single choice: the slot at position is checked and all others are cleared. The whole list
     * then redraws, because up to two rows change. A position outside the list clears every slot.
     */
    public void setCheck(int position) {
        List<TimeSlotsExcelBean> data = getData();
        int size = data.size();

        for (int i = 0; i < size; i++) {
            if (i == position) {
                data.get(i).setCheck(true);
            } else {
                data.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Counts slots whose flag is set. Right after setCheck with a valid position this is 1, unless
     * flags were changed elsewhere.
     */
    public int getCheckSize(){
        List<TimeSlotsExcelBean> data = getData();

        int size = data.size();

        int number = 0;
        for (int i = 0; i < size; i++) {
            if (data.get(i).isCheck()){
                number++;
            }
        }

        return number;
    }

    /**
     * Returns a new list of the checked slots in list order. It holds the same objects as the
     * adapter data, so edits to them show in the adapter.
     */
    public List<TimeSlotsExcelBean> getCheckItem(){
        List<TimeSlotsExcelBean> data = getData();
        int size = data.size();
        List<TimeSlotsExcelBean>list=new ArrayList<>();

        for (int i = 0; i < size; i++) {
                TimeSlotsExcelBean timeSlotsExcelBean = data.get(i);
                if (timeSlotsExcelBean.isCheck()){
                    list.add(timeSlotsExcelBean);
                }
        }
        return list;
    }

}

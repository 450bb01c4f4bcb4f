/*
 * Fills each row of a special-practice list with the practice name, its question count and its
 * position number. A table of eighteen background drawables and a row index that wraps around that
 * table are kept alongside the rows.
 */
package com.talmetor.jky.ui.exam.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.bean.SpecialPractice;

import java.util.List;

public class SpecialFragmentAdapter extends BaseQuickAdapter<SpecialPractice, BaseViewHolder> {

    /**
     * Holds eighteen entries, so layout position 18 maps to index 0 again.
     */
    int[] resource = new int[]{R.drawable.bg_3_special1, R.drawable.bg_3_special2, R.drawable.bg_3_special3,
            R.drawable.bg_3_special4,R.drawable.bg_3_special5,R.drawable.bg_3_special6,
            R.drawable.bg_3_special7,R.drawable.bg_3_special8,R.drawable.bg_3_special9,
            R.drawable.bg_3_special10,R.drawable.bg_3_special11,R.drawable.bg_3_special12,
            R.drawable.bg_3_special13,R.drawable.bg_3_special14,R.drawable.bg_3_special15,
            R.drawable.bg_3_special16,R.drawable.bg_3_special17,R.drawable.bg_3_special18,
    };

    Context context;

    public SpecialFragmentAdapter(int layoutResId, @Nullable List<SpecialPractice> data) {
        super(layoutResId, data);

    }
    /**
     * Only this constructor stores a Context; with the other one, context stays null.
     */
    public SpecialFragmentAdapter(Context aContext, int layoutResId, @Nullable List<SpecialPractice> data){
        super(layoutResId, data);
        context=aContext;
    }
    @Override
    protected void convert(BaseViewHolder holder, SpecialPractice aItem) {

        holder.setText(R.id.tv_practiceName, aItem.getPracticeName());
        holder.setText(R.id.tv_totalQuestionNum, aItem.getTotalQuestionNum() + "");
        // Shows the adapter position plus one, so the first adapter position reads "1".
        holder.setText(R.id.tv_num, (holder.getAdapterPosition() + 1) + "");

        aItem.getCompletion();
        // For example, layout position 20 gives 20 % 18 = 2.
        int index = holder.getLayoutPosition() % resource.length;

    }

}

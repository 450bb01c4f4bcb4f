/*
 * Lists shuttle-bus lines and marks the row at choicePosition by disabling its name view, while
 * every other row stays enabled.
 */
package com.talmetor.jky.ui.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusLine;

import java.util.List;

public class CheckMarkAdapter extends BaseQuickAdapter<SchoolShuttleBusLine, BaseViewHolder>
{
    /**
     * Defaults to 0, so the first row is marked until a caller sets another. The setter does not
     * refresh the list, so callers must notify the adapter afterwards.
     */
    private int choicePosition;
    
    public int getChoicePosition()
    {
        return choicePosition;
    }
    
    public void setChoicePosition(int choicePosition)
    {
        this.choicePosition = choicePosition;
    }
    
    public CheckMarkAdapter(int layoutResId, @Nullable List<SchoolShuttleBusLine> data)
    {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, SchoolShuttleBusLine item)
    {
        // Both branches set the state explicitly because a recycled row may still carry the
        // disabled state from a previous position.
        if (choicePosition== helper.getLayoutPosition()){
            helper.itemView.findViewById(R.id.tv_check_name).setEnabled(false);
        }else {
            helper.itemView.findViewById(R.id.tv_check_name).setEnabled(true);
        }
        
        helper.setText(R.id.tv_check_name, item.getName());
    }
}

/*
 * Backs a grid of name cells for a classic AdapterView, reusing inflated cells through a holder
 * stored in each cell's tag. Each cell shows part of the bean's name and one of three background
 * colors: orange when selected, blue when shown, grey otherwise. Selection takes priority over the
 * shown flag, so a bean that is both selected and shown is drawn orange.
 */
package com.talmetor.jky.ui.study.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.beans.AboutCoachGridBean;

import java.util.ArrayList;

public class AboutCoachGridAdapter extends BaseAdapter {

    private ArrayList<AboutCoachGridBean> aboutCoachGridBeans = new ArrayList<>();
    private Context mContext;
    /**
     * Holds only the holder of the cell most recently bound, and is reassigned on every getView
     * call.
     */
    private MyViewHolder myViewHolder;

    public AboutCoachGridAdapter(ArrayList<AboutCoachGridBean> aboutCoachGridBeans, Context context) {
        this.aboutCoachGridBeans = aboutCoachGridBeans;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return null != aboutCoachGridBeans ? aboutCoachGridBeans.size() : 0;
    }

    @Override
    public AboutCoachGridBean getItem(int position) {
        return aboutCoachGridBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            myViewHolder = new MyViewHolder();
            convertView = View.inflate(mContext, R.layout.item_about_coach_grid, null);
            myViewHolder.myTextView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // Drops the first eight characters of the name. A name of exactly eight characters shows
        // as empty, and a shorter one makes substring throw.
        myViewHolder.myTextView.setText(aboutCoachGridBeans.get(position).getName().substring(8));


        if (aboutCoachGridBeans.get(position).isSelect()) {
            // Color resources are fetched as drawables so they can be passed to setBackground.
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.color.orange, null);
            myViewHolder.myTextView.setBackground(drawable);
        } else if (aboutCoachGridBeans.get(position).isShow()) {

            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.color.color_61B1FC, null);
            myViewHolder.myTextView.setBackground(drawable);
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.color.color_BBBBBB, null);
            myViewHolder.myTextView.setBackground(drawable);
        }
        return convertView;
    }

    public ArrayList<AboutCoachGridBean> getData() {
        // Returns a new empty list when the backing list is null, so adding to that result does
        // not change the grid.
        return null != aboutCoachGridBeans ? aboutCoachGridBeans : new ArrayList<>();
    }

    private static class MyViewHolder {
        private TextView myTextView;
    }

}

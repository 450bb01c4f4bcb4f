/*
 * Binds a list of categories, each with a title and a drawable, into rows for an AdapterView.
 * getView inflates a row only when no recycled view is given and then stores a ViewHolder in the
 * row's tag, so later calls with that view rebind just the text and image.
 */
package com.talmetor.jky.ui.exam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.WenMangFenlei;

import java.util.ArrayList;
import java.util.List;

public class WenMangFenlieAdapter extends BaseAdapter {

    /**
     * The initial empty list is always replaced by the constructor argument, which must be
     * non-null since getCount calls size on it.
     */
    List<WenMangFenlei> wenMangFenleis=new ArrayList<>();
    Context context;
    LayoutInflater mInflater;

    /**
     * This constructor leaves context and mInflater null; getView does not use them, so rows still
     * build.
     */
    public WenMangFenlieAdapter(List<WenMangFenlei> wenMangFenleis){
        this.wenMangFenleis=wenMangFenleis;
    }

    public WenMangFenlieAdapter(List<WenMangFenlei> wenMangFenleis,Context context){
        this.wenMangFenleis=wenMangFenleis;
        this.context=context;
        mInflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return wenMangFenleis.size();
    }

    @Override
    public Object getItem(int i) {
        return wenMangFenleis.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position as the id, so ids follow order rather than identity.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder mViewHolder;
        if (view == null) {
            // Inflates with the parent's context rather than the stored one, so either constructor
            // works here.
            view = View.inflate(viewGroup.getContext(), R.layout.wenmang_fenlie_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.title = (TextView) view.findViewById(R.id.tv_fenlei_title);
            mViewHolder.fenleiImg = (ImageView) view.findViewById(R.id.iv_fenlei);
            view.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) view.getTag();

        }
        mViewHolder.title.setText(wenMangFenleis.get(i).getTitle());
        // The drawable is set as given, and the same instance is used by every row that shows this
        // item.
        Drawable drawable = wenMangFenleis.get(i).getDrawable();
        mViewHolder.fenleiImg.setImageDrawable(drawable);
        return view;

    }

    class ViewHolder{
        TextView title;
        ImageView fenleiImg;
    }
}

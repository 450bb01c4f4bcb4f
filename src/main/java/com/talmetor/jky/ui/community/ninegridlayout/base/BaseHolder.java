/*
 * A RecyclerView holder that binds one item of type T and can hold a reference to its adapter. The
 * constructor calls initView before any subclass constructor body or field initializer runs, so
 * subclasses must find their views there without relying on their own fields.
 */
package com.talmetor.jky.ui.community.ninegridlayout.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    private BaseAdapter<T> adapter;

    public BaseHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    public abstract void initView(View view);

    public abstract void bindViewHolder(T itemBean, int position);
    public abstract void bindViewHolderPayLoads(T itemBean, int position, List<Object> payloads);


    /**
     * A null payload list means a full bind. Any non-null list, even an empty one, goes to the
     * partial payload bind.
     */
    void bindViewHolder(T itemBean, int position, List<Object> payloads){
        if (payloads==null){
            bindViewHolder(itemBean, position);
        }else {
            bindViewHolderPayLoads(itemBean, position, payloads);
        }
    }

    public BaseAdapter<T> getAdapter() {
        return adapter;
    }
    public void setAdapter(BaseAdapter<T> adapter) {
        this.adapter = adapter;
    }

}

/*
 * Generic RecyclerView adapter that keeps its items in a list and leaves holder creation and view
 * types to subclasses. Each new holder gets a back reference to this adapter. Binding passes the
 * item, its position and any payloads to the holder's bindViewHolder.
 */
package com.talmetor.jky.ui.community.ninegridlayout.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：数据就是构造时传入的那个 List（addData / setNewData 都在它上面修改），
 * 子类提供 ViewHolder 和 item 类型
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    protected Context mContext;
    private final List<T> mDatas;

    public BaseAdapter(Context context, List<T> datas) {
        this.mContext = context;
        // The caller's list is kept, not copied, so outside changes to it show through getData and
        // the item count; null becomes a new empty list.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract BaseHolder createBaseHolder(ViewGroup parent, int viewType);

    public abstract int getHolderType(int position);

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = createBaseHolder(parent, viewType);
        holder.setAdapter(this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.bindViewHolder(getCommunityItem(position), position, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseHolder holder, int position, List<Object> payloads) {
        // No payloads means a full bind, which reaches the holder with null payloads; otherwise
        // the holder receives the payloads for a partial update.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.bindViewHolder(getCommunityItem(position), position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getHolderType(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getCommunityItem(int position) {
        return mDatas.get(position);
    }

    public List<T> getData() {
        return mDatas;
    }

    /**
     * 追加到末尾
     */
    public void addData(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // The insert position is the old size: with 3 items and 2 added, rows 3 and 4 are
        // announced.
        int start = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    /**
     * 替换全部数据
     */
    public void setNewData(List<T> datas) {
        if (datas != mDatas) {
            // Copy before clear: if datas shares storage with mDatas, such as a subList of it,
            // clearing first would empty it too. Passing mDatas itself skips the clear and only
            // refreshes.
            List<T> copy = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
            mDatas.clear();
            mDatas.addAll(copy);
        }
        notifyDataSetChanged();
    }
}

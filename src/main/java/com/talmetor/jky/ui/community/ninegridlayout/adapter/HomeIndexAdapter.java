/*
 * Turns a list of community post beans into RecyclerView rows, each a MomentHolder inflated from
 * item_wechat_moment. getHolderType always returns ITEM_TEXT, so createBaseHolder always takes its
 * single case. The picture listener comes in through the constructor and the item click listener
 * through a setter, and both are passed to each holder when it is created.
 */
package com.talmetor.jky.ui.community.ninegridlayout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talmetor.jky.R;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.ui.community.ninegridlayout.base.BaseAdapter;
import com.talmetor.jky.ui.community.ninegridlayout.base.BaseHolder;
import com.talmetor.jky.ui.community.ninegridlayout.holder.MomentHolder;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemClickListenerHomeAdapter;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemPictureClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeIndexAdapter extends BaseAdapter<CommunityTabBean.CommunityPostsPageBean.ListBean> {
    private final int ITEM_TEXT = 0;
    private final int ITEM_HEADER = 1;
    private OnItemPictureClickListener listener;
    private List<CommunityTabBean.CommunityPostsPageBean.ListBean> list = new ArrayList<>();
    private Context context;
    private OnItemClickListenerHomeAdapter mOnItemClickListenerHomeAdapter;

    /**
     * Call this before rows are created. Each holder receives the listener when it is created, so
     * holders built earlier keep the previous or null listener.
     */
    public void setmOnItemClickListenerHomeAdapter(OnItemClickListenerHomeAdapter mOnItemClickListenerHomeAdapter) {
        this.mOnItemClickListenerHomeAdapter = mOnItemClickListenerHomeAdapter;
    }

    public HomeIndexAdapter(Context context, List<CommunityTabBean.CommunityPostsPageBean.ListBean> datas, OnItemPictureClickListener listener) {

        super(context, datas);
        // The adapter keeps the caller's list by reference, so getData shows later changes the
        // caller makes to it.
        this.list = datas;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseHolder createBaseHolder(ViewGroup viewGroup, int viewType) {
        // Any viewType other than ITEM_TEXT leaves the holder null.
        BaseHolder baseHolder = null;
        switch (viewType) {
            case ITEM_TEXT:
                baseHolder = new MomentHolder(context, LayoutInflater.from(context).inflate(R.layout.item_wechat_moment, viewGroup, false), listener);
                ((MomentHolder) baseHolder).setMomentHolderOnItemClickListener(mOnItemClickListenerHomeAdapter);
                break;
        }
        return baseHolder;
    }

    public List<CommunityTabBean.CommunityPostsPageBean.ListBean> getData() {
        // A null list returns a new empty list on every call, so items added to that list are not
        // kept by the adapter.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    @Override
    public int getHolderType(int position) {
        return ITEM_TEXT;
    }

}

/*
 * Supplies tag data and tag views to TagFlowLayout, along with the positions to select when the
 * layout rebuilds. Changing the selected positions notifies the attached layout, which rebuilds
 * all tag views.
 */
package com.talmetor.jky.commonwidget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的适配器：提供每个标签的 View，以及设置给 TagFlowLayout 时预先选中的位置
 */
public abstract class TagAdapter<T> {

    /**
     * Implemented by TagFlowLayout; package-private so only the flowlayout package can attach.
     */
    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /**
     * Positions to show as checked on the next rebuild. It is not updated when the user taps tags.
     */
    private final HashSet<Integer> mCheckedPosList = new HashSet<>();

    /**
     * A null list becomes an empty one, so getCount always works.
     */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * The array is copied into a new ArrayList.
     */
    public TagAdapter(T[] datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(datas));
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Duplicate positions collapse into one entry in the set. A null array clears the selection.
     */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        if (poses != null) {
            for (int pos : poses) {
                set.add(pos);
            }
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        // The attached layout rebuilds here, so calling this before setAdapter only stores the
        // positions.
        notifyDataChanged();
    }

    /**
     * Returns the live set, not a copy, so callers must not change it.
     */
    HashSet<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    /**
     * Throws for positions outside 0 to getCount() - 1, as List.get does.
     */
    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    private void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Called once per position on each rebuild; the returned view is wrapped in a TagView, and its
     * layout params become the wrapper's.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}

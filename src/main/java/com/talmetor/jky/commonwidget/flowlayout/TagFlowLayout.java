/*
 * FlowLayout that builds one checkable TagView per adapter item and toggles it on tap. setAdapter
 * and every adapter change run changeAdapter, which drops all children, rebuilds them, and
 * restores the adapter's pre-checked positions into mSelectedView. mSelectedView then follows each
 * tap, so it holds the current selection until the next rebuild.
 */
package com.talmetor.jky.commonwidget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局：标签来自 TagAdapter，点击标签切换它的选中状态并回调 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /**
     * Raw type, so the generic item type is not checked in changeAdapter.
     */
    private TagAdapter mTagAdapter;
    /**
     * Positions currently checked; reset on each rebuild.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * The adapter must not be null, because its listener is attached right away. Any earlier
     * selection is thrown away.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    /**
     * 当前选中的位置（副本）
     */
    public Set<Integer> getSelectedList() {
        // A copy, so callers cannot change the layout's set.
        return new HashSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        // Taps made before the change are dropped; only the adapter's pre-checked positions come
        // back.
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Every tag view is recreated, so views returned earlier by getView are no longer shown.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        HashSet<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The tag view mirrors the container's pressed, checked and selected state, so its
            // selectors respond to the container.
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams childLp = tagView.getLayoutParams();
            MarginLayoutParams containerLp;
            // The tag's own params, with margins, move to the container, because FlowLayout reads
            // the margins of its direct children.
            if (childLp instanceof MarginLayoutParams) {
                containerLp = new MarginLayoutParams((MarginLayoutParams) childLp);
            } else if (childLp != null) {
                containerLp = new MarginLayoutParams(childLp);
            } else {
                containerLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            tagViewContainer.setLayoutParams(containerLp);
            // A tag with a fixed or match size fills its container, which now carries that size; a
            // wrap-content tag keeps wrapping.
            tagViewContainer.addView(tagView, new LayoutParams(
                    containerLp.width == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    containerLp.height == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
            addView(tagViewContainer);

            // Rebuilding the selection from the adapter keeps mSelectedView and the checked state
            // of the views in step.
            if (preChecked.contains(i)) {
                tagViewContainer.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is toggled before the listener runs, so the callback sees the
                    // updated state.
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * Checked state and the position set change together; positions are boxed into Integer, so
     * remove works by value, not by index.
     */
    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            child.setChecked(false);
            mSelectedView.remove(position);
        } else {
            child.setChecked(true);
            mSelectedView.add(position);
        }
    }
}

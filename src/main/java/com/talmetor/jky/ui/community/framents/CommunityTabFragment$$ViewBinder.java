/*
 * Fills the fragment's four view fields from the inflated layout by resource id, and clears them
 * again. bind must run before the fragment touches those fields, and after unbind they are null.
 */
package com.talmetor.jky.ui.community.framents;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CommunityTabFragment$$ViewBinder<T extends CommunityTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing from the
        // layout, and castView converts the view to the field's declared type.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mTopRecyclerView = finder.castView((finder.findRequiredView(source, R.id.top_recyclerView, "field 'mTopRecyclerView'")), R.id.top_recyclerView, "field 'mTopRecyclerView'");
        target.gifimageviewTabfragment = finder.castView(finder.findRequiredView(source, R.id.gifImageView_tabfragment, "field 'gifimageviewTabfragment'"), R.id.gifImageView_tabfragment, "field 'gifimageviewTabfragment'");
        target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smart_refresh_layout_my, "field 'mSmartRefreshLayout'"), R.id.smart_refresh_layout_my, "field 'mSmartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.mRecyclerView = null;
        target.mTopRecyclerView = null;
        target.gifimageviewTabfragment = null;
        target.mSmartRefreshLayout=null;
    }
}

/*
 * Inflates the comment row layout for each post-list bean but binds nothing, so every row stays
 * exactly as inflated.
 */
package com.talmetor.jky.ui.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.community.CommunityTabBean;

/**
 * 空实现的adapter，不绑定任何数据
 */
public class NullAdapter extends BaseQuickAdapter<CommunityTabBean.CommunityPostsPageBean.ListBean,BaseViewHolder> { public NullAdapter() {
    super(R.layout.item_community_details_comment_adapter);
}

    @Override
    protected void convert(BaseViewHolder helper, CommunityTabBean.CommunityPostsPageBean.ListBean item) {

    }
}

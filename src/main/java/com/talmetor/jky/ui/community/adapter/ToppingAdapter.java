/*
 * Lists CommunityDetailsBean items in topping rows, binding only each item's content text into
 * tv_content and nothing else.
 */
package com.talmetor.jky.ui.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.community.CommunityDetailsBean;

public class ToppingAdapter extends BaseQuickAdapter<CommunityDetailsBean, BaseViewHolder> {

    public ToppingAdapter() {
        super(R.layout.item_community_topping_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDetailsBean item) {
        helper.setText(R.id.tv_content,item.getContent());
    }
}

package com.talmetor.jky.ui.community.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;

/**
 * 个人中心
 */
public interface CommunityAboutMeActivityContract extends BaseContract {
    /**
     * 查询 我的发布 我的回复
     * @param communityTabLoadMoreBean
     */
    void returnQueryCommunityPostsBean(CommunityTabLoadMoreBean communityTabLoadMoreBean);
}

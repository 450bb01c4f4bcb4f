/*
 * Declares the two results a search screen accepts: a CommunityTabLoadMoreBean of posts and a like
 * outcome.
 */
package com.talmetor.jky.ui.community.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;

/**
 * 搜索
 */
public interface CommunitySearchActivityContract extends BaseContract {
    /**
     * 查询社区帖子
     */
    void returnQueryCommunityPostsBean(CommunityTabLoadMoreBean sf);
    /**
     * Takes a NullBean, so the call itself is the signal.
     */
    void returnLikeCommunityPosts(NullBean nullBean);
}

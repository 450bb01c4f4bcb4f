/*
 * Declares the post-query result and like outcome the my-release screen accepts, with the same two
 * signatures as the reply and search contracts.
 */
package com.talmetor.jky.ui.community.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;

/**
 * 我的发布
 */
public interface MyReleaseFragmentContract extends BaseContract {
    /**
     * 查询 我的发布 我的回复
     * @param communityTabLoadMoreBean
     */
    void returnQueryCommunityPostsBean(CommunityTabLoadMoreBean communityTabLoadMoreBean);

    /**
     * Receives a NullBean, not the updated post.
     */
    void returnLikeCommunityPosts(NullBean nullBean);
}

/*
 * Matches MyReleaseFragmentContract method for method, so one class could implement both.
 */
package com.talmetor.jky.ui.community.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;

public interface MyReplyFragmentContract extends BaseContract {

    /**
     * 查询 我的发布 我的回复
     * @param communityTabLoadMoreBean
     */
    void returnQueryCommunityPostsBean(CommunityTabLoadMoreBean communityTabLoadMoreBean);

    /**
     * As in the other contracts, the like result is a NullBean with no post data.
     */
    void returnLikeCommunityPosts(NullBean nullBean);
}

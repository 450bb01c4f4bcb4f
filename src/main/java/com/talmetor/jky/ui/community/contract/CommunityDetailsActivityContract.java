/*
 * Lists what a details screen accepts: one CommunityDetailsBean plus four calls that each pass
 * only a NullBean.
 */
package com.talmetor.jky.ui.community.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityDetailsBean;

public interface CommunityDetailsActivityContract extends BaseContract {
    void returnAddCommunityPosts(NullBean nullBean);
    void returnDelCommunityPosts(NullBean nullBean);
    void returnLikeCommunityPosts(NullBean nullBean);
    void returnSaveCommunityComplaint(NullBean nullBean);
    /**
     * The only method here that hands over real data.
     */
    void returnCommunityDetailsBean(CommunityDetailsBean communityDetailsBean);
}

/*
 * Gathers, on top of BaseContract, every result the tab screen can accept: a
 * CommunityTabLoadMoreBean for the post query, lists of AdvertisementBean and CommunityTabBean, a
 * list and a single CommunityDetailsBean, and a NullBean like outcome. Each method returns void,
 * so data flows only into the implementer.
 */
package com.talmetor.jky.ui.community.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.AdvertisementBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityDetailsBean;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;

import java.util.List;

/**
 * 社区首页TAB接口
 */
public interface CommunityTabFragmentContract extends BaseContract {
    /*
     * 查询社区帖子
     * @param communityTabLoadMoreBeans
     */
    void  returnQueryCommunityPostsBean(CommunityTabLoadMoreBean communityTabLoadMoreBeans);
    /*
     * 点赞
     */
    void  returnLikeCommunityPosts(NullBean communityMoudlesBean);
    /*
     * 轮播图
     * @param advertisementBeans
     */
    void  returnQueryAdvertisement(List<AdvertisementBean> advertisementBeans);
    /*
     * 查询展示的社区帖子
     * @param communityTabBean
     */
    void  returnQueryCommunityPostsShowBean( List<CommunityTabBean> communityTabBean);

    /**
     * Takes a list of CommunityDetailsBean, while returnCommunityDetailsBean below takes one; the
     * interface puts no limit on the list's size.
     */
    void returnTopThreeCommunityPosts(List<CommunityDetailsBean> communityDetailsBeans);
    /**
     * 查询社区帖子详情
     */
    void returnCommunityDetailsBean(CommunityDetailsBean communityDetailsBean);
}

package com.talmetor.jky.ui.community.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.AdvertisementBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.beans.community.CommunityTabBean;

import java.util.List;

/**
 * 社区主界面接口
 */
public interface CommunityFragmentContract extends BaseContract {
    /*
     * 社区模块查询
     * @param communityMoudlesBeans
     */
    void  returnCommunityMoudlesBean(List<CommunityMoudlesBean> communityMoudlesBeans);
    /*
     * 广告查询
     * @param advertisementBeans
     */
    void  returnQueryAdvertisement(List<AdvertisementBean> advertisementBeans);
    /*
     * 查询展示的社区帖子
     * @param communityTabBean
     **/
    void  returnQueryCommunityPostsShowBean( List<CommunityTabBean> communityTabBean);
}

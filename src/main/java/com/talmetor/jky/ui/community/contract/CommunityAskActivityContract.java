/*
 * Declares, on top of BaseContract, the methods an implementing screen supplies to receive the
 * module list, the NullBean result of returnaddCommunity, and an uploaded image's two URL strings.
 */
package com.talmetor.jky.ui.community.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;

import java.util.List;

/**
 * 提问
 */
public interface CommunityAskActivityContract extends BaseContract {
    /*
     * 社区模块查询
     * @param communityMoudlesBeans
     */
    void  returnCommunityMoudlesBean(List<CommunityMoudlesBean> communityMoudlesBeans);

    /**
     * Takes a NullBean rather than a data bean, so the call itself is the result.
     */
    void returnaddCommunity(NullBean nullBean);
    /**
     * 上传图片
     *@param url
     * @param urllogo
     */
    void  returnUpLoadImageStatus(String url,String urllogo);
}

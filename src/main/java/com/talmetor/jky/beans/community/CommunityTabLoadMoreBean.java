/*
 * One further page of posts, typed as the same ListBean the first page uses, so the items can be
 * merged into one list.
 */
package com.talmetor.jky.beans.community;

import java.util.List;

/**
 * 一页社区动态
 */
public class CommunityTabLoadMoreBean {
    private List<CommunityTabBean.CommunityPostsPageBean.ListBean> list;

    public List<CommunityTabBean.CommunityPostsPageBean.ListBean> getList() {
        return list;
    }
}

package com.talmetor.jky.interfaces;

/**
 **常量          
 */
public interface Constant {

    //课程API页面标识

    //首页
    String HOME_PAGE = "homepage";
    //他人主页
    String HOME_PAGE_MY = "homepage_my";
    //学习页面
    String STUDY_PAGE = "studypage";
    //他人学习页面
    String STUDY_PAGE_MY = "studypage_my";
    //社区首页
    String COMMUNITY_PAGE = "community";
    //他人社区页面
    String COMMUNITY_PAGE_MY = "community_my";

}

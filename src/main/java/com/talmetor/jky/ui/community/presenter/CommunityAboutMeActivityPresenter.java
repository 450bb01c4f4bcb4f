package com.talmetor.jky.ui.community.presenter;

import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.ui.community.contract.CommunityAboutMeActivityContract;

/**
 * <p>
 * 与我相关页面
 */
public class CommunityAboutMeActivityPresenter extends BasePresenter<CommunityAboutMeActivityContract> {


}

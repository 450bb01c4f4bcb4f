/*
 * Declares one callback that hands the welcome screen a list of advertisement beans.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.AdvertisementBean;

import java.util.List;

/**
 * WelcomeActivity  接口
 */
public interface WelcomeActivityContract extends BaseContract {
    void returnQueryAdvertisement(List<AdvertisementBean> bean);
}

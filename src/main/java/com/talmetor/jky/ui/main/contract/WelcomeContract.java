package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;

/**
 * Welcome 接口
 */
public interface WelcomeContract extends BaseContract {
}

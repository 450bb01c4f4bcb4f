package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;

/**
 * 拟定上课计划
 */
public interface AboutClassResultContract extends BaseContract {
}

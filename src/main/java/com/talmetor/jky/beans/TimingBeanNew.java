package com.talmetor.jky.beans;

/**
 * 理论学时：保存学时的结果
 */
public class TimingBeanNew {
}

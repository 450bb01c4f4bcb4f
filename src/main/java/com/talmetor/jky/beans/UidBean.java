package com.talmetor.jky.beans;

/**
 * 游客注册的结果
 */
public class UidBean {
}

package com.talmetor.jky.beans;

/**
 * 教练分组
 */
public class CoachGroupListBean {
}

package com.talmetor.jky.beans;

/**
 * 选择驾校时搜索到的驾校（与 School 同一数据）
 */
public class SchoolBeans extends School {
}

package com.talmetor.jky.bean;

import com.talmetor.jky.beans.School;

/**
 * 缓存的驾校列表项（与 beans.School 同一数据）
 */
public class DriverSchool extends School {
}

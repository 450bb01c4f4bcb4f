package com.talmetor.jky.beans;

/**
 * 驾校的约课起止日期（与 StartEndDate 同一数据）
 */
public class StartEndTime extends StartEndDate {
}

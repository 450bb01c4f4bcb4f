package com.talmetor.jky.beans;

/**
 * 批量提交刷题成绩的结果项
 */
public class RecordBatchResult {
}

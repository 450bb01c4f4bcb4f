/*
 * A single-field result: compare returnValue with the string "1", not with a number.
 */
package com.talmetor.jky.beans;

/**
 * 理论学时：驾校是否计时的查询结果（returnValue 为 "1" 时计时）
 */
public class TimingBeanIsTimeOk {
    private String returnValue;

    public String getReturnValue() {
        return returnValue;
    }
}

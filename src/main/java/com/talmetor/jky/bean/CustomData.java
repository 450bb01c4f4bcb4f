/*
 * Pairs a code with a display name, both plain strings with getters and setters, so any list of
 * options can reuse it.
 */
package com.talmetor.jky.bean;

/**
 * 通用的编码-名称对（列表选项、期望时间/星期/教练等）
 */
public class CustomData {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

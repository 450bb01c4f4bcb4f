/*
 * Carries a status string and an int type. The one-argument constructor leaves the type at 0, and
 * neither value can change after construction.
 */
package com.talmetor.jky.bean;

/**
 * 登录状态变化的事件（切换主页 tab 等）
 */
public class EventBusLoginBean {
    private int type;
    private String statue;

    public EventBusLoginBean(String statue) {
        this.statue = statue;
    }

    public EventBusLoginBean(int type, String statue) {
        this.type = type;
        this.statue = statue;
    }

    public int getType() {
        return type;
    }

    public String getStatue() {
        return statue;
    }
}

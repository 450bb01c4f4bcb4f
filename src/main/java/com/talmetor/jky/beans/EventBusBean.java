/*
 * Carries one event-bus message, either a status string or an int type code, optionally with a
 * position and a module name. Which of these is set depends on the constructor used.
 */
package com.talmetor.jky.beans;

/**
 * EventBus 事件：状态字符串（CustomeString 中的键）或类型码，可带位置和模块名
 */
public class EventBusBean {
    private String status;
    /**
     * Stays 0 unless the int constructor or setType sets it, so a type of 0 looks the same as no
     * type.
     */
    private int type;
    private String postion;
    private String moudleName;

    public EventBusBean() {
    }

    public EventBusBean(String status) {
        this.status = status;
    }

    public EventBusBean(int type) {
        this.type = type;
    }

    /**
     * The only way to set postion; there is no setter for it, and moudleName can only be set
     * through setMoudleName.
     */
    public EventBusBean(String status, String postion) {
        this.status = status;
        this.postion = postion;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPostion() {
        return postion;
    }

    public String getMoudleName() {
        return moudleName;
    }

    public void setMoudleName(String moudleName) {
        this.moudleName = moudleName;
    }
}

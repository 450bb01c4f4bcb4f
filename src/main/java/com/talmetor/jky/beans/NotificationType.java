/*
 * Read-only holder for one message category: its code, display name, and unread and total counts,
 * both ints that default to 0.
 */
package com.talmetor.jky.beans;

/**
 * 消息类型及其未读 / 总条数
 */
public class NotificationType {
    private String typeCode;
    private String typeName;
    private int unreadNum;
    private int totalNum;

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public int getTotalNum() {
        return totalNum;
    }
}

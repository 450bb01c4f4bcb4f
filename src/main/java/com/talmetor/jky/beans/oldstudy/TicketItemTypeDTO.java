/*
 * Key and value pair describing one kind of rating item; both fields are plain mutable strings
 * with no checks or defaults.
 */
package com.talmetor.jky.beans.oldstudy;

/**
 * 评价项类型
 */
public class TicketItemTypeDTO {

    private String typeKey;
    private String typeValue;

    public String getTypeKey() {
        return typeKey;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}

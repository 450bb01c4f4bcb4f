/*
 * Holds a request id, a total user count and an untyped list of online user entries. Reads never
 * yield null: the id comes back as "" and the entries as an empty list.
 */
package com.talmetor.jky.beans.live;

import java.util.ArrayList;
import java.util.List;

public class LiveNumBean {

    private String requestId;
    private int totalUserNumber;
    private List<?> onlineUserInfo;

    public String getRequestId() {
        return requestId ==null?"":requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Returns 0 until set, since the int field has no null state.
     */
    public int getTotalUserNumber() {
        return totalUserNumber;
    }

    public void setTotalUserNumber(int totalUserNumber) {
        this.totalUserNumber = totalUserNumber;
    }

    public List<?> getOnlineUserInfo() {
        if (onlineUserInfo==null)return new ArrayList<>();
        return onlineUserInfo;
    }

    public void setOnlineUserInfo(List<?> onlineUserInfo) {
        this.onlineUserInfo = onlineUserInfo;
    }
}

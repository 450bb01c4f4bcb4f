/*
 * Carries the fields of an app update record and keeps reads free of null. The setters and getters
 * for the version number, upgrade flag and max forced version turn null into "0", and those for
 * the URL and title turn it into "". The description list getter turns null into an empty list.
 */
package com.talmetor.jky.beans;

import java.util.ArrayList;
import java.util.List;

public class UpdataBean {
    private int verionId;
    private String verionNum;
    private String appUrl;
    private String isUpgrade;
    private String title;
    private String maxForcedVersion;
    private List<String> descInfoList;
    public int getVerionId() {
        return verionId;
    }
    public void setVerionId(int verionId) {
        this.verionId = verionId;
    }
    public String getVerionNum() {
        return verionNum == null ? "0":verionNum;
    }
    public void setVerionNum(String verionNum) {
        this.verionNum = verionNum == null ?"0": verionNum;
    }
    public String getAppUrl() {
        return appUrl == null ? "" : appUrl;
    }
    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl == null ? "": appUrl;
    }
    public String getIsUpgrade() {
        return isUpgrade == null ? "0" :isUpgrade;
    }
    public void setIsUpgrade(String isUpgrade) {
        this.isUpgrade = isUpgrade == null ? "0" : isUpgrade;
    }
    public String getTitle() {
        return title == null ?"":title;
    }
    public void setTitle(String title) {
        this.title = title==null?"":title;
    }
    public String getMaxForcedVersion() {
        return maxForcedVersion == null ? "0":maxForcedVersion;
    }

    public void setMaxForcedVersion(String maxForcedVersion) {
        this.maxForcedVersion = maxForcedVersion == null ? "0":maxForcedVersion;
    }

    /**
     * While the field is null, each call builds a new empty list, so items added to that result
     * are not kept; call setDescInfoList first to keep them.
     */
    public List<String> getDescInfoList() {
        if (descInfoList == null)
            return new ArrayList<>();
        return descInfoList;
    }

    public void setDescInfoList(List<String> descInfoList) {
        this.descInfoList = descInfoList;
    }
}

/*
 * Groups the identifiers and URLs that tie a live room to a chat room and a school. Every field is
 * a String whose setter and getter both replace null with "", so callers can concatenate or
 * compare values without null checks.
 */
package com.talmetor.jky.beans.im;

public class ImLiveRoomBean {

    private String liveRoomId;
    private String chatRoomId;
    private String liveUrl;
    private String pullUrl;
    private String chatRoomOwer;
    private String schoolCode;

    /**
     * The getter check still matters, because each field starts as null until its setter runs.
     */
    public String getLiveRoomId() {
        return liveRoomId ==null?"":liveRoomId;
    }

    /**
     * Storing "" rather than null means a later getter call and a direct field read agree.
     */
    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId =liveRoomId==null?"":liveRoomId;
    }

    public String getChatRoomId() {
        return chatRoomId ==null?"":chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId==null?"":chatRoomId;
    }

    public String getLiveUrl() {
        return liveUrl==null?"":liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl==null?"":liveUrl;
    }

    public String getPullUrl() {
        return pullUrl ==null?"":pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl==null?"":pullUrl;
    }

    public String getChatRoomOwer() {
        return chatRoomOwer==null?"": chatRoomOwer;
    }

    public void setChatRoomOwer(String chatRoomOwer) {
        this.chatRoomOwer = chatRoomOwer==null?"":chatRoomOwer;
    }

    public String getSchoolCode() {
        return  schoolCode==null?"":schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode==null?"":schoolCode;
    }
}

/*
 * Holds a live room record that combines room settings with school and partner details. Every
 * String field has null replaced by "" in both its setter and getter, while the int fields start
 * at 0 and are stored unchecked.
 */
package com.talmetor.jky.beans.live;

public class LiveRoomBean {

    private String privateSld;
    private String roomId;
    private String title;
    private String type;
    /**
     * The user limit is kept as a String, so callers must parse it before any numeric comparison.
     * An absent value reads as "", not "0", and Integer.parseInt on that empty string throws
     * NumberFormatException.
     */
    private String maxUsers;
    /**
     * The three times are plain ints with no conversion here; a time never set reads as 0, which
     * callers cannot tell apart from a real 0.
     */
    private int startTime;
    private int endTime;
    private int createTime;
    private int industryType;
    private String studentCode;
    private int id;
    private String schoolName;
    private String schoolCode;
    /**
     * partnerId is an int and partnerKey a String, so a missing id reads as 0 while a missing key
     * reads as "".
     */
    private int partnerId;
    private String partnerKey;
    private String domain;
    /**
     * isDel is an int stored as given; this class applies no range check to it.
     */
    private int isDel;

    /**
     * The getter's null check covers fields never set, since each String starts as null until its
     * setter runs.
     */
    public String getPrivateSld() {
        return privateSld ==null?"": privateSld;
    }

    public void setPrivateSld(String privateSld) {
        this.privateSld = privateSld==null?"":privateSld;
    }

    public String getRoomId() {
        return roomId==null ? "" : roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId==null ? "" : roomId;
    }

    public String getTitle() {
        return title ==null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title==null ?"":title;
    }

    public String getType() {
        return type ==null?"":type;
    }

    public void setType(String type) {
        this.type = type==null?"":type;
    }

    public String getMaxUsers() {
        return maxUsers ==null?"":maxUsers;
    }

    public void setMaxUsers(String maxUsers) {
        this.maxUsers = maxUsers==null?"":maxUsers;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getIndustryType() {
        return industryType;
    }

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }

    public String getStudentCode() {
        return studentCode ==null?"":studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode==null?"":studentCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName ==null?"": schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName==null?"":schoolName;
    }

    public String getSchoolCode() {
        return schoolCode ==null?"":schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode==null?"":schoolCode;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerKey() {
        return partnerKey ==null?"":partnerKey;
    }

    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey==null?"":partnerKey;
    }

    public String getDomain() {
        return domain==null?"":domain;
    }

    public void setDomain(String domain) {
        this.domain = domain==null?"":domain;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }
}

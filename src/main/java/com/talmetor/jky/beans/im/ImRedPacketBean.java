/*
 * Holds one room's red packet entry with every value kept as a String. Null is replaced on both
 * set and get: by "0" for the room id, time, status and money, and by "" for the packet id.
 */
package com.talmetor.jky.beans.im;

public class ImRedPacketBean {

    private String imRoomId;
    private String time;
    private String status;
    private String money;
    private String redPacketId;

    public String getImRoomId() {
        return imRoomId ==null?"0":imRoomId;
    }

    public void setImRoomId(String imRoomId) {
        this.imRoomId = imRoomId==null?"0":imRoomId;
    }

    public String getTime() {
        return time ==null?"0":time;
    }

    public void setTime(String time) {
        this.time = time==null?"0":time;
    }

    public String getStatus() {
        return status ==null?"0":status;
    }

    public void setStatus(String status) {
        this.status = status==null?"0":status;
    }

    public String getMoney() {
        return money ==null?"0":money;
    }

    public void setMoney(String money) {
        this.money = money==null?"0":money;
    }

    /**
     * Unlike the other fields, a missing packet id reads as "" rather than "0", so an isEmpty
     * check tells it apart.
     */
    public String getRedPacketId() {
        return redPacketId ==null?"":redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId ==null?"":redPacketId;
    }
}

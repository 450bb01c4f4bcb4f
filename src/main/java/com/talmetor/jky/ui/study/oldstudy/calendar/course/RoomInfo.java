/*
 * Data holder for one timetable row: id, name and type. roomId can be set but has no getter, so
 * only name and type can be read back.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.course;

/**
 * 房间（行）：时段
 */
public class RoomInfo {

    private int roomId;
    private String roomName;
    private String roomType;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}

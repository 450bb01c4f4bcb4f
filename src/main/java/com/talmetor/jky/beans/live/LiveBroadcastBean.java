/*
 * Holds two lists of online live rooms, one of OnlineRoomForKaoLaBean and one of
 * OnlineRoomForSchoolBean. The two nested classes have the same four String fields and the same
 * null handling, so code reading either list sees the same shape. The list getters return an empty
 * list in place of null, and every nested setter and getter turns null into "", so iterating and
 * displaying need no null checks.
 */
package com.talmetor.jky.beans.live;

import java.util.ArrayList;
import java.util.List;

public class LiveBroadcastBean {

    private List<OnlineRoomForKaoLaBean> onlineRoomForKaoLa;
    private List<OnlineRoomForSchoolBean> onlineRoomForSchool;

    /**
     * When the field is null, a new list is built on each call, so additions to it are lost;
     * setOnlineRoomForKaoLa stores the list it receives, null included.
     */
    public List<OnlineRoomForKaoLaBean> getOnlineRoomForKaoLa() {
        if (null == onlineRoomForKaoLa)
            return new ArrayList<>();
        return onlineRoomForKaoLa;
    }

    public void setOnlineRoomForKaoLa(List<OnlineRoomForKaoLaBean> onlineRoomForKaoLa) {
        this.onlineRoomForKaoLa = onlineRoomForKaoLa;
    }

    /**
     * Same rule as the other list getter: a null field gives a fresh empty list each time, and
     * edits to it are not kept.
     */
    public List<OnlineRoomForSchoolBean> getOnlineRoomForSchool() {
        if (null == onlineRoomForSchool)
            return new ArrayList<>();
        return onlineRoomForSchool;
    }

    public void setOnlineRoomForSchool(List<OnlineRoomForSchoolBean> onlineRoomForSchool) {
        this.onlineRoomForSchool = onlineRoomForSchool;
    }

    /**
     * Declared as a static nested class, so instances can be made without an outer
     * LiveBroadcastBean.
     */
    public static class OnlineRoomForKaoLaBean {

        private String roomName;
        private String anchorId;
        private String roomTitle;
        private String url;

        public String getUrl() {
            return url == null ? "":url;
        }

        public void setUrl(String url) {
            this.url = url == null?"":url;
        }

        public String getRoomName() {
            return roomName == null ? "" : roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName == null ? "" : roomName;
        }

        public String getAnchorId() {
            return anchorId == null ? "":anchorId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId == null ? "" : anchorId;
        }

        public String getRoomTitle() {
            return roomTitle ==null?"":roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle==null?"":roomTitle;
        }
    }

    public static class OnlineRoomForSchoolBean {

        private String roomName;
        private String anchorId;
        private String roomTitle;
        private String url;

        public String getUrl() {
            return url == null ? "":url;
        }

        public void setUrl(String url) {
            this.url = url == null?"":url;
        }

        public String getRoomName() {
            return roomName == null ? "" : roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName == null ? "" : roomName;
        }

        public String getAnchorId() {
            return anchorId == null ? "":anchorId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId == null ? "" : anchorId;
        }

        public String getRoomTitle() {
            return roomTitle ==null?"":roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle==null?"":roomTitle;
        }
    }
}

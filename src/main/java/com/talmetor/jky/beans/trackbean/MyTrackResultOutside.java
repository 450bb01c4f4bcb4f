/*
 * Wraps a list of MyTrackResultInside points together with two identifiers. The ID getters return
 * "" for null, but getPoints returns the list as stored, possibly null, so callers must check it
 * before iterating.
 */
package com.talmetor.jky.beans.trackbean;

import java.util.List;

public class MyTrackResultOutside {
    private List<MyTrackResultInside> Points;//轨迹信息列表

    private String PracticeID;
    private String AreaID;

    public List<MyTrackResultInside> getPoints() {
        return Points;
    }

    public void setPoints(List<MyTrackResultInside> points) {
        Points = points;
    }

    public String getPracticeID() {
        return PracticeID == null ? "" : PracticeID;
    }

    public void setPracticeID(String practiceID) {
        PracticeID = practiceID;
    }

    public String getAreaID() {
        return AreaID == null ? "" : AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }
}

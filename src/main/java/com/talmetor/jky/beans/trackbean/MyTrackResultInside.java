/*
 * Plain holder for one point in the Points list of MyTrackResultOutside. Apart from the int Index,
 * every value is kept as a String exactly as given. Unlike the neighbouring beans, no getter
 * substitutes a default, so any of them can return null.
 */
package com.talmetor.jky.beans.trackbean;

public class MyTrackResultInside {

    /**
     * Clutch : 0
     * Accelerat : 0
     * SteelAng : 0
     * ErrID : 04-09D1
     * x : 417
     * y : 393
     * CarDir : 1
     * Index : 1490842460
     * z : 0
     * Brake : 1
     */

    private String Clutch;
    private String Accelerat;
    private String SteelAng;
    private String ErrID;
    private String x;
    private String y;
    private String CarDir;
    /**
     * The only numeric field. It defaults to 0 if never set, while every String field defaults to
     * null.
     */
    private int Index;
    private String z;
    private String Brake;

    public String getClutch() {
        return Clutch;
    }

    /**
     * Parameter names are lower camel case, so the unqualified assignment reaches the capitalized
     * field without this. The setters for x, y and z need this because their parameter and field
     * names match.
     */
    public void setClutch(String clutch) {
        Clutch = clutch;
    }

    public String getAccelerat() {
        return Accelerat;
    }

    public void setAccelerat(String accelerat) {
        Accelerat = accelerat;
    }

    public String getSteelAng() {
        return SteelAng;
    }

    public void setSteelAng(String steelAng) {
        SteelAng = steelAng;
    }

    public String getErrID() {
        return ErrID;
    }

    public void setErrID(String errID) {
        ErrID = errID;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getCarDir() {
        return CarDir;
    }

    public void setCarDir(String carDir) {
        CarDir = carDir;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getZ() {
        return z;
    }

    public void setZ(String z) {
        this.z = z;
    }

    public String getBrake() {
        return Brake;
    }

    public void setBrake(String brake) {
        Brake = brake;
    }
}

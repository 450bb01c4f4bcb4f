/*
 * A mutable record of nine String values and one int index, with plain getters and setters that do
 * no checks, conversion or defaulting. A String field that was never set reads back as null, and
 * the fields do not depend on each other or on any order of calls.
 */
package com.talmetor.jky.beans;

public class MyTrackResult2
{
  private String Clutch;
  private String Accelerat;
  private String SteelAng;
  private String ErrID;
  private String x;
  private String y;
  private String CarDir;
  /**
   * Index is the only numeric field, so an unset instance reports 0 here rather than null. Callers
   * cannot tell a real index of 0 from one that was never assigned.
   */
  private int Index;
  private String z;
  private String Brake;
  
  public String getClutch() {
    return this.Clutch;
  }
  
  public void setClutch(String clutch) {
    this.Clutch = clutch;
  }
  
  public String getAccelerat() {
    return this.Accelerat;
  }
  
  public void setAccelerat(String accelerat) {
    this.Accelerat = accelerat;
  }
  
  public String getSteelAng() {
    return this.SteelAng;
  }
  
  public void setSteelAng(String steelAng) {
    this.SteelAng = steelAng;
  }
  
  public String getErrID() {
    return this.ErrID;
  }
  
  public void setErrID(String errId) {
    this.ErrID = errId;
  }
  
  public String getX() {
    return this.x;
  }
  
  public void setX(String x) {
    this.x = x;
  }
  
  public String getY() {
    return this.y;
  }
  
  public void setY(String y) {
    this.y = y;
  }
  
  public String getCarDir() {
    return this.CarDir;
  }
  
  public void setCarDir(String carDir) {
    this.CarDir = carDir;
  }
  
  public int getIndex() {
    return this.Index;
  }
  
  public void setIndex(int index) {
    this.Index = index;
  }
  
  public String getZ() {
    return this.z;
  }
  
  public void setZ(String z) {
    this.z = z;
  }
  
  public String getBrake() {
    return this.Brake;
  }
  
  public void setBrake(String brake) {
    this.Brake = brake;
  }
}

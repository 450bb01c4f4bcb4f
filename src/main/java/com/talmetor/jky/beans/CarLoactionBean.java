/*
 * Holds one car location record as plain text fields, covering coordinates, times, speed and other
 * readings, with no logic beyond getters and setters. Setters store whatever they get, null
 * included, and every getter turns null into an empty string, so code reading through getters
 * never receives null. Nothing here parses or checks the values; callers convert the text
 * themselves and must handle the empty case.
 */
package com.talmetor.jky.beans;

public class CarLoactionBean {

    /**
     * Every field is a String, even those with numeric-looking names, so each value keeps whatever
     * text form it was set with.
     */
    private String id;
    private String name;
    private String recvtime;
    private String gpstime;
    /**
     * Coordinates are text. Calling Double.parseDouble on getLat() of an unset bean throws
     * NumberFormatException, because the getter returns "" for null, so check isEmpty first.
     */
    private String lat;
    private String lng;
    /**
     * lat_xz and lng_xz form a second pair held apart from lat and lng. Nothing in this class
     * links or converts between the two pairs.
     */
    private String lat_xz;
    private String lng_xz;
    private String state;
    private String speed;
    private String direct;
    private String temp;
    private String oil;
    private String oilMN1;
    private String oilMN2;
    private String distance;
    /**
     * totalDis is kept apart from distance, and no sum or relation between the two is computed
     * here.
     */
    private String totalDis;
    private String av;
    private String info;
    private String vhcofflinemin;
    private String stopDefDis;
    /**
     * stopDefDis, stopDefLat and stopDefLng are three more independent text fields with the same
     * null handling, and nothing ties them to lat and lng.
     */
    private String stopDefLat;
    private String stopDefLng;
    /**
     * The four numbered temp fields sit beside temp; each has its own getter and setter and none
     * is derived from another.
     */
    private String temp1;
    private String temp2;
    private String temp3;
    private String temp4;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        // Stores the value as given, null included. Only the getter masks null, so the field
        // itself may stay null.
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecvtime() {
        return recvtime == null ? "" : recvtime;
    }

    public void setRecvtime(String recvtime) {
        this.recvtime = recvtime;
    }

    public String getGpstime() {
        return gpstime == null ? "" : gpstime;
    }

    public void setGpstime(String gpstime) {
        this.gpstime = gpstime;
    }

    public String getLat() {
        return lat == null ? "" : lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng == null ? "" : lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat_xz() {
        return lat_xz == null ? "" : lat_xz;
    }

    public void setLat_xz(String lat_xz) {
        this.lat_xz = lat_xz;
    }

    public String getLng_xz() {
        return lng_xz == null ? "" : lng_xz;
    }

    public void setLng_xz(String lng_xz) {
        this.lng_xz = lng_xz;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the text unchanged with no unit or number form checked, so "" stands both for unset
     * and for empty input.
     */
    public String getSpeed() {
        return speed == null ? "" : speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getDirect() {
        return direct == null ? "" : direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getTemp() {
        return temp == null ? "" : temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getOil() {
        return oil == null ? "" : oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public String getOilMN1() {
        return oilMN1 == null ? "" : oilMN1;
    }

    public void setOilMN1(String oilMN1) {
        this.oilMN1 = oilMN1;
    }

    public String getOilMN2() {
        return oilMN2 == null ? "" : oilMN2;
    }

    public void setOilMN2(String oilMN2) {
        this.oilMN2 = oilMN2;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTotalDis() {
        return totalDis == null ? "" : totalDis;
    }

    public void setTotalDis(String totalDis) {
        this.totalDis = totalDis;
    }

    public String getAv() {
        return av == null ? "" : av;
    }

    public void setAv(String av) {
        this.av = av;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getVhcofflinemin() {
        return vhcofflinemin == null ? "" : vhcofflinemin;
    }

    public void setVhcofflinemin(String vhcofflinemin) {
        this.vhcofflinemin = vhcofflinemin;
    }

    public String getStopDefDis() {
        return stopDefDis == null ? "" : stopDefDis;
    }

    public void setStopDefDis(String stopDefDis) {
        this.stopDefDis = stopDefDis;
    }

    public String getStopDefLat() {
        return stopDefLat == null ? "" : stopDefLat;
    }

    public void setStopDefLat(String stopDefLat) {
        this.stopDefLat = stopDefLat;
    }

    public String getStopDefLng() {
        return stopDefLng == null ? "" : stopDefLng;
    }

    public void setStopDefLng(String stopDefLng) {
        this.stopDefLng = stopDefLng;
    }

    public String getTemp1() {
        return temp1 == null ? "" : temp1;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }

    public String getTemp2() {
        return temp2 == null ? "" : temp2;
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }

    public String getTemp3() {
        return temp3 == null ? "" : temp3;
    }

    public void setTemp3(String temp3) {
        this.temp3 = temp3;
    }

    public String getTemp4() {
        return temp4 == null ? "" : temp4;
    }

    public void setTemp4(String temp4) {
        this.temp4 = temp4;
    }
}

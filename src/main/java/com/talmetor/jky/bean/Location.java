/*
 * Mutable latitude and longitude pair stored as doubles. A new instance reads 0,0 until both
 * setters are called.
 */
package com.talmetor.jky.bean;

/**
 * 导航的起点/终点坐标
 */
public class Location {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}

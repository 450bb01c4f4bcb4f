/*
 * Mutable place record with a short address, fuller address text, and latitude and longitude as
 * doubles. The coordinates default to 0.0, so a record whose coordinates were never set points at
 * 0,0 instead of being marked empty.
 */
package com.talmetor.jky.bean;

/**
 * 地点（名称、详细地址、经纬度）
 */
public class LocationInfo {
    private String address;
    private String addressInfo;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

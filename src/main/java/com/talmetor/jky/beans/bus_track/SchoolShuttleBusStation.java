/*
 * Holds one shuttle stop with its coordinates as strings, a distance, a picture, a location text,
 * arrival times and the line it belongs to. It is Parcelable so a stop can be handed to another
 * screen. writeToParcel and the Parcel constructor walk the same eleven fields in the same order,
 * and both sides depend on that format.
 */
package com.talmetor.jky.beans.bus_track;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 班车站点
 */
public class SchoolShuttleBusStation implements Parcelable {
    private String id;
    private String name;
    private String latitude;
    private String longitude;
    /**
     * 离我的距离（km），小于 0 时未知
     */
    private double distance;
    private String stationPicture;
    /**
     * 站点位置描述
     */
    private String location;
    /**
     * 班车到站时间
     */
    private String arrivalTime;
    /**
     * 到达驾校时间
     */
    private String arrivalSchoolTime;
    private Integer lineId;
    private String lineName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * A negative result means unknown, so test it before formatting. An object never given a value
     * returns 0.0, which would read as a real distance.
     */
    public double getDistance() {
        return distance;
    }

    public String getStationPicture() {
        return stationPicture;
    }

    public String getLocation() {
        return location;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArrivalSchoolTime() {
        return arrivalSchoolTime;
    }

    /**
     * Boxed so it can be null. It is parcelled with writeValue and readValue rather than writeInt,
     * which keeps a null through the round trip.
     */
    public Integer getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public SchoolShuttleBusStation() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means inserting it at the
     * same position on both sides.
     */
    protected SchoolShuttleBusStation(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.distance = in.readDouble();
        this.stationPicture = in.readString();
        this.location = in.readString();
        this.arrivalTime = in.readString();
        this.arrivalSchoolTime = in.readString();
        // readValue returns Object, hence the cast. The Integer class loader is passed so the
        // boxed value can be rebuilt.
        this.lineId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lineName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeDouble(this.distance);
        dest.writeString(this.stationPicture);
        dest.writeString(this.location);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.arrivalSchoolTime);
        dest.writeValue(this.lineId);
        dest.writeString(this.lineName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchoolShuttleBusStation> CREATOR = new Creator<SchoolShuttleBusStation>() {
        @Override
        public SchoolShuttleBusStation createFromParcel(Parcel source) {
            return new SchoolShuttleBusStation(source);
        }

        @Override
        public SchoolShuttleBusStation[] newArray(int size) {
            return new SchoolShuttleBusStation[size];
        }
    };
}

/*
 * Describes one driving school: identity, contact and address details, coordinates and distance
 * kept as strings, service tags, image addresses and the products it offers. It is Parcelable.
 * writeToParcel writes eleven strings, a string array, a string list and a typed product list in
 * that order, and the Parcel constructor reads them back in the same order. Products are rebuilt
 * through SchoolProduct.CREATOR. There are no setters, so fields are filled only from outside or
 * from a Parcel.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 驾校
 */
public class School implements Parcelable {
    private String id;
    private String code;
    private String name;
    private String logo;
    private String poster;
    private String telephone;
    private String description;
    private String detailedAddress;
    /**
     * Coordinates stay strings, so code that places the school on a map has to parse them and
     * handle null.
     */
    private String latitude;
    private String longitude;
    /**
     * 距离（km），"-1" 表示未知
     */
    private String distance;
    /**
     * 服务标签
     */
    private String[] renderServiceArray;
    /**
     * 驾校图片地址
     */
    private List<String> imageArray;
    /**
     * 班型（课程产品包）
     */
    private List<SchoolProduct> productList;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPoster() {
        return poster;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Returns the internal array itself, so changes the caller makes to its elements alter this
     * bean.
     */
    public String[] getRenderServiceArray() {
        return renderServiceArray;
    }

    public List<String> getImageArray() {
        return imageArray;
    }

    public List<SchoolProduct> getProductList() {
        return productList;
    }

    public School() {
    }

    protected School(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.poster = in.readString();
        this.telephone = in.readString();
        this.description = in.readString();
        this.detailedAddress = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.distance = in.readString();
        // createStringArray and createStringArrayList return null when null was written, so
        // missing tags or images stay null rather than becoming empty.
        this.renderServiceArray = in.createStringArray();
        this.imageArray = in.createStringArrayList();
        // Each product is rebuilt by SchoolProduct.CREATOR from the fields its writeToParcel
        // wrote, so the two must keep the same order.
        this.productList = in.createTypedArrayList(SchoolProduct.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.poster);
        dest.writeString(this.telephone);
        dest.writeString(this.description);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.distance);
        dest.writeStringArray(this.renderServiceArray);
        dest.writeStringList(this.imageArray);
        // Writes a count and then each product's fields without class names, matching the typed
        // read in the Parcel constructor.
        dest.writeTypedList(this.productList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field Android looks up by name to rebuild a School passed through an Intent or Bundle.
     */
    public static final Creator<School> CREATOR = new Creator<School>() {
        @Override
        public School createFromParcel(Parcel source) {
            return new School(source);
        }

        @Override
        public School[] newArray(int size) {
            return new School[size];
        }
    };
}

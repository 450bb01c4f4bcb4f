/*
 * Holds one string value, isAdvertisementShow, with a plain getter and setter and no defaults or
 * checks.
 */
package com.talmetor.jky.bean;

public class AdDTO {

    private String isAdvertisementShow;

    public String getIsAdvertisementShow() {
        return isAdvertisementShow;
    }

    public void setIsAdvertisementShow(String isAdvertisementShow) {
        this.isAdvertisementShow = isAdvertisementShow;
    }
}

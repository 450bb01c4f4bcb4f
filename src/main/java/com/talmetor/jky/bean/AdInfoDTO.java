/*
 * Carries an ad's name, time and number as strings plus a list of ImgInfo entries, each holding an
 * image name and URL string, all exposed through plain getters and setters with no checks.
 */
package com.talmetor.jky.bean;

import java.util.List;

public class AdInfoDTO {

    private String adname;
    private String adtime;
    private String adNumber;
    /**
     * Stays null until setAndroidImages is called, and the setter stores the given list reference
     * as it is.
     */
    private List<ImgInfo> androidImages;

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public String getAdtime() {
        return adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public String getAdNumber() {
        return adNumber;
    }

    public void setAdNumber(String adNumber) {
        this.adNumber = adNumber;
    }

    /**
     * ImgInfo is a non-static inner class, so creating one outside AdInfoDTO needs an enclosing
     * instance, as in outer.new ImgInfo().
     */
    public class ImgInfo {

        private String imgName;
        private String imgUrl;

        public String getImgName() {
            return imgName;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    public List<ImgInfo> getAndroidImages() {
        return androidImages;
    }

    public void setAndroidImages(List<ImgInfo> androidImages) {
        this.androidImages = androidImages;
    }

}

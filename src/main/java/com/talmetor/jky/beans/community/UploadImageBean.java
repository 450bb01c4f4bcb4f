/*
 * Holds the two URLs of one uploaded image; each getter returns "" while its field is null, and
 * the setters store null as given.
 */
package com.talmetor.jky.beans.community;

public class UploadImageBean {

    private String originalUrl;
    private String constringentUrl;

    public String getOriginalUrl() {
        return originalUrl == null ? "":originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getConstringentUrl() {
        return constringentUrl == null ? "" : constringentUrl;
    }

    public void setConstringentUrl(String constringentUrl) {
        this.constringentUrl = constringentUrl;
    }
}

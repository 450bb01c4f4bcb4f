/*
 * Holds one enable string; both setter and getter turn null into an empty string, so getEnable
 * never returns null.
 */
package com.talmetor.jky.bean;

public class AdShowBean {

    private String enable;

    public String getEnable() {

        if (enable == null) return "";
        else return enable;
    }

    public void setEnable(String enable) {

        if (enable == null) {

            this.enable = "";

        } else this.enable = enable;
    }
}

/*
 * Wraps a list of CartProjectBean items, held in a field also named CartProject, where each item
 * carries a car type, an int code, an entry name and an int ivUrl.
 */
package com.talmetor.jky.beans;

import java.util.List;

public class CartProject {


    private List<CartProjectBean> CartProject;

    /**
     * Returns the list as stored, so it is null until set; check before looping.
     */
    public List<CartProjectBean> getCartProject() {
        return CartProject;
    }

    public void setCartProject(List<CartProjectBean> CartProject) {
        this.CartProject = CartProject;
    }

    public static class CartProjectBean {

        private String carType;
        private int code;
        private String entryName;
        private int ivUrl;

        public String getCarType() {
            // Masks null as "". The int fields code and ivUrl read 0 when unset.
            return carType == null? "": carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getEntryName() {
            return entryName == null ? "" : entryName;
        }

        public void setEntryName(String entryName) {
            this.entryName = entryName;
        }

        public int getIvUrl() {
            return ivUrl;
        }

        public void setIvUrl(int ivUrl) {
            this.ivUrl = ivUrl;
        }
    }
}

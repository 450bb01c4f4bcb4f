/*
 * Holds a list of time-slot records, each a plain TimeSlotsBean with ids, codes, a group name, a
 * price and an hours count. Unlike the other beans here, it and its nested class have no Parcel
 * code. TimeSlotsBean's String setters and getters both replace null with an empty string. Its
 * numeric fields are primitive ints, so they read 0 when never set.
 */
package com.talmetor.jky.beans;

import java.util.List;

public class ExcelCoachModeBean {

    /**
     * Each element is a TimeSlotsBean as defined below; the list itself starts null and has no
     * null guard.
     */
    private List<TimeSlotsBean> timeSlots;

    /**
     * Static nested class, so instances can be created on their own without an enclosing
     * ExcelCoachModeBean.
     */
    public static class TimeSlotsBean {

        private int id;
        private int status;
        private int schoolId;
        private String code;
        private String information;
        private String seq;
        private String groupName;
        private int reducible;
        /**
         * price, hoursNumber and the other int fields are primitives, so a value that was never
         * set cannot be told apart from 0.
         */
        private int price;
        private int hoursNumber;
        private int timeSlotStatus;
        private int groupId;
        private String informationName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        /**
         * Setting null stores an empty string, and the getter also guards against null for an
         * instance whose code was never set.
         */
        public void setCode(String code) {
            this.code = code == null ? "" : code;
        }

        public String getInformation() {
            return information == null ? "" : information;
        }

        public void setInformation(String information) {
            this.information = information == null ? "" : information;
        }

        public String getSeq() {
            return seq == null ? "" : seq;
        }

        public void setSeq(String seq) {
            this.seq = seq == null ? "" : seq;
        }

        public String getGroupName() {
            return groupName == null ? "" : groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName == null ? "" : groupName;
        }

        public int getReducible() {
            return reducible;
        }

        public void setReducible(int reducible) {
            this.reducible = reducible;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getHoursNumber() {
            return hoursNumber;
        }

        public void setHoursNumber(int hoursNumber) {
            this.hoursNumber = hoursNumber;
        }

        public int getTimeSlotStatus() {
            return timeSlotStatus;
        }

        public void setTimeSlotStatus(int timeSlotStatus) {
            this.timeSlotStatus = timeSlotStatus;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getInformationName() {
            return informationName == null ? "" : informationName;
        }

        public void setInformationName(String informationName) {
            this.informationName = informationName == null ? "" : informationName;
        }
    }
}

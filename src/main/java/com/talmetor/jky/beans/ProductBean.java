/*
 * Holds one product record with a list of progress entries, plus a separate nested holder for
 * period-rule values. String properties are turned from null into "" on both set and get, so
 * callers never get null from them, and int properties start at 0. The list property is handled
 * differently: its setter stores whatever it receives, including null, and its getter returns an
 * empty list in place of null. Both nested classes are static, and the outer class never creates
 * instances of them.
 */
package com.talmetor.jky.beans;

import java.util.ArrayList;
import java.util.List;

public class ProductBean {
    private int id;
    private String createTime;
    private String updateTime;
    private int status;
    private int schoolId;
    private String code;
    private String name;
    private String licenseType;
    private String classType;
    private int isRelease;
    private int currentPrice;//现费用
    private String periodRule;//期数规则
    private int type;
    /**
     * Stored exactly as given and may be null; only the getter hides a null.
     */
    private List<ProgerssListBean> progerssList;//进度条列表

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" rather than null, because the field is still null on a fresh instance whose
     * setter was never called.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        // Null is converted before it is stored, so once this setter has run the field itself is
        // never null.
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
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

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getLicenseType() {
        return licenseType == null ? "" : licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType == null ? "" : licenseType;
    }

    public String getClassType() {
        return classType == null ? "" : classType;
    }

    public void setClassType(String classType) {
        this.classType = classType == null ? "" : classType;
    }

    public int getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(int isRelease) {
        this.isRelease = isRelease;
    }

    /**
     * A plain int with no unit conversion; an unset price reads as 0.
     */
    public int getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getPeriodRule() {
        return periodRule == null ? "" : periodRule;
    }

    public void setPeriodRule(String periodRule) {
        this.periodRule = periodRule == null ? "" : periodRule;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * When the field is null, each call returns a new empty ArrayList that is not stored. Elements
     * added to that list are therefore lost, so attach a list through setProgerssList instead.
     */
    public List<ProgerssListBean> getProgerssList() {
        if (progerssList == null) {
            return new ArrayList<>();
        }
        return progerssList;
    }

    public void setProgerssList(List<ProgerssListBean> progerssList) {
        // Null is accepted and kept, unlike in the String setters.
        this.progerssList = progerssList;
    }

    /**
     * One progress entry: an int id, a name that reads as "" instead of null, and an int progress
     * number.
     */
    public static class ProgerssListBean {
        private int id;
        private String name;
        private int progressNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name == null? "" : name;
        }

        public void setName(String name) {
            this.name = name== null? "" : name;
        }

        public int getProgressNumber() {
            return progressNumber;
        }

        public void setProgressNumber(int progressNumber) {
            this.progressNumber = progressNumber;
        }
    }

    /**
     * A standalone period-rule holder. Its three String properties are turned from null into "" on
     * set and get, while sqe, pid and periodStatus are ints that default to 0.
     */
    public static class PeriodRuleBean {
        private String periodConfine;
        private String periodNumber;
        private int sqe;
        private int pid;
        private int periodStatus;
        private String productName;

        public String getPeriodConfine() {
            return periodConfine== null ? "" : periodConfine;
        }

        public void setPeriodConfine(String periodConfine) {
            this.periodConfine = periodConfine== null ? "" : periodConfine;
        }

        public String getPeriodNumber() {
            return periodNumber==null?"":periodNumber;
        }

        public void setPeriodNumber(String periodNumber) {
            this.periodNumber = periodNumber==null?"":periodNumber;
        }

        public int getSqe() {
            return sqe;
        }

        public void setSqe(int sqe) {
            this.sqe = sqe;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getPeriodStatus() {
            return periodStatus;
        }

        public void setPeriodStatus(int periodStatus) {
            this.periodStatus = periodStatus;
        }

        public String getProductName() {
            return productName == null?"":productName;
        }

        public void setProductName(String productName) {
            this.productName = productName == null?"":productName;
        }
    }
}

/*
 * Same structure as RecentPracticeErrorBean, an item name and code with a list of nested error
 * entries, but with lower-camel field names. Here the setters store null as given, and only the
 * getters substitute "" for Strings and a new empty list for the list. The fields themselves may
 * therefore hold null, while reads never do.
 */
package com.talmetor.jky.beans.trackbean;

import java.util.ArrayList;
import java.util.List;

public class RecentPracticeErrorDateCenterBean {
    /**
     * itemName :
     * itemCode :
     * errorInfo : []
     */

    private String itemName;
    private String itemCode;
    /**
     * Each read through getErrorInfo while this is null yields a separate new ArrayList, so
     * elements added to it are discarded. Call setErrorInfo to attach a list that persists.
     */
    private List<ErrorInfoBean> errorInfo;

    public String getItemCode() {
        return itemCode == null ? "" : itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName == null ? "" : itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<ErrorInfoBean> getErrorInfo() {
        return errorInfo == null ? new ArrayList<>() : errorInfo;
    }

    public void setErrorInfo(List<ErrorInfoBean> errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Nested entry for one error. Its five String fields follow the same rule: setters store null,
     * and getters replace it with "".
     */
    public static class ErrorInfoBean {
        /**
         * practiceID : 20180320111957
         * subItemName : 直线行驶
         * time : 12秒
         * errorContent : 4000MM左右的车，由于没有打开右转向灯而停车失败，失败的原因是发送了8次危险碰撞事故
         * errorReason : 碰撞：点杆
         */

        private String practiceID;
        private String subItemName;
        private String time;
        private String errorContent;
        private String errorReason;

        public String getPracticeID() {
            return practiceID == null ? "" : practiceID;
        }

        public void setPracticeID(String practiceID) {
            this.practiceID = practiceID;
        }

        public String getSubItemName() {
            return subItemName == null ? "" : subItemName;
        }

        public void setSubItemName(String subItemName) {
            this.subItemName = subItemName;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getErrorContent() {
            return errorContent == null ? "" : errorContent;
        }

        public void setErrorContent(String errorContent) {
            this.errorContent = errorContent;
        }

        public String getErrorReason() {
            return errorReason == null ? "" : errorReason;
        }

        public void setErrorReason(String errorReason) {
            this.errorReason = errorReason;
        }
    }
}

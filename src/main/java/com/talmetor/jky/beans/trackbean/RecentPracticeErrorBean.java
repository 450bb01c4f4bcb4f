/*
 * Groups the recent practice errors of one item: item name and code plus a list of ErrorInfoBean
 * entries. Each entry describes a single failed attempt with its practice ID, sub-item name, time,
 * content and reason. Both setters and getters turn null Strings into "", so no String read here
 * returns null, and the list getter returns a new empty list when none is set.
 */
package com.talmetor.jky.beans.trackbean;

import java.util.ArrayList;
import java.util.List;

public class RecentPracticeErrorBean {

    /**
     * ItemName :
     * ItemCode :
     * ErrorInfo : []
     */

    private String ItemName;
    private String ItemCode;
    /**
     * Left null until set. getErrorInfo then returns a fresh empty ArrayList on each call, so
     * adding to that result stores nothing in this bean.
     */
    private List<ErrorInfoBean> ErrorInfo;

    public String getItemCode() {
        return ItemCode == null ? "" : ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode == null ? "" : itemCode;
    }

    public String getItemName() {
        return ItemName == null ? "" : ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName == null ? "" : itemName;
    }

    public List<ErrorInfoBean> getErrorInfo() {
        return ErrorInfo == null ? new ArrayList<>() : ErrorInfo;
    }

    public void setErrorInfo(List<ErrorInfoBean> errorInfo) {
        ErrorInfo = errorInfo;
    }

    /**
     * Every value, including Time, is held as a String, so a caller needing a number must parse
     * it. Each setter stores "" in place of null.
     */
    public static class ErrorInfoBean {

        /**
         * PracticeID : 20180320111957
         * SubItemName : 侧方停车
         * Time : 12秒
         * errorContent : 4000MM左右的车，由于没有打开右转向灯而停车失败，失败的原因是发送了8次危险碰撞事故
         * errorReason : 碰撞：点杆
         */

        private String PracticeID;
        private String SubItemName;
        private String Time;
        private String errorContent;
        private String errorReason;

        public String getPracticeID() {
            return PracticeID == null ? "" : PracticeID;
        }

        public void setPracticeID(String practiceID) {
            PracticeID = practiceID == null ? "" : practiceID;
        }

        public String getSubItemName() {
            return SubItemName == null ? "" : SubItemName;
        }

        public void setSubItemName(String subItemName) {
            SubItemName = subItemName == null ? "" : subItemName;
        }

        public String getTime() {
            return Time == null ? "" : Time;
        }

        public void setTime(String time) {
            Time = time == null ? "" : time;
        }

        public String getErrorContent() {
            return errorContent == null ? "" : errorContent;
        }

        public void setErrorContent(String errorContent) {
            this.errorContent = errorContent == null ? "" : errorContent;
        }

        public String getErrorReason() {
            return errorReason == null ? "" : errorReason;
        }

        public void setErrorReason(String errorReason) {
            this.errorReason = errorReason == null ? "" : errorReason;
        }
    }
}

/*
 * Models one page of income records: four paging counters kept as strings, and a list of ListBean
 * rows. Each row is either a withdrawal or a cashback transaction with its amounts, dates and
 * status. Accessors map null to an empty string and the list accessor never returns null, so
 * screens can bind fields without null checks. Nothing here parses or validates numbers; any
 * arithmetic is left to the caller.
 */
package com.talmetor.jky.ui.superpartner.bean;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeInfoBean {

    /**
     * currentPageNo : 1
     * pageSize : 5
     * totalPages : 1
     * totalRecords : 1
     * list :
     * id 提现交易id，返现交易id
     * type  区分是 提现交易不是，type=1，返现交易 type=2
     * spUserId	招聘用户id
     * extractAmount	提现现金，提现交易才有
     * extractDate	提现时间
     * studentName	学生昵称
     * courseTitle	购买课程名称
     * priceOfCourse	课程购买价格
     * returnAmount	返现现金
     * returnDate	返现时间
     * withdrawDepositStatus	提现状态，提现中（1）已完成(2)
     * remark	备注，可自定义文案用于区分提现帐户
     */

    private String currentPageNo;
    private String pageSize;
    private String totalPages;
    private String totalRecords;
    /**
     * The list is held under the name data, although its accessors are getList and setList. Code
     * that reads or writes the field by name must use data.
     */
    private List<ListBean> data;

    /**
     * Paging values stay strings, so a caller wanting a number must parse them. An absent value
     * comes back as "", which Integer.parseInt rejects with NumberFormatException.
     */
    public String getCurrentPageNo() {
        return currentPageNo==null?"":currentPageNo;
    }

    public void setCurrentPageNo(String currentPageNo) {
        this.currentPageNo = currentPageNo==null?"":currentPageNo;
    }

    public String getPageSize() {
        return pageSize==null?"":pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize==null?"":pageSize;
    }

    public String getTotalPages() {
        return totalPages==null?"":totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages==null?"":totalPages;
    }

    public String getTotalRecords() {
        return totalRecords==null?"":totalRecords;
    }

    public void setTotalRecords(String totalRecords) {
        this.totalRecords = totalRecords==null?"":totalRecords;
    }

    /**
     * A null field yields a new empty ArrayList on each call, and that list is not stored, so
     * items added to it are lost. A non-null field is returned as the same list object, so edits
     * to it change the bean.
     */
    public List<ListBean> getList() {
        if(data==null){
            return new ArrayList<>();
        }
        return data;
    }

    /**
     * Stores the given reference unchanged, null included; getList later hides a null behind an
     * empty list.
     */
    public void setList(List<ListBean> list) {
        this.data = list;
    }

    /**
     * The same class serves both transaction kinds, so fields that belong to only one kind stay
     * empty on rows of the other kind.
     */
    public static class ListBean {

        /**
         * type : 1
         * id :
         * spUserId :
         * extractAmount : 10000
         * extractDate : 2019-09-18T14:56:51.000+0000
         * studentName :
         * courseTitle : 一年级数学课程
         * priceOfCourse : 99000
         * returnAmount : 79200
         * returnDate : 2019-10-24T13:24:16.000+0800
         * withdrawDepositStatus : 1
         * remark : 自定义
         */

        private String type;
        private String id;
        private String spUserId;
        private String extractAmount;//提现现金，提现交易才有
        private String extractDate;//	提现时间
        private String studentName;//	学生昵称
        private String courseTitle;//	课程标题
        private String priceOfCourse;//	课程购买价格
        private String returnAmount;//	返现现金
        private String returnDate;//	返现时间
        private String withdrawDepositStatus;//	提现状态，提现中（1）已完成(2)
        private String remark;//		备注，可自定义文案用于区分提现帐户

        /**
         * Kept as raw text with no conversion, so a test for a kind code must be a string
         * comparison such as "1".equals(getType()).
         */
        public String getType() {
            return type==null?"":type;
        }

        public void setType(String type) {
            this.type = type==null?"":type;
        }

        public String getId() {
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id==null?"":id;
        }

        public String getSpUserId() {
            return spUserId==null?"":spUserId;
        }

        public void setSpUserId(String spUserId) {
            this.spUserId = spUserId==null?"":spUserId;
        }

        /**
         * The sample shows amounts as whole-number strings (10000, 99000, 79200). No unit or
         * scaling is applied here, and an absent amount reads as "".
         */
        public String getExtractAmount() {
            return extractAmount==null?"":extractAmount;
        }

        public void setExtractAmount(String extractAmount) {
            this.extractAmount = extractAmount==null?"":extractAmount;
        }

        /**
         * Dates pass through untouched in whatever text form the source supplied. The sample rows
         * carry different zone offsets, so no single format is assumed.
         */
        public String getExtractDate() {
            return extractDate==null?"":extractDate;
        }

        public void setExtractDate(String extractDate) {
            this.extractDate = extractDate==null?"":extractDate;
        }

        public String getStudentName() {
            return studentName==null?"":studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName==null?"":studentName;
        }

        public String getCourseTitle() {
            return courseTitle==null?"":courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle==null?"":courseTitle;
        }

        public String getPriceOfCourse() {
            return priceOfCourse==null?"":priceOfCourse;
        }

        public void setPriceOfCourse(String priceOfCourse) {
            this.priceOfCourse = priceOfCourse==null?"":priceOfCourse;
        }

        public String getReturnAmount() {
            return returnAmount==null?"":returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount==null?"":returnAmount;
        }

        public String getReturnDate() {
            return returnDate==null?"":returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate==null?"":returnDate;
        }

        /**
         * Held as text and never checked against the documented codes, so an unexpected value or
         * "" passes straight through.
         */
        public String getWithdrawDepositStatus() {
            return withdrawDepositStatus==null?"":withdrawDepositStatus;
        }

        public void setWithdrawDepositStatus(String withdrawDepositStatus) {
            this.withdrawDepositStatus = withdrawDepositStatus==null?"":withdrawDepositStatus;
        }

        public String getRemark() {
            return remark==null?"":remark;
        }

        public void setRemark(String remark) {
            this.remark = remark==null?"":remark;
        }
    }
}

/*
 * Holds one practice analysis entry: item code and name, result text, start and end dates, success
 * and total counts, current and full marks, and a boolean flag. Every String setter turns null
 * into "", and every String getter does the same, so reads never yield null. The int fields
 * default to 0 and the flag to false.
 */
package com.talmetor.jky.beans.trackbean;

public class PracticeAnalysisBean {
    private String EndDate;
    private int Id;
    private String ItemCode;
    private String ItemName;
    private String Result;
    private int SuccessCount;
    private String StartDate;
    private int TotalCount;
    private int CurMarks;
    private int FullMarks;
    /**
     * Its accessors are isShow and setShow, the JavaBean boolean naming for a property called
     * show. Nothing here derives it from the counts or marks.
     */
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * CurMarks and FullMarks are independent ints; no ratio or bound between them is enforced
     * here.
     */
    public int getCurMarks() {
        return CurMarks;
    }

    public void setCurMarks(int curMarks) {
        CurMarks = curMarks;
    }

    public String getStartDate() {
        return StartDate == null ? "" : StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate == null ? "" : startDate;
    }

    public String getEndDate() {
        return EndDate == null ? "" : EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate == null ? "" : endDate;
    }

    public int getFullMarks() {
        return FullMarks;
    }

    public void setFullMarks(int fullMarks) {
        FullMarks = fullMarks;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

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

    public String getResult() {
        return Result == null ? "" : Result;
    }

    public void setResult(String result) {
        Result = result == null ? "" : result;
    }

    public int getSuccessCount() {
        return SuccessCount;
    }

    public void setSuccessCount(int successCount) {
        SuccessCount = successCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}

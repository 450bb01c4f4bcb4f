/*
 * Read-only result row for one training item's recent review: item code and name, the pass rate
 * and ranking as ready-made strings, an error record, success and total counts, and a date. The
 * rate arrives as text such as "80%", so nothing here computes it from successCount and
 * totalCount, and the two are never checked against each other.
 */
package com.talmetor.jky.beans.trackbean;

/**
 * 一个训练项目的最近训练分析（复盘）
 */
public class AanalysisDateCenterBean {
    private String itemCode;
    private String itemName;
    /**
     * 通过率，如 "80%"
     */
    private String passingRate;
    /**
     * 驾校排名，无排名时为 "暂无排名"
     */
    private String ranking;
    /**
     * 错误记录
     */
    private String errorRecord;
    private int successCount;
    private int totalCount;
    private String date;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPassingRate() {
        return passingRate;
    }

    public String getRanking() {
        return ranking;
    }

    public String getErrorRecord() {
        return errorRecord;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getDate() {
        return date;
    }
}

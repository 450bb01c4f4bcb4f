/*
 * Correction report naming the error type, user, question and explanation, plus a local check flag
 * for list selection. The four-argument constructor fills a report in one step, while the setters
 * let a list item change its type and text.
 */
package com.talmetor.jky.beans;

/**
 * 试题纠错：错误类型、用户、试题和说明
 */
public class ErrorCorrectionBean {
    private String errorType;
    private String userId;
    private String questionId;
    private String content;
    /**
     * 列表里是否选中（本地状态）
     */
    private transient boolean check;

    public ErrorCorrectionBean() {
    }

    public ErrorCorrectionBean(String errorType, String userId, String questionId, String content) {
        this.errorType = errorType;
        this.userId = userId;
        this.questionId = questionId;
        this.content = content;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

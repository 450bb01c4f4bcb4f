/*
 * Pairs an estimate id with either a text answer or a boolean flag, depending on which constructor
 * is used.
 */
package com.talmetor.jky.beans;

public class SaveEstimateBean {
    private int estimateId;
    private String userAnswer;
    private boolean isScrollBean;

    /**
     * Stores the answer directly and skips the setter's null conversion; the getter still turns a
     * null into "".
     */
    public SaveEstimateBean(int estimateId, String userAnswer) {
        this.estimateId = estimateId;
        this.userAnswer = userAnswer;
    }

    /**
     * userAnswer stays null here, yet getUserAnswer still returns "". The other constructor leaves
     * the flag false.
     */
    public SaveEstimateBean(int estimateId, boolean isScrollBean) {
        this.estimateId = estimateId;
        this.isScrollBean = isScrollBean;
    }

    public boolean isScrollBean() {
        return isScrollBean;
    }

    public void setScrollBean(boolean scrollBean) {
        isScrollBean = scrollBean;
    }

    public int getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(int estimateId) {
        this.estimateId = estimateId;
    }

    public String getUserAnswer() {
        return userAnswer==null?"":userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer == null ? "":userAnswer;
    }
}

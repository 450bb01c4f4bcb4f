/*
 * Read-only complaint record with the target, content and submit time, plus the reply content and
 * reply time, all kept as strings as received.
 */
package com.talmetor.jky.beans;

/**
 * 投诉 / 建议及其回复
 */
public class Complaint {
    private String target;
    private String content;
    private String complaintTime;
    private String answerContent;
    private String answerTime;

    public String getTarget() {
        return target;
    }

    public String getContent() {
        return content;
    }

    public String getComplaintTime() {
        return complaintTime;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswerTime() {
        return answerTime;
    }
}

/*
 * Holds one latest practice report summary: a success rate kept as text, success and training
 * counts, an item name and an untyped error list. Getters replace null text with "" and a null
 * list with a new empty list.
 */
package com.talmetor.jky.beans.trackbean;

import java.util.ArrayList;
import java.util.List;

public class LatestPracticeReportBean {
    /**
     * successRate : 0
     * success_count : 0
     * trainingItemName :
     * training_count : 0
     * error : []
     */

    private String successRate;
    private int success_count;
    private String trainingItemName;
    private int training_count;
    /**
     * The element type is unknown here (List<?>), so callers must cast elements. getError hands
     * out a fresh empty list when this is null, and additions to that list are lost.
     */
    private List<?> error;

    public String getSuccessRate() {
        return successRate == null ? "" : successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public int getSuccess_count() {
        return success_count;
    }

    public void setSuccess_count(int success_count) {
        this.success_count = success_count;
    }

    public String getTrainingItemName() {
        return trainingItemName == null ? "" : trainingItemName;
    }

    public void setTrainingItemName(String trainingItemName) {
        this.trainingItemName = trainingItemName;
    }

    public int getTraining_count() {
        return training_count;
    }

    public void setTraining_count(int training_count) {
        this.training_count = training_count;
    }

    public List<?> getError() {
        return error == null ? new ArrayList<>() : error;
    }

    public void setError(List<?> error) {
        this.error = error;
    }
}

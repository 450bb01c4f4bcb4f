/*
 * Holds the overall practice report for one training item, made of a preformatted success rate,
 * integer success and attempt counts, and a list of ErrorBean entries. The Javadoc sample shows
 * the expected shape: 2 successes in 2 attempts reported as "100%". No getter replaces null, so
 * callers must handle missing strings and a missing list.
 */
package com.talmetor.jky.beans;

import java.util.List;

public class AllPracticeReportBean {

    /**
     * successRate : 100%
     * success_count : 2
     * trainingItemName : 科目一
     * training_count : 2
     * error : [{"behaviorCode":"3-2","errorContent":"点火未挂空档","errorCount":0,"errorReason":"未取下车钥匙","practiceId":"2","trainingItem":"科目一","trainingUnitName":"体验一"}]
     */

    private String successRate;
    /**
     * Kept as int here, whereas TraninngTrack and AllAndLastBean hold the same count as a string.
     */
    private int success_count;
    private String trainingItemName;
    private int training_count;
    /**
     * Returned as stored, so a report with no error list yields null rather than an empty list.
     */
    private List<ErrorBean> error;

    public String getSuccessRate() {
        return successRate;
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
        return trainingItemName;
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

    public List<ErrorBean> getError() {
        return error;
    }

    public void setError(List<ErrorBean> error) {
        this.error = error;
    }

    /**
     * One recorded error within the report, keyed by behaviorCode and practiceId. Every field is
     * returned unchanged, so any of the strings can be null.
     */
    public static class ErrorBean {
        /**
         * behaviorCode : 3-2
         * errorContent : 点火未挂空档
         * errorCount : 0
         * errorReason : 未取下车钥匙
         * practiceId : 2
         * trainingItem : 科目一
         * trainingUnitName : 体验一
         */

        private String behaviorCode;
        /**
         * Not present in the sample above, so it stays null unless the payload includes it.
         */
        private String customerId;
        private String errorContent;
        /**
         * Defaults to 0 when absent, and the sample shows that 0 is also a valid value as
         * received.
         */
        private int errorCount;
        private String errorReason;
        private String practiceId;
        private String trainingItem;
        private String trainingUnitName;

        public String getBehaviorCode() {
            return behaviorCode;
        }

        public void setBehaviorCode(String behaviorCode) {
            this.behaviorCode = behaviorCode;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getErrorContent() {
            return errorContent;
        }

        public void setErrorContent(String errorContent) {
            this.errorContent = errorContent;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public void setErrorCount(int errorCount) {
            this.errorCount = errorCount;
        }

        public String getErrorReason() {
            return errorReason;
        }

        public void setErrorReason(String errorReason) {
            this.errorReason = errorReason;
        }

        public String getPracticeId() {
            return practiceId;
        }

        public void setPracticeId(String practiceId) {
            this.practiceId = practiceId;
        }

        public String getTrainingItem() {
            return trainingItem;
        }

        public void setTrainingItem(String trainingItem) {
            this.trainingItem = trainingItem;
        }

        public String getTrainingUnitName() {
            return trainingUnitName;
        }

        public void setTrainingUnitName(String trainingUnitName) {
            this.trainingUnitName = trainingUnitName;
        }
    }
}

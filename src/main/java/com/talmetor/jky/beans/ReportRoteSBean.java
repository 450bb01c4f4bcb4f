/*
 * Nests per-date report data in three levels: a date with a list of logs, and each log with
 * success and training figures plus a list of error entries. No getter here substitutes a default,
 * so any String or List that was never set comes back null, and callers must check before
 * iterating. All three types are plain mutable holders with no behaviour beyond field access.
 */
package com.talmetor.jky.beans;

import java.util.List;

public class ReportRoteSBean {

    private String date;
    private List<LogsBean> logs;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored reference directly, possibly null, so changes made to the returned list
     * are also seen through this bean.
     */
    public List<LogsBean> getLogs() {
        return logs;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    public static class LogsBean {
        /**
         * The rate is kept as a String and is not derived here from success_count and
         * training_count, so nothing keeps the three consistent. With 3 successes out of 4
         * trainings, this field still holds whatever was set, not a computed value.
         */
        private String successRate;
        private int success_count;
        private String trainingItemName;
        private int training_count;
        private List<ErrorBean> error;

        public String getSuccessRate() {
            return successRate;
        }

        /**
         * The parameter is named success_rate, but its value is stored in successRate and read
         * back through getSuccessRate.
         */
        public void setSuccessRate(String success_rate) {
            this.successRate = success_rate;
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

        /**
         * Null when no error list was set; an empty list and null are separate states.
         */
        public List<ErrorBean> getError() {
            return error;
        }

        public void setError(List<ErrorBean> error) {
            this.error = error;
        }

        /**
         * One error entry. All text fields are Strings, and errorCount is the only int, defaulting
         * to 0.
         */
        public static class ErrorBean {
            private String behaviorCode; // 行为编码
            private String customerId;
            private String errorContent;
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
}

/*
 * Carries the figures for one training session. Part of it describes a single error (behavior
 * code, content, count, reason, practice and unit), and part gives a summary of attempts,
 * successes and success rate for a named item.
 */
package com.talmetor.jky.beans;

/**
 * 本次训练情况
 */
public class AllAndLastBean {
 private String behaviorCode;
 private String customerId;
 private String errorContent;
 /**
  * The only numeric field; it stays 0 when never set, while the other counts are strings.
  */
 private int errorCount;
 private String errorReason;
 private String practiceId;
 private String trainingItem;
 private String trainingUnitName;
 private String trainingItemName;//科目名称
 /**
  * training_count, success_count and successRate are strings here, so any arithmetic on them
  * requires parsing first.
  */
 private String training_count;//总使用次数
 private String success_count;//成功次数
 private String successRate;//成功率

 /**
  * Only the four summary getters (successRate, success_count, trainingItemName, training_count)
  * replace null with "". The error-detail getters below return null as stored.
  */
 public String getSuccessRate() {
  return successRate==null?"":successRate;
 }

 public void setSuccessRate(String successRate) {
  this.successRate = successRate;
 }

 public String getSuccess_count() {
  return success_count==null?"":success_count;
 }

 public void setSuccess_count(String success_count) {
  this.success_count = success_count;
 }

 public String getTrainingItemName() {
  return trainingItemName==null?"":trainingItemName;
 }

 public void setTrainingItemName(String trainingItemName) {
  this.trainingItemName = trainingItemName;
 }

 public String getTraining_count() {
  return training_count==null?"":training_count;
 }

 public void setTraining_count(String training_count) {
  this.training_count = training_count;
 }

 /**
  * From here on the getters return the field as is, which may be null when the value was never
  * set.
  */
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

/*
 * Summarizes training results for one unit, holding the number of attempts, the number of
 * successes and a success rate, plus the list of TrackError entries recorded for that unit.
 */
package com.talmetor.jky.bean;

import java.util.List;

public class TraninngTrack {
 private String trainingUnitName;//科目一,
 private String training_count;//3,
 private String success_count;//2,
 /**
  * The rate arrives already formatted, as in the sample "66.67%" for 2 of 3, and is never
  * recomputed from the counts here.
  */
 private String successRate;//66.67%,
 private List<TrackError> error;

 public String getTrainingUnitName() {
  return trainingUnitName==null?"":trainingUnitName;
 }

 public void setTrainingUnitName(String trainingUnitName) {
  this.trainingUnitName = trainingUnitName;
 }

 public String getTraining_count() {
  return training_count==null?"":training_count;
 }

 public void setTraining_count(String training_count) {
  this.training_count = training_count;
 }

 public String getSuccess_count() {
  return success_count==null?"":success_count;
 }

 public void setSuccess_count(String success_count) {
  this.success_count = success_count;
 }

 public String getSuccessRate() {
  return successRate==null?"":successRate;
 }

 public void setSuccessRate(String successRate) {
  this.successRate = successRate;
 }

 /**
  * Unlike the string getters, this can return null, so callers must check before iterating.
  */
 public List<TrackError> getError() {
  return error;
 }

 public void setError(List<TrackError> error) {
  this.error = error;
 }
}

/*
 * Describes one error recorded during a practice run, with its item, unit, practice id, content,
 * reason and count, all kept as strings. It can be sent through an Android Parcel, and
 * writeToParcel and the Parcel constructor must handle the six fields in the same order.
 */
package com.talmetor.jky.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackError implements Parcelable{
 private String trainingItem;//科目三,
 private String trainingUnitName;//车辆控制,
 private String practiceId;//3,
 private String errorContent;//启动时未十分平稳,
 private String errorReason;//安全驾驶意识薄弱,
 private String errorCount;//1

 /**
  * Each getter swaps null for "", but writeToParcel writes the raw fields, so a null still crosses
  * the parcel as null and only becomes "" when read through a getter.
  */
 public String getTrainingItem() {
  return trainingItem==null?"":trainingItem;
 }

 public void setTrainingItem(String trainingItem) {
  this.trainingItem = trainingItem;
 }

 public String getTrainingUnitName() {
  return trainingUnitName==null?"":trainingUnitName;
 }

 public void setTrainingUnitName(String trainingUnitName) {
  this.trainingUnitName = trainingUnitName;
 }

 public String getPracticeId() {
  return practiceId==null?"":practiceId;
 }

 public void setPracticeId(String practiceId) {
  this.practiceId = practiceId;
 }

 public String getErrorContent() {
  return errorContent==null?"":errorContent;
 }

 public void setErrorContent(String errorContent) {
  this.errorContent = errorContent;
 }

 public String getErrorReason() {
  return errorReason==null?"":errorReason;
 }

 public void setErrorReason(String errorReason) {
  this.errorReason = errorReason;
 }

 public String getErrorCount() {
  return errorCount==null?"":errorCount;
 }

 public void setErrorCount(String errorCount) {
  this.errorCount = errorCount;
 }

 @Override
 public int describeContents() {
  return 0;
 }

 @Override
 public void writeToParcel(Parcel dest, int flags) {
  // Write order is trainingItem, trainingUnitName, practiceId, errorContent, errorReason,
  // errorCount, and the Parcel constructor reads back in this exact sequence. Reordering either
  // side shifts every later field into the wrong slot.
  dest.writeString(this.trainingItem);
  dest.writeString(this.trainingUnitName);
  dest.writeString(this.practiceId);
  dest.writeString(this.errorContent);
  dest.writeString(this.errorReason);
  dest.writeString(this.errorCount);
 }

 public TrackError() {
 }

 protected TrackError(Parcel in) {
  this.trainingItem = in.readString();
  this.trainingUnitName = in.readString();
  this.practiceId = in.readString();
  this.errorContent = in.readString();
  this.errorReason = in.readString();
  this.errorCount = in.readString();
 }

 /**
  * Android uses this to rebuild TrackError instances, and newArray returns an array whose slots
  * are all null.
  */
 public static final Creator<TrackError> CREATOR = new Creator<TrackError>() {
  @Override
  public TrackError createFromParcel(Parcel source) {
   return new TrackError(source);
  }

  @Override
  public TrackError[] newArray(int size) {
   return new TrackError[size];
  }
 };
}

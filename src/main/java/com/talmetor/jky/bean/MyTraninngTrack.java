/*
 * Pairs one TraninngTrack with a training-time string and a flag saying whether that time should
 * be displayed for this entry.
 */
package com.talmetor.jky.bean;

public class MyTraninngTrack {
 private TraninngTrack traninngTrack;
 private String trainTime;
 private boolean showTime;

 public TraninngTrack getTraninngTrack() {
  return traninngTrack;
 }

 public void setTraninngTrack(TraninngTrack traninngTrack) {
  this.traninngTrack = traninngTrack;
 }

 public String getTrainTime() {
  // Returns "" instead of null, so callers can show or compare the time without a null check.
  return trainTime==null?"":trainTime;
 }

 public void setTrainTime(String trainTime) {
  this.trainTime = trainTime;
 }

 public boolean isShowTime() {
  return showTime;
 }

 public void setShowTime(boolean showTime) {
  this.showTime = showTime;
 }
}

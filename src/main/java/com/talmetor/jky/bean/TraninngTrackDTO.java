/*
 * Flattens one date and its training list into a single indexed sequence, with the date as the
 * first element.
 */
package com.talmetor.jky.bean;

import java.util.List;

public class TraninngTrackDTO {
 private String date;
 private List<TraninngTrack> trainingList;

 public String getDate() {
  return date;
 }

 public void setDate(String date) {
  this.date = date;
 }

 public List<TraninngTrack> getTrainingList() {
  return trainingList;
 }

 public void setTrainingList(List<TraninngTrack> trainingList) {
  this.trainingList = trainingList;
 }

 /**
  * Position 0 returns the date string and any later position returns list element position-1. With
  * 3 trainings, getItemCount gives 4 and position 3 returns list index 2. Both methods require
  * trainingList to be non-null.
  */
 public Object getItem(int position) {
  if (position==0){
   return date;
  }
  return trainingList.get(position-1);
 }

 public int getItemCount() {
  return trainingList.size()+1;
 }
}

/*
 * Holds one question-and-answer pair whose getters return "" in place of null.
 */
package com.talmetor.jky.bean;

import com.talmetor.jky.beans.BaseEntity;

public class SystemQuestionAnswer extends BaseEntity {
 private String Quest;
 private String Answer;

 public String getQuest() {
  return Quest==null?"":Quest;
 }

 public void setQuest(String quest) {
  Quest = quest;
 }

 public String getAnswer() {
  return Answer==null?"":Answer;
 }

 public void setAnswer(String answer) {
  Answer = answer;
 }
}

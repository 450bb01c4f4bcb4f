/*
 * Models one row of a question list shown by a multi-type adapter, where getItemType tells the
 * adapter which row layout to use.
 */
package com.talmetor.jky.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SystemInputQuestion implements MultiItemEntity {

 public SystemInputQuestion() {
 }

 /**
  * Pass QURSTION (1) or ANSWER (2). The no-argument constructor leaves itemType at 0, which
  * matches neither constant.
  */
 public SystemInputQuestion(int itemType) {
  this.itemType = itemType;
 }

 public static final int QURSTION = 1;
 public static final int ANSWER = 2;
 private String question;
 private List<SystemQuestionAnswer> answers;
 private int itemType;

 public String getQuestion() {
  return question==null?"":question;
 }

 public void setQuestion(String question) {
  this.question = question;
 }

 public List<SystemQuestionAnswer> getAnswers() {
  return answers;
 }

 public void setAnswers(List<SystemQuestionAnswer> answers) {
  this.answers = answers;
 }

 @Override
 public int getItemType() {
  return itemType;
 }


}

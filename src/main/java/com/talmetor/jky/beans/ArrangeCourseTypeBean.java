/*
 * Describes how courses are to be arranged: a message and title, an optional exam, total and used
 * class hours, an arrangement-type string, and the chosen coach or coach group. Most string
 * setters and getters turn null into "", and the coach and coach-group getters return a fresh
 * empty object rather than null.
 */
package com.talmetor.jky.beans;

public class ArrangeCourseTypeBean {
 private String msg;
 private String title;
 private BusinessExam exam;//考试
 /**
  * The hour counts are plain ints that are never validated against each other here, and both stay
  * 0 when never set.
  */
 private int totalClassHour;//总时间
 private int usedClassHour;//已使用时间
 private String arrangeType;//安排类型Auto,自动安排(所有);AppointCoach Auto,指定教练;AppointCoachGroup Auto,指定教练组;AppointTime Auto,指定时间
 private SchoolEmployeeInfo coach;//所指定的教练
 private CoachGroupBean coachGroup;//教练组

 /**
  * Unlike coach and coachGroup, this getter can return null.
  */
 public BusinessExam getExam() {
  return exam;
 }

 public void setExam(BusinessExam exam) {
  this.exam = exam;
 }

 public String getTitle() {
  return title==null?"":title;
 }

 public void setTitle(String title) {
  // This setter and the other string setters in this class normalize null to "". The getters
  // repeat the check because a field never assigned through a setter is still null.
  this.title = title==null?"":title;
 }

 public int getTotalClassHour() {
  return totalClassHour;
 }

 public void setTotalClassHour(int totalClassHour) {
  this.totalClassHour = totalClassHour;
 }

 public int getUsedClassHour() {
  return usedClassHour;
 }

 public void setUsedClassHour(int usedClassHour) {
  this.usedClassHour = usedClassHour;
 }

 public String getArrangeType() {
  return arrangeType==null?"":arrangeType;
 }

 public void setArrangeType(String arrangeType) {
  this.arrangeType = arrangeType==null?"":arrangeType;
 }

 public SchoolEmployeeInfo getCoach() {
  // When no coach is stored, each call builds a new empty SchoolEmployeeInfo that is not saved, so
  // changes made to it are lost. An absent coach can only be told apart by inspecting its fields.
  return coach==null?new SchoolEmployeeInfo():coach;
 }

 public void setCoach(SchoolEmployeeInfo coach) {
  this.coach = coach;
 }

 public CoachGroupBean getCoachGroup() {
  // Same rule as getCoach: a missing group yields a new, unsaved CoachGroupBean.
  return coachGroup==null?new CoachGroupBean():coachGroup;
 }

 public void setCoachGroup(CoachGroupBean coachGroup) {
  this.coachGroup = coachGroup;
 }

 public String getMsg() {
  return msg==null?"":msg;
 }

 public void setMsg(String msg) {
  this.msg = msg==null?"":msg;
 }

 /**
  * One coach group as described in the sample above. Its string getters and setters map null to
  * "", and its int fields default to 0 when absent.
  */
 public static class CoachGroupBean {

  /**
   * id : 1
   * createTime : 2018-04-16 15:58:57
   * updateTime : 2018-04-16 15:58:57
   * status : 0
   * schoolId : 0
   * code : CoachGroup-14526
   * name : AI教练组
   * type : CoachGroup
   * parentId : 9
   * index : 1
   * coachNum : 12
   */

  private int id;
  private String createTime;
  private String updateTime;
  private int status;
  private int schoolId;
  private String code;
  private String name;
  private String type;
  private int parentId;
  private int index;
  private int coachNum;

  public int getId() {
   return id;
  }

  public void setId(int id) {
   this.id = id;
  }

  public String getCreateTime() {
   return createTime==null?"":createTime;
  }

  public void setCreateTime(String createTime) {
   this.createTime = createTime==null?"":createTime;
  }

  public String getUpdateTime() {
   return updateTime==null?"":updateTime;
  }

  public void setUpdateTime(String updateTime) {
   this.updateTime = updateTime==null?"":updateTime;
  }

  public int getStatus() {
   return status;
  }

  public void setStatus(int status) {
   this.status = status;
  }

  public int getSchoolId() {
   return schoolId;
  }

  public void setSchoolId(int schoolId) {
   this.schoolId = schoolId;
  }

  public String getCode() {
   return code==null?"":code;
  }

  public void setCode(String code) {
   this.code = code==null?"":code;
  }

  public String getName() {
   return name==null?"":name;
  }

  public void setName(String name) {
   this.name = name==null?"":name;
  }

  public String getType() {
   return type==null?"":type;
  }

  public void setType(String type) {
   this.type = type==null?"":type;
  }

  public int getParentId() {
   return parentId;
  }

  public void setParentId(int parentId) {
   this.parentId = parentId;
  }

  public int getIndex() {
   return index;
  }

  public void setIndex(int index) {
   this.index = index;
  }

  public int getCoachNum() {
   return coachNum;
  }

  public void setCoachNum(int coachNum) {
   this.coachNum = coachNum;
  }
 }
}

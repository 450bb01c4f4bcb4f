/*
 * Wraps a server response made of status, message, code and a list of AanalysisDateCenterBean. The
 * setters and getters turn null strings into "" and a null list into an empty list.
 */
package com.talmetor.jky.beans;

import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;

import java.util.ArrayList;
import java.util.List;

public class AanalysisDateCenterListBean {
 private String status;
 private String msg;
 private String code;
 private List<AanalysisDateCenterBean> returnValue;

 public String getStatus() {
  return status==null?"":status;
 }

 public void setStatus(String status) {
  this.status = status==null?"":status;
 }

 public String getMsg() {
  return msg==null?"":msg;
 }

 public void setMsg(String msg) {
  this.msg = msg==null?"":msg;
 }

 public String getCode() {
  return code==null?"":code;
 }

 public void setCode(String code) {
  this.code = code==null?"":code;
 }

 public List<AanalysisDateCenterBean> getReturnValue() {
  // A new empty list is created on each call when no list is stored, so items added to the
  // returned list are not kept by this bean.
  if (returnValue == null) {
   return new ArrayList<>();
  }
  return returnValue;
 }

 public void setReturnValue(List<AanalysisDateCenterBean> returnValue) {
  this.returnValue = returnValue;
 }
}

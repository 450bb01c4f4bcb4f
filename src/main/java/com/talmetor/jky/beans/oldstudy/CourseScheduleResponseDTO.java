/*
 * Groups a customer's scheduling demand (a uid, a date string, a set of time slot numbers and a
 * period) with a list of course schedule pks. Values are stored and returned as given, with no
 * parsing or checks.
 */
package com.talmetor.jky.beans.oldstudy;

import java.util.List;
import java.util.Set;

public class CourseScheduleResponseDTO {
	
	private String customerUid;
	private String dateDemand;
	/**
	 * Because this is a Set, a time slot number that is demanded twice is kept only once.
	 */
	private Set<Integer> timeSlotDemand;
	private String period;
	
	private List<String> courseSchedulePKs;
	
	public String getCustomerUid() {
		return customerUid;
	}
	public String getDateDemand() {
		return dateDemand;
	}
	public String getPeriod() {
		return period;
	}
	public Set<Integer> getTimeSlotDemand() {
		return timeSlotDemand;
	}
	public void setCustomerUid(String customerUid) {
		this.customerUid = customerUid;
	}
	/**
	 * Stores the date text exactly as passed; no date parsing or format check takes place.
	 */
	public void setDateDemand(String localDate) {
		this.dateDemand = localDate;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public void setTimeSlotDemand(Set<Integer> set) {
		this.timeSlotDemand = set;
	}
	public List<String> getCourseSchedulePKs() {
		return courseSchedulePKs;
	}
	public void setCourseSchedulePKs(List<String> courseSchedulePKs) {
		this.courseSchedulePKs = courseSchedulePKs;
	}
	
	

}

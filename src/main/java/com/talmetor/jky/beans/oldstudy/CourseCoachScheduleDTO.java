/*
 * Pairs a coach count with a list of course schedule entries. coachNumber is a primitive int, so
 * it reads 0 when never set, while courseList stays null.
 */
package com.talmetor.jky.beans.oldstudy;

import java.util.List;

public class CourseCoachScheduleDTO {
	
	private int coachNumber;
	
	private List<CourseScheduleDTO> courseList;

	public int getCoachNumber() {
		return coachNumber;
	}

	public void setCoachNumber(int coachNumber) {
		this.coachNumber = coachNumber;
	}

	public List<CourseScheduleDTO> getCourseList() {
		return courseList;
	}

	public void setCourseList(List<CourseScheduleDTO> courseList) {
		this.courseList = courseList;
	}

}

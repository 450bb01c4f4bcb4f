/*
 * Carries three int counters: a course number limit and the 41Day enabled and used counts. As
 * primitives they default to 0 rather than null, so an unset counter cannot be told apart from a
 * real zero.
 */
package com.talmetor.jky.beans.oldstudy;

public class CourseNumDTO {

	private int courseNumberLimit;
	private int courseNumberEnable41Day;
	private int courseNumberUsed41Day;

	public int getCourseNumberLimit() {
		return courseNumberLimit;
	}

	public void setCourseNumberLimit(int courseNumberLimit) {
		this.courseNumberLimit = courseNumberLimit;
	}

	public int getCourseNumberEnable41Day() {
		return courseNumberEnable41Day;
	}

	public void setCourseNumberEnable41Day(int courseNumberEnable41Day) {
		this.courseNumberEnable41Day = courseNumberEnable41Day;
	}

	public int getCourseNumberUsed41Day() {
		return courseNumberUsed41Day;
	}

	public void setCourseNumberUsed41Day(int courseNumberUsed41Day) {
		this.courseNumberUsed41Day = courseNumberUsed41Day;
	}

}

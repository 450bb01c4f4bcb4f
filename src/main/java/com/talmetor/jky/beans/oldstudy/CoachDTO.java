/*
 * Describes a coach as a B2BCustomerDTO, inheriting the customer fields and entry time, and adds
 * school, teaching and vehicle references. Each added value is a plain field behind a getter and
 * setter, with no checks and no copying.
 */
package com.talmetor.jky.beans.oldstudy;

import java.util.Set;

public class CoachDTO extends B2BCustomerDTO{

	private CourseSubjectDTO courseSubject;
	/**
	 * The school is referenced only by a uid string, while the course subject is held as a nested
	 * object.
	 */
	private String schoolUid;
	/**
	 * Because this is a Set, duplicate licence types are dropped according to
	 * DriverLicenseTypeDTO's equals and hashCode. The setter keeps the caller's set itself, so
	 * later changes to that set show here.
	 */
	private Set<DriverLicenseTypeDTO> licenseTypes;
	private String vehicleLicenseNumber;

	private String pk;

	public String getVehicleLicenseNumber() {
		return vehicleLicenseNumber;
	}

	public void setVehicleLicenseNumber(String vehicleLicenseNumber) {
		this.vehicleLicenseNumber = vehicleLicenseNumber;
	}

	public CourseSubjectDTO getCourseSubject() {
		return courseSubject;
	}

	public void setCourseSubject(CourseSubjectDTO courseSubject) {
		this.courseSubject = courseSubject;
	}

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public Set<DriverLicenseTypeDTO> getLicenseTypes() {
		return licenseTypes;
	}

	public void setLicenseTypes(Set<DriverLicenseTypeDTO> licenseTypes) {
		this.licenseTypes = licenseTypes;
	}

	public String getSchoolUid() {
		return schoolUid;
	}

	public void setSchoolUid(String schoolUid) {
		this.schoolUid = schoolUid;
	}

}

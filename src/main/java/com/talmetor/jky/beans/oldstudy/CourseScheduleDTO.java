/*
 * Describes one course schedule entry that links a coach, a customer, a time slot, a vehicle and a
 * driving school, with status and timing kept as strings. It implements Serializable, so any
 * non-null nested object it holds (CoachDTO, CustomerDTO, TimeslotDTO, DriverSchoolDTO,
 * VehicleDTO) must itself be Serializable for Java serialization of a filled instance to succeed.
 * The accessors read and write fields directly, without validation, and StudentRequestDTO inherits
 * all of them.
 */
package com.talmetor.jky.beans.oldstudy;

import com.talmetor.jky.bean.TimeslotDTO;

import java.io.Serializable;
import java.util.List;

public class CourseScheduleDTO implements Serializable{
	
	/**
	 * The evaluation flag is a String rather than a boolean, so it can be null or any text value.
	 */
	private String isEvaluated;

	private CoachDTO coach;

	/**
	 * 学员
	 */
	private CustomerDTO customer;
	/**
	 * The start time is unparsed text, and no date or time format is enforced here.
	 */
	private String startTime;
	private String status;
	private TimeslotDTO timeSlot;
	
	/**
	 * The subject name and subjectCode are separate fields, and setting one never changes the
	 * other.
	 */
	private String courseSubjectName;
	
	private String period;
	
	/**
	 * Holds several schedule pks next to the single pk field, so one object can refer to many
	 * records. The setter keeps the caller's list itself, not a copy.
	 */
	private List<String> pks;
	
	/**
	 * The school appears both as this uid and as driverSchoolDTO. The two are set independently
	 * and are not kept in step by this class.
	 */
	private String driverSchoolUid;
	
	private String courseSubjectCode;
	
	private String pk;

    private DriverSchoolDTO driverSchoolDTO;

    private VehicleDTO vehicleDTO;

    public VehicleDTO getVehicleDTO() {
        return vehicleDTO;
    }

    public void setVehicleDTO(VehicleDTO vehicleDTO) {
        this.vehicleDTO = vehicleDTO;
    }

    public String getIsEvaluated() {
        return isEvaluated;
    }

    public void setIsEvaluated(String isEvaluated) {
        this.isEvaluated = isEvaluated;
    }

    public DriverSchoolDTO getDriverSchoolDTO() {
        return driverSchoolDTO;
    }

    public void setDriverSchoolDTO(DriverSchoolDTO driverSchoolDTO) {
        this.driverSchoolDTO = driverSchoolDTO;
    }

    public String getCourseSubjectName() {
		return courseSubjectName;
	}

	public void setCourseSubjectName(String courseSubjectName) {
		this.courseSubjectName = courseSubjectName;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public List<String> getPks() {
		return pks;
	}

	public void setPks(List<String> pks) {
		this.pks = pks;
	}

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getDriverSchoolUid() {
		return driverSchoolUid;
	}

	public void setDriverSchoolUid(String driverSchoolUid) {
		this.driverSchoolUid = driverSchoolUid;
	}

	public CoachDTO getCoach() {
		return coach;
	}

	public void setCoach(CoachDTO coach) {
		this.coach = coach;
	}

	public CustomerDTO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerDTO customer) {
		this.customer = customer;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public TimeslotDTO getTimeSlot() {
		return timeSlot;
	}

	public void setTimeSlot(TimeslotDTO timeSlot) {
		this.timeSlot = timeSlot;
	}

	public String getCourseSubjectCode() {
		return courseSubjectCode;
	}

	public void setCourseSubjectCode(String courseSubjectCode) {
		this.courseSubjectCode = courseSubjectCode;
	}
	
}

/*
 * Describes a vehicle and keeps several links in two forms: as nested objects (autoType, unit,
 * driver) and as flat strings (codes, uids and display names). The two forms are plain fields that
 * are set independently, so nothing here keeps a code or uid in step with its nested object. It
 * implements Serializable, so any non-null AutoTypeDTO, DriverSchoolDTO or VehicleDriverDTO it
 * holds must be Serializable as well.
 */
package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;

public class VehicleDTO implements Serializable {
	
	/**
	 * 机动车代号
	 */
	private String code;
	
	/**
	 * 车型
	 */
	private AutoTypeDTO autoType;
	
	/**
	 * A flat code for the same vehicle type as autoType; setting autoType does not fill it.
	 */
	private String autoTypeCode;
	
	/**
	 * 汽车牌照
	 */
	private String licenseNumber;
	
	/**
	 * The status is free text, and no allowed values are checked here.
	 */
	private String vehicleStatus;
	
	/**
	 * 发动机号
	 */
	private String engineNumber;
	
	/**
	 * 所属驾校
	 */
	private DriverSchoolDTO unit;

	/**
	 * The uid of the school that unit also points to; it is filled separately from unit.
	 */
	private String driverSchoolUid;
	/**
	 * 车辆提供教练
	 */
	private VehicleDriverDTO driver;

	/**
	 * The uid of the person that driver references; VehicleDriverDTO is a CustomerDTO subtype with
	 * no members of its own.
	 */
	private String vehicleDriverUid;

	/**
	 * These name strings repeat values that are reachable through unit, driver and autoType, so
	 * readers can show them without loading the nested objects.
	 */
	private String driverSchoolName;

	private String vehicleDriverName;

	private String autoTypeName;
	
	private String pk;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public AutoTypeDTO getAutoType() {
		return autoType;
	}

	public void setAutoType(AutoTypeDTO autoType) {
		this.autoType = autoType;
	}

	public String getLicenseNumber() {
		return licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public DriverSchoolDTO getUnit() {
		return unit;
	}

	public void setUnit(DriverSchoolDTO unit) {
		this.unit = unit;
	}

	public VehicleDriverDTO getDriver() {
		return driver;
	}

	public void setDriver(VehicleDriverDTO driver) {
		this.driver = driver;
	}

	public String getVehicleStatus() {
		return vehicleStatus;
	}

	public void setVehicleStatus(String vehicleStatus) {
		this.vehicleStatus = vehicleStatus;
	}

	public String getDriverSchoolName() {
		return driverSchoolName;
	}

	public void setDriverSchoolName(String driverSchoolName) {
		this.driverSchoolName = driverSchoolName;
	}

	public String getVehicleDriverName() {
		return vehicleDriverName;
	}

	public void setVehicleDriverName(String vehicleDriverName) {
		this.vehicleDriverName = vehicleDriverName;
	}

	public String getAutoTypeName() {
		return autoTypeName;
	}

	public void setAutoTypeName(String autoTypeName) {
		this.autoTypeName = autoTypeName;
	}

	public String getVehicleDriverUid() {
		return vehicleDriverUid;
	}

	public void setVehicleDriverUid(String vehicleDriverUid) {
		this.vehicleDriverUid = vehicleDriverUid;
	}

	public String getDriverSchoolUid() {
		return driverSchoolUid;
	}

	public void setDriverSchoolUid(String driverSchoolUid) {
		this.driverSchoolUid = driverSchoolUid;
	}

	public String getAutoTypeCode() {
		return autoTypeCode;
	}

	public void setAutoTypeCode(String autoTypeCode) {
		this.autoTypeCode = autoTypeCode;
	}

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}
}

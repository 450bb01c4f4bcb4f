/*
 * Describes a product variant with its code, name, display texts, course references, labels and
 * two reservation flags. OrderDetailsDTO holds a list of these. Implementing Serializable lets a
 * variant travel inside a serialized order, provided any non-null ProductReferenceDTO in
 * references is Serializable too. The accessors store and return fields directly.
 */
package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;
import java.util.List;

public class YjjVariantProductDTO implements Serializable{

	private String code;// 产品代码
	
	private String name;//产品名
	
	private String description;//描述
	
	private String gradeType;//班级类型
	
	/**
	 * The setter keeps the caller's list itself, not a copy.
	 */
	private List<ProductReferenceDTO> references;//课程明细
	
	private String productType;//产品类型的代码
	
	/**
	 * Primitive booleans default to false, so an unset reservation flag reads as "no reservation".
	 * The accessors use the is prefix, which gives the bean properties shuttleBusReserve and
	 * hostelReserve.
	 */
	private boolean shuttleBusReserve;//是否为接送服务预约
	
	private boolean hostelReserve;//是否为住宿服务预约

	/**
	 * The star level is a String, like the starLevel field in DriverOrderDTO.
	 */
	private String starLevel;
	
	/**
	 * These descriptive texts are stored as given, with no length or format enforced.
	 */
	private String chargeDetails;
	private String trainServiceInfo;
	private String signNotice;
	private String featureLabel;
	
	/**
	 * A list of labels kept next to the single featureLabel string; the setter keeps the caller's
	 * list itself.
	 */
	private List<String> labels;

	
	public List<String> getLabels() {
		return labels;
	}

	public void setLabels(List<String> labels) {
		this.labels = labels;
	}

	public String getStarLevel() {
		return starLevel;
	}
	public void setStarLevel(String starLevel) {
		this.starLevel = starLevel;
	}
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGradeType() {
		return gradeType;
	}

	public void setGradeType(String gradeType) {
		this.gradeType = gradeType;
	}

	public List<ProductReferenceDTO> getReferences() {
		return references;
	}

	public void setReferences(List<ProductReferenceDTO> references) {
		this.references = references;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public boolean isShuttleBusReserve() {
		return shuttleBusReserve;
	}

	public void setShuttleBusReserve(boolean shuttleBusReserve) {
		this.shuttleBusReserve = shuttleBusReserve;
	}

	public boolean isHostelReserve() {
		return hostelReserve;
	}

	public void setHostelReserve(boolean hostelReserve) {
		this.hostelReserve = hostelReserve;
	}

	public String getChargeDetails() {
		return chargeDetails;
	}

	public void setChargeDetails(String chargeDetails) {
		this.chargeDetails = chargeDetails;
	}

	public String getTrainServiceInfo() {
		return trainServiceInfo;
	}

	public void setTrainServiceInfo(String trainServiceInfo) {
		this.trainServiceInfo = trainServiceInfo;
	}

	public String getSignNotice() {
		return signNotice;
	}

	public void setSignNotice(String signNotice) {
		this.signNotice = signNotice;
	}

	public String getFeatureLabel() {
		return featureLabel;
	}

	public void setFeatureLabel(String featureLabel) {
		this.featureLabel = featureLabel;
	}
}

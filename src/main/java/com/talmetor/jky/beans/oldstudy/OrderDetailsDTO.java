/*
 * Base type for orders, holding an order kind, a school name and a list of YjjVariantProductDTO
 * products, and DriverOrderDTO extends it. It implements Serializable, and YjjVariantProductDTO
 * also implements Serializable.
 */
package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsDTO implements Serializable{
	
	private String orderKind;
	
	private List<YjjVariantProductDTO> refrenceList;
	
	private String schoolName;
	
	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getOrderKind() {
		return orderKind;
	}

	public void setOrderKind(String orderKind) {
		this.orderKind = orderKind;
	}

	public List<YjjVariantProductDTO> getRefrenceList() {
		return refrenceList;
	}

	public void setRefrenceList(List<YjjVariantProductDTO> refrenceList) {
		this.refrenceList = refrenceList;
	}

}

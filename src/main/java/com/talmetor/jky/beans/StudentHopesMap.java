/*
 * Wraps a map from string keys to lists of CustomData; the setter stores the given map reference
 * without copying it.
 */
package com.talmetor.jky.beans;

import com.talmetor.jky.bean.CustomData;

import java.util.List;
import java.util.Map;

public class StudentHopesMap {
	private Map<String, List<CustomData>> hopeMap;

	public Map<String, List<CustomData>> getHopeMap() {
		return hopeMap;
	}

	public void setHopeMap(Map<String, List<CustomData>> hopeMap) {
		this.hopeMap = hopeMap;
	}

}

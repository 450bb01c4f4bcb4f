/*
 * Receives a chosen list of SchoolBeans through getFilterData.
 */
package com.talmetor.jky.interfaces;

import com.talmetor.jky.beans.SchoolBeans;

import java.util.List;

public interface FilterListener {
    void getFilterData(List<SchoolBeans> chooseAreas);
}

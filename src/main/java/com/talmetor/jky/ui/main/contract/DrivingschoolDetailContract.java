/*
 * Declares two callbacks for the driving school detail screen: one receives a single School, and
 * the other receives a page of SchoolProduct entries.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.beans.SchoolProduct;

/**
 * DrivingschoolDetailActivity 接口
 */
public interface DrivingschoolDetailContract extends BaseContract {
    void retrunDriverSchool(School bean);
    void retuenSchoolProducts(PageInfo<SchoolProduct> bean);


}

/*
 * Declares three callbacks for the school list screen: one passes a page of School records with a
 * type string, one a dictionary list, and one a customer count as a string.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.beans.SystemDictionary;

import java.util.List;

/**
 * SchoolFragment 接口
 */
public interface SchoolFragmentContract extends BaseContract {
    void returnDriverSchool(PageInfo<School> schoolPageInfo,String type);

    void returnDictionaryDetailsByCode(List<SystemDictionary> bean);

    void returnGetCustomerCount(String count);

}

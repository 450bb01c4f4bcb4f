/*
 * Declares one callback that delivers a PageInfo page of Complaint records to the implementing
 * screen.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.Complaint;
import com.talmetor.jky.beans.PageInfo;

/**
 * MyComplaintActivity 接口
 */
public interface MyComplaintActivityContract extends BaseContract {
    void returnSearchComplaints(PageInfo<Complaint> bean);
}

package com.talmetor.jky.ui.complaint_suggestion.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.Complaint;
import com.talmetor.jky.beans.PageInfo;

public interface MyComplaintFragmentContract extends BaseContract {
    void returnSearchComplaints(PageInfo<Complaint> complaints);
}

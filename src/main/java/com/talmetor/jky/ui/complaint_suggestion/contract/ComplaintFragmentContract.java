package com.talmetor.jky.ui.complaint_suggestion.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemDictionary;

import java.util.List;

public interface ComplaintFragmentContract extends BaseContract {
    void returnAddComplaint(NullBean bean);

    void returnDictionaryDetailsByCode(List<SystemDictionary> systemDictionaries, boolean isInitPw);
}

package com.talmetor.jky.ui.complaint_suggestion.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

public interface SuggestionFragmentContract extends BaseContract {

    void returnAddComplaint(NullBean bean);
}

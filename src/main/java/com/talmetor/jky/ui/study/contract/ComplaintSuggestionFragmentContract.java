package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

/**
 * 训练投诉
 */
public interface ComplaintSuggestionFragmentContract extends BaseContract {

    /**
     * 返回查询未读回答
     */
    void returnCountUnreadAnswer(String string);

    /**
     * 设置已读返回
     */
    void returnUpdateAnswerStatus(NullBean nullBean);

}

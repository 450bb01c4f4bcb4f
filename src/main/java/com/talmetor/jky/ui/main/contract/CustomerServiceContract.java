/*
 * Declares one callback through which the customer service screen receives a chat reply object.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.SystemQuestionAnswerResponse;

/**
 * CustomerServiceActivity 接口
 */
public interface CustomerServiceContract extends BaseContract {
    void returnChatReply(SystemQuestionAnswerResponse bean);
}

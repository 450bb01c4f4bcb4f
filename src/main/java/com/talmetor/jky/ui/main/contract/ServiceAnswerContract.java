/*
 * Declares one callback that delivers a chat solve count as a string.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;

/**
 * ServiceAnswer 接口
 */
public interface ServiceAnswerContract extends BaseContract {
    void returnChatSolveCount(String bean);
}

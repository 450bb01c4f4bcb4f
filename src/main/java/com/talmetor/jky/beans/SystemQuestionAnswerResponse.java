/*
 * Wraps the list of matched SystemQuestionAnswer entries for a customer service query and exposes
 * it as held.
 */
package com.talmetor.jky.beans;

import com.talmetor.jky.bean.SystemQuestionAnswer;

import java.util.List;

/**
 * 智能客服的回复：匹配到的问题和答案
 */
public class SystemQuestionAnswerResponse {
    private List<SystemQuestionAnswer> list;

    public List<SystemQuestionAnswer> getList() {
        return list;
    }
}

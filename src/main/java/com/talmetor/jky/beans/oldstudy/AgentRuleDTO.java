/*
 * Holds one booking rule as a code and a string value, both settable. Any numeric or boolean
 * meaning of ruleValue must be parsed by the caller.
 */
package com.talmetor.jky.beans.oldstudy;

/**
 * 代理商车校约课规则
 */
public class AgentRuleDTO {

    private String ruleCode;
    private String ruleValue;

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }
}

/*
 * Pairs an option text with a checked flag; getOption and setOption both turn a null text into an
 * empty string.
 */
package com.talmetor.jky.beans;

public class ServiceConfirmationOptionsBean {

    /**
     * Stores the text as given, even null; getOption still reports null as "".
     */
    public ServiceConfirmationOptionsBean (String option){
        this.option = option;
    }
    public ServiceConfirmationOptionsBean (){
    }

    private String option; //选项
    private boolean  isCheck;// 是否被勾选
    public String getOption() {
        return null==option?"":option;
    }
    public void setOption(String option) {
        this.option =  null==option?"":option;
    }
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}

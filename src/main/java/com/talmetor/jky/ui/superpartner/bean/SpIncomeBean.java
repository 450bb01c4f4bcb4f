/*
 * Carries a partner's income summary: three money amounts as strings plus a flag. Null amounts
 * become "0" rather than "", so parsing a getter's result never meets an empty string produced
 * from a null.
 */
package com.talmetor.jky.ui.superpartner.bean;

public class SpIncomeBean {


    /**
     * forWithdrawal : 132241
     * haveWithdrawal : 0
     * totalRevenue : 132241
     * withdraw : true
     */

    private String forWithdrawal;//	待提现金额
    private String haveWithdrawal;//	已提现金额
    private String totalRevenue;//	总收益金额
    /**
     * A primitive boolean, so it reads false whenever the source never set it.
     */
    private boolean withdraw;

    public String getForWithdrawal() {
        return forWithdrawal==null?"0":forWithdrawal;
    }

    public void setForWithdrawal(String forWithdrawal) {
        this.forWithdrawal = forWithdrawal==null?"0":forWithdrawal;
    }

    public String getHaveWithdrawal() {
        return haveWithdrawal==null?"0":haveWithdrawal;
    }

    public void setHaveWithdrawal(String haveWithdrawal) {
        this.haveWithdrawal = haveWithdrawal==null?"0":haveWithdrawal;
    }

    public String getTotalRevenue() {
        return totalRevenue==null?"0":totalRevenue;
    }

    public void setTotalRevenue(String totalRevenue) {
        this.totalRevenue = totalRevenue==null?"0":totalRevenue;
    }

    public boolean isWithdraw() {
        return withdraw;
    }

    public void setWithdraw(boolean withdraw) {
        this.withdraw = withdraw;
    }
}

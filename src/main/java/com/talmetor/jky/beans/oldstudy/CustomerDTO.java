/*
 * Serializable record of a customer, a student or a coach, holding uid, name, cell phone and ID
 * number; only uid has a setter, so the other three fields are read-only to Java callers.
 */
package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;

/**
 * 客户（学员、教练）
 */
public class CustomerDTO implements Serializable {
    private String uid;
    private String username;
    private String cellPhone;
    /**
     * 身份证号
     */
    private String idnumber;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getIdnumber() {
        return idnumber;
    }
}

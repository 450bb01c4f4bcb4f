/*
 * Holds a list of WenMangTiKu records in the field RECORDS, exposed through a plain getter and
 * setter.
 */
package com.talmetor.jky.ui.exam;

import com.talmetor.jky.ui.exam.db.WenMangTiKu;

import java.util.List;

public class WenMangQuestionBank {

    private List<WenMangTiKu> RECORDS;

    public List<WenMangTiKu> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<WenMangTiKu> RECORDS) {
        this.RECORDS = RECORDS;
    }


}

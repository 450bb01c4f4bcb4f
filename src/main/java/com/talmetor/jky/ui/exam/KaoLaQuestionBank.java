/*
 * Gson target for a JSON object with a RECORDS array; the getter returns a new empty list instead
 * of null.
 */
package com.talmetor.jky.ui.exam;

import com.talmetor.jky.ui.exam.db.KaoLaTiKu;

import java.util.ArrayList;
import java.util.List;

/**
 * 考拉题库下的JSON结构
 */
public class KaoLaQuestionBank {
    private List<KaoLaTiKu> RECORDS;

    public List<KaoLaTiKu> getRECORDS() {
        return RECORDS == null ? new ArrayList<KaoLaTiKu>() : RECORDS;
    }

    public void setRECORDS(List<KaoLaTiKu> RECORDS) {
        this.RECORDS = RECORDS;
    }

}

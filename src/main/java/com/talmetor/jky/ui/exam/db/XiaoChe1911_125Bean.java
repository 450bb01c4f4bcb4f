/*
 * Holds a list of question-ID entries, each a JiaXiao carrying one string id; getTKListData
 * returns null until the list is filled.
 */
package com.talmetor.jky.ui.exam.db;

import java.util.List;

/**
 * assets/xiaoche1911_125.json：按ID列出的小车题目
 */
public class XiaoChe1911_125Bean {
    private List<JiaXiao> TKListData;

    public List<JiaXiao> getTKListData() {
        return TKListData;
    }

    public static class JiaXiao {
        private String id;// 题目ID

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

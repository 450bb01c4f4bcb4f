/*
 * Converts between a list of id strings and one comma-joined TEXT value for greenDAO columns. For
 * example, ["12","7"] is stored as "12,7" and reads back as the same list. null stays null both
 * ways, and an empty list is stored as "" and read back as an empty list.
 */
package com.talmetor.jky.ui.exam.db;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 题目ID列表与数据库中逗号分隔的文本互转（TiKuRecord、TiKuRecordUpload的题目ID列）
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        // split drops trailing empty strings, so "a,," reads back as [a].
        if (databaseValue.length() > 0) {
            list.addAll(Arrays.asList(databaseValue.split(",")));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < entityProperty.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(entityProperty.get(i));
        }
        return builder.toString();
    }
}

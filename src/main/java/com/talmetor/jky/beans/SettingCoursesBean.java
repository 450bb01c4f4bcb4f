/*
 * One row of a sectioned list: either a header carrying a title or a SettingCoursesItemBean item,
 * plus a group-checked flag that the parent does not manage.
 */
package com.talmetor.jky.beans;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SettingCoursesBean extends SectionEntity<SettingCoursesItemBean> {

    private boolean isGroupCheck;

    public boolean isGroupCheck() {
        return isGroupCheck;
    }

    public void setGroupCheck(boolean groupIsCheck) {
        isGroupCheck = groupIsCheck;
    }

    public SettingCoursesBean(boolean isHeader, String header) {
        super(isHeader, header);

    }

    public SettingCoursesBean(SettingCoursesItemBean t) {
        super(t);

    }
}

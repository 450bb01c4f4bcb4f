/*
 * Callbacks for the my-school fragment: a page of KaolaDynamic news, course progress with its
 * subject, exam stages, user info, the driving school and a raw Gson JsonObject.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.bean.KaolaDynamic;
import com.talmetor.jky.bean.StudyProgress;
import com.talmetor.jky.beans.CourseProgress;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.School;
import com.google.gson.JsonObject;

import java.util.List;

public interface MySchoolFragmentContract extends BaseContract {
    void returnKaolaDynamics(PageInfo<KaolaDynamic> dynamics);

    /**
     * Course progress arrives together with the courseSubject string it was requested for.
     */
    void returnQueryCourseProgress(List<CourseProgress> courseProgresses, String courseSubject);

    /**
     * The exam stages arrive as StudyProgress items, the type that StudyProgressAdapter renders.
     */
    void returnBusinessExamLink(List<StudyProgress> studyProgressBeans);

    void returnUserInfo(LoginBean loginBean);

    void retrunDriverSchool(School driverSchool);

    void returnJsonObject(JsonObject resultResponse);
}

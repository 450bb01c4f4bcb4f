/*
 * Three parameterless callbacks, one for each student hope request; they signal completion and
 * carry no data.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;

public interface CarExpectationActivityContract extends BaseContract {
    void returnStudentHopeTime();
    void returnStudentHopeCoach();
    void returnStudentHopeUpdate();
}

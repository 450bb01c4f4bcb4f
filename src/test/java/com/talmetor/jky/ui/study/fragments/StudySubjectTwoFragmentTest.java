/*
 * Checks the launch and collect calls of the subject 2 dashboard against the server state when
 * centre control is on. The login values are written to preferences directly, without a login
 * flow. The same car is read after each call: launching records task T1001 and sets the car's
 * state to 12, and collecting records T1002 and sets it back to 11.
 */
package com.talmetor.jky.ui.study.fragments;

import android.view.View;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The practice-car calls of the subject 2 dashboard: the car is launched when it is ready,
 * and can then be collected.
 */
public class StudySubjectTwoFragmentTest extends StudyTestBase {

    @Test
    public void theCarIsLaunchedThenCollected() {
        SharePreferencesUtils.putString(CustomeString.TOKEN, "study-token-5");
        SharePreferencesUtils.putString(CustomeString.ID, "15");
        SharePreferencesUtils.putString(CustomeString.SCHOOL_ID, "1");
        SharePreferencesUtils.putString(CustomeString.MOBILE, "13900000003");
        SharePreferencesUtils.putString(CustomeString.CARD_NO, "440100200001010035");
        // With centre control set to "1" the launch row is shown, which the next assertion checks.
        SharePreferencesUtils.putString(CustomeString.IS_USED_CENTER_CONTROL, "1");
        View dashboard = host(new StudySubjectTwoFragment()).getView();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_fache).getVisibility());

        assertTrue(dashboard.findViewById(R.id.tv_fa_che).performClick());
        idle();
        // Call rows are read in order: index 0 holds the launch, and index 1 below holds the
        // collect.
        assertEquals("T1001", StubState.text(state().rows("carCalls").get(0), "taskId"));
        assertEquals("12", StubState.text(state().find("nearCars", "carPlate", "粤A1021学"), "state"));

        assertTrue(dashboard.findViewById(R.id.tv_shou_che).performClick());
        idle();
        assertEquals("T1002", StubState.text(state().rows("carCalls").get(1), "taskId"));
        assertEquals("11", StubState.text(state().find("nearCars", "carPlate", "粤A1021学"), "state"));
    }
}

/*
 * Opens the service confirmation screen for code COURSE2PJ and coach 21. Submitting with only the
 * first of three items answered must send nothing. Once both radio items are checked and the text
 * item is filled, one answer per item is stored, tagged with the service code.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Confirming the course service: every item must be answered before the answers are sent.
 */
public class CourseServiceConfirmationActivityTest extends StudyTestBase {

    @Test
    public void theAnswersAreSentOnceEveryItemIsAnswered() {
        loginStudent();
        // The service code picks the question set; the coach id extra key is spelled coachID, with
        // a capital D.
        CourseServiceConfirmationActivity confirm = start(CourseServiceConfirmationActivity.class,
                intent(CourseServiceConfirmationActivity.class).putExtra("serviceCode", "COURSE2PJ")
                        .putExtra("coachID", "21").putExtra("showMenu", true));
        RecyclerView items = view(confirm, "my_rv");
        // Three items are shown: two answered by radio buttons and one by free text.
        assertEquals(3, items.getAdapter().getItemCount());

        ((RadioGroup) item(items, 0).findViewById(R.id.rg_answer)).check(1);
        click(confirm, "tv_submit");
        // A partial set is held back entirely, so no answer rows exist yet.
        assertEquals(0, state().rows("estimateAnswers").size());

        View second = item(items, 1);
        ((RadioGroup) second.findViewById(R.id.rg_answer)).check(2);
        ((EditText) item(items, 2).findViewById(R.id.et_answer)).setText("很好");
        click(confirm, "tv_submit");
        // All three answers land in one submit, each tagged with the service code.
        assertEquals(3, state().findAll("estimateAnswers", "serviceCode", "COURSE2PJ").size());
        // The radio answer of estimate 602 is stored as the option's label text, not as the id
        // that was checked.
        assertEquals("侧方停车", com.talmetor.jky.stubserver.StubState.text(
                state().find("estimateAnswers", "estimateId", "602"), "userAnswer"));
    }
}

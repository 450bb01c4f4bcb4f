/*
 * Covers the flow after lesson 502 with coach 22: confirm the service content, rate coach and
 * lesson, and submit each only once. Confirming with one item unticked sends the remaining ids and
 * opens the rating screen. Submitting a rating writes a courseEstimates row and marks the record
 * as evaluated. The last two tests use the other rating screen: a second submit for the same
 * record adds no row, and without lesson rating items in the dictionary the lesson part is sent as
 * an empty array.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.talmetor.jky.R;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Confirming a lesson's service content and rating the lesson and coach.
 */
public class CourseEvaluationTest extends StudyTestBase {

    @Before
    public void login() {
        // Every test needs the school-1001 student, whose records include lesson 502.
        loginStudent();
    }

    @Test
    public void theConfirmedContentLeadsToTheCoachRating() {
        // Type 1 with course, coach, subject and user ids is what the confirmation screen reads to
        // load and send the content.
        Intent confirm = intent(ConfirmationServiceContentActivity.class).putExtra("type", 1).putExtra("courseId", "502")
                .putExtra("coachId", "22").putExtra("coachName", "陈丽").putExtra("courseSubject", "course2").putExtra("userId", "11");
        ConfirmationServiceContentActivity content = start(ConfirmationServiceContentActivity.class, confirm);
        RecyclerView items = view(content, "my_recycle_view");
        assertEquals(7, items.getAdapter().getItemCount()); // 2 headers, 5 items
        item(items, 1).performClick(); // every item starts ticked: 801 is left out
        click(content, "tv_confirm");
        // Ticked item ids are sent comma-joined in list order; the unticked 801 is missing from
        // the front.
        assertEquals("802,803,804,805", StubState.text(state().rows("courseSystemConfirms").get(0), "ids"));

        // The rating screen is started with the intent that the confirmation screen produced, so
        // its extras carry over.
        EiZuEvaluateActivity rate = start(EiZuEvaluateActivity.class, started(content, EiZuEvaluateActivity.class));
        RecyclerView stars = view(rate, "rv_evaluate");
        // Four rating rows are shown; they are submitted unchanged.
        assertEquals(4, stars.getAdapter().getItemCount());
        click(rate, "tv_next");
        JsonObject estimate = state().rows("courseEstimates").get(0);
        assertEquals("502", StubState.text(estimate, "courseRecordId"));
        // Submitting marks the course record itself as evaluated, not only the new estimate row.
        assertEquals("1", StubState.text(records("id", "502").get(0), "isEvaluated"));
        assertTrue(rate.isFinishing());
    }

    @Test
    public void aLessonIsRatedOnlyOnce() {
        Intent evaluate = intent(CourseEvaluateActivity.class).putExtra("coachId", "22").putExtra("courseRecordId", "502");
        CourseEvaluateActivity first = start(CourseEvaluateActivity.class, evaluate);
        LinearLayout coach = view(first, "ll_coach_evaluate");
        // Five coach rating rows; only the first is changed, to 3 stars.
        assertEquals(5, coach.getChildCount());
        ((RatingBar) coach.getChildAt(0).findViewById(R.id.ratingbar_type_star)).setRating(3);
        click(first, "tv_submit_evaluate");
        assertEquals(1, state().rows("courseEstimates").size());
        // The coach part is stored as JSON text pairing each item's name with its star count as a
        // string.
        assertTrue(StubState.text(state().rows("courseEstimates").get(0), "coachEstimate").contains("\"服务态度\":\"3\""));

        CourseEvaluateActivity again = start(CourseEvaluateActivity.class, evaluate);
        click(again, "tv_submit_evaluate");
        // Rating the already rated record 502 again must leave the single row.
        assertEquals(1, state().rows("courseEstimates").size());
    }

    @Test
    public void aSchoolWithoutLessonItemsSendsAnEmptyLessonRating() {
        // Removing the KCPJ dictionary rows leaves the screen with no lesson rating items.
        state().delete("dictionaries", "type", "KCPJ");
        CourseEvaluateActivity rate = start(CourseEvaluateActivity.class, intent(CourseEvaluateActivity.class)
                .putExtra("coachId", "22").putExtra("courseRecordId", "502"));
        click(rate, "tv_submit_evaluate");
        // With no items, the lesson part is still sent, as an empty JSON array.
        assertEquals("[]", StubState.text(state().rows("courseEstimates").get(0), "courseEstimate"));
    }
}

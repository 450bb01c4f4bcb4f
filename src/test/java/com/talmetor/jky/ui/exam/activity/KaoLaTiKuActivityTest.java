/*
 * Covers ordered practice from the first answer to the review. The test answers right, wrong and
 * right, then leaves through the summary dialog. It builds PracticeResultActivity from the started
 * intent and checks its counts, the uploaded practiceRecords row and the one local
 * WenMangTiKuError, which ExamErrorAndCollectionActivity then shows for review. The second test
 * leaves before any answer and expects the screen to finish.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practice in order: the bank is loaded on first use, answers are graded, kept and uploaded. */
public class KaoLaTiKuActivityTest extends ExamTestBase {

    @Test
    public void threeAnswersOneWrongGiveTwoOfThreeAndAnErrorToReview() {
        loginSeedUser();
        KaoLaTiKuActivity practice = Robolectric.buildActivity(KaoLaTiKuActivity.class, practice(KaoLaTiKuActivity.class, "1", "car")).setup().get();
        final ViewPager pager = view(practice, "pager");
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals("1/14", ((TextView) view(practice, "current_num_tv")).getText().toString());

        answer(pager, 0, rightAnswer(pager, 0));
        assertEquals(1, pager.getCurrentItem()); // a right answer moves on
        // A wrong answer keeps the pager on page 1, so next_question_rl is tapped to reach page 2.
        answer(pager, 1, wrongAnswer(rightAnswer(pager, 1)));
        click(practice, "next_question_rl");
        answer(pager, 2, rightAnswer(pager, 2));
        assertEquals("2", ((TextView) view(practice, "correct_num_tv")).getText().toString());
        assertEquals("1", ((TextView) view(practice, "error_num_tv")).getText().toString());

        click(practice, "rl_titleback");
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("本次共答3道题，对2道题，错1道题", ((TextView) summary.findViewById(R.id.tv_dialog_message)).getText().toString());
        summary.findViewById(R.id.tv_dialog_positive).performClick();
        idle();

        Intent next = shadowOf(practice).getNextStartedActivity();
        Activity result = Robolectric.buildActivity(PracticeResultActivity.class, next).setup().get();
        // The counts are read only once the practiceRecords row exists, which means the result
        // screen's upload has gone through.
        waitFor(() -> !state().rows("practiceRecords").isEmpty());
        assertEquals("3", ((TextView) view(result, "tv_practiceNum")).getText().toString());
        assertEquals("1", ((TextView) view(result, "tv_practicErrorNum")).getText().toString());
        // Accuracy is 2 right out of 3 answered, 66.7%, shown rounded as 67%.
        assertEquals("正确率67%", ((TextView) view(result, "tv_accuracyRate")).getText().toString());
        JsonObject uploaded = state().rows("practiceRecords").get(0);
        // The upload's username is "1", the logged-in user's id, and practiceType 1 marks ordered
        // practice; correctQuestionIds holds the two right answers.
        assertEquals("1", uploaded.get("username").getAsString());
        assertEquals(1, uploaded.get("practiceType").getAsInt());
        assertEquals(2, uploaded.getAsJsonArray("correctQuestionIds").size());

        // Errors are kept per user id, subject and vehicle type. The one wrong answer gives one
        // error, which the review screen opened with typeTiku 0 shows as 1/1 with the same stored
        // answer.
        List<WenMangTiKuError> errors = DBController.getInstance().searchErrorByUserId("1", "1", "car");
        assertEquals(1, errors.size());
        Activity review = Robolectric.buildActivity(ExamErrorAndCollectionActivity.class,
                practice(ExamErrorAndCollectionActivity.class, "1", "car").putExtra("typeTiku", "0")).setup().get();
        assertEquals("1/1", ((TextView) view(review, "current_num_tv")).getText().toString());
        assertEquals(errors.get(0).getAnswer(), rightAnswer((ViewPager) view(review, "pager"), 0));
    }

    @Test
    public void leavingBeforeAnsweringClosesAtOnce() {
        KaoLaTiKuActivity practice = Robolectric.buildActivity(KaoLaTiKuActivity.class, practice(KaoLaTiKuActivity.class, "1", "car")).setup().get();
        final ViewPager pager = view(practice, "pager");
        waitFor(() -> pager.getChildCount() > 0);
        // With no answer given, the back key is expected to finish the screen at once rather than
        // first showing the summary dialog.
        practice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(practice.isFinishing());
    }
}

package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.ExamTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The timed mock exam: its score and result, the record it uploads and the score history. */
public class KaoLaMNTiKuActivityTest extends ExamTestBase {

    @Test
    public void threeRightAnswersOnAHundredQuestionPaperScoreThreeAndShowInTheHistory() {
        loginSeedUser();
        Activity notice = Robolectric.buildActivity(SimulationExamActivity.class, practice(SimulationExamActivity.class, "1", "car")).setup().get();
        waitFor(() -> !notice.findViewById(R.id.empty_view).isShown());
        click(notice, "beginexam_rl");

        KaoLaMNTiKuActivity exam = Robolectric.buildActivity(KaoLaMNTiKuActivity.class, shadowOf(notice).getNextStartedActivity()).setup().get();
        final ViewPager pager = view(exam, "pager");
        waitFor(() -> pager.getChildCount() > 0);
        // the small bank gives the subject-one paper of 100 questions drawn at random
        assertEquals("1/100", ((TextView) view(exam, "current_num_tv")).getText().toString());
        for (int i = 0; i < 3; i++) {
            answer(pager, i, rightAnswer(pager, i));
        }
        click(exam, "submit_tv");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) confirm.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("97", ((TextView) confirm.findViewById(R.id.tv_noAnswerNum)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        idle();

        Activity result = Robolectric.buildActivity(ExamSimulationResultActivity.class, shadowOf(exam).getNextStartedActivity()).setup().get();
        assertEquals("3", ((TextView) view(result, "tv_mark")).getText().toString());
        assertEquals("不及格", ((TextView) view(result, "tv_examResult")).getText().toString());
        waitFor(() -> !state().findAll("practiceRecords", "practiceType", "6").isEmpty());
        JsonObject uploaded = state().findAll("practiceRecords", "practiceType", "6").get(0);
        assertEquals("3", uploaded.get("score").getAsString());
        assertEquals("failure", uploaded.get("result").getAsString());
        waitFor(() -> "3分".equals(((TextView) view(result, "tv_bestResults")).getText().toString()));

        Activity history = Robolectric.buildActivity(HistoryScoreActivity.class, practice(HistoryScoreActivity.class, "1", "car")).setup().get();
        waitFor(() -> "1次".equals(((TextView) view(history, "total_time_tv")).getText().toString()));
        assertEquals("0次", ((TextView) view(history, "success_time_tv")).getText().toString());
    }
}

/*
 * Runs the mock exam end to end and checks its history. The first test goes from
 * SimulationExamActivity's notice through KaoLaMNTiKuActivity to ExamSimulationResultActivity,
 * building each screen from the intent the previous one started. After three right answers and a
 * submit, it checks the score dialog, the result screen, the uploaded practiceRecords row of
 * practiceType 6 and HistoryScoreActivity's counts. The second test stores a local TiKuRecord for
 * a user known only by a mobile number and expects the history to show the record's start day.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;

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
        // The hidden empty view is taken as the sign that the notice has loaded and can start the
        // exam.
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
        // Only the first three of the 100 questions are answered, one point each, so the score is
        // 3 and 100 - 3 = 97 questions are unanswered.
        assertEquals("3", ((TextView) confirm.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("97", ((TextView) confirm.findViewById(R.id.tv_noAnswerNum)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        idle();

        Activity result = Robolectric.buildActivity(ExamSimulationResultActivity.class, shadowOf(exam).getNextStartedActivity()).setup().get();
        assertEquals("3", ((TextView) view(result, "tv_mark")).getText().toString());
        // A score of 3 is a fail, shown as 不及格 on the result screen and sent as "failure" in the
        // upload.
        assertEquals("不及格", ((TextView) view(result, "tv_examResult")).getText().toString());
        waitFor(() -> !state().findAll("practiceRecords", "practiceType", "6").isEmpty());
        JsonObject uploaded = state().findAll("practiceRecords", "practiceType", "6").get(0);
        assertEquals("3", uploaded.get("score").getAsString());
        assertEquals("failure", uploaded.get("result").getAsString());
        // The best-score text is awaited rather than read at once; with a single exam of 3 points
        // it reads 3分.
        waitFor(() -> "3分".equals(((TextView) view(result, "tv_bestResults")).getText().toString()));

        Activity history = Robolectric.buildActivity(HistoryScoreActivity.class, practice(HistoryScoreActivity.class, "1", "car")).setup().get();
        // One exam taken and none passed give a total of 1次 and 0次 successes.
        waitFor(() -> "1次".equals(((TextView) view(history, "total_time_tv")).getText().toString()));
        assertEquals("0次", ((TextView) view(history, "success_time_tv")).getText().toString());
    }

    @Test
    public void aGuestsLocalMockExamShowsInTheHistoryWithTheDayItWasTaken() {
        // Only MOBILE is set, with no login, so the history is expected to come from the local
        // record whose username equals that number.
        SharePreferencesUtils.putString(CustomeString.MOBILE, "13800000009");
        TiKuRecord record = new TiKuRecord();
        record.setUsername("13800000009");
        record.setSubject("1");
        record.setPracticeType(TiKuRecord.SIMULATION);
        record.setQuestionType("car");
        record.setScore("92");
        record.setPracticeTime("600");
        // setStartTime takes epoch milliseconds as a string, parsed here with TimeUtil's date-time
        // format; the history is expected to show only the day part.
        record.setStartTime(TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, "2024-03-05 10:00:00") + "");
        DBController.getInstance().insertTiKuRecord(record);

        Activity history = Robolectric.buildActivity(HistoryScoreActivity.class, practice(HistoryScoreActivity.class, "1", "car")).setup().get();
        assertEquals("2024-03-05", ((TextView) view(history, "tv_score_date")).getText().toString());
    }
}

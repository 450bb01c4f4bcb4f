/*
 * Shows the subject-one and subject-four pages in a bare activity and checks their practice
 * progress, mock-exam count and average, predicted pass rate and error-category text. Setup stores
 * a phone number as the mobile and files three local records under it: an order practice with 3 of
 * 14 questions done, 2 of them right, and mock exams scoring 95 and 80. The user test uploads the
 * same two scores to the server so that the prediction comes out the same.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.exam.activity.KaoLaTiKuActivity;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The subject-one page: practice progress, the predicted pass rate (from local records for a
 * guest, from the uploaded mock exams for a user) and the error-category analysis.
 */
public class SubjectOneTikuFragmentTest extends ExamTestBase {

    /**
     * Used both as the stored mobile and as the username on every local record, so the preference
     * and the records agree.
     */
    private static final String MOBILE = "13800000001";

    @Before
    public void practisedThreeOfFourteenAndTwoMockExams() {
        loadBank();
        SharePreferencesUtils.putString(CustomeString.MOBILE, MOBILE);
        TiKuRecord practice = record(TiKuRecord.QUESTION_BANK, "");
        // Three ids practised in order practice, two of them answered right.
        practice.setPracticedQuestionIds(Arrays.asList("1001", "1002", "1003"));
        practice.setCorrectQuestionIds(Arrays.asList("1001", "1003"));
        DBController.getInstance().insertTiKuRecord(practice);
        // The pause keeps the records' ids, which are insert times, distinct.
        sleep();
        DBController.getInstance().insertTiKuRecord(record(TiKuRecord.SIMULATION, "95"));
        sleep();
        DBController.getInstance().insertTiKuRecord(record(TiKuRecord.SIMULATION, "80"));
    }

    // One pass in two exams gives 50 * 0.5 = 25; 2 of 3 right in order practice gives
    // round(66.7 * 0.25) = 17, halved with the empty random practice: 9; (25 + 9) * 0.5 = 17;
    // 3 of the 14 questions practised adds 21: 38.

    @Test
    public void aGuestSeesTheRatePredictedFromLocalRecordsAndOpensOrderPractice() {
        // two errors: both are fine questions (label 3, 100%), one also a time question (labels 1,3, 50%)
        for (KaoLaTiKu q : DBController.getInstance().searchKaoLaAll("1", "car")) {
            // Only questions 1001 and 1003 become errors, with the labels their bank rows carry.
            if (q.getQuestionId() == 1001 || q.getQuestionId() == 1003) {
                WenMangTiKuError error = new WenMangTiKuError();
                error.setUserId("noLogin");
                error.setQuestionId(q.getQuestionId());
                error.setSubject(q.getSubject());
                error.setLabel_(q.getLabel_());
                DBController.getInstance().insertOrReplaceError(error, "noLogin", "1", "car");
                sleep();
            }
        }
        FragmentActivity activity = show();
        assertEquals("您科目一预测考试通过率为38%", text(activity, R.id.tv_success_rote));
        // 3 of the 14 subject-one car questions are practised.
        assertEquals("3/14", text(activity, R.id.tv_practice));
        assertEquals("[罚款题]和[时间题]错误率较高，建议进行专项练习！", text(activity, R.id.tv_chart_des));

        activity.findViewById(R.id.ll_ShunXuLianXi).performClick();
        idle();
        // The order-practice entry starts the question-bank practice screen.
        assertEquals(KaoLaTiKuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserSeesTheRatePredictedFromTheUploadedMockExams() {
        // Logged in, the page counts the mock exams on the server; the two uploads mirror the
        // local scores 95 and 80.
        loginSeedUser();
        for (String score : new String[]{"95", "80"}) {
            JsonObject uploaded = new JsonObject();
            uploaded.addProperty("username", SEED_USER_ID);
            uploaded.addProperty("subject", "1");
            uploaded.addProperty("practiceType", 6);
            uploaded.addProperty("questionType", "car");
            uploaded.addProperty("score", score);
            uploaded.addProperty("practiceTime", "600");
            state().insert("practiceRecords", uploaded);
        }
        final FragmentActivity activity = show();
        // The server count is awaited first because the rate is read only after it arrives; 38%
        // matches the guest's figure.
        waitFor(() -> "已完成模拟考试2次".equals(text(activity, R.id.tv_exam_num)));
        assertEquals("您科目一预测考试通过率为38%", text(activity, R.id.tv_success_rote));
    }

    @Test
    public void theSubjectFourPageCountsAndAveragesItsOwnMockExamsAndOpensItsMockExam() {
        // Two subject-four mock exams are added next to the subject-one records from setup.
        for (String score : new String[]{"4", "92"}) {
            TiKuRecord exam = record(TiKuRecord.SIMULATION, score);
            exam.setSubject("4");
            DBController.getInstance().insertTiKuRecord(exam);
            sleep();
        }
        FragmentActivity activity = show(new SubjectFourTikuFragment());
        assertEquals("已完成2次模拟考试", text(activity, R.id.tv_exam_num));
        // (4 + 92) / 2 = 48; the subject-one exams from setup are not counted here.
        assertEquals("平均成绩: 48", text(activity, R.id.tv_ping_jun_fen));
        activity.findViewById(R.id.ll_MoNiKaoShi).performClick();
        idle();
        // The mock-exam entry passes subject 4 as KM_Type.
        assertEquals("4", shadowOf(activity).getNextStartedActivity().getStringExtra("KM_Type"));
    }

    @Test
    public void aGuestWhoPractisedTheWholeBankInOrderAndAiPracticeIsPredictedAtMostAHundredPercent() {
        // Collects every subject-one car question id so that the whole bank counts as practised.
        List<String> all = new ArrayList<>();
        for (KaoLaTiKu q : DBController.getInstance().searchKaoLaAll("1", "car")) {
            all.add(q.getQuestionId() + "");
        }
        for (String bank : new String[]{TiKuRecord.QUESTION_BANK, TiKuRecord.AI_QUESTION_BANK}) {
            // Sleeping before each insert keeps the ids of the two records distinct from each
            // other and from those made in setup.
            sleep();
            TiKuRecord practice = record(bank, "");
            practice.setPracticedQuestionIds(all);
            practice.setCorrectQuestionIds(all);
            DBController.getInstance().insertTiKuRecord(practice);
        }
        FragmentActivity activity = show();
        // With the whole bank practised and answered right in both banks, the prediction reads
        // 100%.
        assertEquals("您科目一预测考试通过率为100%", text(activity, R.id.tv_success_rote));
    }

    private static FragmentActivity show() {
        return show(new SubjectOneTikuFragment());
    }

    /**
     * Adds the page to a bare activity with commitNow, which attaches it at once, then runs
     * pending work; other tests in the package reuse it.
     */
    static FragmentActivity show(android.support.v4.app.Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return activity;
    }

    /**
     * Reads the shown text of a TextView by id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a subject-one car record under MOBILE; the caller sets the ids or changes the
     * subject.
     */
    private static TiKuRecord record(String practiceType, String score) {
        TiKuRecord record = new TiKuRecord();
        record.setUsername(MOBILE);
        record.setSubject("1");
        record.setPracticeType(practiceType);
        record.setQuestionType("car");
        record.setScore(score);
        return record;
    }
}

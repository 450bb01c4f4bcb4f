/*
 * Tests TianJuErrorRecodeUtils against the local question-bank database and the server state.
 * Records are put into the database with record(); upLoad then sends them and reports to Outcome,
 * and after idle() the test checks the server rows, what remains on the device and what
 * querySimulation returns. Outcome implements both callback interfaces, so upload, save and query
 * results all land on the same object.
 */
package com.talmetor.jky.utils;

import com.google.gson.JsonObject;
import com.talmetor.jky.http.interceptor.ServerUrlInterceptor;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The local mock exams go up signed to the quiz server and leave the device, the mock history
 * comes back from it, and a wrong answer is stored there; when the upload fails the records stay.
 */
public class TianJuErrorRecodeUtilsTest extends ExamTestBase {

    /**
     * Local records are stored under the phone number, while the server rows carry SEED_USER_ID.
     */
    private static final String MOBILE = "13800000001";
    private final Outcome outcome = new Outcome();

    @Before
    public void trainee() {
        loginSeedUser();
    }

    @Test
    public void mockExamsGoUpLeaveTheDeviceAndComeBackAsHistory() {
        DBController db = DBController.getInstance();
        record(db, MOBILE, "1", "92");
        record(db, MOBILE, "4", "80");
        // A record of another phone number, which the upload must leave alone.
        record(db, "13900000009", "1", "60");

        TianJuErrorRecodeUtils.upLoad(outcome);
        idle();

        assertEquals("success", outcome.result);
        List<JsonObject> uploaded = state().findAll("practiceRecords", "username", SEED_USER_ID);
        // Only the two records of the logged-in phone go up, and the first server row has
        // practiceType 6.
        assertEquals(2, uploaded.size());
        assertEquals("6", uploaded.get(0).get("practiceType").getAsString());
        // Uploaded records are deleted locally, while the other phone's record stays.
        assertTrue(db.searchTiKuRecordsByUserNameAndPracticeType(MOBILE, "1", TiKuRecord.SIMULATION, "car").isEmpty());
        assertEquals(1, db.searchTiKuRecordsByUserNameAndPracticeType("13900000009", "1", TiKuRecord.SIMULATION, "car").size());

        TianJuErrorRecodeUtils.querySimulation("1", "car", outcome);
        idle();
        // The query for subject 1 returns one score, 92; the subject 4 record is not in it.
        assertEquals(1, outcome.history.size());
        assertEquals(92, outcome.history.get(0).getScore());
    }

    @Test
    public void aFailedUploadKeepsTheRecords() {
        DBController db = DBController.getInstance();
        record(db, MOBILE, "1", "92");
        // Pointing the server at a refused loopback port makes the upload fail.
        System.setProperty(ServerUrlInterceptor.PROPERTY_SERVER_URL, "http://127.0.0.1:1");

        TianJuErrorRecodeUtils.upLoad(outcome);
        idle();

        assertEquals("error", outcome.result);
        // After the failed upload the record is still in the database.
        assertEquals(1, db.searchTiKuRecordsByUserNameAndPracticeType(MOBILE, "1", TiKuRecord.SIMULATION, "car").size());
    }

    @Test
    public void aWrongAnswerIsStoredForTheUser() {
        TianJuErrorRecodeUtils.save("1002", "car", "1", "0", ",1,", outcome);
        idle();

        assertEquals("success", outcome.result);
        JsonObject saved = state().find("errorRecords", "questionId", "1002");
        assertEquals(SEED_USER_ID, saved.get("userId").getAsString());
        // The third argument of save becomes schoolId.
        assertEquals("1", saved.get("schoolId").getAsString());
        assertEquals("car", saved.get("questionType").getAsString());
    }

    private static void record(DBController db, String user, String subject, String score) {
        TiKuRecord record = new TiKuRecord();
        record.setUsername(user);
        record.setSubject(subject);
        record.setPracticeType(TiKuRecord.SIMULATION);
        record.setQuestionType("car");
        record.setScore(score);
        // The start time is one minute before the end.
        record.setStartTime(String.valueOf(System.currentTimeMillis() - 60000));
        record.setEndTime(String.valueOf(System.currentTimeMillis()));
        db.insertTiKuRecord(record);
        // Without the pause, two records could share a millisecond and therefore an id.
        try {
            Thread.sleep(2); // record ids are insert times (System.currentTimeMillis)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static class Outcome implements TianJuErrorRecodeUtils.OnErrorRecordCallBack,
            TianJuErrorRecodeUtils.OnQuerySimulationCallBack {
        /**
         * Each success or error overwrites result, so it shows only the latest outcome.
         */
        String result;
        List<HistoryScore> history;

        @Override
        public void returnSuccess() {
            result = "success";
        }

        /**
         * The list overload answers the simulation query; the no-argument one answers the upload
         * and the save.
         */
        @Override
        public void returnSuccess(List<HistoryScore> historyScores) {
            history = historyScores;
        }

        @Override
        public void returnError() {
            result = "error";
        }
    }
}

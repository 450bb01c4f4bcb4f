/*
 * Checks the local question bank against its shipped rows: the whole raw bank is loaded on first
 * use, searches keep to vehicle, subject and chapter, mock papers keep to their sizes, the pass
 * mark is 90, errors and collections can be added and removed, and one practice position is kept
 * per code. Each test works on the bank loaded in setup, so the counts below are those of the
 * shipped rows.
 */
package com.talmetor.jky.ui.exam.db;


import com.talmetor.jky.ui.exam.ExamTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The local question bank's rules: first-use load, searches, papers, errors, collections, positions. */
public class DBControllerTest extends ExamTestBase {

    private DBController db;

    /**
     * db is filled before every test, so no test depends on rows another test left.
     */
    @Before
    public void fillBank() {
        db = loadBank();
    }

    @Test
    public void firstUseLoadsTheWholeRawBankAndSearchesKeepToVehicleAndChapter() {
        // Type 0's size equals the raw bank's last question number, which shows the first use
        // loaded the whole raw bank.
        assertEquals(DBController.getLastQuestionNum(RuntimeEnvironment.getApplication()), db.getTiKuSize(0));
        for (KaoLaTiKu q : db.searchKaoLaAll("1", "car")) {
            assertTrue(q.getType_().contains("car"));
            assertEquals(1, q.getSubject());
        }
        // 14 car questions and 2 motorbike questions for subject one; every car result was checked
        // above to be subject 1 and to carry car in its type.
        assertEquals(14, db.searchKaoLaAll("1", "car").size());
        assertEquals(2, db.searchKaoLaAll("1", "moto").size());
        // chapter practice leaves the motorbike questions of a chapter out
        assertEquals(4, db.searchKaoLaByChapterId("121").size());
        // special practice matches a whole label: ",1," is in ",1,3," but "1" never matches ",11,"
        assertEquals(3, db.searchKaoLaSpecicalByChapterId("1", "car", "1").size());
        assertEquals(1, db.searchKaoLaSpecicalByChapterId("4", "car", "11").size());
    }

    @Test
    public void mockPapersFollowChapterCapsOrFillAHundredAtRandom() {
        List<KaoLaTiKu> subjectFour = db.getMNQuestionByType("4", "car");
        assertEquals(9, subjectFour.size()); // the car chapters' questions, not the local chapter's
        for (KaoLaTiKu q : subjectFour) {
            int chapter = Integer.parseInt(q.getChapterId());
            assertTrue(chapter >= 127 && chapter <= 133);
        }
        for (int i = 1; i < subjectFour.size(); i++) { // judgement (0) first, multiple choice (2) last
            assertTrue(subjectFour.get(i - 1).getOptionType() <= subjectFour.get(i).getOptionType());
        }
        // Subject one always draws 100 questions and subject four draws 50, even when the bank
        // holds fewer, so questions repeat.
        assertEquals(100, db.getMNQuestionByRandom("1", "car").size());
        assertEquals(50, db.getMNQuestionByRandom("4", "bus").size());
    }

    @Test
    public void aMockPaperRepeatsAQuestionOnlyAsOftenAsTheSmallBankForces() {
        Map<Long, Integer> times = new HashMap<>();
        for (KaoLaTiKu q : db.getMNQuestionByRandom("1", "car")) {
            // Counts how many times each question id turns up in the paper.
            times.merge(q.getQuestionId(), 1, Integer::sum);
        }
        assertEquals(14, times.size()); // 100 questions from 14: each comes 7 or 8 times
        // 100 = 14 × 7 + 2, so two ids come 8 times and twelve come 7: 2 × 8 + 12 × 7 = 100.
        for (int n : times.values()) {
            assertTrue(n == 7 || n == 8);
        }
    }

    @Test
    public void mockExamPassMarkIsNinetyInclusive() {
        // 89 falls just short, 90 is the pass mark itself and 95 passes, so only the 90 and 95
        // records come back.
        for (String score : new String[]{"89", "90", "95"}) {
            TiKuRecord record = new TiKuRecord();
            record.setUsername("13800000001");
            record.setSubject("1");
            record.setPracticeType(TiKuRecord.SIMULATION);
            record.setQuestionType("car");
            record.setScore(score);
            db.insertTiKuRecord(record);
            sleep(); // record ids are insert times
        }
        List<TiKuRecord> passed = db.searchSimulationTiKuRecordsArray("13800000001", "1", "car");
        assertEquals(2, passed.size());
        assertFalse("89".equals(passed.get(0).getScore()) || "89".equals(passed.get(1).getScore()));
    }

    @Test
    public void anErrorIsKeptOnceAndRemovedByTheRightAnswersTheSettingAsks() {
        addError(1002);
        // Inserting 1002 a second time replaces the first row, so two errors remain.
        addError(1002);
        addError(1003);
        assertEquals(2, db.searchErrorByUserId("1", "1", "car").size());

        // Three right answers bring the right-answer count of 1002 to 3.
        for (int i = 0; i < 3; i++) {
            db.updateErrorQuestion("1", "1", "car", "1002", false);
        }
        // 1003 gets one right answer and then a wrong one, which leaves its count at 0, as checked
        // below.
        db.updateErrorQuestion("1", "1", "car", "1003", false);
        db.updateErrorQuestion("1", "1", "car", "1003", true); // a wrong answer starts the count again
        db.removeErrorQuestion("1", "1", "car", 2); // answered right three times
        List<WenMangTiKuError> left = db.searchErrorByUserId("1", "1", "car");
        assertEquals(1, left.size());
        assertEquals(1003, left.get(0).getQuestionId());
        assertEquals(0, left.get(0).getMakeRightNum());

        db.removeErrorQuestion("1", "1", "car", 3); // clear all
        // Setting 3 removes the last error whatever its count.
        assertTrue(db.searchErrorByUserId("1", "1", "car").isEmpty());
    }

    @Test
    public void aCollectionCanBeRemovedAndCollectedAgainAndAPositionIsKeptPerCode() {
        db.insertCollection("1", "car", 1002L);
        assertTrue(db.isCollection(1002L));
        // Deleting the only collection leaves both the check and the subject's list empty.
        db.deleteCollection(1002L);
        assertFalse(db.isCollection(1002L));
        assertTrue(db.searchCollectionAll("1").isEmpty());
        // Collecting the same question again works after a delete and puts it back in the list.
        db.insertCollection("1", "car", 1002L);
        assertTrue(db.isCollection(1002L));
        assertEquals(1002, db.searchCollectionAll("1").get(0).getQuestionId());
        db.deleteCollection(1002L);

        // Two positions stored under one user and code: the second replaces the first.
        for (int position : new int[]{3, 7}) {
            ExamPosition examPosition = new ExamPosition();
            examPosition.setUserId("1");
            examPosition.setCode("SXLX_1_car");
            examPosition.setPosition(position);
            db.insertOrReplaceExamPosition(examPosition);
        }
        assertEquals(7, db.getExamPositonByCode("1", "SXLX_1_car"));
        // A code never stored reads as position 0.
        assertEquals(0, db.getExamPositonByCode("1", "SXLX_4_car"));
    }

    /**
     * Copies the subject and label of a subject-one car question into a new error for user 1; an
     * id not found in that search adds nothing.
     */
    private void addError(long questionId) {
        for (KaoLaTiKu q : db.searchKaoLaAll("1", "car")) {
            if (q.getQuestionId() == questionId) {
                WenMangTiKuError error = new WenMangTiKuError();
                error.setUserId("1");
                error.setQuestionId(questionId);
                error.setSubject(q.getSubject());
                error.setLabel_(q.getLabel_());
                db.insertOrReplaceError(error, "1", "1", "car");
                sleep(); // error ids are insert times
            }
        }
    }
}

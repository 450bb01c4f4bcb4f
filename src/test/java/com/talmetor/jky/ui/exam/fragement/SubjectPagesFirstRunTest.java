package com.talmetor.jky.ui.exam.fragement;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.exam.db.DBController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * A first run: the study tab's subject pages count the bank that ships with the app before any
 * practice screen opens.
 */
public class SubjectPagesFirstRunTest extends ExamTestBase {

    @Test
    public void theSubjectPagesCountTheShippedBankBeforeAnyPractice() {
        FragmentActivity activity = SubjectOneTikuFragmentTest.show(new SubjectOneTikuFragment());
        assertEquals("0/14", SubjectOneTikuFragmentTest.text(activity, R.id.tv_practice));
        activity = SubjectOneTikuFragmentTest.show(new SubjectFourTikuFragment());
        assertEquals("0/10", SubjectOneTikuFragmentTest.text(activity, R.id.tv_practice));
        // the shipped AllTiKu.db holds both raw banks whole
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(DBController.getLastQuestionNum(app), DBController.getInstance().getTiKuSize(0));
        assertEquals(DBController.getLastQuestionNumForWenMang(app), DBController.getInstance().getTiKuSize(1));
    }
}

/*
 * Opens ErrorCorrectionActivity for question 1002 as the logged-in user, picks the second error
 * kind, types a note and submits. Once the screen is finishing, the first errorCorrections row
 * must carry question 1002, error type 2, user 1 and the typed text.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talmetor.jky.ui.exam.ExamTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reporting an error in a question: the chosen kind and the text reach the question bank's server. */
public class ErrorCorrectionActivityTest extends ExamTestBase {

    @Test
    public void aWrongAnswerReportIsSentAndTheScreenCloses() {
        loginSeedUser();
        Activity report = Robolectric.buildActivity(ErrorCorrectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ErrorCorrectionActivity.class).putExtra("questionId", "1002")).setup().get();
        RecyclerView kinds = view(report, "my_recycle_view");
        idle();
        // idle() before the tap lets the list lay out its children. Position 1 in the kinds list
        // is expected to arrive as errorType "2", one above the position.
        kinds.getChildAt(1).performClick(); // 答案有误
        idle();
        ((EditText) view(report, "et_content")).setText("正确答案应为12个月");
        click(report, "tv_submission");
        waitFor(report::isFinishing);

        JsonObject sent = state().rows("errorCorrections").get(0);
        assertEquals("1002", sent.get("questionId").getAsString());
        assertEquals("2", sent.get("errorType").getAsString());
        assertEquals("1", sent.get("userId").getAsString());
        assertTrue(sent.get("content").getAsString().contains("12个月"));
    }
}

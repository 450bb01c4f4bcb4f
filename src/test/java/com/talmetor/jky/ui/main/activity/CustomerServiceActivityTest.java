/*
 * Drives CustomerServiceActivity with a signed-in seed user: a typed question is sent, and the
 * chat list grows to a question row and an answer row. The answer row either offers matching
 * questions or a no-answer link. A matching question opens ServiceAnswerActivity, where rating it
 * marks the stored chat question solved; the no-answer link files the question as feedback in the
 * ticklings table.
 */
package com.talmetor.jky.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.stubserver.StubState;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The smart customer service: a question gets the matching answers; an answer is rated; an
 * unanswered question is sent as feedback.
 */
public class CustomerServiceActivityTest extends AppTestBase {

    /**
     * Waits until the chat list shows exactly the given number of rows and returns the last one;
     * rows counts from 1, so 2 returns the child at index 1.
     */
    private static View lastRow(Activity activity, int rows) {
        RecyclerView chat = view(activity, "recyclerView_service");
        waitFor(() -> chat.getChildCount() == rows);
        return chat.getChildAt(rows - 1);
    }

    @Test
    public void aQuestionIsAnsweredAndTheAnswerRated() {
        loginSeedUser();
        Activity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        ((EditText) view(service, "et_question")).setText("怎么约车");
        click(service, "tv_question");

        View answer = lastRow(service, 2).findViewById(R.id.ll_answer);
        // The first matching question sits in the first child of the answer container.
        TextView first = ((android.view.ViewGroup) answer).getChildAt(0).findViewById(R.id.tv_service_question);
        assertEquals("怎么预约练车>>", first.getText().toString());
        first.performClick();

        Intent open = shadowOf(service).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(ServiceAnswerActivity.class, open).setup().get();
        assertEquals("登录后在“练车”里选择教练和时间段即可约车。", ((TextView) view(detail, "tv_answer")).getText().toString());
        click(detail, "tv_resolve");
        // Chat question 3 is the one behind the tapped match; tapping resolve sets its solved
        // field to 1.
        assertEquals("1", StubState.text(state().find("chatQuestions", "id", "3"), "solved"));
    }

    @Test
    public void anUnansweredQuestionIsSentAsFeedback() {
        loginSeedUser();
        Activity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        ((EditText) view(service, "et_question")).setText("教练迟到了");
        click(service, "tv_question");

        lastRow(service, 2).findViewById(R.id.tv_no_answer).performClick();
        idle();

        assertEquals("教练迟到了", StubState.text(state().rows("ticklings").get(0), "questionTitle"));
        assertEquals(SEED_USER_ID, StubState.text(state().rows("ticklings").get(0), "userId"));
    }

    @Test
    public void anEmptySendKeepsTheQuestionTheFeedbackIsAbout() {
        loginSeedUser();
        Activity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        View send = view(service, "tv_question");
        ((EditText) view(service, "et_question")).setText("教练迟到了");
        // The second tap sends an empty field; the earlier row's link must still report the
        // question typed first, not the empty text.
        send.performClick();
        View unanswered = lastRow(service, 2);
        send.performClick();

        unanswered.findViewById(R.id.tv_no_answer).performClick();
        idle();

        assertEquals("教练迟到了", StubState.text(state().rows("ticklings").get(0), "questionTitle"));
    }
}

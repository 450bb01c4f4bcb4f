/*
 * Opens the question details screen with a question built from JSON, as the lists would pass it,
 * and checks the answer count, the like toggle on the first answer, the collect toggle, and
 * writing a new answer. The open helper logs in, builds and sets up the activity and runs pending
 * work, returning the controller so a test can drive the lifecycle later.
 */
package com.talmetor.jky.ui.question.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A question opened from the lists (extras "questionBean", type 0): its answers, an answer's like
 * (a second tap takes it back), collecting the question, and answering it.
 */
public class QuestionDetailsActivityTest extends AppTestBase {

    private static ActivityController<QuestionDetailsActivity> open(int id, String title) {
        loginSeedUser();
        // Only id, title and a collectionId of "-1" are filled in; the answers and counts come
        // from the server for that id.
        QuestionsAndAnswersBean.ListBean question = new Gson().fromJson(
                "{\"id\":" + id + ",\"questionTitle\":\"" + title + "\",\"collectionId\":\"-1\"}", QuestionsAndAnswersBean.ListBean.class);
        ActivityController<QuestionDetailsActivity> controller = Robolectric.buildActivity(QuestionDetailsActivity.class,
                new Intent().putExtra("type", 0).putExtra("questionBean", question)).setup();
        idle();
        return controller;
    }

    private static String text(QuestionDetailsActivity details, String id) {
        return ((TextView) view(details, id)).getText().toString();
    }

    @Test
    public void answerIsLikedAndQuestionCollected() {
        QuestionDetailsActivity details = open(1, "科目二考试要带什么证件？").get();
        // The answer count is read right after opening, while the rows themselves are waited for
        // below.
        assertEquals("1个回答", text(details, "tv_answers_size"));
        RecyclerView answers = view(details, "recycle_question");
        waitFor(() -> answers.getChildCount() == 1);

        // The first tap adds a like, shown as 1 and stored as one like record for answer 1; the
        // second tap takes it back to 0.
        answers.getChildAt(0).findViewById(R.id.ll_fabulous).performClick();
        waitFor(() -> "1".equals(((TextView) answers.getChildAt(0).findViewById(R.id.tv_dianzan_num)).getText().toString()));
        assertEquals(1, state().findAll("questionAnswerLikes", "answerId", "1").size());
        answers.getChildAt(0).findViewById(R.id.ll_fabulous).performClick();
        waitFor(() -> "0".equals(((TextView) answers.getChildAt(0).findViewById(R.id.tv_dianzan_num)).getText().toString()));

        // Collecting switches the label and stores a collection for question 1 owned by the seed
        // user; tapping again restores the +收藏 label.
        click(details, "tv_collection");
        assertEquals("取消收藏", text(details, "tv_collection"));
        assertEquals(SEED_USER_ID, com.talmetor.jky.stubserver.StubState.text(state().find("questionCollections", "questionId", "1"), "userId"));
        click(details, "tv_collection");
        assertEquals("+收藏", text(details, "tv_collection"));
    }

    @Test
    public void answerWrittenShowsUnderTheQuestion() {
        ActivityController<QuestionDetailsActivity> controller = open(2, "雨天练车要注意什么？");
        QuestionDetailsActivity details = controller.get();
        assertEquals("0个回答", text(details, "tv_answers_size"));

        view(details, "et_reply").performClick();
        // Tapping the reply field starts the answer screen, and its intent is used as is to build
        // that screen.
        Intent write = shadowOf(details).getNextStartedActivity();
        AnswersActivity answer = Robolectric.buildActivity(AnswersActivity.class, write).setup().get();
        idle();
        ((EditText) view(answer, "cntent_et")).setText("雨天要开近光灯，慢一点");
        click(answer, "tv_release");
        waitFor(answer::isFinishing);

        // The details screen is paused and resumed as it would be on coming back from the answer
        // screen, and only after that is the count read again.
        controller.pause().resume();
        idle();
        assertEquals("1个回答", text(details, "tv_answers_size"));
    }
}

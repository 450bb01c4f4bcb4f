/*
 * Asks one question with a title, a text and a picture, opening the screen with type 1, and checks
 * the question the stub server stored for the seed user.
 */
package com.talmetor.jky.ui.question.activity;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.community.activity.CommunityAskActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Asking a question with a picture, as the community tab's 提问 button opens it (type 1).
 */
public class AnswersActivityTest extends AppTestBase {

    @Test
    public void questionWithPictureIsAsked() throws IOException {
        loginSeedUser();
        AnswersActivity ask = Robolectric.buildActivity(AnswersActivity.class, new Intent().putExtra("type", 1)).setup().get();
        idle();
        ((EditText) view(ask, "title_et")).setText("倒车入库总压线怎么办？");
        ((EditText) view(ask, "cntent_et")).setText("右边总是压线");
        // Picks the picture through the helper shared with the community ask test.
        CommunityAskActivityTest.pickPictures(ask, "line.png");

        click(ask, "tv_release");
        // Posting the picture and the question takes requests, so the test waits until the screen
        // finishes before reading the stub state.
        waitFor(ask::isFinishing);

        List<JsonObject> mine = state().findAll("questions", "userId", SEED_USER_ID);
        // Exactly one question must belong to the seed user afterwards, the one just asked.
        assertEquals(1, mine.size());
        assertEquals("倒车入库总压线怎么办？", StubState.text(mine.get(0), "questionTitle"));
        assertEquals("驾考问答", StubState.text(mine.get(0), "moduleName"));
        // The stored question carries a picture path containing /upload/ rather than none.
        assertTrue(StubState.text(mine.get(0), "questionPicture").contains("/upload/"));
    }
}

/*
 * Loads the bank first. In TiKuFeiLeiActivity, it then opens the first special topic and, after
 * switching to the second tab, the chapter row. Each started intent is built into its practice
 * screen, which must show 1/3.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.ExamTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Practice by special topic and by chapter: each opens the questions of its topic or chapter. */
public class TiKuFeiLeiActivityTest extends ExamTestBase {

    @Test
    public void aTopicAndAChapterOpenTheirOwnQuestions() {
        loadBank();
        Activity topics = Robolectric.buildActivity(TiKuFeiLeiActivity.class, practice(TiKuFeiLeiActivity.class, "1", "car")).setup().get();
        idle();
        RecyclerView special = view(topics, "recyclerView_special");
        assertEquals("时间题", ((TextView) special.getChildAt(0).findViewById(R.id.tv_practiceName)).getText().toString());
        special.getChildAt(0).performClick();
        // The topic intent comes from the row's click, so the special practice screen gets
        // whatever extras that row sets.
        Intent topic = shadowOf(topics).getNextStartedActivity();
        Activity topicPractice = Robolectric.buildActivity(KaoLaSpecialTiKuActivity.class, topic).setup().get();
        waitFor(() -> "1/3".equals(((TextView) view(topicPractice, "current_num_tv")).getText().toString()));

        view(topics, "rb_two").performClick();
        idle();
        click(topics, "practice_twochapter_ll");
        Intent chapter = shadowOf(topics).getNextStartedActivity();
        // The chapter row sends chapterId 122, and that chapter is expected to hold three
        // questions in the bank, hence 1/3 below.
        assertEquals("122", chapter.getStringExtra("chapterId"));
        Activity chapterPractice = Robolectric.buildActivity(KaoLaZJTiKuActivity.class, chapter).setup().get();
        waitFor(() -> "1/3".equals(((TextView) view(chapterPractice, "current_num_tv")).getText().toString()));
    }
}

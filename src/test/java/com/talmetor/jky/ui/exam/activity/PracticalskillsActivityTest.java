/*
 * Taps the fourth skill row in PracticalskillsActivity, builds PracticalskillsDetailActivity from
 * the intent it started, and expects that item's title and the article page its WebView loaded
 * last.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.talmetor.jky.ui.exam.ExamTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Practical driving skills: each of the eight items opens its own article. */
public class PracticalskillsActivityTest extends ExamTestBase {

    @Test
    public void theFourthSkillOpensItsArticle() {
        Activity skills = Robolectric.buildActivity(PracticalskillsActivity.class).setup().get();
        click(skills, "practicalskillsfour_rl");
        // getNextStartedActivity returns the intent the row tap started, so the detail screen
        // receives exactly the extras the row put in it.
        Activity article = Robolectric.buildActivity(PracticalskillsDetailActivity.class, shadowOf(skills).getNextStartedActivity()).setup().get();
        assertEquals("行车出现故障如何处理", ((TextView) view(article, "tv_title_titlebar")).getText().toString());
        WebView page = view(article, "webview_subjectskill");
        assertEquals("https://static.docs.example/resource/pages/documents/document_ks04.html?v=1", shadowOf(page).getLastLoadedUrl());
    }
}

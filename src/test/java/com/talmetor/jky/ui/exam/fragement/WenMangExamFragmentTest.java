/*
 * Opens the illiterate-mode practice and checks one question page from end to end. It waits for
 * the first page's picture to load, moves to the question with a teaching video and answers it
 * wrongly, then checks the explanation, the video screen it starts and the share dialog with that
 * question's title and four answers.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.exam.activity.WenMangActivity;
import com.talmetor.jky.ui.exam.activity.WenMangTeachingVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question page: its picture comes from the resource host, a wrong answer shows the
 * explanation, its teaching video and the share sheet.
 */
public class WenMangExamFragmentTest extends ExamTestBase {

    @Test
    public void aWrongAnswerOpensTheExplanationVideoAndTheShareSheet() {
        Activity practice = Robolectric.buildActivity(WenMangActivity.class, practice(WenMangActivity.class, "1", "car")).setup().get();
        final ViewPager pager = view(practice, "pager");
        // Pages are built after the bank loads, so the test waits until the pager has children.
        waitFor(() -> pager.getChildCount() > 0);
        ImageView picture = page(pager, 0).findViewById(R.id.frsco_imageView);
        // The first page's picture loads after the page is built, so the test waits for a
        // drawable.
        waitFor(() -> picture.getDrawable() != null);
        pager.setCurrentItem(3); // the question with a teaching video
        // idle lets the pager lay out the page at index 3 before it is answered.
        idle();
        // Any option other than the right one makes the answer wrong.
        answer(pager, 3, wrongAnswer(rightAnswer(pager, 3)));
        View page = page(pager, 3);
        // A wrong answer makes the explanation section show.
        assertTrue(page.findViewById(R.id.view_ctjx).isShown());
        assertEquals("驾驶人和乘车人应当按规定使用安全带。", ((TextView) page.findViewById(R.id.textView_jiexi)).getText().toString());

        page.findViewById(R.id.tv_video).performClick();
        Intent video = shadowOf(practice).getNextStartedActivity();
        // The video screen is started with the question's video path in videoUrl.
        assertEquals("/wenmang/video/3004.mp4", video.getStringExtra("videoUrl"));
        // Building the video screen from that intent checks that it starts with the extras given.
        Robolectric.buildActivity(WenMangTeachingVideoActivity.class, video).setup();

        page.findViewById(R.id.iv_share).performClick();
        idle();
        Dialog share = ShadowDialog.getLatestDialog();
        // The share dialog's title ends with the question's own text.
        assertTrue(((TextView) share.findViewById(R.id.tv_title_question)).getText().toString().endsWith("开车时应当系好什么？"));
        // The dialog lists all four answers of the question.
        assertEquals(4, ((android.view.ViewGroup) share.findViewById(R.id.group_Answer)).getChildCount());
    }
}

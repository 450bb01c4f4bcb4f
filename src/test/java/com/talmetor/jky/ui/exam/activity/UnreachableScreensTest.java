/*
 * Starts screens that no other screen in the app opens, each built straight from an intent the way
 * the host may launch it. Practice screens get their intent from practice() for subject 1 and the
 * car bank, and the tests wait on the question counter until the bank has loaded. The result and
 * banner screens are given their extras directly and checked by what they show.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetor.jky.ui.exam.ExamResultFailActivity;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.study.activity.TeachingVideoListNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The screens no other screen opens, started by intent as the host may start them. */
public class UnreachableScreensTest extends ExamTestBase {

    @Test
    public void theOldSubjectOneHomeOpensTheIlliterateModeBankWithItsOwnQuestions() {
        // The old subject-one home is opened for subject 1 and car, and each of its buttons is
        // checked by the intent it queues.
        Activity home = Robolectric.buildActivity(SubjectOneTikuActivity.class, practice(SubjectOneTikuActivity.class, "1", "car")).setup().get();
        click(home, "wenmang_sequential_exercise_one_tv");
        // getNextStartedActivity takes the intent off the queue, so each later click is checked
        // against the screen it started and not an earlier one.
        Intent practice = shadowOf(home).getNextStartedActivity();
        assertEquals(WenMangActivity.class.getName(), practice.getComponent().getClassName());
        // The practice screen is built from the intent the home queued, so the test covers the
        // extras the home passes.
        Activity wenMang = Robolectric.buildActivity(WenMangActivity.class, practice).setup().get();
        // The counter reads 1/5 on the first of the five questions this screen loads for subject 1
        // and car.
        waitFor(() -> "1/5".equals(((TextView) view(wenMang, "current_num_tv")).getText().toString()));

        click(home, "wenmang_mock_exam_one_tv");
        assertEquals(SimulationExamActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home, "wenmang_chexuetang_video_one_tv");
        assertEquals(TeachingVideoListNewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectedQuestionsAndTheSecondOrderPracticeShowTheirQuestions() {
        // One collected question is enough to make the collection screen count 1/1.
        loadBank().insertCollection("1", "car", 1005L);
        Activity collection = Robolectric.buildActivity(WenMangCollectionActivity.class,
                practice(WenMangCollectionActivity.class, "1", "car").putExtra("typeTiku", "0")).setup().get();
        waitFor(() -> "1/1".equals(((TextView) view(collection, "current_num_tv")).getText().toString()));
        Activity practice = Robolectric.buildActivity(PracticeActivity.class, practice(PracticeActivity.class, "1", "car")).setup().get();
        // The order practice counts all 14 subject-one car questions, the same total the bank
        // search returns for subject 1 and car.
        waitFor(() -> "1/14".equals(((TextView) view(practice, "current_num_tv")).getText().toString()));
    }

    @Test
    public void theOldResultAndBannerScreensShowWhatTheyAreGiven() {
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ExamResultFailActivity.class)
                .putExtra("KSCJ", 72).putExtra("right_num", "36").putExtra("wrong_num", "14").putExtra("surplus_num", "50")
                .putExtra("KSSJ", "2024-05-01 09:00:00").putExtra("JSSJ", "2024-05-01 09:30:05");
        // The score and the wrong count must show exactly as passed; the right count, the
        // remaining count and the start and end times are passed as well.
        Activity fail = Robolectric.buildActivity(ExamResultFailActivity.class, result).setup().get();
        assertEquals("72", ((TextView) view(fail, "textView_mark")).getText().toString());
        assertEquals("14", ((TextView) view(fail, "wrongnum_tv")).getText().toString());

        Activity banner = Robolectric.buildActivity(BannerPicDetailsActivity.class,
                new Intent().putExtra("jumpPic", "https://static.resources.example/resource/banner/1.png")).setup().get();
        // A non-null drawable shows that the picture named by jumpPic was loaded into the view.
        assertNotNull(((ImageView) view(banner, "iv_picture")).getDrawable());
    }
}

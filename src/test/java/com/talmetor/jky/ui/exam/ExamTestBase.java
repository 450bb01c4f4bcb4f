package com.talmetor.jky.ui.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.exam.db.DBController;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;

/**
 * Base of the question-bank tests: a fresh DBController for each test's database files, the
 * subject and vehicle type chosen as the study tab does, and the question pages' controls.
 */
public abstract class ExamTestBase extends AppTestBase {

    @Before
    public void freshQuestionBank() throws Exception {
        // DBController holds its open databases in a static instance; each test has new files.
        Field instance = DBController.class.getDeclaredField("mDbController");
        instance.setAccessible(true);
        instance.set(null, null);
        SharePreferencesUtils.putString(CustomeString.USER_CURRENT_SUBJECTS, "1");
        SharePreferencesUtils.putString(CustomeString.TK_VEHICLE_TYPE, "car");
    }

    /** Fills the bank from the raw resources, as the first practice screen opened does. */
    protected static DBController loadBank() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] loaded = {false};
        DBController.getInstance().insertOrReplaceKaoLaTiku(host, () -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        return DBController.getInstance();
    }

    /** Lets the wall clock move on: records and errors take their insert time as their key. */
    protected static void sleep() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent the subject pages open a practice screen with. */
    protected static Intent practice(Class<?> screen, String km, String cx) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("KM_Type", km).putExtra("CX_Type", cx);
    }

    /** The page of that position (WenMangExamFragment tags its scroll view with the position). */
    protected static View page(ViewPager pager, int position) {
        View page = pager.findViewWithTag("scroll" + position);
        assertNotNull("no page " + position, page);
        return page;
    }

    /** The answer the page shows in its explanation ("答案：A" gives "A"). */
    protected static String rightAnswer(ViewPager pager, int position) {
        TextView answer = page(pager, position).findViewById(R.id.textView43);
        return answer.getText().toString().substring("答案：".length());
    }

    /** Taps the option of that letter on the page, a second after the last tap (taps closer together are ignored). */
    protected static void answer(ViewPager pager, int position, String letter) {
        SystemClock.sleep(1000);
        ViewGroup group = pager.findViewWithTag("answer_group" + position);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton option = group.getChildAt(i).findViewById(OPTIONS[i]);
            if (letter.equals(option.getTag(R.id.tag_first))) {
                option.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + letter + " on page " + position);
    }

    /** A wrong letter for a single-choice or true/false page. */
    protected static String wrongAnswer(String right) {
        return "A".equals(right) ? "B" : "A";
    }

    private static final int[] OPTIONS = {R.id.radioButton_exam_answer_1, R.id.radioButton_exam_answer_2,
            R.id.radioButton_exam_answer_3, R.id.radioButton_exam_answer_4};
}

/*
 * Opens random practice for subject 1, car, expects the 14-question bank, answers page 0 correctly
 * and leaves through the back button's confirm dialog. The local store must then hold one
 * TiKuRecord of type AI_QUESTION_BANK with that single correct question id.
 */
package com.talmetor.jky.ui.exam.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Random practice: the whole bank in a shuffled order, kept as a random-practice record. */
public class KaoLaSuiJiTiKuActivityTest extends ExamTestBase {

    @Test
    public void anAnswerInRandomPracticeIsKeptAsARandomPracticeRecord() {
        KaoLaSuiJiTiKuActivity practice = Robolectric.buildActivity(KaoLaSuiJiTiKuActivity.class, practice(KaoLaSuiJiTiKuActivity.class, "1", "car")).setup().get();
        final ViewPager pager = view(practice, "pager");
        waitFor(() -> pager.getChildCount() > 0);
        // 14 is the whole bank for subject 1, car, the same count ordered practice shows, only in
        // a shuffled order.
        assertEquals("1/14", ((TextView) view(practice, "current_num_tv")).getText().toString());
        answer(pager, 0, rightAnswer(pager, 0));

        click(practice, "rl_titleback");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        idle();
        List<TiKuRecord> records = DBController.getInstance().searchTiKuRecords("", "1", TiKuRecord.AI_QUESTION_BANK, "car");
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).getCorrectQuestionIds().size());
    }
}

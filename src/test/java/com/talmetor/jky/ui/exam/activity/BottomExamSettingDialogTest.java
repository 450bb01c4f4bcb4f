/*
 * Opens ordered practice for subject 1, car, then in the settings dialog taps the auto-next switch
 * and the large-text option. The switch must store "1" under EXAM_NEXT_YES_OR_NO and the question
 * title must measure 21sp in pixels. A right answer on page 0 then leaves the pager on page 0.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.exam.ExamTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The practice display settings: auto-next switched off keeps the page, the text size grows. */
public class BottomExamSettingDialogTest extends ExamTestBase {

    @Test
    public void autoNextOffKeepsTheAnsweredPageAndBigTextEnlargesTheQuestion() {
        KaoLaTiKuActivity practice = Robolectric.buildActivity(KaoLaTiKuActivity.class, practice(KaoLaTiKuActivity.class, "1", "car")).setup().get();
        final ViewPager pager = view(practice, "pager");
        waitFor(() -> pager.getChildCount() > 0);

        click(practice, "rl_title_setting");
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.iv_switch_next).performClick();
        settings.findViewById(R.id.tv_big).performClick();
        idle();
        assertEquals("1", SharePreferencesUtils.getString(CustomeString.EXAM_NEXT_YES_OR_NO));
        TextView question = page(pager, 0).findViewById(R.id.textView_Title);
        // getTextSize returns pixels, so 21sp is scaled by scaledDensity; at a scaledDensity of
        // 1.5 that is 31.5 px.
        assertEquals(21f * question.getResources().getDisplayMetrics().scaledDensity, question.getTextSize(), 0.01f);

        answer(pager, 0, rightAnswer(pager, 0));
        assertEquals(0, pager.getCurrentItem());
    }
}

/*
 * Opens ErrorProneActivity, checks that it starts on subject one with the server's three points
 * and a 63% rate on the first, then checks that the tv_person tap starts the home on the user's
 * tab.
 */
package com.talmetor.jky.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Error-prone points: the subject-one page lists the server's points, most often wrong first; 我的
 * goes to the user's own tab of the home.
 */
public class ErrorProneActivityTest extends AppTestBase {

    @Test
    public void theSubjectOnePointsAreListedMostOftenWrongFirstAndMineShowsTheUserTab() {
        ErrorProneActivity activity = Robolectric.buildActivity(ErrorProneActivity.class).setup().get();
        assertTrue(((RadioButton) view(activity, "rb_subject_one")).isChecked());
        RecyclerView list = view(activity, "recyclerView_error_prone");
        // The adapter may still be missing while the request runs, so the wait checks it for null
        // before counting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        TextView rate = list.getChildAt(0).findViewById(R.id.tv_wrong_rate);
        assertEquals("易错率：63%", rate.getText().toString());

        click(activity, "tv_person");
        // homeTabAfter, from the base class, takes the started intent and yields the title
        // compared here.
        assertEquals("我的驾考", homeTabAfter(shadowOf(activity).getNextStartedActivity()));
    }
}

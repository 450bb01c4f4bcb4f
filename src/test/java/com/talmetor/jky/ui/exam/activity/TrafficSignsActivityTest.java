/*
 * Walks through the traffic sign screens. The menu's all-signs row opens the categories, and the
 * second category opens its detail screen; each step builds the next activity from the intent the
 * previous one started, via next. The detail screen must title the category, show three signs in
 * its grid, show the tapped first sign and step to the next one with right_btn.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.talmetor.jky.ui.exam.ExamTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Traffic signs: from the sign menu to a category's grid and through its signs one by one. */
public class TrafficSignsActivityTest extends ExamTestBase {

    @Test
    public void warningSignsShowInAGridAndStepThroughTheirDetails() {
        Activity menu = Robolectric.buildActivity(TrafficSignsActivity.class).setup().get();
        click(menu, "alltrafficsings_rl");
        Activity categories = Robolectric.buildActivity(TrafficSingsClassificationActivity.class, next(menu)).setup().get();
        click(categories, "tranficsings_two_ll");
        Activity signs = Robolectric.buildActivity(TrafficSingsShowDetailActivity.class, next(categories)).setup().get();
        idle();
        assertEquals("警告标志", ((TextView) view(signs, "tv_title_titlebar")).getText().toString());
        GridView grid = view(signs, "tranficsings_gv");
        assertEquals(3, grid.getAdapter().getCount());

        // performItemClick on position 0 selects the first sign; right_btn then shows the second
        // of the three, with its own name and text.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        assertEquals("注意儿童", ((TextView) view(signs, "title_name")).getText().toString());
        click(signs, "right_btn");
        assertEquals("向左急弯路", ((TextView) view(signs, "title_name")).getText().toString());
        assertEquals("用以提醒驾驶人前方有急弯。", ((TextView) view(signs, "showDetail_tv")).getText().toString());
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

/*
 * Logs in the seeded user, types a word into the search field of CommunitySearchActivity, taps
 * search and expects exactly one result row, whose content is the seeded post containing that
 * word.
 */
package com.talmetor.jky.ui.community.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * Searching the posts by a word of their text.
 */
public class CommunitySearchActivityTest extends AppTestBase {

    @Test
    public void postsHoldingTheWordAreFound() {
        loginSeedUser();
        CommunitySearchActivity search = Robolectric.buildActivity(CommunitySearchActivity.class).setup().get();
        ((EditText) view(search, "filter_school_et")).setText("错题");
        click(search, "tv_search");
        RecyclerView results = view(search, "recycler_search");
        // Waiting for exactly one row checks the match count and ensures getChildAt(0) below has a
        // row to read.
        waitFor(() -> results.getChildCount() == 1);
        assertEquals("科目一考前把错题多刷两遍，模拟考连续三次九十五分以上再去考。",
                ((TextView) results.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}

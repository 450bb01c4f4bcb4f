/*
 * Drives the community tab's question pager. The first page should list only the one recommended
 * question, and the second page lists both seed questions with the newest first. Clicking the top
 * row of the second page should start the details activity with that question's id. The pages load
 * through asynchronous calls, so every check waits for its list first.
 */
package com.talmetor.jky.ui.question.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.community.adapter.CommunityFragmentAdapter;
import com.talmetor.jky.ui.community.framents.CommunityFragment;
import com.talmetor.jky.ui.community.framents.CommunityFragmentTest;
import com.talmetor.jky.ui.question.activity.QuestionDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Q&A pages under the community tab: the recommended questions (those answered) and all
 * questions, newest first; a question opens its details.
 */
public class QuestionTabFragmentTest extends AppTestBase {

    /**
     * Reads the title view of a laid-out row; the row index must be below the list's current child
     * count.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_questions_title)).getText().toString();
    }

    @Test
    public void recommendedAndAllQuestionsAreListed() {
        // Shows the community fragment through the helper in the community tests, so this test
        // shares its setup.
        CommunityFragment community = CommunityFragmentTest.showCommunityFragment();
        ViewPager pager = community.getView().findViewById(R.id.question_viewpager);
        CommunityFragmentAdapter tabs = (CommunityFragmentAdapter) pager.getAdapter();
        RecyclerView recommended = tabs.getItem(0).getView().findViewById(R.id.recyclerView);
        // Exactly one seed question counts as recommended, so the list must settle at one row.
        waitFor(() -> recommended.getChildCount() == 1);
        assertEquals("科目二考试要带什么证件？", title(recommended, 0));

        // Making page 1 current is what makes that page load its list.
        pager.setCurrentItem(1);
        RecyclerView all = tabs.getItem(1).getView().findViewById(R.id.recyclerView);
        // Waits on the adapter's count rather than on laid-out children, then idles so both rows
        // are laid out before row 0 is read.
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        idle();
        // With the newest first, question 2's title heads the list.
        assertEquals("雨天练车要注意什么？", title(all, 0));

        all.getChildAt(0).findViewById(R.id.ll_root).performClick();
        Intent opened = shadowOf(community.getActivity()).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The id passed on is that of the top row, question 2.
        assertEquals("2", opened.getStringExtra("questionId"));
    }
}

/*
 * Checks the about-me screen's two tabs: the first lists posts the user released, the second the
 * posts the user replied to. Two rows are added, a post of the user's own and a reply to post 1.
 * After login each tab's fragment list is read from the view pager adapter and polled until one
 * row shows.
 */
package com.talmetor.jky.ui.community.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.main.adapter.CommonViewPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.talmetor.jky.ui.community.framents.CommunityFragmentTest.row;
import static org.junit.Assert.assertEquals;

/**
 * My posts and the posts I replied to.
 */
public class CommunityAboutMeActivityTest extends AppTestBase {

    /**
     * Reads the content text of the first row shown; callers wait until that row is laid out.
     */
    private static String firstContent(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void myPostsAndMyRepliesAreListed() {
        state().insert("communityPosts", row("userId", SEED_USER_ID, "moduleId", "3", "moduleName", "考试经验", "content", "科目四一次过了"));
        // A reply to post 1, so the replied tab is expected to show post 1's own content, not this
        // reply's text.
        state().insert("communityPosts", row("userId", SEED_USER_ID, "ownerId", "1", "parentId", "1", "content", "谢谢分享"));

        loginSeedUser();
        CommunityAboutMeActivity me = Robolectric.buildActivity(CommunityAboutMeActivity.class).setup().get();
        CommonViewPagerAdapter tabs = (CommonViewPagerAdapter) ((ViewPager) view(me, "community_my_viewpager")).getAdapter();
        RecyclerView released = tabs.getItem(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> released.getChildCount() == 1);
        assertEquals("科目四一次过了", firstContent(released));

        // Switching tabs before reading the second page lets its fragment load.
        view(me, "my_reply_rb").performClick();
        idle();
        RecyclerView replied = tabs.getItem(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> replied.getChildCount() == 1);
        assertEquals("科目一考前把错题多刷两遍，模拟考连续三次九十五分以上再去考。", firstContent(replied));
    }
}

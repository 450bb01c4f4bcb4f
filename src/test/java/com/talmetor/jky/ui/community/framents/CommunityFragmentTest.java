/*
 * Drives the community tab inside HomeActivity. showCommunityFragment logs in, switches
 * HomeActivity to tab index 2 and waits for the fragment's ViewPager adapter. The tests then reach
 * each module page's list through CommunityFragmentAdapter.getItem. One test checks the four
 * module tabs, the two-post newest feed, and a like that a second tap takes back, seen both in the
 * shown count and in the communityLikes rows. The other test adds ten posts and pulls up twice,
 * expecting twelve items and then a toast once nothing is left.
 */
package com.talmetor.jky.ui.community.framents;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.community.adapter.CommunityFragmentAdapter;
import com.talmetor.jky.ui.main.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The community tab as HomeActivity's tab host shows it: the module tabs, the
 * newest feed with a like that counts once per user, and the feed's next pages.
 */
public class CommunityFragmentTest extends AppTestBase {

    /** The community tab of HomeActivity, logged in: its tab host attaches the tab, never hides or shows it. */
    public static CommunityFragment showCommunityFragment() {
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tab switch and the lookup by the "community" tag are separated by idle() calls so
        // the fragment transaction has been carried out before findFragmentByTag runs; without
        // that, community could be null.
        idle();
        home.setCurrentTab(2);
        idle();
        CommunityFragment community = (CommunityFragment) home.getSupportFragmentManager().findFragmentByTag("community");
        ViewPager pager = community.getView().findViewById(R.id.community_viewpager);
        // Waiting for a non-null adapter lets callers cast getAdapter() and call getItem on it
        // without a null check.
        waitFor(() -> pager.getAdapter() != null);
        idle();
        return community;
    }

    /** A row of the stand-in server's state from field, value pairs. */
    public static JsonObject row(String... fields) {
        JsonObject row = new JsonObject();
        // Reads the arguments in pairs, name then value, so row("userId", "2") gives
        // {"userId":"2"}; an odd count has no value for the last name and fails at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        return row;
    }

    private static CommunityFragmentAdapter showCommunity() {
        ViewPager pager = showCommunityFragment().getView().findViewById(R.id.community_viewpager);
        return (CommunityFragmentAdapter) pager.getAdapter();
    }

    private static RecyclerView feed(CommunityFragmentAdapter tabs, int tab) {
        return tabs.getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newestFeedShowsPostsAndALikeCountsOncePerUser() {
        CommunityFragmentAdapter tabs = showCommunity();
        assertEquals(4, tabs.getCount());
        assertEquals("学车心情", tabs.getPageTitle(0));
        RecyclerView newest = feed(tabs, 0);
        // Two children means the two-post newest feed has been bound; its first row is checked for
        // content and a comment count of 1.
        waitFor(() -> newest.getChildCount() == 2);
        View first = newest.getChildAt(0);
        assertEquals("今天第一次上路练车，倒车入库还是压线了，明天继续加油。", text(first, R.id.tv_content));
        assertEquals("1", text(first, R.id.tv_comment_num));

        // The like is checked in two places: the row's tv_dianzan_num text, re-read through
        // getChildAt(0) each time because the row may be rebound, and the communityLikes rows for
        // postsId 2.
        first.findViewById(R.id.ll_fabulous).performClick();
        waitFor(() -> "1".equals(text(newest.getChildAt(0), R.id.tv_dianzan_num)));
        assertEquals(1, state().findAll("communityLikes", "postsId", "2").size());

        // a second tap takes the like back
        newest.getChildAt(0).findViewById(R.id.ll_fabulous).performClick();
        // After the second tap both the shown count and the stored likes for post 2 are back at
        // zero, so one user's like never counts twice.
        waitFor(() -> "0".equals(text(newest.getChildAt(0), R.id.tv_dianzan_num)));
        assertEquals(0, state().findAll("communityLikes", "postsId", "2").size());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() {
        // All ten posts share one createTime, yet the last inserted, 练车第9天, is expected first, so
        // the test relies on later rows sorting first among equal times.
        for (int i = 0; i < 10; i++) {
            state().insert("communityPosts", row("userId", "2", "moduleId", "4", "moduleName", "练车日常", "content", "练车第" + i + "天",
                    "createTime", "2024-03-12 08:00:00"));
        }
        CommunityFragmentAdapter tabs = showCommunity();
        RecyclerView newest = feed(tabs, 0);
        waitFor(() -> newest.getChildCount() == 10);
        assertEquals("练车第9天", text(newest.getChildAt(0), R.id.tv_content));

        View refresh = tabs.getItem(0).getView().findViewById(R.id.smart_refresh_layout_my);
        // The first pull-up brings the page after the ten new posts, which holds the two earlier
        // posts: 10 + 2 = 12. The second finds nothing more, so the count stays 12 and a toast
        // says so.
        pullUp(refresh);
        waitFor(() -> newest.getAdapter().getItemCount() == 12);
        pullUp(refresh);
        idle();
        assertEquals(12, newest.getAdapter().getItemCount());
        assertEquals("没有更多内容了", ShadowToast.getTextOfLatestToast());
    }
}

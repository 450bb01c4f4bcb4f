/*
 * Opens post details the way the lists do, logged in as the seed user and with the isHide extra.
 * Each test then acts through the views and checks both the screen and the server's rows. Post 2
 * belongs to user 3, whom the block test records as disliked. The delete test inserts the user's
 * own post, so the title bar offers delete instead of more.
 */
package com.talmetor.jky.ui.community.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.stubserver.StubState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talmetor.jky.ui.community.framents.CommunityFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A post opened the way the lists and the push entry open it (extra "postsId"): replying, liking,
 * blocking its author, reporting it, and deleting one's own post.
 */
public class CommunityDetailsActivityTest extends AppTestBase {

    /**
     * Logs in first so the screen loads with a session, then idles so the post and its comments
     * have arrived before returning.
     */
    private static CommunityDetailsActivity open(String postsId) {
        loginSeedUser();
        CommunityDetailsActivity details = Robolectric.buildActivity(CommunityDetailsActivity.class,
                new Intent().putExtra("postsId", postsId).putExtra("isHide", true)).setup().get();
        idle();
        return details;
    }

    private static String text(CommunityDetailsActivity details, String id) {
        return ((TextView) view(details, id)).getText().toString();
    }

    @Test
    public void replyAndLikeShowUnderThePost() {
        CommunityDetailsActivity details = open("2");
        RecyclerView comments = view(details, "recycle_comment");
        assertEquals(1, comments.getAdapter().getItemCount());

        EditText reply = view(details, "et_reply");
        reply.setText("我也压线了，一起加油");
        // The Enter key sends the reply; no send button is tapped.
        reply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The comment count reaching 2 marks the round trip; the list then holds the earlier
        // comment and the new one.
        waitFor(() -> "2".equals(text(details, "tv_comment_num")));
        assertEquals(2, comments.getAdapter().getItemCount());
        // The seed user had no posts before, so their first row is this reply, stored with ownerId
        // pointing at post 2.
        JsonObject sent = state().findAll("communityPosts", "userId", SEED_USER_ID).get(0);
        assertEquals("2", StubState.text(sent, "ownerId"));

        // The like raises the count from 0 to 1 and records a like row for the seed user on post
        // 2.
        click(details, "ll_fabulous");
        assertEquals("1", text(details, "tv_dianzan_num"));
        assertEquals(SEED_USER_ID, StubState.text(state().find("communityLikes", "postsId", "2"), "userId"));
    }

    @Test
    public void aReplyThatFailsStaysInTheField() {
        CommunityDetailsActivity details = open("2");
        // Deleting the post on the server after the screen opened makes the reply request fail.
        state().delete("communityPosts", "id", "2");
        EditText reply = view(details, "et_reply");
        reply.setText("我也压线了，一起加油");
        reply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals("该帖子已删除", ShadowToast.getTextOfLatestToast());
        // A failed reply shows the server's message and keeps the typed text for another try.
        assertEquals("我也压线了，一起加油", reply.getText().toString());
    }

    @Test
    public void authorIsBlockedAndPostReportedFromMore() {
        CommunityDetailsActivity details = open("2");
        assertEquals("更多", text(details, "tv_right_titlebar"));
        click(details, "tv_right_titlebar");
        Dialog choices = ShadowDialog.getLatestDialog();
        // In the more dialog, tv_overseas leads to the report reason dialog.
        choices.findViewById(R.id.tv_overseas).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_cancel_reason)).setText("广告");
        reason.findViewById(R.id.tv_enter).performClick();
        idle();
        JsonObject report = state().find("communityReports", "postsId", "2");
        assertEquals("广告", StubState.text(report, "content"));
        // A sent report closes the details screen.
        assertTrue(details.isFinishing());

        // A new screen is opened because the first one finished; its tv_idcard choice blocks the
        // author.
        CommunityDetailsActivity again = open("2");
        click(again, "tv_right_titlebar");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_idcard).performClick();
        idle();
        // 3 is the id of post 2's author.
        assertEquals("3", StubState.text(state().find("communityBlacklist", "userId", SEED_USER_ID), "dislikeUserId"));
    }

    @Test
    public void ownPostIsDeleted() {
        // A post by the seed user makes the title bar read 删除 instead of 更多.
        JsonObject mine = state().insert("communityPosts",
                row("userId", SEED_USER_ID, "moduleId", "3", "moduleName", "考试经验", "content", "科目四一次过了"));
        String id = StubState.text(mine, "id");

        CommunityDetailsActivity details = open(id);
        assertEquals("删除", text(details, "tv_right_titlebar"));
        click(details, "tv_right_titlebar");
        // Confirming the dialog removes the row from the server and closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        idle();
        assertNull(state().find("communityPosts", "id", id));
        assertTrue(details.isFinishing());
    }
}

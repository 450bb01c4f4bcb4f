/*
 * Exercises the two notification screens with the seed user. MessageListActivity lists message
 * types with their unread counts, and a tapped type starts MessageActivity with its typeCode
 * extra; opening a message there marks it read on the server. The unread total is kept in shared
 * preferences under unReadNum and must drop to 0 once the type list resumes. A second test fills a
 * first page of ten rows to show that pulling up loads the next page.
 */
package com.talmetor.jky.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.StubState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notifications: the per-type list with unread counts, a type's messages, and reading one.
 */
public class MessageListActivityTest extends AppTestBase {

    /**
     * Waits until the list has laid out a row at the position, taps it and runs whatever the tap
     * posted.
     */
    private static void clickItem(Activity activity, String listId, int position) {
        RecyclerView list = view(activity, listId);
        waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        idle();
    }

    @Test
    public void readingAMessageClearsItsUnreadMark() {
        loginSeedUser();
        ActivityController<MessageListActivity> types = Robolectric.buildActivity(MessageListActivity.class).setup();
        clickItem(types.get(), "messageList_rv", 0);
        TextView remind = ((RecyclerView) view(types.get(), "messageList_rv")).getChildAt(0).findViewById(R.id.tv_remind_msg);
        // The first type row reports the one unread message the seed gives this user.
        assertEquals("1条未读消息", remind.getText().toString());
        assertEquals(1, SharePreferencesUtils.getInt(org.robolectric.RuntimeEnvironment.getApplication(), "unReadNum", -1));

        Intent open = shadowOf(types.get()).getNextStartedActivity();
        assertEquals("SYSTEMNOTICE", open.getStringExtra("typeCode"));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView list = view(messages, "recycler_view_message");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("科目一考试安排", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Row 1 is notification 1, the unread one; opening it raises its readNum to 1.
        clickItem(messages, "recycler_view_message", 1);

        assertEquals("1", StubState.text(state().find("notifications", "id", "1"), "readNum"));
        // Resuming the type list refreshes the total, which must fall from 1 to 0.
        types.pause().resume();
        waitFor(() -> SharePreferencesUtils.getInt(org.robolectric.RuntimeEnvironment.getApplication(), "unReadNum", -1) == 0);
    }

    @Test
    public void pullingUpAppendsTheNextPageOfMessages() {
        loginSeedUser();
        // Ten extra rows for the same user and type, enough to fill the first page.
        for (int i = 0; i < 10; i++) {
            JsonObject notification = new JsonObject();
            notification.addProperty("id", "n" + i);
            notification.addProperty("title", "练车提醒" + i);
            notification.addProperty("content", "");
            notification.addProperty("contentUrl", "");
            // i runs 0 to 9, so appending it gives seconds 00 to 09; a tenth or later row would
            // give a three-digit seconds field.
            notification.addProperty("releaseTime", "2024-04-10 09:00:0" + i);
            notification.addProperty("coverImage", "");
            notification.addProperty("source", "示例驾校");
            JsonObject row = new JsonObject();
            row.addProperty("userId", SEED_USER_ID);
            row.addProperty("typeCode", "SYSTEMNOTICE");
            row.addProperty("readNum", 0);
            row.add("notification", notification);
            state().insert("notifications", row);
        }
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("typeCode", "SYSTEMNOTICE")).setup().get();
        RecyclerView list = view(messages, "recycler_view_message");
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // the seeded two messages are the second page
        pullUp(view(messages, "smart_refresh_layout_my"));
        // 10 added rows plus the 2 seeded ones: 10 + 2 = 12 once the second page is appended.
        assertEquals(12, list.getAdapter().getItemCount());
    }
}

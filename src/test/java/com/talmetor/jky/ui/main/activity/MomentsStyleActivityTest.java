/*
 * Signs in as user 2 with card number 101 and opens MomentsStyleActivity with type 1. One moment
 * is opened in the video screen and one deleted through edit mode, after which exactly one moment,
 * m1, is left on the server.
 */
package com.talmetor.jky.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.StubState;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trainee's moments: listed by date, one opened, one deleted.
 */
public class MomentsStyleActivityTest extends AppTestBase {

    @Test
    public void momentsAreListedOpenedAndDeleted() {
        // A fresh token is issued for user 2 and saved the way a login would save it, so requests
        // carry it.
        SharePreferencesUtils.putString(CustomeString.TOKEN, state().issueToken(state().user("2")));
        SharePreferencesUtils.putString(CustomeString.CARD_NO, "101");
        MomentsStyleActivity moments = Robolectric.buildActivity(MomentsStyleActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView list = view(moments, "rv_my");
        // two dates, newest first, each a header and its moment
        waitFor(() -> list.getChildCount() == 4);

        // Child 1 is the first moment, under the newest date header at child 0.
        list.getChildAt(1).performClick();
        Intent open = shadowOf(moments).getNextStartedActivity();
        assertEquals(MomentsStyleVideoActivity.class.getName(), open.getComponent().getClassName());
        MomentsStyleVideoActivity shown = Robolectric.buildActivity(MomentsStyleVideoActivity.class, open).setup().get();
        assertEquals("侧方停车练习", ((TextView) view(shown, "tv_activity_my_title")).getText().toString());

        // The title setting button enters edit mode, where tapping a row selects it for tv_del.
        click(moments, "rl_title_setting");
        list.getChildAt(1).performClick();
        idle();
        click(moments, "tv_del");

        assertEquals(1, state().findAll("moments", "userCode", "101").size());
        assertEquals("m1", StubState.text(state().findAll("moments", "userCode", "101").get(0), "id"));
    }
}

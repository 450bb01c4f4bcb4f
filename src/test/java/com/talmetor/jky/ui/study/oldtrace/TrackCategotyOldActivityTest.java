/*
 * Follows track playback from an item to its sessions and on to a session's errors, once on the
 * old screens for the legacy student and once on the current screens for the regular student. Each
 * step takes the intent the previous screen started, checks its extras, and starts the next screen
 * with that intent. The old list fills from replies on another thread, so the test waits for its
 * adapter; the current list is read after settle.
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Old track playback: the practice item's sessions by day, and a session's errors.
 */
public class TrackCategotyOldActivityTest extends StudyTestBase {

    @Test
    public void theItemsSessionsListTheirErrors() {
        loginLegacyStudent();
        TrackPlaybackOldActivity items = start(TrackPlaybackOldActivity.class, intent(TrackPlaybackOldActivity.class));
        click(items, "cefang_ll");
        Intent sessions = started(items, TrackCategotyOldActivity.class);
        // The item passes its name under project_name.
        assertEquals("侧方停车", sessions.getStringExtra("project_name"));

        TrackCategotyOldActivity days = start(TrackCategotyOldActivity.class, sessions);
        ExpandableListView list = view(days, "tranining_lv");
        waitFor(() -> list.getExpandableListAdapter() != null); // okhttputils answers on its own thread
        // The reply gives one day holding one session.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // getChildView builds the row straight from the adapter, so its icon can be clicked
        // without the list laying it out.
        View session = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertTrue(session.findViewById(R.id.content_icon).performClick());

        TrackCategotyErrorOldActivity errors = start(TrackCategotyErrorOldActivity.class, started(days, TrackCategotyErrorOldActivity.class));
        ListView errorList = view(errors, "tranining_error_lv");
        assertEquals(1, errorList.getAdapter().getCount());
        // The single error row's text contains both the error-content label and its value.
        assertTrue(texts(errorList.getAdapter().getView(0, null, errorList)).contains("错误内容：车轮压线"));
    }

    @Test
    public void theTraineesSessionsOfAnItemAreListed() {
        loginStudent();
        // USER_NAME is written after loginStudent, so this number is the one in place when the
        // track screens start.
        com.talmetor.jky.commonutils.SharePreferencesUtils.putString(com.talmetor.jky.app.CustomeString.USER_NAME, "13800000001");
        com.talmetor.jky.ui.study.activity.TrackPlaybackActivity items =
                start(com.talmetor.jky.ui.study.activity.TrackPlaybackActivity.class, intent(com.talmetor.jky.ui.study.activity.TrackPlaybackActivity.class));
        click(items, "rl_daoche");
        Intent sessions = started(items, com.talmetor.jky.ui.study.activity.TrackCategoryActivity.class);
        // This item passes the code "01" as project_name, where the old screen passed a name.
        assertEquals("01", sessions.getStringExtra("project_name"));
        com.talmetor.jky.ui.study.activity.TrackCategoryActivity days =
                start(com.talmetor.jky.ui.study.activity.TrackCategoryActivity.class, sessions);
        settle();
        android.support.v7.widget.RecyclerView list = view(days, "rv_track_category");
        // Two sessions are listed, and the first shows a practice count of 4.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(item(list, 0)).contains("练习次数：4次"));
        // two sessions of one day: only the first shows the date
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.tv_training_time).getVisibility());
        assertEquals(View.INVISIBLE, item(list, 1).findViewById(R.id.tv_training_time).getVisibility());
    }
}

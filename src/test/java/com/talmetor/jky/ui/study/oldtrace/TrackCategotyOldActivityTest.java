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
 * Old track playback (S21): the practice item's sessions by day, and a session's errors.
 */
public class TrackCategotyOldActivityTest extends StudyTestBase {

    @Test
    public void theItemsSessionsListTheirErrors() {
        loginLegacyStudent();
        TrackPlaybackOldActivity items = start(TrackPlaybackOldActivity.class, intent(TrackPlaybackOldActivity.class));
        click(items, "cefang_ll");
        Intent sessions = started(items, TrackCategotyOldActivity.class);
        assertEquals("侧方停车", sessions.getStringExtra("project_name"));

        TrackCategotyOldActivity days = start(TrackCategotyOldActivity.class, sessions);
        ExpandableListView list = view(days, "tranining_lv");
        waitFor(() -> list.getExpandableListAdapter() != null); // okhttputils answers on its own thread
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        View session = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertTrue(session.findViewById(R.id.content_icon).performClick());

        TrackCategotyErrorOldActivity errors = start(TrackCategotyErrorOldActivity.class, started(days, TrackCategotyErrorOldActivity.class));
        ListView errorList = view(errors, "tranining_error_lv");
        assertEquals(1, errorList.getAdapter().getCount());
        assertTrue(texts(errorList.getAdapter().getView(0, null, errorList)).contains("错误内容：车轮压线"));
    }
}

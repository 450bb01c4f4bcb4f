package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Teaching videos: the list shows the videos of every subject, the videos of a lesson
 * type play one after another and the time watched is saved as the study record; the old list
 * shows the school's videos by subject.
 */
public class TeachingVideoTest extends StudyTestBase {

    @Test
    public void switchingVideosSavesTheTimeWatched() throws InterruptedException {
        loginStudent();
        TeachingVideoListNewActivity list = start(TeachingVideoListNewActivity.class, intent(TeachingVideoListNewActivity.class));
        RecyclerView lessons = view(list, "rv_teaching_video");
        assertEquals(3, lessons.getAdapter().getItemCount()); // every subject's videos
        item(lessons, 0).performClick();
        ActivityController<TeachingVideoPlayNewActivity> controller = Robolectric.buildActivity(TeachingVideoPlayNewActivity.class,
                started(list, TeachingVideoPlayNewActivity.class)).setup();
        idle();
        TeachingVideoPlayNewActivity player = controller.get();
        RecyclerView names = view(player, "rv_video_name");
        assertEquals(2, names.getAdapter().getItemCount());

        item(names, 1).performClick(); // saves the first video's time, times the second
        Thread.sleep(50);
        item(names, 0).performClick(); // saves the second video's time
        idle();
        assertTrue(state().find("studyMediaRecords", "mediaId", "v211").get("watchDuration").getAsLong() >= 1);
        assertTrue(state().find("studyMediaRecords", "mediaId", "v212").get("watchDuration").getAsLong() >= 1);
    }

    @Test
    public void theOldListShowsTheVideosOfTheStudentsSchool() {
        SharePreferencesUtils.putString(CustomeString.SCHOOL_CODE, "0001");
        TeachingVideoListActivity list = start(TeachingVideoListActivity.class, intent(TeachingVideoListActivity.class));
        RecyclerView subjects = view(list, "rv_teaching_video");
        assertEquals(2, subjects.getAdapter().getItemCount());
        item(subjects, 0).performClick();
        Intent play = started(list, TeachingVideoPlayActivity.class);
        TeachingVideoPlayActivity player = start(TeachingVideoPlayActivity.class, play);
        assertEquals(2, ((RecyclerView) view(player, "rv_video_name")).getAdapter().getItemCount());
    }
}

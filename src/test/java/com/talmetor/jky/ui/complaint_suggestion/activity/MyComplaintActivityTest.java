/*
 * Checks the logged-in user's complaint and suggestion history. MyComplaintActivity opened with
 * type 0 lists one complaint, whose target and reply are read from its first row.
 * MyComplaintSuggestionActivity holds the two lists as pages of a CommonViewPagerAdapter: page 0
 * shows the complaint, and page 1, reached through the suggestion radio button, shows the
 * suggestion. The second test stores a token the server rejects and expects its error toast and a
 * closed loading dialog.
 */
package com.talmetor.jky.ui.complaint_suggestion.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.main.adapter.CommonViewPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The history of my complaints and of my suggestions, each list holding only its own type.
 */
public class MyComplaintActivityTest extends AppTestBase {

    /**
     * Reads only the first row; each caller waits for exactly one child before calling it.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void complaintsAndSuggestionsAreListedApart() {
        loginSeedUser();
        // The type extra 0 selects the complaint list, so its single row carries a target and a
        // reply.
        MyComplaintActivity complaints = Robolectric.buildActivity(MyComplaintActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        RecyclerView list = view(complaints, "my_complaint_recyclerview");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("教练", text(list, R.id.target_tv));
        assertEquals("已与教练沟通，之后会准时到场。", text(list, R.id.answerContent_tv));

        MyComplaintSuggestionActivity history = Robolectric.buildActivity(MyComplaintSuggestionActivity.class).setup().get();
        CommonViewPagerAdapter tabs = (CommonViewPagerAdapter) ((ViewPager) view(history, "complaint_suggestion_vp")).getAdapter();
        RecyclerView mine = tabs.getItem(0).getView().findViewById(R.id.my_complaint_recyclerview);
        waitFor(() -> mine.getChildCount() == 1);
        assertEquals("练车时教练经常迟到，希望驾校能管一管。", text(mine, R.id.content_tv));
        // Tapping suggestion_rb moves to page 1; idle() runs before getItem(1).getView() so that
        // page's view has been created when it is read.
        view(history, "suggestion_rb").performClick();
        idle();
        RecyclerView suggestions = tabs.getItem(1).getView().findViewById(R.id.my_complaint_recyclerview);
        waitFor(() -> suggestions.getChildCount() == 1);
        assertEquals("希望周末能多开放一些练车时段。", text(suggestions, R.id.content_tv));
    }

    @Test
    public void aFailedSearchSaysWhyAndClosesTheLoading() {
        loginSeedUser();
        // Replaces the TOKEN preference after login, so the history request is refused. The
        // server's message is expected as the toast, and the latest dialog, the loading one, must
        // no longer be showing.
        SharePreferencesUtils.putString(CustomeString.TOKEN, "expired-token");
        Robolectric.buildActivity(MyComplaintSuggestionActivity.class).setup().get();
        idle();

        assertEquals("token无效，", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

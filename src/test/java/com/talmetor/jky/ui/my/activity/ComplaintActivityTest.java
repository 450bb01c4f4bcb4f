/*
 * Signs in the seed user and starts ComplaintActivity by intent; its first fragment holds the
 * unread badge and two child forms, complaint at index 0 and suggestion at index 1. send fills a
 * form and taps publish, after which the test reads the stub server's complaints rows to check
 * what arrived. The second test opens the history, which clears the badge locally and on the
 * server, and then goes to the user's own home tab.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.complaint_suggestion.activity.MyComplaintActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The complaints and suggestions screen, started by intent: the unread-answer badge, a complaint
 * aimed at a target of the TSDX list, a suggestion, opening the history and going to the user's own
 * tab of the home.
 */
public class ComplaintActivityTest extends AppTestBase {

    /**
     * The text of the TextView with the given id under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void send(Fragment form, String content) {
        ((EditText) form.getView().findViewById(R.id.complaint_et)).setText(content);
        form.getView().findViewById(R.id.tsfabu_btn).performClick();
        // Looper work runs so the publish request and its reply finish before the stub state is
        // read.
        idle();
    }

    @Test
    public void complaintAndSuggestionAreSentWithTheirTypes() {
        loginSeedUser();
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        idle();
        // Index 0 is taken as the page that holds the badge and both forms.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("1条新回复", text(page.getView(), R.id.tv_complaint_number));
        List<Fragment> forms = page.getChildFragmentManager().getFragments();

        // a complaint needs its target: without one nothing is sent
        send(forms.get(0), "教练练车时总是看手机，不认真教");
        // Two rows are the seeded complaints, so the complaint sent without a target never reached
        // the server.
        assertEquals(2, state().rows("complaints").size());
        forms.get(0).getView().findViewById(R.id.complaintname_rl).performClick();
        idle();
        PopupWindow targets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) targets.getContentView();
        // Position 0 of the popup list is chosen with a view obtained from its own adapter, as a
        // real tap would supply.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("教练", text(forms.get(0).getView(), R.id.complaintname_tv));
        send(forms.get(0), "教练练车时总是看手机，不认真教");

        // The suggestion radio button shows the second form; sending while it is hidden would not
        // represent what the user does.
        view(activity, "suggestion_rb").performClick();
        idle();
        send(forms.get(1), "建议增加晚上的科目二练车时段");

        // Only the complaint sent after a target was chosen was stored, so get(0) is that one.
        List<JsonObject> sent = state().findAll("complaints", "content", "教练练车时总是看手机，不认真教");
        // Type "1" marks a complaint and "2" a suggestion.
        assertEquals("1", StubState.text(sent.get(0), "type"));
        assertEquals("教练", StubState.text(sent.get(0), "target"));
        assertEquals("2", StubState.text(state().find("complaints", "content", "建议增加晚上的科目二练车时段"), "type"));
    }

    @Test
    public void historyOpensTheBadgeIsClearedAndTheUserTabShows() {
        loginSeedUser();
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        idle();
        // Opening the history both clears the badge and sets answerStatus of complaint 1 to "1" on
        // the server.
        click(activity, "ll_complaint_history");
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_complaint_number));
        assertEquals("1", StubState.text(state().find("complaints", "id", "1"), "answerStatus"));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyComplaintActivity.class.getName(), history.getComponent().getClassName());
        // -1 as default tells a missing extra apart from type 0.
        assertEquals(0, history.getIntExtra("type", -1));

        click(activity, "tv_person");
        // homeTabAfter comes from AppTestBase and returns the shown tab's title for this intent.
        assertEquals("我的驾考", homeTabAfter(shadowOf(activity).getNextStartedActivity()));
    }
}

/*
 * Drives screens of the "My" area one test at a time against the stub server, with the seed user
 * logged in and the profile cached before each test. Each test builds an activity through
 * Robolectric, fills its views by id name, taps, lets pending work run, then checks the screen,
 * the stub state, the local cache or the intent the screen started or returned. Shared preferences
 * and the stub state are read and changed directly between steps to set up a case, such as a
 * cleared token or a cleared school id.
 */
package com.talmetor.jky.ui.my.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.CoreHandlers;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.SignUpSchoolActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The graduation assessment (CePing host) shows the total and each item's title; the 122
 * password is kept unless it is short digits only; a school found by name becomes the user's;
 * the sign-up info shows the user, or leads a user with no school to signing up; the
 * standalone "My" page shows the user, or sends a logged-out user to log in; and the
 * screens that nothing in the app opens start by intent and stay open; a booking wish is saved.
 */
public class MyScreensTest extends AppTestBase {

    /** Logged in, with the profile cached as the login screen leaves it. */
    @Before
    public void login() {
        // The cached entry is built from the stub's own user record and token, so the profile the
        // screens read locally and the record on the server side agree.
        loginSeedUser();
        ACache.get(RuntimeEnvironment.getApplication())
                .put("user_info", new Gson().toJson(CoreHandlers.loginBean(state().user(SEED_USER_ID), SEED_TOKEN)));
    }

    @Test
    public void theAssessmentShowsTheTotalAndTheItems() {
        // The card number is stored before the screen is built, so it is already set when setup
        // and the first load run.
        SharePreferencesUtils.putString(CustomeString.CARD_NO, "110101200001011234");
        Activity activity = Robolectric.buildActivity(GraduationAssessmentActivity.class).setup().get();
        // Runs the pending work so the loaded values reach the views before they are read.
        idle();

        assertEquals("85.0", this.<TextView>view(activity, "tv_score").getText().toString());
        assertEquals("基础驾驶结业考核", this.<TextView>view(activity, "tv_score_title").getText().toString());
        assertEquals("起步停车", this.<TextView>view(activity, "tv_item_one").getText().toString());
    }

    @Test
    public void the122PasswordIsKeptUnlessShortDigitsOnly() {
        BingDing122Activity bind = Robolectric.buildActivity(BingDing122Activity.class).setup().get();
        this.<EditText>view(bind, "et_122_user_name").setText("zhang122");
        // The first password, eight digits only, must be refused with a toast and nothing saved;
        // the second has letters and must be accepted, which finishes the screen.
        for (String password : new String[]{"12345678", "abc12345"}) {
            this.<EditText>view(bind, "et_122_password").setText(password);
            this.<EditText>view(bind, "et_122_confirm_password").setText(password);
            click(bind, "tv_commit");
            // The refusal checks are made only while the screen is still open; once the accepted
            // password finishes it, the loop leaves them out.
            if (!bind.isFinishing()) {
                assertEquals("9位以下密码不能为纯数字", ShadowToast.getTextOfLatestToast());
                assertFalse(state().user(SEED_USER_ID).getAsJsonObject("info").has("pwd122"));
            }
        }
        assertTrue(bind.isFinishing());
        // Both the 122 password and the user name typed above end up in the user's info on the
        // server side.
        assertEquals("abc12345", StubState.text(state().user(SEED_USER_ID).getAsJsonObject("info"), "pwd122"));
        assertEquals("zhang122", StubState.text(state().user(SEED_USER_ID).getAsJsonObject("info"), "username122"));
    }

    @Test
    public void aSchoolFoundByNameBecomesTheUsersSchool() {
        ChooseSchoolActivity choose = Robolectric.buildActivity(ChooseSchoolActivity.class).setup().get();
        idle();
        // Typing the filter narrows the list; the wait holds until exactly one school, the one
        // matching the name, is left.
        this.<EditText>view(choose, "filter_school_et").setText("安行");
        ListView schools = view(choose, "schools_lv");
        waitFor(() -> schools.getAdapter().getCount() == 1);
        // performItemClick on row 0 fires the list's item listener, which is what sets the school
        // and returns it.
        schools.performItemClick(schools.getAdapter().getView(0, null, schools), 0, 0);
        idle();

        assertEquals("安行驾校", StubState.text(state().user(SEED_USER_ID).getAsJsonObject("school"), "name"));
        // The chosen name must show up both in the server's record and in the result intent extra
        // "schoolname".
        assertEquals("安行驾校", shadowOf(choose).getResultIntent().getStringExtra("schoolname"));
    }

    @Test
    public void theStandaloneMyPageNeedsALogin() {
        Activity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // With the token from setup the page loads the profile and shows the seed user's name.
        waitFor(() -> "小张".equals(this.<TextView>view(page, "user_name_tv").getText().toString()));

        // With the token emptied, the next page counts as logged out: it finishes at once and
        // starts the login screen.
        SharePreferencesUtils.putString(CustomeString.TOKEN, "");
        Activity out = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(out.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpInfoShowsTheUserOrLeadsToSigningUp() {
        Activity info = Robolectric.buildActivity(RegistrationInfoActivity.class).setup().get();
        assertEquals("110101200001011234", this.<TextView>view(info, "tv_card_id").getText().toString());
        assertEquals("示例驾校", this.<TextView>view(info, "tv_bao_ming_jia_xiao").getText().toString());

        // With the school id emptied the screen offers signing up in a dialog instead of showing
        // the info.
        SharePreferencesUtils.putString(CustomeString.SCHOOL_ID, "");
        Activity none = Robolectric.buildActivity(RegistrationInfoActivity.class).setup().get();
        idle();
        // Every dialog still showing that has the positive button gets it clicked, so the test
        // does not depend on which dialog came last.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_positive) != null) {
                dialog.findViewById(R.id.tv_dialog_positive).performClick();
            }
        }
        assertTrue(none.isFinishing());
        assertEquals(SignUpSchoolActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
    }

    /** The expectation screen's save sends the ticked days and slots and the coach chosen through "+". */
    @Test
    public void savingTheCarExpectationStoresTheWish() {
        Activity activity = Robolectric.buildActivity(CarExpectationActivity.class).setup().get();
        idle();
        // Positions 1 and 7 of the week list and 2 of the time list are ticked; the dates and
        // times asserted below are what the save sends for them.
        item(activity, "recyclerView_week", 1).performClick(); // 周一
        item(activity, "recyclerView_week", 7).performClick(); // 周日
        item(activity, "recyclerView_time", 2).performClick();
        // Position 5 of the coach list is the add item; it starts the coach picker for a result.
        item(activity, "recyclerView_coach", 5).performClick(); // +
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity coaches = Robolectric.buildActivity(CoachesActivity.class, pick).setup().get();
        idle();
        item(coaches, "recyclerView_coaches", 0).performClick();
        click(coaches, "tv_coach_sure");
        // Activities built separately by Robolectric do not pass results to each other, so the
        // picker's result code and intent are handed back to the expectation screen by hand.
        shadowOf(activity).receiveResult(pick, shadowOf(coaches).getResultCode(), shadowOf(coaches).getResultIntent());
        click(activity, "tv_student_hope_update");

        // The saved wish is looked up by the student id it carries; its fields are compared as
        // comma-ended lists.
        JsonObject wish = state().find("studentHopes", "studentId", "11");
        assertEquals("1,0,", StubState.text(wish, "dates"));
        assertEquals("8:00-9:00,", StubState.text(wish, "times"));
        assertEquals("21,", StubState.text(wish, "coachs"));
        assertFalse(activity.isFinishing());
    }

    /** The item view at that adapter position of the list of that id name, laid out. */
    private static View item(Activity activity, String list, int position) {
        // A RecyclerView that is not attached to a window is not laid out and binds no view
        // holders, so it is measured and laid out at a fixed 1080 by 4000 pixels first; without
        // that the lookup below returns null.
        RecyclerView items = view(activity, list);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 4000);
        // Positions that do not fit in the 4000 pixels would still have no holder, and itemView
        // would throw here.
        return items.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aClearedSignatureIsKeptAsTheServerSavedIt() {
        // The screen is opened with the extras a caller would pass; the test then empties the
        // field and saves.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ModifySignatureActivity.class)
                .putExtra("type", "43").putExtra("nickname", "天天练车");
        ModifySignatureActivity activity = Robolectric.buildActivity(ModifySignatureActivity.class, edit).setup().get();
        this.<EditText>view(activity, "nickname_et").setText("");
        click(activity, "modifynickname_rl");
        // Saving goes through a request, so the test waits until the screen finishes instead of
        // checking right after the tap.
        waitFor(activity::isFinishing);

        // The expected value is the app's default signature string: the emptied signature must be
        // stored as it on the server record, in the cached profile and in the result extra alike.
        String saved = activity.getString(R.string.default_signature);
        assertEquals(saved, StubState.text(state().user(SEED_USER_ID).getAsJsonObject("info"), "signature"));
        JsonObject cached = new Gson().fromJson(ACache.get(activity).getAsString("user_info"), JsonObject.class);
        assertEquals(saved, StubState.text(cached.getAsJsonObject("info"), "signature"));
        assertEquals(saved, shadowOf(activity).getResultIntent().getStringExtra("signature"));
    }

    @Test
    public void aStationSearchWithoutAResultKeepsTheScreen() {
        StationSelectActivity activity = Robolectric.buildActivity(StationSelectActivity.class).setup().get();
        // a failed search answers its error code and no result
        activity.onPoiSearched(null, 1802);
        idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void screensNothingOpensRunByIntent() {
        // Each class is started with a bare intent and no extras, and each must load without
        // finishing itself.
        Class<?>[] screens = {HelpAndFeedBackActivity.class, WeiXinGongzhonghaoActivity.class, CarExpectationActivity.class,
                CoachesActivity.class, ShuttleBusActivity.class, StationSelectActivity.class,
                ModifySignatureActivity.class, ChangeCardTypeActivity.class, PassengerNoticeActivity.class};
        for (Class<?> screen : screens) {
            // buildActivity needs a Class of an Activity subtype, so the wildcard array element is
            // cast unchecked.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            idle();
            // The simple name is the failure message, so a failing run names the screen that
            // closed.
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }
}

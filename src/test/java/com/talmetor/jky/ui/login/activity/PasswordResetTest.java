/*
 * Runs the forgotten-password flow end to end: a phone number on the first screen, the SMS code
 * the server recorded on the second, the new password twice on the change screen, then the login
 * screen the change screen starts. Each screen is built from the intent the previous one started,
 * checked by next() to target the expected class. A second test shows that an unregistered number
 * stops at the first screen.
 */
package com.talmetor.jky.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.my.activity.ChangePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The three-step reset (phone, SMS code, new password) changes the password the next login needs.
 */
public class PasswordResetTest extends AppTestBase {

    /**
     * Takes the oldest queued started intent and fails unless it targets the expected activity
     * class.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A moment between two taps (the reset and login screens drop taps less than a second apart). */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static void type(Activity activity, String id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    @Test
    public void theResetPasswordIsTheOneTheNextLoginNeeds() {
        Activity first = Robolectric.buildActivity(ForgetPasswordFirstActivity.class).setup().get();
        type(first, "zh_et", "13800000002");
        later();
        click(first, "sure_rl");
        // The code is read back from the server's smsCodes row for this number rather than typed
        // as a fixed value.
        String code = StubState.text(state().find("smsCodes", "mobile", "13800000002"), "code");

        Activity second = Robolectric.buildActivity(ForgetPasswordSecondActivity.class,
                next(first, ForgetPasswordSecondActivity.class)).setup().get();
        type(second, "yzm_et", code);
        later();
        click(second, "sure_rl");

        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                next(second, ChangePasswordActivity.class)).setup().get();
        type(change, "newpassword_et", "new789");
        // new780 differs from new789 in its last character, which is enough for the mismatch
        // toast.
        type(change, "again_newpassword_et", "new780");
        click(change, "sure_rl");
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(change, "again_newpassword_et", "new789");
        click(change, "sure_rl");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                next(change, LoginActivity.class)).setup().get();
        ((CheckBox) view(login, "contract_checkbox")).setChecked(true);
        type(login, "zh_et", "13800000002");
        // abc123 is not the new password, so no token is stored.
        type(login, "yzm_et", "abc123");
        later();
        click(login, "login_tv");
        assertEquals("", SharePreferencesUtils.getString(CustomeString.TOKEN));

        type(login, "yzm_et", "new789");
        later();
        click(login, "login_tv");
        // The new password logs in as user 2, the account behind 13800000002.
        assertEquals("2", StubState.text(state().userByToken(SharePreferencesUtils.getString(CustomeString.TOKEN)), "id"));
    }

    @Test
    public void anUnknownNumberGetsNoCode() {
        Activity first = Robolectric.buildActivity(ForgetPasswordFirstActivity.class).setup().get();
        type(first, "zh_et", "13700000000");
        later();
        click(first, "sure_rl");

        // An unregistered number gets a toast, no code row and no next screen.
        assertEquals("该用户尚未注册！", ShadowToast.getTextOfLatestToast());
        assertNull(state().find("smsCodes", "mobile", "13700000000"));
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}

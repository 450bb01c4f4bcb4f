/*
 * Walks an account through the ID-card check into the password change: a refused ID number, an
 * accepted one, then the new password typed twice. It ends with checks on the stored user row.
 * Each later screen is built from the intent the previous one started, so extras set there carry
 * over.
 */
package com.talmetor.jky.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.my.activity.ChangePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ID-card check (started by intent) lets the account set a new password.
 */
public class IdCardCheckTest extends AppTestBase {

    @Test
    public void aMatchingIdCardLeadsToANewPassword() {
        Activity check = Robolectric.buildActivity(ForgetPasswordIDCheckActivity.class,
                new Intent().putExtra("customeruid", "13800000003")).setup().get();
        ((EditText) view(check, "idnum_et")).setText("110105194912310029");
        click(check, "sure_rl");
        assertEquals("请输入正确格式的身份证号", ShadowToast.getTextOfLatestToast());

        ((EditText) view(check, "idnum_et")).setText("11010519491231002X");
        click(check, "sure_rl");
        // The accepted check answers asynchronously, so the test waits for a recorded start; peek
        // leaves the intent queued for the get below.
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());

        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        ((EditText) view(change, "newpassword_et")).setText("set456");
        ((EditText) view(change, "again_newpassword_et")).setText("set456");
        click(change, "sure_rl");

        assertEquals("set456", StubState.text(state().user("3"), "password"));
        // A completed change also clears the forced-reset flag on the same user row.
        assertNull(state().user("3").get("mustResetPassword"));
    }
}

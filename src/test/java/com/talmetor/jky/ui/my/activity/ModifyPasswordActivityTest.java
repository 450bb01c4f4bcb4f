package com.talmetor.jky.ui.my.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing the password from the settings. The form refuses a new password equal to the old one
 * without asking the server; the server refuses a wrong old password; the right one stores the new
 * password, the one the next login checks.
 */
public class ModifyPasswordActivityTest extends AppTestBase {

    private static void send(ModifyPasswordActivity activity, String old, String password) {
        ((EditText) view(activity, "et_old_password")).setText(old);
        ((EditText) view(activity, "et_new_password")).setText(password);
        ((EditText) view(activity, "et_new_password_two")).setText(password);
        click(activity, "tv_confirm");
    }

    @Test
    public void theNewPasswordIsStoredOnlyWithTheRightOldOne() {
        loginSeedUser();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, "rl_reset_password");
        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        send(activity, "123456", "123456");
        assertEquals("*新密码不可与旧密码一致", this.<TextView>view(activity, "tv_tip_2").getText().toString());
        send(activity, "wrong1", "654321");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", state().user(SEED_USER_ID).get("password").getAsString());
        assertFalse(activity.isFinishing());

        send(activity, "123456", "654321");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", state().user(SEED_USER_ID).get("password").getAsString());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Exercises LoginActivity in password mode and SMS-code mode against the app's test server, whose
 * tables are read back through state() to see what a tap sent or stored. Every tap is preceded by
 * later(), and most tests start from open(), which ticks the agreement box that otherwise blocks
 * login. Success is judged by the token and profile values saved through SharePreferencesUtils and
 * by the activity finishing. Refusals are judged by the latest toast and by unchanged server rows.
 */
package com.talmetor.jky.ui.login.activity;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.main.activity.HomeActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in on LoginActivity against the stand-in server: by password and by SMS code.
 */
public class LoginActivityTest extends AppTestBase {

    /**
     * Returns a resumed login screen with the agreement already ticked, the precondition for any
     * login request.
     */
    private LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) view(activity, "contract_checkbox")).setChecked(true);
        return activity;
    }

    /** A moment between two taps (the login screen drops taps less than a second apart). */
    private static void later() {
        // 1100 ms clears the one-second gap, and idling the main looper for that long also runs
        // tasks posted in the meantime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static void type(LoginActivity activity, String id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneStoresTheLogin() {
        LoginActivity activity = open();
        type(activity, "zh_et", "13800000001");
        // In password mode zh_et takes the account and yzm_et the password; 654321 is any value
        // other than the 123456 that succeeds below.
        type(activity, "yzm_et", "654321");
        later();
        click(activity, "login_tv");

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharePreferencesUtils.getString(CustomeString.TOKEN));
        assertFalse(activity.isFinishing());

        type(activity, "yzm_et", "123456");
        later();
        click(activity, "login_tv");

        // The saved token must map back, in the server's token table, to the seed user, which
        // shows this login issued it.
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        assertEquals(SEED_USER_ID, StubState.text(state().userByToken(token), "id"));
        assertEquals("小张", SharePreferencesUtils.getString(CustomeString.NICK_NAME));
        assertEquals("1", SharePreferencesUtils.getString(CustomeString.SCHOOL_ID));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anSmsCodeLogsInAndANewNumberBecomesAUser() {
        LoginActivity activity = open();
        ((RadioButton) view(activity, "cellphone_login_rb")).setChecked(true);
        // The SMS radio button switches to the _cellphone fields; 13900000009 has no account yet.
        type(activity, "zh_et_cellphone", "13900000009");
        later();
        click(activity, "tv_get_codes");
        // The code request is recorded as a smsCodes row, which is where the test reads the real
        // code from.
        JsonObject sent = state().find("smsCodes", "mobile", "13900000009");
        assertNotNull(sent);

        // Picks a wrong code whatever was sent: if the sent code is 000000 it types 111111,
        // otherwise 000000.
        type(activity, "yzm_et_cellphone", "000000".equals(StubState.text(sent, "code")) ? "111111" : "000000");
        later();
        click(activity, "login_tv");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(activity, "yzm_et_cellphone", StubState.text(sent, "code"));
        later();
        click(activity, "login_tv");

        // Logging in with a code for an unknown number created a user whose username is that
        // number.
        JsonObject user = state().userByToken(SharePreferencesUtils.getString(CustomeString.TOKEN));
        assertEquals("13900000009", StubState.text(user, "username"));
        assertEquals("13900000009", SharePreferencesUtils.getString(CustomeString.MOBILE));
        assertTrue(activity.isFinishing());
        // the new user's profile tab shows
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        ((TabLayout) view(home, "bottom_tab_layout")).getTabAt(2).select();
        // No assertion follows: selecting tab 2 and running the queued work must simply finish
        // without throwing for a freshly created user.
        idle();
    }

    @Test
    public void anAccountThatMustResetItsPasswordIsSentToTheReset() {
        // This account is flagged for a forced reset, so its login stores no token and shows a
        // notice dialog instead.
        LoginActivity activity = open();
        type(activity, "zh_et", "13800000003");
        type(activity, "yzm_et", "old111");
        later();
        click(activity, "login_tv");

        assertEquals("", SharePreferencesUtils.getString(CustomeString.TOKEN));
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The notice's positive button leads to the first reset screen.
        notice.findViewById(com.talmetor.jky.R.id.tv_dialog_positive).performClick();
        assertEquals(ForgetPasswordFirstActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingIsSentWithoutAgreementAccountValidPhoneOrThirdPartyAccount() {
        // Counted first so the last line can show that no check in this test issued a token.
        int tokens = state().rows("tokens").size();
        // Built without open(), so the agreement box is still unticked.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, "zh_et", "13800000001");
        type(activity, "yzm_et", "123456");
        later();
        click(activity, "login_tv");
        assertEquals("请勾选同意《驾考学院服务协议》及《隐私政策》后再登录", ShadowToast.getTextOfLatestToast());

        ((CheckBox) view(activity, "contract_checkbox")).setChecked(true);
        // With the agreement ticked, an empty account is the next thing refused.
        type(activity, "zh_et", "");
        later();
        click(activity, "login_tv");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        ((RadioButton) view(activity, "cellphone_login_rb")).setChecked(true);
        // A seven-digit number fails the phone check both for login and for requesting a code.
        type(activity, "zh_et_cellphone", "1380000");
        type(activity, "yzm_et_cellphone", "123456");
        later();
        click(activity, "login_tv");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        later();
        click(activity, "tv_get_codes");
        // No code row means the request never reached the server.
        assertTrue(state().rows("smsCodes").isEmpty());
        // WeChat sign-in goes through the sign-in stand-in, which has no WeChat to sign in with
        later();
        // WeChat is not installed in this environment, so the tap ends in a toast.
        click(activity, "tv_wx_login");
        assertEquals("您的手机没有安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(tokens, state().rows("tokens").size());
    }

    @Test
    public void theServiceAgreementOpensAsATitledWebPage() {
        LoginActivity activity = open();
        later();
        click(activity, "tv_service_agreement");
        android.content.Intent page = shadowOf(activity).getNextStartedActivity();
        com.talmetor.jky.ui.main.activity.HWebViewNullActivity web = Robolectric.buildActivity(
                com.talmetor.jky.ui.main.activity.HWebViewNullActivity.class, page).setup().get();

        assertEquals("驾考学院用户服务协议", ((android.widget.TextView) view(web, "tv_title_titlebar")).getText().toString());
        // The web screen loads exactly the URL carried in the weburl extra of the intent the login
        // screen started.
        assertEquals(page.getStringExtra("weburl"),
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) view(web, "hwebview_wb")).getLastLoadedUrl());
    }
}

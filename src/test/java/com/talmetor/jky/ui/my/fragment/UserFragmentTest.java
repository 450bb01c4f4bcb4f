/*
 * Runs the home screen's My tab with the seed user logged in, then logs out from the settings it
 * opens. The nickname is changed in the stub state before the home screen is built, so seeing it
 * proves the tab fetched the profile rather than only reading the cache. The settings are built
 * from the intent the tab started; after the confirm dialog the test checks the local token, the
 * server's token, the cached profile and the home screen started afterwards.
 */
package com.talmetor.jky.ui.my.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.main.activity.HomeActivity2;
import com.talmetor.jky.ui.my.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "My" tab of the home screen shows the logged-in user's name as the server holds it;
 * its settings row opens the settings, where logging out (after the confirm dialog) drops the token
 * on both sides and the home screen goes back to its first tab.
 */
public class UserFragmentTest extends AppTestBase {

    @Test
    public void theMyTabShowsTheUserAndLoggingOutInItsSettingsReturnsHome() {
        loginSeedUser();
        state().user(SEED_USER_ID).getAsJsonObject("info").addProperty("nickname", "驾考达人");
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        TabLayout tabs = view(home, "bottom_tab_layout");
        // Tab 2 is the one holding the user_name_tv checked below.
        tabs.getTabAt(2).select();
        waitFor(() -> "驾考达人".equals(this.<TextView>view(home, "user_name_tv").getText().toString()));

        click(home, "rl_setting");
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        click(setting, "tv_exit_login");
        assertEquals("确定要退出吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        idle();

        // Logout leaves an empty token locally, no user found for the old token on the server side
        // and no cached profile.
        assertEquals("", SharePreferencesUtils.getString(CustomeString.TOKEN));
        assertNull(state().userByToken(SEED_TOKEN));
        assertNull(ACache.get(setting).getAsString("user_info"));
        assertTrue(setting.isFinishing());
        assertEquals(HomeActivity2.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // The tab layout of the home screen built above must be back on its first tab.
        assertEquals(0, tabs.getSelectedTabPosition());
    }
}

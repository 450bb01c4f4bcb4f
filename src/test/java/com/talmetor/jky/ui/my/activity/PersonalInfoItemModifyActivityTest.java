/*
 * Checks the nickname editor end to end: the seed user is logged in, the profile is cached, the
 * editor opens with the current nickname and saves a new one. After the tap the new value is read
 * back from the server-side user record, from the cached profile parsed as LoginBean, and from the
 * result intent the finishing screen sets.
 */
package com.talmetor.jky.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.stubserver.CoreHandlers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The nickname edited on the profile item screen is saved for the user on the server (the next
 * profile fetch carries it), written into the cached profile and handed back to the profile page.
 */
public class PersonalInfoItemModifyActivityTest extends AppTestBase {

    @Before
    public void login() {
        loginSeedUser();
    }

    @Test
    public void aNewNicknameIsSavedAndHandedBack() {
        // The cache is filled before the screen is built, because the save writes the new nickname
        // into this cached profile and the test reads it back from there.
        ACache.get(RuntimeEnvironment.getApplication())
                .put("user_info", new Gson().toJson(CoreHandlers.loginBean(state().user(SEED_USER_ID), SEED_TOKEN)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoItemModifyActivity.class);
        intent.putExtra("type", "41");
        intent.putExtra("nickname", "小张");
        ActivityController<PersonalInfoItemModifyActivity> controller = Robolectric.buildActivity(PersonalInfoItemModifyActivity.class, intent).setup();
        Activity activity = controller.get();
        // The nickname extra is what the field shows when the screen opens.
        assertEquals("小张", this.<EditText>view(activity, "nickname_et").getText().toString());

        this.<EditText>view(activity, "nickname_et").setText("驾考达人");
        click(activity, "modifynickname_rl");

        // These checks follow the tap without any wait, so the save, the cache write and the
        // finish must all be done by the time click returns.
        assertEquals("驾考达人", state().user(SEED_USER_ID).getAsJsonObject("info").get("nickname").getAsString());
        LoginBean cached = new Gson().fromJson(ACache.get(activity).getAsString("user_info"), LoginBean.class);
        assertEquals("驾考达人", cached.getInfo().getNickname());
        assertTrue(activity.isFinishing());
        assertEquals("驾考达人", shadowOf(activity).getResultIntent().getExtras().getString("nickname"));
    }
}

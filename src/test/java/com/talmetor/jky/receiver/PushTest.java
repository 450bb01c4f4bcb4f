/*
 * Exercises the push entry points end to end. message() wraps a type code and its extras in the
 * JSON that PushOpenClickActivity reads from JMessageExtra. open() runs that activity and expects
 * it to finish after starting the target screen and HomeActivity2. push() delivers the SDK's
 * broadcasts under the app's package category and idles so the receiver's work completes. The
 * tests depend on the session from loginSeedUser() and on the server state, which the forced
 * logout and the message screen read and change.
 */
package com.talmetor.jky.receiver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.community.activity.CommunityDetailsActivity;
import com.talmetor.jky.ui.live.activity.LiveBroadcastActivity;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.HomeActivity2;
import com.talmetor.jky.ui.main.activity.MessageActivity;
import com.talmetor.jky.ui.main.activity.MessageListActivity;
import com.talmetor.jky.ui.main.activity.MomentsStyleVideoActivity;
import com.talmetor.jky.ui.study.activity.H5Activity;
import com.talmetor.jky.ui.study.activity.TrainingRecordsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A notification opens the screen its type code names (home underneath, login first where the
 * code asks); the push broadcasts keep the registration id, force the logged-in user's logout on
 * the server and open the course records or the messages of a type; the push SDK finds the app's
 * push service.
 */
public class PushTest extends AppTestBase {

    /**
     * Each row is opened twice, first logged out and then logged in, and the started screen and
     * one named extra are compared against the table.
     */
    @Test
    public void eachTypeCodeOpensItsScreen() throws Exception {
        // code, extras of the message, screen, extra checked, its value
        Object[][] codes = {
                {"6003", "\"index\":\"2\"", TrainingRecordsActivity.class, "pushIndex", "2"},
                {"6004", "", MessageListActivity.class, null, null},
                {"6005", "\"url\":\"http://h5.example/a\"", H5Activity.class, "webUrl", "http://h5.example/a"},
                {"6006", "", LiveBroadcastActivity.class, null, null},
                {"6007", "", HomeActivity2.class, "home_index", 2},
                {"6008", "\"postsId\":\"7\"", CommunityDetailsActivity.class, "postsId", "7"},
                {"6009", "", HomeActivity2.class, "home_index", 1},
                {"6010", "\"id\":\"12\"", MomentsStyleVideoActivity.class, "id", "12"},
                {"6099", "", HomeActivity2.class, null, null},
        };
        for (boolean loggedIn : new boolean[]{false, true}) {
            if (loggedIn) {
                // Login happens once between the two passes, so every code in the second pass sees
                // a session.
                loginSeedUser();
            }
            for (Object[] c : codes) {
                String code = (String) c[0];
                Intent next = open(code, (String) c[1]);
                // Only these three codes need a session; logged out, they start LoginActivity
                // instead of their screen.
                boolean needsLogin = code.equals("6003") || code.equals("6004") || code.equals("6007");
                Class<?> screen = needsLogin && !loggedIn ? LoginActivity.class : (Class<?>) c[2];
                assertEquals(code, screen.getName(), next.getComponent().getClassName());
                // When LoginActivity replaced the row's screen, the row's extra does not apply and
                // is skipped; for example, 6003 logged out only checks that LoginActivity started.
                if (c[3] != null && screen == c[2]) {
                    assertEquals(code, c[4], next.getExtras().get((String) c[3]));
                }
            }
        }
        // m6010 is the msg_id that message() gives code 6010, so its presence shows the opened
        // click was reported to the push SDK.
        assertTrue(JPushInterface.getOpenedMessages().contains("m6010"));
        // logged in, 6007 shows the user's own tab and 6010 fetches the pushed moment
        assertEquals("我的驾考", homeTabAfter(open("6007", "")));
        // The started intent is fed straight into the video screen, which fetches moment m2 from
        // the server; waitFor polls until its title arrives.
        Activity moment = Robolectric.buildActivity(MomentsStyleVideoActivity.class, open("6010", "\"id\":\"m2\"")).setup().get();
        waitFor(() -> "侧方停车练习".equals(((TextView) view(moment, "tv_activity_my_title")).getText().toString()));
        assertEquals("2024-03-12 15:20:00", ((TextView) view(moment, "tv_my_data")).getText().toString());
        // 6001 and 6002 open nothing
        Activity click = Robolectric.buildActivity(PushOpenClickActivity.class, message("6001", "")).setup().get();
        assertNull(shadowOf(click).getNextStartedActivity());
    }

    @Test
    public void theBroadcastsKeepTheIdLogOutAndOpenTheRecordsOrMessages() {
        Application app = RuntimeEnvironment.getApplication();
        Intent registration = new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1");
        // The receiver keeps the id from the registration broadcast in preferences under
        // RegistrationId.
        push(registration);
        assertEquals("reg-1", SharePreferencesUtils.getString(app, "RegistrationId"));

        // a forced quit ends the logged-in user's session on the server
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) view(login, "contract_checkbox")).setChecked(true);
        ((EditText) view(login, "zh_et")).setText("13800000001");
        ((EditText) view(login, "yzm_et")).setText("123456");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(login, "login_tv");
        String token = SharePreferencesUtils.getString(app, "token");
        // The login left a token the server recognises, so its later disappearance shows the
        // logout reached the server.
        assertNotNull(state().userByToken(token));
        // The forced quit comes on the received broadcast, not the opened one, and is named by
        // MESSAGETYPE in the EXTRA JSON.
        Intent quit = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"MESSAGETYPE\":\"SINGLEONLINEFORCEQUIT\"}");
        push(quit);
        // The cleared customer uid marks that the logout has finished before the server and
        // preference checks run.
        waitFor(() -> "".equals(SharePreferencesUtils.getString(app, "customeruid")));
        assertNull(state().userByToken(token));
        assertEquals("no", SharePreferencesUtils.getString(app, "isOrNotlogin"));
        assertEquals("", SharePreferencesUtils.getString(app, "token"));

        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"typeCode\":\"COURSECONFIRMATION\"}");
        // COURSECONFIRMATION opens the training records on tab 0; the -1 default of getIntExtra
        // would show if the extra were missing.
        push(opened);
        Intent records = shadowOf(app).getNextStartedActivity();
        assertEquals(TrainingRecordsActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(0, records.getIntExtra("pushIndex", -1));

        // a known message type opens the messages of its group under the group's name
        SharePreferencesUtils.putString(app, "token", state().issueToken(state().user(SEED_USER_ID)));
        // A copy of notification 1 is made so the original row stays; its id is dropped so insert
        // gives it a new one, and it becomes a SHUTTLERESERVE row with its own title.
        JsonObject shuttle = StubState.copy(state().find("notifications", "id", "1"));
        shuttle.remove("id");
        shuttle.addProperty("typeCode", "SHUTTLERESERVE");
        shuttle.getAsJsonObject("notification").addProperty("title", "班车已预约");
        state().insert("notifications", shuttle);
        // The same opened intent is reused; putExtra replaces its EXTRA JSON, so MESSAGETYPE now
        // selects the target.
        opened.putExtra("cn.jpush.android.EXTRA", "{\"typeCode\":\"1\",\"MESSAGETYPE\":\"SHUTTLERESERVE\"}");
        push(opened);
        Activity messages = Robolectric.buildActivity(MessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("通知消息", ((TextView) view(messages, "tv_title_titlebar")).getText().toString());
        RecyclerView rows = view(messages, "recycler_view_message");
        // Only the inserted SHUTTLERESERVE row is expected in the list.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("班车已预约", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // an unknown message type opens the message list with the push extras
        opened.putExtra("cn.jpush.android.EXTRA", "{\"typeCode\":\"1\",\"MESSAGETYPE\":\"OTHER\"}");
        push(opened);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), list.getComponent().getClassName());
        // The push extras JSON is passed on for the list screen to read.
        assertNotNull(list.getStringExtra("cn.jpush.android.EXTRA"));
    }

    @Test
    public void aNotificationWithoutExtraIsOnlyReceived() {
        // A received notification with an id but no EXTRA JSON starts no activity.
        push(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aNotificationWithoutTypeCodeOpensNothing() throws Exception {
        // message("", "") still sends a typeCode key, but an empty one, and the click activity
        // starts nothing for it.
        Activity click = Robolectric.buildActivity(PushOpenClickActivity.class, message("", "")).setup().get();
        assertNull(shadowOf(click).getNextStartedActivity());
    }

    @Test
    public void thePushSdkFindsTheAppsService() {
        // setPackage limits the lookup to this app, so the SDK's service action must be declared
        // in the app's own manifest.
        Intent action = new Intent("cn.jiguang.user.service.action").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(action, 0);
        assertNotNull(info);
        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), PushService.class).getClassName(), info.serviceInfo.name);
        // onBind returns null for this action, so the service gives no binder.
        assertNull(Robolectric.buildService(PushService.class).create().get().onBind(action));
    }

    /** The push SDK's broadcast to this app. */
    private static void push(Intent intent) {
        // The SDK's broadcasts carry the package name as a category, so a receiver's filter must
        // declare that category to match them.
        RuntimeEnvironment.getApplication().sendBroadcast(intent.addCategory(RuntimeEnvironment.getApplication().getPackageName()));
        idle();
    }

    /** Opens the notification of that type code and returns the screen started above home. */
    private static Intent open(String code, String extras) throws Exception {
        Activity click = Robolectric.buildActivity(PushOpenClickActivity.class, message(code, extras)).setup().get();
        // The click activity must finish itself once it has dispatched the notification.
        assertTrue(code, click.isFinishing());
        // The first started intent taken is returned as the target and the second must be
        // HomeActivity2; the other order fails the check.
        Intent next = shadowOf(click).getNextStartedActivity();
        Intent home = shadowOf(click).getNextStartedActivity();
        assertEquals(code, HomeActivity2.class.getName(), home.getComponent().getClassName());
        assertNotNull(code, next);
        return next;
    }

    /** The vendor-channel click intent: the message JSON under JMessageExtra. */
    private static Intent message(String code, String extras) throws Exception {
        JSONObject msg = new JSONObject();
        // msg_id is m plus the code, for example m6010, which the opened-message check looks for.
        msg.put("msg_id", "m" + code);
        msg.put("rom_type", 2);
        msg.put("n_title", "通知");
        msg.put("n_content", "内容");
        // n_extras is a JSON string nested in the message JSON; code 6008 with its extras gives
        // {"typeCode":"6008","postsId":"7"}.
        msg.put("n_extras", "{\"typeCode\":\"" + code + "\"" + (extras.isEmpty() ? "" : "," + extras) + "}");
        return new Intent(RuntimeEnvironment.getApplication(), PushOpenClickActivity.class).putExtra("JMessageExtra", msg.toString());
    }
}

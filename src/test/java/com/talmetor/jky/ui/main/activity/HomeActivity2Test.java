/*
 * Builds HomeActivity2 against the test server and waits on what its start-up work leaves behind:
 * the cached profile, a registered device row, saved ad flags and the unread count. The update
 * tests seed appVersions rows with addVersion relative to the installed version code, then find
 * the update dialog by its confirm button with updateDialog. Because the start-up work is not
 * finished when setup returns, every check goes through waitFor.
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home shell's start-up sync (profile, device, ad flags, unread badge) and its update check.
 */
public class HomeActivity2Test extends AppTestBase {

    /**
     * Inserts one appVersions row: the version number and the forced limit go in as strings, the
     * row id as a number, and isUpgrade is always 1.
     */
    private static void addVersion(int verionId, int versionNum, int maxForced) {
        JsonObject v = new JsonObject();
        v.addProperty("verionId", verionId);
        v.addProperty("verionNum", String.valueOf(versionNum));
        v.addProperty("appUrl", "http://api.driving.example/upload/app/jky-new.apk");
        v.addProperty("isUpgrade", "1");
        v.addProperty("title", "新版本");
        v.addProperty("maxForcedVersion", String.valueOf(maxForced));
        JsonArray desc = new JsonArray();
        desc.add("修复已知问题");
        v.add("descInfoList", desc);
        state().insert("appVersions", v);
    }

    /**
     * Returns the first dialog still showing that contains a confirm_btn, or null; other dialogs
     * shown at start-up are passed over.
     */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.confirm_btn) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theStartUpSyncCachesTheProfileAndCountsUnreadMessages() {
        loginSeedUser();
        ActivityController<HomeActivity2> home = Robolectric.buildActivity(HomeActivity2.class).setup();
        waitFor(() -> !state().findAll("equipments", "userId", SEED_USER_ID).isEmpty()
                && "小张".equals(SharePreferencesUtils.getString(CustomeString.NICK_NAME)));

        assertTrue(ACache.get(home.get()).getAsString("user_info").contains(SEED_TOKEN));
        assertEquals("C1", SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE));
        waitFor(() -> "0".equals(SharePreferencesUtils.getString("KLKPGG")));

        // The unread count is checked after a pause, stop, start and resume cycle; the seed data
        // gives this user one unread message.
        home.pause().stop().start().resume();
        waitFor(() -> SharePreferencesUtils.getInt(org.robolectric.RuntimeEnvironment.getApplication(), "unReadNum", -1) == 1);
    }

    @Test
    public void aNewerVersionAboveTheForcedLimitOffersAnOptionalUpdate() {
        int installed = AppUtils.getAppVersionCode();
        // With installed version code n the row offers n + 1 with a forced limit of n - 1, e.g.
        // installed 5 gives version 6 with limit 4, so the update is optional and cancel shows.
        addVersion(10, installed + 1, installed - 1);
        Robolectric.buildActivity(HomeActivity2.class).setup();
        waitFor(() -> updateDialog() != null);

        Dialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_btn).getVisibility());
    }

    @Test
    public void updatingDownloadsThePackageAndInstallsNoneOfAnotherSignature() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int installed = AppUtils.getAppVersionCode();
        addVersion(10, installed + 1, installed - 1);
        JsonObject apk = new JsonObject();
        apk.addProperty("path", "/upload/app/jky-new.apk");
        apk.addProperty("contentType", "application/vnd.android.package-archive");
        // The served file is just the bytes of the word unsigned, so it is written to disk but is
        // no package the app installs, and the download-failed toast follows.
        apk.addProperty("base64", Base64.getEncoder().encodeToString("unsigned".getBytes("UTF-8")));
        state().table("files").add(apk);
        Robolectric.buildActivity(HomeActivity2.class).setup();
        waitFor(() -> updateDialog() != null);

        updateDialog().findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "下载失败！".equals(ShadowToast.getTextOfLatestToast()));
        File downloaded = new File(CustomeString.DOWNLOAD_PATH, CustomeString.DOWNLOAD_NAME);
        // The file at the download path must hold exactly the served bytes, which shows the
        // download itself went through.
        assertEquals("unsigned", new String(Files.readAllBytes(downloaded.toPath()), "UTF-8"));
    }

    @Test
    public void aNewerVersionAtTheForcedLimitForcesTheUpdate() {
        int installed = AppUtils.getAppVersionCode();
        // Here the forced limit equals the installed code, e.g. installed 5 with limit 5, which
        // makes the update forced and hides cancel.
        addVersion(10, installed + 1, installed);
        Robolectric.buildActivity(HomeActivity2.class).setup();
        waitFor(() -> updateDialog() != null);

        assertEquals(View.GONE, updateDialog().findViewById(R.id.cancel_btn).getVisibility());
    }

    @Test
    public void noUpdateIsOfferedWithoutANewerVersion() {
        int installed = AppUtils.getAppVersionCode();
        // Empties the table first so only the rows added below exist.
        while (state().table("appVersions").size() > 0) {
            state().table("appVersions").remove(0);
        }
        // One row equals the installed version and one is older, so neither is newer.
        addVersion(10, installed, 0);
        addVersion(9, installed - 1, 0);
        Robolectric.buildActivity(HomeActivity2.class).setup();
        // the ad settings are fetched after the version check on the same start-up thread
        waitFor(() -> "0".equals(SharePreferencesUtils.getString("INPUTZTGG")));

        // Once the ad flag is saved the version check has finished, so a null here means no dialog
        // was shown.
        assertNull(updateDialog());
    }

    @Test
    public void aSingleNewerVersionIsOffered() {
        int installed = AppUtils.getAppVersionCode();
        while (state().table("appVersions").size() > 0) {
            state().table("appVersions").remove(0);
        }
        addVersion(10, installed + 1, installed - 1);
        Robolectric.buildActivity(HomeActivity2.class).setup();

        waitFor(() -> updateDialog() != null);
    }
}

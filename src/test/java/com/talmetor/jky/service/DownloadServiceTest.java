/*
 * Checks the app-update download: UIHelper.openDownLoadService starts and binds DownloadService,
 * which fetches the package from the server's files and then starts the installer. The test adds
 * the file to the server state and points external storage at the folder holding the download
 * path. It binds the service by hand and waits for the installer intent before checking the
 * written bytes and the started intents.
 */
package com.talmetor.jky.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.utils.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The download service fetches the package the server holds and opens the installer. */
public class DownloadServiceTest extends AppTestBase {

    @Test
    public void theServiceDownloadsThePackageAndOpensTheInstaller() throws Exception {
        JsonObject file = new JsonObject();
        file.addProperty("path", "/upload/app/jky-2.apk");
        file.addProperty("contentType", "application/vnd.android.package-archive");
        // The body is stored base64-encoded, so the written file must decode back to exactly
        // APK-2.
        file.addProperty("base64", Base64.getEncoder().encodeToString("APK-2".getBytes(StandardCharsets.UTF_8)));
        state().insert("files", file);

        Application app = RuntimeEnvironment.getApplication();
        // the download folder is fixed when the app first loads; the installer's file provider reads the device's storage
        File apk = new File(CustomeString.DOWNLOAD_PATH, CustomeString.DOWNLOAD_NAME);
        // External storage is set two levels above the apk, so the download path lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
        Intent intent = new Intent(app, DownloadService.class).putExtra("download_url", "http://api.driving.example/upload/app/jky-2.apk");
        // the host binds the service the app asks for
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        // Registers the created service's own binder under its component, so the bindService call
        // made through UIHelper receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(intent));

        UIHelper.openDownLoadService(app, "http://api.driving.example/upload/app/jky-2.apk", "新版本");
        // peek leaves the intent in place; the installer start is the last step, so waiting for it
        // waits for the whole download.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals("APK-2", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The service was also started, not only bound.
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}

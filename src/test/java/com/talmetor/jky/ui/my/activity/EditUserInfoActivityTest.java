/*
 * Checks the profile page twice: first with a token issued for user 2, whose gender "0" shows as
 * 女, then as the seed user, whose nickname is handed to the edit screen. For the avatar it grants
 * camera and storage, picks the dialog option, writes a real PNG and delivers it through the
 * album's static result callback. It then checks that the server stored an http image URL backed
 * by an uploaded file, and that the cached user_info holds the same URL.
 */
package com.talmetor.jky.ui.my.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.StubState;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile page shows the server's profile (gender "0" as 女) and hands the nickname to its
 * edit screen; a picture picked from the album is uploaded and becomes the user's avatar on the
 * server and in the cached profile.
 */
public class EditUserInfoActivityTest extends AppTestBase {

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        // The token is written straight into preferences so the page loads user 2 without a login
        // flow.
        SharePreferencesUtils.putString(CustomeString.TOKEN, state().issueToken(state().user("2")));
        EditUserInfoActivity hers = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        idle();
        assertEquals("女", this.<TextView>view(hers, "tv_sex").getText().toString());

        // Signing in the seed user replaces the token, so the second page loads a different
        // profile.
        loginSeedUser();
        EditUserInfoActivity page = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        idle();
        assertEquals("小张", this.<TextView>view(page, "tv_nick_name").getText().toString());
        click(page, "ll_nick_name");
        Intent nickname = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalInfoItemModifyActivity.class.getName(), nickname.getComponent().getClassName());
        assertEquals("小张", nickname.getStringExtra("nickname"));

        // Permissions are granted before the avatar tap so the picker dialog is shown instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(page, "ll_person_avatar");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_overseas).performClick();
        File picture = new File(page.getFilesDir(), "me.png");
        // ImageIO writes a real 64x64 PNG on the JVM, so the upload has readable image bytes.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", picture);
        AlbumFile picked = new AlbumFile();
        picked.setPath(picture.getAbsolutePath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        // AlbumActivity.sResult is the callback the album would call; invoking it acts as if the
        // user picked this file.
        AlbumActivity.sResult.onAction(result);
        idle();

        String image = StubState.text(state().user(SEED_USER_ID).getAsJsonObject("info"), "image");
        assertTrue(image, image.startsWith("http"));
        // The stored file path is the URL's part from "/upload/" on, linking the avatar URL to an
        // uploaded file.
        assertNotNull(state().find("files", "path", image.substring(image.indexOf("/upload/"))));
        // The cached profile is parsed as a LoginBean to show the page also updated the local
        // copy, not only the server.
        LoginBean cached = new Gson().fromJson(ACache.get(page).getAsString("user_info"), LoginBean.class);
        assertEquals(image, cached.getInfo().getImage());
    }
}

/*
 * Publishes a post through the ask screen, then checks what the server stored and how the details
 * screen shows it. pickPictures, a public helper, drives the add tile, the permission grant, the
 * chooser dialog and the album result with real PNG files written to the app's files folder. After
 * release, the stored post holds two picture paths and two compressed ones. Opening it shows a
 * two-tile grid whose second tile opens a preview reading 2/2.
 */
package com.talmetor.jky.ui.community.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.community.ninegridlayout.ui.ImagePreviewActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a post: text, a module and two pictures picked from the album, compressed and
 * uploaded before the post is sent.
 */
public class CommunityAskActivityTest extends AppTestBase {

    @Test
    public void postWithTwoPicturesIsPublished() throws IOException {
        loginSeedUser();
        CommunityAskActivity ask = Robolectric.buildActivity(CommunityAskActivity.class).setup().get();
        // Idling lets the module list load before a module is picked.
        idle();
        ((EditText) view(ask, "cntent_et")).setText("第一次发帖，分享两张练车场地的照片");
        TagFlowLayout modules = view(ask, "id_flowlayout");
        // 学车心情 and 我的驾校 are not offered: 考试经验 comes first
        assertEquals(2, modules.getChildCount());
        // The first tag, 考试经验, is the module the stored post must carry.
        modules.getChildAt(0).performClick();
        pickPictures(ask, "a.png", "b.png");

        click(ask, "tv_release");
        // The screen finishing marks that the release went through; waitFor polls for it.
        waitFor(ask::isFinishing);

        List<JsonObject> mine = state().findAll("communityPosts", "userId", SEED_USER_ID);
        assertEquals(1, mine.size());
        JsonObject post = mine.get(0);
        assertEquals("考试经验", StubState.text(post, "moduleName"));
        // Full pictures are comma-separated and compressed ones pipe-separated, so both counts of
        // 2 mean one entry per picked picture.
        assertEquals(2, StubState.text(post, "postsPicture").split(",").length);
        assertEquals(2, StubState.text(post, "postsConstringentPicture").split("\\|").length);
        // Compressed pictures are named with a -s.jpg ending.
        assertTrue(StubState.text(post, "postsConstringentPicture").contains("-s.jpg"));

        // the post shows its two pictures; a tap opens them large
        CommunityDetailsActivity details = Robolectric.buildActivity(CommunityDetailsActivity.class,
                new Intent().putExtra("postsId", StubState.text(post, "id"))).setup().get();
        idle();
        ViewGroup grid = view(details, "nineTestlayout");
        assertEquals(2, grid.getChildCount());
        // Tapping the second tile, index 1, makes the preview indicator read 2/2.
        grid.getChildAt(1).performClick();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("2/2", ((TextView) view(preview, "tv_indicator")).getText().toString());
    }

    /** Taps the add tile, grants the permissions, chooses the album and picks new pictures of those names. */
    public static void pickPictures(Activity activity, String... names) throws IOException {
        // Both permissions are granted first, so the permission request passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = view(activity, "recycler_view");
        // The add tile is the last item of the picture list.
        pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.iv_picture).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.tv_overseas).performClick();
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(activity.getFilesDir(), name);
            // Each picture is a real 64 by 48 PNG, so the compression step has an image to decode.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(file.getAbsolutePath());
            picked.add(albumFile);
        }
        // Calls the album library's static result callback directly, as if the user had confirmed
        // these files.
        AlbumActivity.sResult.onAction(picked);
        idle();
        // The list shows each picture plus the add tile, so two names give three items.
        assertEquals(names.length + 1, pictures.getAdapter().getItemCount());
    }
}

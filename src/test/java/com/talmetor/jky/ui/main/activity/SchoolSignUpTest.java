/*
 * Covers the school sign-up screens. The first test checks the school list, the links to the home
 * and the intro page, and the tag picker, which starts RecommendSchoolsActivity only once a tag is
 * chosen. The second signs the seed user up for a school's first package through the detail,
 * package and online form screens. It picks the three required photos from one image file and
 * checks the stored sign-up and the updated profile. Each next screen is built from the intent its
 * predecessor started, via next().
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.stubserver.StubState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding a school (list, tag filter, recommendations) and signing up for a package online.
 */
public class SchoolSignUpTest extends AppTestBase {

    /**
     * Base64 image bytes, written to external storage and returned as the picked photo for every
     * slot.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAMCAIAAADkharWAAAAFUlEQVR42mNw31pJEmIY1TCqATsCADYbF9CPR94QAAAAAElFTkSuQmCC";

    @Before
    public void grantPermissions() {
        // Location, storage and camera permissions are granted before each test so the screens get
        // past their permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * Takes the oldest queued started intent and fails unless it targets the expected activity.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Waits until the school list has laid out a row at the position and returns it.
     */
    private static View schoolRow(Activity activity, int position) {
        RecyclerView schools = view(activity, "schools_rv");
        waitFor(() -> schools.getChildCount() > position);
        return schools.getChildAt(position);
    }

    @Test
    public void schoolsAreListedAndTagsGiveRecommendations() {
        Activity signUp = Robolectric.buildActivity(SignUpSchoolActivity.class).setup().get();
        assertEquals("示例驾校", ((TextView) schoolRow(signUp, 0).findViewById(R.id.school_name_tv)).getText().toString());
        assertEquals("246", ((TextView) view(signUp, "order_num_tv")).getText().toString());
        click(signUp, "person_iv");
        assertEquals("我的驾考", homeTabAfter(next(signUp, HomeActivity2.class)));

        click(signUp, "kaolajieshao_ll");
        Activity intro = Robolectric.buildActivity(KaolaDetailActvity.class,
                next(signUp, KaolaDetailActvity.class)).setup().get();
        assertEquals("驾考介绍", ((TextView) view(intro, "tv_title_titlebar")).getText().toString());

        click(signUp, "submit_labels_rl");
        // With no tag chosen, submitting starts nothing.
        assertEquals(null, shadowOf(signUp).getNextStartedActivity());
        ViewGroup tags = view(signUp, "id_flowlayout");
        assertEquals(5, tags.getChildCount());
        // Picking the fourth of the five tags is enough to let the submit start the
        // recommendations.
        tags.getChildAt(3).performClick();
        click(signUp, "submit_labels_rl");

        Activity recommend = Robolectric.buildActivity(RecommendSchoolsActivity.class,
                next(signUp, RecommendSchoolsActivity.class)).setup().get();
        ViewPager pages = view(recommend, "recommend_schools_vp");
        // The recommendations arrive asynchronously, so the pager's adapter and its two pages are
        // waited for.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
    }

    @Test
    public void aPackageIsSignedUpForWithItsPhotos() throws IOException {
        loginSeedUser();
        Activity signUp = Robolectric.buildActivity(SignUpSchoolActivity.class).setup().get();
        schoolRow(signUp, 0).findViewById(R.id.school_detail_rl).performClick();
        Activity detail = Robolectric.buildActivity(DrivingschoolDetailActivity.class,
                next(signUp, DrivingschoolDetailActivity.class)).setup().get();
        RecyclerView packages = view(detail, "package_rv");
        // The detail screen loads its packages itself; the address row is tapped only after both
        // are shown.
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 2);
        click(detail, "schooladdress_rl");
        Activity route = Robolectric.buildActivity(LocationMapActivity.class,
                next(detail, LocationMapActivity.class)).setup().get();
        assertEquals("示例驾校", ((TextView) view(route, "schoolname_tv")).getText().toString());
        assertEquals("北京市海淀区学院路1号", ((TextView) view(route, "schoollocation_tv")).getText().toString());

        // The same school row's first package opens the package detail.
        schoolRow(signUp, 0).findViewById(R.id.package1_rl).performClick();
        Activity pack = Robolectric.buildActivity(PackageDetailActivity.class,
                next(signUp, PackageDetailActivity.class)).setup().get();
        click(pack, "tv_online_registration");
        Activity form = Robolectric.buildActivity(OnlineRegistrationActivity.class,
                next(pack, OnlineRegistrationActivity.class)).setup().get();
        // Runs the form's start-up work before its fields are filled.
        idle();

        ((EditText) view(form, "et_name")).setText("张学员");
        ((EditText) view(form, "et_id_info")).setText("11010519491231002X");
        ((EditText) view(form, "et_detailedAddress")).setText("北京市海淀区学院路2号");
        click(form, "tv_submit");
        // Name, ID and address alone are not enough: without the photos the submit sends no
        // sign-up.
        assertTrue(state().rows("signUps").isEmpty());

        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        // Each slot opens a chooser dialog; its tv_overseas option starts a picker for result, and
        // answering that with the file's URI fills the slot.
        for (String slot : new String[]{"iv_id_front", "iv_id_back", "iv_one_inch_photo"}) {
            click(form, slot);
            Dialog choose = ShadowDialog.getLatestDialog();
            choose.findViewById(R.id.tv_overseas).performClick();
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // Runs the image handling the result posted before the next slot is clicked.
            idle();
        }
        click(form, "tv_submit");

        assertEquals(View.VISIBLE, view(form, "rl_submit_success").getVisibility());
        JsonObject sent = state().rows("signUps").get(0);
        assertEquals("101", StubState.text(sent, "productId"));
        // The stored photo name ends in .jpg even though the picked file is a PNG.
        assertTrue(StubState.text(sent, "idPhoto").endsWith(".jpg"));
        // A sign-up also writes the package name and ID number into the user's info object.
        JsonObject info = state().user(SEED_USER_ID).getAsJsonObject("info");
        assertEquals("C1普通班", StubState.text(info, "proName"));
        assertEquals("11010519491231002X", StubState.text(info, "cardNo"));
    }

    @Test
    public void theMapOpensForASchoolWithoutCoordinates() {
        // as the school detail sends it before its school has loaded, with no location saved yet
        Activity route = Robolectric.buildActivity(LocationMapActivity.class,
                new Intent().putExtra("schoolname", "示例驾校")).setup().get();
        // Without coordinates the map still opens and shows the name it was given.
        assertEquals("示例驾校", ((TextView) view(route, "schoolname_tv")).getText().toString());
    }
}

/*
 * Tests the practice analysis report, the per-item error list and the replay screen with
 * Robolectric and the server's practice data. The @Before step logs in the seed user and stores
 * the card number, robot code and licence type that the screens read; some tests change one of
 * them before building an activity. The report tests check the pooled pass rate, how it is
 * formatted with and without data, the expanding rows and the intent to the error list. The replay
 * tests follow an error to MyUnityPlayerActivity, check the map and track URLs in its u3dJson
 * extra, fetch them from the server and come back.
 */
package com.talmetor.jky.ui.track.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.main.activity.HomeActivity2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The practice analysis report shows the items and the pass rate the server holds for the
 * trainee's card; the item's errors open the 3D replay (Unity stand-in) with the map and track
 * of the tapped practice, and the replay's exit comes back to the list.
 */
public class TrackReportTest extends AppTestBase {

    /**
     * The trainee's card number; practice analysis rows carry it as customerId, as the row
     * inserted in the zero-success test shows.
     */
    private static final String CARD = "110101200001011234";

    @Before
    public void trainee() {
        loginSeedUser();
        SharePreferencesUtils.putString(CustomeString.CARD_NO, CARD);
        // These two values are what the expected map URL carries as schoolCode=001 and
        // licenseType=C1.
        SharePreferencesUtils.putString(CustomeString.ROBOT_CODE, "001");
        SharePreferencesUtils.putString(CustomeString.LICENSE_TYPE, "C1");
    }

    @Test
    public void theReportShowsTheServersItemsAndOpensAnItemsErrors() {
        // The expected rate pools the counts: (7+4+3+2)/(10+5+3+4) = 16/22 = 72.727...%, shown as
        // 72.73%; averaging the four item rates would give 75%.
        Activity report = Robolectric.buildActivity(TrainingAnalysisReportActivity.class).setup().get();
        idle();

        // 7/10 + 4/5 + 3/3 + 2/4 of the latest analysis
        assertEquals("72.73%", text(report.findViewById(idOf("tv_success_rate"))));
        // the legend's success marker has the colour of the bars' successful runs
        Drawable success = ((TextView) report.findViewById(idOf("tv_success"))).getCompoundDrawables()[0];
        // The cast requires the marker to be a GradientDrawable, and its fill must equal
        // color_47b579, the colour of successful runs.
        assertEquals(report.getColor(R.color.color_47b579), ((GradientDrawable) success).getColor().getDefaultColor());
        RecyclerView list = view(report, "rv_content");
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("倒车入库", text(first.findViewById(idOf("tv_subject_name"))));
        // An item's rate has one decimal (7/10 gives 70.0%) while the overall rate has two;
        // tv_history_num shows the item's total of 10 runs.
        assertEquals("70.0%", text(first.findViewById(idOf("tv_success_rate"))));
        assertEquals("10", text(first.findViewById(idOf("tv_history_num"))));

        // The detail area starts hidden and shows once iv_more has been tapped and the looper has
        // idled.
        assertEquals(View.GONE, first.findViewById(idOf("rl_content")).getVisibility());
        first.findViewById(idOf("iv_more")).performClick();
        idle();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(idOf("rl_content")).getVisibility());

        // The second row (position 1) is item 02; its intent carries that code, isMain false and
        // reportItemPosition 1, which later lets the list lead back to this row.
        list.getChildAt(1).findViewById(idOf("tv_track_back")).performClick();
        Intent errors = shadowOf(report).getNextStartedActivity();
        assertEquals(TrackCategoryErrorActivity.class.getName(), errors.getComponent().getClassName());
        assertEquals("02", errors.getStringExtra("itemCode"));
        assertFalse(errors.getBooleanExtra("isMain", true));
        assertEquals(1, errors.getIntExtra("reportItemPosition", -1));
    }

    @Test
    public void aCardWithoutPracticeShowsNoItemsAndZeroRate() {
        // With no rows for this card the rate is a bare 0% and the list data is empty; compare the
        // 0.00% shown when practice exists but none of it succeeded.
        SharePreferencesUtils.putString(CustomeString.CARD_NO, "110101199001010000");
        Activity report = Robolectric.buildActivity(TrainingAnalysisReportActivity.class).setup().get();
        idle();

        assertEquals("0%", text(report.findViewById(idOf("tv_success_rate"))));
        RecyclerView list = view(report, "rv_content");
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void practiceWithoutASuccessShowsAZeroRateWithItsDecimals() {
        SharePreferencesUtils.putString(CustomeString.CARD_NO, "110101199001010000");
        JsonObject analysis = new JsonObject();
        analysis.addProperty("customerId", "110101199001010000");
        analysis.addProperty("itemCode", "01");
        analysis.addProperty("successCount", 0);
        analysis.addProperty("totalCount", 3);
        // The row goes into the server state before the activity is built, so the report's first
        // request finds it.
        state().insert("practiceAnalysis", analysis);
        Activity report = Robolectric.buildActivity(TrainingAnalysisReportActivity.class).setup().get();
        idle();

        assertEquals("0.00%", text(report.findViewById(idOf("tv_success_rate"))));
    }

    @Test
    public void anErrorReplaysItsPracticeAndTheReplayReturnsToTheList() throws Exception {
        // Built the way the report builds it for row 0 of item 01.
        Intent fromReport = new Intent(RuntimeEnvironment.getApplication(), TrackCategoryErrorActivity.class)
                .putExtra("itemCode", "01").putExtra("isMain", false).putExtra("reportItemPosition", 0);
        Activity errors = Robolectric.buildActivity(TrackCategoryErrorActivity.class, fromReport).setup().get();
        idle();

        RecyclerView list = view(errors, "rv_track_category_error");
        // Item 01 has two errors in the practice data; the second, 中途停车, is the one replayed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("错误内容：中途停车", text(list.getChildAt(1).findViewById(idOf("error_content_tv"))));
        list.getChildAt(1).performClick();

        // Tapping an error finishes the list as the replay starts.
        assertTrue(errors.isFinishing());
        Intent replay = shadowOf(errors).getNextStartedActivity();
        assertEquals(MyUnityPlayerActivity.class.getName(), replay.getComponent().getClassName());
        JSONObject scene = new JSONObject(replay.getStringExtra("u3dJson"));
        assertEquals("http://api.example/app/track/getMapData?schoolCode=001&licenseType=C1", scene.getString("mapDataPath"));
        // The track URL names the practice of the tapped error by its id, while the map URL comes
        // from the robot code and the licence type.
        assertEquals("http://api.example/app/track/getTrackData?practiceId=3F2504E0-4F89-11D3-9A0C-0305E82C3301",
                scene.getString("trackDataPath"));
        // the server holds the track the scene loads
        assertTrue(get(scene.getString("trackDataPath")).contains("\"PracticeID\":\"3F2504E0-4F89-11D3-9A0C-0305E82C3301\""));
        assertTrue(get(scene.getString("mapDataPath")).contains("\"AreaID\":\"A1\""));

        Activity unity = Robolectric.buildActivity(MyUnityPlayerActivity.class, replay).setup().get();
        // The replay screen shows the track URL it was given, and button1 is its exit.
        assertTrue(text(unity.findViewById(android.R.id.text1)).contains("practiceId=3F2504E0-4F89-11D3-9A0C-0305E82C3301"));
        unity.findViewById(android.R.id.button1).performClick();
        idle();
        Intent back = shadowOf(unity).getNextStartedActivity();
        assertEquals(TrackCategoryErrorActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("01", back.getStringExtra("itemCode"));
        // The way back carries itemPosition 1, the replayed row, under a different key from the
        // reportItemPosition 0 the list came in with.
        assertEquals(1, back.getIntExtra("itemPosition", -1));
        assertFalse(back.getBooleanExtra("isMain", true));
    }

    @Test
    public void withoutASchoolLoginTheSampleTraineeReplaysOnTheSampleGround() throws Exception {
        // Both preferences are cleared, and the intent comes from home with keChengNoLogin instead
        // of isMain and reportItemPosition.
        SharePreferencesUtils.putString(CustomeString.ROBOT_CODE, "");
        SharePreferencesUtils.putString(CustomeString.LICENSE_TYPE, "");
        Intent fromHome = new Intent(RuntimeEnvironment.getApplication(), TrackCategoryErrorActivity.class)
                .putExtra("itemCode", "01").putExtra("keChengNoLogin", "000000000000000000");
        Activity errors = Robolectric.buildActivity(TrackCategoryErrorActivity.class, fromHome).setup().get();
        idle();
        RecyclerView list = view(errors, "rv_track_category_error");
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        JSONObject scene = new JSONObject(shadowOf(errors).getNextStartedActivity().getStringExtra("u3dJson"));
        // The expected map URL still has schoolCode=001 and licenseType=C1, although both
        // preferences were cleared.
        assertEquals("http://api.example/app/track/getMapData?schoolCode=001&licenseType=C1", scene.getString("mapDataPath"));
    }

    @Test
    public void backGoesHomeOrToTheReportItCameFrom() {
        // Without isMain the list counts as opened from home, so the back key opens HomeActivity2;
        // onKeyDown is called directly, not through a window.
        Intent fromHome = new Intent(RuntimeEnvironment.getApplication(), TrackCategoryErrorActivity.class).putExtra("itemCode", "01");
        Activity errors = Robolectric.buildActivity(TrackCategoryErrorActivity.class, fromHome).setup().get();
        errors.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity2.class.getName(), shadowOf(errors).getNextStartedActivity().getComponent().getClassName());

        Intent fromReport = new Intent(RuntimeEnvironment.getApplication(), TrackCategoryErrorActivity.class)
                .putExtra("itemCode", "02").putExtra("isMain", false).putExtra("reportItemPosition", 3);
        errors = Robolectric.buildActivity(TrackCategoryErrorActivity.class, fromReport).setup().get();
        // Opened from the report, the title's back button reopens the report at the row given by
        // reportItemPosition and finishes the list.
        click(errors, "rl_titleback");
        Intent report = shadowOf(errors).getNextStartedActivity();
        assertEquals(TrainingAnalysisReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(3, report.getIntExtra("reportItemPosition", -1));
        assertTrue(errors.isFinishing());
    }

    private static int idOf(String name) {
        // getIdentifier gives 0 when the package has no id of that name.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.talmetor.jky");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String get(String url) throws Exception {
        // The URL goes through Api.resolveUrl before the request, and try-with-resources closes
        // the response once its body has been read.
        okhttp3.Request request = new okhttp3.Request.Builder().url(com.talmetor.jky.http.Api.resolveUrl(url)).build();
        try (okhttp3.Response response = com.talmetor.jky.http.Api.getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}

package com.talmetor.jky.ui.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the study area's tests: the seed students, dialogs, lists and dates.
 */
public abstract class StudyTestBase extends AppTestBase {

    /** Seed user 4 of stubs/server/data/study.json: school code 0001 (the legacy practice flow). */
    protected static final String LEGACY_TOKEN = "study-token-4";

    /** The seed user (school 1001) as the app keeps it after logging in. */
    protected static void loginStudent() {
        loginSeedUser();
        SharePreferencesUtils.putString(CustomeString.UID, "1");
        SharePreferencesUtils.putString(CustomeString.LICENSE_TYPE, "C1");
    }

    /** Seed user 4 (school 0001) as the app keeps it after logging in. */
    protected static void loginLegacyStudent() {
        SharePreferencesUtils.putString(CustomeString.TOKEN, LEGACY_TOKEN);
        SharePreferencesUtils.putString(CustomeString.USER_ID, "4");
        SharePreferencesUtils.putString(CustomeString.UID, "4");
        SharePreferencesUtils.putString(CustomeString.ID, "14");
        SharePreferencesUtils.putString(CustomeString.STUDENT_ID, "104");
        SharePreferencesUtils.putString(CustomeString.SCHOOL_ID, "4");
        SharePreferencesUtils.putString(CustomeString.SCHOOL_CODE, "0001");
        SharePreferencesUtils.putString(CustomeString.CARD_NO, "440100200001010024");
        SharePreferencesUtils.putString(CustomeString.LICENSE_TYPE, "C1");
    }

    /**
     * Runs the main looper until the okhttputils calls (JqrjlApi, answered on OkHttp's threads)
     * and the calls they lead to have all been answered.
     */
    protected static void settle() {
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
            idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    protected static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The activity started last from that one, of the expected class. */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Shows a fragment the way a pager shows its current page. */
    protected static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        idle();
        return fragment;
    }

    /** Clicks the view showing exactly that text in the latest dialog. */
    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", button);
        assertTrue(button.performClick());
        idle();
    }

    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of every visible TextView under the view (in layout order). */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The item view at that adapter position, laid out. */
    protected static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    /** The lesson rows of the student, by field value. */
    protected static List<JsonObject> records(String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : state().findAll("courseRecords", "studentId", "11")) {
            if (value.equals(com.talmetor.jky.stubserver.StubState.text(r, field))) {
                found.add(r);
            }
        }
        return found;
    }
}

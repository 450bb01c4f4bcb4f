/*
 * Drives the super-partner page and the distribution centre with Robolectric against the server
 * state. The first test logs in the seed user, who has no partner row, fills the registration
 * form, picks a region from a popup list and submits. It then checks the stored partner row and
 * the page, which must switch from the form to the partner view with its code, courses and share
 * dialog. The second test uses user 2, already a partner, and follows the intent the page starts
 * to the distribution centre to check its totals and student list.
 */
package com.talmetor.jky.ui.superpartner;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.superpartner.activity.DistributionCenterActivity;
import com.talmetor.jky.ui.superpartner.activity.SuperPartnerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user with no partner record sees the registration form; registering for a region makes the
 * user a partner with a referral code and the courses to promote. A partner's page leads to the
 * distribution centre, which shows the income and the students the partner brought.
 */
public class SuperPartnerActivityTest extends AppTestBase {

    @Test
    public void aUserWithoutARecordRegistersAndIsAPartner() {
        loginSeedUser();
        SuperPartnerActivity activity = Robolectric.buildActivity(SuperPartnerActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, view(activity, "ll_sp_register").getVisibility());
        // The mobile number is already shown before any field is filled, so the form fills it in
        // itself.
        assertEquals("13800000001", this.<TextView>view(activity, "tv_mobile").getText().toString());

        this.<EditText>view(activity, "et_name").setText("张学员");
        this.<EditText>view(activity, "et_we_chat_name").setText("zhang_wx");
        click(activity, "tv_school_name_register");
        // The region list is in a PopupWindow, outside the activity's view tree, so it is reached
        // through the application shadow's latest popup window.
        RecyclerView regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_pop);
        regions.getChildAt(0).performClick();
        // Choosing 北京市 is what makes the stored agencyAreaCode 110000, which is checked after
        // submitting.
        assertEquals("北京市", this.<TextView>view(activity, "tv_school_name_register").getText().toString());
        click(activity, "tv_submit");

        // The row is looked up by SEED_USER_ID, which ties the registration to the logged-in user.
        JsonObject partner = state().find("superPartners", "userId", SEED_USER_ID);
        assertEquals("110000", StubState.text(partner, "agencyAreaCode"));
        assertEquals("zhang_wx", StubState.text(partner, "wechatNo"));
        assertEquals(View.GONE, view(activity, "ll_sp_register").getVisibility());
        // The expected code is read from the stored row, so the check holds whatever code the
        // server assigns.
        assertEquals("我的推荐码：" + StubState.text(partner, "referralCode"),
                this.<TextView>view(activity, "tv_recommendation_code").getText().toString());
        RecyclerView courses = view(activity, "rv_school");
        assertEquals("C1快班", ((TextView) courses.getChildAt(0).findViewById(R.id.tv_class_name)).getText().toString());

        // the invite link is shared (here copied)
        click(activity, "tv_share");
        // The share sheet is a dialog, so its copy-link button is found through ShadowDialog
        // rather than through the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(StubState.text(partner, "h5Url"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theDistributionCentreShowsIncomeAndStudents() {
        // Only the user id is set, with no login, and the page opens straight on the partner view.
        SharePreferencesUtils.putString(CustomeString.USER_ID, "2");
        SuperPartnerActivity partner = Robolectric.buildActivity(SuperPartnerActivity.class).setup().get();
        idle();
        RecyclerView courses = view(partner, "rv_school");
        assertEquals("C1快班", ((TextView) courses.getChildAt(0).findViewById(R.id.tv_class_name)).getText().toString());
        click(partner, "tv_distribution_center");
        // The click only records the intent; the centre is built from that same intent, so any
        // extras the partner page put in it reach the centre.
        Intent open = shadowOf(partner).getNextStartedActivity();
        DistributionCenterActivity centre = Robolectric.buildActivity(DistributionCenterActivity.class, open).setup().get();
        idle();

        // The large figure has a space before the unit and the total line has none: the two views
        // format the same 225 differently.
        assertEquals("225 驾考币", this.<TextView>view(centre, "tv_num").getText().toString());
        assertEquals("总收益：225驾考币", this.<TextView>view(centre, "tv_count_num").getText().toString());
        RecyclerView students = view(centre, "rv_student");
        assertEquals("李同学", ((TextView) students.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}

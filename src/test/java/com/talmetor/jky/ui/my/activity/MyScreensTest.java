package com.talmetor.jky.ui.my.activity;

import android.app.Activity;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.superpartner.activity.DistributionCenterDetailedActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Y6: the graduation assessment (CePing host) shows the total and each item's title; and the
 * screens that nothing in the app opens start by intent and stay open.
 */
public class MyScreensTest extends AppTestBase {

    @Before
    public void login() {
        loginSeedUser();
    }

    @Test
    public void theAssessmentShowsTheTotalAndTheItems() {
        SharePreferencesUtils.putString(CustomeString.CARD_NO, "110101200001011234");
        Activity activity = Robolectric.buildActivity(GraduationAssessmentActivity.class).setup().get();
        idle();

        assertEquals("85.0", this.<TextView>view(activity, "tv_score").getText().toString());
        assertEquals("基础驾驶结业考核", this.<TextView>view(activity, "tv_score_title").getText().toString());
        assertEquals("起步停车", this.<TextView>view(activity, "tv_item_one").getText().toString());
    }

    @Test
    public void screensNothingOpensRunByIntent() {
        Class<?>[] screens = {HelpAndFeedBackActivity.class, WeiXinGongzhonghaoActivity.class, CarExpectationActivity.class,
                CoachesActivity.class, BingDing122Activity.class, ShuttleBusActivity.class, StationSelectActivity.class,
                ModifySignatureActivity.class, DistributionCenterDetailedActivity.class, ShuttleBusTrackActivity.class,
                ChangeCardTypeActivity.class, PassengerNoticeActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            idle();
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }
}

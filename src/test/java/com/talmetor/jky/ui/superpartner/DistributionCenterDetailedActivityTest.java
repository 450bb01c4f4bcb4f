/*
 * Checks the partner's commission ledger screen for user 2, whose commission is 225, against the
 * server state read through state(). The @Before step stores that user id; open() then builds the
 * activity with a forWithdrawal extra and idles, so the income answer is bound before any view is
 * read. One test taps withdrawal with 150 and expects a refusal, one taps it with 225 and expects
 * a ledger row of type 2, and one expects that withdrawal to show on the expenditure page.
 */
package com.talmetor.jky.ui.superpartner;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.superpartner.activity.DistributionCenterDetailedActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The commission ledger lists the partner's income; its withdrawal is refused under 200 and,
 * from 200 on, takes the whole available commission (the next income answer has none left).
 */
public class DistributionCenterDetailedActivityTest extends AppTestBase {

    /** The seeded partner (user 2) with 225 of commission. */
    private static final String PARTNER = "2";

    @Before
    public void partner() {
        // Runs before each test, so the stored user id is the partner's before open() builds any
        // activity.
        SharePreferencesUtils.putString(CustomeString.USER_ID, PARTNER);
    }

    @Test
    public void underTwoHundredNothingIsWithdrawn() {
        // 150 is below the 200 threshold, so the refusal toast is expected and the findAll count
        // of type 2 rows must stay at zero.
        DistributionCenterDetailedActivity activity = open("150");
        click(activity, "ll_withdrawal");

        assertEquals("驾考币金额小于200不能提现", ShadowToast.getTextOfLatestToast());
        assertEquals(0, state().findAll("partnerLedger", "type", "2").size());
    }

    @Test
    public void fromTwoHundredTheWholeCommissionIsWithdrawn() {
        DistributionCenterDetailedActivity activity = open("225");
        // The first row of rv_student is the income entry; it is there only because open() idled
        // after setup.
        View income = ((RecyclerView) view(activity, "rv_student")).getChildAt(0);
        assertEquals("李同学", ((TextView) income.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("225驾考币", ((TextView) income.findViewById(R.id.tv_money_num)).getText().toString());
        click(activity, "ll_withdrawal");

        // extractAmount is 225, the full amount passed in, not just the part from 200 up.
        assertEquals("225", state().find("partnerLedger", "type", "2").get("extractAmount").getAsString());
        assertEquals("已成功提现到驾考钱包中~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWithdrawalShowsOnTheExpenditurePage() {
        DistributionCenterDetailedActivity activity = open("225");
        click(activity, "ll_withdrawal");
        // Idling lets the withdrawal answer and anything it triggers finish before the fragments
        // are searched.
        idle();

        // The expenditure page is found by its type argument 1, not by its position; if no
        // fragment has it, the loop ends and fail runs.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("type") == 1) {
                View withdrawal = ((RecyclerView) page.getView().findViewById(R.id.rv_student)).getChildAt(0);
                assertEquals("225驾考币", ((TextView) withdrawal.findViewById(R.id.tv_money_num)).getText().toString());
                return;
            }
        }
        fail("no expenditure page");
    }

    private DistributionCenterDetailedActivity open(String forWithdrawal) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DistributionCenterDetailedActivity.class);
        intent.putExtra("forWithdrawal", forWithdrawal);
        // setup() runs create, start, postCreate, resume and visible in one go.
        DistributionCenterDetailedActivity activity = Robolectric.buildActivity(DistributionCenterDetailedActivity.class, intent).setup().get();
        idle();
        return activity;
    }
}

/*
 * Tests the coupon screen and the wallet against the stub state, both opened with the province
 * extra. Coupon taps go through tapCoupon, which first moves the main looper clock past the
 * screen's one-second tap guard; give opens the gift form from the first coupon and submits a
 * phone number. The withdrawal test reads the balance on the wallet, follows the intent it starts
 * into the withdrawal screen and submits amounts through withdraw, which returns the title of the
 * result dialog.
 */
package com.talmetor.jky.ui.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.stubserver.StubState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My coupons (the school's gift coupon is handed out on opening; only an activated coupon can
 * be given to another user; a coupon activated moves from the not-activated list to the activated
 * one) and the wallet's withdrawal to Alipay, refused beyond the balance.
 */
public class WalletScreensTest extends AppTestBase {

    /**
     * Builds the intent both screens are opened with, carrying the current province.
     */
    private static Intent inProvince(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("currentProvince", "北京市");
    }

    /** Taps a button of the first coupon, a second after the last tap (the screen drops faster ones). */
    private static void tapCoupon(RecyclerView list, int id) {
        // Advances the looper clock by 1100 ms, more than a second past the previous tap, so this
        // tap is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        list.getChildAt(0).findViewById(id).performClick();
        idle();
    }

    /** Gives the first coupon to the account of 13800000002. */
    private static void give(RecyclerView list) {
        tapCoupon(list, R.id.tv_click_bottom);
        // The gift form is the latest dialog shown after the tap.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_name_id)).setText("13800000002");
        // The submit button is guarded the same way, so the clock moves on again before it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        form.findViewById(R.id.tv_submit).performClick();
        idle();
    }

    @Test
    public void onlyAnActivatedCouponCanBeGiven() {
        loginSeedUser();
        KaoLaMyCardActivity cards = Robolectric.buildActivity(KaoLaMyCardActivity.class, inProvince(KaoLaMyCardActivity.class)).setup().get();
        RecyclerView list = view(cards, "rv_my");
        // Only one coupon shows in the first list, though the user owns three coupon items on the
        // server side.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(3, state().findAll("couponItems", "userId", SEED_USER_ID).size());
        // Coupon 101 is not activated yet, so giving it fails and its owner stays the seed user.
        give(list);
        assertEquals("转赠失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(SEED_USER_ID, StubState.text(state().find("couponItems", "id", "101"), "userId"));

        assertEquals("激活", ((TextView) list.getChildAt(0).findViewById(R.id.tv_click_top)).getText().toString());
        // Activating sets the coupon's state to 1 and moves it out of the not-activated list,
        // which is left empty.
        tapCoupon(list, R.id.tv_click_top);
        assertEquals("1", StubState.text(state().find("couponItems", "id", "101"), "couponItemState"));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // On the activated tab the same coupon offers 使用, and giving it now moves it to user 2 and
        // empties that list too.
        click(cards, "ll_activated");
        assertEquals("使用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_click_top)).getText().toString());
        give(list);
        assertEquals("2", StubState.text(state().find("couponItems", "id", "101"), "userId"));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void theBalanceIsWithdrawnToTheAlipayAccount() {
        loginSeedUser();
        KaoLaWalletActivity wallet = Robolectric.buildActivity(KaoLaWalletActivity.class, inProvince(KaoLaWalletActivity.class)).setup().get();
        idle();
        // The wallet shows 125.0 and hands 12.5 to the withdrawal screen as "num"; the withdrawal
        // limits below follow the 12.5.
        assertEquals("125.0个", this.<TextView>view(wallet, "tv_num").getText().toString());
        click(wallet, "ll_cashout");
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals("12.5", next.getStringExtra("num"));

        WalletWithdrawalActivity withdrawal = Robolectric.buildActivity(WalletWithdrawalActivity.class, next).setup().get();
        // 20 is above the 12.5 available and is refused; 10 goes through and leaves 2.5 in the red
        // packet record.
        assertEquals("提现失败", withdraw(withdrawal, "20"));
        assertEquals("已提现", withdraw(withdrawal, "10"));
        assertEquals("2.5", StubState.text(state().find("redPackets", "userId", SEED_USER_ID), "amount"));
        assertEquals("pay@example.com", StubState.text(state().find("cashOuts", "userId", SEED_USER_ID), "aliAccount"));
    }

    /** Asks for that amount to Alipay; answers the title of the result dialog. */
    private static String withdraw(WalletWithdrawalActivity withdrawal, String amount) {
        ((EditText) view(withdrawal, "et_withdrawal_num")).setText(amount);
        click(withdrawal, "tv_withdrawal");
        // The withdrawal form is the latest dialog; its two fields take the Alipay account and the
        // account holder's name.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_name_id)).setText("pay@example.com");
        ((EditText) form.findViewById(R.id.et_name)).setText("张学员");
        form.findViewById(R.id.tv_submit).performClick();
        idle();
        // After the request the latest dialog is the result dialog, so its title tells success
        // from failure.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }
}

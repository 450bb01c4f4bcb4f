package com.talmetor.jky.ui.my.activity;

import android.app.Dialog;
import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Y12: my coupons (the school's gift coupon is handed out on opening; a coupon activated moves from
 * the not-activated list to the activated one) and the wallet's withdrawal to Alipay.
 */
public class WalletScreensTest extends AppTestBase {

    private static Intent inProvince(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("currentProvince", "北京市");
    }

    @Test
    public void anActivatedCouponMovesToTheActivatedList() {
        loginSeedUser();
        KaoLaMyCardActivity cards = Robolectric.buildActivity(KaoLaMyCardActivity.class, inProvince(KaoLaMyCardActivity.class)).setup().get();
        RecyclerView list = view(cards, "rv_my");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(3, state().findAll("couponItems", "userId", SEED_USER_ID).size());
        TextView activate = list.getChildAt(0).findViewById(R.id.tv_click_top);
        assertEquals("激活", activate.getText().toString());
        activate.performClick();
        idle();

        assertEquals("1", StubState.text(state().find("couponItems", "id", "101"), "couponItemState"));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        click(cards, "ll_activated");
        assertEquals("使用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_click_top)).getText().toString());
    }

    @Test
    public void theBalanceIsWithdrawnToTheAlipayAccount() {
        loginSeedUser();
        KaoLaWalletActivity wallet = Robolectric.buildActivity(KaoLaWalletActivity.class, inProvince(KaoLaWalletActivity.class)).setup().get();
        idle();
        assertEquals("125.0个", this.<TextView>view(wallet, "tv_num").getText().toString());
        click(wallet, "ll_cashout");
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals("12.5", next.getStringExtra("num"));

        WalletWithdrawalActivity withdrawal = Robolectric.buildActivity(WalletWithdrawalActivity.class, next).setup().get();
        this.<EditText>view(withdrawal, "et_withdrawal_num").setText("10");
        click(withdrawal, "tv_withdrawal");
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_name_id)).setText("pay@example.com");
        ((EditText) form.findViewById(R.id.et_name)).setText("张学员");
        form.findViewById(R.id.tv_submit).performClick();
        idle();

        assertEquals("2.5", StubState.text(state().find("redPackets", "userId", SEED_USER_ID), "amount"));
        assertEquals("pay@example.com", StubState.text(state().find("cashOuts", "userId", SEED_USER_ID), "aliAccount"));
        assertEquals("已提现", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}

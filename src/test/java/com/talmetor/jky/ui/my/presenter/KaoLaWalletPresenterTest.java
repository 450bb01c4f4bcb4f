package com.talmetor.jky.ui.my.presenter;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.beans.CouponBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.contract.KaoLaWalletContract;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The wallet's rules as the server keeps them: a coupon goes from not activated (0) to activated (1)
 * once, only an activated one can be given away, and a withdrawal lowers the red-packet balance and
 * never goes past it.
 */
public class KaoLaWalletPresenterTest extends AppTestBase {

    private final Wallet wallet = new Wallet();
    private final KaoLaWalletPresenter presenter = new KaoLaWalletPresenter();

    @Before
    public void bind() {
        loginSeedUser();
        presenter.setVM(wallet);
    }

    @Test
    public void aCouponIsActivatedOnceAndOnlyAnActivatedOneCanBeGiven() {
        presenter.couponList(SEED_USER_ID, "1001");
        idle();
        assertEquals("0", coupon("101").getCouponItemState());
        assertEquals("10", coupon("101").getCouponInfo().getCouponType());

        presenter.donationCoupon("101", "2", SEED_USER_ID, "13800000002");
        idle();
        assertEquals("Faild", wallet.donation.getStatus());

        presenter.activation("101");
        idle();
        presenter.couponList(SEED_USER_ID, "1001");
        idle();
        assertEquals("1", coupon("101").getCouponItemState());

        wallet.activated = false;
        presenter.activation("101");
        idle();
        assertEquals(false, wallet.activated);

        presenter.donationCoupon("101", "2", SEED_USER_ID, "13800000002");
        idle();
        assertEquals("Success", wallet.donation.getStatus());
        assertEquals("2", state().find("couponItems", "id", "101").get("userId").getAsString());
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndCannotExceedIt() {
        presenter.cashoutAll(SEED_USER_ID, "pay@example.com", "张学员", SEED_TOKEN, "20");
        idle();
        presenter.redpackage(SEED_USER_ID);
        idle();
        assertEquals("12.5", wallet.balance);

        presenter.cashoutAll(SEED_USER_ID, "pay@example.com", "张学员", SEED_TOKEN, "10");
        idle();
        presenter.redpackage(SEED_USER_ID);
        idle();
        assertEquals("2.5", wallet.balance);
        JsonObject cashOut = state().find("cashOuts", "userId", SEED_USER_ID);
        assertNotNull(cashOut);
        assertEquals("pay@example.com", cashOut.get("aliAccount").getAsString());
    }

    private CouponBean coupon(String id) {
        for (CouponBean c : wallet.coupons) {
            if (id.equals(c.getId())) {
                return c;
            }
        }
        return null;
    }

    private static class Wallet implements KaoLaWalletContract {
        List<CouponBean> coupons;
        NullBean donation;
        String balance;
        boolean activated;

        @Override
        public void retrunActivation(NullBean nullBean) {
            activated = true;
        }

        @Override
        public void retrunCashoutAll(NullBean nullBean) {
        }

        @Override
        public void retrunWallet(String responseString) {
            balance = responseString;
        }

        @Override
        public void retrunDonationCoupon(NullBean nullBean) {
            donation = nullBean;
        }

        @Override
        public void retrunCouponList(List<CouponBean> couponBeanList) {
            coupons = couponBeanList;
        }

        @Override
        public void retrunGiftCoupon(NullBean nullBean) {
        }

        @Override
        public void showErrorTip(ErrorType errorType, int code, String msg) {
        }
    }
}

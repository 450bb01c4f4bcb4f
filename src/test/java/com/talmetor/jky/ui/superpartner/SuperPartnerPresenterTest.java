package com.talmetor.jky.ui.superpartner;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.stubserver.MyHandlers;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerSchoolBean;
import com.talmetor.jky.ui.superpartner.contract.SuperPartnerContract;
import com.talmetor.jky.ui.superpartner.presenter.SuperPartnerPresenter;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * P1: a user who is not yet a partner (status 3) registers for a region and is a partner (status 1)
 * with a referral code and the partner courses on the next lookup.
 */
public class SuperPartnerPresenterTest extends AppTestBase {

    private final Partner partner = new Partner();
    private final SuperPartnerPresenter presenter = new SuperPartnerPresenter();

    @Before
    public void bind() {
        try {
            new MyHandlers().register(server);
        } catch (IllegalStateException alreadyRegistered) {
            // StubServer lists MyHandlers itself
        }
        presenter.setVM(partner);
    }

    @Test
    public void registeringMakesTheUserAPartner() {
        presenter.findSPByUserId(SEED_USER_ID);
        idle();
        assertEquals("3", partner.info.getUserStatus());

        presenter.querySchool(false);
        idle();
        SuperPartnerSchoolBean region = partner.regions.get(0);
        presenter.parentnerSave(SEED_USER_ID, "张学员", "13800000001", "zhang_wx", region.getProvinceName(), region.getProvinceCode());
        idle();
        assertTrue(partner.saved);

        presenter.findSPByUserId(SEED_USER_ID);
        idle();
        assertEquals("1", partner.info.getUserStatus());
        assertTrue(partner.info.getReferralCode().startsWith("SP"));
        assertEquals(1, partner.info.getList().size());
    }

    private static class Partner implements SuperPartnerContract {
        SuperPartnerInfoBean info;
        List<SuperPartnerSchoolBean> regions;
        boolean saved;

        @Override
        public void retrunQuerySchool(List<SuperPartnerSchoolBean> beans, boolean isSuccess) {
            regions = beans;
        }

        @Override
        public void retrunSpInfo(SuperPartnerInfoBean bean) {
            info = bean;
        }

        @Override
        public void retrunParentnerSave(NullBean nullBean) {
            saved = true;
        }

        @Override
        public void showErrorTip(ErrorType errorType, int code, String msg) {
        }
    }
}

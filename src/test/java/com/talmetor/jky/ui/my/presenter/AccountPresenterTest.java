package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.stubserver.MyHandlers;
import com.talmetor.jky.ui.my.contract.ModifyPasswordContract;
import com.talmetor.jky.ui.my.contract.SettingContract;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Y3: the password changes only with the right old one; Y2: after logging out the token no longer
 * opens the account.
 */
public class AccountPresenterTest extends AppTestBase {

    private final Account account = new Account();

    @Before
    public void login() {
        try {
            new MyHandlers().register(server);
        } catch (IllegalStateException alreadyRegistered) {
            // StubServer lists MyHandlers itself
        }
        loginSeedUser();
    }

    @Test
    public void thePasswordChangesOnlyWithTheOldOne() {
        ModifyPasswordPresenter presenter = new ModifyPasswordPresenter();
        presenter.setVM(account);

        presenter.changePassword("11", "wrong1", "654321", SEED_TOKEN);
        idle();
        assertEquals("123456", state().user(SEED_USER_ID).get("password").getAsString());

        presenter.changePassword("11", "123456", "654321", SEED_TOKEN);
        idle();
        assertEquals("654321", state().user(SEED_USER_ID).get("password").getAsString());
    }

    @Test
    public void afterLogoutTheTokenOpensNothing() {
        SettingPresenter presenter = new SettingPresenter();
        presenter.setVM(account);

        presenter.logOut("11", SEED_TOKEN);
        idle();

        assertNull(state().userByToken(SEED_TOKEN));
        presenter.getCustomerInfo(SEED_TOKEN);
        idle();
        assertNull(account.user);
    }

    private static class Account implements ModifyPasswordContract, SettingContract {
        LoginBean user;

        @Override
        public void returnChangePasswordStatus(NullBean nullBean) {
        }

        @Override
        public void returnLogOut(NullBean nullBean) {
        }

        @Override
        public void returnUserInfo(LoginBean loginBean) {
            user = loginBean;
        }

        @Override
        public void returnNotificationTypeList(List<NotificationType> list) {
        }

        @Override
        public void returnUpdataUserInfoStatus(NullBean nullBean) {
        }

        @Override
        public void returnUpLoadImageStatus(String json) {
        }

        @Override
        public void showErrorTip(ErrorType errorType, int code, String msg) {
        }
    }
}

/*
 * Declares no methods and only binds BasePresenter to the WelcomeContract type.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.ui.main.contract.WelcomeContract;

public class WelcomePresenter extends BasePresenter<WelcomeContract> {

}

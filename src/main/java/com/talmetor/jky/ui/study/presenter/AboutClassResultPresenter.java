/*
 * Declares the result screen's presenter with no members beyond those of BasePresenter.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.ui.study.contract.AboutClassResultContract;

public class AboutClassResultPresenter extends BasePresenter<AboutClassResultContract> {

}

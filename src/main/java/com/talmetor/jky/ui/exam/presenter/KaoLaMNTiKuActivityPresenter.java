/*
 * Binds BasePresenter to KaoLaMNTiKuActivityContract and declares no request methods of its own.
 */
package com.talmetor.jky.ui.exam.presenter;

import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.ui.exam.contract.KaoLaMNTiKuActivityContract;

public class KaoLaMNTiKuActivityPresenter extends BasePresenter<KaoLaMNTiKuActivityContract> {
}

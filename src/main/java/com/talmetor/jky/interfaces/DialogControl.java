/*
 * Wait-dialog contract: three showWaitDialog overloads, taking a resource id, text or nothing,
 * return a ProgressDialog, and hideWaitDialog hides it.
 */
package com.talmetor.jky.interfaces;

import android.app.ProgressDialog;

public interface DialogControl {

    ProgressDialog showWaitDialog(final int resid);

    ProgressDialog showWaitDialog(String text);

    ProgressDialog showWaitDialog();

    void hideWaitDialog();
}

/*
 * Declares a package-private callback that receives a shown flag and a height.
 */
package com.talmetor.jky.ui.login.activity;

interface OnNavigationStateListener {
    void onNavigationState(boolean isShown, int height);
}

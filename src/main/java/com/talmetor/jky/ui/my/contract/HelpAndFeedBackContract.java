/*
 * Adds no callbacks of its own; the screen relies only on BaseContract's members.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;

public interface HelpAndFeedBackContract extends BaseContract {
}

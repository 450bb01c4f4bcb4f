/*
 * Connects the withdrawal screen's views to WalletWithdrawalActivity. bind looks up four required
 * views by id and casts each onto its field. It sends clicks on tvZhiFuBaoId, tvAll and
 * tvWithdrawal to the single onViewClicked method. unbind clears the four fields again.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class WalletWithdrawalActivity$$ViewBinder<T extends WalletWithdrawalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception when the id is absent from the inflated layout,
        // and the quoted description names the field and method in that error message.
        view = (View) finder.findRequiredView(source, R.id.tv_zhi_fu_bao_id, "field 'tvZhiFuBaoId' and method 'onViewClicked'");
        target.tvZhiFuBaoId = (TextView) finder.castView(view, R.id.tv_zhi_fu_bao_id, "field 'tvZhiFuBaoId'");
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // cannot open two withdrawal dialogs at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The amount field is only bound, with no click handler, since it is edited directly.
        target.etWithdrawalNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_withdrawal_num, "field 'etWithdrawalNum'"), R.id.et_withdrawal_num, "field 'etWithdrawalNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = (TextView) finder.castView(view, R.id.tv_all, "field 'tvAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onViewClicked'");
        target.tvWithdrawal = (TextView) finder.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.tvZhiFuBaoId = null;
        target.etWithdrawalNum = null;
        target.tvAll = null;
        target.tvWithdrawal = null;
    }
}

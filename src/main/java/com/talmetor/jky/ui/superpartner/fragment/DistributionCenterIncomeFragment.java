/*
 * Displays the partner's withdrawable balance, amount already withdrawn and total earnings, and
 * lets the user open the ledger screen or withdraw. onViewCreated greys out the withdraw control
 * and calls myIncome. retrunSpIncomeBean renders the three amounts as styled text, stores the
 * balance in forWithdrawal and re-enables withdrawing unless the balance is "0". A successful
 * withdraw arrives in retrunSaveWithdraw, which shows a toast and calls myIncome again, so the
 * same render path refreshes the screen.
 */
package com.talmetor.jky.ui.superpartner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.superpartner.activity.DistributionCenterDetailedActivity;
import com.talmetor.jky.ui.superpartner.bean.DistributionCenterStudentBean;
import com.talmetor.jky.ui.superpartner.bean.MyIncomeInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SpIncomeBean;
import com.talmetor.jky.ui.superpartner.contract.DistributionCenterFragmentContract;
import com.talmetor.jky.ui.superpartner.presenter.DistributionCenterFragmentPresenter;
import com.talmetor.jky.utils.ResourceUtils;

import java.util.List;

/**
 * 我的收益
 */
public class DistributionCenterIncomeFragment extends BaseFragment<DistributionCenterFragmentPresenter>
        implements DistributionCenterFragmentContract {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_detailed)
    TextView tvDetailed;
    @Bind(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_withdrawal_num)
    TextView tvWithdrawalNum;
    @Bind(R.id.tv_count_num)
    TextView tvCountNum;

    private String userId;
    /**
     * Withdrawable balance kept as the server's string. It is null until the first income
     * response, and both click branches read it.
     */
    private String forWithdrawal;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribution_center_income;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        // Starts disabled so the withdraw control cannot be tapped before any balance is known.
        setWithdrawalEnabled(false);
        mPresenter.myIncome(userId);

    }

    @OnClick({R.id.tv_detailed, R.id.tv_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detailed:
                Bundle bundle = new Bundle();
                // The ledger activity receives the current balance string under the key
                // "forWithdrawal". It is null if no income response has arrived yet.
                bundle.putString("forWithdrawal", forWithdrawal);
                UiUtil.openActivity(getActivity(), DistributionCenterDetailedActivity.class, bundle);
                break;
            case R.id.tv_withdrawal:
                // Parses the balance and blocks amounts under 200. For example, "150.5" shows the
                // toast and sends nothing, while "200" goes on to the request. A null or
                // non-numeric string makes parseDouble throw.
                if (Double.parseDouble(forWithdrawal) < 200) {
                    SuperToast.showShortMessage("驾考币金额小于200不能提现");
                    return;
                }
                mPresenter.saveWithdrawDeposit(userId);
                break;
        }
    }

    /**
     * Switches the withdraw control and the two amount lines together: green background with dark
     * text when enabled, grey background with grey text when disabled.
     */
    private void setWithdrawalEnabled(boolean enabled) {
        tvWithdrawal.setBackground(ResourceUtils.getDiyGradientDrawable(
                enabled ? R.color.color_24c17c : R.color.color_ffcecece,
                ConvertUtils.dp2px(8), 0, 0));
        tvWithdrawalNum.setTextColor(
                ResourceUtils.getColor(enabled ? R.color.color_333333 : R.color.color_999999));
        tvCountNum.setTextColor(
                ResourceUtils.getColor(enabled ? R.color.color_333333 : R.color.color_999999));
        // Clickability is what actually gates taps; the colours only signal the state.
        tvWithdrawal.setClickable(enabled);
    }

    @Override
    public void retrunSpStudentBeans(List<DistributionCenterStudentBean> distributionCenterStudentBeans) {

    }

    /**
     * Needs a non-null bean whose three amount strings are non-null, because lengths are taken
     * from each of them below.
     */
    @Override
    public void retrunSpIncomeBean(SpIncomeBean spIncomeBean) {
        //总收益
        String totalRevenue = spIncomeBean.getTotalRevenue();
        //已提现
        String haveWithdrawal = spIncomeBean.getHaveWithdrawal();
        //未提现
        forWithdrawal = spIncomeBean.getForWithdrawal();

        // The appended " 驾考币" is four characters (a space plus three), which is why the spans
        // cover length() to length()+4. For "350" the text is "350 驾考币"; indices 3 to 7 turn grey
        // at 40% size, and the number keeps its style.
        String forWithdrawals = forWithdrawal + " 驾考币";
        SpannableStringBuilder forWithdrawalsBulider = new SpannableStringBuilder(forWithdrawals);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        forWithdrawalsBulider.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ff9f9f9f)),
                forWithdrawal.length(), forWithdrawal.length() + 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // INCLUSIVE_INCLUSIVE would also shrink text inserted at either edge of the suffix; it has
        // no effect here because the builder is not edited afterwards.
        forWithdrawalsBulider.setSpan(new RelativeSizeSpan(0.4f),
                forWithdrawal.length(), forWithdrawal.length() + 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvNum.setText(forWithdrawalsBulider);
        // The label "已提现：" is four characters, so the green span runs from index 4 to the end of
        // the amount. For "120" it colours indices 4 to 7 and leaves the trailing unit plain.
        String sWithdrawalNum = "已提现：" + haveWithdrawal + "驾考币";
        SpannableStringBuilder sWithdrawalNumBulider = new SpannableStringBuilder(sWithdrawalNum);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        sWithdrawalNumBulider.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_24c17c)),
                4, haveWithdrawal.length() + 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvWithdrawalNum.setText(sWithdrawalNumBulider);

        // Same layout as the withdrawn line: "总收益：" is also four characters, so only the total
        // amount is coloured.
        String sCountNum = "总收益：" + totalRevenue + "驾考币";
        SpannableStringBuilder sCountNumBulider = new SpannableStringBuilder(sCountNum);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        sCountNumBulider.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_24c17c)),
                4, totalRevenue.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvCountNum.setText(sCountNumBulider);
        // Enables withdrawing for any string other than exactly "0". A balance of "0.00" or "50"
        // still enables the control, and the under-200 check in onViewClicked then stops the
        // request.
        setWithdrawalEnabled(!"0".equals(forWithdrawal));
    }

    @Override
    public void retrunCommission(MyIncomeInfoBean bean) {

    }

    @Override
    public void retrunSaveWithdraw(NullBean nullBean) {
        SuperToast.showShortMessage("已成功提现到驾考钱包中~");
        // Reloading replaces all three amounts and recomputes the button state from the server's
        // new balance.
        mPresenter.myIncome(userId);

    }

    /**
     * Errors are ignored, so if the first income load fails, the withdraw control stays disabled
     * as set in onViewCreated.
     */
    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {
    }
}

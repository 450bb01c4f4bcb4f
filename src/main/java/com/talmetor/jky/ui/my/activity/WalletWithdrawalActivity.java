/*
 * Withdrawal screen where the user confirms an amount and enters account details. onCreate fills
 * the amount field from the "num" intent extra and keeps that value in num so the "all" button can
 * restore it. Tapping the withdrawal view opens a dialog whose left button checks account, name
 * and amount before passing them, with a stored token and user id, to mPresenter.cashoutAll. The
 * presenter reports back through retrunCashoutAll, which shows a result dialog and resets the
 * amount field. Most other contract callbacks are empty on this screen.
 */
package com.talmetor.jky.ui.my.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.CouponBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.contract.KaoLaWalletContract;
import com.talmetor.jky.ui.my.presenter.KaoLaWalletPresenter;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.utils.WalletWithdrawalDialog;

import java.util.List;

public class WalletWithdrawalActivity extends BaseActivity
        <KaoLaWalletPresenter>
        implements KaoLaWalletContract
{
    
    @Bind(R.id.tv_zhi_fu_bao_id)
    TextView tvZhiFuBaoId;
    @Bind(R.id.et_withdrawal_num)
    EditText etWithdrawalNum;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    private String zhiFuBaoId;
    /**
     * Refreshed from the dialog's second input on every submit attempt, even one that later fails
     * the amount check.
     */
    private String zhiFuBaoName;
    /**
     * Kept in a field because the left-button listener must read the inputs of the same dialog it
     * belongs to; each withdrawal tap replaces it.
     */
    private WalletWithdrawalDialog walletWithdrawalDialog;
    /**
     * Starts as "0" but is overwritten in onCreate, where a missing extra turns it into "".
     */
    private String num = "0";
    
    
    /**
     * Registers this activity as the presenter's view so results such as retrunCashoutAll are
     * delivered here.
     */
    @Override
    public void initPresenter()
    {
        mPresenter.setVM(this);
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_kao_la_wallet_withdrawal;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        TitleBarQuestions titleBar = new TitleBarQuestions(this);
        titleBar.setTitleText("我要提现");
        
        if (getIntent() != null)
        {
            num = getIntent().getStringExtra("num");
            // A missing or empty extra becomes "" so the setText and num.length() calls below
            // never see null.
            if (StringUtils.isEmpty(num))
                num = "";
            etWithdrawalNum.setText(num);
            // Puts the cursor after the prefilled text, for example at index 4 for "12.5".
            etWithdrawalNum.setSelection(num.length());
        }
        
    }
    
    @OnClick({R.id.tv_zhi_fu_bao_id, R.id.tv_all, R.id.tv_withdrawal})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_zhi_fu_bao_id:
                break;
            case R.id.tv_all:
                // Restores the amount received at launch, not the current input, so after typing
                // "3" the field returns to, say, "50".
                etWithdrawalNum.setText(num);
                etWithdrawalNum.setSelection(num.length());
                break;
            case R.id.tv_withdrawal:
                walletWithdrawalDialog = new WalletWithdrawalDialog().getDialog(WalletWithdrawalActivity.this, 0)
                        .setLeftListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Checks run in the order account, name, amount; the first empty
                                // one shows a toast and returns with the dialog still open.
                                String account = walletWithdrawalDialog.getFirstEditText();
                                if (StringUtils.isEmpty(account))
                                {
                                    SuperToast.showShortMessage("支付宝账号不能为空");
                                    return;
                                }
                                zhiFuBaoName = walletWithdrawalDialog.getSecondEditText();
                                if (StringUtils.isEmpty(zhiFuBaoName))
                                {
                                    SuperToast.showShortMessage("姓名不能为空");
                                    return;
                                }
                                String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                                String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
                                String cashoutNum = etWithdrawalNum.getText().toString();
                                if (StringUtils.isEmpty(cashoutNum))
                                {
                                    SuperToast.showShortMessage("请输入提现金额");
                                    return;
                                }
                                // The request is asynchronous, so the dialog closes right after
                                // sending and the outcome arrives later in retrunCashoutAll.
                                mPresenter.cashoutAll(userId, account, zhiFuBaoName, token, cashoutNum);
                                walletWithdrawalDialog.goCancel();
                            }
                        });
                
                walletWithdrawalDialog.showMyDialog();
                break;
        }
    }
    
    /**
     * The wallet, error, activation, coupon-list and gift results from the shared contract are not
     * used on this screen.
     */
    @Override
    public void retrunWallet(String data)
    {
        
    }
    
    @Override
    public void showErrorTip(ErrorType type, int code, String message)
    {
        
    }
    
    @Override
    public void retrunActivation(NullBean bean)
    {
        
    }
    
    @Override
    public void retrunCouponList(List<CouponBean> data)
    {
        
    }
    
    @Override
    public void retrunGiftCoupon(NullBean bean)
    {
        
    }
    
    /**
     * Only a non-null bean with a non-empty message reaches the dialog setup; the title picks the
     * success text only when the status is exactly "Success".
     */
    @Override
    public void retrunDonationCoupon(NullBean bean)
    {
        if (bean != null)
        {
            String nullMessage = bean.getNullMessage();
            if (!StringUtils.isEmpty(nullMessage))
            {
                new WalletWithdrawalDialog().getDialog(WalletWithdrawalActivity.this, 1)
                        .setTitle(bean.getStatus().equals("Success") ? "转赠成功" : "转增失败")
                        .setRightBtnText("知道了")
                        .setContent(nullMessage);
            }
            
        }
    }
    
    @Override
    public void retrunCashoutAll(NullBean bean)
    {
        if (bean != null)
        {
            String nullMessage = bean.getNullMessage();
            if (!StringUtils.isEmpty(nullMessage))
            {
                new WalletWithdrawalDialog().getDialog(WalletWithdrawalActivity.this, 1)
                        .setTitle(bean.getStatus().equals("Success") ? "已提现" : "提现失败")
                        .setRightBtnText("知道了")
                        .setContent(nullMessage)
                        .showMyDialog();
                // The field is set to "0" after any reported message, success or failure, while
                // num keeps its launch value for the "all" button.
                etWithdrawalNum.setText("0");
            }
            
        }
    }
}

/*
 * Shows the ride notice saved in shared preferences under CustomeString.PASSENGER_NOTICE beneath a
 * TitleBar titled "乘车须知". When the stored text is empty it shows "暂无乘车须知" instead. The screen uses
 * no presenter, so initPresenter does nothing. Views are bound in onCreate before initData writes
 * to them and are unbound in onDestroy.
 */
package com.talmetor.jky.ui.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.utils.TitleBar;

public class PassengerNoticeActivity extends BaseActivity {


    @Bind(R.id.tv_passenger_notice)
    TextView tvPassengerNotice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which writes into tvPassengerNotice.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    public void initPresenter() {

    }

    private void initView() {

        new TitleBar(PassengerNoticeActivity.this).setTitleText("乘车须知");
    }

    private void initData() {
        String passengerNotice = SharePreferencesUtils.getString(CustomeString.PASSENGER_NOTICE);
        // Both the empty case and the stored text go into the same TextView, so it is never left
        // with its layout text.
        if (StringUtils.isEmpty(passengerNotice)) {
            tvPassengerNotice.setText("暂无乘车须知");
        } else {
            tvPassengerNotice.setText(passengerNotice);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passenger_notice;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the field so the destroyed activity no longer
        // holds the view.
        ButterKnife.unbind(this);
    }
}

/*
 * Shows the currently bound phone number, masked, from the "olduid" extra. The replace view starts
 * ReplaceCellphoneSecondActivity for result with request code 22, passing the same olduid along.
 * When that screen returns a non-empty "newuid", the activity passes it back with RESULT_OK and
 * finishes, so the new number travels back up the chain of callers.
 */
package com.talmetor.jky.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.ui.main.activity.ReplaceCellphoneSecondActivity;
import com.talmetor.jky.utils.TitleBar;

public class BindCellPoneShowActivity extends BaseActivity{
    @Bind(R.id.bindcellphone_tv)
    TextView mBindcellphone_tv;
    @Bind(R.id.replace_cellphone_tv)
    TextView mReplace_cellphone_tv;


    /**
     * Stays null when the starting Intent carries no non-empty "olduid" extra; the replace click
     * still forwards that null.
     */
    private String olduid;
    @Override
    protected int getLayoutId() {
        return R.layout.bindcellphone_show_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData reads the extras and fills the bound text view, so it relies on the views being
        // bound during super.onCreate.
        initData();
        initView();
    }
    @Override
    @OnClick({R.id.replace_cellphone_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.replace_cellphone_tv:
                Intent intent = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putString("olduid",olduid);
                intent.putExtras(bundle1);
                intent.setClass(this, ReplaceCellphoneSecondActivity.class);
                // Request code 22 is the one onActivityResult checks for.
                UiUtil.openActivityForResult(this, intent, 22);
                break;
        }
    }

    private void initData() {
        Intent intent = getIntent();
        if(intent.getExtras()!=null&&!StringUtils.isEmpty(intent.getExtras().getString("olduid"))){
            olduid = intent.getExtras().getString("olduid");
            // Masks the middle four characters, keeping the first three and everything from index
            // 7: "13812345678" becomes "138****5678". A value shorter than 7 characters makes
            // substring throw.
            String cutBindCellPhone = olduid.substring(0, 3);
            StringBuilder replaceFontBuilder = new StringBuilder();
            replaceFontBuilder.append("****");
            String replaceFont = replaceFontBuilder.toString();
            String cutBindBackCellPhone = olduid.substring(7);
            String cutBindCellPhones = cutBindCellPhone+replaceFont+cutBindBackCellPhone;
            mBindcellphone_tv.setText(cutBindCellPhones);
        }
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("绑定手机");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode argument isn't checked; only request code 22, a non-null Intent and a
        // non-empty "newuid" lead to passing the value on and finishing.
        if(requestCode == 22 && data != null) {
            Bundle bundle2 = data.getExtras();
            if (!StringUtils.isEmpty(bundle2.getString("newuid"))) {
                Intent resultIntent = new Intent();
                Bundle resultBundle = new Bundle();
                resultBundle.putString("newuid",bundle2.getString("newuid"));
                resultIntent.putExtras(resultBundle);
                // The new number is copied into a fresh Intent, so only "newuid" reaches the
                // caller.
                setResult(RESULT_OK,resultIntent);
                finish();
            }
        }
    }

}

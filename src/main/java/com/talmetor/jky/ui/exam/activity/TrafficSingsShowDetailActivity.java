/*
 * Hosts a GridTranficSingsFragment whose arguments are this activity's Intent extras. A
 * TimingUtils timer is started on each resume and stopped in finish().
 */
package com.talmetor.jky.ui.exam.activity;

import android.os.Bundle;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.ui.exam.fragement.GridTranficSingsFragment;
import com.talmetor.jky.ui.exam.utils.TimingUtils;

public class TrafficSingsShowDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.trafficsingsshowdetail_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        GridTranficSingsFragment tranficSingsFragment = new GridTranficSingsFragment();
        tranficSingsFragment.setArguments(bundle);
        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // stack a second copy. In that case the new instance is simply discarded.
        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(R.id.tranficsings_contain, tranficSingsFragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setContentView(R.layout.view_null);
    }

    @Override
    public void onResume() {
        super.onResume();
        TimingUtils.startTiming("5", this);
    }

    @Override
    public void finish() {
        // Stopping before super.finish() ends the timer as the screen closes.
        TimingUtils.stopTiming();
        super.finish();
    }
}

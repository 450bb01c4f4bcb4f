/*
 * Lists SuperPartnerSchoolBean items in a vertical RecyclerView inside a popup. The constructor
 * builds an SpPopAdapter over the given list and attaches it. getSpPopAdapter returns that adapter
 * so the caller can attach its own item handling.
 */
package com.talmetor.jky.view.pop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.superpartner.adapter.SpPopAdapter;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerSchoolBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 超级合伙人注册时选择代理区域的下拉弹窗，点击事件由页面通过 getSpPopAdapter 设置
 */
public class SuperPartnerPop extends BasePopupWindow {

    private final SpPopAdapter spPopAdapter;

    public SuperPartnerPop(Activity activity, ArrayList<SuperPartnerSchoolBean> list) {
        super(activity);
        // Looked up right after super(activity), so the pop_super_partner layout from
        // onCreateContentView must already be in place here.
        RecyclerView rvPop = (RecyclerView) findViewById(R.id.rv_pop);
        rvPop.setLayoutManager(new LinearLayoutManager(activity));
        spPopAdapter = new SpPopAdapter(list);
        rvPop.setAdapter(spPopAdapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_super_partner);
    }

    public SpPopAdapter getSpPopAdapter() {
        return spPopAdapter;
    }
}

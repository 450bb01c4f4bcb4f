/*
 * One page of the first-run guide. It reads a page index from its arguments and sets that page's
 * top and centre images. The third page (index 2) makes the go button visible, and the first two
 * hide it. Clicking the button opens HomeActivity2 and closes the host activity.
 */
package com.talmetor.jky.ui.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.ui.main.activity.HomeActivity2;

//首次登陆后，引导页
public class WelcomeFragment extends BaseFragment {
    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.iv_center)
    ImageView ivcenter;
    @Bind(R.id.imageView_guidego)
    TextView imageViewGuidego;
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the index keeps its default of 0; Bundle.getInt also returns 0 when
        // the "index" key is absent, so either way the first page is shown.
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index");
        }
        // An index outside 0 to 2 matches no case, so the layout's own images and button
        // visibility are left as they are.
        switch (index) {
            case 0:
                // INVISIBLE hides the button but keeps its space in the layout.
                imageViewGuidego.setVisibility(View.INVISIBLE);
                ivTop.setBackgroundResource(R.mipmap.icon_wen_zi_one);
                ivcenter.setBackgroundResource(R.mipmap.icon_welcome_tu_pian_one);
                break;
            case 1:
                imageViewGuidego.setVisibility(View.INVISIBLE);
                ivTop.setBackgroundResource(R.mipmap.icon_wen_zi_two);
                ivcenter.setBackgroundResource(R.mipmap.icon_welcome_tu_pian_two);
                break;
            case 2:
                imageViewGuidego.setVisibility(View.VISIBLE);
                ivTop.setBackgroundResource(R.mipmap.icon_wen_zi_three_);
                ivcenter.setBackgroundResource(R.mipmap.icon_tu_pian_3);
                break;
        }
//立即开启 用户体验之旅
        imageViewGuidego.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass( getActivity(), HomeActivity2.class);
                startActivity(intent);
                // Finishing the host activity means Back from the home screen does not return to
                // the guide.
                getActivity().finish();
            }
        });
    }
}

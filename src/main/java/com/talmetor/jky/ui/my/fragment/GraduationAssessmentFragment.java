/*
 * Shows one assessment item taken from the fragment's arguments. The Parcelable under "data" fills
 * the title, explanation and proposal texts, and the int under "index" chooses which of five icons
 * sits to the left of the title. All of this happens in onViewCreated after the fields are bound,
 * and the fragment makes no presenter request beyond registering itself.
 */
package com.talmetor.jky.ui.my.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.AssessmentBean;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.contract.GraduationAssessmentFragmentContract;
import com.talmetor.jky.ui.my.presenter.GraduationAssessmentFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class GraduationAssessmentFragment extends BaseFragment<GraduationAssessmentFragmentPresenter> implements GraduationAssessmentFragmentContract {
    @Bind(R.id.tv_item_title)
    TextView tvItemTitle;
    @Bind(R.id.tv_explain)
    TextView tvExplain;
    @Bind(R.id.tv_proposal)
    TextView tvProposal;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_graduation_assessment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The icons are added in a fixed order, so an index from 0 to 4 selects one by its
        // position.
        List<Drawable> ItemImageList = new ArrayList<>();
        Drawable qibutingche = ResourcesCompat.getDrawable(getResources(), R.mipmap.qibutingchelvse, null);
        Drawable sudukongzhi = ResourcesCompat.getDrawable(getResources(), R.mipmap.sudukongzhilvse, null);
        Drawable fangxiangganzhi = ResourcesCompat.getDrawable(getResources(), R.mipmap.fangxiangganzhilvse, null);
        Drawable fanyingneng = ResourcesCompat.getDrawable(getResources(), R.mipmap.fanyingnenglilvse, null);
        Drawable shicaodabiao = ResourcesCompat.getDrawable(getResources(), R.mipmap.shicaodabiaolvse, null);
        ItemImageList.add(qibutingche);
        ItemImageList.add(sudukongzhi);
        ItemImageList.add(fangxiangganzhi);
        ItemImageList.add(fanyingneng);
        ItemImageList.add(shicaodabiao);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt gives 0 when "index" is absent, so the first icon is the default.
            int Index = bundle.getInt("index");
            AssessmentBean.ListBean test = bundle.getParcelable("data");
            // Without data, the views keep what the layout shows and no icon is set.
            if (test!=null){
                tvItemTitle.setText(test.getTitle());
                tvExplain.setText(test.getExplain());
                tvProposal.setText(test.getIntroduce());
                // Indexes above 4 fall back to the last icon, so for example 7 selects position 4.
                Drawable drawable = ItemImageList.get(Index > 4 ? 4 : Index);
                // setCompoundDrawables draws with the drawable's bounds, so the bounds are first
                // set to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvItemTitle.setCompoundDrawables(drawable,null,null,null);
            }
        }
    }


    @Override
    public void showErrorTip(ErrorType type, int code, String errorMsg) {

    }
}

/*
 * Shows one coach's profile in seven text views. The coach id comes from the fragment arguments
 * when the view is created. The presenter looks the coach up, and returnfindCoachById writes the
 * result into the views bound in onCreateView.
 */
package com.talmetor.jky.ui.study.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.contract.CoachInfoFragmentContract;
import com.talmetor.jky.ui.study.presenter.CoachInfoFragmentPresenter;

/**
 * 教练信息页碎片
 */

public class CoachInfoFragment extends BaseFragment<CoachInfoFragmentPresenter> implements CoachInfoFragmentContract {
    private String coachId;
    View view;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.tv_teaching_age)
    TextView tvTeachingAge;
    @Bind(R.id.tv_license_plate_number)
    TextView tvLicensePlateNumber;
    @Bind(R.id.tv_coach_phone)
    TextView tvCoachPhone;
    @Bind(R.id.tv_subject)
    TextView tvSubject;
    @Bind(R.id.tv_field)
    TextView tvField;
    @Bind(R.id.tv_coach_signature)
    TextView tvCoachSignature;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coach_info;
    }

    @Override
    public void showErrorTip(ErrorType errorType, int resId, String message) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        if (getArguments() != null) {
            coachId = getArguments().getString("coachId");
            // With no arguments or an empty coach id, no lookup is made and the views keep their
            // layout text.
            if (StringUtils.isEmpty(coachId)) {
                return;
            }
            mPresenter.findCoachById(coachId);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void returnfindCoachById(SchoolEmployeeInfo data) {
        // A lookup answered after onDestroyView finds the views nulled and is dropped here; one
        // field is checked on behalf of all seven.
        if (tvCoachName == null) {
            return;
        }
        tvCoachName.setText(data.getRealName());
        // Teaching years get the 年 suffix, so 5 shows as "5年".
        tvTeachingAge.setText(data.getTeachingYears()+"年");
        tvLicensePlateNumber.setText(data.getLicenseNumber());
        tvCoachPhone.setText(data.getPhone());
        tvSubject.setText(data.getSubjectName());
        tvField.setText(data.getTrainingGroundName());
        // The signature is blanked rather than taken from the response.
        tvCoachSignature.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound before onViewCreated starts the lookup, so the answer can find
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views each time the view is destroyed, even if the fragment itself
        // lives on.
        ButterKnife.unbind(this);
    }

    /**
     * Views are released in onDestroyView, not here in onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

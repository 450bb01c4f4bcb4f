/*
 * Once its view exists, gives the bound RecyclerView a LinearLayoutManager and an
 * ErrorProneSubjectAdapter over customDataList. The adapter's empty view is an EmptyLayout set to
 * NODATA. The fragment is typed to ErrorProneSubjectFourPresenter and implements the
 * ErrorProneSubjectFourContract callbacks.
 */
package com.talmetor.jky.ui.main.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.EasyWrongBean;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.adapter.ErrorProneSubjectAdapter;
import com.talmetor.jky.ui.study.contract.ErrorProneSubjectFourContract;
import com.talmetor.jky.ui.study.presenter.ErrorProneSubjectFourPresenter;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class ErrorProneSubjectFourFragment extends BaseFragment<ErrorProneSubjectFourPresenter> implements ErrorProneSubjectFourContract {

    /**
     * This same list object is handed to the adapter in initData; since it is created with the
     * fragment, it is never null there.
     */
    List<EasyWrongBean> customDataList = new ArrayList<>();

    @Bind(R.id.recyclerView_error_prone)
    RecyclerView recyclerViewErrorProne;

    ErrorProneSubjectAdapter errorProneSubjectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_prone;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * initData needs recyclerViewErrorProne already filled by the ViewBinder's bind, or its first
     * line throws a NullPointerException.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();

    }

    private void initData() {
        recyclerViewErrorProne.setLayoutManager(new LinearLayoutManager(getActivity()));

        errorProneSubjectAdapter = new ErrorProneSubjectAdapter(R.layout.item_error_prone, customDataList);
        EmptyLayout emptyLayout = new EmptyLayout(getActivity());
        // NODATA selects the no-data state of the EmptyLayout that the adapter is given as its
        // empty view.
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        errorProneSubjectAdapter.setEmptyView(emptyLayout);
        recyclerViewErrorProne.setAdapter(errorProneSubjectAdapter);
    }

    private void initView() {

    }

    @Override
    public void retuenEasyWrongBeanList(List<EasyWrongBean> easyWrongBeanList) {

    }

    @Override
    public void showErrorTip(ErrorType type, int errorCode, String message) {

    }
}

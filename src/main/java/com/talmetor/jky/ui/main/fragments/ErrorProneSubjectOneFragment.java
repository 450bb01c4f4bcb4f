/*
 * Shows the list of error-prone knowledge points in a RecyclerView, and uses an EmptyLayout for
 * the network-error and no-data states. ButterKnife binds both views in onCreateView, so they
 * exist by the time onViewCreated runs initView and then initData. initData asks the presenter for
 * the list. The presenter answers through retuenEasyWrongBeanList on success or showErrorTip on
 * failure, and on either error path a tap on the empty layout calls initData again. resetData
 * passes the call on to the adapter once one has been built.
 */
package com.talmetor.jky.ui.main.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.EasyWrongBean;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonwidget.OnNoDoubleClickListener;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.adapter.ErrorProneSubjectAdapter;
import com.talmetor.jky.ui.study.contract.ErrorProneSubjectOneContract;
import com.talmetor.jky.ui.study.presenter.ErrorProneSubjectOnePresenter;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/*************************************
 *
 *易错易混知识点
 *
 *************************************/
public class ErrorProneSubjectOneFragment extends BaseFragment<ErrorProneSubjectOnePresenter> implements ErrorProneSubjectOneContract {

    @Bind(R.id.recyclerView_error_prone)
    RecyclerView recyclerViewErrorProne;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;

    /**
     * Holds the most recent non-empty list; a null or empty reply leaves the earlier value in
     * place.
     */
    List<EasyWrongBean> easyWrongBeanListReset = new ArrayList<>();
    ErrorProneSubjectAdapter errorProneSubjectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_prone;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Called whether or not initView found a connection.
        initData();
    }

    private void initData() {
        mPresenter.getEasyWrongList();
    }

    private void initView() {
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            emptyView.setVisibility(View.VISIBLE);

            emptyView.setOnLayoutClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The retry reloads only once a connection is back, so taps made while still
                    // offline do nothing.
                    if (NetWorkUtils.isNetworkConnected(getActivity())) {
                        initData();
                    }
                }
            });
        }
    }

    public void resetData() {
        // The adapter is null until the first non-empty list arrives, so calls made before then do
        // nothing.
        if (errorProneSubjectAdapter != null) {
            errorProneSubjectAdapter.reSetData();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment does not keep views after they are destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void showErrorTip(ErrorType type, int errorCode, String message) {
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnLayoutClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Unlike the offline listener in initView, this retry does not check connectivity
                // first.
                initData();
            }
        });
    }

    @Override
    public void retuenEasyWrongBeanList(List<EasyWrongBean> easyWrongBeanList) {
        // Hidden first; the else branch shows it again with NODATA when the list is null or empty.
        emptyView.setVisibility(View.GONE);
        if (easyWrongBeanList != null && easyWrongBeanList.size() > 0) {
            easyWrongBeanListReset = easyWrongBeanList;
            // A new layout manager and adapter are built on every non-empty reply, replacing any
            // earlier adapter.
            recyclerViewErrorProne.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            errorProneSubjectAdapter = new ErrorProneSubjectAdapter(R.layout.item_error_prone, easyWrongBeanList);
            // A separate no-data view is given to the adapter, apart from the fragment's own
            // emptyView.
            EmptyLayout emptyLayout = new EmptyLayout(getActivity());
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            errorProneSubjectAdapter.setEmptyView(emptyLayout);
            recyclerViewErrorProne.setAdapter(errorProneSubjectAdapter);
        } else {
            emptyView.setErrorType(EmptyLayout.NODATA);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}

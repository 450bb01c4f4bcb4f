/*
 * Lists the signed-in user's complaints in a vertical RecyclerView and loads them through
 * MyComplaintFragmentPresenter the first time the fragment is both created and visible.
 * onViewCreated finds the views and sets isCreateView. After that, onActivityCreated or a later
 * setUserVisibleHint(true) calls initData, which shows a cancellable progress dialog and asks the
 * presenter for one page of type "1" items. The presenter answers through returnSearchComplaints,
 * which hides the dialog, swaps in the returned list, toggles the empty view and installs a new
 * adapter. complaintList is the shared state, and a request goes out only while it is empty.
 */
package com.talmetor.jky.ui.complaint_suggestion.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.Complaint;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.complaint_suggestion.contract.MyComplaintFragmentContract;
import com.talmetor.jky.ui.complaint_suggestion.presenter.MyComplaintFragmentPresenter;
import com.talmetor.jky.ui.main.adapter.MyComplaintAdapter;
import com.talmetor.jky.view.CustomProgress;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyComplaintFragment extends BaseFragment<MyComplaintFragmentPresenter> implements MyComplaintFragmentContract {

    View view;

    RecyclerView my_complaint_recyclerview;

    EmptyLayout emptyView;

    MyComplaintAdapter myComplaintAdapter;

    /**
     * page stays 1 and rows stays 999, since nothing here changes them, so a single request is the
     * whole load and returns at most 999 items.
     */
    private int page=1;
    private int rows=999;

    List<Complaint> complaintList=new ArrayList<>();

    /**
     * Set true only after initView has run, so a setUserVisibleHint call that arrives before the
     * view exists does not start a load whose reply would touch null views.
     */
    private boolean isCreateView=false;
    // 是否已被加载过一次
    private boolean isHaveData=false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view=view;
        initView();
        isCreateView=true;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its activity is created; isHaveData only
        // gates this path, not setUserVisibleHint.
        if (getUserVisibleHint()&&!isHaveData){
            initData();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&isCreateView){
            setCacheData();
            initData();
        }
    }

    private void initData() {
        isHaveData=true;
        // Requests only while the list is empty. After a reply with items, later visibility
        // changes reuse those items; after a reply with 0 items, the next visible call sends the
        // request again.
        if (complaintList.size()==0){
            // Cancelling the dialog also cancels the request registered under
            // JqrjlApi.PAGEDQUESTIONS, which leaves the list empty so the next visible call
            // retries.
            CustomProgress.show(getActivity(), "正在加载...", true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    JqrjlApi.cancelRequest(JqrjlApi.PAGEDQUESTIONS);
                }
            });
            String token=SharePreferencesUtils.getString(getActivity(),"token");
            // page and rows go out as strings, here "1" and "999"; type "1" asks for complaints.
            mPresenter.searchComplaints(token,page+"",rows+"","","1","");
        }
    }

    private void initView() {
        my_complaint_recyclerview=(RecyclerView)view.findViewById(R.id.my_complaint_recyclerview);
        emptyView=(EmptyLayout)view.findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        my_complaint_recyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    private void setCacheData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_complain_fragment;
    }

    @Override
    public void returnSearchComplaints(PageInfo<Complaint> pageInfo) {
        CustomProgress.gone();
        if (pageInfo!=null){
            // The server's list replaces the shared list. If pageInfo is null, the old list is
            // kept and still handed to a fresh adapter below.
            complaintList=pageInfo.getList();
            if(complaintList.size()==0){
                // 提示空数据
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setErrorType(EmptyLayout.NODATA);
            }else{
                emptyView.setVisibility(View.GONE);
            }
        }
        myComplaintAdapter=new MyComplaintAdapter(R.layout.my_complaint_item,complaintList);
        my_complaint_recyclerview.setAdapter(myComplaintAdapter);
    }
}

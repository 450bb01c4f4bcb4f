/*
 * Shows the signed-in user's suggestions in a vertical RecyclerView, mirroring the complaint list
 * but requesting type "2" items and using MySuggestionAdapter with my_suggestion_item rows. The
 * RecyclerView comes from the @Bind field rather than a findViewById call, so the generated binder
 * must have filled it before initView sets its layout manager. Loading starts once the view exists
 * and the fragment is visible, through onActivityCreated or setUserVisibleHint. initData shows a
 * cancellable progress dialog and calls the presenter, whose reply arrives in
 * returnSearchComplaints to replace the list, toggle the empty view and install a new adapter.
 */
package com.talmetor.jky.ui.complaint_suggestion.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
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
import com.talmetor.jky.ui.main.adapter.MySuggestionAdapter;
import com.talmetor.jky.view.CustomProgress;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MySuggestionFragment extends BaseFragment<MyComplaintFragmentPresenter> implements MyComplaintFragmentContract {

    View view;

    /**
     * Filled by MySuggestionFragment$$ViewBinder; it is null until bound and becomes null again
     * after ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.my_complaint_recyclerview)
    RecyclerView my_complaint_recyclerview;

    EmptyLayout emptyView;

    MySuggestionAdapter mySuggestionAdapter;

    private int page=1;
    private int rows=999;

    List<Complaint> complaintList=new ArrayList<>();

    /**
     * Guards setUserVisibleHint: until onViewCreated finishes, emptyView and the layout manager
     * are not set up, so a load started earlier would reach its reply with views that are not
     * ready.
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
        // isHaveData stops this path once initData has run, but setUserVisibleHint does not check
        // it; the empty-list test in initData is what prevents repeat requests.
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
        // Example: a first reply with 0 items leaves complaintList empty, so the next time the
        // fragment becomes visible the request is sent again. A reply with 5 items stops further
        // requests.
        if (complaintList.size()==0){
            CustomProgress.show(getActivity(), "正在加载...", true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    JqrjlApi.cancelRequest(JqrjlApi.PAGEDQUESTIONS);
                }
            });
            String token=SharePreferencesUtils.getString(getActivity(),"token");
            // Sends page 1 and up to 999 rows as strings; type "2" asks for suggestions.
            mPresenter.searchComplaints(token,page+"",rows+"","","2","");
        }
    }

    private void initView() {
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
        return R.layout.my_suggestion_fragment;
    }

    @Override
    public void returnSearchComplaints(PageInfo<Complaint> pageInfo) {
        CustomProgress.gone();
        if (pageInfo!=null){
            // The result of getList becomes the shared list and is passed straight to the adapter.
            // When pageInfo is null, the previous list is shown again under a new adapter.
            complaintList=pageInfo.getList();
            if(complaintList.size()==0){
                // 提示空数据
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setErrorType(EmptyLayout.NODATA);
            }else{
                emptyView.setVisibility(View.GONE);
            }
        }
        mySuggestionAdapter=new MySuggestionAdapter(R.layout.my_suggestion_item,complaintList);
        my_complaint_recyclerview.setAdapter(mySuggestionAdapter);
    }
}

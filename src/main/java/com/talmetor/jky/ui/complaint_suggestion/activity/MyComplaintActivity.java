/*
 * Shows the user's own complaints or suggestions in a vertical list. onCreate sets up the list,
 * then initData reads the "type" extra to pick the category and title and asks the presenter for
 * records using the stored token. The presenter answers through returnSearchComplaints, which
 * appends the records, toggles the empty view and installs the adapter for the category.
 * typeComplaint drives both the request and the adapter choice, so it is set before the search is
 * sent.
 */
package com.talmetor.jky.ui.complaint_suggestion.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.Complaint;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.adapter.MyComplaintAdapter;
import com.talmetor.jky.ui.main.adapter.MySuggestionAdapter;
import com.talmetor.jky.ui.main.contract.MyComplaintActivityContract;
import com.talmetor.jky.ui.main.presenter.MyComplaintActivityPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/* 我的投诉
* */
public class MyComplaintActivity extends BaseActivity<MyComplaintActivityPresenter> implements MyComplaintActivityContract {
    private int page = 1;
    /**
     * Requests page 1 with up to 999 rows in one call; both are passed as strings.
     */
    private int rows = 999;

    List<Complaint> complaintList = new ArrayList<>();

    /**
     * Category code for searchComplaints: "1" for complaints (kept when no extras arrive), "2" for
     * suggestions.
     */
    private String typeComplaint = "1";
    @Bind(R.id.my_complaint_recyclerview)
    RecyclerView my_complaint_recyclerview;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    private TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.my_complain_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        titleBar = new TitleBar(this);
        // With no extras the default "1" stays and no title is set. With extras, a missing "type"
        // reads as 0 and picks complaints, and any other value, e.g. 1, picks suggestions.
        if(getIntent() != null && getIntent().getExtras() != null){
            if(getIntent().getExtras().getInt("type") == 0){
                typeComplaint = "1";
                titleBar.setTitleText("我的投诉");
            } else {
                typeComplaint = "2";
                titleBar.setTitleText("我的建议");
            }
        }
        // The search runs only while the list is empty, so records already held are not requested
        // again.
        if(complaintList.size() == 0){
            String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
            mPresenter.searchComplaints(token,page+"",rows+"","",typeComplaint,"");
        }

    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        my_complaint_recyclerview.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.iv_title_back_titlebar)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_title_back_titlebar){
            // RESULT_OK is set before finish so the caller receives it when this screen closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {
    }

//     我的投诉返回的请求
    @Override
    public void returnSearchComplaints(PageInfo<Complaint> complaintPageInfo) {
        CustomProgress.gone();
        if(complaintPageInfo != null){
            if(complaintPageInfo.getList() != null){
                // Records are appended rather than replacing the list, so a later response adds to
                // those already held.
                complaintList.addAll(complaintPageInfo.getList());
                // The no-data state appears only if the list is still empty after appending; a
                // null record list leaves the empty view as it was.
                if(complaintList.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setErrorType(EmptyLayout.NODATA);

                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
            // A new adapter is built on every non-null response: the complaint row layout for "1",
            // the suggestion layout otherwise.
            if("1".equals(typeComplaint)){
                MyComplaintAdapter commonBaseAdapter = new MyComplaintAdapter(R.layout.my_complaint_item,complaintList);
                my_complaint_recyclerview.setAdapter(commonBaseAdapter);
            } else {
                MySuggestionAdapter commonBaseAdapter = new MySuggestionAdapter(R.layout.my_suggestion_item,complaintList);
                my_complaint_recyclerview.setAdapter(commonBaseAdapter);
            }
        }
    }
}

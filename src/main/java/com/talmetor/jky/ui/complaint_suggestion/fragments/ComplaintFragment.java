package com.talmetor.jky.ui.complaint_suggestion.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.bean.CustomData;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.complaint_suggestion.contract.ComplaintFragmentContract;
import com.talmetor.jky.ui.complaint_suggestion.presenter.ComplaintFragmentPresenter;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.study.oldstudy.CustomAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComplaintFragment extends BaseFragment<ComplaintFragmentPresenter> implements ComplaintFragmentContract {

    @Bind(R.id.complaintname_tv)
    TextView mComplaintname_tv;
    @Bind(R.id.complaint_ll)
    LinearLayout complaint_ll;
    @Bind(R.id.signature_num_tv)
    TextView signature_num_tv;
    @Bind(R.id.complaintname_rl)
    RelativeLayout mComplaintname_rl;
    @Bind(R.id.complaint_et)
    EditText mComplaint_et;
    private ListView mListView_popup;
    private PopupWindow pw;
    List<CustomData> complaintList = new ArrayList<>();
    private String headLine = "";


    @Override
    protected int getLayoutId() {
        return R.layout.complaint_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }


    @Override
    public void showErrorTip(ErrorType type, int errorCode, String msg) {

    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initView() {
        mComplaint_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                signature_num_tv.setText(s.toString().length() + "/200");
            }
        });
    }

    private void initData() {
        mPresenter.getDictionaryByType("TSDX", false);
    }


    @OnClick({R.id.complaintname_rl, R.id.tsfabu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complaintname_rl:
                if (complaintList != null && complaintList.size() > 0) {
                    initPw(complaint_ll, mComplaintname_tv, complaintList);
                } else {
                    mPresenter.getDictionaryByType("TSDX", true);
                }
                break;
            case R.id.tsfabu_btn:
                if (checkComplaintname() && checkMsg()) {
                    String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                    //先判断是否登录
                    if (!StringUtils.isEmpty(token)) {
                        mPresenter.addComplaint(token, headLine, "1", mComplaint_et.getText().toString());
                    } else {
                        //去登录页面
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("goBack", true);
                        UiUtil.openActivity(getActivity(), LoginActivity.class, bundle);
                    }
                }
                break;
        }
    }


    private boolean checkComplaintname() {
        if ("请选择".equals(mComplaintname_tv.getText().toString())) {
            SuperToast.showShortMessage("请输入投诉对象");
            return false;
        } else {
            return true;
        }
    }

    private boolean checkMsg() {
        if (mComplaint_et.getText().toString().length() < 10) {
            SuperToast.showShortMessage("请输入投诉内容，并不少于10个字");
            return false;
        } else {
            return true;
        }
    }


    private void initPw(final LinearLayout ll, final TextView tv, final List<CustomData> list) {
        // 实例化一个ListView
        mListView_popup = new ListView(getActivity());
        // 设置ListView分割线
        mListView_popup.setDividerHeight(0);
        // 实例化一个适配器
        CustomAdapter customAdapter = new CustomAdapter(list, getActivity());
        // 为ListView绑定适配器
        mListView_popup.setAdapter(customAdapter);
        mListView_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv.setText(list.get(position).getName());
                ComplaintFragment.this.headLine = list.get(position).getName();
                if (pw != null && pw.isShowing()) {
                    pw.dismiss();
                }
            }
        });
        // 实例化一个PopupWindow
        // 第一个参数是要显示的View，第二个参数是窗口的宽度，第三个参数是窗口的高度
        if (list.size() > 5) {
            pw = new PopupWindow(mListView_popup, ll.getWidth(), 600);
        } else {
            pw = new PopupWindow(mListView_popup, ll.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 设置外部可点击
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        pw.setBackgroundDrawable(new BitmapDrawable());
        if (null != pw && !pw.isShowing()) {
            pw.showAsDropDown(ll, 0, 3);
        }
    }

    @Override
    public void returnAddComplaint(NullBean bean) {
        mComplaint_et.setText("");
    }

    @Override
    public void returnDictionaryDetailsByCode(List<SystemDictionary> systemDictionaries, boolean isInitPw) {
        if (systemDictionaries != null && systemDictionaries.size() > 0) {
            if (complaintList.size() > 0) {
                complaintList.clear();
            }
            for (int i = 0; i < systemDictionaries.size(); i++) {
                CustomData customData = new CustomData();
                customData.setName(systemDictionaries.get(i).getName());
                customData.setCode(systemDictionaries.get(i).getId() + "");
                complaintList.add(customData);
            }
            if (isInitPw) {
                if (complaintList.size() > 0) {
                    initPw(complaint_ll, mComplaintname_tv, complaintList);
                } else {
                    SuperToast.showShortMessage("没有投诉对象");
                }
            }
        } else if (isInitPw) {
            SuperToast.showShortMessage("没有投诉对象");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Shows one ledger of commission records, either earnings rebates or withdrawal payouts, chosen by
 * the integer "type" argument. onViewCreated reads the stored user id, sets the two column headers
 * for that type and calls DistributionCenterFragmentPresenter with the fixed arguments "1" and
 * "999". The presenter answers through retrunCommission, which tags each record with the type and
 * builds a fresh adapter. updata repeats the request for a caller-given type. The other contract
 * callbacks and the error hook are empty here.
 */
package com.talmetor.jky.ui.superpartner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.superpartner.adapter.DistributionCenterDetailedAdapter;
import com.talmetor.jky.ui.superpartner.bean.DistributionCenterStudentBean;
import com.talmetor.jky.ui.superpartner.bean.MyIncomeInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SpIncomeBean;
import com.talmetor.jky.ui.superpartner.contract.DistributionCenterFragmentContract;
import com.talmetor.jky.ui.superpartner.presenter.DistributionCenterFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;

import java.util.List;

/**
 * 驾考币流水帐
 */
public class DistributionCenterDetailedFragment extends BaseFragment<DistributionCenterFragmentPresenter>
        implements DistributionCenterFragmentContract {
    @Bind(R.id.rv_student)
    RecyclerView           rvStudent;
    @Bind(R.id.tv_title)
    TextView               tvTitle;
    @Bind(R.id.tv_money_num)
    TextView               tvMoneyNum;

    private DistributionCenterDetailedAdapter distributionCenterDetailedAdapter;
    private String                            userId;
    /**
     * Stays 0 (earnings) when there are no arguments. Values other than 0 and 1 keep the layout's
     * headers and send no request.
     */
    private int                               type = 0;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribution_center_detailed;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing "type" key, so an argument bundle without it
            // also selects the earnings ledger.
            type = bundle.getInt("type");
        }
        // Type 0 requests commission revenue and type 1 requests payments. Both pass the same
        // fixed strings "1" and "999".
        if (type == 0) {
            tvTitle.setText("被邀请人/课程");
            tvMoneyNum.setText("返佣金额");
            //获取佣金收益返佣记录流水
            mPresenter.myCommissionRevenue(userId, "1", "999");
        } else if (type == 1) {
            tvTitle.setText("支出时间");
            tvMoneyNum.setText("提现金额");
            //获取支出信息
            mPresenter.myCommissionPayments(userId, "1", "999");
        }

    }

    @Override
    public void retrunSpStudentBeans(List<DistributionCenterStudentBean> distributionCenterStudentBeans) {

    }

    @Override
    public void retrunSpIncomeBean(SpIncomeBean spIncomeBean) {

    }

    @Override
    public void retrunCommission(MyIncomeInfoBean bean) {
        // A null bean leaves the current list in place. When the bean is non-null, getList() must
        // be non-null because size() is called on it.
        if (bean != null) {
            List<MyIncomeInfoBean.ListBean> list = bean.getList();
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {
                MyIncomeInfoBean.ListBean listBean = list.get(i);
                // Stamps every record with this fragment's type as a string (type 1 becomes "1"),
                // so each row carries which ledger it belongs to.
                listBean.setType(type + "");
            }
            // Each response installs a new layout manager with horizontal scrolling switched off.
            rvStudent.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // A new adapter is built for every response instead of updating the old one, so each
            // reload from updata replaces the list as a whole.
            distributionCenterDetailedAdapter = new DistributionCenterDetailedAdapter(list);
            // A no-data EmptyLayout is attached as the adapter's empty view for an empty list.
            EmptyLayout mEmptyLayout = new EmptyLayout(getActivity());
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            distributionCenterDetailedAdapter.setEmptyView(mEmptyLayout);

            rvStudent.setAdapter(distributionCenterDetailedAdapter);

        }

    }

    @Override
    public void retrunSaveWithdraw(NullBean nullBean) {

    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    /**
     * 外部调用 供数据更新
     * @param type
     */
    public void updata(int type) {
        // Branches on the argument rather than the field, and changes neither the field nor the
        // headers, so returned records are still tagged with the field's type. Call it only after
        // onViewCreated, which sets userId.
        if (type == 0) {
            //获取佣金收益返佣记录流水
            mPresenter.myCommissionRevenue(userId, "1", "999");
        } else if (type == 1) {
            //获取支出信息
            mPresenter.myCommissionPayments(userId, "1", "999");
        }
    }
}

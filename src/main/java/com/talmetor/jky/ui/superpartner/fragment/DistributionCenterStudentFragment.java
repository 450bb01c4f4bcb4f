/*
 * Lists the students linked to the logged-in super partner and reports their count to an optional
 * listener. onViewCreated reads the stored user id and asks DistributionCenterFragmentPresenter
 * for the students. The answer arrives in retrunSpStudentBeans, which turns null into an empty
 * list, notifies the listener and installs a new adapter with a no-data empty view. The other
 * contract callbacks and the error hook do nothing here.
 */
package com.talmetor.jky.ui.superpartner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.superpartner.adapter.DistributionCenterStudentAdapter;
import com.talmetor.jky.ui.superpartner.bean.DistributionCenterStudentBean;
import com.talmetor.jky.ui.superpartner.bean.MyIncomeInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SpIncomeBean;
import com.talmetor.jky.ui.superpartner.contract.DistributionCenterFragmentContract;
import com.talmetor.jky.ui.superpartner.presenter.DistributionCenterFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级合伙人数据信息
 */
public class DistributionCenterStudentFragment extends BaseFragment<DistributionCenterFragmentPresenter>
        implements DistributionCenterFragmentContract {
    @Bind(R.id.rv_student)
    RecyclerView                            rvStudent;
    private DistributionCenterStudentAdapter distributionCenterStudentAdapter;
    private String                          userId;
    /**
     * Optional; when it is unset, the count is simply not reported.
     */
    private OnStudentListener               mOnStudentListener;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribution_center_student;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        /**
         * 查询分销中心关联学员
         */
        mPresenter.queryStudentBySPUserId(userId);
    }

    @Override
    public void retrunSpStudentBeans(List<DistributionCenterStudentBean> distributionCenterStudentBeans) {
        // A null result is treated as zero students, so the listener receives 0 and the empty view
        // is attached rather than failing later on size().
        if (distributionCenterStudentBeans == null) {
            distributionCenterStudentBeans = new ArrayList<>();
        }
        int size = distributionCenterStudentBeans.size();
        // The count is reported before the list is built; three students give callBackSize(3).
        if (mOnStudentListener != null) {
            mOnStudentListener.callBackSize(size);
        }

        // A new layout manager and adapter are installed on every response, replacing whatever
        // list was shown before.
        rvStudent.setLayoutManager(new LinearLayoutManager(getActivity()));
        distributionCenterStudentAdapter = new DistributionCenterStudentAdapter(distributionCenterStudentBeans);
        EmptyLayout mEmptyLayout = new EmptyLayout(getActivity());
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        distributionCenterStudentAdapter.setEmptyView(mEmptyLayout);

        rvStudent.setAdapter(distributionCenterStudentAdapter);
    }

    @Override
    public void retrunSpIncomeBean(SpIncomeBean spIncomeBean) {

    }

    @Override
    public void retrunCommission(MyIncomeInfoBean bean) {

    }

    @Override
    public void retrunSaveWithdraw(NullBean nullBean) {

    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    /**
     * Set this before the presenter responds. A listener set later misses the current count,
     * because nothing re-sends it.
     */
    public void setmOnStudentListener(OnStudentListener mOnStudentListener) {
        this.mOnStudentListener = mOnStudentListener;
    }

    /**
     * 学员UI回调监听
     */

    public interface OnStudentListener {
        /**
         * Receives the student count from each response, 0 when the result was null or empty.
         */
        void callBackSize(int size);
    }
}

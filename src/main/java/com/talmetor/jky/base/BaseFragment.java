/*
 * Base for fragments: onCreateView inflates getLayoutId, binds views, builds the presenter from
 * the subclass's generic argument once, and calls initPresenter. The activity saved in onAttach is
 * what the loading-dialog helpers use. That dialog goes through the same CustomProgress as
 * BaseActivity.
 */
package com.talmetor.jky.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmetor.jky.view.CustomProgress;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载布局、绑定控件、创建 Presenter（取自子类声明的泛型参数）
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements View.OnClickListener {

    protected P mPresenter;
    protected View mRootView;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved so that showLoadingView has a host window. It stays null until the fragment
        // attaches.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        // When the view is rebuilt, for example on return from the back stack, the existing
        // presenter is kept. initPresenter still runs again so it can pick up the new views.
        if (mPresenter == null) {
            mPresenter = BasePresenter.create(getClass());
        }
        initPresenter();
        return mRootView;
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 关联 Presenter 与 View：mPresenter.setVM(this)
     */
    protected abstract void initPresenter();

    @Override
    public void onClick(View v) {
    }

    /**
     * 显示加载框
     */
    public void showLoadingView() {
        // mActivity is null before attach, and a finishing activity cannot host a dialog, so both
        // cases skip showing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        CustomProgress.show(mActivity, "正在加载...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 关闭加载框
     */
    public void dismissLoadingView() {
        CustomProgress.gone();
    }
}

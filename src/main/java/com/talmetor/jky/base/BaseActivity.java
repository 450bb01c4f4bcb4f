/*
 * Base for pages: onCreate registers the activity with AppManager, sets the layout from
 * getLayoutId, binds views and builds the presenter from the subclass's generic argument, then
 * calls initPresenter. onDestroy unregisters the activity. The class also provides loading-dialog
 * helpers that go through CustomProgress, and a no-op click handler for subclasses to override.
 */
package com.talmetor.jky.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.talmetor.jky.app.AppManager;
import com.talmetor.jky.view.CustomProgress;

import butterknife.ButterKnife;

/**
 * Activity 基类：设置布局、绑定控件、创建 Presenter（取自子类声明的泛型参数）
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {

    protected P mPresenter;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The presenter is created before initPresenter so that the subclass can call setVM on it.
        // It is null when the subclass declares no presenter type argument.
        mPresenter = BasePresenter.create(getClass());
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 关联 Presenter 与 View：mPresenter.setVM(this)
     */
    public abstract void initPresenter();

    @Override
    public void onClick(View v) {
    }

    /**
     * 显示加载框
     */
    public void showLoadingView() {
        // A finishing activity no longer has a usable window for a dialog, so nothing is shown.
        if (isFinishing()) {
            return;
        }
        // The dialog is cancellable. Cancelling only dismisses it and stops nothing else.
        CustomProgress.show(this, "正在加载...", true, new DialogInterface.OnCancelListener() {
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

    /**
     * 打开页面
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}

/*
 * Base for presenters, holding the view contract and, when possible, its hosting BaseActivity.
 * Pages do not construct presenters directly. Instead, create reads the presenter class from the
 * page's generic superclass and instantiates it, and the page then calls setVM in initPresenter.
 */
package com.talmetor.jky.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Presenter 基类：mContract 是实现了 Contract 的 Activity 或 Fragment
 */
public class BasePresenter<C extends BaseContract> {

    protected C mContract;
    protected BaseActivity mActivity;

    /**
     * The contract is stored first because getActivity reads it. For a fragment that is not
     * attached yet, getActivity returns null, so mActivity keeps its previous value.
     */
    public void setVM(C contract) {
        mContract = contract;
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            mActivity = (BaseActivity) activity;
        }
    }

    /**
     * 当前页面所在的 Activity（Fragment 未附着时为 null）
     */
    public Activity getActivity() {
        if (mContract instanceof Activity) {
            return (Activity) mContract;
        }
        if (mContract instanceof Fragment) {
            return ((Fragment) mContract).getActivity();
        }
        return null;
    }

    /**
     * 按子类声明的泛型参数（BaseActivity&lt;XPresenter&gt; / BaseFragment&lt;XPresenter&gt;）创建 Presenter，
     * 没有声明时返回 null
     */
    static <P> P create(Class<?> viewClass) {
        // This walks up from the page class. For a page declared as extends
        // BaseActivity<XPresenter>, the first generic superclass is BaseActivity<XPresenter>, so
        // XPresenter is created. For an intermediate class declared as extends BaseActivity<P>,
        // the argument is a type variable and is skipped, and the walk moves to the superclass.
        for (Class<?> c = viewClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Only concrete classes qualify, because type variables and parameterized types
                // are not Class instances. The first match is used.
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // newInstance needs an accessible no-argument constructor. Any failure is
                        // rethrown as a RuntimeException naming the type.
                        return (P) ((Class<?>) arg).newInstance();
                    } catch (Exception e) {
                        throw new RuntimeException("Cannot create presenter " + arg, e);
                    }
                }
            }
        }
        return null;
    }
}

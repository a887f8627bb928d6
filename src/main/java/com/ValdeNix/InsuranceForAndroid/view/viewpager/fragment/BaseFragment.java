/*
 * Base fragment that lets subclasses build their view through a hook instead of overriding the
 * framework view-creation callback. The final onCreateView stores the inflater and container, sets
 * up the context, activity and permission helpers, and then calls the no-inflater onCreateView
 * hook. The hook is expected to call setContentView. Whatever view that leaves in contentView is
 * returned to the framework; if none is left, the default result is returned. onDestroyView clears
 * the stored view, container and inflater, so layout inflation only works while a view exists.
 */
package com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.trello.rxlifecycle4.components.support.RxFragment;

/**
 * @Description: 基础Fragment
 */

public class BaseFragment extends RxFragment {

    public View contentView;
    public ViewGroup container;
    protected LayoutInflater inflater;
    protected Activity activity;
    protected Context context;

    protected RxPermissions rxPermissions;
    protected BasePermissionUtils permissionUtils;

    protected IBaseActivity iBaseActivity;

    /**
     * Looks only inside this fragment's content view, so it returns null before setContentView has
     * run or after onDestroyView.
     */
    public View findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    /**
     * Returns the hosting activity captured in onCreate or onCreateView, not the application
     * object, and may be null while the fragment is detached.
     */
    public Context getApplicationContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as IBaseActivity only if it implements that interface; otherwise
        // iBaseActivity stays null.
        try {
            if (context instanceof IBaseActivity) {
                iBaseActivity = (IBaseActivity) context;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = getActivity();
        rxPermissions = new RxPermissions(this);
        // Builds the permission helper from the hosting activity, or from the IBaseActivity host
        // when getActivity() is null.
        permissionUtils = new BasePermissionUtils((getActivity() == null ? iBaseActivity : getActivity()));
    }

    /**
     * @Description: 初始化View，使用setContentView()或者setContentView(int con)来设置视图布局。
     */
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references means setContentView(int) would fail after this point, because
        // it needs the inflater.
        contentView = null;
        container = null;
        inflater = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * @Description: 设置显示视图的布局
     */
    public void setContentView(int layoutResID) {
        context = getActivity();
        // Depends on the inflater stored by onCreateView, so this may only be called during or
        // after view creation. The view is inflated against the container for layout parameters
        // but not attached, because the framework attaches the view that onCreateView returns.
        setContentView(inflater.inflate(layoutResID, container, false));
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        context = getActivity();
        activity = getActivity();
        // A new RxPermissions is built every time the view is created. The permission helper is
        // kept if onCreate already made it.
        rxPermissions = new RxPermissions(this);
        if (permissionUtils == null) {
            permissionUtils = new BasePermissionUtils((getActivity() == null ? iBaseActivity : getActivity()));
        }
        // Subclass hook that normally calls setContentView, so contentView is decided by the time
        // of the check below.
        onCreateView(savedInstanceState);
        /** 未设置视图时使用默认实现 **/
        if (contentView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        /** 已设置视图时返回该视图 **/
        return contentView;
    }

    /**
     * @Description: 设置显示视图
     */
    public void setContentView(View view) {
        contentView = view;

    }

}

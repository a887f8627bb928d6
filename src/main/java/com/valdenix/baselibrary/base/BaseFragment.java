/*
 * Base fragment that captures the host activity, application context and permission helpers when
 * it attaches. It turns each onResume into either a one-time onFirstVisible call or an onReVisible
 * call for subclasses. onAttach fills the shared fields, onCreate refills them only if they are
 * still unset, and onResume reads the private flag to pick which hook runs.
 */
package com.valdenix.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.trello.rxlifecycle4.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    /**
     * False until this instance's first onResume; a newly created fragment instance starts false
     * again.
     */
    private boolean isNotFirstVisible;

    protected Activity mActivity;
    /**
     * 全局Context，详见{@link Context}
     */
    protected Context appContext;
    /**
     * 权限请求工具类
     */
    protected RxPermissions rxPermissions;
    protected BasePermissionUtils permissionUtils;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        appContext = activity.getApplicationContext();
        rxPermissions = new RxPermissions(this);
        // Built from getActivity() rather than the activity argument; after super.onAttach both
        // refer to the same host.
        permissionUtils=new BasePermissionUtils(getActivity());
    }

    /**
     * 页面第一次展示的时候才会被调用
     */
    public abstract void onFirstVisible();

    /**
     * 页面每次重新展示的时候调用
     */
    public abstract void onReVisible();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback for when onAttach(Activity) did not run and left the fields null; isAdded()
        // makes sure a host exists before getActivity() is used.
        if (null == mActivity && isAdded()) {
            mActivity = getActivity();
            if (null != mActivity) {
                appContext = mActivity.getApplicationContext();
            }
            rxPermissions = new RxPermissions(this);
            permissionUtils=new BasePermissionUtils(getActivity());
        }
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNotFirstVisible) {
            onReVisible();
        } else {
            // The flag is set before the hook runs, so every later resume takes the onReVisible
            // branch.
            isNotFirstVisible = true;
            onFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     *触发分享获取回调
     * @param response 回调内容
     */
    public void shareCallBack(@Nullable String response) {
        if(TextUtils.isEmpty(response)){
            return ;
        }
    }
}

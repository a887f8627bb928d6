/*
 * Fragment base that layers one-time and repeat visibility hooks and a fixed view-setup order on
 * BaseFragment. During view creation it runs setView, then findViewById, then setListener, so
 * views exist before lookups and listeners. The first onResume calls onResumeLazy. Every later
 * onResume calls onFragmentStartLazy, and every onPause calls onFragmentStopLazy. It also adds
 * helpers for starting activities, showing toasts, checking login and authorization, and
 * dismissing a loading dialog.
 */
package com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.login.NotAuthDialog;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;

/**
 * @Description: 懒加载一级、二级Fragment
 */
public abstract class LazyFragment extends BaseFragment implements View.OnClickListener {

    protected Dialog dialog_loading;

    /**
     * Stays true for the life of the instance once the first resume has happened, including across
     * view recreation, so onResumeLazy runs at most once per instance.
     */
    public boolean hasResumed;
    /**
     * When true, a second setContentView after the view is attached swaps the content inside
     * contentFrame instead of replacing contentView.
     */
    public boolean replaceOnSetContent = true;          // 重复setContentView时是否替换contentFrame中的当前内容

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The order matters: setView is where the layout is normally set, and the two abstract
        // steps then work on that layout.
        setView();
        findViewById();
        setListener();
    }

    public void setView() {
    }

    public abstract void findViewById();

    public abstract void setListener();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewLazy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause, paired with onFragmentStartLazy on every resume after the first.
        onFragmentStopLazy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResumeLazy()只在Fragment初次展示时调用，之后调用onFragmentStartLazy()
        if (hasResumed) {
            onFragmentStartLazy();
        } else {
            hasResumed = true;
            onResumeLazy();
        }
    }

    /**
     * Fragment初次展示时调用
     */
    public void onResumeLazy() {
    }

    public void onDestroyViewLazy() {
    }

    public void onFragmentStartLazy() {
    }

    public void onFragmentStopLazy() {
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // Uses the activity stored in context, so this needs the fragment to have been created; a
        // null bundle starts the activity with no extras.
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    @Override
    public void setContentView(View view) {
        // Replacement happens only once a content view already has a parent. The new view goes
        // into contentFrame, which must be set by then, and contentView keeps pointing at the
        // original view.
        if (replaceOnSetContent && getContentView() != null && getContentView().getParent() != null) {
            contentFrame.removeAllViews();
            contentFrame.addView(view);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (replaceOnSetContent && getContentView() != null && getContentView().getParent() != null) {
            contentFrame.removeAllViews();
            // Inflated against contentFrame for its layout parameters and then added by hand.
            View view = inflater.inflate(layoutResID, contentFrame, false);
            contentFrame.addView(view);
        } else {
            super.setContentView(layoutResID);
        }
    }

    public FrameLayout contentFrame;

    /**
     * @param message
     * @Description: 显示短暂的信息
     */
    public void showShortToast(String message) {
        // Skips the toast when the fragment is not attached, since getApplicationContext could
        // then be null.
        if (!isAdded()) return;
        ToastUtil.showToastShortCenter(getApplicationContext(), message);
    }

    /**
     * @param text
     * @Description: 短暂提示
     */
    public void showShortToast(int text) {
        if (!isAdded()) return;
        ToastUtil.showToastShortCenter(getApplicationContext(), text);
    }

    /**
     * 打印调试信息
     *
     * @param Tag
     * @param content
     */
    public void showLogError(String Tag, String content) {
        Util.showLogError(Tag, content);
    }


    public boolean isLogin() {
        // When the user is not logged in, this opens the login web page with isBackAction=1,
        // applies the top transition and returns false. Callers can therefore use it both as a
        // check and as a redirect.
        if (!UserInfoDataManager.getInstance(this.activity).isLogin()) {
            ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(activity, "ucs/login" + "?isBackAction=1"), true);
            Util.transitionTop(this.activity);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否能进行风险测评，未登录或认证中的不可以测评
     */
    public boolean isEvaluationAuthority() {
        // Returns false without another check when not logged in, because isLogin has already
        // opened the login page.
        if (isLogin()) {
            String authStatus = UserInfoDataManager.getInstance(activity).getAuthStatus();
            // Status "0" shows NotAuthDialog, whose buttons open the progress, auth or settings
            // pages, and returns false. Status "3" returns false with no UI, and any other status
            // returns true.
            if (authStatus.equals("0")) {//未授权
                new NotAuthDialog(activity).setClickListener(new NotAuthDialog.AuthNotClickListener() {
                    @Override
                    public void tvNotAuth() {
                    }

                    @Override
                    public void addValdeNix() {
                        ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(activity, "ucs/progress"), true);
                    }

                    @Override
                    public void authStart() {
                        ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(activity, "ucs/userAuth"), true);
                    }

                    @Override
                    public void goSetting() {
                        ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(activity, "ucs/setting"), true);
                    }
                }).show();
                return false;
            } else if (authStatus.equals("3")) {//认证中
                return false;
            }
            return true;
        }
        return false;
    }

    public void dialogDismiss() {
        // The field is cleared only when the dialog is showing. A dialog that exists but is hidden
        // keeps its reference.
        if (dialog_loading != null && dialog_loading.isShowing()) {
            dialog_loading.dismiss();
            dialog_loading = null;
        }
    }
}

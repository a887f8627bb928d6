/*
 * Base screen that sets up the immersive status bar through ImmersionBar before the parent's
 * oncreate runs, then fetches the shared HTTP client. Each helper rebuilds or restyles the bar
 * held in mImmersionBar and re-applies it with init(), so whichever runs last decides the look.
 * setStatusColor and defaultStatusColor only restyle an existing bar; initBar,
 * initImmersionBarTopView and setKeyboard may create one.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.systembar.ImmersionBar;

public abstract class BaseActivity  extends IBaseActivity {
    private boolean isNeedImmersionBar = true;

    /**
     * 设置通知栏
     */
    @Override
    public void oncreate(Bundle savedInstanceState) {
        // The flag is read only here, so setNeedImmersionBar must be called before oncreate for it
        // to skip this setup.
        if (isNeedImmersionBar) {
            initFitsSystemWindow();
            setStatusColor();
        }
        // Bar setup runs before the parent oncreate, and forOkHttp is fetched only after it.
        super.oncreate(savedInstanceState);
        forOkHttp = HttpForOkHttp.getHttpInstance(context);
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    public void initImmersionBar() {
        initBar();
        //设置共同沉浸式样式
        mImmersionBar.statusBarView(R.id.top_orviews)
                .fitsSystemWindows(false)
                .fullScreen(false)
                .addTag("PicAndColor")
                .init();
    }


    public void initFitsSystemWindow(){
        initBar();
        // Builds on the bar just created by initBar, turning on fitsSystemWindows with the
        // login_bg color and keyboard handling.
        mImmersionBar.fitsSystemWindows(true, R.color.login_bg)
                .fullScreen(false)
                .keyboardEnable(true)
                .addTag("PicAndColor")
                .init();
    }

    public void initImmersionBarTopView() {
        mImmersionBar = ImmersionBar.with(this);
        View top_orview = this.findViewById(R.id.top_orview);
        // A missing top_orview is only logged; the status bar view step below is then skipped
        // instead of failing.
        if(top_orview == null){
            Util.showLogError("TAG","..........................null");
        }
        mImmersionBar.fitsSystemWindows(false)
                .fullScreen(false)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .addTag("PicAndColor")
                .init();

        if (top_orview != null) {
            ImmersionBar.setStatusBarView(this, top_orview);
        }
    }

    public void initBar(){
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.navigationBarWithKitkatEnable(false)
                .init();
    }

    public void setStatusColor(){
        // Assumes mImmersionBar already exists; unlike setKeyboard, this does not call initBar
        // when it is null.
        mImmersionBar.statusBarColor(R.color.statebar_color)
                .init();
    }

    public void defaultStatusColor(){
        mImmersionBar.statusBarDarkFont(false)
                .statusBarColor(R.color.tran_0)
                .init();
    }

    public void setKeyboard(boolean bool,int mode){
        // Creates the bar on demand, so this works even when oncreate skipped the immersion setup.
        if(mImmersionBar == null){
            initBar();
        }
        mImmersionBar.keyboardEnable(bool ,mode)
                .init();
    }

    //使控件获得焦点
    public void showSoftInput(EditText myEditText){
        myEditText.setFocusable(true);
        myEditText.setFocusableInTouchMode(true);
        myEditText.requestFocus();
    }

    public void setNeedImmersionBar(boolean needImmersionBar) {
        isNeedImmersionBar = needImmersionBar;
    }

    @Override
    public void setTitles(String title){
        // The title view is looked up on every call, so the current layout must contain
        // titleCenter.
        titleCenter = (TextView) findViewById(R.id.titleCenter);
        titleCenter.setText(title);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}

/*
 * Base activity that listens for device screenshots while it is in the foreground. onCreate
 * registers the shared ScreenShotListenManager with the application context, onResume starts
 * listening with this activity as the callback, and onPause stops it. Each screenshot reaches
 * onShot and is passed on to onShotImage, which subclasses override.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valdenix.baselibrary.utils.ScreenShotListenManager;
import com.easefun.polyv.livecommon.ui.window.PLVBaseActivity;

public abstract class ScreenClipBaseActivity extends PLVBaseActivity implements ScreenShotListenManager.OnScreenShotListener{


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenShotListenManager manager = ScreenShotListenManager.getInstance();
        manager.registerListener(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        ScreenShotListenManager manager = ScreenShotListenManager.getInstance();
        // Stopping here pairs with the start in onResume, so screenshot callbacks arrive only
        // while this activity is in the foreground.
        manager.stopListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenShotListenManager manager = ScreenShotListenManager.getInstance();
        //开始监听截屏
        manager.startListener(this);
    }

    /**
     * 手机截屏后回调
     * @param imagePath 图片地址
     * @param width 宽度
     * @param height 高度
     */
    @Override
    public void onShot(String imagePath,int width, int height) {
        // Path and size are passed on unchanged; the default onShotImage does nothing.
        onShotImage(imagePath,width,height);
    }

    public void onShotImage(String imagePath,int width, int height) {
    }

    @Override
    public void noPermissions() {

    }
}

/*
 * Watches for screenshots while an activity that extends this class is in the foreground and
 * answers each one with a small floating overlay holding feedback and share buttons. The shared
 * listener manager is registered in onCreate, started in onResume with this activity as callback
 * and stopped in onPause, so only the resumed activity receives onShot. A shot flows from onShot
 * to onShotImage, which builds a ScreenShotKFDialog. Its feedback button stores the image path and
 * opens a web page, while its share button decodes the file and hands it to sharePage.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.ScreenShotListenManager;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.share.beans.ShareMediaBean;

/**
 * 监听截屏
 */
public class ScreenClipBaseActivity extends ShareBaseActivity implements ScreenShotListenManager.OnScreenShotListener {

    /**
     * Static accessor used from the anonymous listener below to reach the inherited appContext of
     * the enclosing activity.
     */
    public static Context getClipActivityContext(ScreenClipBaseActivity activity) {
        return activity.appContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenShotListenManager.getInstance().registerListener(appContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        ScreenShotListenManager.getInstance().stopListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing this makes the activity the current OnScreenShotListener until onPause stops it
        // again.
        ScreenShotListenManager.getInstance().startListener(this);
    }

    @Override
    public void onShot(String imagePath, int width, int height) {
        onShotImage(imagePath, width, height);
    }

    public void onShotImage(String imagePath, int width, int height) {
        new ScreenShotKFDialog(this, new ScreenShotKFDialog.OnKFClickListener() {
            @Override
            public void onFeedbackClick() {
                // The path is saved under the key "clipImagePath" before the page opens, so it
                // outlives this callback.
                PreferenceUtil.getInstance(getClipActivityContext(ScreenClipBaseActivity.this)).saveString("clipImagePath", imagePath);
                onScreenShotFeedbackClick();
            }

            @Override
            public void onShareClick() {
                onScreenShotShareClick(imagePath, width, height);
            }
        }).createKFDialog(imagePath, width, height);
    }

    private String getFeedbackPageName() {
        String pageName = null;
        // Subclasses whose fully qualified class name contains "eduonline" get "educationPage";
        // every other class passes null to DTapi.getKFUrl.
        if (getClass().getName().contains("eduonline")) {
            pageName = "educationPage";
        }
        return pageName;
    }

    public void onScreenShotFeedbackClick() {
        String pageName = getFeedbackPageName();
        ActivityJumpUtil.openCommonWebActivity(this, DTapi.getKFUrl(appContext, pageName), false);
    }

    public void onScreenShotShareClick(String imagePath, int width, int height) {
        final ShareMediaBean bean = new ShareMediaBean();
        // Decoding reads the whole file on the calling thread; shareType "2" skips the
        // preview-image check in sharePage, which applies only to type "1".
        bean.shareImageBitmap = BitmapFactory.decodeFile(imagePath);
        bean.shareType = "2";
        String topChanlles = "Wechat|WechatTimeline|QQFriend|DingDing|QZone";
        String hide = "";
        String textContent = null;
        sharePage(bean, topChanlles, hide, textContent);
    }

    @Override
    public void noPermissions() {
        // The permission helper is created on first use and reused on later calls.
        if (permissionUtils == null) {
            permissionUtils = new BasePermissionUtils(this);
        }
        BasePermissionsEnum[] permissions = {BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};
        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A back press that arrives after the activity is finishing or destroyed is dropped
        // instead of reaching the superclass handler.
        if (!this.isFinishing() && !isDestroyed()) {
            super.onBackPressed();
        }
    }
}

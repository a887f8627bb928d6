/*
 * Base activity that listens for screenshots only while it is in the foreground and offers a
 * dialog to share the image or to send feedback with it. Feedback stores the image path under
 * "clipImagePath" and opens a customer-service web page tagged by page type. It also redirects to
 * a login web page when the user is not logged in, requests storage and audio permissions on
 * demand, and decides evaluation access from the stored auth status.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenShotKFDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.view.login.NotAuthDialog;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.ScreenShotListenManager;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;

public abstract class ScreenClipBaseActivity extends BaseActivity implements ScreenShotListenManager.OnScreenShotListener {


    /**
     * Returns "educationPage" when the runtime class name contains "eduonline"; for every other
     * class it returns null.
     */
    public final String getPageTag(){
        String pageTag = null;
        if(this.getClass().getName().contains("eduonline")){
            pageTag = "educationPage";
        }
        return pageTag;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers once at creation. Listening is then started in onResume and stopped in
        // onPause, so only the resumed activity reacts to a screenshot.
        ScreenShotListenManager.getInstance().registerListener(context);
    }


    @Override
    public void onPause() {
        super.onPause();
        ScreenShotListenManager.getInstance().stopListener();
    }


    @Override
    public void onResume() {
        super.onResume();
        ScreenShotListenManager.getInstance().startListener(this);
    }

    @Override
    public void onShot(final String imagePath, final int width, final int height) {
        onShotImage(imagePath,width,height);
    }

    public void onShotImage(final String imagePath, final int width, final int height){
        ScreenShotKFDialog.OnKFClickListener clickListener = new ScreenShotKFDialog.OnKFClickListener() {
            @Override
            public void onShareClick() {
                onScreenShotShareClick(imagePath,width,height);
            }

            @Override
            public void onFeedbackClick() {
                // The path is saved in preferences before the feedback page opens.
                PreferenceUtil.getInstance(context).saveString("clipImagePath",imagePath);
                onScreenShotFeedbackClick();
            }
        };
        ScreenShotKFDialog dialog = new ScreenShotKFDialog(this,clickListener);
        dialog.createKFDialog(imagePath,width,height);
    }

    public void onScreenShotShareClick(String imagePath, int width, int height) {
        // The share platforms come from the share_platform array resource. The decoded bitmap and
        // imageIds go to setParamsPic.
        String[] platform = context.getResources().getStringArray(R.array.share_platform);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        setParamsPic(bitmap,imageIds,platform);
    }

    public void onScreenShotFeedbackClick() {
        String pageTag = getPageTag();
        Bundle bundle = new Bundle();
        // The page tag, which may be null, is passed to DTapi.getKFUrl to build the feedback URL.
        bundle.putString("webViewUrl", DTapi.getKFUrl(context,pageTag));
        openActivity(WebViewActivity_V2.class,bundle);
    }

    @Override
    public boolean isLogin() {
        UserInfoDataManager mUserInfoDataManager = UserInfoDataManager.getInstance(context);
        // When logged out, opens the login web page with isBackAction=1, plays the top transition
        // and returns false, so callers stop their action.
        if (!mUserInfoDataManager.isLogin()) {
            ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(context,"ucs/login"+"?isBackAction=1"),true);
            transitionTop();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void noPermissions() {
        // Requests storage write and audio recording together.
        BasePermissionsEnum[] bpes = {BasePermissionsEnum.WRITE_EXTERNAL_STORAGE, BasePermissionsEnum.RECORD_AUDIO};
        permissionUtils.request(bpes);
    }

    /**
     * 是否有评估权限（未登录、认证状态为 0 或 3 时没有；状态为 0 时弹出未认证对话框）
     */
    public boolean isEvaluationAuthority() {
            // Every path except a logged-in user with a status other than "0" or "3" returns
            // false.
            if (isLogin()) {
                UserInfoDataManager manager = UserInfoDataManager.getInstance(context);
                String page_tag= manager.getAuthStatus();
                if (page_tag.equals("0")) {
                    new NotAuthDialog(this).setClickListener(new NotAuthDialog.AuthNotClickListener() {
                        @Override
                        public void authStart() {
                            ActivityJumpUtil.openCommonWebActivity(ScreenClipBaseActivity.this,UrlManager.appendBaseDefaultUrl(context,"ucs/userAuth"),true);

                        }
                        @Override
                        public void tvNotAuth() {
                        }

                        @Override
                        public void goSetting() {
                            ActivityJumpUtil.openCommonWebActivity(ScreenClipBaseActivity.this,UrlManager.appendBaseDefaultUrl(context,"ucs/setting"),true);
                        }

                        @Override
                        public void addValdeNix() {
                            ActivityJumpUtil.openCommonWebActivity(ScreenClipBaseActivity.this,UrlManager.appendBaseDefaultUrl(context,"ucs/progress"),true);
                        }
                    }).show();
                    return false;
                } else {
                    // Any status besides "0" and "3", including an empty string, grants access.
                    return !page_tag.equals("3");
                }
            } else {

                return false;
            }
    }
}

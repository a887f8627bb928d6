/*
 * Stand-in for the Umeng share SDK's entry point (SDK not served by any registry). isInstall asks
 * the package manager for the platform's app; sign-in (getPlatformInfo) reports what an absent
 * platform SDK reports: an error when the app is missing, otherwise a cancel.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Action code of a user-info request, as handed to UMAuthListener. */
    public static final int ACTION_GET_INFO = 2;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /** Whether the platform's app is installed (SMS and e-mail: whether something can handle them). */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(activity == null ? context : activity, platform);
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        if (platform == null) {
            return false;
        }
        if (platform.getAppPackage() == null) {
            return ShareAction.systemIntent(platform, "", "").resolveActivity(context.getPackageManager()) != null;
        }
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, ACTION_GET_INFO, new Throwable("2008: " + platform + " is not installed"));
        } else {
            listener.onCancel(platform, ACTION_GET_INFO);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}

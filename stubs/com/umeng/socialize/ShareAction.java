/*
 * Stand-in for the Umeng share SDK's share builder (SDK not served by any registry). share()
 * reports what an absent platform SDK reports: onStart, then onError "not installed" when the
 * platform's app is missing, or onCancel when it is there (nothing can hand the content to it).
 * SMS and e-mail go to the system's composer with the text, and report onResult once it opens.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text = "";
    private BaseMediaObject media;
    private UMShareListener callback;
    private File file;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    /** A file to share (its name is sent along to SMS and e-mail). */
    public ShareAction withFile(File file) {
        this.file = file;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    static Intent systemIntent(SHARE_MEDIA platform, String subject, String body) {
        if (platform == SHARE_MEDIA.SMS) {
            return new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", body);
        }
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body);
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        if (platform == null || !UMShareAPI.isInstalled(activity, platform)) {
            if (callback != null) {
                callback.onError(platform, new Throwable("2008: " + platform + " is not installed"));
            }
            return;
        }
        if (platform.getAppPackage() != null) {
            if (callback != null) {
                callback.onCancel(platform);
            }
            return;
        }
        String body = text;
        if (media instanceof UMWeb) {
            body = (body.isEmpty() ? "" : body + " ") + ((UMWeb) media).toUrl();
        }
        if (file != null) {
            body = (body.isEmpty() ? "" : body + " ") + file.getName();
        }
        String subject = media != null && media.getTitle() != null ? media.getTitle() : text;
        try {
            activity.startActivity(systemIntent(platform, subject, body));
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }
}

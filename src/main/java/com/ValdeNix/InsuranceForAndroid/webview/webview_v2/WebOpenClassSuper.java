/*
 * Starts the web screens from any Context by building explicit intents from a Bundle of extras.
 * Each launcher checks whether the caller is an IBaseActivity; otherwise it adds
 * FLAG_ACTIVITY_NEW_TASK, because starting an activity from a non-activity context needs a new
 * task. The large-image launcher builds its own URL and share extras instead.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.ShowLargeWebViewActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;

public abstract class WebOpenClassSuper {
    private Class webViewcla = WebViewActivity_V2.class;
    private Class lifeWebViewcla = LifeWebActivity_V2.class;
    private Class showLargeWebViewActivity = ShowLargeWebViewActivity.class;

    public void openLifeWebActivity(Context mContext, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(mContext, lifeWebViewcla);
        // An IBaseActivity caller starts the screen in its own task; any other context gets the
        // new-task flag.
        if (mContext instanceof IBaseActivity) {
            mContext.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    public void openTaskWebViewActivity(Context mContext, Bundle bundle) {
        Intent intent = new Intent();
        // This variant sets the new-task flag up front, so the new screen gets it whichever branch
        // runs.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        intent.setClass(mContext, webViewcla);
        if (mContext instanceof IBaseActivity) {
            mContext.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    public void openWebViewActivity(Context mContext, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(mContext, webViewcla);
        if (mContext instanceof IBaseActivity) {
            mContext.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }


    public void openshowLargeWebViewActivity(Context mContext, String shareContent, String shareTitle, String shareImgPath, String shareQrCode, String largeImage, String attach2FileUrl) {
        // largeImage is appended to the query as given, without encoding.
        String url = DTapi.getH5Uri("largeImgPage?largeImage=") + largeImage;
        // Like the others, this launcher adds the new-task flag when the caller is not an
        // IBaseActivity.
        Intent intent = new Intent(mContext, showLargeWebViewActivity);
        intent.putExtra("webViewUrl", url);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareContent", shareContent);
        intent.putExtra("shareImgPath", shareImgPath);
        intent.putExtra("shareQrCode", shareQrCode);
        intent.putExtra("attach2FileUrl", attach2FileUrl);
        if (!(mContext instanceof IBaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

}

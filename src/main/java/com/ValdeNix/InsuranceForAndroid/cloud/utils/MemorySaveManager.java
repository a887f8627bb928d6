/*
 * Process-wide in-memory cache shared between screens: the bitmap handed from an editor to a
 * viewer, the home/centre results kept for the next render, the security-password state, the
 * home pop-up ad found by the splash screen, and a few one-shot flags. Nothing here is persisted.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.bean.calendar.CalendarCenterResult;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.net.beans.home.WalletResult;
import com.valdenix.net.beans.home.icon.IconEditResult;
import com.valdenix.net.beans.order.CenterOrderResult;
import com.valdenix.oss.OSSResumeUploadListener;

public class MemorySaveManager {

    /** Image passed from a poster/card editor to the screen that shows or shares it. */
    public Bitmap bitmap;
    /** Last personal-centre calendar response, shown at once by the next calendar card. */
    public CalendarCenterResult calendarCenterResult;
    /** Last icon-grid response of the home page. */
    public IconEditResult homeIndexIconResult;
    /** JSON of the home pop-up ad (AdResult.DatasBean) found by the splash screen; read by the home screen. */
    public String indexAd;
    /** 0 collapsed, 1 expanded: state of the home icon rank grid. */
    public int indexIconStatus;
    public boolean isOpenRedVoice;
    public boolean isOpenUpdateActivity;
    /** Set once the security password has been entered successfully in this process. */
    public boolean isPassPassword;
    /** -1 until the privacy agreement is accepted (analytics and device id off), 0 afterwards. */
    public int isPermissionsAgree;
    /** 0 unknown, 1 this device is the account's main device, 2 it is not. */
    public int mainDevice;
    public boolean newsHeaderImgIsHidden;
    public CenterOrderResult orderResult;
    /** Month chosen on the renewal screen, "yyyy-MM". */
    public String renewalSelectTime;
    /** Listener of the open upload screen; the home floating view forwards the upload's progress to it. */
    public OSSResumeUploadListener uploadPageListener;
    /** Raw "datas" JSON of the security-password configuration. */
    public String userConfig;
    public WalletResult walletResult;

    private String shareQRBase64;
    private boolean interfaceShare;
    private int jPushSequence;

    public static class MemorySaveManagerHolder {
        public static final MemorySaveManager INSTANCE = new MemorySaveManager();
    }

    public static MemorySaveManager getInstance() {
        return MemorySaveManagerHolder.INSTANCE;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void releaseBitmap() {
        bitmap = null;
    }

    public String getShareQRBase64() {
        return shareQRBase64;
    }

    public boolean isInterfaceShare() {
        return interfaceShare;
    }

    public void releaseQrCode() {
        shareQRBase64 = null;
        interfaceShare = false;
    }

    /** Sequence number for a push alias/tag operation; each call gives a new one. */
    public synchronized int getJPushSequence() {
        return ++jPushSequence;
    }

    /** Remembers the label of the last home icon the user opened. */
    public void saveIconUsedName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        PreferenceUtil.getInstance(context).saveString("iconUsedName", name);
    }
}

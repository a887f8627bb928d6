/*
 * Holds server base addresses and version path segments as public static strings that can be
 * reassigned, plus signOut, which tears down per-user state. EDU_BASE is computed once when the
 * class is initialised, from BASE_URL and EDU_KB_STUDY, so reassigning either later does not
 * change it.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.eduonline.manager.PolyvVideoControlManager;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.gartanex.tack.JniUtil;

public class Domain {

    public static String BASE_URL = "https://m.insurance.example/";

    public static String SHOP_BASE = "https://shop.insurance.example/";

    public static String UCENTER_BASE = "https://ucenter.insurance.example/ucenter";

    public static String RECORD = "https://ei.insurance.example/market-rest";

    public static String TIME_LINE = "https://timeline.insurance.example/";

    public static String UCENTER_URL_VERSION = "4.2";

    public static String GROWTH_BASE = "https://ieo.insurance.example/";

    public static String BASE_URL_VERSION = "4.6";
    public static String PRODUCT_BASEURL_VERSION = "h5/47";
    public static String EDU = "edu3.0";
    public static String EDU_KB_STUDY = "h5/kbStudy/";

    public static String EDU_BASE = BASE_URL + EDU_KB_STUDY;

    public final static String getDuEs() {
        // A new JniUtil is created on every call, and ok() is appended to the fixed prefix.
        return "KEY_PREFIX_PLACEHOLDER" + new JniUtil().ok();
    }

    public static void signOut(Context context, String userId) {

        // Teardown runs in this order: web view cache, all preferences, the push alias from
        // MemorySaveManager's sequence, the video view, login state, and last the cached
        // system-info JSON in GsonParseUtil, so the next pingParams call rebuilds it with the
        // current token.
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(context);
        Util.clearWebViewCache(context);
        preferenceUtil.clear();
        PreferenceUtil.getInstance(context).remove("changeAccount");
        PreferenceUtil.getInstance(context).remove("destroyAccount");
        PreferenceUtil.getInstance(context).remove("pointMarket");
        //解除绑定极光
        JPushInterface.deleteAlias(context.getApplicationContext(), MemorySaveManager.getInstance().getJPushSequence());

        PolyvVideoControlManager.getInstance().destroyView();

        UserInfoDataManager.getInstance(context).exitLoginSuccess(context);

        GsonParseUtil.getInstance().clearSystemInfo();
    }
}

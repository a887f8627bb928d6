/*
 * Singleton that issues app-level requests through HttpForOkHttp_V2. One request asks the server
 * for H5 route URLs and saves them with PreferenceNotClearUtil. For type "11" it also opens the
 * order-detail web page built from those routes. Another request hits the offline-message endpoint
 * for logged-in users, and getUserInfo_V2 substitutes user data into a url template.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.net.utils.UserInfoDataManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class PublicHttpNet {
    public static PublicHttpNet instance;

    /**
     * Lazily creates the single instance; the lock makes racing first callers build only one.
     */
    public static PublicHttpNet getInstance() {
        if (null == instance) {
            synchronized (PublicHttpNet.class) {
                if (null == instance) {
                    instance = new PublicHttpNet();
                }
            }
        }
        return instance;
    }

    /**
     * 获取H5路由关系
     **/
    public void getH5Route(Context context, String type) {
        // Passes an empty type, which matches neither "0" nor "11", so only the route values are
        // saved and no page opens.
        getH5Route(context, type, "", false);
    }

    /**
     * 获取离线消息
     */
    public void getOfflineMessage(Context context) {
        //如果用户未登录，不需要请求离线消息接口
        if (!UserInfoDataManager.getInstance(context).isLogin()) {
            return;
        }
        // Every callback is empty, so the request is sent but its result is not used.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri(DTapi.IMNEW_SENDMESSAGE), null, new MyNetSuccessState(context, null) {
            @Override
            public void Success(Object result) {

            }

            @Override
            public void Failure(String result) {

            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * 将加密后的userData填入url
     */
    public String getUserInfo_V2(String url, String userData, boolean shouldEncode) {
        // Replaces every "{encryptedUserData}" occurrence and returns the url untouched when there
        // is none. For example, "a+b" with shouldEncode true is inserted as "a%2Bb". If encoding
        // throws, the unencoded data is inserted instead.
        if (url.contains("{encryptedUserData}")) {
            if (shouldEncode) {
                try {
                    userData = URLEncoder.encode(userData, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            url = url.replace("{encryptedUserData}", userData);
        }
        return url;
    }

    /**
     * 获取H5路由关系
     **/
    public void getH5Route(Context context, String type, final String orderId, final boolean ofTerm) {
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getH5Route(DTapi.H5_ROUTE), null, new MyNetSuccessState(context, null) {
            @Override
            public void Success(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject((String) result);
                    // If "body" is absent, optJSONObject returns null and the next line throws,
                    // landing in the catch below with nothing saved.
                    JSONObject body = jsonObject.optJSONObject("body");
                    // optString yields "" for a missing key, so missing routes are stored as empty
                    // strings and overwrite earlier values.
                    String kbOrderDetail = body.optString("kbOrderDetail");
                    String kbOrderDetailOfTerm = body.optString("kbOrderDetailOfTerm");
                    String orderSearchList = body.optString("orderSearchList");
                    PreferenceNotClearUtil.getInstance(context).saveString("kbOrderDetail", kbOrderDetail);
                    PreferenceNotClearUtil.getInstance(context).saveString("kbOrderDetailOfTerm", kbOrderDetailOfTerm);
                    PreferenceNotClearUtil.getInstance(context).saveString("orderSearchList", orderSearchList);
                    // Type "0" only refreshes the saved routes; "11" may also open the order page.
                    switch (type) {
                        case "0":
                            break;
                        case "11":
                            // When only the term route exists, no page opens. For example,
                            // kbOrderDetail "" with kbOrderDetailOfTerm "x" opens nothing, even
                            // with ofTerm true.
                            if (TextUtils.isEmpty(kbOrderDetail) && !TextUtils.isEmpty(kbOrderDetailOfTerm)) {
                                // 此情况不打开H5页面
                            } else {
                                Bundle bd = new Bundle();
                                bd.putBoolean("isAddVersion", true);
                                bd.putBoolean("isLife", true);
                                String uri;
                                if (ofTerm) {
                                    // ofTerm picks which saved route becomes the page; both are
                                    // combined with the current user id and token.
                                    uri = DTapi.getH5RouteUri(kbOrderDetailOfTerm, UserInfoDataManager.getInstance(context).getUserId(), UserInfoDataManager.getInstance(context).getToken());
                                } else {
                                    uri = DTapi.getH5RouteUri(kbOrderDetail, UserInfoDataManager.getInstance(context).getUserId(), UserInfoDataManager.getInstance(context).getToken());
                                }
                                // The order id is appended as given, without url encoding.
                                uri = uri.concat("&orderId=").concat(orderId);
                                bd.putString("webViewUrl", uri);
                                bd.putBoolean("isBackToLib", false);
                                WebOpenClass.getInstance().openWebViewActivity(context, bd);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void Failure(String result) {

            }

            @Override
            public void noData() {

            }
        });

    }


}

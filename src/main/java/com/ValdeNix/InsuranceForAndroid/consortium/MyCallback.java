/*
 * Serves as the base OkHttp Callback for both response handlers. It keeps the request address for
 * logging and the logout check. It forwards app-wide signals to the Context given at construction
 * when that Context implements BasePublicFuncI: a 503 while NetWork reports state 2, or a logout
 * flag of "1". Subclasses call super.onResponse first, then may pass decoded text to
 * dealWithPublicParam, which parses the shared fields and can force a sign-out. requestBodys and
 * requestMessage are empty hooks for subclasses to override.
 */
package com.ValdeNix.InsuranceForAndroid.consortium;

import android.content.Context;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.bean.modelbean.BasePublicBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginOutEvent;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.net.NetWork;
import com.ValdeNix.InsuranceForAndroid.net.ThreadPoolUtils;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MyCallback implements Callback {

    //开启4G及退出登录的回调通知参数
    private BasePublicBean basePublicBean = new BasePublicBean();
    /**
     * Set through setRequestAddress before the call. checkLogoutFlag calls contains on it, so if
     * it is null the resulting NullPointerException is caught there and the logout is skipped.
     */
    protected String requestAddress;
    /**
     * Stays null when no Context was given or the Context does not implement BasePublicFuncI.
     */
    private BasePublicFuncI basePublicFuncI;

    public MyCallback(Context context) {
        // A null Context leaves basePublicFuncI unset, so dispatchBasePublicParam does nothing.
        if (context == null) return;
        try {
            if (context instanceof BasePublicFuncI) {
                basePublicFuncI = (BasePublicFuncI) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A 503 raises the open-4G notice only when NetWork.getNetWorkState() returns 2; other
        // codes and states do nothing here.
        if (response.code() == 503 && NetWork.getNetWorkState() == 2) {
            ThreadPoolUtils.runOnUiThread(this::notifyOpen4G);
        }
    }

    public void setRequestAddress(String requestAddress) {
        this.requestAddress = requestAddress;
    }

    /**
     * 强制退出登录
     */
    public final void forceLogout(String message) {
        // Signs out first, then posts LoginOutEvent on EventBus, then notifies the receiver, in
        // that order.
        Domain.signOut(ApplicationConf.getInstance(), message);
        EventBus.getDefault().post(new LoginOutEvent());
        //通知退出
        basePublicBean.isStartLoginActivity = true;
        dispatchBasePublicParam(basePublicBean);
    }

    public final void checkLogoutFlag(final String logout) {
        //退出登录，获取验证码接口除外
        try {
            // Responses from addresses containing DTapi.GET_PHONE_CODE never force a logout.
            if (!requestAddress.contains(DTapi.GET_PHONE_CODE)) {
                // Only the exact string "1" triggers the logout; an empty value or any other value
                // does not.
                if (!TextUtils.isEmpty(logout) && TextUtils.equals("1", logout)) {
                    forceLogout("");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields default to "", and optString also gives "" for missing keys, so callers can compare
     * them without null checks.
     */
    public static class BaseResult {
        public String status = "";
        public String version = "";
        public String placardsVersion = "";
        public String valid = "";
        public String user_cache_version = "";
        public String appUpdate = "";
        public String logout = "";
    }

    /**
     * Returns null when the text is not a JSON object; otherwise every field is filled, with ""
     * for absent keys.
     */
    public final BaseResult parseBaseResult(String result) {
        JSONObject body = null;
        try {
            body = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (body == null) {
            return null;
        }
        BaseResult baseResult = new BaseResult();
        try {
            baseResult.status = body.optString("status");
            baseResult.version = body.optString("version");
            baseResult.placardsVersion = body.optString("placardsVersion");
            baseResult.valid = body.optString("valid");
            baseResult.user_cache_version = body.optString("user_cache_version");
            baseResult.appUpdate = body.optString("appUpdate");
            baseResult.logout = body.optString("logout");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseResult;
    }

    /**
     * 处理公共返回参数
     */
    public void dealWithPublicParam(final String result) {
        // A null result means unparsable text, so the logout check is skipped.
        BaseResult baseResult = parseBaseResult(result);
        if (baseResult == null) {
            return;
        }
        checkLogoutFlag(baseResult.logout);
    }

    /**
     * 提示开启流量
     */
    public final void notifyOpen4G() {
        // Sets the flag on the shared bean, which also keeps any earlier isStartLoginActivity
        // value.
        basePublicBean.open4G = true;
        //通知开启流量
        dispatchBasePublicParam(basePublicBean);
    }

    /**
     * 加载基础参数接口
     */
    public final void dispatchBasePublicParam(BasePublicBean basePublicBean) {
        // With no receiver the bean is dropped silently.
        if (basePublicFuncI != null) {
            basePublicFuncI.setBasePublicParam(basePublicBean);
        }
    }

    /**
     * Hook called after Success. MyNetSuccessState passes the body field and DmNetSuccessState
     * passes the whole decoded text.
     */
    public void requestBodys(String result) {

    }

    /**
     * 接口返回的提示信息
     */
    public void requestMessage(String message) {

    }
}

/*
 * Takes payment requests from web pages through payrewardCallAPP and starts either an Alipay or a
 * WeChat payment for the hosting activity. The request is first moved onto the UI thread. Type "1"
 * passes the raw parameter string to Alipay's PayTask on a new worker thread and returns the
 * result through a Handler created on the UI thread. Type "2" parses the JSON into a
 * WechatParamsBean and hands it to WechatPayTools. Alipay results either open a success screen or
 * show a dialog.
 */
package com.ValdeNix.InsuranceForAndroid.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.WechatParamsBean;
import com.ValdeNix.InsuranceForAndroid.pay.PayResult;
import com.ValdeNix.InsuranceForAndroid.pay.alipay.PaySuccessActivity;
import com.ValdeNix.InsuranceForAndroid.pay.wechat.WechatPayTools;
import com.ValdeNix.InsuranceForAndroid.utils.MyDialog;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.alipay.sdk.app.PayTask;
import com.valdenix.baselibrary.utils.PreferenceProductUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePay {

    /**
     * Created lazily in the Alipay result handler from the activity's application context.
     */
    private PreferenceProductUtil preferenceUtil;
    private IBaseActivity activity;
    /**
     * Replaced with a fresh instance on every WeChat request.
     */
    private WechatPayTools payUtils;

    public LivePay(IBaseActivity activity) {
        this.activity = activity;
    }

    private void aliPay(final String params) {
        // aliPay is only reached from runOnUiThread, so this Handler binds to the main looper, and
        // its dialogs and activity launch run on the UI thread.
        @SuppressLint("HandlerLeak") Handler mHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (preferenceUtil == null && activity != null) {
                    preferenceUtil = PreferenceProductUtil.getInstance(activity.getApplicationContext());
                }
                Bundle bundle = new Bundle();
                // Only what == 18, the tag the worker thread sets, is acted on; any other message
                // is ignored.
                switch (msg.what) {
                    case 18:
                        PayResult payResult = new PayResult((String) msg.obj);
                        String resultStatus = payResult.getResultStatus();
                        // Status "9000" opens PaySuccessActivity with pay_status 9000, "8000"
                        // shows the paying_wait text, "6001" shows the pay_cancel text, and any
                        // other status, including null, shows the pay_fail text.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            bundle.putInt("pay_status", 9000);
                            activity.openActivity(PaySuccessActivity.class, bundle);
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            MyDialog.showTsDialog(activity, activity.getResources().getString(R.string.paying_wait));
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            MyDialog.showTsDialog(activity, activity.getResources().getString(R.string.pay_cancel));
                        } else {
                            MyDialog.showTsDialog(activity, activity.getResources().getString(R.string.pay_fail));
                        }
                        break;
                }
            }
        };
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow returns, which is why it runs on its
                // own thread instead of the UI thread.
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(params, true);
                Message msg = new Message();
                msg.what = 18;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     * @param paramsJson
     */
    private void tenPay(String paramsJson) {
        payUtils = WechatPayTools.initWechatTools(activity);
        try {
            // getString throws JSONException for any missing key; the exception is caught below,
            // so malformed input only logs a stack trace and starts no payment.
            JSONObject jsonObject = new JSONObject(paramsJson);
            String orderNo = jsonObject.getString("ordernum");
            String timestamp = jsonObject.getString("timestamp");
            String appid = jsonObject.getString("appid");
            String mch_id = jsonObject.getString("partnerid");
            String prepayId = jsonObject.getString("prepayid");
            String nonceStr = jsonObject.getString("noncestr");
            String packageStr = jsonObject.getString("package");
            String sign = jsonObject.getString("sign");
            WechatParamsBean wechatParams = new WechatParamsBean();
            wechatParams.setTimestamp(timestamp);
            wechatParams.setAppid(appid);
            wechatParams.setPartnerid(mch_id);
            wechatParams.setPrepayid(prepayId);
            wechatParams.setNoncestr(nonceStr);
            wechatParams.setPackages(packageStr);
            wechatParams.setSign(sign);
            // The API is set up with the order's appid before the prepay request is executed.
            payUtils.createApimsg(activity, appid);
            payUtils.executePrepayId(wechatParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void payrewardCallAPP(final String json, final String type) {
        // The full request JSON is written to the error log before dispatching.
        Util.showLogError("TAG", "json  " + json);
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A null or empty type, or any value other than "1" or "2", does nothing.
                if (!TextUtils.isEmpty(type)) {
                    if (TextUtils.equals("1", type)) { // 支付宝
                        aliPay(json);
                    } else if (TextUtils.equals("2", type)) { // 微信

                        tenPay(json);
                    }
                }
            }
        });
    }
}

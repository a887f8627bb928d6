/*
 * Keeps one process-wide PayUtil that launches Alipay and WeChat payments and reports Alipay
 * outcomes to the page in a WebView. alipay runs PayTask on a new thread and posts the result
 * string to mHandler. mHandler then calls generalPayCallback with "1" for status "9000" and "0"
 * for anything else, on the WebView most recently set through setWebView. wechatPay stores a
 * "webSecondPay" preference entry before executing the prepay request.
 */
package com.ValdeNix.InsuranceForAndroid.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.bean.WechatParamsBean;
import com.ValdeNix.InsuranceForAndroid.pay.PayResult;
import com.ValdeNix.InsuranceForAndroid.pay.wechat.WechatPayTools;
import com.alipay.sdk.app.PayTask;
import com.valdenix.baselibrary.utils.PreferenceProductUtil;

public class PayUtil {


    private static PayUtil allPayUtil;


    private WebView webView;

    private WechatPayTools payUtils;

    private Context context;



    /**
     * The first caller's context is kept for the life of the process; contexts passed in later
     * calls are ignored.
     */
    public static synchronized PayUtil getHttpInstance(Context context) {
        if (allPayUtil == null) {
            allPayUtil = new PayUtil(context);
        }
        return allPayUtil;
    }

    @SuppressLint("HandlerLeak")
    final Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String)msg.obj);
            String resultStatus = payResult.getResultStatus();

            if (TextUtils.equals(resultStatus, "9000")) {

                // webView is read when the result arrives, so the view set most recently at that
                // moment receives the callback.
                WebViewActivityJsUtils.getInstance(webView).generalPayCallback("1");
            }else{
                WebViewActivityJsUtils.getInstance(webView).generalPayCallback("0");
            }

        }
    };

    private PayUtil(Context context){
        this.context = context;
        payUtils = WechatPayTools.initWechatTools(context);
    }

    public void alipay(final Activity activity,final String json) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(json,true);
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
     * Returns this so the call can be chained after getHttpInstance.
     */
    public PayUtil setWebView(WebView webView){
       this.webView=webView;
       return this;
    }

    public void wechatPay(WechatParamsBean wechatParams){
        // Each call re-creates the tools from the stored context, replacing the instance made in
        // the constructor.
        payUtils = WechatPayTools.initWechatTools(context);
        payUtils.createApimsg(context,wechatParams.getAppid());
        PreferenceProductUtil.getInstance(context).saveString("webSecondPay", "webSecondPay");
        payUtils.executePrepayId(wechatParams);
    }
}

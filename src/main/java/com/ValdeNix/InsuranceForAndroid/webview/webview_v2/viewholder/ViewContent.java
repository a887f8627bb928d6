/*
 * Runs native payment, WeChat account binding and poster sharing for a WebView screen, using the
 * activity, webViewBean and mWebView inherited from ViewContentSuper. Insurance orders go through
 * the public payOrders(String,String,boolean). There, the server reply picks Alipay, WeChat or a
 * "bpay" route, and each outcome ends by finishing or opening an activity. Other orders start at
 * getWallet, which shows a pay-method dialog whose choice feeds the private three-String
 * payOrders; its Alipay result is posted on EventBus instead. Alipay always runs on a worker
 * thread and reports back through a Handler message with what 18.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.BindWeCharBean;
import com.ValdeNix.InsuranceForAndroid.bean.PayResultBean;
import com.ValdeNix.InsuranceForAndroid.bean.PolyvLiveGuidePaySuccess;
import com.ValdeNix.InsuranceForAndroid.bean.WechatParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.WebViewBean;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.PhoneIsInstalled;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.pay.PayResult;
import com.ValdeNix.InsuranceForAndroid.pay.alipay.PaySuccessActivity;
import com.ValdeNix.InsuranceForAndroid.pay.wechat.WechatPayTools;
import com.ValdeNix.InsuranceForAndroid.personalcenter.renewal.activity.RenewalPayResultActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.MyDialog;
import com.ValdeNix.InsuranceForAndroid.utils.PayDialogListener;
import com.ValdeNix.InsuranceForAndroid.utils.QRCodeUtil;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.utils.shares.KBSharePostersActivity;
import com.ValdeNix.InsuranceForAndroid.view.media.MyAudioRecorder;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.alipay.sdk.app.PayTask;
import com.valdenix.baselibrary.utils.PreferenceProductUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-screen payment state in plain fields. The static get/set helpers below take the
 * instance as their first argument and are what the anonymous callbacks use, passing
 * ViewContent.this.
 */
public class ViewContent extends ViewContentSuper{
    /**
     * Replaced on every payOrders call, so a WeChat payment always uses the tools built for the
     * most recent order.
     */
    private WechatPayTools payUtils;
    /**
     * Kept as a field so the dialog's own cancel callback can dismiss it; it is assigned from the
     * builder's return value before the user can tap anything.
     */
    private Dialog dialog;
    /**
     * This and the next three fields are filled from the PayResultBean in the insurance pay reply
     * and read later in the same reply by the tenpay and bpay branches. They stay null until the
     * first reply arrives.
     */
    private String able_underwrite;
    private String product_name;
    private String start_date;
    private String is_renewal;
    private int mRecordTime;
    /**
     * Only ever released and cleared in destroy.
     */
    private MyAudioRecorder recorder;
    /**
     * All shared state lives in the superclass; this constructor only forwards its arguments.
     */
    public ViewContent(IBaseActivity activity, WebViewBean webViewBean, View headFragment, WebView mWebView) {
        super(activity, webViewBean, headFragment, mWebView);
    }

    /**
     * Checks whether WeChat is installed and passes that flag to the pay-method dialog. A choice
     * of "alipay" or "tenpay" is forwarded with the same order number and channel type to the
     * private three-String payOrders. Any other method string does nothing.
     */
    private void checkPayMothed(String ordernum,String payChannelType)
    {
        //判断是否安装微信
        Boolean isWeixinAvailable = false;
        // Evaluated each time the dialog opens, so installing or removing WeChat between attempts
        // is picked up.
        isWeixinAvailable = PhoneIsInstalled.isWXAppInstalledAndSupported(activity);
        dialog = MyDialog.payMethodDialogNoBalance(activity, isWeixinAvailable, new PayDialogListener() {
            @Override
            public void cancle() {
                dialog.dismiss();
            }

            @Override
            public void click(String payMethod) {
                if ("alipay".equals(payMethod)) {
                    createPayOrders(ViewContent.this,ordernum,payChannelType,"alipay");
                } else if ("tenpay".equals(payMethod)) {
                    createPayOrders(ViewContent.this,ordernum,payChannelType,"tenpay");
                }
            }
        });

    }

    /**
     * Asks the server to pay an insurance order and routes on the reply. The type becomes "type",
     * and the order number is sent as "mergenum" when isMergenPay is set, otherwise as "ordernum".
     * A loading dialog is shown until any callback fires.
     */
    public void payOrders(String type,String ordernum,boolean isMergenPay)
    {
        // Built from the activity itself, unlike the private payOrders, which uses the application
        // context.
        payUtils = WechatPayTools.initWechatTools(activity);
        activity.dialogShow();
        ArrayMap<String,Object> arrayMap = new ArrayMap<>();
        arrayMap.put("type",type);
        if(isMergenPay)
        {
            arrayMap.put("mergenum",ordernum);
        }
        else
        {
            arrayMap.put("ordernum",ordernum);
        }
        // At most one source_type is sent, tested in this order. isDqs wins over isTc, and
        // "CUSTOM_KBKJ" also adds cardinsure. When none match, no source_type key is sent at all.
        if(webViewBean.isDqs)
        {
            arrayMap.put("source_type","1");
        }
        else if(webViewBean.isTc)
        {
            arrayMap.put("source_type","2");
        }
        else if(TextUtils.equals("CUSTOM_KBKJ", webViewBean.paySource))
        {
            arrayMap.put("source_type","0");
            arrayMap.put("cardinsure","1");
        }

        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/orders/insure/pay"), arrayMap, new MyNetSuccessState(activity,null)
        {
            @Override
            public void Success(Object o) {
                activity.dialogDismiss();
                // The callback is built with a null class, so the reply arrives as the raw
                // response string and is parsed by hand here.
                String result = (String) o;
                // The result screens read the order number from the product preferences.
                PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveString("ordernum", ordernum);
                PayResultBean payResultBean = null;
                try {
                    JSONObject bodyjson = null;
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    String body = jsonObject.getString("body");
                    // The renewal fields are set from the Gson-parsed body before the body is
                    // checked as JSON, so they are updated even if the later steps fail.
                    payResultBean = (PayResultBean) GsonParseUtil.getInstance().getObject(body, PayResultBean.class);
                    if(payResultBean!=null) {
                        setIsRenewal(ViewContent.this,payResultBean.getIs_renewal());
                        setProductName(ViewContent.this,payResultBean.getProduct_name());
                        setAbleUnderwrite(ViewContent.this,payResultBean.getAble_underwrite());
                        setStartDate(ViewContent.this,payResultBean.getStart_date());
                    }
                    // A body that is not a JSON object opens PaySuccessActivity with pay_status
                    // 1212 and leaves bodyjson null. Execution then continues: with status "200"
                    // nothing more happens, and with any other status the message dialog is also
                    // shown.
                    try {
                        bodyjson = new JSONObject(body);
                    }catch (Exception e){
                        Bundle bundle = new Bundle();
                        bundle.putInt("pay_status",1212);
                        if(webViewBean.isDqs)
                        {
                            bundle.putBoolean("isDqs",webViewBean.isDqs);
                        }
                        if(isMergenPay)
                        {
                            bundle.putBoolean("isMerge",isMergenPay);
                        }
                        activity.openActivity(PaySuccessActivity.class,bundle);
                    }
                    if("200".equals(status)){
                        if(bodyjson!=null) {
                            // getString throws JSONException when "type" is missing, which lands
                            // in the outer catch and shows the exception text. optString returns
                            // an empty string for the two URLs instead, and the routing below
                            // treats that as absent.
                            String typeName = bodyjson.getString("type");
                            String groupInsureOrderUrl = bodyjson.optString("groupInsureOrderUrl");
                            String termInsureBackUrl = bodyjson.optString("termInsureBackUrl");
                            if(typeName.equals("alipay")){
                                String allparams = bodyjson.getString("param");
                                // Payment and all later routing happen in the five-argument pay,
                                // which gets the back URLs and the bean directly rather than
                                // through the fields.
                                payAndRoute(ViewContent.this,allparams,groupInsureOrderUrl,termInsureBackUrl,payResultBean,isMergenPay);
                            }
                            if(typeName.equals("tenpay")){
                                String orderNum = bodyjson.getString("ordernum");
                                String timestamp = bodyjson.getString("timestamp");
                                String appid = bodyjson.getString("appid");
                                String partnerid = bodyjson.getString("partnerid");
                                String prepayid = bodyjson.getString("prepayid");
                                String noncestr = bodyjson.getString("noncestr");
                                String packages = bodyjson.getString("package");
                                String sign = bodyjson.getString("sign");

                                WechatParamsBean wechatParamsBean = new WechatParamsBean();
                                wechatParamsBean.setTimestamp(timestamp);
                                wechatParamsBean.setAppid(appid);
                                wechatParamsBean.setPartnerid(partnerid);
                                wechatParamsBean.setPrepayid(prepayid);
                                wechatParamsBean.setNoncestr(noncestr);
                                wechatParamsBean.setPackages(packages);
                                wechatParamsBean.setSign(sign);

                                // WeChat payment settles outside this callback, so the routing
                                // inputs are written to preferences. Empty URLs remove their key,
                                // so no value from an earlier order remains under it.
                                PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveBoolean("isDqs",webViewBean.isDqs);
                                if(!TextUtils.isEmpty(groupInsureOrderUrl))
                                {
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveString("groupInsureOrderUrl",groupInsureOrderUrl);
                                }
                                else
                                {
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).remove("groupInsureOrderUrl");
                                }
                                if(!TextUtils.isEmpty(termInsureBackUrl))
                                {
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveString("termInsureBackUrl",termInsureBackUrl);
                                }
                                else
                                {
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).remove("termInsureBackUrl");
                                }

                                // The four renewal keys are written together only when is_renewal
                                // is "1". Any other value, including null, removes all four, so
                                // they never mix values from different orders.
                                if(TextUtils.equals(getIsRenewal(ViewContent.this),"1")){
                                    //是否是续期，是为1 否为0
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveString("is_renewal",getIsRenewal(ViewContent.this));
                                    //是不是被保险人有保单可以续期
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveString("able_underwrite",getAbleUnderwrite(ViewContent.this));
                                    //产品名
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveString("product_name",getProductName(ViewContent.this));
                                    //保险开始时间
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveString("start_date",getStartDate(ViewContent.this));
                                }else{
                                    //是否是续期，是为1 否为0
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).remove("is_renewal");
                                    //是不是被保险人有保单可以续期
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).remove("able_underwrite");
                                    //产品名
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).remove("product_name");
                                    //保险开始时间
                                    PreferenceProductUtil.getInstance(activity.getApplicationContext()).remove("start_date");
                                }
                                // createApimsg must come before executePrepayId, so the prepay
                                // request goes through an API instance registered with the appid
                                // from this reply.
                                PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveBoolean("isMerge",isMergenPay);
                                payUtils.createApimsg(activity, appid);
                                payUtils.executePrepayId(wechatParamsBean);
                            }
                            // Treated as already settled: no SDK is launched and routing starts at
                            // once. Priority is payCallUrl, then renewal, then
                            // groupInsureOrderUrl, then termInsureBackUrl (only when isDqs), else
                            // PaySuccessActivity with pay_status 9000.
                            if(typeName.equals("bpay")){
                                Bundle bundle = new Bundle();
                                if(!TextUtils.isEmpty(webViewBean.payCallUrl))
                                {
                                    activity.finish();
                                    // The success marker is appended to webViewBean.payCallUrl
                                    // itself. "pay/done?id=3" becomes "pay/done?id=3&type=1", and
                                    // "pay/done" becomes "pay/done?type=1".
                                    if(webViewBean.payCallUrl.contains("?"))
                                    {
                                        webViewBean.payCallUrl+= "&type=1";
                                    }
                                    else
                                    {
                                        webViewBean.payCallUrl+= "?type=1";
                                    }
                                    bundle.putString("webViewUrl", webViewBean.payCallUrl);
                                    WebOpenClass.getInstance().openWebViewActivity(activity,bundle);
                                    // The stored success URL is blanked once payCallUrl has been
                                    // used.
                                    PreferenceUtil.getInstance(activity.getApplicationContext()).saveString("pay_success_url","");
                                }
                                else if(TextUtils.equals(getIsRenewal(ViewContent.this),"1"))//处理续期支付完成之后跳转
                                {
                                    activity.finish();
                                    bundle.putString("able_underwrite",getAbleUnderwrite(ViewContent.this));
                                    bundle.putString("product_name",getProductName(ViewContent.this));
                                    bundle.putString("start_date",getStartDate(ViewContent.this));
                                    // Uses the order number passed to payOrders, not one from the
                                    // reply.
                                    bundle.putString("ordernum",ordernum);
                                    activity.openActivity(RenewalPayResultActivity.class,bundle);
                                }
                                else if(!TextUtils.isEmpty(groupInsureOrderUrl))
                                {
                                    activity.finish();
                                    bundle.putString("webViewUrl",groupInsureOrderUrl);
                                    bundle.putBoolean("isBackToLib", true);
                                    WebOpenClass.getInstance().openWebViewActivity(activity,bundle);
                                }
                                else if(!TextUtils.isEmpty(termInsureBackUrl) && webViewBean.isDqs)
                                {
                                    activity.finish();
                                    bundle.putString("webViewUrl",termInsureBackUrl);
                                    bundle.putBoolean("isBackToLib", true);
                                    WebOpenClass.getInstance().openWebViewActivity(activity,bundle);
                                }
                                else
                                {
                                    bundle.putInt("pay_status",9000);
                                    if(webViewBean.isDqs)
                                    {
                                        bundle.putBoolean("isDqs",webViewBean.isDqs);
                                    }
                                    if(isMergenPay)
                                    {
                                        bundle.putBoolean("isMerge",isMergenPay);
                                    }
                                    activity.openActivity(PaySuccessActivity.class,bundle);
                                }
                            }
                        }
                    }else{
                        // A non-"200" status shows the server's message in a dialog.
                        activity.dialogDismiss();
                        activity.tsDialog(message);
                    }
                } catch (Exception e) {
                    activity.dialogDismiss();
                    activity.tsDialog(e.getMessage());
                }
            }

            @Override
            public void Failure(String msg) {
                activity.dialogDismiss();
                // The empty-string concatenation turns a null message into the text "null" instead
                // of passing null to the dialog.
                MyDialog.showTsDialog(activity, ""+msg);
            }

            @Override
            public void noData() {

            }
        });
    }
    /**
     * 支付宝支付业务
     */
    private void pay(String s, String groupInsureOrderUrl, String termInsureBackUrl, PayResultBean payResultBean,boolean isMergenPay) {
        // A Handler built with no Looper argument binds to the calling thread's Looper, so
        // handleMessage runs on the thread that called pay. The worker thread below only posts to
        // it.
        Handler handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                PayResult payResult;
                Bundle bundle = new Bundle();
                // Falls back to an empty string when the reply had no bean, so the renewal test
                // below is simply false.
                String is_renewal = payResultBean!=null?payResultBean.getIs_renewal():"";
                // Both back-URL routes are checked before msg.what or the Alipay status is read.
                // When either URL is present, the screen goes there whatever the payment outcome.
                // The term URL is used only for isDqs screens.
                if(!TextUtils.isEmpty(groupInsureOrderUrl))
                {
                    activity.finish();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isBackToLib", true);
                    bundle2.putString("webViewUrl", groupInsureOrderUrl);
                    WebOpenClass.getInstance().openWebViewActivity(activity,bundle2);
                }
                else if(!TextUtils.isEmpty(termInsureBackUrl) && webViewBean.isDqs)
                {
                    activity.finish();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isBackToLib", true);
                    bundle2.putString("webViewUrl", termInsureBackUrl);
                    WebOpenClass.getInstance().openWebViewActivity(activity,bundle2);
                }
                else {
                    switch (msg.what){
                        case 1:{
                            break;
                        }
                        // Only what 18, the value the worker thread posts, does any work.
                        case 18: {
                            payResult = new PayResult((String) msg.obj);
                            String resultStatus = payResult.getResultStatus();
                            // A payCallUrl takes priority over every status branch. It gets type=1
                            // for status "9000" and type=2 for anything else, joined with "&" or
                            // "?" depending on whether the URL already has a query.
                            if (!TextUtils.isEmpty(webViewBean.payCallUrl)) {
                                activity.finish();
                                if (webViewBean.payCallUrl.contains("?")) {
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        webViewBean.payCallUrl += "&type=1";
                                    } else {
                                        webViewBean.payCallUrl += "&type=2";
                                    }
                                } else {
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        webViewBean.payCallUrl += "?type=1";
                                    } else {
                                        webViewBean.payCallUrl += "?type=2";
                                    }
                                }
                                bundle.putString("webViewUrl", webViewBean.payCallUrl);
                                WebOpenClass.getInstance().openWebViewActivity(activity,bundle);
                                PreferenceUtil.getInstance(activity.getApplicationContext()).saveString("pay_success_url","");
                            }
                            else {
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    // The renewal page uses values from the bean captured when pay
                                    // was called, not from the fields, so a later reply cannot
                                    // change them.
                                    if(TextUtils.equals(is_renewal, "1")){
                                        activity.finish();
                                        bundle.putString("able_underwrite",payResultBean.getAble_underwrite());
                                        bundle.putString("product_name",payResultBean.getProduct_name());
                                        bundle.putString("start_date",payResultBean.getStart_date());
                                        bundle.putString("ordernum",payResultBean.getOrdernum());
                                        activity.openActivity(RenewalPayResultActivity.class,bundle);
                                    }else{
                                        bundle.putInt("pay_status",9000);
                                        if(webViewBean.isDqs)
                                        {
                                            bundle.putBoolean("isDqs",webViewBean.isDqs);
                                        }
                                        if(isMergenPay)
                                        {
                                            bundle.putBoolean("isMerge",isMergenPay);
                                        }
                                        activity.openActivity(PaySuccessActivity.class,bundle);
                                    }
                                } else {
                                    // "8000" only shows the waiting message and leaves the screen
                                    // open. "6001" and every other status show a cancel or fail
                                    // message, then open PaySuccessActivity with pay_status 1212.
                                    if (TextUtils.equals(resultStatus, "8000")) {
                                        activity.tsDialog(activity.getResources().getString(R.string.paying_wait));
                                    } else {
                                        // 用户中途取消
                                        if (TextUtils.equals(resultStatus, "6001")) {
                                            activity.tsDialog(activity.getResources().getString(R.string.pay_cancel));
                                            bundle.putInt("pay_status",1212);
                                            if(webViewBean.isDqs)
                                            {
                                                bundle.putBoolean("isDqs",webViewBean.isDqs);
                                            }
                                            if(isMergenPay)
                                            {
                                                bundle.putBoolean("isMerge",isMergenPay);
                                            }
                                            activity.openActivity(PaySuccessActivity.class,bundle);
                                        } else {
                                            activity.tsDialog(activity.getResources().getString(R.string.pay_fail));
                                            bundle.putInt("pay_status",1212);
                                            if(webViewBean.isDqs)
                                            {
                                                bundle.putBoolean("isDqs",webViewBean.isDqs);
                                            }
                                            if(isMergenPay)
                                            {
                                                bundle.putBoolean("isMerge",isMergenPay);
                                            }
                                            activity.openActivity(PaySuccessActivity.class,bundle);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        };
        // PayTask.pay blocks until the Alipay flow finishes, so it runs on a new thread. Its
        // result string is handed to the handler as what 18.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象 支付宝
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            String result = alipay.pay(s, true);

            Message msg = new Message();
            msg.what = 18;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Static bridge to the one-argument pay, used from the private payOrders callback.
     */
    public static void payAlipay(ViewContent viewContent,String s)
    {
        viewContent.pay(s);
    }

    /**
     * Static bridge to the five-argument pay, used from the insurance payOrders callback.
     */
    public static void payAndRoute(ViewContent viewContent, String s, String groupInsureOrderUrl, String termInsureBackUrl, PayResultBean payResultBean,boolean isMergenPay)
    {
        viewContent.pay(s,groupInsureOrderUrl,termInsureBackUrl,payResultBean,isMergenPay);
    }

    /**
     * The arguments map by position onto the private payOrders as orderId, type and payType. Three
     * Strings select that overload rather than the public one that takes a boolean.
     */
    public static void createPayOrders(ViewContent viewContent,String ordernum,String payChannelType,String payMethod)
    {
        viewContent.payOrders(ordernum,payChannelType,payMethod);
    }

    /**
     * Static bridge so the auth listener can reach the private requestBindWX.
     */
    public static void bindWeChat(ViewContent viewContent, Map<String, String> data)
    {
        viewContent.requestBindWX(data);
    }

    /**
     * Entry point that only shows the pay-method dialog; no request is sent until the user picks a
     * method.
     */
    public void getWallet(String ordernum,String payChannelType){
        checkPayMothed(ordernum,payChannelType);
    }


    /**
     * Returns null until a payOrders call has run.
     */
    public static WechatPayTools getPayUtils(ViewContent viewContent){
        return viewContent.payUtils;
    }

    public static Dialog getDialog(ViewContent viewContent){
        return viewContent.dialog;
    }


    /**
     * Each getter returns whatever the last insurance pay reply set, or null before any reply.
     */
    public static String getAbleUnderwrite(ViewContent viewContent)
    {
        return viewContent.able_underwrite;
    }
    public static void setAbleUnderwrite(ViewContent viewContent,String payId)
    {
        viewContent.able_underwrite = payId;
    }

    public static String getProductName(ViewContent viewContent)
    {
        return viewContent.product_name;
    }
    public static void setProductName(ViewContent viewContent,String productname)
    {
        viewContent.product_name = productname;
    }

    public static String getStartDate(ViewContent viewContent)
    {
        return viewContent.start_date;
    }
    public static void setStartDate(ViewContent viewContent,String startdate)
    {
        viewContent.start_date = startdate;
    }

    public static String getIsRenewal(ViewContent viewContent)
    {
        return viewContent.is_renewal;
    }
    public static void setIsRenewal(ViewContent viewContent,String isRenewal)
    {
        viewContent.is_renewal = isRenewal;
    }

    /**
     * onStart shows the loading dialog. onError and onCancel dismiss it with the same failure
     * toast, and onComplete passes non-null user data on to the bind request.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        //微信授权成功结果会进入
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if(data != null){
                bindWeChat(ViewContent.this, data);
            }
        }
        //授权失败结果会进入
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            activity.dialogDismiss();
            activity.showShortToast("微信授权失败");
        }
        //授权取消结果会进入
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            activity.dialogDismiss();
            activity.showShortToast("微信授权失败");
        }
        //授权开始前会进入
        @Override
        public void onStart(SHARE_MEDIA platform) {
            activity.dialogShow();
        }
    };

    /**
     * Starts WeChat authorization for binding. When WeChat is missing or unsupported, it shows an
     * install hint and never calls the listener.
     */
    public void goBandWeChat(){
        UMShareAPI mShareAPI;
        mShareAPI = UMShareAPI.get(activity);
        boolean wxAppInstalledAndSupported = PhoneIsInstalled.isWXAppInstalledAndSupported(activity.getApplicationContext());
        if(wxAppInstalledAndSupported){
            mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
        }else {
            ToastUtil.showToastShortCenter(activity.getApplicationContext(), R.string.install_wechat);
        }
    }

    /**
     * 绑定微信
     */
    private void requestBindWX(Map<String, String> data) {
        // Maps the WeChat profile keys onto the server's field names. screen_name fills both
        // wxName and nickname, and iconurl becomes headimgurl.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("openid",data.get("openid"));
        params.put("unionid",data.get("unionid"));
        params.put("wxName",data.get("screen_name"));
        params.put("nickname",data.get("screen_name"));
        // Only the exact string "男" gives sex 1. Any other value, including null or an empty
        // string, gives 2.
        if(TextUtils.equals("男",data.get("gender"))){
            params.put("sex",1);
        }else{
            params.put("sex",2);
        }
        params.put("language",data.get("language"));
        params.put("city",data.get("city"));
        params.put("province",data.get("province"));
        params.put("country",data.get("country"));
        params.put("headimgurl",data.get("iconurl"));

        // The reply is parsed into BindWeCharBean. Success always tells the page
        // bindWeChatResult(1), while Failure and noData tell it bindWeChatResult(0), and each also
        // dismisses the loading dialog.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUCenterUri("weChat/bindWeChat"), params, new MyNetSuccessState(activity, BindWeCharBean.class){
            @Override
            public void Success(Object o) {
                activity.dialogDismiss();
                BindWeCharBean mBindWeCharBean = (BindWeCharBean) o;
                mWebView.loadUrl("javascript:bindWeChatResult(1)");
                // The local user record is updated only when the server returned both unionid and
                // openid.
                if(!TextUtils.isEmpty(mBindWeCharBean.body.unionid)&&!TextUtils.isEmpty(mBindWeCharBean.body.openid))
                {
                    UserInfoDataManager.getInstance(activity.getApplicationContext()).updataWeChatInfo(activity.getApplicationContext(), "1", mBindWeCharBean.body.openid, mBindWeCharBean.body.unionid, mBindWeCharBean.body.wxName);
                }
            }
            @Override
            public void Failure(String msg) {
                activity.dialogDismiss();
                mWebView.loadUrl("javascript:bindWeChatResult(0)");
            }
            @Override
            public void noData() {
                activity.dialogDismiss();
                mWebView.loadUrl("javascript:bindWeChatResult(0)");
            }
        });

    }

    /**
     * Releases the recorder and clears the field, so a second call does nothing.
     */
    public void destroy() {
        if(recorder != null){
            recorder.release();
            recorder = null;
        }
    }


    /**
     * Asks the server to shorten shareUrl, draws that as a QR code and opens the poster screen
     * with it and the poster image URL. The creator is the current user id, or "sys" when there is
     * none.
     */
    public void openKBSharePostersActivity(String shareUrl, String shareJpgUrl) {
        PublicNet.getInstance().shareSensor(activity);
        Map<String, Object> map = new ArrayMap<>();
        map.put("url",shareUrl);
        map.put("creator",TextUtils.isEmpty(UserInfoDataManager.getInstance(activity).getUserId())?"sys":UserInfoDataManager.getInstance(activity).getUserId());
        Map<String, Object> params = new HashMap<>();
        params.put("appCode","orgApp");
        params.put("tenantId","T0001");
        params.put("userParam",map);


        // Bound to the activity's DESTROY event, so neither callback runs once the activity is
        // destroyed. The request runs on the IO scheduler and the result is delivered on the main
        // thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(activity.getApplicationContext()).getShortUrl(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchProductResult -> {
                    // The QR bitmap is 80dp square converted to pixels; on a density of 3 that
                    // gives 240 by 240.
                    String shareurl = searchProductResult.datas;
                    //生成二维码图
                    Bitmap mBitmap = QRCodeUtil.createQRBitmap(shareurl,ScreenUtils.dip2px(activity.getApplicationContext(),80),ScreenUtils.dip2px(activity.getApplicationContext(),80),1);
                    //跳入分享的Activity
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("posterUrl",shareJpgUrl);
                    bundle.putParcelable("bitmap", mBitmap);
                    intent.setClass(activity, KBSharePostersActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }, throwable -> {
                    // On any error the original long URL is encoded instead, so the poster screen
                    // still opens, followed by a toast that the short link failed.
                    String shareurl = shareUrl;
                    //生成二维码图
                    Bitmap mBitmap = QRCodeUtil.createQRBitmap(shareurl,ScreenUtils.dip2px(activity.getApplicationContext(),80),ScreenUtils.dip2px(activity.getApplicationContext(),80),1);
                    //跳入分享的Activity
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("posterUrl",shareJpgUrl);
                    bundle.putParcelable("bitmap", mBitmap);
                    intent.setClass(activity, KBSharePostersActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    ToastUtil.showToastShort(activity,"短链接获取失败");
                });

    }



    /**
     * 创建订单支付
     */
    private void payOrders(String ordernum, String type, String payMothed) {
        // Unlike the insurance flow, this one uses the application context. Its Alipay result goes
        // out on EventBus instead of opening pages.
        payUtils = WechatPayTools.initWechatTools(activity.getApplicationContext());
        activity.dialogShow();
        ArrayMap<String,Object> arrayMap = new ArrayMap<>();
        arrayMap.put("payType",payMothed);
        arrayMap.put("type",type);

        arrayMap.put("orderId",ordernum);
        // The method picked in the dialog is sent as payType, and the channel type as type.
        arrayMap.put("uri", DTapi.EDU_COMMON_PAY_APP);

        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri(DTapi.EDU_JUMP_PAY), arrayMap, new MyNetSuccessState(activity.getApplicationContext(),null)
        {
            @Override
            public void Success(Object o) {
                activity.dialogDismiss();
                String result = (String) o;
                // The order number is saved as soon as any reply arrives, before the status is
                // checked.
                PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveString("ordernum", ordernum);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    String body = jsonObject.getString("body");
                    JSONObject bodyjson = null;
                    try {
                        // A body that is not a JSON object is ignored here, which leaves bodyjson
                        // null so nothing further happens even on status "200".
                        bodyjson = new JSONObject(body);
                    }catch (Exception e){
                        //防止返回错误数据崩溃
                    }


                    if("200".equals(status)){
                        if(bodyjson!=null) {
                            // The branch comes from the method the user picked, not from a type in
                            // the reply.
                            String typeName = payMothed;
                            if(typeName.equals("alipay")){
                                String allparams = bodyjson.getString("param");
                                payAlipay(ViewContent.this, allparams);
                            }
                            if(typeName.equals("tenpay")){
                                String timestamp = bodyjson.getString("timestamp");
                                String appid = bodyjson.getString("appid");
                                String partnerid = bodyjson.getString("partnerid");
                                String prepayid = bodyjson.getString("prepayid");
                                String noncestr = bodyjson.getString("noncestr");
                                String packages = bodyjson.getString("package");
                                String sign = bodyjson.getString("sign");

                                WechatParamsBean wechatParamsBean = new WechatParamsBean();
                                wechatParamsBean.setTimestamp(timestamp);
                                wechatParamsBean.setAppid(appid);
                                wechatParamsBean.setPartnerid(partnerid);
                                wechatParamsBean.setPrepayid(prepayid);
                                wechatParamsBean.setNoncestr(noncestr);
                                wechatParamsBean.setPackages(packages);
                                wechatParamsBean.setSign(sign);
                                // These two markers are stored before the WeChat hand-off. The
                                // call order matches the insurance flow: register the appid first,
                                // then send the prepay request.
                                PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveString("edu_web_pay","EDU_WEB_PAY");
                                PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveString("eduOnlineOrder", "TM:EDU");
                                getPayUtils(ViewContent.this).createApimsg(activity.getApplicationContext(), appid);
                                getPayUtils(ViewContent.this).executePrepayId(wechatParamsBean);
                            }
                        }
                    }else{
                        // A non-"200" status shows the server message using the application
                        // context.
                        MyDialog.showTsDialog(activity.getApplicationContext(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.tsDialog(e.getMessage());
                }
            }

            @Override
            public void Failure(String msg) {
                activity.dialogDismiss();
                activity.showShortToast(msg);
            }

            @Override
            public void noData() {
                activity.dialogDismiss();
            }
        });
    }

    /**
     * 支付宝创建订单支付
     *
     * @param pramas
     */
    private void pay(String pramas) {
        // The result handler runs on the thread that called pay. It turns the Alipay status into a
        // PolyvLiveGuidePaySuccess event carrying true only for "9000".
        Handler mHandler = new Handler() {
            public void handleMessage(Message msg) {
                PayResult payResult;
                Bundle bundle = new Bundle();
                switch (msg.what) {
                    case 1: {
                        break;
                    }
                    case 18: {
                        payResult = new PayResult((String) msg.obj);
                        String resultStatus = payResult.getResultStatus();
                        if (TextUtils.equals(resultStatus, "9000")) {
                            EventBus.getDefault().post(new PolyvLiveGuidePaySuccess(true, ""));//成功
                        } else {
                            EventBus.getDefault().post(new PolyvLiveGuidePaySuccess(false, ""));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };

        // The blocking PayTask.pay call runs off the calling thread, and its result string is
        // posted back as what 18.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象 支付宝
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(pramas, true);
                Message msg = new Message();
                msg.what = 18;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}

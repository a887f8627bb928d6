/*
 * Builds and sends a WeChat Pay request through the Tencent OpenSDK. A caller gets the shared
 * instance and calls createApimsg, which creates the IWXAPI, registers the app id and creates an
 * empty PayReq. Then executePrepayId copies the server-supplied prepay fields into that PayReq and
 * sends it.
 */
package com.ValdeNix.InsuranceForAndroid.pay.wechat;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.bean.WechatParamsBean;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayTools {
    public Context context;
    public IWXAPI wxApi;
    public PayReq payReq;
    public static WechatPayTools instance;
    public WechatPayTools(Context context){
        this.context=context;
    }
    /**
     * Creates the shared instance only on the first call; the context passed on later calls is
     * ignored, because the first one is kept.
     */
    public  static  WechatPayTools initWechatTools(Context context){
        if(instance==null){
            instance=new WechatPayTools(context);
        }
        return instance;
    }
    /**
     * Replaces wxApi and payReq on every call, so it must run before executePrepayId, which
     * dereferences both.
     */
    public void createApimsg(Context paycontext,String appid){
        wxApi = WXAPIFactory.createWXAPI(paycontext,null);
        payReq = new PayReq();

        Util.showLogError("TAG","appId  :"+appid);
           boolean res = wxApi.registerApp(appid);
        Util.showLogError("TAG","res  :"+res);
    }
    public void executePrepayId(WechatParamsBean paramsBean){
        payReq.appId = paramsBean.getAppid();
        payReq.partnerId = paramsBean.getPartnerid();
        payReq.prepayId = paramsBean.getPrepayid(); //预支付ID
        payReq.packageValue = paramsBean.getPackages();
        payReq.nonceStr = paramsBean.getNoncestr();
        payReq.timeStamp = paramsBean.getTimestamp();
        payReq.sign = paramsBean.getSign();
	    wxApi.sendReq(payReq);
    }

    public void sendPayReq() {
    }
}

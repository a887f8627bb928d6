/*
 * Receives callbacks from the WeChat SDK and turns them into app actions. onResp handles only
 * login-authorization replies: it posts the auth code, or "-1" on any failure, to EventBus, then
 * closes. Other replies go to the parent class. onReq handles messages opened from WeChat by
 * passing their extra data to parseParams. parseParams checks login, parses the JSON into
 * WXExportBean and uses actionType to choose which screen or web page to open, then finishes this
 * activity.
 */
package com.ValdeNix.InsuranceForAndroid.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduLiveGuideParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.wchat.WXExportBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.bar.MyEduBarActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivityV2;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.PracticeListActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.greetcard.GreetCardIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.order.OrderListIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.PosterIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.renewal.RenewalIndexWebActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.setting.AboutUsActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.SK_XB_PolyvLiveGuideActivity;
import com.ValdeNix.InsuranceForAndroid.personalcenter.FriendActivity;
import com.ValdeNix.InsuranceForAndroid.personalcenter.MyTeamActivity;
import com.ValdeNix.InsuranceForAndroid.view.zxing.CaptureActivity;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.beans.WXEntryCode;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信的回调页面
 */
public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    /**
     * 打开H5页面
     */
    public final void openWebPage(String url) {
        // An empty URL cannot be opened, so the user gets a toast and the activity closes without
        // navigating.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToastShort(getApplicationContext(), "跳转地址为空！");
            finish();
            return;
        }
        // Only URLs with a query part are checked for DTWebType. URLs without one always take the
        // two-argument open call.
        if (url.contains("?")) {
            String params = url.substring(url.indexOf("?"));
            Uri uri = Uri.parse(params);
            String dtWebType = uri.getQueryParameter("DTWebType");
            // Only the exact value "BJ" chooses the overload with true. Any other value, a missing
            // one, or a difference in case uses the default call.
            if (TextUtils.equals("BJ", dtWebType)) {
                ActivityJumpUtil.openCommonWebActivity(this, UrlManager.addUrlParams(getApplicationContext(), url), true);
            } else {
                ActivityJumpUtil.openCommonWebActivity(this, UrlManager.addUrlParams(getApplicationContext(), url));
            }
        } else {
            ActivityJumpUtil.openCommonWebActivity(this, UrlManager.addUrlParams(getApplicationContext(), url));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // Only show-message requests are handled. Other request types return without closing this
        // activity.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            if (req instanceof ShowMessageFromWX.Req) {
                WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) req).message;
                //从微信消息跳转
                String ext = wxMsg.messageExt;
                // messageExt is the JSON string that parseParams expects. An empty value ends in
                // the empty-parameter toast.
                parseParams(ext);
                finish();
            }
        }
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // Only authorization responses are handled here. A successful one carries the code that
        // the login flow exchanges.
        if (baseResp instanceof SendAuth.Resp) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Subscribers get the real code only on ERR_OK, so they can tell success from
                    // failure by checking for "-1".
                    String code = ((SendAuth.Resp) baseResp).code;
                    EventBus.getDefault().post(new WXEntryCode(code));
                    break;
                // Denied and cancelled authorizations fall through to the same "-1" post as the
                // default branch.
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //拒绝授权
                    EventBus.getDefault().post(new WXEntryCode("-1"));
                    break;
                default:
                    //授权失败
                    EventBus.getDefault().post(new WXEntryCode("-1"));
                    break;
            }
            // The activity closes after every authorization result, whatever the error code.
            WXEntryActivity.this.finish();
        } else {
            // Responses that are not authorization replies, such as share results, are passed to
            // the parent class to handle.
            super.onResp(baseResp);

        }
    }

    /**
     * 解析传递过来的参数
     */
    public void parseParams(String params) {
        // A logged-out user gets no message and no navigation; the activity just closes.
        if (!UserInfoDataManager.getInstance(getApplicationContext()).isLogin()) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(params)) {
            ToastUtil.showToastShort(getApplicationContext(), "传递参数为空");
            finish();
            return;
        }
        // A null bean or an empty actionType counts as a parse failure and ends with a toast.
        WXExportBean wxExportBean = GsonTransformUtil.getInstance().stringToBean(params, WXExportBean.class);
        if (wxExportBean == null || TextUtils.isEmpty(wxExportBean.actionType)) {
            ToastUtil.showToastShort(getApplicationContext(), "数据解析失败");
            finish();
            return;
        }
        // An actionType with no matching case skips the switch and reaches the final finish with
        // no navigation.
        switch (wxExportBean.actionType) {
            case "app_eduCourse":
                //课程详情页
                if (TextUtils.isEmpty(wxExportBean.eduGoodsId)) {
                    ToastUtil.showToastShort(getApplicationContext(), "缺少参数goodsId");
                    return;
                }
                CourseDetailParamsBean eduParamsBean = new CourseDetailParamsBean();
                eduParamsBean.setLocal(false);
                eduParamsBean.setGoodsId(wxExportBean.eduGoodsId);
                eduParamsBean.refererTitle = wxExportBean.sourceTitle;
                eduParamsBean.refererSource = "微信";
                eduParamsBean.refererModule = wxExportBean.sourceModule;
                eduParamsBean.refererAssemblyName = wxExportBean.sourceAssemblyName;
                // Joins title and assembly name with "_". For example, "A" and "B" give "A_B", and
                // null fields appear as "null".
                eduParamsBean.timeAddFlag = eduParamsBean.refererTitle + "_" + eduParamsBean.refererAssemblyName;
                ActivityJumpUtil.openActivity(WXEntryActivity.this,
                        CourseDetailActivity.newIntent(WXEntryActivity.this, eduParamsBean));
                break;
            case "app_eduHome":
                ActivityJumpUtil.openActivity(this, EduIndexActivity.class);
                break;
            case "app_eduHomeV2":
                ActivityJumpUtil.openActivity(this, EduIndexActivityV2.class);
                break;
            case "app_eduLive":
                //直播
                if (TextUtils.isEmpty(wxExportBean.eduGoodsId)) {
                    ToastUtil.showToastShort(getApplicationContext(), "缺少参数goodsId");
                    return;
                }
                EduLiveGuideParamsBean eduLiveGuideParamsBean = new EduLiveGuideParamsBean();
                eduLiveGuideParamsBean.goodsId = wxExportBean.eduGoodsId;
                eduLiveGuideParamsBean.refererTitle = wxExportBean.sourceTitle;
                eduLiveGuideParamsBean.refererSource = "微信";
                eduLiveGuideParamsBean.refererModule = wxExportBean.sourceModule;
                eduLiveGuideParamsBean.refererAssemblyName = wxExportBean.sourceAssemblyName;
                ActivityJumpUtil.openActivity(this, SK_XB_PolyvLiveGuideActivity.newIntent(this, eduLiveGuideParamsBean));
                break;
            case "app_myEdu":
                ActivityJumpUtil.openActivity(this, MyEduBarActivity.class);
                break;
            case "app_poster":
                //海报
                Bundle bundle = new Bundle();
                bundle.putString("refererTitle", wxExportBean.sourceTitle);
                ActivityJumpUtil.openActivity(this, PosterIndexActivity.class, bundle);
                break;
            case "app_renewals":
                Bundle renewalsBundle = new Bundle();
                renewalsBundle.putString("refererSource", "微信");
                ActivityJumpUtil.openActivity(this, RenewalIndexWebActivity.class, renewalsBundle);
                break;
            case "app_cards":
                Bundle cardsBundle = new Bundle();
                cardsBundle.putString("refererTitle", wxExportBean.sourceTitle);
                cardsBundle.putString("refererModule", wxExportBean.sourceModule);
                cardsBundle.putString("refererAssemblyName", wxExportBean.sourceAssemblyName);
                ActivityJumpUtil.openActivity(this, GreetCardIndexActivity.class, cardsBundle);
                break;
            case "app_myCircle":
                ActivityJumpUtil.openActivity(this, FriendActivity.class);
                break;
            case "app_myTeam":
                //我的团队
                ActivityJumpUtil.openActivity(this, MyTeamActivity.class);
                break;
            case "app_orders":
                //订单
                Bundle ordersBundle = new Bundle();
                ordersBundle.putString("refererTitle", wxExportBean.sourceTitle);
                ordersBundle.putString("refererModule", wxExportBean.sourceModule);
                ordersBundle.putString("refererSource", "微信");
                ordersBundle.putString("refererAssemblyName", wxExportBean.sourceAssemblyName);
                ActivityJumpUtil.openActivity(this, OrderListIndexActivity.class, ordersBundle);
                break;
            case "app_aboutUs":
                //关于我们
                ActivityJumpUtil.openActivity(this, AboutUsActivity.class);
                break;
            // This hands off to openWebPage, which checks for an empty URL and reads the DTWebType
            // query value.
            case "app_web":
                openWebPage(wxExportBean.webUrl);
                break;
            case "app_service":
                //客服
                ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(getApplicationContext(), "km/service?tenant_id={tenantId}"));
                break;
            case "app_qrCode":
                //二维码扫描
                Intent intent = new Intent();
                intent.setClass(this, CaptureActivity.class);
                // The scanner is started for a result, but this activity finishes right after at
                // the end of parseParams.
                startActivityForResult(intent, 0x03F3);
                break;
            case "app_eduPractice":
                ActivityJumpUtil.openActivity(this, PracticeListActivity.class);
                break;
        }
        // Each case that breaks, including unknown action types, ends here so this callback
        // activity does not stay open.
        finish();
    }
}

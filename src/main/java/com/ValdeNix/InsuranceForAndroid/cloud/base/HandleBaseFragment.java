/*
 * Routes a tapped resource entry, described by an AuthBean, to the right destination: a web page,
 * an in-app screen, a mini program, or another installed app. A click enters through
 * handleClickEvent, which first runs the login and authorization gate in isShowAuthDialog and
 * then, for entries whose AttrBean asks for it, the security-password check. Only after both
 * checks pass does dispatchAuthAction branch on actionType, reporting the click to HomeSensorUtil
 * before it navigates. The QR-scan launcher and handleScanAddress turn scanned codes into
 * synthetic AuthBeans and feed them back into that same entry point. MemorySaveManager holds the
 * cached user config and main-device flag, which the network callbacks fill in asynchronously.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduLiveGuideParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.home.ActionUrlBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.bar.MyEduBarActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivityV2;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.PracticeListActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.greetcard.GreetCardIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.center.MainCenterFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.home.family.FamilyActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.icon.EditIconActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.index.MainIndexFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.net.BaseNetCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.net.OriginalAddressCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.order.OrderListIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.PosterIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.renewal.RenewalIndexWebActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.setting.AboutUsActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.setting.SafePasswordActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.PhoneIsInstalled;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.HomeSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.AddValdeNixAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.AuthIngDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.NotAuthDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.ProfessionAuthDialog;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.SK_XB_PolyvLiveGuideActivity;
import com.ValdeNix.InsuranceForAndroid.personalcenter.FriendActivity;
import com.ValdeNix.InsuranceForAndroid.personalcenter.MyTeamActivity;
import com.ValdeNix.InsuranceForAndroid.view.zxing.CaptureActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.utils.WXApiManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.URISyntaxException;

public abstract class HandleBaseFragment extends ShareBaseFragment {

    /**
     * 着陆页地址加强参数
     */
    private String appendRefererParams(String actionUrl, AuthBean authBean) {
        // 拼接referer参数
        if (actionUrl.contains("?")) {
            actionUrl = actionUrl.concat("&referer_source=")
                    .concat("APP");
        } else {
            actionUrl = actionUrl.concat("?referer_source=")
                    .concat("APP");
        }
        if (null == authBean.sensorBean) return actionUrl;
        actionUrl = actionUrl.concat("&referer_module=")
                .concat(authBean.sensorBean.sourceModule);
        actionUrl = actionUrl.concat("&referer_title=")
                .concat(authBean.sensorBean.sourceModule);
        actionUrl = actionUrl.concat("&referer_assembly_name=")
                .concat(authBean.sensorBean.assemblyName);
        return actionUrl;
    }


    /**
     * 提供点击事件实现方法
     */
    private void dispatchAuthAction(AuthBean authBean) {
        // actionType selects the kind of jump, and actionUrl is read differently for each: a plain
        // URL for "1" and "6", JSON for "2", a page key with an optional query for "3", "id|path"
        // for "4", and "uri#package#label" for "5". Unknown types do nothing.
        switch (authBean.actionType) {
            //网页
            case "1":
                //上报资源位置点击
                if (null != authBean.sensorBean) {
                    // The click is reported before openWebPage runs on purpose. reportElementClick
                    // may overwrite sensorBean.sourceModule, and appendRefererParams then reads
                    // that new value into the referer parameters.
                    authBean.sensorBean.relatedUrl = authBean.actionUrl;
                    reportElementClick(authBean);
                }
                //拼接加强参数
                openWebPage(authBean.actionUrl, authBean);
                break;
            //指定商品页
            case "2":
                // For a product page, actionUrl holds JSON that is parsed into an ActionUrlBean.
                // Its url is the page that gets opened, while productId and name are only used for
                // the click report.
                ActionUrlBean clickBean = GsonTransformUtil.getInstance().stringToBean(authBean.actionUrl, ActionUrlBean.class);
                // Unparseable JSON or a missing url ends the click silently, before anything is
                // reported.
                if (null == clickBean) return;
                if (TextUtils.isEmpty(clickBean.url)) return;
                String weburl = clickBean.url;
                //上报资源位置点击
                if (null != authBean.sensorBean) {
                    authBean.sensorBean.relatedNo = clickBean.productId;
                    authBean.sensorBean.relatedName = clickBean.name;
                    authBean.sensorBean.relatedUrl = weburl;
                    reportElementClick(authBean);
                }
                //拼接加强参数
                openWebPage(weburl, authBean);
                break;
            //内容页
            case "3":
                //上报资源位置点击
                if (null != authBean.sensorBean) {
                    authBean.sensorBean.relatedUrl = authBean.actionUrl;
                    reportElementClick(authBean);
                }

                //需要解析地址参数
                String pageName = "";
                // The page key is the part before the first '?'. For example,
                // "app_orders?tabName=2" gives the key "app_orders", and the full string is later
                // parsed again with Uri.parse to read tabName "2".
                if (authBean.actionUrl.contains("?")) {
                    pageName = authBean.actionUrl.split("\\?")[0];
                } else {
                    pageName = authBean.actionUrl;
                }
                // Keys that match no case fall through to default and do nothing. The branches
                // below add the referer fields only when authBean.sensorBean is present.
                switch (pageName) {
                    case "app_family":
                        ActivityJumpUtil.openActivity(mActivity, FamilyActivity.class);
                        break;
                    case "app_renewals":
                        //跳转续费页面
                        Bundle bundleRenewal = new Bundle();
                        // renewalCode and urlParams are forwarded only when they are present and
                        // non-empty. urlParams is first reformatted by DataUtil.simpleData using
                        // the "year=yyyy&month=MM" pattern.
                        Uri uraDataRenewal = Uri.parse(authBean.actionUrl);
                        if (!TextUtils.isEmpty(uraDataRenewal.getQueryParameter("renewalCode"))) {
                            bundleRenewal.putString("renewalCode", uraDataRenewal.getQueryParameter("renewalCode"));
                        }
                        if (!TextUtils.isEmpty(uraDataRenewal.getQueryParameter("urlParams"))) {
                            String formatStr = DataUtil.simpleData("year=yyyy&month=MM", uraDataRenewal.getQueryParameter("urlParams"));
                            bundleRenewal.putString("urlParams", formatStr);
                        }
                        bundleRenewal.putString("refererSource", "APP");
                        ActivityJumpUtil.openActivity(mActivity, RenewalIndexWebActivity.class, bundleRenewal);
                        break;
                    case "app_orders":

                        // Forwards tabName from the query when it is present, together with the
                        // referer fields that OrderListIndexActivity reads from the bundle.
                        Bundle bundle = new Bundle();
                        Uri uraData = Uri.parse(authBean.actionUrl);
                        if (!TextUtils.isEmpty(uraData.getQueryParameter("tabName"))) {
                            bundle.putString("tabName", uraData.getQueryParameter("tabName"));
                        }
                        bundle.putString("refererSource", "APP");
                        if (null != authBean.sensorBean) {
                            bundle.putString("refererTitle", authBean.sensorBean.sourceModule);
                            bundle.putString("refererModule", authBean.sensorBean.sourceModule);
                            bundle.putString("refererAssemblyName", authBean.sensorBean.assemblyName);
                        }
                        ActivityJumpUtil.openActivity(mActivity, OrderListIndexActivity.class, bundle);
                        break;

                    case "app_cards":
                        Bundle bundleNew = new Bundle();
                        if (null != authBean.sensorBean) {
                            bundleNew.putString("refererTitle", authBean.sensorBean.sourceModule);
                            bundleNew.putString("refererModule", authBean.sensorBean.sourceModule);
                            bundleNew.putString("refererAssemblyName", authBean.sensorBean.assemblyName);
                        }
                        ActivityJumpUtil.openActivity(mActivity, GreetCardIndexActivity.class, bundleNew);
                        break;
                    case "app_poster":
                        //跳转海报页面
                        Bundle bundlePoster = new Bundle();
                        if (null != authBean.sensorBean) {
                            bundlePoster.putString("refererTitle", authBean.sensorBean.sourceModule);
                        }
                        ActivityJumpUtil.openActivity(mActivity, PosterIndexActivity.class, bundlePoster);
                        break;

                    case "app_myCircle":
                        //跳转我的圈子页面
                        ActivityJumpUtil.openActivity(mActivity, FriendActivity.class);
                        break;

                    case "app_eduCourse":
                        //跳转课程详情页面
                        Uri uraDataGoods = Uri.parse(authBean.actionUrl);
                        // Without goodsId the page cannot open. A toast is shown and the method
                        // returns before any navigation happens.
                        CourseDetailParamsBean paramsBean = new CourseDetailParamsBean();
                        paramsBean.setLocal(false);
                        if (TextUtils.isEmpty(uraDataGoods.getQueryParameter("goodsId"))) {
                            ToastUtil.showToastShort(appContext, "缺少参数goodsId");
                            return;
                        }
                        paramsBean.setGoodsId(uraDataGoods.getQueryParameter("goodsId"));
                        paramsBean.refererSource = "APP";
                        if (null != authBean.sensorBean) {
                            paramsBean.refererTitle = authBean.sensorBean.sourceModule;
                            paramsBean.refererModule = authBean.sensorBean.sourceModule;
                            paramsBean.refererAssemblyName = authBean.sensorBean.assemblyName;
                        }
                        //格式化埋点时长上报参数
                        paramsBean.timeAddFlag = paramsBean.refererTitle + "_"
                                + paramsBean.refererAssemblyName;
                        ActivityJumpUtil.openActivity(mActivity, CourseDetailActivity.newIntent(mActivity, paramsBean));
                        break;

                    case "app_eduHome":
                        ActivityJumpUtil.openActivity(mActivity, EduIndexActivity.class);
                        break;

                    case "app_eduHomeV2":
                        ActivityJumpUtil.openActivity(mActivity, EduIndexActivityV2.class);
                        break;

                    case "app_eduPractice":
                        // 跳转课程练习页面
                        ActivityJumpUtil.openActivity(mActivity, PracticeListActivity.class);
                        break;

                    case "app_eduLive":
                        Uri eduLiveUri = Uri.parse(authBean.actionUrl);
                        if (TextUtils.isEmpty(eduLiveUri.getQueryParameter("goodsId"))) {
                            ToastUtil.showToastShort(appContext, "缺少参数goodsId");
                            return;
                        }
                        // Follows the same goodsId rule as app_eduCourse, but builds an
                        // EduLiveGuideParamsBean and starts the live guide activity through its
                        // newIntent factory.
                        EduLiveGuideParamsBean paramsLiveBean = new EduLiveGuideParamsBean();
                        paramsLiveBean.goodsId = eduLiveUri.getQueryParameter("goodsId");
                        paramsLiveBean.refererSource = "APP";
                        if (null != authBean.sensorBean) {
                            paramsLiveBean.refererTitle = authBean.sensorBean.sourceModule;
                            paramsLiveBean.refererModule = authBean.sensorBean.sourceModule;
                            paramsLiveBean.refererAssemblyName = authBean.sensorBean.assemblyName;
                        }
                        ActivityJumpUtil.openActivity(mActivity,
                                SK_XB_PolyvLiveGuideActivity.newIntent(mActivity, paramsLiveBean));

                        break;

                    case "app_myTeam":
                        ActivityJumpUtil.openActivity(mActivity, MyTeamActivity.class);
                        break;
                    case "app_myEdu":
                        ActivityJumpUtil.openActivity(mActivity, MyEduBarActivity.class);
                        break;
                    case "app_service":
                        // Opens the service page on the base default URL. Any "{tenantId}"
                        // placeholder is left in the path for UrlManager.appendBaseDefaultUrl to
                        // handle.
                        ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "km/service?tenant_id={tenantId}"));
                        break;
                    case "app_qrCode": //二维码扫一扫页面
                        //校验摄像头权限
                        BasePermissionsEnum[] bpes = new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA};
                        // The scanner starts only once camera permission is granted, and a denial
                        // does nothing. It is launched through qrScanLauncher so that the scan
                        // result comes back to the callback registered in this class.
                        permissionUtils.requestEachCombined(bpes, new BasePermissionResultI() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent();
                                intent.setClass(mActivity, CaptureActivity.class);
                                //使用launcher启动以接收扫码结果
                                qrScanLauncher.launch(intent);
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                        break;
                    case "app_iconMore": //更多导航模块
                        Bundle toolBundle = new Bundle();
                        // EditIconActivity opens with an empty bundle when there is no sensor
                        // data.
                        if (null != authBean.sensorBean) {
                            toolBundle.putString("refererTitle", authBean.sensorBean.sourceModule);
                            toolBundle.putString("refererModule", authBean.sensorBean.sourceModule);
                            toolBundle.putString("refererAssemblyName", authBean.sensorBean.assemblyName);
                        }
                        ActivityJumpUtil.openActivity(mActivity, EditIconActivity.class, toolBundle);
                        break;
                    case "app_aboutUs":
                        ActivityJumpUtil.openActivity(mActivity, AboutUsActivity.class);
                        break;
                    default:
                        break;
                }
                break;
            //小程序
            case "4":
                //上报资源位置点击
                if (null != authBean.sensorBean) {
                    authBean.sensorBean.relatedUrl = authBean.actionUrl;
                    reportElementClick(authBean);
                }
                //微信的参数使用“|”分隔
                if (TextUtils.isEmpty(authBean.actionUrl)) return;
                // Splits the value into the mini-program id and an optional page path. "|" on its
                // own splits into an empty array, because Java drops trailing empty strings, so
                // the length guard below returns in that case.
                String[] param = authBean.actionUrl.split("\\|");
                if (param.length < 1) return;

                IWXAPI api = WXApiManager.Companion.getInstance().getDefIwxApi(appContext);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = param[0]; // 填小程序原始id
                // With only one part, for example "id" without "|", the path is left empty.
                req.path = param.length < 2 ? "" : param[1];   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;// 打开正式版
                // The request is handed to the shared IWXAPI instance from WXApiManager. Whether
                // it succeeds is not checked here.
                api.sendReq(req);
                break;
            //app拉起
            case "5":
                //上报资源位置点击
                if (null != authBean.sensorBean) {
                    authBean.sensorBean.relatedUrl = authBean.actionUrl;
                    reportElementClick(authBean);
                }
                //解析地址
                if (TextUtils.isEmpty(authBean.actionUrl)) {
                    ToastUtil.showToastShort(appContext, "参数错误");
                    return;
                }
                String[] appParams = authBean.actionUrl.split("#");
                if (appParams.length < 3) {
                    ToastUtil.showToastShort(appContext, "参数错误");
                    return;
                }

                //需要判断是否安装app
                if (!PhoneIsInstalled.isInstalled(mActivity, appParams[1])) {
                    // Ends the click with a toast when the target package is not installed, so no
                    // intent is built at all.
                    ToastUtil.showToastShort(appContext, "请先安装" + appParams[2]);
                    return;
                }
                Uri uri;
                try {

                    // UrlManager.addUrlParams adds the app's common parameters before the string
                    // is parsed as an intent URI.
                    String jumpUrl = UrlManager.addUrlParams(appContext, appParams[0]);
                    Intent intent = Intent.parseUri(jumpUrl, 0);
                    // Clears the component, the selector and every URI-grant flag that the parsed
                    // URI might carry. The intent is then resolved only from ACTION_VIEW, the
                    // default category and its data URI.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    uri = Uri.parse(jumpUrl);

                    intent.setData(uri);
                    mActivity.startActivity(intent);
                } catch (URISyntaxException e) {
                    // A malformed intent URI and a missing handler activity both end in a toast
                    // instead of a crash. The missing-handler case reuses the app label from
                    // appParams[2].
                    ToastUtil.showToastShort(appContext, "参数错误");
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToastShort(appContext, "请先安装" + appParams[2]);
                }

                break;
            // Takes the same path as type "1": the click is reported, then the URL is opened with
            // the referer parameters added.
            case "6":
                //上报资源位置点击
                if (null != authBean.sensorBean) {
                    authBean.sensorBean.relatedUrl = authBean.actionUrl;
                    reportElementClick(authBean);
                }
                openWebPage(authBean.actionUrl, authBean);
                break;
            default:
                break;
        }
    }

    /**
     * 打开网页
     */
    private void openWebPage(String weburl, AuthBean authBean) {
        // An empty URL does nothing. Otherwise the referer parameters are appended before the page
        // opens.
        if (TextUtils.isEmpty(weburl)) return;
        //拼接加强参数
        weburl = appendRefererParams(weburl, authBean);
        // Right after appendRefererParams the URL always contains '?', so any non-empty URL takes
        // this branch.
        if (weburl.contains("?")) {
            // Only the text from '?' onward is parsed, so the query is read the same way whatever
            // scheme or host comes before it.
            Uri uraData = Uri.parse(weburl.substring(weburl.indexOf("?")));
            String h5_type = uraData.getQueryParameter("DTWebType");
            //DTWebType为BJ的页面单独处理
            if (TextUtils.equals("BJ", h5_type)) {
                // A DTWebType value of "BJ" opens the web activity through the overload with the
                // extra true argument. Every other value falls through to the default overload
                // below.
                ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.addUrlParams(appContext, weburl), true);
                return;
            }
        }
        ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.addUrlParams(appContext, weburl));
    }

    /**
     * 首页埋点点击资源位置
     */
    private void reportElementClick(AuthBean authBean) {
        // The module label and the report method depend on the concrete subclass. Fragments other
        // than these two send no report and leave sourceModule unchanged. Callers must ensure
        // sensorBean is non-null.
        if (this instanceof MainIndexFragment) {
            //首页资源位置点击
            authBean.sensorBean.sourceModule = "首页";
            // Overwrites sourceModule on the caller's bean. This also replaces the "扫一扫" label
            // that scan-built beans carry, so scan clicks handled in MainIndexFragment report with
            // the home-page label instead.
            HomeSensorUtil.homePageElementClick(appContext, authBean.sensorBean);
        } else if (this instanceof MainCenterFragment) {
            //个人中心资源位置点击
            authBean.sensorBean.sourceModule = "个人中心";
            HomeSensorUtil.personalCenterElementClick(appContext, authBean.sensorBean);
        }
    }

    /**
     * Returns true when the user is not logged in, after showing a login prompt whose button opens
     * the login page. The caller must stop the click in that case. A logged-in user gets false and
     * sees no dialog.
     */
    private boolean checkLoginRequired() {
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
            LoginAlertDialog loginAlertDialog = new LoginAlertDialog(mActivity);
            // The login dialog is shown without waiting for it to close. The original click is not
            // retried after login.
            loginAlertDialog.setClickListener(() -> openLoginPage()).show();
            return true;
        }
        return false;
    }

    private void openLoginPage() {
        // Opens the login page with isBackAction=1 added to its query, through the web-activity
        // overload that takes the extra true flag.
        ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/login".concat("?isBackAction=1")), true);
    }

    /**
     * 扫一扫结果
     */
    public final ActivityResultLauncher<Intent> qrScanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // The launcher is registered in a field initializer, so registration happens when
                // the fragment is constructed. The androidx activity-result API requires this to
                // happen before the fragment is started.
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled or failed scans, and results without data, are ignored. An empty
                    // "qrcode_result" extra shows a retry toast instead.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (null == result.getData()) return;
                        String resultUrl = result.getData().getStringExtra("qrcode_result");
                        if (TextUtils.isEmpty(resultUrl)) {
                            ToastUtil.showToastShort(appContext, "扫描失败，请重试");
                            return;
                        }
                        //校验是h5地址还是二维码
                        if (!resultUrl.startsWith("https://") || !resultUrl.contains("?")) {
                            PublicNet.getInstance().getOriginalAddress(appContext, resultUrl, new OriginalAddressCallBack() {
                                @Override
                                public void addressResult(String address) {
                                    if (TextUtils.isEmpty(address)) {
                                        ToastUtil.showToastShort(appContext, "获取原链接地址为空");
                                        return;
                                    }
                                    handleScanAddress(address);
                                }

                                @Override
                                public void getAddressFail(String error) {
                                    ToastUtil.showToastShort(appContext, error);
                                }
                            });
                        } else {
                            // An https result that has a query is handled here directly and never
                            // goes through handleScanAddress. It is opened as a web action only
                            // when genQcCodeType is "hkt". Any other value is dropped without a
                            // message.
                            Uri uraData = Uri.parse(resultUrl.substring(resultUrl.indexOf("?")));
                            if (TextUtils.equals(uraData.getQueryParameter("genQcCodeType"), "hkt")) {
                                HomeSensorBean homeSensorBean = new HomeSensorBean();
                                homeSensorBean.assemblyName = "扫一扫";
                                homeSensorBean.elementName = "扫一扫";
                                homeSensorBean.sourceModule = "扫一扫";
                                AuthBean bean = new AuthBean("1", resultUrl, null);
                                bean.sensorBean = homeSensorBean;
                                handleClickEvent(bean);
                            }
                        }
                    }
                }
            });

    public final void handleScanAddress(String address) {
        if (address.startsWith("https://")) {
            if (address.contains("?")) {
                // Reads the query part only, as in openWebPage. userId is read here and compared
                // in the branch below.
                Uri uraData = Uri.parse(address.substring(address.indexOf("?")));
                String userId = uraData.getQueryParameter("userId");
                //区分是否是分享h5还是扫一扫的地址
                if (TextUtils.equals(uraData.getQueryParameter("genQcCodeType"), "hd")) {
                    //扫一扫分享活动码
                    HomeSensorBean homeSensorBean = new HomeSensorBean();
                    homeSensorBean.assemblyName = "扫一扫";
                    homeSensorBean.elementName = "扫一扫";
                    homeSensorBean.sourceModule = "扫一扫";
                    // When genQcCodeType is "hd", the address is opened as a web action without
                    // checking userId.
                    AuthBean bean = new AuthBean("1", address, null);
                    bean.sensorBean = homeSensorBean;
                    handleClickEvent(bean);
                    return;
                } else if (!TextUtils.equals(userId, UserInfoDataManager.getInstance(appContext).getUserId())) {
                    //判断 userId 是否匹配
                    ToastUtil.showToastShort(appContext, "请使用和PC端相同的快保账号进行扫码操作");
                    // When the query's userId differs from the logged-in user's id, the scan is
                    // refused. A query without userId gives null, which also differs unless
                    // getUserId is null too.
                    return;
                }
            }
            // This point is reached by an https address that has no query, or whose userId
            // matched.
            HomeSensorBean homeSensorBean = new HomeSensorBean();
            homeSensorBean.assemblyName = "扫一扫";
            homeSensorBean.elementName = "扫一扫";
            homeSensorBean.sourceModule = "扫一扫";
            AuthBean bean = new AuthBean("1", address, null);
            bean.sensorBean = homeSensorBean;
            handleClickEvent(bean);
        } else if (address.startsWith("native://")) {
            //截掉前缀
            String data = address.replace("native://", "");
            if (TextUtils.isEmpty(data)) {
                ToastUtil.showToastShort(appContext, "解析地址数据失败");
                return;
            }
            HomeSensorBean homeSensorBean = new HomeSensorBean();
            homeSensorBean.assemblyName = "扫一扫";
            homeSensorBean.elementName = "扫一扫";
            homeSensorBean.sourceModule = "扫一扫";
            // Scan-built beans pass null as the third constructor argument, so they go through the
            // authorization gate and the security-password check just like a normal click.
            AuthBean bean = new AuthBean("3", data, null);
            bean.sensorBean = homeSensorBean;
            handleClickEvent(bean);
        } else {
            ToastUtil.showToastShort(appContext, "地址数据规则不符合");
        }

    }

    /**
     * 获取是否为主设备信息
     */
    public void getIsMainDevice() {
        // Runs asynchronously, so the result only applies to later clicks. On failure the error is
        // only logged and mainDevice keeps its old value.
        PublicNet.getInstance().getIsMainDevice(appContext, new BaseNetCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.e("TAG", msg);
            }

            @Override
            public void onSuccess(Object data) {
                // The answer is the text "true" or "false", as HandleBaseActivity reads it.
                boolean isMainDevice = "true".equals(data);
                // Stores the answer as 1 for the main device and 2 for any other device.
                // handleClickEvent treats 0 as "not fetched yet".
                MemorySaveManager.getInstance().mainDevice = isMainDevice ? 1 : 2;
            }
        });
    }

    /**
     * 获取用户配置信息
     */
    public void getUserConfig() {
        // Runs asynchronously. A failure is only logged, which leaves userConfig null, so the next
        // secured click triggers another fetch.
        PublicNet.getInstance().getUserConfig(appContext, new BaseNetCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.e("TAG", msg);
            }

            @Override
            public void onSuccess(Object data) {
                String userConfig = (String) data;
                JSONObject jsonObject = JSON.parseObject(userConfig);
                // Only the "datas" member of the response is cached. It is stored as a JSON string
                // that handleClickEvent parses on each secured click.
                MemorySaveManager.getInstance().userConfig = jsonObject.getString("datas");
            }
        });
    }

    /**
     * 点击事件入口
     */
    public void handleClickEvent(AuthBean authBean) {
        // Entry point for clicks that need no security-password check. Passing a null AttrBean
        // skips that whole branch.
        handleClickEvent(authBean, null);
    }

    /**
     * 校验是否需要展示授权Dialog
     *
     * @return true - 需要阻断；false - 不需要；
     */
    public boolean isShowAuthDialog(String operateAuth) {
        // operateAuth "2" requires login only. "3" and "4" require login plus authorization dialog
        // type "1" or "2", and "5" requires login plus employee status. Any other value, including
        // null, blocks nothing.
        if ("2".equals(operateAuth)) {
            return checkLoginRequired();
        } else if ("3".equals(operateAuth)) {
            if (checkLoginRequired()) {
                return true;
            }
            // The login check runs first. A logged-out user sees only the login dialog and never
            // the authorization dialog.
            return showAuthDialog("1");
        } else if ("4".equals(operateAuth)) {
            if (checkLoginRequired()) {
                return true;
            }
            // Dialog type "2" is stricter than type "1": it also blocks auth status "1" with the
            // profession dialog.
            return showAuthDialog("2");
        } else if ("5".equals(operateAuth)) {
            if (checkLoginRequired()) {
                return true;
            }
            //非员工时提示加入
            if (!UserInfoDataManager.getInstance(appContext).isEmployee()) {
                // A logged-in non-employee is blocked, and the dialog's only action opens the
                // ucs/progress page. Employees fall through and get false.
                AddValdeNixAlertDialog addValdeNixAlertDialog = new AddValdeNixAlertDialog(mActivity);
                addValdeNixAlertDialog.setClickListener(new AddValdeNixAlertDialog.AddValdeNixClickListener() {
                    @Override
                    public void addValdeNixClick() {
                        ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/progress"), true);
                    }
                }).show();
                return true;
            }
        }
        // Returning false lets handleClickEvent continue to the password check and the dispatch.
        return false;
    }

    /**
     * 授权限制弹窗
     *
     * @return true - 需要阻断；false - 不需要；
     */
    public boolean showAuthDialog(String authType) {
        // Returns true after showing a dialog, which tells the caller to stop the click. Statuses
        // that open no dialog return false and let the click through.
        if (TextUtils.equals(authType, "1")) {
            String authStatus = UserInfoDataManager.getInstance(appContext).getAuthStatus();
            // For type "1", only status "0" and status "3" block the click. Every other status
            // passes, including "1", which type "2" blocks.
            switch (authStatus) {
                case "0":// 未完成消费者认证
                    NotAuthDialog notAuthDialog = new NotAuthDialog(mActivity);
                    notAuthDialog.setClickListener(new NotAuthDialog.AuthNotClickListener() {
                                @Override
                                public void addValdeNix() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/progress"), true);
                                }

                                @Override
                                public void authStart() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/userAuth"), true);
                                }

                                @Override
                                public void tvNotAuth() {
                                }

                                @Override
                                public void goSetting() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                                }
                            })
                            .show();
                    // Blocks the click right after the dialog is shown. Its buttons open the ucs
                    // pages themselves, or do nothing for tvNotAuth, and never resume the original
                    // action.
                    return true;
                case "3":// 消费者认证中
                    AuthIngDialog authIngDialog = new AuthIngDialog(mActivity);
                    authIngDialog.setClickListener(new AuthIngDialog.AuthIngClickListener() {
                                @Override
                                public void btnSettingClick() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                                }

                                @Override
                                public void btnCancelClick() {

                                }
                            })
                            .show();
                    return true;
                default:
                    break;
            }
        } else if (TextUtils.equals(authType, "2")) {
            String authStatus = UserInfoDataManager.getInstance(appContext).getAuthStatus();
            // Handles statuses "0" and "3" exactly as type "1" does, and adds status "1", which
            // opens the profession dialog.
            switch (authStatus) {
                case "0":// 未完成消费者认证
                    NotAuthDialog notAuthDialog = new NotAuthDialog(mActivity);
                    notAuthDialog.setClickListener(new NotAuthDialog.AuthNotClickListener() {
                                @Override
                                public void addValdeNix() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/progress"), true);
                                }

                                @Override
                                public void authStart() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/userAuth"), true);

                                }

                                @Override
                                public void tvNotAuth() {

                                }

                                @Override
                                public void goSetting() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                                }
                            })
                            .show();
                    return true;
                case "3":// 消费者认证中
                    AuthIngDialog authIngDialog = new AuthIngDialog(mActivity);
                    authIngDialog.setClickListener(new AuthIngDialog.AuthIngClickListener() {
                                @Override
                                public void btnSettingClick() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                                }

                                @Override
                                public void btnCancelClick() {

                                }
                            })
                            .show();
                    return true;
                // Status "1" opens the profession dialog. Its btnHasProfession button opens
                // ucs/occupAuth, and btnNoProfession does nothing.
                case "1":// 消费者认证没选职业
                    ProfessionAuthDialog professionAuthDialog = new ProfessionAuthDialog(mActivity);
                    professionAuthDialog.setClickListener(new ProfessionAuthDialog.ProfessionClickListener() {
                                @Override
                                public void btnAddValdeNix() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/progress"), true);

                                }

                                @Override
                                public void btnHasProfession() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/occupAuth"), true);

                                }

                                @Override
                                public void btnNoProfession() {

                                }

                                @Override
                                public void btnSetting() {
                                    ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);

                                }
                            })
                            .show();
                    return true;
                default:
                    break;
            }
        }
        // Unknown authType values, and statuses that no case matches, block nothing.
        return false;
    }

    /**
     * 点击事件入口,带attr类型，判断是否需要校验安全密码
     */
    public void handleClickEvent(AuthBean authBean, AttrBean attrBean) {
        // Null beans, and beans with an empty actionType or actionUrl, are ignored before any
        // dialog can appear.
        if (null == authBean) return;
        if (TextUtils.isEmpty(authBean.actionType) || TextUtils.isEmpty(authBean.actionUrl)) return;

        //校验授权
        if (isShowAuthDialog(authBean.operateAuth)) {
            // The gate may already have shown a login or authorization dialog, and the click ends
            // here without ever being dispatched.
            return;
        }
        //判断是否是需要安全密码的功能页
        if (null != attrBean && TextUtils.equals("1", attrBean.enableSecurityPassword)) {
            // The password check applies only when the AttrBean has enableSecurityPassword set to
            // "1". Without an AttrBean, or with any other value, the click is dispatched straight
            // away.
            String userConfig = MemorySaveManager.getInstance().userConfig;
            //获取用户配置信息
            if (null == MemorySaveManager.getInstance().userConfig) {
                // While the user config is not cached, this click only starts the fetch and is
                // then dropped. A later click finds the cache filled.
                getUserConfig();
                return;
            }
            // The cached config is the "datas" JSON string stored by getUserConfig. When it cannot
            // be parsed into an object, the toast below is shown.
            JSONObject configJson = JSON.parseObject(userConfig);
            if (null != configJson) {
                //获取是否为主设备
                if (MemorySaveManager.getInstance().mainDevice == 0) {
                    // The device status is fetched in the background when it is still unknown.
                    // This click goes on with mainDevice at 0, so the bypass below cannot apply to
                    // it.
                    getIsMainDevice();
                }
                // encryptionType names the config key for this entry. For example, with
                // encryptionType "k" and config {"k":"1"}, type is "1" and the password page
                // opens. A missing key gives null, and the click is dispatched normally.
                String type = configJson.getString(attrBean.encryptionType);
                //判断是否需要密码
                if (MemorySaveManager.getInstance().mainDevice == 1 && MemorySaveManager.getInstance().isPassPassword) {
                    // The password page is skipped only when this is the main device (mainDevice
                    // 1) and isPassPassword is already set. In that case even entries whose config
                    // type is "1" are dispatched directly.
                    dispatchAuthAction(authBean);
                } else if (TextUtils.equals("1", type)) {
                    //跳转密码页面
                    Bundle bundle = new Bundle();
                    // The whole AuthBean is passed on as a Serializable. SafePasswordActivity
                    // receives it under the "authBean" key.
                    bundle.putSerializable("authBean", authBean);
                    ActivityJumpUtil.openActivity(mActivity, SafePasswordActivity.class, bundle);
                } else {
                    //正常功能
                    dispatchAuthAction(authBean);
                }
            } else {
                ToastUtil.showToastShort(appContext, "未获取到安全密码配置信息");
            }

        } else {
            // Clicks without the security-password attribute reach dispatchAuthAction after
            // passing the authorization gate.
            dispatchAuthAction(authBean);
        }
    }
}

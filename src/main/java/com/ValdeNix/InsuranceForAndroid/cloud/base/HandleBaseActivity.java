/*
 * Turns a tapped home or learning item, described by an AuthBean, into navigation, after first
 * running login, identity and security-password checks. handleClickEvent is the entry point:
 * isShowAuthDialog may show a blocking dialog, then the page's security-password setting may send
 * the user to SafePasswordActivity, and otherwise dispatchActionType opens a web page, a native
 * screen, a mini program or another app, depending on actionType. The security-password decision
 * relies on two values cached in MemorySaveManager, userConfig and mainDevice, which getUserConfig
 * and getIsMainDevice fill in asynchronously. Where a sensorBean is present, each route adds
 * related fields to it and reports the click through reportHomeSensorClick.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduLiveGuideParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.home.ActionUrlBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.bar.MyEduBarActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivityV2;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.PracticeListActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.greetcard.GreetCardIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.family.FamilyActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.icon.EditIconActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.net.BaseNetCallback;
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
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseListActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.SK_XB_PolyvLiveGuideActivity;
import com.ValdeNix.InsuranceForAndroid.personalcenter.FriendActivity;
import com.ValdeNix.InsuranceForAndroid.personalcenter.MyTeamActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.utils.WXApiManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.URISyntaxException;

/**
 * Base activity that holds the shared click-routing logic, so subclasses such as the home, family
 * and learning screens only pass in their beans. It uses the appContext field inherited from its
 * parent for network calls, user state and toasts.
 */
public class HandleBaseActivity extends ScreenClipBaseActivity {


    /**
     * Asynchronously asks whether this device is the account's main device and caches the answer
     * in MemorySaveManager.mainDevice. The value 0 there is treated by handleClickEvent as "not
     * yet known".
     */
    public void getIsMainDevice() {
        PublicNet.getInstance().getIsMainDevice(appContext, new BaseNetCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The callback result is a plain string, and only the exact text "true"
                        // maps to 1 (main device). Every other text, including null, maps to 2. A
                        // failure only logs and leaves mainDevice unchanged, so the next guarded
                        // click asks again.
                        String result = (String) data;
                        //true 是主设备  false 不是主设备
                        MemorySaveManager.getInstance().mainDevice = TextUtils.equals("true", result) ? 1 : 2;
                    }

                    @Override
                    public void onFail(String msg) {
                        LogUtil.e("TAG", msg);
                    }
                }
        );
    }

    /**
     * 获取安全配置
     */
    public void getUserConfig() {
        // Fetches the security-password configuration and caches the raw "datas" JSON string for
        // handleClickEvent, which reads one key from it per page.
        PublicNet.getInstance().getUserConfig(appContext, new BaseNetCallback() {
            @Override
            public void onSuccess(Object json) {
                String jsonStr = (String) json;
                JSONObject object = JSON.parseObject(jsonStr);
                // Stored as an unparsed string. Once it is non-null, handleClickEvent stops
                // requesting it again. On failure it stays null, so the next protected click tries
                // again.
                MemorySaveManager.getInstance().userConfig = object.getString("datas");
            }


            @Override
            public void onFail(String msg) {
                LogUtil.e("TAG", msg);
            }
        });
    }

    /**
     * 处理点击事件实体类
     *
     * @param authBean
     */
    public void handleClickEvent(AuthBean authBean) {
        // Convenience overload for clicks with no page attributes. With page null, the
        // security-password check is always skipped.
        handleClickEvent(authBean, null);
    }

    /**
     * 弹出对话框 ， 是否拦截点击事件
     *
     * @param operateAuth
     * @return
     */
    public boolean isShowAuthDialog(String operateAuth) {
        // Maps operateAuth codes to required checks: "2" needs login; "3" needs login then
        // real-name status; "4" needs login then the profession flow; "5" needs login then
        // employee status. Any other value, including null or "1", returns false and lets the
        // click through. Each stricter level checks login first, so a logged-out user only ever
        // sees the login dialog.
        if ("2".equals(operateAuth)) {
            //需要登录
            return showLoginDialog();

        } else if ("3".equals(operateAuth)) {
            //需要实名认证
            if (showLoginDialog()) {
                return true;
            }

            return showAuthDialog("1");
        } else if ("4".equals(operateAuth)) {
            //需要职业认证
            if (showLoginDialog()) {
                return true;
            }

            return showAuthDialog("2");
        } else if ("5".equals(operateAuth)) {
            //需要员工身份
            if (showLoginDialog()) {
                return true;
            }

            // A logged-in non-employee gets a dialog whose only action opens the "ucs/progress"
            // web page, and the click is blocked either way. Employees fall through to the final
            // false.
            if (!UserInfoDataManager.getInstance(appContext).isEmployee()) {
                new AddValdeNixAlertDialog(this).setClickListener(new AddValdeNixAlertDialog.AddValdeNixClickListener() {
                    @Override
                    public void addValdeNixClick() {
                        ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/progress"), true);
                    }
                }).show();
                return true;
            }
        }

        return false;
    }

    /**
     * 展示实名认证or职业认证弹窗  拦截点击事件
     *
     * @param type
     * @return true 拦截  false 不拦截
     */
    public boolean showAuthDialog(String type) {

        // Returns true only when it has shown a dialog. Type "1" (real-name) blocks for auth
        // status "0" and "3". Type "2" (profession) also blocks for status "1", showing the
        // profession dialog to users who are already real-name verified. Any other type or status
        // returns false, so the click proceeds.
        if (TextUtils.equals(type, "1")) {
            //实名认证弹窗
            String authStatus = UserInfoDataManager.getInstance(appContext).getAuthStatus();
            // Status "1" has no case in this branch, so a real-name-verified user passes a type
            // "1" check.
            switch (authStatus) {
                case "0":
                    //未认证
                    new NotAuthDialog(this).setClickListener(new NotAuthDialog.AuthNotClickListener() {
                        @Override
                        public void addValdeNix() {
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/progress"), true);
                        }

                        @Override
                        public void tvNotAuth() {

                        }

                        @Override
                        public void authStart() {
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/userAuth"), true);

                        }

                        @Override
                        public void goSetting() {
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                        }
                    }).show();
                    return true;

                case "3":
                    //实名中
                    new AuthIngDialog(this).setClickListener(new AuthIngDialog.AuthIngClickListener() {
                        @Override
                        public void btnSettingClick() {
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                        }

                        @Override
                        public void btnCancelClick() {

                        }
                    }).show();
                    return true;
            }
        } else if (TextUtils.equals(type, "2")) {
            //职业认证弹窗
            String authStatus = UserInfoDataManager.getInstance(appContext).getAuthStatus();
            // Same status read as the real-name branch. The profession flow reuses the
            // not-verified and in-progress dialogs before offering profession verification.
            switch (authStatus) {
                case "0":
                    new NotAuthDialog(this).setClickListener(new NotAuthDialog.AuthNotClickListener() {
                        @Override
                        public void addValdeNix() {
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/progress"), true);
                        }

                        @Override
                        public void tvNotAuth() {

                        }

                        @Override
                        public void authStart() {
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/userAuth"), true);
                        }

                        @Override
                        public void goSetting() {
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                        }
                    }).show();
                    return true;

                case "3":
                    //实名中
                    new AuthIngDialog(this).setClickListener(new AuthIngDialog.AuthIngClickListener() {
                        @Override
                        public void btnSettingClick() {
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                        }

                        @Override
                        public void btnCancelClick() {

                        }
                    }).show();
                    return true;

                // Only verified users reach the profession dialog. "Has profession" opens
                // "ucs/occupAuth", while "no profession" only dismisses the dialog.
                case "1":
                    //已实名
                    new ProfessionAuthDialog(this).setClickListener(new ProfessionAuthDialog.ProfessionClickListener() {
                        @Override
                        public void btnAddValdeNix() {
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/progress"), true);
                        }

                        @Override
                        public void btnNoProfession() {

                        }

                        @Override
                        public void btnHasProfession() {
                            //有职业
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/occupAuth"), true);

                        }

                        @Override
                        public void btnSetting() {
                            ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                        }
                    }).show();
                    return true;

            }
        }


        // Reached for unknown types and for statuses without a case, for example type "2" with
        // status "2".
        return false;
    }

    /**
     * 显示登录弹窗
     *
     * @return true 拦截  false 不拦截
     */
    public boolean showLoginDialog() {
        // Shows the login prompt whenever UserInfoDataManager reports no login. Its confirm action
        // opens openLoginWebPage, and the return value tells callers to stop handling the click.
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
            //未登录
            new LoginAlertDialog(this)
                    .setClickListener(() -> openLoginWebPage())
                    .show();
            return true;
        }

        return false;
    }

    /**
     * 跳转登录页
     */
    public final void openLoginWebPage() {
        // The login page is opened with isBackAction=1 appended to the relative path before the
        // base URL is added, e.g. "ucs/login?isBackAction=1".
        ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/login" + "?isBackAction=1"), true);
    }


    /**
     * 处理点击事件实体类
     *
     * @param authBean
     * @param page
     */
    public void handleClickEvent(AuthBean authBean, AttrBean page) {
        // Null beans are ignored without feedback.
        if (authBean == null) {
            return;
        }

        // Both fields are needed by every route in dispatchActionType, so an item missing either
        // is silently dropped before any dialog appears.
        if (TextUtils.isEmpty(authBean.actionType)
                || TextUtils.isEmpty(authBean.actionUrl)) {
            return;
        }

        //验证是否弹窗
        boolean isInterceptClick = isShowAuthDialog(authBean.operateAuth);
        // A shown dialog consumes the click. Any later navigation comes from the dialog's own
        // buttons, not from this method.
        if (isInterceptClick) {
            return;
        }


        //安全密码
        if (page != null && TextUtils.equals("1", page.enableSecurityPassword)) {
            // Only pages with enableSecurityPassword "1" go through this branch. When the config
            // is not cached yet, this tap only starts loading it and is dropped. A later tap
            // proceeds once the callback has stored it.
            String userConfig = MemorySaveManager.getInstance().userConfig;
            if (MemorySaveManager.getInstance().userConfig == null) {
                getUserConfig();
                return;
            }

            // The cached config is a JSON object keyed by the page's encryptionType. A value of
            // "1" for that key means this page needs the security password.
            JSONObject jsonObject = JSON.parseObject(userConfig);
            if (jsonObject != null) {
                //取出当前页面需要的密码类型
                String encryptionValue = jsonObject.getString(page.encryptionType);
                // getIsMainDevice is asynchronous, so on this tap mainDevice is still 0 and the
                // code below takes the not-main-device branch.
                if (MemorySaveManager.getInstance().mainDevice == 0) {
                    getIsMainDevice();
                }

                //主设备结果只获取一次
                if (MemorySaveManager.getInstance().mainDevice == 1) {
                    // On the main device, isPassPassword lets the user skip the password after
                    // entering it once. Other devices are asked each time the page's type requires
                    // it.
                    if (MemorySaveManager.getInstance().isPassPassword) {
                        //主设备 已经输入过安全密码
                        dispatchActionType(authBean);
                    } else {
                        //主设备 未 输入过安全密码
                        if (TextUtils.equals("1", encryptionValue)) {
                            // The whole AuthBean is handed to the password screen as a
                            // Serializable extra under "authBean". Nothing is dispatched here.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("authBean", authBean);
                            ActivityJumpUtil.openActivity(HandleBaseActivity.this, SafePasswordActivity.class, bundle);
                        } else {
                            dispatchActionType(authBean);
                        }
                    }
                } else {
                    //不是主设备
                    if (TextUtils.equals("1", encryptionValue)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("authBean", authBean);
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, SafePasswordActivity.class, bundle);
                    } else {
                        dispatchActionType(authBean);
                    }
                }
            } else {
                // Reached when the cached config string does not parse to an object, and the click
                // is not dispatched.
                ToastUtil.showToastShort(appContext, "未获取到安全密码配置信息");
            }
        } else {
            //不需要输入安全密码 或者 其他
            dispatchActionType(authBean);
        }
    }

    /**
     * Routes by actionType: "1" web URL, "2" JSON describing a product web page, "3" native screen
     * key, "4" mini program, "5" another installed app. Unknown types do nothing. Each route that
     * checks sensorBean fills in related fields before reporting, so the report holds this click's
     * target.
     */
    public final void dispatchActionType(AuthBean authBean) {
        switch (authBean.actionType) {
            case "1": {
                //跳动web
                //神策  相关跳转url
                if (authBean.sensorBean != null) {
                    // The tracking target is recorded before the referer parameters are added, so
                    // it holds the raw actionUrl.
                    authBean.sensorBean.relatedUrl = authBean.actionUrl;
                    reportHomeSensorClick(authBean);
                }

                openWebPageWithReferer(authBean.actionUrl, authBean);
            }
            break;
            case "2": {
                // Here actionUrl holds JSON rather than a URL. If it does not parse to an
                // ActionUrlBean, or has no url, the click ends with no feedback.
                ActionUrlBean actionUrlBean = GsonTransformUtil.getInstance().stringToBean(authBean.actionUrl, ActionUrlBean.class);
                if (actionUrlBean == null) {
                    return;
                }

                if (TextUtils.isEmpty(actionUrlBean.url)) {
                    return;
                }

                String url = actionUrlBean.url;


                //跳转web  指定产品
                //神策 相关产品id
                if (authBean.sensorBean != null) {
                    // Product id and name from the JSON go into the tracking bean, together with
                    // the target url.
                    authBean.sensorBean.relatedNo = actionUrlBean.productId;
                    authBean.sensorBean.relatedName = actionUrlBean.name;
                    authBean.sensorBean.relatedUrl = url;
                    reportHomeSensorClick(authBean);
                }

                openWebPageWithReferer(url, authBean);
            }
            break;
            case "3": {
                //原生APP
                //神策 相关跳转url
                if (authBean.sensorBean != null) {
                    authBean.sensorBean.relatedUrl = authBean.actionUrl;
                    reportHomeSensorClick(authBean);
                }

                // Only the part before the first "?" selects the screen, e.g.
                // "app_orders?tabName=x" becomes "app_orders". Some cases below re-parse the full
                // actionUrl to read query values.
                String pagePath = authBean.actionUrl;
                if (pagePath.contains("?")) {
                    pagePath = pagePath.split("\\?")[0];
                }
                // Keys not listed here open nothing, although the click was already reported
                // above.
                switch (pagePath) {
                    case "app_iconMore":
                        //点点点
                        Bundle bundle = new Bundle();
                        //神策 相关模块
                        if (authBean.sensorBean != null) {
                            bundle.putString("refererTitle", authBean.sensorBean.sourceModule);
                            bundle.putString("refererModule", authBean.sensorBean.sourceModule);
                            bundle.putString("refererAssemblyName", authBean.sensorBean.assemblyName);
                        }

                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, EditIconActivity.class, bundle);
                        break;

                    case "app_renewals":
                        //续保中心首页
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("refererSource", "APP");
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, RenewalIndexWebActivity.class, bundle2);
                        break;
                    case "app_family":
                        //家庭
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, FamilyActivity.class);
                        break;

                    case "app_myCircle":
                        //我的圈子
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, FriendActivity.class);
                        break;

                    case "app_myTeam":
                        //我的团队
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, MyTeamActivity.class);
                        break;

                    case "app_cards":
                        //贺卡首页
                        Bundle bundle3 = new Bundle();
                        //神策 相关模块
                        if (authBean.sensorBean != null) {
                            bundle3.putString("refererTitle", authBean.sensorBean.sourceModule);
                            bundle3.putString("refererModule", authBean.sensorBean.sourceModule);
                            bundle3.putString("refererAssemblyName", authBean.sensorBean.assemblyName);
                        }

                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, GreetCardIndexActivity.class, bundle3);
                        break;
                    case "app_service":
                        //我的服务
                        String serviceUrl = UrlManager.appendBaseDefaultUrl(appContext, "km/service?tenant_id={tenantId}");
                        ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, serviceUrl);
                        break;

                    case "app_aboutUs":
                        //关于我们
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, AboutUsActivity.class);
                        break;

                    case "app_orders":
                        //订单列表
                        Bundle bundle4 = new Bundle();
                        // The full actionUrl is parsed as a relative URI. For
                        // "app_orders?tabName=x", tabName "x" is passed on, and an empty or absent
                        // value is left out of the bundle.
                        Uri orderIndex = Uri.parse(authBean.actionUrl);
                        if (!TextUtils.isEmpty(orderIndex.getQueryParameter("tabName"))) {
                            bundle4.putString("tabName", orderIndex.getQueryParameter("tabName"));
                        }
                        //神策 相关模块
                        bundle4.putString("refererSource", "APP");
                        if (authBean.sensorBean != null) {
                            bundle4.putString("refererTitle", authBean.sensorBean.sourceModule);
                            bundle4.putString("refererModule", authBean.sensorBean.sourceModule);
                            bundle4.putString("refererAssemblyName", authBean.sensorBean.assemblyName);
                        }
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, OrderListIndexActivity.class, bundle4);
                        break;

                    case "app_eduHome":
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, EduIndexActivity.class);
                        break;

                    case "app_eduHomeV2":
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, EduIndexActivityV2.class);
                        break;

                    case "app_poster":
                        //跳转到海报转发页
                        Bundle bundle5 = new Bundle();
                        //神策 相关模块
                        if (authBean.sensorBean != null) {
                            bundle5.putString("refererTitle", authBean.sensorBean.sourceModule);
                        }
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, PosterIndexActivity.class, bundle5);
                        break;

                    case "app_eduCourse":
                        //视频详情
                        Uri detailIndex = Uri.parse(authBean.actionUrl);
                        // Without goodsId the course screen is not opened. A toast reports the
                        // missing parameter and the method returns.
                        if (TextUtils.isEmpty(detailIndex.getQueryParameter("goodsId"))) {
                            ToastUtil.showToastShort(appContext, "缺少参数goodsId");
                            return;
                        }

                        CourseDetailParamsBean paramsBean = new CourseDetailParamsBean();
                        paramsBean.setLocal(false);
                        paramsBean.setGoodsId(detailIndex.getQueryParameter("goodsId"));
                        //神策 相关模块
                        paramsBean.refererSource = "APP";
                        if (authBean.sensorBean != null) {
                            paramsBean.refererTitle = authBean.sensorBean.sourceModule;
                            paramsBean.refererModule = authBean.sensorBean.sourceModule;
                            paramsBean.refererAssemblyName = authBean.sensorBean.assemblyName;
                        }
                        // Combines title and assembly name with an underscore, e.g. module "M" and
                        // assembly "A" give "M_A".
                        paramsBean.timeAddFlag = paramsBean.refererTitle + "_" + paramsBean.refererAssemblyName;

                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, CourseDetailActivity.newIntent(HandleBaseActivity.this, paramsBean));
                        break;

                    case "app_eduCourse_list":
                        // The course list always opens with ranking type "3" and higher level
                        // "EduIndex", whatever the actionUrl query holds.
                        Intent intent = new Intent(HandleBaseActivity.this, CourseListActivity.class);
                        intent.putExtra("courseRankingType", "3");
                        intent.putExtra("higherLevel", "EduIndex");
                        startActivity(intent);

                        break;
                    case "app_eduLive":
                        Uri liveUri = Uri.parse(authBean.actionUrl);
                        if (TextUtils.isEmpty(liveUri.getQueryParameter("goodsId"))) {
                            ToastUtil.showToastShort(appContext, "缺少参数goodsId");
                            return;
                        }

                        EduLiveGuideParamsBean eduLiveParams = new EduLiveGuideParamsBean();
                        eduLiveParams.goodsId = liveUri.getQueryParameter("goodsId");
                        //神策 相关模块
                        eduLiveParams.refererSource = "APP";
                        if (authBean.sensorBean != null) {
                            eduLiveParams.refererTitle = authBean.sensorBean.sourceModule;
                            eduLiveParams.refererModule = authBean.sensorBean.sourceModule;
                            eduLiveParams.refererAssemblyName = authBean.sensorBean.assemblyName;
                        }

                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, SK_XB_PolyvLiveGuideActivity.newIntent(HandleBaseActivity.this, eduLiveParams));
                        break;

                    case "app_eduPractice":
                        //练习
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, PracticeListActivity.class);
                        break;

                    case "app_myEdu":
                        //我的学习吧
                        ActivityJumpUtil.openActivity(HandleBaseActivity.this, MyEduBarActivity.class);
                        break;
                }
            }
            break;
            case "4": {
                //小程序
                //神策 相关模块
                if (authBean.sensorBean != null) {
                    authBean.sensorBean.relatedUrl = authBean.actionUrl;
                    reportHomeSensorClick(authBean);
                }

                //处理小程序
                if (TextUtils.isEmpty(authBean.actionUrl)) {
                    return;
                }

                // The format is "miniProgramId|path", e.g. "id|pages/x" launches page "pages/x".
                // When no "|" is present, the whole string is the id and the program's default
                // page opens.
                String[] path = authBean.actionUrl.split("\\|");

                if (path.length < 1) {
                    return;
                }

                //跳转小程序
                IWXAPI api = WXApiManager.Companion.getInstance().getDefIwxApi(appContext);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // The first segment is the mini program's original id.
                req.userName = path[0]; // 填小程序原始id
                if (path.length > 1) {
                    req.path = path[1];////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }

                /** * 可选打开 开发版，体验版 和 正式版
                 */
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                // The release build of the mini program is launched through the IWXAPI instance
                // from WXApiManager for appContext.
                api.sendReq(req);
            }
            break;
            case "5": {
                //跳转 其他 APP
                //神策 相关模块
                if (authBean.sensorBean != null) {
                    authBean.sensorBean.relatedUrl = authBean.actionUrl;
                    reportHomeSensorClick(authBean);
                }

                if (TextUtils.isEmpty(authBean.actionUrl)) {
                    ToastUtil.showToastShort(appContext, "参数错误");
                    return;
                }

                if (TextUtils.isEmpty(authBean.actionUrl)) {
                    ToastUtil.showToastShort(appContext, "参数错误");
                    return;
                }

                String[] action = authBean.actionUrl.split("#");
                if (action.length < 3) {
                    ToastUtil.showToastShort(appContext, "参数错误");
                    return;
                }

                // The install check runs before parsing, so a missing app shows the install prompt
                // and no intent is built.
                if (PhoneIsInstalled.isInstalled(appContext, action[1])) {
                    try {
                        // Extra URL parameters from UrlManager are added before parsing. The same
                        // final string is used both to build the intent and as its data.
                        String url = UrlManager.addUrlParams(appContext, action[0]);
                        Intent intent = Intent.parseUri(url, 0);
                        // Clearing the component, selector and URI-grant flags keeps the parsed
                        // URI from naming a specific target component or granting URI access. The
                        // intent is then resolved only by the VIEW action, default category and
                        // data.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        intent.setAction("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.DEFAULT");
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (URISyntaxException e) {
                        ToastUtil.showToastShort(appContext, "参数错误");
                    } catch (ActivityNotFoundException e) {
                        // The package can be installed yet still have no activity for this URI.
                        // That case gets the same install prompt as a missing app.
                        ToastUtil.showToastShort(appContext, "请先安装" + action[2]);
                    }
                } else {
                    ToastUtil.showToastShort(appContext, "请先安装" + action[2]);
                }
            }
        }
    }

    /**
     * Appends referer_source=APP, choosing "?" or "&" depending on whether the URL already has a
     * query, then, when a sensorBean is present, module, title and assembly name. The module value is used for both module and
     * title. For example, "a/b" with module M and assembly A gives
     * "a/b?referer_source=APP&referer_module=M&referer_title=M&referer_assembly_name=A". Values
     * are concatenated as-is, without URL encoding.
     */
    public final String buildRefererUrl(String url, AuthBean authBean) {
        String refererUrl = url.contains("?")
                ? url.concat("&referer_source=").concat("APP")
                : url.concat("?referer_source=").concat("APP");
        if (authBean.sensorBean == null) {
            return refererUrl;
        }
        return refererUrl.concat("&referer_module=").concat(authBean.sensorBean.sourceModule)
                .concat("&referer_title=").concat(authBean.sensorBean.sourceModule)
                .concat("&referer_assembly_name=").concat(authBean.sensorBean.assemblyName);
    }

    /**
     * 拼接来源参数后打开web页面
     *
     * @param url
     * @param authBean
     */
    public final void openWebPageWithReferer(String url, AuthBean authBean) {
        // An empty url opens nothing. After this check, buildRefererUrl adds the fields of
        // authBean.sensorBean when it is present.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        //拼接指定web url
        String refererUrl = buildRefererUrl(url, authBean);

        //DTWebType 为 BJ 时以带 true 参数的方式打开web页面
        if (refererUrl.contains("?")) {
            // Only the query part from "?" onward is parsed, so getQueryParameter sees it whatever
            // the base URL looks like. The result of buildRefererUrl always contains "?", so this
            // branch is always taken.
            String params = refererUrl.substring(refererUrl.indexOf("?"));
            Uri uri = Uri.parse(params);
            if (TextUtils.equals("BJ", uri.getQueryParameter("DTWebType"))) {
                ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.addUrlParams(appContext, refererUrl), true);
                return;
            }
        }

        // Used for every DTWebType other than "BJ" and when it is absent. This call uses the
        // overload without the trailing true argument.
        ActivityJumpUtil.openCommonWebActivity(HandleBaseActivity.this, UrlManager.addUrlParams(appContext, refererUrl));
    }

    /**
     * 触发神策点击事件
     *
     * @param authBean
     */
    public final void reportHomeSensorClick(AuthBean authBean) {

        // The tracking event is chosen by the runtime type of the current activity. Activities not
        // listed here report nothing, even though callers have already filled in the related
        // fields.
        if (this instanceof HomeActivity) {
            //首页
            HomeSensorUtil.homePageElementClick(appContext, authBean.sensorBean);
        } else if (this instanceof EduIndexActivityV2) {
            //在线学习
            HomeSensorUtil.eduElementClickClick(appContext, authBean.sensorBean);
        } else if (this instanceof FamilyActivity) {
            //家庭
            HomeSensorUtil.familyElementClickEvent(appContext, authBean.sensorBean);
        } else if (this instanceof EditIconActivity) {
            //点点点
            HomeSensorUtil.moreElementClickClick(appContext, authBean.sensorBean);
        }
    }

}

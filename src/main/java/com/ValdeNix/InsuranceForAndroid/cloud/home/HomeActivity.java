/*
 * The main screen, opened by the splash screen (layout activity_could_home). Its container hosts
 * three tabs: the home tab (MainIndexFragment), the personal-centre tab (MainCenterFragment) and a
 * web tab (WebViewFragment). The tab bars are drawn by the two native tabs themselves from the server
 * configuration; a tap there posts a TabClickEvent, which this activity turns into a tab switch,
 * after the security-password check of the tapped item (SafePasswordActivity re-posts the event
 * once the password is right).
 * At start it carries on what the splash screen handed over: an ad tap (actionType, actionUrl,
 * actionNotes) goes through the click router, and an outside link (webType, webUrl) opens its web
 * page. It also shows the home pop-up ad found by the splash screen (RequestAdFinishEvent or the
 * ad already stored), routes tapped push messages (local broadcast "jPushMessageReceived"),
 * starts the MQ channel, fetches the tenant's configuration (again after a login), and adds the
 * debug entry to the home tab in debuggable builds.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.HomeBackEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginOutEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.RequestAdFinishEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.TabClickEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.PracticeListActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.center.MainCenterFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.home.index.MainIndexFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.mq.MqttServiceHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.setting.SafePasswordActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.active.IndexCenterActiveDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewFragment;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityCouldHomeBinding;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.ad.AdResult;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends HandleBaseActivity {
    public static final String TAB_HOME = "home";
    public static final String TAB_CENTER = "center";
    public static final String TAB_WEB = "web";
    public static final String JPUSH_ACTION = "jPushMessageReceived";
    /** Two back presses within this time on the home tab leave the app. */
    public static final long EXIT_INTERVAL = 2000;

    public ActivityCouldHomeBinding binding;
    public String currentTab;
    /** URL shown by the web tab, so tapping the same item again does not reload it. */
    public String webTabUrl;
    /** Tab event sent to SafePasswordActivity; when it comes back it switches without a new check. */
    public String pendingSafeTab;
    public long lastBackTime;
    public boolean indexAdShown;

    public final BroadcastReceiver jPushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handlePushExtras(intent.getStringExtra("jPushExtras"));
        }
    };

    /** Adds the debug entry to the home tab each time its view is built, in debuggable builds only. */
    public final FragmentManager.FragmentLifecycleCallbacks debugViewCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            if (f instanceof MainIndexFragment && isDebuggable()) {
                ((MainIndexFragment) f).initDebugView();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tabs draw their own status-bar spacer, so the content goes under the status bar.
        StatusBarUtil.setTranslucentForImageView(this, null);
        binding = ActivityCouldHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(debugViewCallbacks, false);
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(jPushReceiver, new IntentFilter(JPUSH_ACTION));

        if (savedInstanceState == null) {
            showTab(TAB_HOME);
        } else {
            currentTab = savedInstanceState.getString("currentTab", TAB_HOME);
            webTabUrl = savedInstanceState.getString("webTabUrl");
        }
        binding.pageStateView.stopLoadView();

        MqttServiceHelper.getInstance().getMQConfig();
        PublicNet.getInstance().requestTenantInfo(appContext);
        handleLaunchExtras(getIntent());
        showIndexAd();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleLaunchExtras(intent);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentTab", currentTab);
        outState.putString("webTabUrl", webTabUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jPushReceiver);
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(debugViewCallbacks);
    }

    public boolean isDebuggable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 启动页带来的跳转：广告点击（actionType/actionUrl/actionNotes）或外部链接（webType/webUrl）
     */
    public void handleLaunchExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        String actionType = intent.getStringExtra("actionType");
        String actionUrl = intent.getStringExtra("actionUrl");
        if (!TextUtils.isEmpty(actionType)) {
            intent.removeExtra("actionType");
            handleClickEvent(buildAuthBean(actionType, actionUrl, "广告页", intent.getStringExtra("actionNotes")));
            return;
        }
        String webType = intent.getStringExtra("webType");
        String webUrl = intent.getStringExtra("webUrl");
        if (TextUtils.isEmpty(webType)) {
            return;
        }
        intent.removeExtra("webType");
        if (TextUtils.equals(webType, "BJ_WEB_FIRST") || TextUtils.equals(webType, "BJ_WEB_SECOND")) {
            ActivityJumpUtil.openCommonWebActivity(this, webUrl, true);
        } else if (TextUtils.equals(webType, "WH_WEB")) {
            ActivityJumpUtil.openCommonWebActivity(this, webUrl, false);
        } else if (TextUtils.equals(webType, "eduPractice")) {
            if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
                ToastUtil.showToastShort(appContext, "请您先登录，才可以使用此功能");
                return;
            }
            ActivityJumpUtil.openActivity(this, PracticeListActivity.class);
        }
    }

    /**
     * Click routes report to analytics through the sensor bean, so one is always attached: the
     * source module is the home page and the element is named after the item.
     */
    public AuthBean buildAuthBean(String actionType, String actionUrl, String assemblyName, String elementName) {
        AuthBean authBean = new AuthBean(actionType, actionUrl, null);
        HomeSensorBean sensorBean = new HomeSensorBean();
        sensorBean.sourceModule = "首页";
        sensorBean.assemblyName = assemblyName;
        sensorBean.elementName = elementName == null ? "" : elementName;
        authBean.sensorBean = sensorBean;
        return authBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabClickEvent event) {
        if (event == null || TextUtils.isEmpty(event.tag)) {
            return;
        }
        if (needSafePassword(event)) {
            return;
        }
        switch (event.tag) {
            case TAB_HOME:
                showTab(TAB_HOME);
                break;
            case TAB_CENTER:
                showTab(TAB_CENTER);
                break;
            case TAB_WEB:
                openWebTab(event.authBean, event.attrBean);
                break;
            default:
                break;
        }
    }

    /**
     * 安全密码：same rule as handleClickEvent. An item with enableSecurityPassword "1" whose
     * encryptionType is switched on in the user's configuration needs the password, except on the
     * main device once it has been entered. Without the configuration the tap only loads it.
     *
     * @return true when the tab must not switch now
     */
    public boolean needSafePassword(TabClickEvent event) {
        AttrBean attrBean = event.attrBean;
        if (attrBean == null || !TextUtils.equals("1", attrBean.enableSecurityPassword)) {
            return false;
        }
        String tabKey = tabKey(event);
        if (TextUtils.equals(tabKey, pendingSafeTab) && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Re-posted by SafePasswordActivity after the right password.
            pendingSafeTab = null;
            return false;
        }
        String userConfig = MemorySaveManager.getInstance().userConfig;
        if (userConfig == null) {
            getUserConfig();
            return true;
        }
        JSONObject jsonObject = JSON.parseObject(userConfig);
        if (jsonObject == null) {
            ToastUtil.showToastShort(appContext, "未获取到安全密码配置信息");
            return true;
        }
        if (!TextUtils.equals("1", jsonObject.getString(attrBean.encryptionType))) {
            return false;
        }
        if (MemorySaveManager.getInstance().mainDevice == 0) {
            getIsMainDevice();
        }
        if (MemorySaveManager.getInstance().mainDevice == 1 && MemorySaveManager.getInstance().isPassPassword) {
            return false;
        }
        pendingSafeTab = tabKey;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isChangeFragment", true);
        bundle.putSerializable("tabClickEvent", event);
        ActivityJumpUtil.openActivity(this, SafePasswordActivity.class, bundle);
        return true;
    }

    public String tabKey(TabClickEvent event) {
        return event.tag + "|" + (event.authBean == null ? "" : event.authBean.actionUrl);
    }

    /**
     * A web item of the tab bar (actionType "1") shows its page in the web tab; any other item
     * goes through the click router.
     */
    public void openWebTab(AuthBean authBean, AttrBean attrBean) {
        if (authBean == null || TextUtils.isEmpty(authBean.actionUrl)) {
            return;
        }
        if (!TextUtils.equals("1", authBean.actionType)) {
            handleClickEvent(authBean);
            return;
        }
        String url = UrlManager.addUrlParams(appContext, authBean.actionUrl);
        FragmentManager fm = getSupportFragmentManager();
        Fragment webFragment = fm.findFragmentByTag(TAB_WEB);
        if (webFragment != null && !TextUtils.equals(url, webTabUrl)) {
            fm.beginTransaction().remove(webFragment).commitNow();
        }
        webTabUrl = url;
        showTab(TAB_WEB, attrBean == null ? null : attrBean.btnText);
    }

    public void showTab(String tab) {
        showTab(tab, null);
    }

    /**
     * Adds the tab's fragment the first time and hides the others. Hidden tabs are held at
     * STARTED, so each return to a tab resumes it again (its onReVisible refresh).
     */
    public void showTab(String tab, String title) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment target = fm.findFragmentByTag(tab);
        if (target == null) {
            target = createTab(tab, title);
            transaction.add(binding.flContainer.getId(), target, tab);
        } else {
            transaction.show(target);
        }
        transaction.setMaxLifecycle(target, Lifecycle.State.RESUMED);
        for (String other : new String[]{TAB_HOME, TAB_CENTER, TAB_WEB}) {
            Fragment fragment = fm.findFragmentByTag(other);
            if (fragment != null && fragment != target) {
                transaction.hide(fragment);
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        transaction.commitNow();
        currentTab = tab;
    }

    public Fragment createTab(String tab, String title) {
        switch (tab) {
            case TAB_CENTER:
                return new MainCenterFragment();
            case TAB_WEB:
                return WebViewFragment.getInstance(webTabUrl, title);
            default:
                return new MainIndexFragment();
        }
    }

    /**
     * 首页弹窗广告：the splash screen stores it in MemorySaveManager.indexAd and posts
     * RequestAdFinishEvent once its image is cached; an ad stored before this screen existed is
     * shown at start. Each ad shows once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestAdFinishEvent event) {
        showIndexAd();
    }

    public void showIndexAd() {
        String indexAd = MemorySaveManager.getInstance().indexAd;
        if (indexAdShown || TextUtils.isEmpty(indexAd) || isFinishing()) {
            return;
        }
        AdResult.DatasBean ad = GsonTransformUtil.getInstance().stringToBean(indexAd, AdResult.DatasBean.class);
        if (ad == null || TextUtils.isEmpty(ad.imageUrl)) {
            return;
        }
        indexAdShown = true;
        MemorySaveManager.getInstance().indexAd = null;
        IndexCenterActiveDialog dialog = new IndexCenterActiveDialog(this, ad.imageUrl, null, ad.actionType);
        dialog.setBtnClickListener(v -> {
            if (!TextUtils.equals("0", ad.actionType)) {
                handleClickEvent(buildAuthBean(ad.actionType, ad.actionUrl, "首页弹窗", ad.notes));
            }
        }, v -> {
        });
        dialog.show();
    }

    /**
     * A tapped push message: its extras describe the target like a home item (actionType,
     * actionUrl, operateAuth) and go through the click router with its login checks.
     */
    public void handlePushExtras(String extras) {
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        AuthBean pushBean = GsonTransformUtil.getInstance().stringToBean(extras, AuthBean.class);
        if (pushBean == null) {
            return;
        }
        AuthBean authBean = buildAuthBean(pushBean.actionType, pushBean.actionUrl, "推送", null);
        authBean.operateAuth = pushBean.operateAuth;
        handleClickEvent(authBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        MqttServiceHelper.getInstance().getMQConfig();
        PublicNet.getInstance().requestTenantInfo(appContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutEvent event) {
        MqttServiceHelper.getInstance().onlyDisconnect(appContext);
    }

    /**
     * Back leaves another tab for the home tab. On the home tab the first press only asks for a
     * second one; the second stops the home tab's running requests (HomeBackEvent) and closes.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.equals(TAB_HOME, currentTab)) {
            showTab(TAB_HOME);
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            ToastUtil.showToastShort(appContext, "再按一次退出程序");
            return;
        }
        EventBus.getDefault().post(new HomeBackEvent());
        super.onBackPressed();
    }
}

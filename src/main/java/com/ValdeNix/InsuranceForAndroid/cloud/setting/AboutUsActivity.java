/*
 * About screen: shows the app name and version, labels the agreement and ICP rows, and opens a web
 * page or runs an update check when a row is clicked. Every click stream passes through
 * throttleFirst of one second, so repeated taps within a second fire once. The update check posts
 * the platform and current version to appVersion on an io thread and stops on DESTROY.
 * handleVersionResult, on the main thread, then chooses between a toast and opening
 * UpdateAppActivity.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.setting;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.update.UpdateAppActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityAboutUsBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.VersionUtils;
import com.valdenix.net.beans.AppVersionResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class AboutUsActivity extends ScreenClipBaseActivity {

    /**
     * Set in onCreate before the labels and initView, which read it for every view.
     */
    public ActivityAboutUsBinding binding;

    private void initView() {
        // The back arrow closes this screen.
        binding.aboutUsTitle.setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black).setTitleLeftClick(v -> finish()).setTextTitle(getString(R.string.about_us));
        //版本号
        binding.tvAppVersion.setText(ApkInfoToolUtil.getApkName(appContext) + ": v" + ApkInfoToolUtil.getVersionName(appContext));

        //公司介绍
        RxView.clicks(binding.tvComp).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openAboutWebPage);
        //检查更新
        RxView.clicks(binding.tvCheckUpdate).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCheckUpdateClick);
        //服务协议
        RxView.clicks(binding.tvServiceRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openServiceAgreement);
        //隐私协议
        RxView.clicks(binding.tvPrivateRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openPrivacyPolicy);
        //功能介绍
        RxView.clicks(binding.tvFunctionIntro).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openFunctionIntro);
        //ICP备案
        RxView.clicks(binding.tvICP).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openIcpRecord);

    }

    /**
     * 公司介绍
     */
    public final void openAboutWebPage(Unit unit) throws Throwable {
        // The web activity reads the page title and address from the keys titleName and
        // webViewUrl. The address carries the current userId as a query parameter.
        Bundle bundle = new Bundle();
        bundle.putString("titleName", getResources().getString(R.string.what_t_f));
        //公司介绍地址
        bundle.putString("webViewUrl", DTapi.getUri("about/valdenix") + "?userId=" + UserInfoDataManager.getInstance(appContext).getUserId());
        WebOpenClass.getInstance().openWebViewActivity(appContext, bundle);
    }

    public static void handleCheckError(Throwable throwable) throws Throwable {

    }

    public final void onCheckUpdateClick(Unit unit) throws Throwable {
        // Each throttled click sends a fresh request; no result is cached between clicks.
        checkUpVersionInfo();
    }

    /**
     * 服务协议
     */
    public final void openServiceAgreement(Unit unit) throws Throwable {
        // Relative paths are joined to the default base URL by UrlManager. The ICP row below uses
        // a fixed absolute address instead.
        ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/readme?type=3"), true);
    }

    /**
     * 隐私协议
     */
    public final void openPrivacyPolicy(Unit unit) throws Throwable {
        ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/readme?&type=4"), true);
    }

    /**
     * 功能介绍
     */
    public final void openFunctionIntro(Unit unit) throws Throwable {
        ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/functionIntroduceList"), true);
    }

    /**
     * ICP备案查询
     */
    public final void openIcpRecord(Unit unit) throws Throwable {
        ActivityJumpUtil.openCommonWebActivity(this, "https://beian.miit.gov.cn", true);
    }

    public void checkUpVersionInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("publishPlatform", "Android");//区分系统
        params.put("version", ApkInfoToolUtil.getVersionName(appContext));
        // Bound to DESTROY, so a reply that arrives after the screen closes is dropped. Errors go
        // to handleCheckError.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .appVersion(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleVersionResult, ex-> {
                    ToastUtil.showToastShort(appContext, "检查更新失败，请稍后重试!");
                    handleCheckError(ex);
                });

    }

    public final void handleVersionResult(AppVersionResult result) throws Throwable {
        // Only updateType 1 or 2 counts as an available update. Null datas or any other type ends
        // in the latest-version toast.
        if (result.datas != null && (TextUtils.equals("1", result.datas.updateType) || TextUtils.equals("2", result.datas.updateType))) {
            // An update with no download address stops here with an error toast, before any
            // version comparison.
            if (TextUtils.isEmpty(result.datas.downloadUrl)) {
                ToastUtil.showToastShort(appContext, "更新地址出错，请联系客服或稍后重试!");
                return;
            }
            //获取远程版本号
            if (!TextUtils.isEmpty(result.datas.version)) {
                // Example: remote 2.1.0 against installed 2.0.9 gives a positive compare and opens
                // the update screen. An equal or older remote version shows the latest-version
                // toast.
                if (VersionUtils.compareVersion(result.datas.version, ApkInfoToolUtil.getVersionName(appContext)) > 0) {//远程版本号大于当前版本号才打开升级页面
                    // Passes every field the update screen needs, including md5Hex and fileSize,
                    // under fixed keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("downloadUrl", result.datas.downloadUrl);
                    bundle.putString("version", result.datas.version);
                    bundle.putString("content", result.datas.content);
                    bundle.putString("updateType", result.datas.updateType);
                    bundle.putString("md5Hex", result.datas.md5Hex);
                    bundle.putString("fileSize", result.datas.fileSize);
                    // The shared flag keeps a second update screen from opening while one is
                    // marked open. It is set before the launch and never cleared here.
                    if(!MemorySaveManager.getInstance().isOpenUpdateActivity) {
                        MemorySaveManager.getInstance().isOpenUpdateActivity = true;
                        ActivityJumpUtil.openActivity(AboutUsActivity.this, UpdateAppActivity.class, bundle);
                    }
                } else {
                    ToastUtil.showToastShort(appContext, "已是最新版本");
                }
            } else {
                ToastUtil.showToastShort(appContext, "已是最新版本");
            }
        } else {
            ToastUtil.showToastShort(appContext, "已是最新版本");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the labels below and initView use it.
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both agreement labels insert the app name into their string resources.
        binding.tvServiceRight.setText(StringUtil.stringFormat(getString(R.string.service_agree), ApkInfoToolUtil.getApkName(appContext)));
        binding.tvPrivateRight.setText(StringUtil.stringFormat(getString(R.string.private_agree), ApkInfoToolUtil.getApkName(appContext)));
        binding.tvICP.setText(R.string.kb_icp);

        initView();
    }


}

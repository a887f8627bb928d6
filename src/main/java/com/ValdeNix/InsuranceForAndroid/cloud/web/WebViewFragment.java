/*
 * Hosts one web page inside a fragment: the view binding is inflated first, `initView` then builds
 * a `WebView` in code, and `onFirstVisible` loads the URL and title passed to `getInstance`.
 * Clicks on `tel` links are caught and confirmed through a dialog before the dialer opens. HTML5
 * fullscreen video is moved into a separate container. Login, notice and renewal-time results
 * reach the page through `WebViewActivityJsUtils`, partly driven by EventBus events the fragment
 * receives while attached. The bridge callbacks `getUserInfo`, `endTimeCountDown` and
 * `openShareDialog` answer requests made from page script.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ShareBaseFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.RenewalTimeEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.WebNoticeEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.WebViewSettingHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.SensorsUtils;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.IWebProxyBridgeCompat;
import com.ValdeNix.InsuranceForAndroid.databinding.FragmentWebContentBinding;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.beans.ShareMediaBean;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewFragment extends ShareBaseFragment   implements IWebProxyBridgeCompat {
    /**
     * Null until `initView` runs from `onViewCreated`, and null again after `onDestroyView`, so
     * callers outside that window must check it.
     */
    public  WebView mFragmentWebView;
    private boolean isNotCountDown;
    private FragmentWebContentBinding mViewBinding;
    /**
     * Remembers the type passed to `getUserInfo` so the same answer format can be sent later, when
     * a `LoginSuccessEvent` arrives after the user logs in.
     */
    private String loginCallBackType;

    /**
     * Both values go into the argument bundle rather than fields, so they survive fragment
     * re-creation; `onFirstVisible` reads them back under the same keys.
     */
    public static WebViewFragment getInstance(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", url);
        bundle.putString("title", title);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // The WebView is made in code with the activity context and added to `flWebContent` with
        // match-parent size, not declared in the layout.
        mFragmentWebView = new WebView(mActivity);
        mViewBinding.flWebContent.addView(mFragmentWebView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFragmentWebView.setLayoutParams(lp);
        // The bridge is registered before any URL is loaded, because an object added with
        // `addJavascriptInterface` is only seen by pages loaded afterwards.
        setInterface();
        WebViewSettingHelper.setScrollMode(mFragmentWebView);
        WebViewSettingHelper.defaultSetting(appContext, mFragmentWebView.getSettings());
        WebViewSettingHelper.removeJS(mFragmentWebView);
        mFragmentWebView.setWebViewClient(webViewClient);
        mFragmentWebView.setWebChromeClient(mWebChromeClient);
        SensorsUtils.getInstance().upWebView(mFragmentWebView);
        // The page state view's retry action reloads the current page, and does nothing if the
        // WebView has already been destroyed.
        mViewBinding.pageStateView.setPageStateClickListener(new PageStateView.PageStateClickListener() {
            @Override
            public void reload() {
                if (mFragmentWebView!=null){
                    mFragmentWebView.reload();
                }
            }
        });
    }

    public void setInterface() {
        // A single bridge object serves both names, so page script calling either name reaches the
        // same instance and the same callbacks on this fragment.
        InterfaceJsFragment localJsFragmentCompat = new InterfaceJsFragment(mActivity, mFragmentWebView,
                this,permissionUtils);
        mFragmentWebView.addJavascriptInterface(localJsFragmentCompat, "kbAndroid");
        mFragmentWebView.addJavascriptInterface(localJsFragmentCompat, "KBYAndroid");
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.d("order-onPageFinished", url);
            // Together with the 100% branch of `onProgressChanged`, this means the hook can run
            // more than once for a single load.
            webViewOnPageFinished();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load on any certificate error, so such a page never shows.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Uri uri = Uri.parse(url);
                if ("tel".equals(uri.getScheme())) {
                    startToTell(uri);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.e("shouldOverrideUrlLoading", url);
            return false;
        }
    };
    private View videoView;
    private WebChromeClient.CustomViewCallback videoCallback;
    /**
     * Only progress display and fullscreen video are customised; the other overrides just pass
     * through to the default behaviour.
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            return false;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // At 100 the bar is hidden for good and the page-finished hook runs. Lower values
                // only move the bar. If anything throws, the bar is hidden so it never stays stuck
                // on screen.
                if (newProgress >= 100) {
                    mViewBinding.progressbar.setVisibility(View.GONE);
                    webViewOnPageFinished();
                } else {
                    mViewBinding.progressbar.setProgress(newProgress);
                }
            } catch (Exception e) {
                mViewBinding.progressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }


        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Orientation and fullscreen are switched before the duplicate check, so a repeated
            // call still leaves the screen in landscape fullscreen.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //移除全屏黑屏
            ScreenUtils.setFullScreen(mActivity);
            // A non-null `videoView` means a fullscreen view is already showing; the new request
            // is ended at once and the existing view is kept.
            if (videoView != null) {
                callback.onCustomViewHidden();// 避免重复回调
                return;
            }
            //打开全屏
            mViewBinding.flVideoFullView.addView(view);
            // `videoView` and `videoCallback` are always set together here, which
            // `onHideCustomView` depends on when it calls the callback.
            videoView = view;
            videoCallback = callback;
            mViewBinding.flVideoFullView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // Returns early when nothing is in fullscreen, so a hide without a matching show
            // cannot reach the null callback.
            if (videoView == null) {
                return;
            }
            // 移除全屏黑屏
            ScreenUtils. quitFullScreen(mActivity);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoView.setVisibility(View.GONE);
            mViewBinding.flVideoFullView.removeView(videoView);
            videoView = null;
            mViewBinding.flVideoFullView.setVisibility(View.GONE);
            // Notifying the callback last lets the WebView take the video back only after the
            // container has been emptied and hidden.
            videoCallback.onCustomViewHidden();
        }
    };

    /**
     * 打开电话拨打界面
     * @param uri
     */
    private void startToTell(Uri uri) {
        String billNumber;
        if (uri.toString().contains("//")) {
            billNumber = uri.toString().split("//", -1)[1];
        } else {
            billNumber = uri.toString().split(":", -1)[1];
        }
        MessageConfirmBtnDialogV messageConfirmBtnDialog = new MessageConfirmBtnDialogV(mActivity);
        messageConfirmBtnDialog.setTextViewTitle(getString(R.string.now_call_phone))
                .setTextViewMessage("即将拨打电话:" + billNumber)
                .setLeftBtnText(getString(R.string.cancel))
                .setRightBtnText(getString(R.string.call_phone))
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnLeftClick() {
                        messageConfirmBtnDialog.dismiss();
                    }

                    @Override
                    public void btnRightClick() {
                        // `ACTION_DIAL` only opens the dialer with the number filled in, so the
                        // user still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        messageConfirmBtnDialog.dismiss();
                    }
                }).show();
    }


    /**
     * Set from the arguments in `onFirstVisible`, so `getTitle` returns null before the page has
     * first been shown.
     */
    public String title;

    public String getTitle() {
        return title;
    }

    /**
     * An empty hook that subclasses can override. It is called from both `onPageFinished` and
     * `onProgressChanged`.
     */
    public void webViewOnPageFinished() {

    }

    @Override
    public void endTimeCountDown(String type) {

        // Only type "2" has an effect: it clears the WebView cache and shows a debug toast. Any
        // other type, including null, is ignored.
        if (TextUtils.equals("2", type)) {
            ApkInfoToolUtil.clearWebViewCache(appContext);
            ToastUtil.showDebugToast(appContext, "清除web缓存");
        }
    }

    /**
     * Turns the callback type into the value sent to the page: "0" sends an empty string, "1" the
     * user id, "2" the token, "3" the union id, and any other value, including null, the token. A
     * second call then always sends the raw type together with the user id.
     */
    private void callBackUserInfo(String loginCallType) {
        String loginType;
        if (TextUtils.equals("0", loginCallType)) {
            loginType = "";
        } else if (TextUtils.equals("1", loginCallType)) {
            loginType = UserInfoDataManager.getInstance(appContext).getUserId();
        } else if (TextUtils.equals("2", loginCallType)) {
            loginType = UserInfoDataManager.getInstance(appContext).getToken();
        } else if (TextUtils.equals("3", loginCallType)) {
            loginType = UserInfoDataManager.getInstance(appContext).getUnionId();
        } else {
            loginType = UserInfoDataManager.getInstance(appContext).getToken();
        }
        WebViewActivityJsUtils.loginSuccess(mFragmentWebView, loginType);
        //新登录流程回调
        WebViewActivityJsUtils.loginNewSuccess(mFragmentWebView, loginCallType, UserInfoDataManager.getInstance(appContext).getUserId());
    }

    /**
     * @param loginCallBackType 0:默认回调 1:userId 2:token 3：unionId
     * @param isBackAction      登录后返回对应action
     */
    @Override
    public void getUserInfo(String loginCallBackType, String isBackAction) {
        // Stored before the login check so that the login-success event handler can answer in the
        // format the page asked for.
        this.loginCallBackType = loginCallBackType;
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
            String loginPage = "ucs/login";
            if (!TextUtils.isEmpty(isBackAction)) {
                // For example, an `isBackAction` of "a" opens "ucs/login?isBackAction=a", resolved
                // against the default base URL; an empty or null value opens plain "ucs/login".
                loginPage += "?isBackAction=" + isBackAction;
            }
            ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, loginPage), true);
        } else {
            callBackUserInfo(loginCallBackType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent noticeEvent) {
        // The event subscription lasts from attach to detach, which outlives the view. A login
        // that finishes after `onDestroyView` must therefore be ignored here.
        if (mFragmentWebView == null) {
            return;
        }
        callBackUserInfo(loginCallBackType);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebNoticeEvent noticeEvent) {
        WebViewActivityJsUtils.webReceiveNotice(mFragmentWebView, noticeEvent.noticeStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RenewalTimeEvent noticeEvent) {
        // An empty or null renewal time is dropped, so the page is only called with a real value.
        if (StringUtil.isNotEmpty(noticeEvent.renewalTime)) {
            WebViewActivityJsUtils.renewalSelectTime(mFragmentWebView, noticeEvent.renewalTime);

        }
    }

    @Override
    public void readingCompleted() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without attaching it to the container, and it must exist before
        // `onViewCreated`, because `initView` adds the WebView to it.
        mViewBinding = FragmentWebContentBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    private Disposable disposable;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration is paired with `onDetach`, so the fragment receives events only while it is
        // attached to an activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onFirstVisible() {
        // Assumes the fragment was made through `getInstance`; without an argument bundle this
        // line throws.
        String url = getArguments().getString("webViewUrl");
        title = getArguments().getString("title");
        LogUtil.e("CommonWebFragment", url);
        LogUtil.e("webViewUrl", url);
        if (!TextUtils.isEmpty(url)) {
            int queryIndex = url.indexOf("?");
            // Only the query part is parsed, by building a URI from the text that starts at "?",
            // so a DTWebType of "BJ" there sets `isNotCountDown`.
            if (queryIndex >= 0) {
                Uri uri = Uri.parse(url.substring(queryIndex));
                String DTWebType = uri.getQueryParameter("DTWebType");
                if (TextUtils.equals("BJ", DTWebType)) {
                    isNotCountDown = true;
                }
            }
            // A URL that contains "nocache=yes" anywhere switches this WebView to `LOAD_NO_CACHE`
            // before loading.
            if (url.contains("nocache=yes")) {
                mFragmentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            }
            JSHookAop.loadUrl(mFragmentWebView, url);
            mFragmentWebView.loadUrl(url);
        } else {
            // An empty or missing URL loads nothing and shows an error message in the page state
            // view instead.
            mViewBinding.pageStateView.startNoTextView("地址错误请重新尝试进入页面！");
        }
    }

    @Override
    public void onReVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Teardown order: stop any load, turn JavaScript off, remove child views, detach the
        // WebView from its parent, and only then destroy it. The field is nulled last so the event
        // handlers and the reload listener see that it is gone.
        if (mFragmentWebView != null) {
            mFragmentWebView.stopLoading();
            WebSettings webSettings = mFragmentWebView.getSettings();
            webSettings.setJavaScriptEnabled(false);
            mFragmentWebView.removeAllViews();
            try {
                ViewParent parent = mFragmentWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mFragmentWebView);
                }
                mFragmentWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mFragmentWebView = null;
        }
    }

    @Override
    public void openShareDialog(String title, String desc, String url, String shareImg, String shareIconUrl) {
        ShareMediaBean mediaBean = new ShareMediaBean();
        // An empty icon URL falls back to the tenant logo, and an empty description to a fixed
        // default text. Title, poster image and link are passed through unchanged.
        if (TextUtils.isEmpty(shareIconUrl)) {
            mediaBean.shareIconUrl = UserInfoDataManager.getInstance(appContext).getTenantLogo();
        } else {
            mediaBean.shareIconUrl = shareIconUrl;
        }
        mediaBean.shareTitle = title;
        mediaBean.sharePosterUrl = shareImg;
        if (TextUtils.isEmpty(desc)) {
            desc = "懂保险，更懂你！";
        }
        mediaBean.shareDesc = desc;
        mediaBean.shareUrl = url;
        mediaBean.shareType = "1";
        // Share channels and extra actions are pipe-separated lists handed to the base class's
        // `sharePage`, which builds the dialog.
        String shareType = "Wechat|WechatTimeline|QQFriend|DingDing|QZone";
        String itemType = "Copy|Poster";
        sharePage(mediaBean, shareType, itemType, null);

    }

}

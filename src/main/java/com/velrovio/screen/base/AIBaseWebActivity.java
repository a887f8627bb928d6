/*
 * Base activity that hosts one WebView page and decides where each tapped link goes. initViews
 * creates the WebView, or clears the one it has, and makes the page-state view's retry reload the
 * page. initWebView configures the settings, installs a client that routes links, loads the URL
 * and exposes a script bridge object. Phone links get a confirm-then-dial dialog, and links with a
 * pname query open an in-activity PDF fragment. Pay links, document links and off-host links go to
 * external apps. Back presses go to a registered listener first, then WebView history, then finish
 * handling that subclasses supply through webToBack and webToFinish.
 */
package com.velrovio.screen.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrovio.screen.R;
import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.ui.pdf.AIShowPdfFragment;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.view.AIPageStateView;
import com.velrovio.screen.web.AIKbInterfaceSdk;
import com.velrovio.screen.web.AIWebViewActivityJsUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public abstract class AIBaseWebActivity extends AIBaseActivity implements AIPageStateView.PageStateListener {

    protected WebView mWebView;
    protected LinearLayout title;
    protected AppCompatTextView titleDesc;
    protected AIKbInterfaceSdk kbInterfaceSDK;
    protected AIPageStateView aiPageStateView;

    @Override
    public void initViews() {
        super.initViews();
        // A WebView that already exists is reused across repeated initViews calls and only has its
        // content wiped.
        if (mWebView == null) {
            mWebView = new WebView(this);
        } else {
            mWebView.clearView();
        }
        titleDesc = findViewById(R.id.titleDesc);
        title = findLayoutId(R.id.title);
        aiPageStateView = findLayoutId(R.id.aiPageStateView);
        if (aiPageStateView != null) {
            // Retry from the page-state view hides its loading state and reloads whatever page the
            // WebView currently holds.
            aiPageStateView.setPageStateListener(() -> {
                aiPageStateView.stopLoadView();
                if (mWebView != null) {
                    mWebView.reload();
                }
            });
        }
    }

    public void initWebView(final String url) {
        // The host is captured once from the first URL so every later link can be compared against
        // it. A null url gives a null host, so any link with a non-null host then counts as
        // off-site.
        final String pageHost = url == null ? null : Uri.parse(url).getHost();
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hiddenPageLoadingView();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (title != null) {
                    title.setVisibility(View.VISIBLE);
                    // The URL is written only into an empty title, so text already in titleDesc is
                    // not replaced on each navigation.
                    if (titleDesc != null && StringUtils.isEmpty(titleDesc.getText().toString())) {
                        titleDesc.setText(url);
                    }
                }
                showPageTranLoadingView();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error view and error title appear only when the title layout was found;
                // showPageTranError runs in either case.
                if (title != null) {
                    if (aiPageStateView != null) {
                        aiPageStateView.startErrorView();
                    }
                    title.setVisibility(View.VISIBLE);
                    if (titleDesc != null) {
                        titleDesc.setText(getString(R.string.error_ts));
                    }
                }
                showPageTranError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    final Uri uri = Uri.parse(url);
                    // Returning true here and in the branches below stops the WebView from loading
                    // the link itself.
                    if ("tel".equals(uri.getScheme())) {
                        AIBaseWebActivity.startVerifyFor(AIBaseWebActivity.this, uri);
                        return true;
                    } else if (url.startsWith("weixin://wap/pay?")) {
                        Intent ie = new Intent();
                        ie.setAction("android.intent.action.VIEW");
                        ie.setData(Uri.parse(url));
                        AIBaseWebActivity.this.startActivity(ie);
                        return true;
                    } else if (url.contains("pname=") && uri.getQueryParameter("pname") != null) {
                        String pName = uri.getQueryParameter("pname");
                        String itemSelectName = uri.getQueryParameter("itemName");
                        pName = pName.replace("/", "");
                        try {
                            AIShowPdfFragment pdfFragment = AIShowPdfFragment.newInstance(url, "", itemSelectName, "", "", pName);
                            jumpPdfFragment(pdfFragment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    } else if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx")
                            || url.endsWith(".xls") || url.endsWith(".txt") || url.endsWith(".xlsx")
                            || url.endsWith(".ppt") || url.endsWith(".pptx")
                            // 其它站点的链接也交给外部应用，不在带 kxbAndroid 接口的本页里打开
                            || !TextUtils.equals(uri.getHost(), pageHost)) {
                        // Extensions are matched against the end of the whole URL, so a.pdf?x=1
                        // does not match here and is decided by the host comparison alone.
                        Intent ie = new Intent();
                        ie.setAction("android.intent.action.VIEW");
                        ie.setData(Uri.parse(url));
                        AIBaseWebActivity.this.startActivity(ie);
                        return true;
                    }
                } catch (Exception e) {
                    // If parsing or launching an intent throws, for example when no app handles
                    // the link, the error is logged and the WebView loads the URL.
                    e.printStackTrace();
                }
                // Same-host links that match no rule above load inside this WebView.
                return false;
            }
        };

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT, so cached content follows the normal HTTP cache rules.
        webSettings.setCacheMode(-1);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setTextZoom(100);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        String ua;
        try {
            // The default agent gets /kxb appended. If reading it throws, the JVM http.agent
            // property is used as the base instead.
            ua = webSettings.getUserAgentString() + "/kxb";
        } catch (Exception e) {
            ua = System.getProperty("http.agent") + "/kxb";
        }
        webSettings.setUserAgentString(ua);

        mWebView.setWebViewClient(webViewClient);
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);

        // One bridge object is registered under both names, so page scripts calling either
        // kxbAndroid or kbAndroid reach the same instance.
        kbInterfaceSDK = new AIKbInterfaceSdk(mWebView, this);
        mWebView.addJavascriptInterface(kbInterfaceSDK, "kxbAndroid");
        mWebView.addJavascriptInterface(kbInterfaceSDK, "kbAndroid");
    }

    /**
     * Static entry point that lets the anonymous WebViewClient reach the private startVerify on
     * the given activity.
     */
    public static void startVerifyFor(AIBaseWebActivity basePaySDKWebActivity, Uri uri) {
        basePaySDKWebActivity.startVerify(uri);
    }

    private void startVerify(final Uri uri) {
        String phoneNum = uri.toString().contains("//") ? uri.toString().split("//", -1)[1] : uri.toString().split(":", -1)[1];
        // ACTION_DIAL only opens the dialer with the number filled in; the call is not placed
        // until the user does so there.
        showTsDialog(getString(R.string.dial_enable) + phoneNum, (id, isConfirm) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            confirmDialog.dismiss();
        });
    }

    /**
     * Points fragment jumps at the fragmentView container, then pushes the PDF fragment in from
     * the left with default parameters and an empty result callback.
     */
    public void jumpPdfFragment(AIShowPdfFragment pdfFragment) {
        findLayoutId(R.id.fragmentView);
        setFragmentLayoutId(R.id.fragmentView);
        JumpParameter parameter = new JumpParameter();
        getFragmentChangeUtil();
        jump(pdfFragment, R.anim.ai_push_left_in, R.anim.ai_push_left_out, parameter, resultParameter -> {
        });
    }

    @Override
    public void onBackPressed() {
        // A registered back listener takes priority over WebView history and over finishing.
        if (backListener != null) {
            backListener.onBackForward();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
            webToBack();
        } else {
            Utils.hideSystemKeyBoard(me);
            // The page is told about the Android return action before the subclass runs its finish
            // handling.
            AIWebViewActivityJsUtils.getInstance(mWebView).clickAndroidReturn();
            webToFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Audio started through the script bridge is released when the activity is destroyed.
        if (kbInterfaceSDK != null) {
            kbInterfaceSDK.destroyAudio();
        }
    }

    /**
     * Called right after the WebView steps back one entry in its history.
     */
    public abstract void webToBack();

    /**
     * Called when back is pressed with no listener set and no WebView history left.
     */
    public abstract void webToFinish();

    @Override
    public void reload() {
        super.reload();
        if (mWebView != null) {
            mWebView.reload();
        }
    }
}

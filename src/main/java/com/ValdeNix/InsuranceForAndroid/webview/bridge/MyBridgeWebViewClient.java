/*
 * Adds app behaviour on top of the JS-bridge WebViewClient for pages shown in a
 * BaseExternalWebActivity. Every callback first runs the parent logic so the bridge keeps working,
 * then stops if the activity is no longer reachable. Page start resets backFlag, looks up push
 * articles and sets the share, collect and yongjin controls in the title bar. Page finish turns
 * image loading back on and closes the loading dialog. Load errors show the error view,
 * certificate errors cancel the load and ask the user to leave, and shouldOverrideUrlLoading sends
 * phone, wallet, WeChat, Tencent Docs, Alipay, PDF and document links out of the WebView.
 */
package com.ValdeNix.InsuranceForAndroid.webview.bridge;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseExternalWebActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.pdf.ShowPdfActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.utils.UrlManager;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class MyBridgeWebViewClient extends BridgeWebViewClient {
    private final BridgeWebView mWebView;
    /**
     * A weak reference, so this client does not keep the activity in memory after it is gone;
     * every callback checks it for null.
     */
    protected WeakReference<BaseExternalWebActivity> activityEx;

    public MyBridgeWebViewClient(BridgeWebView webView, BaseExternalWebActivity context) {
        super(webView);
        mWebView = webView;
        activityEx = new WeakReference<>(context);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BaseExternalWebActivity activity = activityEx.get();
        if (activity == null) {
            return;
        }
        // The flag is set before the image and dialog work, so it is true even if that work
        // throws.
        activity.webViewBean.pageFinished = true;
        try {
            // Image loading is turned back on once the page is done.
            mWebView.getSettings().setBlockNetworkImage(false);
            if (mWebView != null && !mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Any exception in the image or dialog work is ignored, and the page-finished hook
            // below still runs.
            activity.dialogDismiss();
        } catch (Exception e) {
        }
        //父类页面加载完成后调用
        activity.webViewOnPageFinished();
    }

    @Override
    public void onPageStarted(final WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        final BaseExternalWebActivity activity = activityEx.get();
        if (activity == null) {
            return;
        }
        // backFlag is cleared at the start of every page load.
        activity.webViewBean.backFlag = "";
        try {
            if (activity.webViewBean.isFromPush) {
                // For push-opened pages the articleId query parameter is read, and may be null if
                // absent, then its saved state is looked up.
                Uri loginUri = Uri.parse(url);
                activity.webViewBean.articleId = loginUri.getQueryParameter("articleId");
                // 查询该文章是否被收藏
                activity.isCollected(activity.webViewBean.articleId);
            }
            // 加载WEB页面服务器分享按钮的逻辑
            if (!url.contains("gartanex") && url.contains("shareId=")) {
                activity.maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
                activity.maintitlebar.setImageView_webShareClickListener(v -> {
                    // The text after the last "?" is split on "&", and the value after the first
                    // "=" in each part that contains "shareId=" is sent to getShareInfo. For
                    // example "p?x=1&shareId=42" calls getShareInfo("42").
                    String shareUrl = url.substring(url.lastIndexOf("?") + 1);
                    String[] fenshen = shareUrl.split("&");
                    for (int i = 0; i < fenshen.length; i++) {
                        String shareId = fenshen[i];
                        if (shareId.contains("shareId=")) {
                            activity.getShareInfo(shareId.substring(shareId.indexOf("=") + 1));
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (url.contains("isShare=yes")) {
                // "isShare=yes" only sets the share icon; no click listener is attached in this
                // branch.
                activity.maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
            } else {
                // Other pages pass 0 as the share icon resource.
                activity.maintitlebar.setImageView_webShareRes(0);
            }

            // wiki百科移除收藏按钮
            if (url.contains("wikiDetail.jsp")) {
                // wikiDetail.jsp pages pass 0 as the collect icon resource.
                activity.maintitlebar.setImageView_webCollectRes(0);
            }
            // 显示WebView
            mWebView.setVisibility(View.VISIBLE);
            if (!activity.webViewBean.isAddVersion) {
                if (activity.getLocalClassName().contains("LifeWebActivity")) {
                }
            }

            // TextUtils.equals handles null, so the yongjin button is hidden whenever yijian is
            // not exactly "1", null included.
            if (!TextUtils.equals("1", activity.webViewBean.yijian)) {
                activity.maintitlebar.hiddenYongjinButton();
            }
        } catch (Exception e) {
        }
        //父类页面开始加载时调用
        activity.webViewOnPageStarted();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        BaseExternalWebActivity activity = activityEx.get();
        if (activity == null) {
            return;
        }

        // The error view is shown only when pagestateview exists.
        if (activity.pagestateview != null) {
            activity.pagestateview.startErrorView();
        }
    }

    // 处理https证书校验失败
    @SuppressLint("WebViewClientOnReceivedSslError")
    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // The load is cancelled before the activity check, so a certificate failure never
        // continues loading even when no dialog can be shown.
        handler.cancel();
        final BaseExternalWebActivity activity = activityEx.get();
        if (activity == null) {
            return;
        }
        // Only the right button does anything: it calls onBackPressed. The left button just closes
        // the dialog.
        new MessageConfirmBtnDialogV(activity).setTextViewTitle("警告").setTextViewMessage("证书校验失败").setRightBtnText("退出页面")
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnLeftClick() {
                    }

                    @Override
                    public void btnRightClick() {
                        activity.onBackPressed();
                    }
                }).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        // When the activity is gone, false is returned and the WebView handles the URL itself.
        final BaseExternalWebActivity activity = activityEx.get();
        if (activity == null) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            // 如果是拨打电话的链接
            if ("tel".equals(uri.getScheme())) {
                activity.startVerify(uri);
                return true;
            } else if (url.contains("pushMyAccount")) {
                //跳转余额钱包界面
                ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(activity, "ucs/walletIndex?tenantId=T0001&DTWebType=BJ"));
                return true;
            } else if (url.startsWith("weixin://wap/pay?")) {
                // 微信支付
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                return true;
            } else if (url.startsWith("weixin://")) {
                try {
                    Intent intentWeChat = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intentWeChat);
                    return true;
                } catch (ActivityNotFoundException e) {
                    activity.showShortToast("未安装微信");
                    return true;
                }
            } else if (url.startsWith("tencentdocs://")) {
                //跳转到腾讯文档
                try {
                    Intent intentTencentDocs = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intentTencentDocs);
                    return true;
                } catch (ActivityNotFoundException e) {
                    activity.showShortToast("未安装腾讯文档");
                    return true;
                }
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                //处理支付宝
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(activity).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                            activity.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setNegativeButton("取消", null).show();
                }
                return true;
            } else if (url.contains("pname=") && uri.getQueryParameter("pname") != null) {
                // 阅读PDF
                String pdfName = uri.getQueryParameter("pname");
                String fileName = uri.getQueryParameter("itemName");
                // Slashes are removed from the name, so "a/b.pdf" becomes "ab.pdf".
                String pdfFileName = pdfName.replace("/", "");
                // 跳转Pdf阅读界面
                Bundle mBudle = new Bundle();
                mBudle.putString("pdfUrl", url);
                mBudle.putString("pdfFileName", pdfFileName);
                // Adding "" means a missing itemName is passed as the text "null".
                mBudle.putString("itemName", "" + fileName);
                activity.openActivity(ShowPdfActivity.class, mBudle);
                return true;
            } else if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls") || url.endsWith(".txt") || url.endsWith(".xlsx") || url.endsWith(".ppt") || url.endsWith(".pptx")) {
                // 用外部应用打开文档类文件
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                return true;
            } else {
                // Any other URL returns false, so the WebView loads it itself.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}

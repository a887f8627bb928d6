/*
 * Decides whether a URL a WebView is about to load should be handled natively instead, and if so
 * launches it. handle lowercases the URL once for prefix tests, then tries branches in a fixed
 * order: externalurl wrapper, meeting links, WeCom links, tel, wallet key, WeChat pay, thkeeper,
 * WeChat, Tencent Docs, Alipay, pname preview, document extensions. A true result means the caller
 * must not load the URL itself, and false leaves it to the WebView. The open helpers report a
 * missing target activity as false rather than throwing.
 */
package com.ValdeNix.InsuranceForAndroid.utils.web;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.cloud.pdf.ShowPdfActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.utils.UrlManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

/**
 * H5 链接拦截：在 App 内支持 tel:、微信/支付宝/企微/腾讯会议/腾讯文档等 scheme 唤起，
 * 支持 externalurl:// 包装的外部链接。
 */
public final class WebLinkInterceptor {

    // ---- Scheme and URL constants ----
    public static final String EXTERNAL_URL_SCHEME = "externalurl://";
    public static final String TENCENT_MEETING_URL = "https://meeting.tencent.com/";
    public static final String WECOM_URL = "https://work.weixin.qq.com/";
    public static final String HTTPS_PREFIX = "https://";
    public static final String HTTP_PREFIX = "http://";

    public static final String TEL_SCHEME = "tel";
    public static final String WEIXIN_PAY_SCHEME = "weixin://wap/pay?";
    public static final String WEIXIN_SCHEME = "weixin://";
    public static final String WXWORK_SCHEME = "wxwork://";
    public static final String WEMEET_SCHEME = "wemeet://";
    public static final String TENCENT_DOCS_SCHEME = "tencentdocs://";
    public static final String ALIPAYS_SCHEME = "alipays:";
    public static final String ALIPAY_PREFIX = "alipay";
    public static final String ALIPAY_DOWNLOAD_URL = "https://d.alipay.com";

    public static final String TENCENT_MEETING_PACKAGE = "com.tencent.wemeet.app";
    public static final String WECOM_PACKAGE = "com.tencent.wework";
    public static final String THKEEPER_SCHEME = "thkeeper://";
    public static final String LAUNCHER_AUTHORITY = "launcher";
    public static final String PARAMS_PATH = "/params";

    // ---- Query parameter names ----
    public static final String PUSH_MY_ACCOUNT_KEY = "pushMyAccount";
    public static final String PDF_NAME_PARAM = "pname";
    public static final String ITEM_NAME_PARAM = "itemName";

    // ---- User-facing messages ----
    public static final String WEIXIN_NOT_INSTALLED_MSG = "未安装微信";
    public static final String MEETING_NOT_INSTALLED_MSG = "未安装腾讯会议";
    public static final String WECOM_NOT_INSTALLED_MSG = "未安装企业微信";
    public static final String TENCENT_DOCS_NOT_INSTALLED_MSG = "未安装腾讯文档";
    public static final String ALIPAY_NOT_DETECTED_MSG = "未检测到支付宝客户端，请安装后重试。";
    public static final String INSTALL_NOW_BUTTON = "立即安装";
    public static final String CANCEL_BUTTON = "取消";

    /**
     * Matched against the whole lowercased URL, so a query after the extension prevents a match;
     * e.g. "a.pdf?x=1" does not count as a document.
     */
    public static final String[] DOCUMENT_EXTENSIONS = {
            ".pdf", ".doc", ".docx", ".xls", ".xlsx", ".txt", ".ppt", ".pptx"
    };

    /**
     * Case-sensitive suffix test, so callers pass the lowercased URL; with no patterns it returns
     * false.
     */
    public static boolean endsWithAny(String lowerUrl, String... patterns) {
        for (String pattern : patterns) {
            if (lowerUrl.endsWith(pattern)) {
                return true;
            }
        }
        return false;
    }

    /** 检查 URL 是否带 scheme：冒号前非空，且只含字母、数字、+、-、.。 */
    public static boolean hasValidScheme(String url) {
        int colon = url.indexOf(':');
        if (colon <= 0) return false;
        for (int i = 0; i < colon; i++) {
            char c = url.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '+' && c != '-' && c != '.') return false;
        }
        return true;
    }

    public static boolean isMeetingUrl(String lowerUrl) {
        // contains matches the host text anywhere, query strings included, not just in the host
        // part.
        return lowerUrl.startsWith(WEMEET_SCHEME) || lowerUrl.contains("meeting.tencent.com") || lowerUrl.contains("wemeet.qq.com");
    }

    public static boolean isWecomUrl(String lowerUrl) {
        return lowerUrl.startsWith(WXWORK_SCHEME) || lowerUrl.contains("work.weixin.qq.com") || lowerUrl.contains("wecom.qq.com") || lowerUrl.contains("weixin.qq.com/work");
    }

    /** 电话链接回调，由实现方处理 tel: Uri。 */
    public interface TelHandler {
        void startVerify(Uri telUri);
    }

    /**
     * 尝试处理给定 URL（无 tel 回调）；返回 true 表示已处理。
     */
    public static boolean handle(Context ctx, String url) {
        return handle(ctx, url, null);
    }

    /**
     * 尝试处理给定 URL；返回 true 表示已处理（调用方不应再用 WebView 加载）。
     */
    public static boolean handle(Context ctx, String url, TelHandler telHandler) {
        // A null context or an empty URL is reported as not handled, so the WebView loads it.
        if (TextUtils.isEmpty(url) || ctx == null) return false;
        try {
            String lower = url.toLowerCase(Locale.ROOT);

            // externalurl://<encodeURIComponent(原始 URL)>
            if (lower.startsWith(EXTERNAL_URL_SCHEME)) {
                // Cut from the original url, not from lower, so the case of the encoded target is
                // kept.
                String encoded = url.substring(EXTERNAL_URL_SCHEME.length());
                if (!TextUtils.isEmpty(encoded)) {
                    String target = android.net.Uri.decode(encoded).trim();
                    if (!hasValidScheme(target)) {
                        target = HTTPS_PREFIX + target;
                    }
                    boolean opened = openInBrowserOrApp(ctx, target);
                    // If nothing opens an https target, including one that got the prefix above,
                    // the same address is retried once over http.
                    if (!opened && target.startsWith(HTTPS_PREFIX)) {
                        opened = openInBrowserOrApp(ctx, HTTP_PREFIX + target.substring(HTTPS_PREFIX.length()));
                    }
                    return opened;
                }
                return false;
            }

            // 腾讯会议：已装 App 则拉起，否则打开腾讯会议网页版
            if (isMeetingUrl(lower)) {
                if (lower.startsWith(WEMEET_SCHEME)) {
                    // openInPackage already retries without the package, so the toast and web
                    // fallback only run when no app at all accepts the wemeet link.
                    if (openInPackage(ctx, url, TENCENT_MEETING_PACKAGE)) return true;
                    ToastUtil.showToastShort(ctx, MEETING_NOT_INSTALLED_MSG);
                    return openInBrowserOrApp(ctx, TENCENT_MEETING_URL);
                }
                // Web meeting links go to the system handler; false lets the WebView load the page
                // if nothing takes it.
                if (openInBrowserOrApp(ctx, url)) return true;
                return false;
            }

            // 企业微信：已装 App 则拉起，否则打开企业微信网页版
            if (isWecomUrl(lower)) {
                if (lower.startsWith(WXWORK_SCHEME)) {
                    if (openInPackage(ctx, url, WECOM_PACKAGE)) return true;
                    ToastUtil.showToastShort(ctx, WECOM_NOT_INSTALLED_MSG);
                    return openInBrowserOrApp(ctx, WECOM_URL);
                }
                if (openInBrowserOrApp(ctx, url)) return true;
                return false;
            }

            // 解析 scheme，后续分支共用
            Uri uri = Uri.parse(url);

            // 电话：交给 TelHandler 处理
            if (TEL_SCHEME.equalsIgnoreCase(uri.getScheme())) {
                // tel links always return true, so with the two-argument handle they are never
                // loaded and nothing else happens.
                if (telHandler != null) {
                    telHandler.startVerify(uri);
                }
                // 无 handler 时也视为已处理
                return true;
            }

            // 我的账户：打开钱包页
            if (url.contains(PUSH_MY_ACCOUNT_KEY)) {
                ActivityJumpUtil.openCommonWebActivity(ctx, UrlManager.appendBaseDefaultUrl(ctx, "ucs/walletIndex?tenantId=T0001&DTWebType=BJ"));
                return true;
            }
            // 微信支付 H5 链接（weixin://wap/pay?...）：直接交给系统处理
            if (lower.startsWith(WEIXIN_PAY_SCHEME)) {
                return openInBrowserOrApp(ctx, url);
            }
            if (lower.startsWith(THKEEPER_SCHEME)) {
                return openThkeeperDeep(ctx, url);
            }
            // true even after a failed launch, so the WebView never tries to load a weixin link
            // and only the toast is shown.
            if (lower.startsWith(WEIXIN_SCHEME)) {
                if (openInBrowserOrApp(ctx, url)) {
                    return true;
                }
                ToastUtil.showToastShort(ctx, WEIXIN_NOT_INSTALLED_MSG);
                return true;
            }
            if (lower.startsWith(TENCENT_DOCS_SCHEME)) {
                if (openInBrowserOrApp(ctx, url)) {
                    return true;
                }
                ToastUtil.showToastShort(ctx, TENCENT_DOCS_NOT_INSTALLED_MSG);
                return true;
            }
            // ALIPAY_PREFIX also covers "alipays:" and any URL beginning with "alipay". Unlike the
            // helpers this launch adds no NEW_TASK flag, and any exception, not only a missing
            // activity, shows the install dialog.
            if (lower.startsWith(ALIPAYS_SCHEME) || lower.startsWith(ALIPAY_PREFIX)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    new AlertDialog.Builder(ctx)
                            .setMessage(ALIPAY_NOT_DETECTED_MSG)
                            .setPositiveButton(INSTALL_NOW_BUTTON, (dialog, which) -> openAlipayDownload(ctx, dialog, which))
                            .setNegativeButton(CANCEL_BUTTON, null)
                            .show();
                }
                return true;
            }

            // 带 pname 参数的文档链接走原生 PDF 预览
            if (url.contains(PDF_NAME_PARAM + "=")) {
                if (uri.isHierarchical()) {
                    String pname = uri.getQueryParameter(PDF_NAME_PARAM);
                    String itemName = uri.getQueryParameter(ITEM_NAME_PARAM);
                    // Slashes are removed before pname becomes pdfFileName; e.g. "a/b.pdf" becomes
                    // "ab.pdf". A missing pname stays null and a missing itemName becomes "".
                    if (pname != null) pname = pname.replace("/", "");

                    Bundle bundle = new Bundle();
                    // The viewer gets the full original URL, not just the file name.
                    bundle.putString("pdfUrl", url);
                    bundle.putString("pdfFileName", pname);
                    bundle.putString("itemName", itemName != null ? itemName : "");
                    Intent intent = new Intent(ctx, ShowPdfActivity.class);
                    intent.putExtras(bundle);
                    ctx.startActivity(intent);
                    return true;
                }
                // Non-hierarchical URLs such as "mailto:" forms cannot be queried, so they go to
                // the system handler instead.
                return openInBrowserOrApp(ctx, url);
            }
            // Document links without pname leave the WebView and open in an external app or
            // browser.
            if (endsWithAny(lower, DOCUMENT_EXTENSIONS)) {
                return openInBrowserOrApp(ctx, url);
            }

            // 其余情况（http/https/applinks 等）：交给 WebView 本身处理
            return false;
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    @SensorsDataInstrumented
    public static void openAlipayDownload(Context ctx, DialogInterface dialog, int which) {
        Uri uri = Uri.parse(ALIPAY_DOWNLOAD_URL);
        ctx.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Any exception from the package-bound launch, such as the app being absent, falls back to an
     * unbound launch of the same URL, so true can also mean another app took it.
     */
    public static boolean openInPackage(Context ctx, String url, String pkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(pkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            return openInBrowserOrApp(ctx, url);
        }
    }

    /**
     * Only ActivityNotFoundException becomes false; other exceptions reach the caller, and in
     * handle they are caught by its outer catch, which also returns false.
     */
    public static boolean openInBrowserOrApp(Context ctx, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * 通过 thkeeper://launcher/params 拉起外部页面
     *
     * @param ctx     上下文
     * @param webType 页面类型标识，可为空
     * @param webUrl  页面 URL，可为空
     * @return true 表示成功发起拉起，false 表示失败
     */
    public static boolean openThkeeper(Context ctx, String webType, String webUrl) {
        try {
            android.net.Uri uri = new android.net.Uri.Builder()
                    .scheme("thkeeper").authority(LAUNCHER_AUTHORITY).path(PARAMS_PATH)
                    .appendQueryParameter("webType", webType == null ? "" : webType)
                    .appendQueryParameter("webUrl", webUrl == null ? "" : webUrl)
                    .build();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setDataAndType(uri, "text/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Resolving first means a missing target returns false without throwing; a launch
            // failure after that is also swallowed and returns false.
            if (ctx.getPackageManager().resolveActivity(intent, 0) != null) {
                ctx.startActivity(intent);
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * 直接用完整 thkeeper://xxx URL 拉起。
     */
    public static boolean openThkeeperDeep(Context ctx, String url) {
        // Same launch and resolve check as openThkeeper, but uses the caller's thkeeper URL
        // unchanged instead of building one.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setDataAndType(uri, "text/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (ctx.getPackageManager().resolveActivity(intent, 0) != null) {
                ctx.startActivity(intent);
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }
}

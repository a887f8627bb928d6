/*
 * Provides the sharing flow for activities: it resolves channel names to UMSHARE_MEDIA values,
 * shows a ShareCustomDialog of channels and sends content through UMengShare. For link shares
 * (shareType "1") the long URL is first sent to a short-link service, and the result replaces
 * bean.shareUrl before the share; on error the original URL is used. Other share types go straight
 * to a local-picture share. onCreate builds the three callback objects that every share call
 * passes on, so the share methods depend on onCreate having run. The class also holds login and
 * authentication checks that open web pages when the user lacks access.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.share.NotUMShareCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.share.ShareSuccessListener;
import com.ValdeNix.InsuranceForAndroid.cloud.share.UMengShare;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.login.NotAuthDialog;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ClipManagerUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.result.ShortUrlResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.R;
import com.valdenix.share.beans.ShareMediaBean;
import com.valdenix.share.beans.UMSHARE_MEDIA;
import com.valdenix.share.views.share.ShareCustomDialog;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享Base类
 * 任何Activity，中间页对于分享的通用处理都在这里
 */
public class ShareBaseActivity extends BaseActivity {

    public ShareSuccessListener shareSuccessListener;

    public UMShareListener umShareListener;

    public NotUMShareCallBack notUMShareCallBack;

    public void setShareSuccessListener() {

    }


    /**
     * Maps the tokens used in the pipe-separated channel strings to share targets. Any unknown
     * token, including a difference in letter case, yields null, which callers must check; a null
     * argument makes the string switch throw NullPointerException.
     */
    public UMSHARE_MEDIA getShareChannel(String channel) {
        switch (channel) {
            case "Wechat":
                return UMSHARE_MEDIA.WEIXIN_;

            case "WechatTimeline":
                return UMSHARE_MEDIA.WEIXIN_CIRCLE_;

            case "QQFriend":
                return UMSHARE_MEDIA.QQ_;

            case "QZone":
                return UMSHARE_MEDIA.QZONE_;

            case "DingDing":
                return UMSHARE_MEDIA.DINGTALK_;

            case "Mail":
                return UMSHARE_MEDIA.EMAIL_;

            case "Poster":
                return UMSHARE_MEDIA.QRCODE_POST;

            case "Copy":
                return UMSHARE_MEDIA.COPY_URL;

            case "SMS":
                return UMSHARE_MEDIA.SMS_;
            default:
                return null;
        }
    }

    /**
     * When the user is not logged in, opens the login web page with isBackAction=1, applies
     * Util.transitionTop and returns false, so callers should stop their action on false.
     */
    public boolean isLogin() {
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
            ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/login" + "?isBackAction=1"), true);
            Util.transitionTop(this);
            return false;
        }
        return true;
    }

    /**
     * 判断审核权限，判断是否登录
     *
     * @return true 有评测权限
     */
    public boolean isEvaluationAuthority() {

        if (isLogin()) {
            String authStatus = UserInfoDataManager.getInstance(appContext).getAuthStatus();

            // Status "0" shows NotAuthDialog and returns false; status "3" returns false without a
            // dialog; any other status returns true. A user who is not logged in also gets false,
            // after isLogin has opened the login page.
            if (authStatus.equals("0")) {
                new NotAuthDialog(this).setClickListener(new NotAuthDialog.AuthNotClickListener() {
                    @Override
                    // 开始认证
                    public void authStart() {
                        // Each dialog button opens a different page built on the base URL;
                        // tvNotAuth does nothing.
                        ActivityJumpUtil.openCommonWebActivity(ShareBaseActivity.this, UrlManager.appendBaseDefaultUrl(getUserAuthContext(ShareBaseActivity.this), "ucs/userAuth"), true);
                    }

                    @Override
                    public void goSetting() {
                        ActivityJumpUtil.openCommonWebActivity(ShareBaseActivity.this, UrlManager.appendBaseDefaultUrl(getSettingContext(ShareBaseActivity.this), "ucs/setting"), true);
                    }

                    @Override
                    public void addValdeNix() {
                        ActivityJumpUtil.openCommonWebActivity(ShareBaseActivity.this, UrlManager.appendBaseDefaultUrl(getProgressContext(ShareBaseActivity.this), "ucs/progress"), true);
                    }

                    @Override
                    public void tvNotAuth() {

                    }
                }).show();
                return false;
            } else if (!authStatus.equals("3")) {
                return true;
            }
        }
        return false;
    }


    /**
     * 带页面的分享
     * 如果分享预览为图片，则且为三方文件分享，则传入shareImageBitmap
     *
     * @param topChannle 上半分享渠道
     * @param bottom     下半分享渠道
     */
    public void sharePage(final ShareMediaBean bean, String topChannle, String bottom, String tv) {
        // Only link shares need a preview icon URL: a type "1" bean with an empty shareIconUrl
        // stops here with a toast, and no dialog is shown.
        if (TextUtils.equals(bean.shareType, "1") && TextUtils.isEmpty(bean.shareIconUrl)) {
            ToastUtil.showToastShort(appContext, "分享失败，缺少分享预览图片参数");
        } else {
            showShareDialog(bean, topChannle, bottom, tv);
        }

    }

    /**
     * 不带页面的分享
     */
    public void shareNoPage(final ShareMediaBean bean, String channel) {
        shareByChannelName(bean, channel);
    }

    /**
     * 不带页面的分享
     */
    public void shareNoPage(final ShareMediaBean bean, UMSHARE_MEDIA channel) {
        // Same branching as shareByChannelName, but the channel is already resolved, so no null
        // check is made.
        if (TextUtils.equals(bean.shareType, "1")) {
            shareWithShortUrl(bean, channel);
        } else {
            UMengShare.getInstance().shareLocalPic(this, channel, bean, umShareListener);
        }
    }

    /**
     * 根据渠道名称判断
     *
     * @param bean        分享的结构化数据
     * @param channelName 渠道 名称
     */
    public final void shareByChannelName(final ShareMediaBean bean, final String channelName) {
        // For example, "QZone" resolves to QZONE_, and a type "1" bean then goes through the
        // short-link request; "Mail" with shareType "2" goes straight to shareLocalPic.
        final UMSHARE_MEDIA channel = getShareChannel(channelName);

        // 判断渠道是否存在
        if (channel == null) {
            ToastUtil.showToastShort(appContext, "不支持的分享类型");
        } else {
            if (TextUtils.equals(bean.shareType, "1")) {
                shareWithShortUrl(bean, channel);
            } else {
                UMengShare.getInstance().shareLocalPic(this, channel, bean, umShareListener);
            }
        }
    }

    /**
     * 弹出分享弹窗
     *
     * @param shareChannel 上半分享渠道
     * @param copyContent  带有口令的 字符串
     */
    public final void showShareDialog(final ShareMediaBean bean, final String shareChannel, String hide, String copyContent) {
        // Non-empty copyContent is put on the clipboard before the dialog opens and is also passed
        // to the dialog.
        if (!TextUtils.isEmpty(copyContent)) {
            ClipManagerUtil.copyContent(copyContent, appContext);
        }

        final ShareCustomDialog dialog = new ShareCustomDialog();
        dialog.setCustomChannels(shareChannel, hide, copyContent)
                .setDialogItemCLickListener(new ShareCustomDialog.OnDialogItemClickListener() {
                    @Override
                    public void onClick(@NonNull UMSHARE_MEDIA media) {
                        // Every channel picked here goes through shareWithShortUrl, whatever the
                        // bean's shareType, unlike shareByChannelName.
                        callShareWithShortUrl(ShareBaseActivity.this, bean, media);
                        // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                        // once the activity has saved its state.
                        dialog.dismissAllowingStateLoss();
                    }
                }).show(getSupportFragmentManager());
    }

    public static void callShareWithShortUrl(ShareBaseActivity activity, ShareMediaBean bean, UMSHARE_MEDIA channel) {
        activity.shareWithShortUrl(bean, channel);
    }

    /**
     * Reports the share first, then asks for a short link for bean.shareUrl and shares when the
     * request answers, whether it succeeds or fails. Because the report goes out first, it is sent
     * even if the share is later cancelled.
     */
    public final void shareWithShortUrl(final ShareMediaBean bean, final UMSHARE_MEDIA channel) {
        // 向服务器上报分享行为
        PublicNet.getInstance().shareSensor(appContext);

        // ====================开始分享==================
        Map params = new ArrayMap();
        params.put("url", bean.shareUrl);
        // creator falls back to "sys" when there is no user id.
        params.put("creator", TextUtils.isEmpty(UserInfoDataManager.getInstance(appContext).getUserId()) ? "sys" : UserInfoDataManager.getInstance(appContext).getUserId());
        // The outer map wraps the URL parameters as userParam, together with fixed app and tenant
        // codes.
        Map map = new HashMap();
        map.put("appCode", "orgApp");
        map.put("tenantId", "T0001");
        map.put("userParam", params);

        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so neither
        // result handler runs after that.
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(getApplicationContext())
                .getShortUrl(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        shortUrlResult -> onShortUrlResult(bean, channel, shortUrlResult),
                        throwable -> onShortUrlError(channel, bean, throwable));
    }

    public final void onShortUrlResult(ShareMediaBean bean, UMSHARE_MEDIA channel, ShortUrlResult shortUrlResult) throws Throwable {
        // The bean is changed in place, so a later share with the same bean sends the short URL.
        bean.shareUrl = shortUrlResult.datas;
        UMengShare.getInstance().share(this, channel, bean, umShareListener, notUMShareCallBack);
    }

    public final void onShortUrlError(UMSHARE_MEDIA channel, ShareMediaBean bean, Throwable throwable) throws Throwable {
        // On failure the share still goes ahead with the unshortened URL, and the error is not
        // shown to the user.
        UMengShare.getInstance().share(this, channel, bean, umShareListener, notUMShareCallBack);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 分享成功回调 */
        shareSuccessListener = new ShareSuccessListener() {
            @Override
            public void shareSuccess(SHARE_MEDIA platform) {
                // Maps each share platform to a string resource for shareCallBack; platforms not
                // listed pass null.
                String callBackText = null;
                switch (platform) {
                    case SMS:
                        callBackText = getString(R.string.share_sms);
                        break;
                    case EMAIL:
                        callBackText = getString(R.string.share_email);
                        break;
                    case QQ:
                        callBackText = getString(R.string.share_qq_friend);
                        break;
                    case QZONE:
                        callBackText = getString(R.string.share_qq_space);
                        break;
                    case WEIXIN:
                        callBackText = getString(R.string.share_wei_chat_friend);
                        break;
                    case WEIXIN_CIRCLE:
                        callBackText = getString(R.string.share_wei_chat_circle);
                        break;
                    case DINGTALK:
                        callBackText = getString(R.string.share_ding_task);
                        break;
                    default:
                        break;
                }
                shareCallBack(callBackText);
            }
        };

        notUMShareCallBack = new NotUMShareCallBack() {
            @Override
            public void shareNotUMSuccessCallBack(int type, String shareWay) {
                String callbackText = null;
                // Type 1 maps to the copy-link text and type 3 to the poster text; other types
                // pass null.
                switch (type) {
                    case 1:
                        callbackText = getString(R.string.share_copy_link);
                        break;
                    case 3:
                        callbackText = getString(R.string.share_create_poster);
                        break;
                    default:
                        break;
                }
                shareCallBack(callbackText);

            }
        };

        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e("BaseActivity", "share:OnStart " + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtil.e("BaseActivity", "share:onResult " + share_media);
                // The success listener is read when the result arrives, so a subclass that
                // replaces shareSuccessListener after onCreate still gets the call.
                if (getShareSuccessListener(ShareBaseActivity.this) != null) {
                    getShareSuccessListener(ShareBaseActivity.this).shareSuccess(share_media);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // A toast appears only when the target app is not installed; all other errors are
                // only logged.
                if (!UMShareAPI.get(getShareApiContext(ShareBaseActivity.this)).isInstall(ShareBaseActivity.this, share_media)) {
                    ToastUtil.showToastShort(getToastContext(ShareBaseActivity.this), "未安装该应用");
                }

                LogUtil.e("BaseActivity", "share:onError " + share_media);
                if (throwable != null) {
                    LogUtil.e("BaseActivity", "share:throw " + throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtil.e("BaseActivity", "share:onCancel " + share_media);
            }
        };
    }

    /**
     * These static accessors return fields of the given activity for use inside anonymous classes;
     * the context ones all return the same appContext.
     */
    public static Context getShareApiContext(ShareBaseActivity activity) {
        return activity.appContext;
    }

    public static Context getToastContext(ShareBaseActivity activity) {
        return activity.appContext;
    }

    public static Context getProgressContext(ShareBaseActivity activity) {
        return activity.appContext;
    }

    public static Context getUserAuthContext(ShareBaseActivity activity) {
        return activity.appContext;
    }

    public static Context getSettingContext(ShareBaseActivity activity) {
        return activity.appContext;
    }

    public static ShareSuccessListener getShareSuccessListener(ShareBaseActivity activity){
        return activity.shareSuccessListener;
    }

    public static UMShareListener getUMShareListener(ShareBaseActivity activity){
        return activity.umShareListener;
    }

    public static NotUMShareCallBack getNotUMShareCallBack(ShareBaseActivity activity){
        return activity.notUMShareCallBack;
    }


    public void shareCallBack(@Nullable String shareWay) {
        TextUtils.isEmpty(shareWay);
    }

    /**
     * Like showShareDialog, but without the short-link step: a picked channel shares the bean as
     * it is. Only shareType "1", "2" or "4" shows a dialog; any other type does nothing beyond the
     * clipboard copy.
     */
    public void kbShareNoShortUrlAction(final ShareMediaBean bean, String top, String bottom, String copyContent) {

        if (!TextUtils.isEmpty(copyContent)) {
            ClipManagerUtil.copyContent(copyContent, appContext);
        }

        if (TextUtils.equals(bean.shareType, "1") || TextUtils.equals(bean.shareType, "2") || TextUtils.equals(bean.shareType, "4")) {
            final ShareCustomDialog dialog = new ShareCustomDialog();
            dialog.setCustomChannels(top, bottom, copyContent)
                    .setDialogItemCLickListener(new ShareCustomDialog.OnDialogItemClickListener() {
                        @Override
                        public void onClick(@NonNull UMSHARE_MEDIA media) {
                            UMengShare.getInstance().share(ShareBaseActivity.this, media, bean, getUMShareListener(ShareBaseActivity.this), getNotUMShareCallBack(ShareBaseActivity.this));
                            dialog.dismissAllowingStateLoss();
                        }
                    }).show(getSupportFragmentManager());
        }
    }

}

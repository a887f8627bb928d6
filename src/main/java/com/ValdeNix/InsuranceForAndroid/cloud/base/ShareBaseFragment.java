/*
 * Abstract fragment base that runs content sharing: the public entry points check the
 * ShareMediaBean, then either request write-storage permission or show a channel dialog, and
 * finally hand a UMSHARE_MEDIA to UMengShare. Link shares (shareType "1") first request a short
 * URL, and the share call still runs whether that request succeeds or fails. Three listener fields
 * are built in onViewCreated and passed into the UMengShare calls. A reported success, from either
 * the UMeng callback or the copy/poster callback, becomes a channel label that is handed to
 * shareCallBack. The share methods therefore depend on onViewCreated having run first.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.share.NotUMShareCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.share.ShareSuccessListener;
import com.ValdeNix.InsuranceForAndroid.cloud.share.UMengShare;
import com.valdenix.baselibrary.base.BaseFragment;
import com.valdenix.baselibrary.utils.ClipManagerUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.R;
import com.valdenix.share.beans.ShareMediaBean;
import com.valdenix.share.beans.UMSHARE_MEDIA;
import com.valdenix.share.views.share.ShareCustomDialog;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses start a share through sharePage, which shows a dialog, or through one of the two
 * shareNoPage overloads, which share straight to a known channel.
 */
public abstract class ShareBaseFragment extends BaseFragment {

    /**
     * Assigned only in onViewCreated and null before then; umShareListener.onResult forwards to it
     * only when it is non-null.
     */
    private ShareSuccessListener shareSuccessListener;
    /**
     * Passed to every UMengShare call made here, so a share started before onViewCreated passes
     * null.
     */
    private UMShareListener umShareListener;
    /**
     * Handles copy-link and poster results; it is passed only on the short-URL path and never to
     * shareLocalPic.
     */
    private NotUMShareCallBack notUMShareCallBack;

    /**
     * These static accessors read an instance's private fields, so the anonymous listeners and
     * outside callers reach them through the instance they are given.
     */
    public static ShareSuccessListener getShareSuccessListener(ShareBaseFragment attachUS) {
        return attachUS.shareSuccessListener;
    }

    public static UMShareListener getUmShareListener(ShareBaseFragment attachUS) {
        return attachUS.umShareListener;
    }

    /**
     * Always routes through the short-URL request, whatever the bean's shareType is.
     */
    public static void shareByShortUrl(ShareBaseFragment attachUS, ShareMediaBean shareMediaBean, UMSHARE_MEDIA umshare_media) {
        attachUS.requestShortUrlAndShare(shareMediaBean, umshare_media);
    }

    public static void shareToChannelByName(ShareBaseFragment attachUS, ShareMediaBean shareMediaBean, String channel) {
        attachUS.shareToChannel(shareMediaBean, channel);
    }

    /**
     * Builds the short-URL request body, calls getShortUrl, and in both outcomes ends in
     * UMengShare.share with the chosen media and both listeners.
     */
    private void requestShortUrlAndShare(ShareMediaBean shareMediaBean, UMSHARE_MEDIA umshare_media) {
        // Fires before the request is built, so it is reported even when the short-URL call later
        // fails.
        PublicNet.getInstance().shareSensor(appContext);
        Map<String, Object> userParam = new ArrayMap<>();
        userParam.put("url", shareMediaBean.shareUrl);
        // The creator falls back to "sys" when no user id is stored; an empty id therefore sends
        // creator "sys".
        userParam.put("creator", TextUtils.isEmpty(UserInfoDataManager.getInstance(appContext).getUserId()) ? "sys" : UserInfoDataManager.getInstance(appContext).getUserId());
        // The outer body nests userParam under fixed appCode and tenantId values.
        Map<String, Object> final_ShortUrl_Request = new HashMap<>();
        final_ShortUrl_Request.put("appCode", "orgApp");
        final_ShortUrl_Request.put("tenantId", "T0001");
        final_ShortUrl_Request.put("userParam", userParam);
        // Bound until DETACH, so a response that arrives after the fragment detaches is dropped
        // and no share happens. The network call runs on io, and the result is handled on the main
        // thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).getShortUrl(RequestBodyUtil.toAddNoInfoRequest(final_ShortUrl_Request))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datasBeanBaseObserverResult -> {
                    // This mutates the caller's bean, so after success the bean keeps the short
                    // URL for any later share.
                    shareMediaBean.shareUrl = datasBeanBaseObserverResult.datas;
                    // On error the same share runs with the original long URL, so a failed
                    // short-URL request never blocks sharing.
                    UMengShare.getInstance().share(mActivity, umshare_media, shareMediaBean, umShareListener, notUMShareCallBack);
                }, shareThrowable -> UMengShare.getInstance().share(mActivity, umshare_media, shareMediaBean, umShareListener, notUMShareCallBack));
    }

    /**
     * Reached from the name-based shareNoPage after permission is granted.
     */
    private void shareToChannel(ShareMediaBean shareMediaBean, String channel) {
        UMSHARE_MEDIA share = getShareChannel(channel);
        // Unmapped names stop here with a toast, and nothing is shared.
        if (share == null) {
            ToastUtil.showToastShort(appContext, "\u4e0d\u652f\u6301\u7684\u5206\u4eab\u7c7b\u578b");
            return;
        }
        // Only shareType "1" is shared as a shortened link; every other type goes out as a local
        // picture, without notUMShareCallBack.
        if (TextUtils.equals(shareMediaBean.shareType, "1")) {
            requestShortUrlAndShare(shareMediaBean, share);
        } else
            UMengShare.getInstance().shareLocalPic(mActivity, share, shareMediaBean, umShareListener);
    }

    /**
     * 分享对话框
     */
    private void showShareDialog(ShareMediaBean shareMediaBean, String channelTop, String channelBottom, String copyUrl) {
        // The copy happens before the type check, so the link lands on the clipboard even when no
        // dialog appears.
        if (!TextUtils.isEmpty(copyUrl)) {
            ClipManagerUtil.copyContent(copyUrl, appContext);
        }
        // The dialog opens only for shareType 1, 2, 4 or 6; any other type ends silently after the
        // clipboard copy.
        if (TextUtils.equals(shareMediaBean.shareType, "1") || TextUtils.equals(shareMediaBean.shareType, "2")
                || TextUtils.equals(shareMediaBean.shareType, "4") || TextUtils.equals(shareMediaBean.shareType, "6")) {
            ShareCustomDialog dialog = new ShareCustomDialog();
            dialog.setCustomChannels(channelTop, channelBottom, copyUrl).setDialogItemCLickListener(new ShareCustomDialog.OnDialogItemClickListener() {
                @Override
                public void onClick(@NonNull UMSHARE_MEDIA umshare_media) {
                    // Every pick goes through the short-URL request regardless of shareType,
                    // unlike shareToChannel, which branches on it.
                    shareByShortUrl(ShareBaseFragment.this, shareMediaBean, umshare_media);
                    // Dismissing with state loss allowed avoids an exception if the fragment state
                    // has already been saved.
                    dialog.dismissAllowingStateLoss();
                }
            }).show(getChildFragmentManager());
        }
    }

    /**
     * Maps caller channel names to UMSHARE_MEDIA; for example "Poster" gives QRCODE_POST, and an
     * unlisted name gives null. A null channel throws NullPointerException in the string switch.
     */
    public UMSHARE_MEDIA getShareChannel(String channel) {
        switch (channel) {
            case "WechatTimeline"://微信朋友圈
                return UMSHARE_MEDIA.WEIXIN_CIRCLE_;
            case "Wechat"://微信好友
                return UMSHARE_MEDIA.WEIXIN_;
            case "QZone"://QQ空间
                return UMSHARE_MEDIA.QZONE_;
            case "QQFriend"://QQ好友
                return UMSHARE_MEDIA.QQ_;
            case "Mail"://📧
                return UMSHARE_MEDIA.EMAIL_;
            case "SMS"://短信
                return UMSHARE_MEDIA.SMS_;
            case "Poster"://海报
                return UMSHARE_MEDIA.QRCODE_POST;
            case "Copy"://复制链接
                return UMSHARE_MEDIA.COPY_URL;
            case "DingDing"://钉钉
                return UMSHARE_MEDIA.DINGTALK_;
            default:
                return null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Converts a UMeng success into a localized channel label; media not listed leave the
        // label null, and null is still passed on.
        shareSuccessListener = new ShareSuccessListener() {
            @Override
            public void shareSuccess(SHARE_MEDIA share_media) {
                String channel = null;
                switch (share_media) {
                    case WEIXIN:
                        channel = getString(R.string.share_wei_chat_friend);
                        break;
                    case WEIXIN_CIRCLE:
                        channel = getString(R.string.share_wei_chat_circle);
                        break;
                    case QQ:
                        channel = getString(R.string.share_qq_friend);
                        break;
                    case QZONE:
                        channel = getString(R.string.share_qq_space);
                        break;
                    case DINGTALK:
                        channel = getString(R.string.share_ding_task);
                        break;
                    case EMAIL:
                        channel = getString(R.string.share_email);
                        break;
                    case SMS:
                        channel = getString(R.string.share_sms);
                        break;
                    default:
                }
                // shareCallBack receives null for any media without a label.
                shareCallBack(channel);
            }
        };

        // Only type 1 (copy link) and type 3 (poster) get labels; other types pass null to
        // shareCallBack.
        notUMShareCallBack = new NotUMShareCallBack() {
            @Override
            public void shareNotUMSuccessCallBack(int type, String url) {
                String channel = null;
                switch (type) {
                    case 1:
                        channel = getString(R.string.share_copy_link);
                        break;
                    case 3:
                        channel = getString(R.string.share_create_poster);
                        break;
                    default:
                }
                shareCallBack(channel);
            }
        };

        // Apart from logging, onResult is the only method that reaches shareSuccessListener;
        // onCancel and onError never report success.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e("BaseActivity", "share:OnStart " + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtil.e("BaseActivity", "share:onResult " + share_media);
                // The null guard avoids a crash if the success listener is not set.
                if (getShareSuccessListener(ShareBaseFragment.this) != null) {
                    getShareSuccessListener(ShareBaseFragment.this).shareSuccess(share_media);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // A toast appears only when UMShareAPI reports the target app as not installed;
                // other errors are only logged.
                if (!UMShareAPI.get(appContext).isInstall(mActivity, share_media)) {
                    ToastUtil.showToastShort(appContext, "\u672a\u5b89\u88c5\u8be5\u5e94\u7528");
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
     * 分享无需展示分享页面
     */
    public void shareNoPage(ShareMediaBean shareMediaBean, String type) {
        // A link share without a preview image is rejected before any permission prompt.
        if (TextUtils.equals(shareMediaBean.shareType, "1") && TextUtils.isEmpty(shareMediaBean.shareIconUrl)) {
            ToastUtil.showToastShort(appContext, "\u5206\u4eab\u5931\u8d25\uff0c\u7f3a\u5c11\u5206\u4eab\u9884\u89c8\u56fe\u7247\u53c2\u6570");
            return;
        }
        BasePermissionsEnum[] basePermissionsEnums = new BasePermissionsEnum[]{BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};
        // Write-storage permission is required before sharing; onFail is empty, so a denial ends
        // the share silently.
        permissionUtils.requestEachCombined(basePermissionsEnums, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                shareToChannelByName(ShareBaseFragment.this, shareMediaBean, type);
            }

            @Override
            public void onFail() {

            }
        });

    }

    /**
     * 分享需展示
     */
    public void sharePage(ShareMediaBean shareMediaBean, String channelTop, String channelBottom, String copyUrl) {
        // The same preview-image check applies, but the dialog path asks for no permission.
        if (TextUtils.equals(shareMediaBean.shareType, "1") && TextUtils.isEmpty(shareMediaBean.shareIconUrl)) {
            ToastUtil.showToastShort(appContext, "\u5206\u4eab\u5931\u8d25\uff0c\u7f3a\u5c11\u5206\u4eab\u9884\u89c8\u56fe\u7247\u53c2\u6570");
            return;
        }
        showShareDialog(shareMediaBean, channelTop, channelBottom, copyUrl);
    }

    /**
     * This overload takes the media directly, so no channel-name lookup or unknown-channel toast
     * happens.
     */
    public void shareNoPage(ShareMediaBean shareMediaBean, UMSHARE_MEDIA umshare_media) {
        if (TextUtils.equals(shareMediaBean.shareType, "1") && TextUtils.isEmpty(shareMediaBean.shareIconUrl)) {
            ToastUtil.showToastShort(appContext, "\u5206\u4eab\u5931\u8d25\uff0c\u7f3a\u5c11\u5206\u4eab\u9884\u89c8\u56fe\u7247\u53c2\u6570");
            return;
        }
        BasePermissionsEnum[] basePermissionsEnums = new BasePermissionsEnum[]{BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};
        permissionUtils.requestEachCombined(basePermissionsEnums, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                // This mirrors the split in shareToChannel: type "1" gets a short link, and any
                // other type is shared as a local picture.
                if (TextUtils.equals(shareMediaBean.shareType, "1")) {
                    shareByShortUrl(ShareBaseFragment.this, shareMediaBean, umshare_media);
                } else {
                    UMengShare.getInstance().shareLocalPic(mActivity, umshare_media, shareMediaBean, getUmShareListener(ShareBaseFragment.this));
                }
            }

            @Override
            public void onFail() {

            }
        });

    }

}

/*
 * Routes a share request to the right channel: every public entry point ends in shareUrl, which
 * switches on the app's UMSHARE_MEDIA value and then on the bean's shareType string. On most
 * platforms a link card is built through the inherited UMeng helpers, and shareType "2" sends the
 * bean's bitmap as an image instead. For WeChat session and timeline, image and file shares skip
 * UMeng and go to the WeChat SDK directly, after the bitmap is saved to a file on an Rx stream.
 * The copy-link and QR-poster cases never touch UMeng; they report through NotUMShareCallBack, and
 * the poster case then opens a screen chosen by shareType. A lazily created singleton runs UMeng
 * initialisation before the first share.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.NotePosterShowActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.PosterProductActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.utils.QRCodeUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.utils.shares.KBSharePostersActivity;
import com.ValdeNix.InsuranceForAndroid.utils.shares.ProductShareQRCodeActivity;
import com.valdenix.baselibrary.utils.ClipManagerUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.share.beans.ShareMediaBean;
import com.valdenix.share.beans.UMSHARE_MEDIA;
import com.valdenix.share.utils.WXApiManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

/**
 * Extends SSOHandlerNew to reuse its UMeng builders; all mapping from app platform to UMeng
 * platform happens here.
 */
public class UMengShare extends SSOHandlerNew {

    /**
     * Double-checked locking relies on this being volatile, so that another thread never sees a
     * half-built instance.
     */
    public static volatile UMengShare instance;

    /**
     * Creating the handler initialises UMeng through ApplicationConf, so sharing through
     * getInstance always follows that set-up; calling new UMengShare() directly runs the
     * initialisation again.
     */
    public UMengShare() {
        ApplicationConf.getInstance().initUM();
    }

    /**
     * 获取单例对象
     *
     * @return UMengShare
     */
    public static UMengShare getInstance() {
        // The first check skips the lock in the common case, and the second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (UMengShare.class) {
                if (instance == null) {
                    instance = new UMengShare();
                }
            }
        }
        return instance;
    }

    /**
     * Picks the thumbnail in priority order: a non-empty icon URL, then a non-zero drawable id,
     * then the app's default share icon. Example: an empty shareIconUrl and a shareIconDrawable of
     * 0 fall through to R.drawable.valdenix_share_icon. It never returns null.
     */
    public final UMImage createShareImage(Context context, ShareMediaBean shareMediaBean) {
        UMImage image;
        if (!TextUtils.isEmpty(shareMediaBean.shareIconUrl)) {
            image = new UMImage(context, shareMediaBean.shareIconUrl);
        } else if (shareMediaBean.shareIconDrawable != null && shareMediaBean.shareIconDrawable != 0) {
            image = new UMImage(context, shareMediaBean.shareIconDrawable);
        } else {
            image = new UMImage(context, R.drawable.valdenix_share_icon);
        }
        return image;
    }


    /**
     * 外部调用 一个接口进行分享
     */
    public void share(Activity activity,
                      UMSHARE_MEDIA platform,
                      ShareMediaBean shareMediaBean,
                      UMShareListener umShareListener,
                      NotUMShareCallBack shareSuccessListener
    ) {
        // Plain pass-through to shareUrl; both listeners are passed on unchanged.
        shareUrl(activity, platform, shareMediaBean, umShareListener, shareSuccessListener);
    }

    public void shareLocalPic(Activity activity,
                              UMSHARE_MEDIA platform,
                              ShareMediaBean shareMediaBean,
                              UMShareListener umShareListener
    ) {
        // No NotUMShareCallBack is given, so the COPY_URL and QRCODE_POST branches run without
        // reporting back.
        shareUrl(activity, platform, shareMediaBean, umShareListener, null);
    }

    /**
     * 分享
     *
     * @param activity      activity实体
     * @param platform      分享平台
     * @param shareListener 分享回调接口
     */
    public void shareUrl(Activity activity,
                         UMSHARE_MEDIA platform,
                         ShareMediaBean shareMediaBean,
                         UMShareListener shareListener,
                         NotUMShareCallBack shareSuccessListener
    ) {

        // What runs depends on both platform and shareType: "2" sends the bitmap as an image, "3"
        // (WEIXIN_ only) sends a file, "4" to "6" choose a poster screen under QRCODE_POST, and
        // any other value gives a link card. A platform with no case here does nothing and calls
        // no listener.
        switch (platform) {
            case WEIXIN_:
                // File sharing goes straight to the WeChat SDK, so shareListener is never called
                // on this path.
                if (TextUtils.equals(shareMediaBean.shareType, "3")) {
                    //微信分享文件
                    String uri = FileUtils.getWeChatShareFileUri(activity.getApplicationContext(), shareMediaBean.shareFile);

                    // If no URI is produced, control falls past the "2" check (shareType is "3")
                    // to the ordinary link share below.
                    if (!TextUtils.isEmpty(uri)) {
                        IWXAPI api = WXApiManager.Companion.getInstance().getDefIwxApi(activity.getApplicationContext());
                        WXFileObject fileObject = new WXFileObject();

                        fileObject.filePath = uri;
                        WXMediaMessage msg = new WXMediaMessage(fileObject);
                        // The title is built as a file name: title "Plan" with shareFileType "pdf"
                        // gives "Plan.pdf".
                        msg.title = shareMediaBean.shareTitle + "." + shareMediaBean.shareFileType;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds is used as the request's transaction
                        // id.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // WXSceneSession sends to a chat; the WEIXIN_CIRCLE_ branch uses
                        // WXSceneTimeline instead.
                        req.scene = SendMessageToWX.Req.WXSceneSession;

                        api.sendReq(req);
                        // Returning stops the link share below from also being sent.
                        return;
                    }
                }
                if (TextUtils.equals(shareMediaBean.shareType, "2")) {
                    IWXAPI api = WXApiManager.Companion.getInstance().getDefIwxApi(activity.getApplicationContext());
                    // The bitmap is first saved to a file because WXImageObject gets a path here,
                    // not the bitmap itself. The request is built on the main thread once the save
                    // emits. The save is asynchronous, so this method returns before WeChat is
                    // called, and shareListener is never called on this path.
                    FileUtils.saveShareImage(activity.getApplicationContext(), null, shareMediaBean.shareImageBitmap)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) throws Throwable {
                                    WXImageObject imageObject = new WXImageObject();
                                    // The saved file is turned into a URI through the same helper
                                    // the file branch uses.
                                    imageObject.imagePath = FileUtils.getWeChatShareFileUri(activity.getApplicationContext(), file);
                                    WXMediaMessage msg = new WXMediaMessage(imageObject);

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = String.valueOf(System.currentTimeMillis());
                                    req.message = msg;
                                    req.scene = SendMessageToWX.Req.WXSceneSession;

                                    api.sendReq(req);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                }
                            });
                    // Returning here stops the link share below from running while the save is
                    // still pending.
                    return;
                }
                // Default for WeChat: a link card with the thumbnail from createShareImage, sent
                // through UMeng so that shareListener gets the result.
                shareUrl(activity, createShareImage(activity.getApplicationContext(), shareMediaBean), shareMediaBean, SHARE_MEDIA.WEIXIN, shareListener);
                break;
            case WXWORK_:
                if (TextUtils.equals(shareMediaBean.shareType, "2")) {
                    // Here the bitmap in memory is wrapped straight in a UMImage and shared
                    // through UMeng, with no save to a file first.
                    shareBitmap(activity, new UMImage(activity.getApplicationContext(), shareMediaBean.shareImageBitmap), SHARE_MEDIA.WXWORK, shareListener);
                    return;
                }
                shareUrl(activity, createShareImage(activity.getApplicationContext(), shareMediaBean), shareMediaBean, SHARE_MEDIA.WXWORK, shareListener);
                break;
            case WEIXIN_CIRCLE_:

                // Same save-then-send flow as the WEIXIN_ image branch, except that the request
                // goes to the timeline scene.
                if (TextUtils.equals(shareMediaBean.shareType, "2")) {
                    IWXAPI api = WXApiManager.Companion.getInstance().getDefIwxApi(activity.getApplicationContext());
                    FileUtils.saveShareImage(activity.getApplicationContext(), null, shareMediaBean.shareImageBitmap)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) throws Throwable {
                                    WXImageObject imageObject = new WXImageObject();
                                    imageObject.imagePath = FileUtils.getWeChatShareFileUri(activity.getApplicationContext(), file);
                                    WXMediaMessage msg = new WXMediaMessage(imageObject);

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = String.valueOf(System.currentTimeMillis());
                                    req.message = msg;
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;

                                    api.sendReq(req);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                }
                            });
                    return;
                }
                shareUrl(activity, createShareImage(activity.getApplicationContext(), shareMediaBean), shareMediaBean, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                break;
            case QQ_:
                if (TextUtils.equals(shareMediaBean.shareType, "2")) {
                    shareBitmap(activity, new UMImage(activity.getApplicationContext(), shareMediaBean.shareImageBitmap), SHARE_MEDIA.QQ, shareListener);
                    return;
                }
                shareUrl(activity, createShareImage(activity.getApplicationContext(), shareMediaBean), shareMediaBean, SHARE_MEDIA.QQ, shareListener);
                break;
            case QZONE_:
                if (TextUtils.equals(shareMediaBean.shareType, "2")) {
                    shareBitmap(activity, new UMImage(activity.getApplicationContext(), shareMediaBean.shareImageBitmap), SHARE_MEDIA.QZONE, shareListener);
                    return;
                }
                shareUrl(activity, createShareImage(activity.getApplicationContext(), shareMediaBean), shareMediaBean, SHARE_MEDIA.QZONE, shareListener);
                break;
            case SMS_:
                if (TextUtils.equals(shareMediaBean.shareType, "2")) {
                    // For SMS the bitmap is saved first and the UMImage is built from the File,
                    // unlike the other UMeng image branches; shareBitmap runs on the main thread
                    // once saving finishes.
                    FileUtils.saveShareImage(activity.getApplicationContext(), null, shareMediaBean.shareImageBitmap)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) throws Throwable {
                                    shareBitmap(activity, new UMImage(activity.getApplicationContext(), file), SHARE_MEDIA.SMS, shareListener);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    if (shareListener != null)
                                        shareListener.onError(SHARE_MEDIA.SMS, throwable);
                                }
                            });
                    return;
                }
                // The link case sends text only, so no thumbnail is created.
                shareSMS(activity, shareMediaBean.shareTitle, shareMediaBean.shareUrl, shareListener);
                break;
            case EMAIL_:
                if (TextUtils.equals(shareMediaBean.shareType, "2")) {
                    shareBitmap(activity, new UMImage(activity.getApplicationContext(), shareMediaBean.shareImageBitmap), SHARE_MEDIA.EMAIL, shareListener);
                    return;
                }
                // Email still gets the thumbnail from createShareImage as media, along with the
                // title and URL text.
                shareEMAIL(activity, createShareImage(activity.getApplicationContext(), shareMediaBean), shareMediaBean.shareTitle, shareMediaBean.shareUrl, shareListener);
                break;
            case DINGTALK_:
                if (TextUtils.equals(shareMediaBean.shareType, "2")) {
                    shareBitmap(activity, new UMImage(activity.getApplicationContext(), shareMediaBean.shareImageBitmap), SHARE_MEDIA.DINGTALK, shareListener);
                    return;
                }
                shareUrl(activity, createShareImage(activity.getApplicationContext(), shareMediaBean), shareMediaBean, SHARE_MEDIA.DINGTALK, shareListener);
                break;
            case COPY_URL:
                // UMeng is not involved here, so only the optional NotUMShareCallBack hears of the
                // copy, with type 1 and the URL.
                ClipManagerUtil.copyContent(shareMediaBean.shareUrl, activity);
                if (shareSuccessListener != null)
                    shareSuccessListener.shareNotUMSuccessCallBack(1, shareMediaBean.shareUrl);
                break;
            case QRCODE_POST:
                // The QR bitmap is built before shareType is checked, so it is created even when
                // type "4" or "6" does not use it. Both sides are 80dp converted to pixels. The
                // type 3 callback fires before any screen opens.
                Bitmap qrCodeBitmap =
                        QRCodeUtil.createQRBitmap(shareMediaBean.shareUrl,
                                Util.dp2px(activity.getApplicationContext(), 80),
                                Util.dp2px(activity.getApplicationContext(), 80), 1);
                //回调
                if (shareSuccessListener != null)
                    shareSuccessListener.shareNotUMSuccessCallBack(3, shareMediaBean.shareUrl);
                // shareType picks the poster screen: "4" passes the poster id, plan flag and URL;
                // "5" passes the poster URL and the QR bitmap; "6" passes the poster URL only; any
                // other value opens the QR code screen.
                if (TextUtils.equals(shareMediaBean.shareType, "4")) {
                    Bundle bundle = new Bundle();

                    bundle.putString("id", shareMediaBean.posterId);//海报ID
                    bundle.putString("isPlanShare", shareMediaBean.isPlanShare);//是否是规划分享
                    bundle.putString("shareUrl", shareMediaBean.shareUrl);//分享链接
                    ActivityJumpUtil.openActivity(activity, PosterProductActivity.class, bundle);
                } else if (TextUtils.equals(shareMediaBean.shareType, "5")) {
                    Bundle bundle = new Bundle();

                    bundle.putString("posterUrl", shareMediaBean.sharePosterUrl);//海报链接
                    bundle.putParcelable("bitmap", qrCodeBitmap);//二维码
                    ActivityJumpUtil.openActivity(activity, KBSharePostersActivity.class, bundle);
                } else if (TextUtils.equals(shareMediaBean.shareType, "6")) {
                    Bundle bundle = new Bundle();

                    bundle.putString("posterUrl", shareMediaBean.sharePosterUrl);//海报链接
                    ActivityJumpUtil.openActivity(activity, NotePosterShowActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    // The poster URL goes under the key "qrCode", and only when it is non-empty,
                    // so the key may be missing on the opened screen.
                    if (!TextUtils.isEmpty(shareMediaBean.sharePosterUrl))
                        bundle.putString("qrCode", shareMediaBean.sharePosterUrl);//海报链接
                    bundle.putParcelable("bitmap", qrCodeBitmap);//二维码
                    ActivityJumpUtil.openActivity(activity, ProductShareQRCodeActivity.class, bundle);
                }
                break;
        }
    }

    public static String getMimeType(String url) {
        String type = "*/*";
        if (url == null) {
            return type;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            type = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        } catch (RuntimeException e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        return type;
    }
}

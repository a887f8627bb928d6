/*
 * Routes a share request for a web link or an audio item to the chosen platform. For each case it
 * picks one of: a direct WeChat SDK request, the Umeng share helpers inherited from SSOHandlerNew,
 * a clipboard copy, or a poster/QR-code screen. share() dispatches on the media's runtime class to
 * shareUrl or shareMusic, and each of those switches on the UMSHARE_MEDIA value; most branches
 * first call getUmImage to turn the media's image (URL, Bitmap, drawable id or bytes, chosen by
 * getImageType) into a UMImage. For QQ with a URL image, getUmImage instead downloads the bytes on
 * an io thread with Glide, stores them (or the default icon) back on the media and re-enters
 * shareUrl or shareMusic on the main thread, so that path finishes asynchronously. One shared
 * instance is built lazily through getInstance, and building it initialises Umeng through
 * ApplicationConf.
 */
package com.ValdeNix.InsuranceForAndroid.utils.shares;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.ShareNotUMSuccessCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.QRCodeUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.IShareMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareMusicMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareUrlMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.util.UMSHARE_MEDIA;
import com.bumptech.glide.Glide;
import com.valdenix.baselibrary.utils.ClipManagerUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.share.beans.ShareClickEvent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

/**
 * @description UM分享类增强
 */
public class UmengShareNew extends SSOHandlerNew {


    /**
     * Every construction calls initUM, so going through getInstance keeps that initialisation to a
     * single call for the shared instance.
     */
    public UmengShareNew() {
        ApplicationConf.getInstance().initUM();
    }


    /**
     * Volatile so that a thread which sees a non-null reference in the unlocked check also sees a
     * fully constructed object.
     */
    public static volatile UmengShareNew instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each constructing one and
     * each calling initUM.
     */
    public static UmengShareNew getInstance() {
        if (instance == null) {
            synchronized (UmengShareNew.class) {
                if (instance == null) {
                    instance = new UmengShareNew();
                }
            }
        }
        return instance;
    }


    /**
     * 获取本地图片 MimeType
     */
    public static String getMimeType(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Default result, kept when filePath is null or when setDataSource or extractMetadata
        // throws a RuntimeException, for example on a path the retriever cannot open.
        String type = "*/*";
        try {
            if (filePath != null) {
                retriever.setDataSource(filePath);
                // extractMetadata returns null when the source has no MIME type entry, so the
                // caller can get null here rather than the default.
                type = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            }
        } catch (RuntimeException ignore) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        return type;
    }

    /**
     * 加载初始化分享图片，失败时返回 null
     */
    public static byte[] loadShareImageBytes(Activity activity, IShareMediaNew shareMedia, String imageUrl) throws Throwable {
        // Blocks the calling thread until Glide has fetched the media's share image URL and
        // encoded it as bytes. Glide refuses a blocking get on the main thread, which is why
        // getUmImage runs this on Schedulers.io().
        Future<byte[]> futureTarget = Glide.with(activity)
                .as(byte[].class)
                .load(shareMedia.getShareImageUrl())
                .submit();

        try {
            return futureTarget.get();
        } catch (ExecutionException | InterruptedException e) {
            // Download failure and interruption become null, while other Throwables propagate.
            // Inside getUmImage's map, RxJava 3 rejects a null result and turns it into an error,
            // so a failed load ends in shareOnImageLoadError rather than in the null branch of
            // shareWithImageBytes.
            return null;
        }
    }


    /**
     * 根据分享类型处理分享图片，图片为空时使用默认图标
     */
    public final void shareWithImageBytes(int imageType, IShareMediaNew shareMedia, Activity activity, UMSHARE_MEDIA media, UMShareListener listener, ShareNotUMSuccessCallBack callBack, boolean b, byte[] bytes) throws Throwable {
        // Runs on the main thread as the success consumer of getUmImage's QQ download. imageType
        // picks the class to cast to: 1 means ShareUrlMediaNew and re-enters shareUrl, any other
        // value means ShareMusicMediaNew and re-enters shareMusic. A value that does not match the
        // object's real class throws ClassCastException.
        if (bytes == null) {
            // Null bytes fall back to the bundled share icon, given as a drawable resource id.
            if (imageType == 1) {
                ShareUrlMediaNew shareUrlMedia = (ShareUrlMediaNew) shareMedia;
                shareUrlMedia.setShareDrawable(R.drawable.valdenix_share_icon);
                // Re-enters shareUrl with the same media object. Its QQ branch starts another
                // download only while getImageType() still returns 1, so which branch the second
                // pass takes depends on what the setter above changed.
                shareUrl(activity, media, shareUrlMedia, listener, callBack, b);
            } else {
                ShareMusicMediaNew shareMusicMedia = (ShareMusicMediaNew) shareMedia;
                shareMusicMedia.setShareDrawable(R.drawable.valdenix_share_icon);
                shareMusic(activity, shareMusicMedia, media, listener, callBack);
            }
        } else {
            // Downloaded bytes are stored on the media; the second pass builds its UMImage from
            // whatever getImageType() reports after this setter.
            if (imageType == 1) {
                ShareUrlMediaNew shareUrlMedia = (ShareUrlMediaNew) shareMedia;
                shareUrlMedia.setShareBytes(bytes);
                // b travels through as shareUrl's isLocalPic, so a local-picture share stays a
                // local-picture share on the second pass.
                shareUrl(activity, media, shareUrlMedia, listener, callBack, b);
            } else {
                ShareMusicMediaNew shareMusicMedia = (ShareMusicMediaNew) shareMedia;
                shareMusicMedia.setShareBytes(bytes);
                shareMusic(activity, shareMusicMedia, media, listener, callBack);
            }
        }
    }

    /**
     * 加载分享图片异常，使用默认图标分享
     */
    public final void shareOnImageLoadError(int imageType, IShareMediaNew shareMedia, Activity activity, UMSHARE_MEDIA media, UMShareListener listener, ShareNotUMSuccessCallBack callBack, boolean b, Throwable throwable) throws Throwable {
        // Error consumer of the QQ download. The throwable is not inspected, so every failure,
        // including a null result rejected by RxJava, shares with the default icon. The imageType
        // rule and cast are the same as in shareWithImageBytes.
        if (imageType == 1) {
            ShareUrlMediaNew shareUrlMedia = (ShareUrlMediaNew) shareMedia;
            shareUrlMedia.setShareDrawable(R.drawable.valdenix_share_icon);
            shareUrl(activity, media, shareUrlMedia, listener, callBack, b);
        } else {
            ShareMusicMediaNew shareMusicMedia = (ShareMusicMediaNew) shareMedia;
            shareMusicMedia.setShareDrawable(R.drawable.valdenix_share_icon);
            shareMusic(activity, shareMusicMedia, media, listener, callBack);
        }
    }

    /**
     * Builds a UMImage according to getImageType(): 1 is a URL, 2 a Bitmap, 3 a drawable resource
     * id, and any other value raw bytes. Each falls back to R.drawable.valdenix_share_icon when its
     * source is empty, null or 0. The imageType parameter does not choose the branch; it is only
     * handed to the async QQ callbacks to tell them which media class to rebuild.
     */
    public UMImage getUmImage(Activity activity, IShareMediaNew shareMedia, UMSHARE_MEDIA media, UMShareListener listener, ShareNotUMSuccessCallBack callBack, boolean b, int imageType) {
        if (shareMedia.getImageType() == 1) {
            // QQ with a URL image is the only case that returns null. Here the image is fetched as
            // bytes first and the share itself starts later from the subscribe callbacks, so the
            // QQ branches of shareUrl and shareMusic ignore the return value.
            if (UMSHARE_MEDIA.QQ_.equals(media)) {
                // Emits the URL, loads bytes on an io thread, switches to the main thread, then
                // shares with the bytes or falls back to the default icon on error.
                Observable.just(shareMedia.getShareImageUrl())
                        .subscribeOn(Schedulers.io())
                        .map(imageUrl -> loadShareImageBytes(activity, shareMedia, imageUrl))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bytes -> {
                                    shareWithImageBytes(imageType, shareMedia, activity, media, listener, callBack, b, bytes);
                                },
                                throwable -> shareOnImageLoadError(imageType, shareMedia, activity, media, listener, callBack, b, throwable)
                        );
                return null;
            } else {

                // Other platforms let UMImage take the URL string directly; a null or empty URL
                // gives the default icon.
                if (TextUtils.isEmpty(shareMedia.getShareImageUrl())) {
                    return new UMImage(activity.getApplicationContext(), R.drawable.valdenix_share_icon);
                } else {
                    return new UMImage(activity.getApplicationContext(), shareMedia.getShareImageUrl());
                }

            }
        } else if (shareMedia.getImageType() == 2) {
            if (shareMedia.getShareBitmap() == null) {
                return new UMImage(activity.getApplicationContext(), R.drawable.valdenix_share_icon);
            } else {
                return new UMImage(activity.getApplicationContext(), shareMedia.getShareBitmap());
            }
        } else if (shareMedia.getImageType() == 3) {
            // 0 is treated as no drawable set, since valid Android resource ids are never 0.
            if (shareMedia.getShareDrawable() == 0) {
                return new UMImage(activity.getApplicationContext(), R.drawable.valdenix_share_icon);
            } else {
                return new UMImage(activity.getApplicationContext(), shareMedia.getShareDrawable());
            }

        } else {
            // Any image type other than 1, 2 or 3, for example 0 or 4, uses the byte array.
            if (shareMedia.getShareBytes() == null) {
                return new UMImage(activity.getApplicationContext(), R.drawable.valdenix_share_icon);
            } else {
                return new UMImage(activity.getApplicationContext(), shareMedia.getShareBytes());
            }
        }
    }

    /**
     * 分享
     *
     * @param activity   上下文
     * @param media      分享平台
     * @param shareMedia 分享数据 音频或者网页
     * @param listener   分享后回调
     */
    public void share(Activity activity, UMSHARE_MEDIA media, IShareMediaNew shareMedia, UMShareListener listener, ShareNotUMSuccessCallBack callBack) {
        // Dispatches by runtime class: any other IShareMediaNew implementation, or null, does
        // nothing. isLocalPic is false, so shareUrl shares a link rather than a saved picture.
        if (shareMedia instanceof ShareUrlMediaNew) {
            shareUrl(activity, media, (ShareUrlMediaNew) shareMedia, listener, callBack, false);
        } else if (shareMedia instanceof ShareMusicMediaNew) {
            shareMusic(activity, (ShareMusicMediaNew) shareMedia, media, listener, callBack);
        }
    }

    /**
     * 分享本地图片
     *
     * @param activity      上下文
     * @param platform      分享平台
     * @param shareUrlMedia 分享数据
     * @param listener      分享后回调
     */
    public void shareLocalPic(Activity activity, UMSHARE_MEDIA platform, ShareUrlMediaNew shareUrlMedia, UMShareListener listener) {

        // The null callBack means COPY_URL and the QR fallback report nothing here. With
        // isLocalPic true, WeChat and Moments receive the saved shareBitmap as an image message,
        // and the other platforms except COPY_URL and QRCODE_POST receive a bare image through
        // shareBitmap.
        shareUrl(activity, platform, shareUrlMedia, listener, null, true);
    }


    /**
     * 分享音频
     *
     * @param activity        上下文
     * @param shareMusicMedia 分享音频
     */
    public void shareMusic(Activity activity, ShareMusicMediaNew shareMusicMedia, UMSHARE_MEDIA media, UMShareListener listener, ShareNotUMSuccessCallBack callBack) {
        // Only the QRCODE_POST branch fills this Bundle; the groupShare poster receives it empty.
        Bundle bundle = new Bundle();

        // Switching on a null media throws NullPointerException; values not listed reach default
        // and share nothing.
        switch (media) {
            case WEIXIN_:
                //微信
                if (!TextUtils.isEmpty(shareMusicMedia.fileType)) {
                    IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                    String contentUri = FileUtils.getWeChatShareFileUri(activity.getApplicationContext(), shareMusicMedia.shareFile);
                    // When getWeChatShareFileUri gives an empty string, the code falls through to
                    // the ordinary audio share below.
                    if (!TextUtils.isEmpty(contentUri)) {
                        WXFileObject fileObj = new WXFileObject();
                        fileObj.filePath = contentUri;
                        WXMediaMessage msg = new WXMediaMessage(fileObj);
                        msg.title = shareMusicMedia.title + "." + shareMusicMedia.fileType;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The millisecond timestamp gives each request its own transaction value,
                        // which WeChat echoes back in its response.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                        return;
                    }
                }
                // A chat gets shareAudio, while Moments below uses the generic shareMedia helper.
                UMImage weChatImage = getUmImage(activity, shareMusicMedia, media, listener, callBack, false, 2);
                shareAudio(activity, weChatImage, shareMusicMedia, SHARE_MEDIA.WEIXIN, listener);
                break;
            case WEIXIN_CIRCLE_:
                //微信朋友圈
                UMImage weChatImageCircle = getUmImage(activity, shareMusicMedia, media, listener, callBack, false, 2);
                shareMedia(activity, weChatImageCircle, shareMusicMedia, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
                break;
            case QQ_:
                //qq好友
                if (shareMusicMedia.getImageType() == 1) {
                    getUmImage(activity, shareMusicMedia, media, listener, callBack, false, 2);
                } else {
                    UMImage ummImage = getUmImage(activity, shareMusicMedia, media, listener, callBack, false, 2);
                    shareMedia(activity, ummImage, shareMusicMedia, SHARE_MEDIA.QQ, listener);
                }
                break;
            case QZONE_:
                //QQ 空间
                UMImage qzoneImage = getUmImage(activity, shareMusicMedia, media, listener, callBack, false, 2);
                shareMedia(activity, qzoneImage, shareMusicMedia, SHARE_MEDIA.QZONE, listener);
                break;
            case WXWORK_:
                //企业微信
                UMImage audioImage = getUmImage(activity, shareMusicMedia, media, listener, callBack, false, 2);
                shareAudio(activity, audioImage, shareMusicMedia, SHARE_MEDIA.WXWORK, listener);
                break;
            case EMAIL_:
                //邮箱
                UMImage emailImage = getUmImage(activity, shareMusicMedia, media, listener, callBack, false, 2);
                // Email sends title and url with the image; SMS below sends only title and url and
                // builds no image.
                shareEMAIL(activity, emailImage, shareMusicMedia.title, shareMusicMedia.url, listener);
                break;
            case SMS_:
                //短信
                shareSMS(activity, shareMusicMedia.title, shareMusicMedia.url, listener);
                break;
            case DINGTALK_:
                //钉钉
                UMImage ddImage = getUmImage(activity, shareMusicMedia, media, listener, callBack, false, 2);
                shareMedia(activity, ddImage, shareMusicMedia, SHARE_MEDIA.DINGTALK, listener);
                break;
            case COPY_URL:
                //复制链接
                ClipManagerUtil.copyContent(shareMusicMedia.url, activity);
                if (callBack != null) {
                    callBack.shareNotUMSuccessCallBack(1, shareMusicMedia.url);
                }
                break;
            case QRCODE_POST:
                //  生成二维码海报
                Bitmap qrBitmap = QRCodeUtil.createQRBitmap(shareMusicMedia.url, Util.dp2px(activity.getApplicationContext(), 80.0F), Util.dp2px(activity.getApplicationContext(), 80.0F), 1);
                // Branches are tried in order and the first match wins. An eduShare item without a
                // QR url skips to the later checks, and a groupShare item counts only while
                // MemorySaveManager holds a Base64 QR. For example, groupShare with no stored
                // Base64 but a QR url opens KBSharePostersActivity.
                if (TextUtils.equals(shareMusicMedia.getShareType(), "eduShare") && !TextUtils.isEmpty(shareMusicMedia.getQRCodeUrl())) {
                    // 从新的教培二维码海报
                    Intent intent = new Intent();
                    bundle.putString("avatarUrl", shareMusicMedia.getQRCodeAvatar());
                    bundle.putString("posterUrl", shareMusicMedia.getQRCodeUrl());
                    bundle.putString("posterDesc", shareMusicMedia.getQRCodeDesc());
                    bundle.putString("discount", shareMusicMedia.getQRCodeDiscount());
                    bundle.putString("shareDesc", shareMusicMedia.getShareQRShareDesc());
                    bundle.putParcelable("bitmap", qrBitmap);
                    intent.setClass(activity, EduSharePostersActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else if (TextUtils.equals(shareMusicMedia.getShareType(), "groupShare") && !TextUtils.isEmpty(MemorySaveManager.getInstance().getShareQRBase64())) {
                    Intent intent = new Intent();
                    intent.setClass(activity, GroupUpSharePostersActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else if (TextUtils.equals(shareMusicMedia.getShareType(), "productShare")) {
                    // productShare opens its poster through ActivityJumpUtil with product id, plan
                    // flag and url, and does not use qrBitmap.
                    ActivityJumpUtil.openPosterProductActivity(activity, shareMusicMedia.productId, shareMusicMedia.isPlanShare, shareMusicMedia.url);
                } else if (!TextUtils.isEmpty(shareMusicMedia.getQRCodeUrl())) {
                    Intent intent = new Intent();
                    bundle.putString("posterUrl", shareMusicMedia.getQRCodeUrl());
                    bundle.putParcelable("bitmap", qrBitmap);
                    intent.setClass(activity, KBSharePostersActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    // Fallback when no poster applies: code 3 reaches the callback before the
                    // QR-code screen starts, and qrcodeUrl is added only when it is non-empty.
                    Intent intent = new Intent();
                    if (callBack != null) {
                        callBack.shareNotUMSuccessCallBack(3, shareMusicMedia.url);
                    }
                    if (!TextUtils.isEmpty(shareMusicMedia.qrcodeUrl)) {
                        bundle.putString("qrCode", shareMusicMedia.qrcodeUrl);
                    }
                    bundle.putParcelable("bitmap", qrBitmap);
                    intent.setClass(activity, ProductShareQRCodeActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    if (qrBitmap != null && !qrBitmap.isRecycled()) {
                        qrBitmap.recycle();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 分享网页
     *
     * @param activity      上下文
     * @param media         分享平台
     * @param shareUrlMedia 分享链接
     * @param listener      分享后回调
     */
    public void shareUrl(Activity activity, UMSHARE_MEDIA media, ShareUrlMediaNew shareUrlMedia, UMShareListener listener, ShareNotUMSuccessCallBack callBack, boolean isLocalPic) {
        // As in shareMusic, only QRCODE_POST fills this Bundle.
        Bundle bundle = new Bundle();
        switch (media) {
            case WEIXIN_:
                //微信
                EventBus.getDefault().post(new ShareClickEvent(3));
                // The WeChat checks run in a fixed order: file (fileType set and URI non-empty),
                // then mini program, then local picture, then the Umeng web share. Each early
                // branch returns or skips the rest, so a media with both fileType and miniProgram
                // shares only the file when its URI resolves.
                if (!TextUtils.isEmpty(shareUrlMedia.fileType)) {
                    IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                    String contentUri = FileUtils.getWeChatShareFileUri(activity.getApplicationContext(), shareUrlMedia.shareFile);
                    if (!TextUtils.isEmpty(contentUri)) {
                        WXFileObject fileObj = new WXFileObject();
                        fileObj.filePath = contentUri;
                        WXMediaMessage msg = new WXMediaMessage(fileObj);
                        msg.title = shareUrlMedia.title + "." + shareUrlMedia.fileType;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                        return;
                    }
                }
                // A non-empty miniProgram sends a mini-program card to a chat. url goes into
                // webpageUrl, title and content become the card text, and miniProgramImage
                // supplies the thumbnail bytes.
                if (!TextUtils.isEmpty(shareUrlMedia.miniProgram)) {
                    IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                    WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                    miniProgram.webpageUrl = shareUrlMedia.url;
                    miniProgram.miniprogramType = shareUrlMedia.miniProgramStatue;
                    miniProgram.userName = shareUrlMedia.miniProgramUserName;
                    miniProgram.path = shareUrlMedia.miniProgramPath;
                    WXMediaMessage msg = new WXMediaMessage(miniProgram);
                    msg.title = shareUrlMedia.title;
                    msg.description = shareUrlMedia.content;
                    msg.thumbData = shareUrlMedia.miniProgramImage;
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Unlike the other requests, this transaction is a fixed string, so every
                    // mini-program request carries the same value.
                    req.transaction = "miniProgram";
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                    return;
                }
                // Local picture: shareBitmap is written to a file by saveShareImage, then on the
                // main thread the file is turned into a WeChat-readable URI and sent as an image
                // message.
                if (isLocalPic) {
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID");

                    FileUtils.saveShareImage(activity.getApplicationContext(), null, shareUrlMedia.shareBitmap)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) throws Throwable {
                                    WXImageObject imgObj = new WXImageObject();
                                    imgObj.imagePath = FileUtils.getWeChatShareFileUri(activity.getApplicationContext(), file);
                                    WXMediaMessage msg = new WXMediaMessage(imgObj);
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = String.valueOf(System.currentTimeMillis());
                                    req.message = msg;
                                    req.scene = 0;
                                    msgApi.sendReq(req);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                }
                            });

                } else {
                    // Web-link share through the superclass overload. For WeChat, getUmImage never
                    // takes its null-returning QQ path, so ummImage is always built here.
                    UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareUrl(activity, ummImage, shareUrlMedia, SHARE_MEDIA.WEIXIN, listener);
                }

                break;
            case WEIXIN_CIRCLE_:
                //微信朋友圈
                EventBus.getDefault().post(new ShareClickEvent(4));
                // Moments has no file or mini-program path: local pictures go out as an image with
                // scene WXSceneTimeline, and everything else as a Umeng web share.
                if (isLocalPic) {
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                    FileUtils.saveShareImage(activity.getApplicationContext(), null, shareUrlMedia.shareBitmap)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) throws Throwable {
                                    WXImageObject imgObj = new WXImageObject();
                                    imgObj.imagePath = FileUtils.getWeChatShareFileUri(activity.getApplicationContext(), file);
                                    WXMediaMessage msg = new WXMediaMessage(imgObj);
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = String.valueOf(System.currentTimeMillis());
                                    req.message = msg;
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    msgApi.sendReq(req);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                }
                            });
                } else {
                    UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareUrl(activity, ummImage, shareUrlMedia, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
                }
                break;
            case QQ_:
                //qq好友
                if (shareUrlMedia.getImageType() == 1) {
                    getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                } else {
                    // For local pictures, QQ, Qzone, WeChat Work, email, SMS and DingTalk all
                    // share only the image through shareBitmap, without title or url.
                    if (isLocalPic) {
                        UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                        shareBitmap(activity, ummImage, SHARE_MEDIA.QQ, listener);
                    } else {
                        UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                        shareUrl(activity, ummImage, shareUrlMedia, SHARE_MEDIA.QQ, listener);
                    }
                }
                break;
            case QZONE_:
                //QQ 空间
                if (isLocalPic) {
                    UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareBitmap(activity, ummImage, SHARE_MEDIA.QZONE, listener);
                } else {
                    UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareUrl(activity, ummImage, shareUrlMedia, SHARE_MEDIA.QZONE, listener);
                }
                break;
            case WXWORK_:
                //企业微信
                if (isLocalPic) {
                    UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareBitmap(activity, ummImage, SHARE_MEDIA.WXWORK, listener);
                } else {
                    UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareUrl(activity, ummImage, shareUrlMedia, SHARE_MEDIA.WXWORK, listener);
                }
                break;
            case EMAIL_:
                //邮箱
                if (isLocalPic) {
                    UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareBitmap(activity, ummImage, SHARE_MEDIA.EMAIL, listener);
                } else {
                    UMImage emailImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareEMAIL(activity, emailImage, shareUrlMedia.title, shareUrlMedia.url, listener);
                }
                break;
            case SMS_:
                //短信
                if (isLocalPic) {
                    UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareBitmap(activity, ummImage, SHARE_MEDIA.SMS, listener);
                } else {
                    // The SMS link share sends only title and url, so no UMImage is built.
                    shareSMS(activity, shareUrlMedia.title, shareUrlMedia.url, listener);
                }
                break;
            case DINGTALK_:
                //钉钉
                if (isLocalPic) {
                    UMImage ummImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareBitmap(activity, ummImage, SHARE_MEDIA.DINGTALK, listener);
                } else {
                    UMImage ddImage = getUmImage(activity, shareUrlMedia, media, listener, callBack, isLocalPic, 1);
                    shareUrl(activity, ddImage, shareUrlMedia, SHARE_MEDIA.DINGTALK, listener);
                }
                break;
            case COPY_URL:
                //复制链接
                ClipManagerUtil.copyContent(shareUrlMedia.url, activity);
                // Code 1 reports the copied url, as in shareMusic; shareLocalPic passes a null
                // callBack, so nothing is reported there.
                if (callBack != null) {
                    callBack.shareNotUMSuccessCallBack(1, shareUrlMedia.url);
                }
                break;
            case QRCODE_POST:
                //  生成二维码海报
                Bitmap qrBitmap = QRCodeUtil.createQRBitmap(shareUrlMedia.url, Util.dp2px(activity.getApplicationContext(), 80.0F), Util.dp2px(activity.getApplicationContext(), 80.0F), 1);
                if (TextUtils.equals(shareUrlMedia.getShareType(), "eduShare") && !TextUtils.isEmpty(shareUrlMedia.getQRCodeUrl())) {
                    // 从新的教培二维码海报
                    Intent intent = new Intent();
                    bundle.putString("avatarUrl", shareUrlMedia.getQRCodeAvatar());
                    bundle.putString("posterUrl", shareUrlMedia.getQRCodeUrl());
                    bundle.putString("posterDesc", shareUrlMedia.getQRCodeDesc());
                    bundle.putString("discount", shareUrlMedia.getQRCodeDiscount());
                    bundle.putString("shareDesc", shareUrlMedia.getShareQRShareDesc());
                    bundle.putParcelable("bitmap", qrBitmap);
                    intent.setClass(activity, EduSharePostersActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else if (TextUtils.equals(shareUrlMedia.getShareType(), "groupShare") && !TextUtils.isEmpty(MemorySaveManager.getInstance().getShareQRBase64())) {
                    Intent intent = new Intent();
                    intent.setClass(activity, GroupUpSharePostersActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else if (TextUtils.equals(shareUrlMedia.getShareType(), "productShare")) {
                    ActivityJumpUtil.openPosterProductActivity(activity, shareUrlMedia.productId, shareUrlMedia.isPlanShare, shareUrlMedia.url);
                } else if (!TextUtils.isEmpty(shareUrlMedia.getQRCodeUrl())) {
                    Intent intent = new Intent();
                    bundle.putString("posterUrl", shareUrlMedia.getQRCodeUrl());
                    bundle.putParcelable("bitmap", qrBitmap);
                    intent.setClass(activity, KBSharePostersActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    // Fallback when no poster applies: code 3 reaches the callback before
                    // ProductShareQRCodeActivity starts.
                    Intent intent = new Intent();
                    if (callBack != null) {
                        callBack.shareNotUMSuccessCallBack(3, shareUrlMedia.url);
                    }
                    if (!TextUtils.isEmpty(shareUrlMedia.qrcodeUrl)) {
                        bundle.putString("qrCode", shareUrlMedia.qrcodeUrl);
                    }
                    bundle.putParcelable("bitmap", qrBitmap);
                    intent.setClass(activity, ProductShareQRCodeActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    if (qrBitmap != null && !qrBitmap.isRecycled()) {
                        qrBitmap.recycle();
                    }
                }
                break;
            default:
                break;
        }
    }

}

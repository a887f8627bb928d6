/*
 * Wraps the Umeng ShareAction builder with one method per kind of content: text for email and SMS,
 * an image or a file, a web link, and a music item. Each method builds its payload, sets the
 * platform and the caller's UMShareListener, and calls share() as the last step, so every result
 * reaches the caller through that listener. shareUrl and shareMedia follow the same rule: for
 * WeChat Moments, when the content equals the qrcord_content string, that content becomes the link
 * title and no description is set. The class keeps no state but writes back into the media objects
 * it is given.
 */
package com.ValdeNix.InsuranceForAndroid.utils.shares;

import android.app.Activity;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareMusicMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareUrlMediaNew;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;

public abstract class SSOHandlerNew {

    /**
     * The text is title and url joined by two spaces, e.g. title "Plan" and url "u" give "Plan
     * u", and the image is attached as media.
     */
    public void shareEMAIL(Activity activity, UMImage umImage, String title, String url, UMShareListener umShareListener) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(SHARE_MEDIA.EMAIL)
                .withText(title + "  " + url)
                .withMedia(umImage)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享短信
     *
     * @param title         分享内容
     * @param url           分享链接
     * @param umShareListener
     */
    public void shareSMS(Activity activity, String title, String url, UMShareListener umShareListener) {
        // Uses the same two-space text format as shareEMAIL but attaches no media, only text.
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(SHARE_MEDIA.SMS)
                .withText(title + "  " + url)
                .setCallback(umShareListener)
                .share();
    }



    public void shareBitmap(Activity activity, UMImage umImage, SHARE_MEDIA shareMedia,UMShareListener umShareListener) {

        // The image is set as its own thumbnail before being shared with empty text on the chosen
        // platform.
        umImage.setThumb(umImage);
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withText("").withMedia(umImage)
                .setPlatform(shareMedia).setCallback(umShareListener)
                .share();
    }

    /**
     * 分享文件
     */
    public void shareBitmap(Activity activity, UMImage umImage,File file,SHARE_MEDIA shareMedia,UMShareListener umShareListener) {
        // Only the file and empty text are attached to the action here; the image overload with
        // the same name shares the UMImage instead.
        umImage.setThumb(umImage);
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withText("").withFile(file)
                .setPlatform(shareMedia).setCallback(umShareListener)
                .share();

    }



    public void shareUrl(Activity activity, UMImage umImage, ShareUrlMediaNew shareWebMedia, SHARE_MEDIA shareMedia, UMShareListener umShareListener) {
        UMWeb web = new UMWeb(shareWebMedia.url);
        // A null content never equals the string resource, so it falls into the else branch, where
        // it is replaced by a space.
        if (shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE) && activity.getString(R.string.qrcord_content).equals(shareWebMedia.content)) {
            web.setThumb(umImage);
            web.setTitle(shareWebMedia.content);
        } else {

            web.setTitle(shareWebMedia.title);//标题
            web.setThumb(umImage);  //缩略图
            if (TextUtils.isEmpty(shareWebMedia.content)) {
                // Written back into the caller's shareWebMedia, so after this call an empty or
                // null content reads as " " for the caller as well.
                shareWebMedia.content = " ";
            }
            web.setDescription(shareWebMedia.content);//描述
        }

        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();

    }



    public void shareAudio(Activity activity, UMImage umImage, ShareMusicMediaNew shareWebMedia, SHARE_MEDIA shareMedia, UMShareListener umShareListener) {
        // The audio URL backs the UMusic item, the page url becomes its target URL, and the title
        // is also sent as the share text.
        UMusic music = new UMusic(shareWebMedia.audioUrl);
        music.setTitle(shareWebMedia.title);//标题
        music.setThumb(umImage);
        if (TextUtils.isEmpty(shareWebMedia.content)) {
            shareWebMedia.content = " ";
        }
        music.setDescription(shareWebMedia.content);//描述
        music.setmTargetUrl(shareWebMedia.url);
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withText(shareWebMedia.title)
                .withMedia(music)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享媒体信息
     */
    public void shareMedia(Activity activity, UMImage umImage, ShareMusicMediaNew shareWebMedia, SHARE_MEDIA shareMedia, UMShareListener umShareListener) {
        // Builds a web link exactly as shareUrl does, but reads url, title and content from a
        // ShareMusicMediaNew, so audioUrl plays no part in this share.
        UMWeb web = new UMWeb(shareWebMedia.url);
        if (shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE) && activity.getString(R.string.qrcord_content).equals(shareWebMedia.content)) {
            web.setThumb(umImage);
            web.setTitle(shareWebMedia.content);
        } else {

            web.setTitle(shareWebMedia.title);//标题
            web.setThumb(umImage);  //缩略图
            if (TextUtils.isEmpty(shareWebMedia.content)) {
                shareWebMedia.content = " ";
            }
            web.setDescription(shareWebMedia.content);//描述
        }

        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();

    }

}

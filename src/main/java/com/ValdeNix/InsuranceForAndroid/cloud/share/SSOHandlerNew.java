/*
 * Holds the UMeng ShareAction builders that UMengShare calls once it has picked a SHARE_MEDIA
 * platform and built a thumbnail. Each method builds one payload (link card, image or plain text)
 * and calls share() at once. Results and failures come back only through the UMShareListener
 * passed in. The class keeps no fields or state.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.share;

import android.app.Activity;

import com.valdenix.share.beans.ShareMediaBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public abstract class SSOHandlerNew {


    /**
     * 分享url
     */
    public void shareUrl(Activity activity, UMImage image, ShareMediaBean shareMediaBean, SHARE_MEDIA platform, UMShareListener umShareListener) {
        // URL, title and description come straight from the bean, and the image becomes the card's
        // thumbnail.
        UMWeb web = new UMWeb(shareMediaBean.shareUrl);
        web.setTitle(shareMediaBean.shareTitle);
        web.setThumb(image);  //缩略图
        web.setDescription(shareMediaBean.shareDesc);//描述
        new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(umShareListener).share();
    }

    /**
     * 分享图片
     */
    public void shareBitmap(Activity activity, UMImage image, SHARE_MEDIA platform, UMShareListener umShareListener) {
        // The image is set as its own thumbnail, so the preview and the shared picture are the
        // same object.
        image.setThumb(image);
        // Empty text is attached alongside the image.
        new ShareAction(activity).withText("").withMedia(image).setPlatform(platform).setCallback(umShareListener).share();

    }

    /**
     * 分享email
     */
    public void shareEMAIL(Activity activity, UMImage image, String shareTitle, String shareUrl, UMShareListener umShareListener) {
        // Title and URL are joined by two spaces into the text, and the image is added as media.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.EMAIL).withText(shareTitle + "  " + shareUrl).withMedia(image).setCallback(umShareListener).share();
    }

    /**
     * 分享短信
     */
    public void shareSMS(Activity activity, String shareTitle, String shareUrl, UMShareListener umShareListener) {
        // SMS carries text only: the title, two spaces, then the URL.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SMS).withText(shareTitle + "  " + shareUrl).setCallback(umShareListener).share();
    }
}

/*
 * Holds the data for sharing an audio item: title, text, link, audio URL and one image chosen by
 * constructor or setter. imageType records which image field a share action should read, and
 * setShareBytes and setShareDrawable switch it after construction. The QR-code, poster and
 * share-type strings are public fields set directly, with no setter.
 */
package com.ValdeNix.InsuranceForAndroid.utils.shares.share_media;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.R;

import java.io.File;

public class ShareMusicMediaNew implements IShareMediaNew {
    /**
     * Image source code as set here: 1 image URL, 2 Bitmap, 3 drawable resource id, 4 byte array.
     * The last constructor or setter call decides it, and fields of earlier sources are not
     * cleared.
     */
    public int imageType;
    public String title;
    public String content;
    public String url;
    public String audioUrl;
    public int shareDrawable;
    public String shareImageUrl;
    public Bitmap shareBitmap;
    public byte[] shareBytes;
    public String fileType;
    public String shareQRCodeAvatar;
    public String shareQRCodeDesc;
    public String qrcodeUrl;
    public String shareQRCodeDiscount;
    public String shareType;
    public String shareQRShareDesc;
    public String productId;
    public String isPlanShare;
    public File shareFile;
    public String isPDFUrl;


    /**
     * An empty or null shareImageUrl falls back to the app's default share icon; e.g. passing ""
     * gives imageType 3 and leaves shareImageUrl null.
     */
    public ShareMusicMediaNew(String title, String content, String url, String shareImageUrl, String audioUrl, String shareType) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.audioUrl = audioUrl;

        /*分享的icon*/
        if (TextUtils.isEmpty(shareImageUrl)) {
            this.shareDrawable = R.drawable.valdenix_share_icon;
            imageType = 3;
        } else {
            this.shareImageUrl = shareImageUrl;
            imageType = 1;
        }
        /*分享页面标识*/
        this.shareType = shareType;
    }


    /**
     * This constructor and the drawable one leave shareType null, so getShareType returns null for
     * such items.
     */
    public ShareMusicMediaNew(String title, String content, String url, Bitmap shareBitmap, String audioUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.audioUrl = audioUrl;

        /*分享的bitmap*/
        this.shareBitmap = shareBitmap;
        imageType = 2;
    }

    public ShareMusicMediaNew(String title, String content, String url, int shareDrawable, String audioUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.audioUrl = audioUrl;

        /*分享图片的id*/
        this.shareDrawable = shareDrawable;
        imageType = 3;
    }

    @Override
    public int getImageType() {
        return imageType;
    }

    @Override
    public String getShareQRShareDesc() {
        return shareQRShareDesc;
    }

    @Override
    public String getQRCodeAvatar() {
        return shareQRCodeAvatar;
    }

    @Override
    public String getQRCodeDesc() {
        return shareQRCodeDesc;
    }

    @Override
    public String getQRCodeUrl() {
        return qrcodeUrl;
    }

    @Override
    public String getQRCodeDiscount() {
        return shareQRCodeDiscount;
    }

    @Override
    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    @Override
    public byte[] getShareBytes() {
        return shareBytes;
    }

    @Override
    public String getShareImageUrl() {
        return shareImageUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Called after any constructor, this makes the byte array the image source even if a URL or
     * Bitmap was given, since imageType becomes 4.
     */
    public void setShareBytes(byte[] shareBytes) {
        this.shareBytes = shareBytes;
        this.imageType = 4;

    }

    /**
     * Overrides an earlier image URL, Bitmap or byte source by switching imageType back to 3.
     */
    public void setShareDrawable(int shareDrawable) {
        this.shareDrawable = shareDrawable;
        this.imageType = 3;

    }
    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getShareDrawable() {
        return shareDrawable;
    }

    @Override
    public String getShareType() {
        return shareType;
    }


}

/*
 * Holds the data for sharing a web link: title, text, URL and one image whose form is tracked by
 * imageType, plus public QR-code, poster and mini-program fields that callers assign directly.
 * Constructors pick the first image source, and setShareBytes or setShareDrawable can switch it
 * later. A share action is expected to read the field that matches getImageType.
 */
package com.ValdeNix.InsuranceForAndroid.utils.shares.share_media;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.R;

import java.io.File;

public class ShareUrlMediaNew implements IShareMediaNew {
    /**
     * Image source code: 1 shareImageUrl, 2 shareBitmap, 3 shareDrawable, 4 shareBytes. Only the
     * last constructor or setter choice counts, because older image fields are kept rather than
     * cleared.
     */
    public int imageType;
    public String title;
    public String content;
    public String url;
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
    public String miniProgramUserName;
    public String miniProgramPath;
    public String miniProgram;
    public String isPlanShare;
    public byte[] miniProgramImage;
    public File shareFile;
    public int miniProgramStatue;
    public String isPDFUrl;

    /**
     * Same icon fallback as the five-argument constructor, but shareType stays null; e.g. a null
     * shareImageUrl gives the default drawable and imageType 3.
     */
    public ShareUrlMediaNew(String title, String content, String url, String shareImageUrl) {
        this.title = title;
        this.content = content;
        this.url = url;

        /*分享的icon*/
        if (TextUtils.isEmpty(shareImageUrl)) {
            this.shareDrawable = R.drawable.valdenix_share_icon;
            imageType = 3;
        } else {
            this.shareImageUrl = shareImageUrl;
            imageType = 1;
        }
    }

    public ShareUrlMediaNew(String title, String content, String url, String shareImageUrl, String shareType) {
        this.title = title;
        this.content = content;
        this.url = url;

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
     * Image-only item: title, content and url stay null until assigned directly or through setUrl.
     */
    public ShareUrlMediaNew(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
        imageType = 2;
    }

    /**
     * Bitmap items never get a shareType here, so getShareType returns null unless the field is
     * set afterwards.
     */
    public ShareUrlMediaNew(String title, String content, String url, Bitmap shareBitmap) {
        this.title = title;
        this.content = content;
        this.url = url;

        /*分享的bitmap*/
        this.shareBitmap = shareBitmap;
        imageType = 2;
    }

    public ShareUrlMediaNew(String title, String content, String url, int shareDrawable) {
        this.title = title;
        this.content = content;
        this.url = url;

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
     * Switches the source to the byte array, so an earlier Bitmap or URL is ignored by readers
     * that follow imageType, though its getter still returns it.
     */
    public void setShareBytes(byte[] shareBytes) {
        this.shareBytes = shareBytes;
        this.imageType = 4;

    }

    /**
     * Resets the source to a resource id, type 3, no matter how the item was built.
     */
    public void setShareDrawable(int shareDrawable) {
        this.shareDrawable = shareDrawable;
        this.imageType = 3;

    }
    /**
     * Only the link changes; imageType and the image fields are left as they were.
     */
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

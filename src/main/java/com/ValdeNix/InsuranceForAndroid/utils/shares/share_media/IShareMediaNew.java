/*
 * Read-only contract a share action uses to get what to send: link URL, an image in one of several
 * forms picked by getImageType, QR-poster text and a share-type tag; only the URL can be changed.
 */
package com.ValdeNix.InsuranceForAndroid.utils.shares.share_media;

import android.graphics.Bitmap;

public interface IShareMediaNew {

    String POSTER_PRODUCT_SHARE = "productShare";
    String POSTER_KB_SHARE = "kbShare";
    String POSTER_EDU_SHARE = "eduShare";
    String POSTER_GROUP_SHARE = "groupShare";

    int getImageType();

    String getShareQRShareDesc();

    String getQRCodeAvatar();

    String getQRCodeDesc();

    String getQRCodeUrl();

    String getQRCodeDiscount();

    Bitmap getShareBitmap();

    byte[] getShareBytes();

    String getShareImageUrl();
    String getUrl();
    void setUrl(String url);

    int getShareDrawable();

    String getShareType();

}

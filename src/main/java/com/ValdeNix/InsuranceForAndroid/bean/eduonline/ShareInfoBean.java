/*
 * Carries everything needed to share an item (link, title, description, icon, QR code data, media
 * url and amount) and can be passed between Android components as a Parcelable.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
public class ShareInfoBean implements Parcelable {


    public String shareIconUrl;//分享图标

    public String shareTitle;//分享标题

    public String shareDesc;//分享内容

    public String shareUrl;//分享链接


    public String shareQRCodeAvatar;//头像

    public String shareQRCodeDesc;//二维码下面的文本

    public String shareQRCodeUrl;//二维码url

    public String shareQRCodeDiscount;//二维码分享海报下面（大图的）折扣信息

    public String shareQRShareDesc;

    public String shareMediaUrl;//播放路径
    public String shareAmount;

    public ShareInfoBean() {
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven fields in a fixed order that differs from declaration order; the Parcel
     * constructor reads them back by position, so adding or moving a field means changing both
     * methods identically.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareIconUrl);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareDesc);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareQRCodeUrl);
        dest.writeString(this.shareMediaUrl);
        dest.writeString(this.shareAmount);

        dest.writeString(this.shareQRCodeAvatar);
        dest.writeString(this.shareQRCodeDesc);
        dest.writeString(this.shareQRCodeDiscount);
        dest.writeString(this.shareQRShareDesc);
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them; a null field comes back as
     * null.
     */
    public ShareInfoBean(Parcel in) {
        this.shareIconUrl = in.readString();
        this.shareTitle = in.readString();
        this.shareDesc = in.readString();
        this.shareUrl = in.readString();
        this.shareQRCodeUrl = in.readString();
        this.shareMediaUrl = in.readString();

        this.shareAmount = in.readString();
        this.shareQRCodeAvatar = in.readString();
        this.shareQRCodeDesc = in.readString();
        this.shareQRCodeDiscount = in.readString();
        this.shareQRShareDesc = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel source) {
            return new ShareInfoBean(source);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            return new ShareInfoBean[size];
        }
    };
}

/*
 * Holds one share target: a platform constant, a label, and an image given either as a resource id
 * or as a string. Being Parcelable, it can be passed through Intents or Bundles.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.ValdeNix.InsuranceForAndroid.utils.shares.util.UMSHARE_MEDIA;

/**
 * Desc: 分享项bean
 */


public class ShareBean implements Parcelable {
    public UMSHARE_MEDIA umshare_media;
    public String name;
    public String imageStr;
    public int imageId;
    public ShareBean(UMSHARE_MEDIA umshare_media, String name, int imageId){
        this.umshare_media = umshare_media;
        this.name = name;
        this.imageId = imageId;
    }
    public ShareBean(UMSHARE_MEDIA umshare_media, String name, String imageStr){
        this.umshare_media = umshare_media;
        this.name = name;
        this.imageStr = imageStr;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The enum is written as its ordinal, with -1 standing for null, so the reading side must
        // have the same UMSHARE_MEDIA declaration order.
        out.writeInt(umshare_media == null ? -1 : umshare_media.ordinal());
        out.writeString(name);
        // imageStr is null after the int constructor and imageId is 0 after the String one, yet
        // both are always written.
        out.writeString(imageStr);
        out.writeInt(imageId);
    }
    /**
     * Fields are read in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later value.
     */
    public ShareBean(Parcel in) {
        int tmpUmshare_media = in.readInt();
        this.umshare_media = tmpUmshare_media == -1 ? null : UMSHARE_MEDIA.values()[tmpUmshare_media];
        this.name = in.readString();
        this.imageStr = in.readString();
        this.imageId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>(){
        @Override
        public ShareBean createFromParcel(Parcel in) {
            return new ShareBean(in);
        }
        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}

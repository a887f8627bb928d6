/*
 * Lists the share targets; getAllMedia returns a fresh array of every constant in declaration
 * order, so callers may change it.
 */
package com.ValdeNix.InsuranceForAndroid.utils.shares.util;

public enum UMSHARE_MEDIA {
    WEIXIN_, WEIXIN_CIRCLE_,QQ_,DINGTALK_,QZONE_,EMAIL_,SMS_,COPY_URL,QRCODE_POST,WXWORK_;

    UMSHARE_MEDIA() {
    }

    public static UMSHARE_MEDIA[] getAllMedia(){
        return new UMSHARE_MEDIA[] {WEIXIN_, WEIXIN_CIRCLE_,QQ_,DINGTALK_,QZONE_,EMAIL_,SMS_,COPY_URL,QRCODE_POST,WXWORK_};
    }
}

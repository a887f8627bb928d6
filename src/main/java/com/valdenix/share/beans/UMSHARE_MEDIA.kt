/*
 * Lists the share targets that the custom share dialog can offer.
 */
package com.valdenix.share.beans

enum class UMSHARE_MEDIA {
    WEIXIN_,//微信
    WEIXIN_CIRCLE_,//微信朋友圈

    QQ_,//qq
    DINGTALK_,//钉钉

    QZONE_,//qq空间
    WXWORK_,//企业微信
    EMAIL_,//邮箱
    SMS_,//短信
    COPY_URL,//复制链接
    QRCODE_POST;//海报
}

package com.ValdeNix.InsuranceForAndroid.bean.modelbean;

import com.ValdeNix.InsuranceForAndroid.bean.SharePay;

/**
 * Mutable state for a web view screen: camera paths, sharing and payment details, page flags and
 * values passed between pages. It has no behaviour of its own. The strings shown with "" start
 * empty, and the other fields start at Java defaults.
 */
public class WebViewBean {
    public int index;//共索引值
    public String fromStudy;//来自营销人学习体系
    public int isPhotoZoom;//来自保险通知书点击放大
    public int apiResult;

    public String encryptPsw;//文件加密密码
    public String mCameraPhotoPath;//	调用相机拍照的图片路径
    public String mCameraVideoPath;//	调用相机拍照的视频路径
    public String passBody;//h5页面向h5页面传递参数--》高端医疗计划书
    public String photoPath;//拍照的照片路径
    public String yijian= "";//h5传递过来的意见
    public String backFlag = "";//是否显示返回按钮，或关闭按钮
    public String isShortInsure;//是否显示短险1显示  null或其他隐藏
    public String notShortInsureUrl;//短险 不支持的页面跳转路

    /*能力任务*/
    public String titleCamera;//打开系统相机的Tilte
    public boolean returnCamera;//是否返回打开系统相机

    public boolean  isLife;
    public boolean  isFromPush;

    public boolean isAddVersion;

    public boolean iv1Select;//ActivityResult 单选题
    public int yjCode;//意见对应的跳转页面

    public boolean pageFinished;

    /**
     * isDqs and isTc start false, while isFailed starts true, so a reader sees a failed share
     * until something clears the flag.
     */
    public boolean isDqs = false;//KB中对企、私的判定
    public boolean isTc = false;//理赔押题
    public boolean isFailed = true;//分享失败当弹出个toast直接去掉本分享

    /*购买和分享*/
    public String shareUri = "";
    /**
     * shareUri and titleStr start as empty strings, unlike articleId and the payment fields, which
     * start null.
     */
    public String titleStr = "";
    public String  articleId;
    public String  paySource;
    public String payCallUrl;//回调地址
    public SharePay sharePay;

    public boolean isCollected;//是否收藏生命故事

    /*寿险详情*/
    public String lifeParams;
}

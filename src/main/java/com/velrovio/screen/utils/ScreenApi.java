/*
 * Builds absolute URLs for the app's back-end services and holds the relative API paths they are
 * joined to. Each builder asks AITICManager whether the app is in debug mode and picks the test or
 * production host of one domain pair. getRootUrlWithSubPath uses DOMAIN or TEST_DOMAIN,
 * getImageUrl uses the KB pair, getCustomerUrl uses the PV pair and getCloudUrl uses the KBC pair.
 * Input that already carries a scheme keeps its path, so callers may pass either a full URL or a
 * path. Every result goes through HostConfig.map, so the app's backend setting replaces the
 * placeholder hosts.
 */
package com.velrovio.screen.utils;

import com.velrovio.screen.ui.AITICManager;
import com.valdenix.net.utils.HostConfig;

public class ScreenApi {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信appid
    //正式版
    private static final String DOMAIN = "https://api.app.example";
    //测试版
    private static final String TEST_DOMAIN = "https://api-uat.app.example";
    private static final String KB_DOMAIN = "https://web.app.example";
    private static final String KB_TEST_DOMAIN = "https://web-uat.app.example";

    private static final String PV_PROD_DOMAIN = "https://review.policy.example";
    private static final String PV_UAT_DOMAIN = "https://review-uat.policy.example";
    //KBC域名
    private static final String KBC_PROD_DOMAIN = "https://cloud.app.example";
    private static final String KBC_UAT_DOMAIN = "https://cloud.app.example";
    public static final String LOADING_IMAGE = "/oss/app/mina/listener/ai_gif_loading2.gif";
    //plus获取userSig
    public static final String GET_PLUS_USERSIG = "/auth/plus/get/userSig";
    //图片地址
    public static String BASE_URL_VERSION = "4.6";
    //接口地址
    public static final String MR_JOIN_ROOM = "/mr/room/join"; //加入房间信息
    /**
     * The paths here all begin with a slash and carry no host. Prefixing one of the domain
     * constants, as getRootUrlWithSubPath does, therefore gives a full URL without adding a
     * separator.
     */
    public static final String MR_CREATE_ROOM = "/mr/room/create"; //创建房间信息
    public static final String MR_CLOSE_ROOM = "/mr/room/close"; //停用房间信息
    public static final String MR_DISMISS_ROOM = "/mr/dismiss/group"; //解散当前房间
    public static final String MR_EXPLAIN_ADD = "/mr/explain/add"; //投保说明添加接口
    public static final String MR_PROJECT_PLAN_LIST = "/mr/project/plan/list"; //计划书列表查询
    public static final String MR_PIC_GROUP_GET = "/mr/picture/group/get"; //图片分组查询
    public static final String MR_HOT_TEXT_LIST = "/mr/text/hot/search/list"; //高频语列表查询
    public static final String MR_TEXT_LIST = "/mr/text/list/search"; //公共静态文本列表查询
    public static final String MR_PICTURE_GROUP_LIST = "/mr/picture/group/list"; //图片分组列表查询
    public static final String MR_PROJECT_PLAN_GROUP_LIST = "/mr/project/plan/group/list"; //计划书分组列表查询
    public static final String MR_HIGN_MEDICAL_PLAN_LIST = "/mr/project/plan/high/medical/list"; //高端医疗计划书列表查询
    public static final String MR_PROJECT_FAMILY_PLAN_LIST = "/mr/project/family/plan/list"; //查询家庭项目列表查询
    public static final String MR_PROJECT_PRODUCT_CONTRAST_LIST = "/mr/project/product/contrast/list"; //产品对比列表查询
    public static final String MR_PROJECT_POLICY_REVIEW_LIST = "/mr/project/policy/review/list"; //保单回看列表查询

    public static final String UPLOAD_FILE = "/upload/multipart/file"; //上传文件
    public static final String UPLOAD_ROTATE_URL = "/upload/rotate/url"; //图片旋转
    public static final String MR_START_AUDIO_RECORD = "/mr/audio/add"; //添加录音
    public static final String MR_END_AUDIO_RECORD = "/mr/audio/edit"; //编辑录音
    public static final String MR_PROJECT_LIST_SEARCH = "/mr/product/list/search"; //产品搜索
    public static final String MR_PROJECT_LIST = "/mr/product/list"; //产品列表查询
    public static final String MR_GET_BEAUTY_PARAM = "/mr/user/beauty/get"; //美颜参数
    public static final String MR_SAVE_BEAUTY_PARAM = "/mr/user/beauty/save"; //保存美颜参数
    public static final String MR_ROOM_CACHE_INFO_SET = "/mr/room/cache/info/set"; //保存房间缓存信息
    public static final String MR_ROOM_CACHE_INFO_DETAIL = "/mr/room/cache/info/detail/get"; //获取房间缓存信息
    public static final String MR_MATERIAL_CATEGORY_LIST = "/mr/material/category/list"; //获取公用资料分类列表
    public static final String MR_WHITE_BOARD_CLICK = "/mr/whiteboard/click/count/incr"; //白板操作记录
    public static final String SCAN_APP_LOGIN = "/mr/app/scan/login"; //APP扫码登录
    public static final String MR_WISDOM_CLICK = "/mr/wisdom/click/record/add"; //智汇上课点击记录
    public static final String MR_BRUSH_CLICK = "/mr/brush/click/count/incr"; //画笔点击次数记录

    /**
     * Resolves an image path against the KB host followed directly by BASE_URL_VERSION, and a null
     * url yields that base string alone. BASE_URL_VERSION is a mutable public static, so changing
     * it changes every image URL built afterwards.
     */
    public static String getImageUrl(String url) {
        String mUrl = BASE_URL_VERSION;
        mUrl = (AITICManager.getInstance().isDebug() ? KB_TEST_DOMAIN : KB_DOMAIN) + mUrl;
        if (url == null) {
            return HostConfig.map(mUrl);
        }

        // Any url containing "http" anywhere is taken as absolute and returned as is.
        if (!url.contains("http") && !url.contains("https:")) {
            // Exactly one slash joins base and path: "img/a.png" and "/img/a.png" both end up as
            // base + "/img/a.png".
            if (url.startsWith("/")) {
                mUrl += url;
            } else {
                mUrl += "/" + url;
            }
            return HostConfig.map(mUrl);
        }
        return HostConfig.map(url);
    }

    /**
     * Returns url unchanged when it starts with "http". Otherwise the KBC host is prefixed with no
     * separator added, so the path must begin with a slash. Unlike getImageUrl, a null url throws
     * NullPointerException at startsWith.
     */
    public static String getCloudUrl(String url) {
        String mUrl = AITICManager.getInstance().isDebug() ? KBC_UAT_DOMAIN : KBC_PROD_DOMAIN;
        if (url.startsWith("http")) {
            return HostConfig.map(url);
        }
        return HostConfig.map(mUrl + url);
    }

    /**
     * Same rule as getCloudUrl, applied to the PV hosts.
     */
    public static String getCustomerUrl(String url) {
        String mUrl = AITICManager.getInstance().isDebug() ? PV_UAT_DOMAIN : PV_PROD_DOMAIN;
        if (url.startsWith("http")) {
            return HostConfig.map(url);
        }
        return HostConfig.map(mUrl + url);
    }

    /**
     * Same rule again, applied to DOMAIN or TEST_DOMAIN; the API path constants above are shaped
     * for this join.
     */
    public static String getRootUrlWithSubPath(String url) {
        String mUrl = AITICManager.getInstance().isDebug() ? TEST_DOMAIN : DOMAIN;
        if (url.startsWith("http")) {
            return HostConfig.map(url);
        }
        return HostConfig.map(mUrl + url);
    }
}

/*
 * Addresses of the app's older backend services and H5 pages. The getXxxUri methods join a
 * service root from Domain (main API with its version, edu API, user centre, growth camps,
 * timeline calendar, H5 pages) with a path constant below; every result goes through
 * HostConfig.map, so with the backend setting given all of them point at that one backend.
 * getWebViewUrl/getEduWebViewUrl/getH5RouteUri add the user's id and token to a page address.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.valdenix.net.utils.HostConfig;
import com.valdenix.net.utils.UrlManager;

/**
 * Holds only static members. Each getXxxUri method picks a root built from Domain fields and
 * passes it with a path to join. Join copes with paths that have a leading slash and paths that
 * don't, so both constant styles below end up as root + "/" + path. Every result then goes through
 * HostConfig.map.
 */
public class DTapi {

    // ---------------------------------------------------------------- main API (getUri)
    public static final String GET_PHONE_CODE = "/user/phonecode";
    public static final String IMNEW_SENDMESSAGE = "/im/offline/sendmessage";
    public static final String CENTER_BIRTHDAY_CARD = "/center/birthdaycard/info";
    public static final String RENEWAL_INHERIT_LIST = "/renewal/inherit/list";
    public static final String EDU_JUMP_PAY = "/pay/jump";
    /** "uri" values of EDU_JUMP_PAY: start the app payment, or read the wallet before paying */
    public static final String EDU_COMMON_PAY_APP = "/pay/app/start";
    public static final String EDU_BPAY_INFO = "/pay/wallet/info";
    /**
     * Follows the main-API style with a leading slash. getH5Route resolves a path exactly as
     * getUri does.
     */
    public static final String H5_ROUTE = "/h5/route/info";

    // ---------------------------------------------------------------- edu API (getEduUri)
    public static final String EDU_VISIT = "/edu/visit/save";
    public static final String EDU_USER_INFO = "/edu/user/info";
    public static final String EDU_STUDYBAR = "/edu/studybar/info";
    public static final String EDU_LECTPROC = "/edu/lecturer/process";
    public static final String EDU_COUNT_VIEW_INFO = "/edu/user/countview";
    public static final String EDU_UPDATE_NAMW = "/edu/user/updatename";
    public static final String EDU_SET_EXAM_USERNAME = "/edu/exam/setusername";
    public static final String EDU_INDEX_EXAM = "/edu/exam/index";
    /**
     * Although it lacks the "/edu" prefix of its neighbours, it sits in the group meant for
     * getEduUri. Whatever the prefix, the root it is joined to decides the service.
     */
    public static final String EDU_SEARCH_INIT = "/search/init";
    public static final String EDU_COURSE_DETAIL = "/goods/detail";
    public static final String EDU_COURSE_QUESTION_LIST = "/goods/question/list";
    public static final String EDU_COURSE_ANSWER_COMMIT = "/goods/question/commit";
    public static final String EDU_COURSE_VIEWING = "/goods/viewing/save";
    public static final String EDU_LEARN_TIME_ADD = "/edu/learntime/add";
    public static final String EDU_STATS_VIEWING = "/edu/stats/viewing";
    public static final String EDU_ADD_COLLECTION = "/edu/collection/add";
    public static final String EDU_REMOVE_COLLECTION = "/edu/collection/delete";
    public static final String EDU_USER_CANCEL_FOCUS = "/edu/user/cancelfocus";
    public static final String EDU_USER_LIST_FOCUS = "/edu/user/focus/list";
    public static final String EDU_MY_FANS = "/edu/user/fans/list";
    public static final String EDU_LECTURE_ALL_LIST = "/edu/lecturer/list";
    public static final String EDU_PLAYLIST_ADD = "/playlist/add";
    public static final String PLAYLIST_INFO = "/playlist/list";
    public static final String PLAYLIST_CLEAR = "/playlist/delete";
    public static final String MYCOURSE = "/my/course/list";
    public static final String MYFAVORITE = "/my/favorite/list";
    public static final String RECENTERPLAY = "/my/recentplay/list";
    public static final String MY_SUBSCRIBE = "/my/subscribe/list";
    public static final String MYCREATE = "/my/create/list";
    public static final String EDU_ADD_AUTH_STATUS = "/comment/authstatus/info";
    public static final String EDU_ADD_COMMENT = "/comment/add";
    public static final String EDU_COMMENT_ALL_LIST = "/comment/list";
    public static final String EDU_COMMENT_DETAIL = "/comment/detail";
    public static final String EDU_COMMENT_REPLYLIST = "/comment/reply/list";
    public static final String EDU_COMMENT_COMMITREPLY = "/comment/reply/add";
    public static final String EDU_COMMENT_LIKE_IT = "/comment/like/save";
    public static final String EDU_COMMENT_ANSWERME = "/comment/answerme/list";
    public static final String EDU_REPORTLABEL_GETREPORTLABEL = "/report/label/list";
    public static final String EDU_REPLY_ADDREPORT = "/report/add";
    public static final String EDU_ORDER_GOODS_INFO = "/order/goods/info";
    public static final String EDU_ORDER_GOODS_COMMIT = "/order/goods/commit";
    public static final String EDU_USER_GET_VOUCHER = "/voucher/list";
    public static final String EDU_RANKING_DETAIL = "/ranking/detail";
    public static final String EDU_RANKING_CHECKPRIZE = "/ranking/prize/check";
    public static final String EDU_RANKING_GETPRIZE = "/ranking/prize/save";
    public static final String EDU_RANKING_SHAREINFO = "/ranking/share/info";
    public static final String EDU_GOODS_COURSE_LIVE_BOOTSTARP = "/live/bootstrap/info";
    public static final String EDU_GOODS_COURSE_LIVE_DETAILS = "/live/detail";
    public static final String EDU_GOODS_COURSE_LIVE_LOTTERY_FLAG = "/live/lotteryflag/info";
    public static final String EDU_USER_ADDORDER = "/live/order/add";
    public static final String EDU_MORE_LIVE = "/live/more/list";
    public static final String EDU_LIVE_SIGN = "/live/sign/add";
    public static final String EDU_LIVE_ANSWER = "/live/answer/list";
    public static final String EDU_LIVE_QUESTION_COMMIT = "/live/question/commit";
    public static final String LIVE_QUESTION_LIST = "/live/question/list";
    public static final String EDU_LIVE_INVITE = "/live/invite/list";
    public static final String EDU_LIVE_INVITE_COUNT = "/live/invite/count";
    public static final String EDU_LIVE_INVITE_LEADERBOARD = "/live/invite/leaderboard";
    public static final String EDU_LIVE_PRIZE = "/live/prize/list";
    public static final String EDU_LIVE_PRIZE_PERSON = "/live/prize/person/list";
    public static final String EDU_LIVE_PRIZE_QUERY = "/live/prize/query";
    public static final String EDU_LIVE_EXTRACT = "/live/prize/extract";
    public static final String EDU_LIVE_EXTRACT_NEW = "/live/prize/extractnew";
    public static final String EDU_LOTTERY_PRIZE = "/live/lottery/prize";
    public static final String LIVE_ENTERROOMBYAGENTCODE = "/live/room/enter";
    public static final String LIVE_GETLOTTERYNUM = "/live/lotterynum/info";
    public static final String LIVE_ADDLOTTERYNUM = "/live/lotterynum/add";
    public static final String LIVE_SENDLOTTERYNUM = "/live/lotterynum/send";
    public static final String LIVE_GETLOTTERYNUMBERLOG = "/live/lotterynum/log/list";
    public static final String LIVE_INVITELISTANDSHAREUSERINFO = "/live/invite/shareuser/list";

    // ---------------------------------------------------------------- growth camps (getGrowthUri)
    public static final String CAMP_COMMON_LIST = "/camp/common/list";
    public static final String CAMP_COMMON_THUMB = "/camp/common/thumb";
    public static final String CAMP_IS_COMMON = "/camp/common/status";
    public static final String CAMP_MY_BUY = "/camp/mybuy/list";
    public static final String CAMP_TASK_STATUS = "/camp/task/status";
    public static final String EDU_CAMP_AUTH_STATUS = "/camp/comment/authstatus";
    public static final String EDU_CAMP_COMMENT = "/camp/comment/add";
    public static final String GROWTH_AUDIO_UPLOAD = "/camp/file/upload";
    public static final String GROWTH_COURSE_DETAIL = "/camp/course/detail";
    public static final String GROWTH_COURSE_QUESTION_LIST = "/camp/course/question/list";
    public static final String GROWTH_COURSE_ANSWER_COMMIT = "/camp/course/question/commit";
    public static final String GROWTH_LIVE_DETAIL = "/camp/live/detail";

    // ---------------------------------------------------------------- timeline calendar (getCalendarUri)
    public static final String CALENDAR_CENTER = "timeline/calendar/center";
    public static final String CALENDAR_DOWN_DATA = "timeline/calendar/down";
    public static final String CALENDAR_SUBMIT_DATA = "timeline/calendar/submit";
    public static final String CALENDAR_SUBMIT_ID_TABLE = "timeline/calendar/idtable/submit";
    public static final String CALENDAR_TASK_PROGRESS = "timeline/calendar/task/progress";
    public static final String CALENDAR_UP_TASK_PROGRESS = "timeline/calendar/task/progress/save";

    // ---------------------------------------------------------------- H5 pages (getActivityH5Uri / getEduActivityH5Uri)
    public static final String CALENDAR_H5 = "calendar/index";
    public static final String INVITE_MODULE = "invite/index";
    public static final String EXPERIENCE_IMPROVEMENT_PLAN = "experience/plan";
    public static final String EDU_LIVE_RECENTLY = "live/recently";
    public static final String EDU_EXAMNATION = "exam/index";
    public static final String EDU_GROUP_UP = "growup/index";
    public static final String EDU_MY_PURCHASED = "my/purchased";
    public static final String EDU_PACT = "pact/index";
    public static final String EDU_PRESENT_INFO = "present/info";
    /**
     * Ends at "vouchersId=", so the caller appends the voucher id right after it. Because the
     * string already contains "?", getWebViewUrl later adds "&userId=…&token=…" rather than a
     * second "?".
     */
    public static final String EDU_COUPON_RECEIVE = "coupon/receive?vouchersId=";
    public static final String CAMP_TASK_URL = "camp/task";
    /**
     * Like EDU_COUPON_RECEIVE, it ends in an open query parameter whose value the caller appends.
     * Any user parameters added by getWebViewUrl then follow with "&".
     */
    public static final String GROWTH_CAMP_INDEX = "camp/index?title=";
    public static final String GROWTH_CAMP_LIST = "camp/list";
    public static final String GROWTH_MY_CAMP_LIST = "camp/mylist";
    /**
     * Ends with "?", so callers append their query parameters directly after it.
     */
    public static final String GROWTH_CAMP_COMPLETE = "camp/complete?";
    public static final String GROWTH_COURSE_SHARE = "camp/course/share?shareUserId=";
    public static final String GROWTH_COURSE_THEME = "camp/theme";
    public static final String GROWTH_COURSE_COMPOSE = "camp/compose?type=";

    /**
     * The root is BASE_URL immediately followed by BASE_URL_VERSION. No separator is inserted
     * between those two parts; join only manages the slash between the root and the path.
     */
    public static String getUri(String path) {
        return join(Domain.BASE_URL + Domain.BASE_URL_VERSION, path);
    }

    /**
     * BASE_URL and EDU are concatenated as they stand, so whatever separates them must come from
     * the Domain values themselves.
     */
    public static String getEduUri(String path) {
        return join(Domain.BASE_URL + Domain.EDU, path);
    }

    /**
     * Unlike the other roots, this one inserts an explicit "/" between the user-centre base and
     * its version before the path is joined.
     */
    public static String getUCenterUri(String path) {
        return join(Domain.UCENTER_BASE + "/" + Domain.UCENTER_URL_VERSION, path);
    }

    public static String getGrowthUri(String path) {
        return join(Domain.GROWTH_BASE, path);
    }

    /**
     * Growth-camp calls sent unencrypted with a token header (camp task state).
     */
    public static String getGrowthUri_2(String path) {
        // "v2" is appended straight onto GROWTH_BASE without a slash. With GROWTH_BASE
        // "…/growth/", the path "/camp/task/status" becomes "…/growth/v2/camp/task/status".
        return join(Domain.GROWTH_BASE + "v2", path);
    }

    public static String getCalendarUri(String path) {
        return join(Domain.TIME_LINE, path);
    }

    public static String getH5Uri(String path) {
        // Same as getUri but with PRODUCT_BASEURL_VERSION in place of BASE_URL_VERSION. Both roots
        // start from Domain.BASE_URL.
        return join(Domain.BASE_URL + Domain.PRODUCT_BASEURL_VERSION, path);
    }

    public static String getH5Route(String path) {
        // Gives exactly the same address as getUri.
        return getUri(path);
    }

    /**
     * The order page the H5 route table names, with the user's id and token.
     */
    public static String getH5RouteUri(String route, String userId, String token) {
        // First joins the route onto the H5 root, which also maps it through HostConfig. Then it
        // appends the user parameters with "?" or "&", depending on whether the route already
        // carries a query.
        return getWebViewUrl(getH5Uri(route), userId, token);
    }

    public static String getActivityH5Uri(String path) {
        return join(Domain.BASE_URL + Domain.EDU_KB_STUDY, path);
    }

    public static String getEduActivityH5Uri(String path) {
        // Same root as getActivityH5Uri with "edu" appended directly. No slash is added between
        // EDU_KB_STUDY and "edu".
        return join(Domain.BASE_URL + Domain.EDU_KB_STUDY + "edu", path);
    }

    /**
     * Absolute image addresses stay as they are; file names are served by the main API.
     */
    public static String getImageUrl(String path) {
        // A null or empty path, and any path starting with "http" (which includes "https"), goes
        // to HostConfig.map as it is. It is not joined onto the main-API root, so an empty path
        // never turns into the bare root address.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return HostConfig.map(path);
        }
        // A bare file name such as "a.png" becomes the main-API root followed by "/a.png".
        return getUri(path);
    }

    /**
     * The customer-service feedback page for the page (or page tag) the user came from.
     */
    public static String getKFUrl(Context context, String page) {
        // A null page yields "…?page=" with an empty value. Otherwise Uri.encode percent-escapes
        // the value, so "my page" becomes "my%20page". UrlManager.appendBaseDefaultUrl supplies
        // the base address.
        return UrlManager.appendBaseDefaultUrl(context, "kf/feedback?page=" + (page == null ? "" : Uri.encode(page)));
    }

    public static String getQRString(String userId) {
        // Returns a relative string and does not map it through HostConfig. userId is inserted
        // unescaped, and a null id is written as the text "null".
        return "invite/qrcode?shareUserId=" + userId;
    }

    public static String getWebViewUrl(String url, String userId, String token) {
        // A null or empty url gives "" instead of a page address carrying only the user
        // parameters.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // A url that already has a query gets "&", otherwise "?". For example, "p?x=1" with userId
        // 7 and token t becomes "p?x=1&userId=7&token=t". Values are not encoded, and the result
        // is not passed through HostConfig.map again.
        String joined = url.contains("?") ? url + "&" : url + "?";
        return joined + "userId=" + userId + "&token=" + token;
    }

    public static String getEduWebViewUrl(String url, String userId, String token) {
        // Relative paths are put under the activity H5 root. Absolute "http…" addresses are kept,
        // and an empty url falls through to getWebViewUrl, which returns "".
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = getActivityH5Uri(url);
        }
        return getWebViewUrl(url, userId, token);
    }

    private static String join(String root, String path) {
        // A null path is treated as empty, so the result is the root plus "/".
        if (path == null) {
            path = "";
        }
        // Absolute addresses ignore the root entirely but are still mapped, so a full address
        // received from the server is redirected the same way as a built one.
        if (path.startsWith("http")) {
            return HostConfig.map(path);
        }
        String base = root.endsWith("/") ? root.substring(0, root.length() - 1) : root;
        return HostConfig.map(base + (path.startsWith("/") ? path : "/" + path));
    }
}

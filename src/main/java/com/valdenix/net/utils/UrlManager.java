/*
 * Builds the web addresses the app opens in its pages: it keeps relative paths and query
 * templates, some with {token}, {userId}, {tenantId} or {studioId} placeholders. The append
 * methods put a default host in front of a path that has no scheme. Most of them then pass the
 * result to addUrlParams, which fills the placeholders from UserInfoDataManager and adds any
 * missing token, userId, tenantId and fromApp parameters. The static inputBaseUrl is the only
 * mutable routing state, and appendBaseUrl reads it on each call. Separate helpers add referer
 * tracking parameters, build share links or add a DTWebType flag.
 */
package com.valdenix.net.utils;

import android.content.Context;
import android.text.TextUtils;

public class UrlManager {
	/**
	 * When this is non-empty, appendBaseUrl joins any path containing "ucs" to it instead of the
	 * default host. When it is null or empty, the default host is used.
	 */
	public static String inputBaseUrl;

	/**
	 * ICP 备案地址
	 */
	public static final String APP_ICP_URL="https://beian.miit.gov.cn";

	/**
	 * 计划书 URL
	 */
	public static final String PLAN_BOOK = "planbook/?tenantId={tenantId}&fromApp=kbApp&token={token}";

	/**
	 * 计划书
	 */
	public static final String MY_PLAN_NEW = "planbook/myPlanNew?tenantId={tenantId}&fromApp=kbApp&token={token}";
	/**
	 * 我的专属学习资料
	 */
	public static final String DATAS_DB = "upl/datas?tenantId={tenantId}&fromApp=kbApp&token={token}";

	/**
	 * 健管理
	 */
	public static final String HIGH_MEDICAL = "mpb/?tenantId={tenantId}&fromApp=kbApp&token={token}";

	/**
	 * This path already has a "?", so addUrlParams adds token and the other parameters with "&".
	 */
	public static final String UOC_ORDER_INDEX = "uoc/orderIndex?fromApp=kbApp";

	public static final String CALENDAR_INDEX = "ucs-tm/index";
	/**
	 * The caller appends the time value after "currentTime="; addUrlParams then adds token with
	 * "&" because a "?" is present.
	 */
	public static final String CALENDAR_DETAIL = "ucs-tm/index?currentTime=";
	/********************************下方转圈圈******************************/
	public static final String EDU_BALL = "h5/kbStudy/kpIndex";

	public static final String ORDER_INHERITANCE = "uoc/inheritList";
	public static final String ORDER_SEARCH = "uoc/searchList";
	public static final String SCORE_DETAIL = "/shop/shopping/scoreDetail";
	public static final String WELFARE_VOUCHER = "shop/welfare/main";
	/**
	 * 搜索热词接口
	 */
	public static final String INDEX_SEARCH_HOT = "gateway/kbc-bsc/api/noauth/searchConfig/get";


	/**
	 * 营学资讯
	 */
	public static final String EDU_NEWS = "news/";
	/**
	 * 分享见面笔记
	 */
	public static final String EDU_NOTES_SHARE = "h5/kbStudy/note?noteId=";
	/**
	 * 分享练习
	 */
	public static final String PRACTICE_SHARE = "h5/kbStudy/machineTrainShare?playRecordId=";

	/**
	 * 营学圈
	 */

	public static final String EDU_PLAN = "plan/learnIndex";
	public static final String EDU_INDEX_FIRST = "/index/first";
	public static final String EDU_INDEX_SEC = "/index/second";
	public static final String EDU_INDEX_THIRD = "/index/third";

	/******************************电子证书********************************/
	public static String EDU_CERTIFICATION_NEW = "lbar/mycertificate?tenantId=T0001";
	/**
	 * This is declared without final, like EDU_CERTIFICATION_NEW and TASK_CENTER, so code can
	 * reassign it; readers get whatever value was stored last.
	 */
	public static String CAMP_MY_DOSM = "dosm/myCertificate?DTWebType=WH";
	/**
	 * 直播抽奖结果
	 */
	public static final String EDU_LIVE_DRAW = "live/prize/award/log";
	/**
	 * 消息入口
	 */
	public static final String KBC_EWS_MESSAGE = "kbc-ews/myMessage?DTWebType=WH";

	public static final String MY_CUSTOMER = "pm/myCustomer";
	/**
	 * All three placeholders are present, so addUrlParams only substitutes them and then appends
	 * nothing but fromApp.
	 */
	public static final String RENEWAL_FAMILY_LIST = "pm/renewal/familyList?type=3&token={token}&tenantId={tenantId}&userId={userId}";

	/******************************录屏上报********************************/
	//录屏上传
	public static final String RECORD_UPLOAD_SUCCESS = "lpt/uploadVideoSuccess?token={token}&tenantId={tenantId}";
	public static final String NOTE_UPLOAD_IMAGE_TEST = "https://staff-test.example/employee/material/upload";
	public static final String NOTE_UPLOAD_IMAGE_RELEASE = "https://staff.example/employee/material/upload";

	/**
	 * This always returns the release upload address; the test constant is not used here.
	 */
	public static String getNoteUploadImageUrl() {
		return NOTE_UPLOAD_IMAGE_RELEASE;
	}

	/**
	 * The query key is tenant_id, but the {tenantId} placeholder is still replaced, so
	 * addUrlParams appends no extra tenantId.
	 */
	public static final String SERVICE_HOME = "km/service?tenant_id={tenantId}";

	public static final String UCS_USER_AUTH = "ucs/userAuth";
	public static final String UCS_PROGRESS = "ucs/progress";
	public static final String UCS_FUNCTION_INTRO = "ucs/functionIntroduceList";
	public static final String UCS_OCCUP_AUTH = "ucs/occupAuth";
	/**
	 * 工作室
	 */
	public static final String STUDIO_EDIT = "ucs/studioBaseEdit";
	/**
	 * 钱包
	 */
	public static final String WALLET_INDEX = "ucs/walletIndex?tenantId=T0001&DTWebType=BJ";
	public static final String WALLET_BIND_BANK = "ucs/bindBankCard?tenantId=T0001&DTWebType=BJ";
	public static final String WALLET_DRAW = "ucs/widthdraw?tenantId=T0001&DTWebType=BJ";

	public static final String BALANCE_DETAIL = "ucs/balanceDetails?tenantId=T0001";
	public static final String WALLET_BIND_BANK_EMPLOYEE = "ucs/bank?tenantId=T0001&DTWebType=BJ";

	public static final String PRIVATE_RIGHT = "ucs/readme?&type=4";
	public static final String SERVICE_RIGHT = "ucs/readme?type=3";

	public static final String UCS_SET_PASSWORD = "ucs/setPassword";

	public static final String UCS_SETTING = "ucs/setting";
	public static final String PERSON_DETAIL = "ucs/personalData";

	/**
	 * 任务中心
	 */
	public static String TASK_CENTER = "task/index?DTWebType=BJ";

	/**
	 * 用户工作室web登录
	 */
	public static final String WEB_LOGIN_URL = "ucs/login";
	public static final String WEB_UCS_ACCOUNT = "ucs/account";


	public static final String blankUrl = "about:blank";




	/**
	 * 补全地址中的 token、userId、tenantId、fromApp 等参数
	 * @param context
	 * @param url
	 * @return
	 */
	public static String addUrlParams(Context context, String url) {

		// A null or empty input gives "", not a host address.
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		String newUrl = url;
		// A placeholder is substituted in place; otherwise a token is added only when no "token="
		// already appears, using "&" or "?" depending on whether a query exists.
		if(newUrl.contains("{token}")) {
			newUrl = newUrl.replace("{token}", UserInfoDataManager.getInstance(context).getToken());
		} else {
			if(!newUrl.contains("token=")) {
				if(newUrl.contains("?")) {
					newUrl = newUrl.concat("&" + "token=").concat(UserInfoDataManager.getInstance(context).getToken());
				} else {
					newUrl = newUrl.concat("?" + "token=").concat(UserInfoDataManager.getInstance(context).getToken());
				}
			}
		}

		// The userId is always added with "&", which assumes the token step has already opened a
		// query. Example: "ucs/setting" becomes
		// "ucs/setting?token=abc&userId=42&tenantId=T0001&fromApp=kbApp".
		if(newUrl.contains("{userId}")) {
			newUrl = newUrl.replace("{userId}", UserInfoDataManager.getInstance(context).getUserId());
		} else {
			if(!newUrl.contains("userId=")) {
				newUrl = newUrl.concat("&userId=").concat(UserInfoDataManager.getInstance(context).getUserId());
			}
		}

		if(newUrl.contains("{tenantId}")) {
			// The tenantId is always the literal T0001; it is never read from user data.
			newUrl = newUrl.replace("{tenantId}", "T0001");
		} else {
			if (!newUrl.contains("tenantId=")) {
				newUrl = newUrl.concat("&tenantId=").concat("T0001");
			}
		}

		// This matches "fromApp" anywhere in the string, so any existing fromApp key stops the
		// append.
		if (!newUrl.contains("fromApp")) {
			newUrl = newUrl.concat("&fromApp=kbApp");
		}
		// {studioId} is only substituted, never appended. The early return gives the same value as
		// the final return.
		if(newUrl.contains("{studioId}")) {
			newUrl = newUrl.replace("{studioId}", UserInfoDataManager.getInstance(context).getStudioId());
			return newUrl;
		}
		return newUrl;
	}

	/**
	 * 凯贝域名+h5代码地址信息
	 * @param baseUrl
	 * @return
	 */
	public static String appendOnlyBaseDefaultUrl(String baseUrl) {
		// No parameters are added here. Any string containing "http" counts as absolute and comes
		// back unchanged.
		if (TextUtils.isEmpty(baseUrl)) {
			return HostConfig.baseUrl();
		}
		if (!baseUrl.contains("https://portal.example/") && !baseUrl.contains("http") && !baseUrl.contains("https:")) {
			baseUrl = HostConfig.baseUrl() + baseUrl;
			return baseUrl;
		}
		return baseUrl;
	}

	/**
	 * 拼接H5请求地址--指定域名
	 * @param context
	 * @param baseUrl
	 * @param url
	 * @return
	 */
	public static String appendBaseDefaultUrl(Context context, String baseUrl, String url) {
		// An empty path returns baseUrl as given, without parameters. baseUrl is joined with no
		// separator, so it must end in "/" itself.
		if (TextUtils.isEmpty(url)) {
			return baseUrl;
		}
		if (!url.contains("https://portal.example/") && !url.contains("http") && !url.contains("https:")) {
			url = baseUrl + url;
		}
		return addUrlParams(context, url);
	}

	/**
	 * 拼接H5请求地址--凯贝域名
	 * @param context
	 * @param baseUrl
	 * @return
	 */
	public static String appendBaseDefaultUrl(Context context, String baseUrl) {
		// Empty input gives the bare default host with no parameters; a relative path gets the
		// host and then the full parameter fill.
		if (TextUtils.isEmpty(baseUrl)) {
			return HostConfig.baseUrl();
		}
		if (!baseUrl.contains("https://portal.example/") && !baseUrl.contains("http") && !baseUrl.contains("https:")) {
			baseUrl = HostConfig.baseUrl() + baseUrl;
			return addUrlParams(context, baseUrl);
		}
		return addUrlParams(context, baseUrl);
	}

	/**
	 * 拼接H5请求地址--ucs 地址优先使用输入的域名
	 * @param context
	 * @param baseUrl
	 * @return
	 */
	public static String appendBaseUrl(Context context, String baseUrl) {
		// baseUrl must be non-null because contains runs before any empty check. The match is on
		// the substring, so CALENDAR_INDEX ("ucs-tm/index") also goes to inputBaseUrl when that is
		// set.
		if(baseUrl.contains("ucs") && !TextUtils.isEmpty(inputBaseUrl)) {
			return appendBaseDefaultUrl(context, inputBaseUrl, baseUrl);
		}
		return appendBaseDefaultUrl(context, baseUrl);
	}


	/**
	 * 拼接H5请求地址--大童域名
	 * @param context
	 * @param baseUrl
	 * @return
	 */
	public static String appendDTUrl(Context context, String baseUrl) {
		// This is the same flow as appendBaseDefaultUrl, but relative paths and empty input use
		// the mobile host.
		if (TextUtils.isEmpty(baseUrl)) {
			return HostConfig.map("https://mobile.example/");
		}
		if (!baseUrl.contains("https://portal.example/") && !baseUrl.contains("http") && !baseUrl.contains("https:")) {
			baseUrl = HostConfig.map("https://mobile.example/") + baseUrl;
			return addUrlParams(context, baseUrl);
		}
		return addUrlParams(context, baseUrl);
	}

	/**
	 * 大童APP请求Url
	 * @param baseUrl
	 * @return
	 */
	public static String appendOnlyDTUrl(String baseUrl) {
		// This variant only prefixes the host and adds no user parameters.
		if (TextUtils.isEmpty(baseUrl)) {
			return HostConfig.map("https://mobile.example/");
		}
		if (!baseUrl.contains("https://portal.example/") && !baseUrl.contains("http") && !baseUrl.contains("https:")) {
			baseUrl = HostConfig.map("https://mobile.example/") + baseUrl;
			return baseUrl;
		}
		return baseUrl;
	}

	/**
	 * 神策跳转
	 * @param appendUrl
	 * @param refererModule
	 * @param refererAssembly
	 * @return
	 */
	public static String appendSensorUrl(String appendUrl, String refererModule, String refererAssembly) {
		// The source is fixed to APP, and refererModule is used for both referer_module and
		// referer_title. Values are joined as given, so any URL encoding is left to the caller.
		String url = appendUrl;
		if(url.contains("?")) {
			url = appendUrl.concat("&referer_source=").concat("APP");
		} else {
			url = appendUrl.concat("?referer_source=").concat("APP");
		}

		url = url.concat("&referer_module=").concat(refererModule);
		url = url.concat("&referer_title=").concat(refererModule);

		url = url.concat("&referer_assembly_name=").concat(refererAssembly);
		return url;
	}

	/**
	 * This variant takes a separate title; the source is still APP.
	 */
	public static String appendSensorUrl(String appendUrl, String module, String title, String assembly) {
		String url = appendUrl;
		if(url.contains("?")) {
			url = appendUrl.concat("&referer_source=").concat("APP");
		} else {
			url = appendUrl.concat("?referer_source=").concat("APP");
		}

		url = url.concat("&referer_module=").concat(module);
		url = url.concat("&referer_title=").concat(title);

		url = url.concat("&referer_assembly_name=").concat(assembly);
		return url;
	}

	/**
	 * This variant lets the caller supply referer_source in place of the fixed APP.
	 */
	public static String appendSensorUrl(String appendUrl, String module, String title, String source, String assembly) {
		String url = appendUrl;
		if(url.contains("?")) {
			url = appendUrl.concat("&referer_source=").concat(source);
		} else {
			url = appendUrl.concat("?referer_source=").concat(source);
		}

		url = url.concat("&referer_module=").concat(module);
		url = url.concat("&referer_title=").concat(title);

		url = url.concat("&referer_assembly_name=").concat(assembly);
		return url;
	}


	/**
	 * 分享用地址:去掉 token,补全 userId、tenantId
	 * @param context
	 * @param baseUrl
	 * @return
	 */
	public static String appShareParams(Context context, String baseUrl) {

		// Example: PLAN_BOOK with userId 42 gives
		// "planbook/?tenantId=T0001&fromApp=kbApp&token=&userId=42&share=true". The token
		// placeholder becomes empty and the userId is added with "&".
		if (TextUtils.isEmpty(baseUrl)) {
			return "";
		}
		String newUrl = baseUrl;
		if(newUrl.contains("{token}")) {
			newUrl = newUrl.replace("{token}", "");
		}

		if(newUrl.contains("{userId}")) {
			newUrl = newUrl.replace("{userId}", UserInfoDataManager.getInstance(context).getUserId());
		} else {
			if(newUrl.contains("?")) {
				newUrl = newUrl.concat("&userId=").concat(UserInfoDataManager.getInstance(context).getUserId());
			} else {
				newUrl = newUrl.concat("?userId=").concat(UserInfoDataManager.getInstance(context).getUserId());
			}
		}

		// When there is no placeholder, tenantId is appended with "&" and there is no check for an
		// existing "tenantId=".
		if(newUrl.contains("{tenantId}")) {
			newUrl = newUrl.replace("{tenantId}", "T0001");
		} else {
			newUrl = newUrl.concat("&tenantId=").concat("T0001");
		}

		return newUrl.concat("&share=true");
	}

	/**
	 * Any existing occurrence of "DTWebType", whatever its value, leaves the URL unchanged;
	 * otherwise BJ is added with "?" or "&".
	 */
	public static String addDtType(String initUrl) {
		if(initUrl.contains("DTWebType")) {
			return initUrl;
		}
		String newUrl = initUrl;
		if(newUrl.contains("?")) {
			newUrl = newUrl.concat("&DTWebType=BJ");
		} else {
			newUrl = newUrl.concat("?DTWebType=BJ");
		}
		return newUrl;
	}

	/**
	 * 替换地址中的占位参数
	 * @param context
	 * @param url
	 * @return
	 */
	public static String replaceParams(Context context, String url) {
		// Unlike addUrlParams, this only substitutes placeholders that are present and never
		// appends parameters or fromApp.
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		String newUrl = url;
		if(newUrl.contains("{token}")) {
			newUrl = newUrl.replace("{token}", UserInfoDataManager.getInstance(context).getToken());
		}

		if(newUrl.contains("{userId}")) {
			newUrl = newUrl.replace("{userId}", UserInfoDataManager.getInstance(context).getUserId());
		}

		if(newUrl.contains("{tenantId}")) {
			newUrl = newUrl.replace("{tenantId}", "T0001");
		}

		if(newUrl.contains("{studioId}")) {
			newUrl = newUrl.replace("{studioId}", UserInfoDataManager.getInstance(context).getStudioId());
		}

		return newUrl;
	}

	/**
	 * agentSign is the user name followed by the last four phone digits, with no separator. The
	 * address already has a query and its key is tenant_id, so addUrlParams adds token, userId,
	 * tenantId=T0001 and fromApp with "&".
	 */
	public static  String getKnowledgeHome(Context context, String title, String module, String assembly) {
		//agentSign
		String url = HostConfig.baseUrl() + "km/folder" + "?tenant_id=T0001&passId=P0000037"+ "&referer_source=P0000037&linkType=1";
		url = url.concat("&assembly_name=").concat(assembly);
		url = url.concat("&referer_title=").concat(title);
		url = url.concat("&referer_module=").concat(module);
		url = url.concat("&referer_assembly_name=").concat(assembly);
		url = url.concat("&agentSign=").concat(UserInfoDataManager.getInstance(context).getUserName() + UserInfoDataManager.getInstance(context).getLast4Phone());

		return addUrlParams(context, url);
	}
}

/*
 * Holds shared constants: storage keys for poster, home-search and record-log state, plus a
 * request code, a notification id and a channel id string. Only some are final, so the non-final
 * keys can be reassigned at runtime.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

public class StaticInfoStorage {

    public static final String POSTER_SHOW_PHONE = "posterShowPhone";

    public static final String POSTER_SHOW_INFO = "posterShowInfo";

    public static String HOME_IS_SEARCH_STORAGE = "homeIsRequestStorage";

    public static String LOCAL_RECORD_LOG = "localRecordLog";

    public static String RECORD_LOG = "recordLog";

    public static String POSTER_SEARCH_HISTORY = "posterSearchHistory";

    public static String IS_SHOW_POSTER_GRID = "isShowPosterGrid";

    public static final int REQ_CODE = 1011;
    public static final int notificationId = 1012;
    public static final String recordChannelIdStr = "recordChannelId";

}

/*
 * Response model listing message categories; each BodyBean holds a type, display fields and a
 * count string.
 */
package com.ValdeNix.InsuranceForAndroid.bean.message;

import android.text.TextUtils;

import java.util.List;

public class MessageIndexResult {

    /**
     * KB_COURSE_NOTICE     - 课程资讯
     * OFFICIAL_MSG         - 官方消息
     * RANK_UPDATE          - 排名更新
     * SYSTEM_NOTICE        - 系统通知
     *
     */

    public String status;
    public String message;
    public List<BodyBean> body;

    public static class BodyBean {

        public String msgType;
        public String msgTypeName;
        public String msgDate;
        public String msgTimestamp;
        public String iconUrl;
        public String msgContent;
        public String msgNum;

        /**
         * Caps the count for display. A null or empty count gives "0", a value above 99 gives
         * "99+", and anything else is returned as sent. msgNum must parse as an int, so "150"
         * yields "99+" and "7" yields "7".
         */
        public String getMsgNum() {
            if (TextUtils.isEmpty(msgNum)) return "0";
            if (Integer.parseInt(msgNum) > 99) return "99+";
            else return msgNum;
        }
    }
}

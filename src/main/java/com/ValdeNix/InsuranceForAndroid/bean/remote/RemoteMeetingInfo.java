/*
 * Holds a meeting response: a status plus a DataBean with step, business, room and expiry fields.
 * It also has a list of participants, each with IM and RTC user ids, signatures, role and contact
 * fields.
 */
package com.ValdeNix.InsuranceForAndroid.bean.remote;

import java.util.List;

public class RemoteMeetingInfo {

    public String status;
    public DataBean data;


    public static class DataBean {

        public String id;
        public String stepId;
        public String bizType;
        public String bizCode;
        public String scene;
        public String sdkAppId;
        public String roomId;
        public String expire;
        public String status;
        public String createTime;
        public List<UserListBean> userList;

        /**
         * Parses the string sdkAppId. A null, empty or non-numeric value falls into the catch and
         * yields 0, so "0" and a bad value both give 0.
         */
        public int getSdkAppId() {
            try {
                return Integer.parseInt(sdkAppId);
            } catch (Exception e) {
            }
            return 0;
        }

        public static class UserListBean {

            public String imUserId;
            public String imUserSig;
            public String name;
            public String rtcUserId;
            public String rtcUserSig;
            public String roleType;
            public String mobile;
            public String personId;
            public String guardianName;
        }
    }
}

/*
 * Holds a status, a message and a body of birthday card strings, including the user's real name
 * and employee flag.
 */
package com.ValdeNix.InsuranceForAndroid.bean.center;

public class BirthdayCardResult {

    public BodyBean body;
    public String message;
    public String status;

    public static class BodyBean {

        public String birthday;
        public String detail;
        public String id;
        public String rewardType;
        public String text;
        public String userId;
        public String realName;     // 姓名
        public String isEmployee;   // 是否员工
    }
}

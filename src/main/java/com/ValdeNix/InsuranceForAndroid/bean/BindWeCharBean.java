/*
 * Reply of weChat/bindWeChat: the chat-app account now bound to the user.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

public class BindWeCharBean {

    public BodyBean body;

    public static class BodyBean {
        public String openid;
        public String unionid;
        public String wxName;
    }
}

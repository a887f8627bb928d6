/*
 * A meeting participant as IM messages name them.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base;

public class TXUserInfo {
    public String userId;
    public String userName;
    public String avatarURL;
}

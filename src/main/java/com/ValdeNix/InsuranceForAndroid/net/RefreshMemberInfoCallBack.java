/*
 * Reports a member-info refresh: success with a body, failure with a message.
 */
package com.ValdeNix.InsuranceForAndroid.net;

public interface RefreshMemberInfoCallBack {
    void refreshSuccess(String body);

    void refreshFail(String msg);
}

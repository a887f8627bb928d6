/*
 * Callback contract through which ListenerManager.sendBroadCast hands each WebBackBean to
 * registered listeners.
 */
package com.ValdeNix.InsuranceForAndroid.receiver.manager;

import com.ValdeNix.InsuranceForAndroid.bean.WebBackBean;

public interface IListener {
    void notifyAllActivity(WebBackBean bean);
}

/*
 * Callback target for the note page's style and page-change events.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes;

public interface INotesWebProxyBridge {
    void callBackEditStyle(String key,String[] value);
    void onPageChangeCallBack();
}

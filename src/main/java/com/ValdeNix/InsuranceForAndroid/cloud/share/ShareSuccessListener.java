/*
 * Callback that is told which UMeng platform a share succeeded on.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareSuccessListener {

    void shareSuccess(SHARE_MEDIA share_media);
}

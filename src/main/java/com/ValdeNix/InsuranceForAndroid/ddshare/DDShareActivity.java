/*
 * Adds no members, so all share-callback handling comes from DingCallBack.
 */
package com.ValdeNix.InsuranceForAndroid.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
  //钉钉分享回调
}

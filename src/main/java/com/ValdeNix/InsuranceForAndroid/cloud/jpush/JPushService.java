/*
 * Empty JCommonService subclass that inherits all JPush service behaviour unchanged.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}

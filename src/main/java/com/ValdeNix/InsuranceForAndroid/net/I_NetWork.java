package com.ValdeNix.InsuranceForAndroid.net;

import android.content.Context;

/**
 * 此接口主要用于获取网络状态
 */
public interface I_NetWork {

    /**
     * 网络是否可用
     *
     * @return 判断网络是否可用，是返回true，否返回false
     */
    boolean networkIsConnection(Context context);

}

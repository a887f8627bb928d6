/*
 * Wraps the body of a lottery end response as a LiveDrawPrizeBean.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LiveDrawPrizeBean;

public class LuckDrawEndResult {

    public LiveDrawPrizeBean body;

}

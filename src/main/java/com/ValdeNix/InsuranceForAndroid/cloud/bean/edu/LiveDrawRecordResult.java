/*
 * Draw record reply: BaseResult plus the list of LiveDrawPrizeBean entries in body.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import com.valdenix.net.beans.BaseResult;

import java.util.List;

public class LiveDrawRecordResult extends BaseResult {

    public List<LiveDrawPrizeBean> body;

}

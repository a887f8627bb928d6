/*
 * Learning-camp list reply: BaseResult with the camps block in body.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import com.valdenix.net.beans.BaseResult;

/**
 * <pre>
 * desc  : 学习营列表查询接口
 * </pre>
 */
public class CampListBean extends BaseResult{

    public CampsBean body;

}

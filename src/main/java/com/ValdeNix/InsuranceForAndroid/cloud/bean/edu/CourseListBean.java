/*
 * Course list reply: BaseResult plus the CourseBean items in body.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import com.valdenix.net.beans.BaseResult;

import java.util.List;

public class CourseListBean extends BaseResult {

    public List<CourseBean> body;

}

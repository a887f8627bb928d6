/*
 * Camp task reply that declares its own status, message and integer body instead of extending
 * BaseResult.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

/**
 * <pre>
 * desc  : 学习营拉新任务查询接口
 * </pre>
 */
public class CampTaskBean {


    /**
     * status : 0
     * message : string
     * body : 0
     */

    public int status;
    public String message;
    public int body;

}

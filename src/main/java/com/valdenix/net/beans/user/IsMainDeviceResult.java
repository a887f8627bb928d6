/*
 * Adds one datas value, stored as a String, to the fields BaseResult supplies.
 */
package com.valdenix.net.beans.user;

import com.valdenix.net.beans.BaseResult;

public class IsMainDeviceResult extends BaseResult {


    /**
     * Resp : {"returnCode":"000000","token":"<token>","returnMsg":"访问成功","status":"成功"}
     * Datas : false
     */


    public String datas;

}

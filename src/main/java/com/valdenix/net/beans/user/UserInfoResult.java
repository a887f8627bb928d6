/*
 * Holds datas as an untyped Gson JsonObject rather than a fixed bean.
 */
package com.valdenix.net.beans.user;

import com.valdenix.net.beans.BaseResult;
import com.google.gson.JsonObject;

public class UserInfoResult extends BaseResult {
    public JsonObject datas;

}

/*
 * A saved recording file.
 */
package com.valdenix.net.beans.record.screen;

import com.google.gson.JsonObject;
import com.valdenix.net.beans.BaseResult;

/**
 * datas stays a raw Gson JsonObject, so callers read its members by name.
 */
public class RecordUploadFindByIdResult extends BaseResult {
    public JsonObject datas;
}

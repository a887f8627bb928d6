/*
 * The meeting's custom IM message protocol: {"version":"1.0.0","action":301,"command":...,
 * "message":...}. parseCusMsg reads a custom command message (action 301).
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.room.impl;

import android.util.Pair;

import org.json.JSONObject;

public class IMProtocol {
    public static final int CODE_CUSTOM_MSG = 301;

    /** The command and message of a custom message, empty strings for missing fields. */
    public static Pair<String, String> parseCusMsg(JSONObject jsonObject) {
        return new Pair<>(jsonObject.optString("command"), jsonObject.optString("message"));
    }
}

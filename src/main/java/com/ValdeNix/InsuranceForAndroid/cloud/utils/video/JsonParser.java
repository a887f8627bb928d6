/*
 * Reads the text out of one speech-dictation result. The result is JSON whose "ws" array holds
 * one entry per word, each with candidate words in "cw"; the first candidate's "w" of every word
 * is joined in order.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null) {
            return "";
        }
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}

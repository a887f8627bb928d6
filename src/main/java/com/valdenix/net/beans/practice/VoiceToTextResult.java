/*
 * A recorded answer: its stored address and recognised text.
 */
package com.valdenix.net.beans.practice;

import com.valdenix.net.beans.BaseResult;

public class VoiceToTextResult extends BaseResult {
    public BodyBean body;
    public static class BodyBean {
        public String url;
        public String text;
    }
}

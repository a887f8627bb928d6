/* Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): SDK set-up with the app id; there is no engine behind it. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}

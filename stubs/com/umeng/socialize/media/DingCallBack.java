/*
 * Stand-in for the Umeng share SDK's DingTalk callback activity (SDK not served by any registry):
 * without the DingTalk SDK there is no result to receive, so it just closes.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

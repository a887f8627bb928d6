/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.foundationsdk.log;

import android.util.Log;

public class PLVCommonLog {
    public static void e(String tag, String message) {
        Log.e(tag, message == null ? "null" : message);
    }
}

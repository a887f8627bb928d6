/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.utils.rotaion;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class PLVOrientationManager {
    private static final PLVOrientationManager INSTANCE = new PLVOrientationManager();

    public static PLVOrientationManager getInstance() {
        return INSTANCE;
    }

    public void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}

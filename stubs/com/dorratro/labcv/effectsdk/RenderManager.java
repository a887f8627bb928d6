/*
 * Stand-in for the closed effects SDK's renderer (com.dorratro.labcv). The renderer is not part of
 * this build: every call reports that the effect engine is not available.
 */
package com.dorratro.labcv.effectsdk;

import android.util.Log;

public class RenderManager {
    /** Result code of every call: the effect engine is not available. */
    private static final int NOT_AVAILABLE = -1;

    public int checkLicenseBase(String licensePath, boolean onlineLicense) {
        Log.w("RenderManager", "effect renderer not available");
        return NOT_AVAILABLE;
    }

    public int useBuiltinSensor(boolean use) {
        return NOT_AVAILABLE;
    }
}

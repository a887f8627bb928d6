/*
 * Stand-in for the closed video-editing SDK's VEUtils (com.ss.android.vesdk), which no registry
 * serves. The video engine is absent, so no file can be imported into it: isCanImport reports the
 * engine as unavailable (a non-zero code) and there is no import cache to clear.
 */
package com.ss.android.vesdk;

public final class VEUtils {
    private VEUtils() {
    }

    public static int isCanImport(String path) {
        return -1;
    }

    public static void clearImportCache() {
    }
}

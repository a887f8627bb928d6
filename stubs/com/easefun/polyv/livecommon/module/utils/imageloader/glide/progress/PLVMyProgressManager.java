/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.utils.imageloader.glide.progress;

import java.util.HashMap;
import java.util.Map;

/** Image-download progress listeners, grouped by module id. */
public class PLVMyProgressManager {
    private static final Map<String, Object> MODULE_LISTENERS = new HashMap<>();

    public static void removeModuleListener(String moduleId) {
        MODULE_LISTENERS.remove(moduleId);
    }
}

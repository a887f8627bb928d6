/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.media.floating;

import com.plv.foundationsdk.component.di.PLVDependModule;

/** The floating-window module's dependencies. */
public class PLVLCFloatingWindowModule extends PLVDependModule {
    public static final PLVLCFloatingWindowModule instance = new PLVLCFloatingWindowModule();
}

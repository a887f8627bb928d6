/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.di;

import com.plv.foundationsdk.component.di.PLVDependModule;

/** The common module's dependencies. */
public class PLVCommonModule extends PLVDependModule {
    public static final PLVCommonModule instance = new PLVCommonModule();
}

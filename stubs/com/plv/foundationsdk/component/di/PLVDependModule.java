/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.foundationsdk.component.di;

/** A set of dependencies that can be added to a PLVDependManager store. */
public abstract class PLVDependModule {
}

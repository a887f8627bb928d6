/*
 * Stand-in for RxPermissions 0.12 (JitPack only, no Maven Central artifact): the result of a
 * permission request; for a combined request the names are joined and granted is true only when
 * every permission was granted.
 */
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}

/*
 * Callback of PermissionUtils.requestPermissions, called when the system grants the requested permission.
 */
package com.velrovio.screen.utils;

public interface PermissionResultI {
    void onSuccess();
}

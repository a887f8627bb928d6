/*
 * Callback of PermissionUtils.requestPermissions, called when the system answers a permission request.
 */
package com.velrovio.screen.utils;

public interface PermissionResultI {
    void onSuccess();
}

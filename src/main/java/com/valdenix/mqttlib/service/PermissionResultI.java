/*
 * Callback that PermissionUtils invokes once a permission request result has been handled.
 */
package com.valdenix.mqttlib.service;

public interface PermissionResultI {
    void onSuccess();
}

/*
 * Answers a page's geolocation request after the runtime permission check. On success the origin
 * is allowed and the WebView is asked to retain that choice. On failure the callback is never
 * invoked.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.webkit.GeolocationPermissions;

import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;

class GeolocationPermissionCallback implements BasePermissionResultI {


    public final BaseWebChromeClient parent;


    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationPermissionCallback(BaseWebChromeClient parent,
                                         GeolocationPermissions.Callback callback,
                                         String origin) {

        this.parent = parent;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onSuccess() {
        callback.invoke(origin, true, true);
    }

    @Override
    public void onFail() {

    }
}

/*
 * The one setting every backend and H5 address comes from. The system property
 * "valdenix.backend" names the backend root (for example the local stand-in of a test run); it is
 * read on every call, so it can be set at any time before a request. Without it the app keeps the
 * hosts written in its code. map() puts the setting in place of the placeholder hosts
 * (https://<name>.example) that the code and the backend's data carry.
 */
package com.valdenix.net.utils;

import android.text.TextUtils;

public final class HostConfig {

    /**
     * System property that points all hosts at one backend root, e.g. "http://localhost:PORT/".
     */
    public static final String PROPERTY = "valdenix.backend";

    /**
     * The app's own host for API calls and H5 pages when the property is not set.
     */
    public static final String DEFAULT_HOST = "https://portal.example/";

    private HostConfig() {
    }

    /**
     * The backend root from the setting, always ending in "/"; DEFAULT_HOST when unset.
     */
    public static String baseUrl() {
        String host = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(host)) {
            return DEFAULT_HOST;
        }
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * Rewrites the scheme and host of a placeholder address (any "*.example" host) to the setting,
     * keeping path and query. Unchanged when the setting is absent or the host is another one.
     */
    public static String map(String url) {
        String host = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(url)) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostEnd = url.indexOf('/', schemeEnd + 3);
        String authority = hostEnd < 0 ? url.substring(schemeEnd + 3) : url.substring(schemeEnd + 3, hostEnd);
        if (!authority.endsWith(".example")) {
            return url;
        }
        String root = baseUrl();
        String rest = hostEnd < 0 ? "" : url.substring(hostEnd + 1);
        return root + rest;
    }
}

/*
 * Integer status codes for resource loading. CANCELED is the only positive value, and every
 * failure code is negative.
 */
package com.valdenix.hslib.tools.resources;

public class ErrorCode {
    public static final int DEFAULT = -1;
    public static final int CANCELED = 1;
    public static final int NETWORK_NOT_AVAILABLE = -2;
    public static final int MD5_CHECK_ERROR = -3;
    public static final int UNZIP_ERROR = -4;
    public static final int ADD_CACHE_ERROR = -5;
    public static final int FILE_NOT_AVAILABLE = -6;
}

/* Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): result codes. */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech engine/service is not available on this device (the SDK is absent). */
    public static final int ERROR_ENGINE_NOT_AVAILABLE = -1;
}

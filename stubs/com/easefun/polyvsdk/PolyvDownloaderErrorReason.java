/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk;

/** Why a download failed. */
public class PolyvDownloaderErrorReason {
    public enum ErrorType {
        /** The download service of the SDK is not available on this build. */
        DOWNLOAD_SERVICE_NOT_AVAILABLE,
        VID_IS_NULL
    }

    private final ErrorType type;
    private final String message;

    public PolyvDownloaderErrorReason(ErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public ErrorType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}

/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk;

/** Why a download failed. */
public class PolyvDownloaderErrorReason {
    public enum ErrorType {
        VID_IS_NULL,
        /** No download folder was set on PolyvSDKClient. */
        DOWNLOAD_DIR_IS_NULL,
        /** The video service gave no description of the video at that bitrate (no account, unknown vid). */
        VIDEO_INFO_NOT_FOUND,
        NETWORK_ERROR,
        WRITE_FILE_FAIL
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

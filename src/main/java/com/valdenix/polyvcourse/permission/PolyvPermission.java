package com.valdenix.polyvcourse.permission;

/** Holds the answer callback of a permission request made for a player operation. */
public class PolyvPermission {

    /** The operation a permission request was made for. */
    public enum OperationType {
        play, download, playAndDownload
    }

    public interface ResponseCallback {
        void callback(OperationType type);
    }

    private ResponseCallback responseCallback;

    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    /** Reports that the permissions of the operation are granted. */
    public void granted(OperationType type) {
        if (responseCallback != null) {
            responseCallback.callback(type);
        }
    }
}

/* Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): an error with its code and description. */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }

    /** The description, with the code appended when asked for. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(code:" + errorCode + ")" : getMessage();
    }
}

/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.data;

/** A value delivered through LiveData together with whether getting it succeeded. */
public class PLVStatefulData<T> {
    private final T data;
    private final String errorMsg;
    private final boolean success;

    private PLVStatefulData(T data, String errorMsg, boolean success) {
        this.data = data;
        this.errorMsg = errorMsg;
        this.success = success;
    }

    public static <T> PLVStatefulData<T> success(T data) {
        return new PLVStatefulData<>(data, null, true);
    }

    public static <T> PLVStatefulData<T> error(String errorMsg) {
        return new PLVStatefulData<>(null, errorMsg, false);
    }

    public T getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }
}

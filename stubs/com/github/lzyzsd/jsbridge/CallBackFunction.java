/* Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge is served by no registry): receives the answer to a call. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}

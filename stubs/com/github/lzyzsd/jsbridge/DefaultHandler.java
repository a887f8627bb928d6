/* Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge is served by no registry): answers calls to handler names nobody registered. */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
